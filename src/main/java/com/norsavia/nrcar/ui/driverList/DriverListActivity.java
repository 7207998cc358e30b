/*
 * Shows the user's drivers in a swipe-to-refresh ListView, where each row has a name, phone,
 * driving age and avatar, plus buttons that open two other screens or delete the driver. onResume
 * and both swipe listeners build a PDriverList with the stored "userid" and call getDriverList. A
 * DriverListEntity reaching OnDriverListShow replaces strList and starts a chain of
 * DownloadImageTask runs. These fetch the avatars one at a time into drawables, using the shared
 * index pos. After the last avatar, message 1 on mHandler builds a new CommonAdapter and sets it
 * on swipeTarget. A delete posts the id through xUtils and removes the row locally straight away.
 */
package com.norsavia.nrcar.ui.driverList;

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
import com.norsavia.nrcar.activity.PeicheListActivity;
import com.norsavia.nrcar.activity.PinjiaListActivity;
import com.norsavia.nrcar.activity.XinJiaActivity;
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

public class DriverListActivity extends BaseActivity implements DriverListShow {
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
    ImageView right_add;

    DriverListAdapter driverListAdapter;

    private List<DriverListEntity.DataBean> strList = new ArrayList<>();
    CommonAdapter commonAdapter;
    ViewHolder viewHolder;

    /**
     * One avatar per row, at the same index as strList. Sized in OnDriverListShow.
     */
    Drawable[] drawables;



