/*
 * Lists the current user's line-charter vehicle offers and lets them be opened for editing or
 * deleted. xianlulist posts the user id to the server, and a successful reply replaces strList.
 * DownloadImageTask then fetches the first image of each entry one at a time into drawables, using
 * pos as the shared cursor. When the last image has arrived, the task posts message 1 to mHandler,
 * which builds a fresh CommonAdapter over strList and sets it on the list. Pull-to-refresh,
 * load-more, onResume and a successful delete all reload the whole list through xianlulist.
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
import android.widget.Button;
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
import com.norsavia.nrcar.adapter.XianlubaocheAdapter;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.entity.XianlubaocheEntity;
import com.norsavia.nrcar.widget.SwipeMenuLayout;
import com.norsavia.nrcar.utils.DateUtils;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XianLuBaoCheActivity extends BaseActivity {
    @BindView(R.id.btn_fb)
    Button btn_fb;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_xiao)
    LinearLayout ll_xiao;
    @BindView(R.id.ll_zhong)
    LinearLayout ll_zhong;
    @BindView(R.id.ll_da)
    LinearLayout ll_da;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;

    /**
     * Filled only by a successful reply and rebuilt from scratch each time; the adapter reads it
     * by position.
     */
    private List<XianlubaocheEntity.DataBean> strList = new ArrayList<>();
    XianlubaocheAdapter xianlubaocheAdapter;
    CommonAdapter commonAdapter;
    ViewHolder viewHolder;
    /**
     * Indexed in step with strList; an entry stays null when the entry has no image or its
     * download failed.
     */
    Drawable[] drawables;
    /**
     * Index of the entry whose image is being fetched; it runs from 0 up to strList.size().
     */
    int pos;
    /**
     * The most recent link in the image chain; it is kept so that a reload can cancel it.
     */
    DownloadImageTask task;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xianlubaoche);
        ButterKnife.bind(this);
        initTitle(R.string.xianlubaoche);
        initBack();
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // The refresh header stays in its completed state for 1000 ms before closing.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                xianlulist();
            }
        });

        // Load-more reloads the full list in the same way as refresh; no page number or offset is
        // sent.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                xianlulist();
            }
        });
        btn_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SelectXianluActivity; the list is reloaded when this screen resumes.
                Intent intent = new Intent(XianLuBaoCheActivity.this, SelectXianluActivity.class);
                startActivity(intent);
            }
        });
        // The four tabs only swap backgrounds: the tapped tab gets the yellow image and the other
        // three get the gray one. No request is made here.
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
    }

    /**
     * Fetches the whole offer list for the stored "userid"; an absent id is sent as an empty
     * string.
     */
    public void xianlulist() {

        // A reload, and each reply, stops the running image chain, which reads the same list.
        if (task != null) task.cancel(true);
        RequestParams requestParams = new RequestParams("https://carrental.example/index.php/app/EmptyCar/line_car_list");
        requestParams.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are stopped on every reply, whichever gesture started the
                // request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                XianlubaocheEntity xianlubaocheEntity = new Gson().fromJson("" + result, XianlubaocheEntity.class);
                // Only rescode 200 touches the list; any other code shows resmsg and leaves the
                // current list and adapter as they are.
                if (xianlubaocheEntity.getRescode() == 200) {
                    if (task != null) task.cancel(true);
                    // The list is cleared before being refilled, so a reply never appends to old
                    // entries.
                    strList.clear();
                    if (xianlubaocheEntity.getData().size() != 0) {
                        for (int i = 0; i < xianlubaocheEntity.getData().size(); i++) {
                            strList.add(xianlubaocheEntity.getData().get(i));
                        }
                        // A new array of matching size is made for each reply, and the cursor is
                        // reset before the first task starts.
                        drawables = new Drawable[strList.size()];
                        pos = 0;
                        (task = new DownloadImageTask()).execute();
                    } else if (commonAdapter != null) {
                        // An empty reply leaves strList empty, so refreshing an existing adapter
                        // shows an empty list. If no adapter exists yet, nothing is shown.
                        commonAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(XianLuBaoCheActivity.this, xianlubaocheEntity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure keeps the current list and only reports the error.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(XianLuBaoCheActivity.this, "网络错误，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Each instance fetches one image, and the next task starts only after this one has finished.
     * Because the tasks run one after another, pos is never used by two of them at once.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        @Override
        protected Drawable doInBackground(String... urlDisplay) {
            // Only the first image path of an entry is fetched, and it is appended to the server
            // root; entries with a null or empty image list yield null.
            if (strList.get(pos).getImage() != null && strList.get(pos).getImage().size() != 0) {
                return getDrawable("https://carrental.example/" + strList.get(pos).getImage().get(0));
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // onPostExecute runs on the main thread, so the slot is written and pos advanced
            // before the next task reads them. A cancelled task skips this step, and that ends the
            // chain.
            drawables[pos] = result;
            pos++;
            // Example: with 3 entries the tasks run for pos 0, 1 and 2; after the third, pos
            // equals 3 and the handler is told to build the list.
            if (pos == strList.size()) {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            } else {
                (task = new DownloadImageTask()).execute();
            }
        }
    }

    /**
     * Downloads and decodes one image with a blocking connection, so it must run off the main
     * thread, as DownloadImageTask does.
     */
    public Drawable getDrawable(String url) {
        try {
            URL webUrl = new URL(url);
            URLConnection conn = webUrl.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            // The second argument only names the drawable's source; the current time keeps each
            // name distinct.
            return Drawable.createFromStream(is, System.currentTimeMillis() + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any IOException is printed and turned into null, which the list treats as a missing
        // image.
        return null;
    }

    /**
     * Message 1 is the only message handled; it arrives once all images for the current strList
     * have been fetched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    // A new adapter is made on each full load rather than refreshing the old one,
                    // so it sees the current strList and drawables.
                    commonAdapter = new CommonAdapter<XianlubaocheEntity.DataBean>(XianLuBaoCheActivity.this, strList, R.layout.item_xianlu_swipe) {
                        @Override
                        public void convert(final ViewHolder holder, XianlubaocheEntity.DataBean data, final int position) {
                            viewHolder = holder;
                            if (strList.size() != 0) {
                                // The passenger count is the seat count minus one, so seat_num "7"
                                // gives "(可座乘客6人)". A non-numeric seat_num would throw here.
                                holder.setText(R.id.tv_title, strList.get(position).getSeat_num() + "座" + strList.get(position).getCar_model() + "(可座乘客" + (Integer.parseInt(strList.get(position).getSeat_num()) - 1) + "人)");
                                holder.setText(R.id.tv_address, strList.get(position).getFrom_city() + "到" + strList.get(position).getTo_city() + "往返");
                                // Only "0", "1" and "2" are mapped; any other value leaves tv_time
                                // as it was.
                                if (strList.get(position).getLimit_time().equals("0")) {
                                    holder.setText(R.id.tv_time, "可当天预定");
                                } else if (strList.get(position).getLimit_time().equals("1")) {
                                    holder.setText(R.id.tv_time, "提前1天预定");
                                } else if (strList.get(position).getLimit_time().equals("2")) {
                                    holder.setText(R.id.tv_time, "提前2天预定");
                                }
                                // type "1" marks a live offer, whose label then depends on audit;
                                // any other type is shown as expired, whatever audit holds.
                                if (strList.get(position).getType().equals("1")) {
                                    if (strList.get(position).getAudit().equals("1")) {
                                        holder.setText(R.id.tv_status, "审核通过");
                                    } else {
                                        holder.setText(R.id.tv_status, "审核中");
                                    }
                                } else {
                                    holder.setText(R.id.tv_status, "已失效");
                                }
                                try {
                                    String start_time = DateUtils.dateToStamp1(strList.get(position).getStart_time());
                                    String end_time = DateUtils.dateToStamp1(strList.get(position).getEnd_time());
                                    // The difference is divided by 3600 and 24, so the stamps are
                                    // treated as seconds. For example, 172800 gives 2, shown as
                                    // "3天" because both the start day and the end day count.
                                    int dayNums = (Integer.parseInt(end_time) - Integer.parseInt(start_time)) / 3600 / 24;
                                    holder.setText(R.id.tv_date, (dayNums + 1) + "天");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                holder.setText(R.id.tv_price, "￥" + strList.get(position).getMoney());
                                // This check also rejects an empty first path, which the download
                                // step does not. A failed download shows a null drawable here, not
                                // the default logo.
                                if (strList.get(position).getImage() != null && strList.get(position).getImage().size() != 0 && !TextUtils.isEmpty(strList.get(position).getImage().get(0))) {
                                    holder.setImageDrawable(R.id.iv_img, drawables[position]);
                                } else {
                                    holder.setImageResource(R.id.iv_img, R.mipmap.default_logo);
                                }
                                // A tap opens FabuxianluActivity with flag 2 and the entry's
                                // fields, so that screen starts filled in with this offer.
                                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(XianLuBaoCheActivity.this, FabuxianluActivity.class);
                                        intent.putExtra("flag", 2);
                                        intent.putExtra("id", strList.get(position).getId());
                                        intent.putExtra("seat", strList.get(position).getSeat_num());
                                        intent.putExtra("number", strList.get(position).getNumber());
                                        intent.putExtra("car_model", strList.get(position).getCar_model());
                                        intent.putExtra("starttime", strList.get(position).getStart_time());
                                        intent.putExtra("endtime", strList.get(position).getEnd_time());
                                        intent.putExtra("money", strList.get(position).getMoney());
                                        intent.putExtra("serve", strList.get(position).getServe());
                                        intent.putExtra("content", strList.get(position).getContent());
                                        intent.putExtra("type", strList.get(position).getType());
                                        intent.putExtra("limit_time", strList.get(position).getLimit_time());
                                        startActivity(intent);
                                    }
                                });

                                holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The swipe menu is closed before the delete request, so
                                        // the row does not stay open while the list is reloaded.
                                        SwipeMenuLayout layout = (SwipeMenuLayout) holder.getConvertView();
                                        layout.quickClose();
                                        delete(strList.get(position).getId());
                                        // The row stays in strList until the delete reply triggers
                                        // a reload, so this refresh alone does not remove it.
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    };
                    listView.setAdapter(commonAdapter);
                    commonAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    /**
     * Deletes one offer by id; only a rescode 200 reply triggers a list reload.
     */
    public void delete(String id) {

        RequestParams requestParams = new RequestParams("https://carrental.example/index.php/app/EmptyCar/line_car_del");
        requestParams.addBodyParameter("id", id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    // The list is reloaded from the server instead of removing the row locally, so
                    // positions and drawables stay aligned.
                    xianlulist();
                    Toast.makeText(XianLuBaoCheActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(XianLuBaoCheActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            // Network errors during a delete are silent: no message is shown and the list is kept.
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

    /**
     * onResume also follows onCreate, so this is where the first load happens. Returning from the
     * edit or publish screens reloads the list too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        xianlulist();
    }
}
