/*
 * Shows the user's vehicles in a pull-to-refresh list, filtered by a grid of five seat-size
 * categories. carlist posts the user id, and the filter index unless the first filter is chosen,
 * to the server; on success it fills strList and starts a chain of DownloadImageTask runs. Each
 * run fetches the first image of the row at pos on a background thread, stores it in drawables on
 * the UI thread and starts the next run. After the last row, a message to mHandler builds a new
 * CommonAdapter over strList and sets it on the ListView. Rows offer edit and delete, and the add
 * button picks its screen from stored preferences.
 */
package com.norsavia.nrcar.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.norsavia.nrcar.activity.AddCarNextActivity;
import com.norsavia.nrcar.activity.QiyeziliaoActivity;
import com.norsavia.nrcar.activity.RenzhengInfoActivity;
import com.norsavia.nrcar.adapter.CarTypeAdapter;
import com.norsavia.nrcar.adapter.FleetAdapter;
import com.norsavia.nrcar.base.BaseFragment;
import com.norsavia.nrcar.entity.CarTypeBean;
import com.norsavia.nrcar.entity.FleetEntity;
import com.norsavia.nrcar.entity.SuccessData;
import com.norsavia.nrcar.widget.SwipeMenuLayout;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;
import com.norsavia.nrcar.widget.MyGridView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 车队
 */