    /**
     * The Handler is created while the activity is being constructed, so it uses that thread's
     * looper and handleMessage runs on the UI thread. Message 1 is sent only by DownloadImageTask
     * after the final avatar. A new adapter is built each time, so rows are bound only once
     * drawables is filled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                commonAdapter =
                        new CommonAdapter<DriverListEntity.DataBean>(DriverListActivity.this, strList, R.layout.item_driver_swipe) {
                            @Override
                            public void convert(final ViewHolder holder, DriverListEntity.DataBean dataBean, final int position) {
                                viewHolder = holder;
                                if (strList.size() != 0) {
                                    holder.setText(R.id.tv_name, strList.get(position).getName());
                                    holder.setText(R.id.tv_phone, strList.get(position).getPhone());
                                    holder.setText(R.id.tv_driving_age, strList.get(position).getDriver_age());
                                    // Rows with an empty photo show default_logo. Other rows use
                                    // the drawable at the same index, which is null when
                                    // getDrawable caught an IOException for that row.
                                    if (TextUtils.isEmpty(strList.get(position).getPhoto())) {
                                        holder.setImageResource(R.id.iv_img, R.mipmap.default_logo);
                                    } else {
                                        holder.setImageDrawable(R.id.iv_img, drawables[position]
                                        );
                                    }
                                    holder.setOnClickListener(R.id.tv_peiche, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(DriverListActivity.this, PeicheListActivity.class);
                                            Bundle bundle = new Bundle();
                                            // putSerializable requires DataBean to be
                                            // Serializable. The whole entry goes to the next
                                            // screen under the key "driver".
                                            bundle.putSerializable("driver", strList.get(position));
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_pinjia, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(DriverListActivity.this, PinjiaListActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("driver", strList.get(position));
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                    holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The row's convert view is cast to SwipeMenuLayout,
                                            // so item_driver_swipe must have one as its root or
                                            // the click throws ClassCastException. The menu is
                                            // closed before the row goes away.
                                            SwipeMenuLayout parent = (SwipeMenuLayout) holder.getConvertView();
                                            parent.quickClose();
                                            // The server request is only started here. The row is
                                            // removed from strList without waiting for its reply.
                                            delete(strList.get(position).getId());
                                            strList.remove(position);
                                            // The avatars are shifted left by one so they stay
                                            // index-aligned with strList. The array keeps its
                                            // length. Example: with length 4 and position 1, slots
                                            // 2..3 are copied to 1..2 (4-1-1 = 2 items), and slot
                                            // 3 keeps its old drawable.
                                            System.arraycopy(drawables, position + 1, drawables, position, drawables.length - position - 1);
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            }

                        };
                // setAdapter replaces any adapter built by an earlier message. The notify that
                // follows is for the adapter just set.
                swipeTarget.setAdapter(commonAdapter);
                commonAdapter.notifyDataSetChanged();
            }
        }
    };

    //获取头像
    int pos;
    /**
     * task holds the running link of the chain, so that OnDriverListShow can cancel it before
     * clearing strList.
     */
    DownloadImageTask task;
    /**
     * Each task fetches one avatar and, when it is done, starts the next one. So only one download
     * runs at a time, in list order.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        @Override
        protected Drawable doInBackground(String... strings) {

            // pos is read on the background thread. A request is made even for an empty photo, in
            // which case only the base URL is fetched.
            return getDrawable("https://api.example/" + strList.get(pos).getPhoto());
        }

        /**
         * onPostExecute runs on the UI thread. A cancelled AsyncTask calls onCancelled instead, so
         * cancel(true) ends the chain here. Example with 3 drivers: results go into slots 0, 1 and
         * 2, then pos becomes 3, which equals the size, so message 1 is posted.
         */
        protected void onPostExecute(Drawable result) {
            drawables[pos] = result;
            pos += 1;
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driverlist_layout);
        ButterKnife.bind(this);
        initTitle(R.string.driverinfo);
        initBack();
        right_add = findViewById(R.id.iv_rightadd);
        right_add.setVisibility(View.VISIBLE);
        // The swipe listeners are set only when a userid is stored. onResume still requests the
        // list either way.
        if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("userid", ""))) {
            swip();
        }

        // Each of the four tabs gives itself btn_yellow1 and resets the other three to btn_gray1.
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
                Intent intent = new Intent(DriverListActivity.this, XinJiaActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新
     */
    public void swip() {

        // 下拉刷新
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        // The header stays visible 100 ms after refreshing ends.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        // Refresh and load-more send the same request for the whole list, with no page argument.
        // Each reply replaces strList rather than adding to it.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new PDriverList(DriverListActivity.this, SpUtils.getInstance(DriverListActivity.this).getString("userid", "")).getDriverList();


            }
        });
        // 上拉加载
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new PDriverList(DriverListActivity.this, SpUtils.getInstance(DriverListActivity.this).getString("userid", "")).getDriverList();

            }
        });

    }

    @Override
    public void OnDriverListShow(DriverListEntity driverListEntity) {
        // Both indicators are stopped before the rescode check, so the spinners end on a non-200
        // reply too. That reply leaves the list unchanged.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (driverListEntity.getRescode() == 200) {
            // A 200 reply replaces the whole list. With empty data no download starts and no
            // message is posted, so the adapter is not rebuilt; the shown adapter is told of the
            // new rows either way. A running avatar chain reads the same list, so it is stopped
            // first.
            if (task != null) task.cancel(true);
            strList.clear();
            if (driverListEntity.getData().size() != 0) {
                for (int i = 0; i < driverListEntity.getData().size(); i++) {
                    strList.add(driverListEntity.getData().get(i));
                }
                // drawables is sized to the new list, and pos is reset so the chain starts at row
                // 0.
                drawables = new Drawable[strList.size()];
                pos = 0;
                (task = new DownloadImageTask()).execute();
            }
            if (commonAdapter != null) commonAdapter.notifyDataSetChanged();
        }
    }

    //获取头像
    public Drawable getDrawable(String url) {

        // The call blocks on network I/O, so it must run off the UI thread, as it does from
        // doInBackground. It returns null when the URL or the connection throws an IOException.
        // The time-based name only labels the stream source.
        Drawable d = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            d = Drawable.createFromStream(is, System.currentTimeMillis() + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * The list is requested on every return to the foreground, including first launch and coming
     * back from XinJiaActivity. This call is not gated on userid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new PDriverList(DriverListActivity.this, SpUtils.getInstance(DriverListActivity.this).getString("userid", "")).getDriverList();
    }

    //点击删除
    public void delete(String id) {
        // This is the same endpoint as DriverListService.deleteDriver, sent here through xUtils.
        RequestParams params = new RequestParams("https://api.example/index.php/app/Driver/driver_del");
        // The id is sent as a form body field.
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            // Cancel, error and finish do nothing, so a failed request shows no message and the
            // row stays removed.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }

            // The reply is read as a LoginEntity only for rescode and resmsg. On 200 the adapter
            // is refreshed again; on any other code the server's message is toasted.
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                LoginEntity entity = gson.fromJson(result + "", LoginEntity.class);
                if (entity.getRescode() == 200) {
                    commonAdapter.notifyDataSetChanged();
                    Toast.makeText(DriverListActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DriverListActivity.this, entity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
