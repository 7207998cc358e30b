/*
 * Lists the drivers stored under the saved user id, with their photos, and lets the user delete
 * one by swiping. PDriverList fetches the list and calls back OnDriverListShow. That method
 * refills strList and starts a chain of DownloadImageTask runs that fetch one photo per row into
 * drawables, with pos as the shared cursor. When the chain reaches the end, or the list is empty,
 * mHandler builds the adapter and attaches it to the ListView, so new rows appear only after every
 * photo has been tried. A fetch runs on each onResume and on each pull to refresh or load more.
 */
package com.norsavia.nrcar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.entity.LoginEntity;
import com.norsavia.nrcar.ui.driverList.adapter.DriverListAdapter;
import com.norsavia.nrcar.ui.driverList.presenter.PDriverList;
import com.norsavia.nrcar.ui.driverList.view.DriverListShow;
import com.norsavia.nrcar.widget.SwipeMenuLayout;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DriverSelectActivity extends BaseActivity implements DriverListShow{

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_xiao)
    LinearLayout ll_xiao;
    @BindView(R.id.ll_zhong)
    LinearLayout ll_zhong;
    @BindView(R.id.ll_da)
    LinearLayout ll_da;

    DriverListAdapter driverListAdapter;
    CommonAdapter commonAdapter;
    ViewHolder viewHolder;

    /**
     * Rows shown in the list. drawables holds the image for each entry at the same index, so the
     * two must change together.
     */
    private List<DriverListEntity.DataBean> strList = new ArrayList<>();

    ImageView right_add;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driverlist_layout);
        ButterKnife.bind(this);
        initTitle(R.string.driverinfo);
        initBack();
        right_add = findViewById(R.id.iv_rightadd);
        right_add.setVisibility(View.VISIBLE);
        // Pull to refresh and load more are wired only when a user id is stored; onResume still
        // fetches either way.
        if(!TextUtils.isEmpty(SpUtils.getInstance(DriverSelectActivity.this).getString("userid",""))){
            swip();
        }
        // Each of the four tab listeners gives the tapped tab the yellow background and the other
        // three the grey one; none of them changes strList.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_all.setBackgroundResource(R.mipmap.btn_yellow1);
                ll_xiao.setBackgroundResource(R.mipmap.btn_gray1);
                ll_zhong.setBackgroundResource(R.mipmap.btn_gray1);
                ll_da.setBackgroundResource(R.mipmap.btn_gray1);
            }
        });
        ll_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_all.setBackgroundResource(R.mipmap.btn_gray1);
                ll_xiao.setBackgroundResource(R.mipmap.btn_yellow1);
                ll_zhong.setBackgroundResource(R.mipmap.btn_gray1);
                ll_da.setBackgroundResource(R.mipmap.btn_gray1);
            }
        });
        ll_zhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_all.setBackgroundResource(R.mipmap.btn_gray1);
                ll_xiao.setBackgroundResource(R.mipmap.btn_gray1);
                ll_zhong.setBackgroundResource(R.mipmap.btn_yellow1);
                ll_da.setBackgroundResource(R.mipmap.btn_gray1);
            }
        });
        ll_da.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_all.setBackgroundResource(R.mipmap.btn_gray1);
                ll_xiao.setBackgroundResource(R.mipmap.btn_gray1);
                ll_zhong.setBackgroundResource(R.mipmap.btn_gray1);
                ll_da.setBackgroundResource(R.mipmap.btn_yellow1);
            }
        });
        right_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intet =new Intent(DriverSelectActivity.this,XinJiaActivity.class);
                startActivity(intet);
            }
        });
    }

    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        // Passes 100 as the delay the layout applies when a refresh completes.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new PDriverList(DriverSelectActivity.this, SpUtils.getInstance(DriverSelectActivity.this).getString("userid", "")).getDriverList();

            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new PDriverList(DriverSelectActivity.this, SpUtils.getInstance(DriverSelectActivity.this).getString("userid", "")).getDriverList();

            }
        });
    }

    @Override
    public void OnDriverListShow(DriverListEntity entity) {
        // Both indicators are stopped before the result code is checked, so a failed fetch also
        // ends them.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (entity.getRescode() == 200) {
            // The list is replaced, not appended to. Refresh and load-more send the same full
            // fetch, so load-more returns the same rows again. A running image chain reads the
            // same list, so it is stopped first.
            if (task != null) task.cancel(true);
            strList.clear();
            for (int i = 0; i < entity.getData().size(); i++) {
                strList.add(entity.getData().get(i));
            }
            // One slot per row, and pos restarts at 0 so the chain fills the slots from the first
            // row.
            drawables = new Drawable[strList.size()];
            pos = 0;
            if (strList.isEmpty()) {
                // nothing to download, show the empty list right away
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            } else {
                (task = new DownloadImageTask()).execute();
            }
            // Shows the new rows through the adapter built earlier, if there is one; a fresh
            // adapter replaces it when mHandler gets message 1.
            if (commonAdapter != null) commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a connection to the address and decodes the stream into a Drawable named with the
     * current time plus .jpg. It returns null if an IOException occurs. The call blocks, so it is
     * used only from doInBackground.
     */
    public Drawable getDrawable(String stringUrl) {
        Drawable drawable = null;
        URL url;
        try {
            url = new URL(stringUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            drawable = Drawable.createFromStream(inputStream, System.currentTimeMillis()+".jpg");
        } catch (IOException e) {
            e.printStackTrace();
            return drawable;
        }

        return drawable;
    }

    /**
     * drawables, pos and task are shared by OnDriverListShow, the download chain and the delete
     * handler.
     */
    Drawable drawables[];
    /**
     * Index of the row whose photo the current task fetches.
     */
    int pos;
    /**
     * Latest task in the chain, kept so that a new list can cancel it.
     */
    DownloadImageTask task;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 means every photo has been tried. Each time it arrives, a new adapter over
            // strList is built and set on the ListView.
            if (msg.what == 1) {

                commonAdapter = new CommonAdapter<DriverListEntity.DataBean>(DriverSelectActivity.this, strList, R.layout.item_driver_swipe) {
                    @Override
                    public void convert(final ViewHolder holder, DriverListEntity.DataBean driveListEntity, final int position) {
                        viewHolder = holder;
                        if (strList.size() != 0) {
                            holder.setText(R.id.tv_name, strList.get(position).getName());
                            holder.setText(R.id.tv_phone, strList.get(position).getPhone());
                            holder.setText(R.id.tv_driving_age, strList.get(position).getDriver_age());
                            // Rows without a photo path show the default logo; the others show the
                            // drawable fetched for the same position.
                            if (TextUtils.isEmpty(strList.get(position).getPhoto())) {
                                holder.setImageResource(R.id.iv_img, R.mipmap.default_logo);
                            } else {
                                holder.setImageDrawable(R.id.iv_img, drawables[position]);
                            }
                            holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    ((SwipeMenuLayout) holder.getConvertView())
                                            .quickClose();

                                    // The delete request is sent, then the row is removed locally
                                    // without waiting for the reply. The arraycopy shifts later
                                    // images down one slot so they stay aligned with strList. For
                                    // example, with 4 rows, deleting position 1 copies slots 2 and
                                    // 3 into 1 and 2, and slot 3 is left past the end of the 3-row
                                    // list.
                                    delete(strList.get(position).getId());

                                    strList.remove(position);
                                    System.arraycopy(drawables, position + 1, drawables, position, drawables.length - position - 1);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }

                };
                swipeTarget.setAdapter(commonAdapter);
                commonAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Fetches the photo for row pos in the background. Each finished task starts the next one, so
     * photos load one at a time in list order.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        @Override
        protected Drawable doInBackground(String... param) {
            // A fetch is made for every row, even one whose photo path is empty; convert ignores
            // that result.
            String stringUrl = "https://fleet.example/" + strList.get(pos).getPhoto();
            return getDrawable(stringUrl);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Runs on the main thread. It stores the image, advances pos, and either posts message
            // 1 after the last row or starts the next task. With 3 rows, tasks run for pos 0, 1
            // and 2; after the third, pos equals 3 and the list is shown.
            drawables[pos] = result;
            pos++;
            if (pos == strList.size()) {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            } else {
                (task = new DownloadImageTask()).execute();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including right after onCreate, so the list reloads after
        // returning from XinJiaActivity.
        new PDriverList(DriverSelectActivity.this, SpUtils.getInstance(DriverSelectActivity.this).getString("userid", "")).getDriverList();
    }

    /**
     * Posts the driver id to the delete endpoint. A rescode of 200 refreshes the adapter and shows
     * a toast; any other code shows resmsg. Errors and cancellation do nothing, and the row has
     * already left the screen by then.
     */
    public void delete(String id) {
        final RequestParams params = new RequestParams("https://fleet.example/index.php/app/Driver/driver_del");
        params.addBodyParameter("id",id);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                LoginEntity entity = gson.fromJson("" + result, LoginEntity.class);
                if (entity.getRescode() == 200) {
                    commonAdapter.notifyDataSetChanged();   //刷新适配器
                    Toast.makeText(DriverSelectActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DriverSelectActivity.this, entity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }

        });
    }
}