public class FleetFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView from the inflated layout, so these are null before
     * onCreateView runs.
     */
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    /**
     * Null until the first complete image chain, which is why the reload paths check it before
     * notifying.
     */
    CommonAdapter<FleetEntity.DataBean> commonAdapter;
    /**
     * Overwritten on every convert call, so it refers to the row bound most recently.
     */
    ViewHolder viewHolder;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.iv_addcar)
    ImageView iv_addcar;
    /**
     * Five filter entries whose list index is the value stored in type and sent to the server.
     */
    private ArrayList<CarTypeBean> carTypeBeans = new ArrayList<>();
    CarTypeAdapter adapter;
    FleetAdapter fleetAdapter;
    /**
     * Rows of the latest reply, shared by the adapter, the image chain and the delete handler.
     */
    private List<FleetEntity.DataBean> strList = new ArrayList<>();
    FleetEntity fleetEntity;
    /**
     * Index of the row whose image the chain is loading; reset to 0 for each successful reply.
     */
    int pos;
    /**
     * One slot per row at the same index as strList; a slot stays null when the row has no image
     * or its download failed.
     */
    Drawable[] drawables;
    /**
     * The latest task in the chain. Only onPostExecute starts the next task, and a cancelled
     * AsyncTask skips onPostExecute, so cancelling this one stops the whole chain.
     */
    DownloadImageTask task;
    /**
     * Index of the selected filter; 0 means all types and leaves the type parameter out.
     */
    int type = 0;

    /**
     * Built with no looper argument, so it uses the looper of the creating thread, the main thread
     * for a fragment, and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // The image chain sends what 1 only after it has stored the image of the last row.
            if (msg.what == 1) {

                // A fresh adapter replaces the old one each time, so the rows are bound to the
                // drawables array of the latest reply.
                commonAdapter = new CommonAdapter<FleetEntity.DataBean>(getActivity(), strList, R.layout.item_car_swipe) {
                    @Override
                    public void convert(final ViewHolder holder, FleetEntity.DataBean fleetEntity, final int position) {
                        viewHolder = holder;

                        if (strList.size() != 0) {
                            // Passenger count is seats minus one: seat_num "7" gives 6. parseInt
                            // throws if seat_num is not a whole number.
                            holder.setText(R.id.tv_title, strList.get(position).getSeat_num() + "座" + strList.get(position).getBrand() + "(可座乘客" + (Integer.parseInt(strList.get(position).getSeat_num()) - 1) + "人)");
                            holder.setText(R.id.tv_chepai, strList.get(position).getLicence());
                            holder.setText(R.id.tv_age, strList.get(position).getLicense_time());

                            // This test matches the one in doInBackground, so a row with no first
                            // image path shows the default logo instead of a null slot.
                            if (strList.get(position).getImg().size() == 0 || TextUtils.isEmpty(strList.get(position).getImg().get(0))) {
                                holder.setImageResource(R.id.iv_img, R.mipmap.default_logo);
                            } else {
                                holder.setImageDrawable(R.id.iv_img, drawables[position]);
                            }

                    // Edit passes the whole row entity to AddCarNextActivity under the key
                    // "fleetEntity".
                    holder.setOnClickListener(R.id.tv_update, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), AddCarNextActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("fleetEntity", strList.get(position));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    // The row is removed at once, without waiting for the server. The arraycopy
                    // shifts later images down one slot to keep drawables aligned with strList:
                    // with four rows and position 1 removed, slots 2 and 3 move to 1 and 2.
                    holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                            delete(strList.get(position).getId());
                            strList.remove(position);
                            System.arraycopy(drawables, position + 1, drawables, position, drawables.length - position - 1);
                            notifyDataSetChanged();
                        }
                    });
                        }
                    }

                };

                // Setting the adapter already binds the rows; the notify call then redraws them
                // again.
                listView.setAdapter(commonAdapter);
                commonAdapter.notifyDataSetChanged();

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_fleet, null);
        ButterKnife.bind(this, view);
        // Five filters in a fixed order; the first starts selected, which matches type starting at
        // 0.
        CarTypeBean carTypeBean = new CarTypeBean();
        carTypeBean.setType("全部车型");
        carTypeBean.setSelect(true);
        CarTypeBean carTypeBean0 = new CarTypeBean();
        carTypeBean0.setType("5-7座小型商务车");
        carTypeBean0.setSelect(false);
        CarTypeBean carTypeBean1 = new CarTypeBean();
        carTypeBean1.setType("9-19座大型商务车");
        carTypeBean1.setSelect(false);
        CarTypeBean carTypeBean2 = new CarTypeBean();
        carTypeBean2.setType("23-33座中巴车");
        carTypeBean2.setSelect(false);
        CarTypeBean carTypeBean3 = new CarTypeBean();
        carTypeBean3.setType("37-57座大巴车");
        carTypeBean3.setSelect(false);
        // The fragment may make its view again; the filters are then listed once, not twice.
        carTypeBeans.clear();
        carTypeBeans.add(carTypeBean);
        carTypeBeans.add(carTypeBean0);
        carTypeBeans.add(carTypeBean1);
        carTypeBeans.add(carTypeBean2);
        carTypeBeans.add(carTypeBean3);
        adapter = new CarTypeAdapter(getActivity(), carTypeBeans);
        // Three columns, so the five filters fill two rows.
        gridview.setNumColumns(3);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one filter is selected; old rows are cleared at once so they don't show
                // while the new list loads. The running image chain reads them, so it stops first.
                if (task != null) task.cancel(true);
                // Marks only the tapped filter as selected and stores its index as the new type
                // for the reload below.
                for (int i = 0; i < carTypeBeans.size(); i++) {
                    if (i == position) {
                        carTypeBeans.get(i).setSelect(true);
                        strList.clear();
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        type = position;
                    } else {
                        carTypeBeans.get(i).setSelect(false);
                    }
                }
                carlist();
                // Redraws the grid so the selection highlight follows the tap.
                adapter.notifyDataSetChanged();
            }
        });
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // The refresh header stays visible for 1000 ms after refreshing is turned off.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);

        // Refresh and load-more both reload the whole list; no page value is sent.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                carlist();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                carlist();
            }
        });
        iv_addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored type of "0", or any value other than "1", opens QiyeziliaoActivity with
                // from=0. Type "1" opens AddCarNextActivity when status is "1" and
                // RenzhengInfoActivity otherwise.
                if (SpUtils.getInstance(getActivity()).getString("type", "").equals("0")) {
                    Intent intent0 = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent0.putExtra("from", 0);
                    startActivity(intent0);
                } else if (SpUtils.getInstance(getActivity()).getString("type", "").equals("1")) {
                    if (SpUtils.getInstance(getActivity()).getString("status", "").equals("1")) {
                        Intent intent = new Intent(getActivity(), AddCarNextActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent1 = new Intent(getActivity(), RenzhengInfoActivity.class);
                        startActivity(intent1);
                    }
                } else {
                    Intent intent0 = new Intent(getActivity(), QiyeziliaoActivity.class);
                    intent0.putExtra("from", 0);
                    startActivity(intent0);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the add or edit screens after returning.
        carlist();
    }

    /**
     * 车型列表
     */
    public void carlist() {
        // A reload, and each reply, stops the running image chain, which reads the same list.
        if (task != null) task.cancel(true);
        RequestParams params = new RequestParams("https://fleet-api.example/index.php/app/Car/car_list");

        // The user id comes from preferences and is an empty string if none is stored.
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        if (type != 0) {
            params.addBodyParameter("type", type + "");
        }

        // xUtils runs these callbacks on the main thread, so they update views and show toasts
        // directly.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Both spinners are stopped because either gesture may have started this request.
                swipeToLoadLayout.setRefreshing(false);

                swipeToLoadLayout.setLoadingMore(false);
                Gson gson = new Gson();
                fleetEntity = gson.fromJson(result + "", FleetEntity.class);
                // Only rescode 200 replaces the list; any other code keeps the old rows and shows
                // the server's message.
                if (fleetEntity.getRescode() == 200) {

                    // Cancelled again here because a chain from an earlier reply may have started
                    // after the request went out.
                    if (task != null) task.cancel(true);
                    strList.clear();
                    pos = 0;

                    // With an empty result the handler is never messaged, so the adapter is not
                    // rebuilt; the shown adapter is told of the change below.
                    if (fleetEntity.getData().size() != 0) {
                        for (int i = 0; i < fleetEntity.getData().size(); i++) {
                            strList.add(fleetEntity.getData().get(i));
                        }
                        // A new array sized to this reply, so slots from the previous list are not
                        // reused.
                        drawables = new Drawable[strList.size()];
                        // images are loaded one after another; the rows get them once all are done
                        (task = new DownloadImageTask()).execute();

                    }
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(getActivity(), fleetEntity.getResmsg(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the old rows stay in place; only the spinners stop.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(getActivity(), "网络错误，请稍后重试", Toast.LENGTH_LONG).show();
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
     * Blocks on the network, so it runs only from doInBackground. It returns null when an
     * IOException occurs and when the stream cannot be decoded.
     */
    public Drawable getDrawable(String urlString) {
        Drawable d = null;
        try {
            URL url = new URL(urlString);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            d = Drawable.createFromStream(is, System.currentTimeMillis() + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Takes no parameters and reads the row at pos, so only one run may be active at a time; the
     * chain keeps that order.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        protected Drawable doInBackground(String... urls) {
            // A row with no images yields null; convert shows the default logo for it.
            if (strList.get(pos).getImg().size() == 0) {
                return null;
            } else {
                // The stored image path is relative and is joined to the server base address.
                return getDrawable("https://fleet-api.example/" + strList.get(pos).getImg().get(0));
            }
        }


        /**
         * Runs on the main thread. With three rows, pos goes 0 to 1 and 1 to 2, each time starting
         * a new task; then 2 to 3 equals the size and the handler is messaged.
         */
        protected void onPostExecute(Drawable result) {
            try {

                drawables[pos]=result;
                pos++;
                if (pos==strList.size()){

                    Message message=new Message();
                    message.what=1;
                    mHandler.sendMessage(message);
                }else {
                    (task = new DownloadImageTask()).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * 删除车辆
     */
    public void delete(String id) {
        RequestParams params = new RequestParams("https://fleet-api.example/index.php/app/Car/car_del");


        // The server deletes by the vehicle id alone; no user id is sent.
        params.addBodyParameter("id", id);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();

                SuccessData successData = gson.fromJson(result + "", SuccessData.class);
                // The row is already gone locally, so success only redraws and confirms, and
                // failure only shows the server's message.
                if (successData.getRescode() == 200) {

                    commonAdapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), successData.getResmsg(), Toast.LENGTH_LONG).show();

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
