/*
 * Lists the logged-in user's empty vehicles and lets the list be filtered by seat count, vehicle
 * type and a set of days picked in a calendar dialog. A date pick, a seat or type choice, or a
 * pull-to-refresh builds a new EmptyCarPData from the stored username, seating, type and
 * comma-joined dates, then calls fetchData. Results come back through EmptyCarShowData, which
 * rebuilds the adapter and the spinner options. The seating, type and timelist fields hold the
 * filter state shared by all of those request sites. TjEmptyCarShowData shows a server message and
 * triggers a reload.
 */
package com.norsavia.nrcar.ui.emptycar;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.fleet.FleetEntity;
import com.norsavia.nrcar.entity.tjempty.TjEmptycarEntity;
import com.norsavia.nrcar.ui.emptycar.adapter.EmptyCarAdapter;
import com.norsavia.nrcar.ui.emptycar.presenter.EmptyCarPData;
import com.norsavia.nrcar.ui.emptycar.view.EmptyCarShowData;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.tjemptycar.view.TjEmptyCarShowData;
import com.norsavia.nrcar.utils.MyDecoration;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.datapicket.bizs.decors.DPDecor;
import com.norsavia.nrcar.utils.datapicket.cons.DPMode;
import com.norsavia.nrcar.utils.datapicket.views.DatePicker;
import com.norsavia.nrcar.utils.refreshdata.RefreshHeaderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 空车管理
 */

public class EmptyCarActivity extends BaseActivity implements EmptyCarShowData, TjEmptyCarShowData {

    /**
     * Car id of the last tapped row, set by the adapter's click listener.
     */
    String carid = "";
    String da;
    /**
     * Last date formatted as yyyy/MM/dd inside the pick loop; it is also logged after the loop.
     */
    String datetimes1 = "";
    String datetimes2 = "";
    @BindView(R.id.img_set1_empty)
    TextView textView;
    @BindView(R.id.spinner1)
    MaterialSpinner spinner1;
    @BindView(R.id.spinner2)
    MaterialSpinner spinner2;
    @BindView(R.id.spinner3)
    MaterialSpinner spinner3;
    @BindView(R.id.img_back_empty)
    ImageView imageView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    List<String> list = new ArrayList<>();
    /**
     * Seat-count choices for spinner1, with the placeholder 座位数 first, meaning no seat filter.
     */
    List<String> listtype1 = new ArrayList<>();
    List<String> listseating = new ArrayList<>();
    /**
     * Fleet group names shown in spinner3, led by the placeholder 车队.
     */
    List<String> listgongsi = new ArrayList<>();
    /**
     * Vehicle type choices for spinner2, with the placeholder 车型 first, meaning no type filter.
     */
    List<String> listtype = new ArrayList<>();
    EmptyCarAdapter emptyCarAdapter;
    Date date1;
    Date date2 = new Date();
    List<String> tmpTR = new ArrayList<>();
    /**
     * Selected days in yyyy/MM/dd form, joined with commas to make the times request field.
     */
    List<String> timelist = new ArrayList<>();
    AlertDialog dialog1;
    /**
     * Parses the picker's date strings, whose month and day are not zero-padded.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
    /**
     * Format sent to the server, with two-digit month and day.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Current filters sent with every request; an empty string leaves that filter unapplied.
     */
    String type = "", seating = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emptycar_activity_layout);
        ButterKnife.bind(this);

        // Placeholders are added first so they sit at index 0 when the spinners are filled.
        listseating.add("座位数");
        listtype.add("车型");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog = new AlertDialog.Builder(EmptyCarActivity.this).create();
                dialog.show();
                DatePicker picker = new DatePicker(EmptyCarActivity.this);
                Calendar cal = Calendar.getInstance();
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so one is added to open the picker on the current
                // month.
                picker.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
                picker.setFestivalDisplay(true);
                picker.setTodayDisplay(true);
                picker.setHolidayDisplay(true);
                picker.setDeferredDisplay(true);
                // MULTIPLE mode lets several days be chosen, and the listener receives them as one
                // list.
                picker.setMode(DPMode.MULTIPLE);
                picker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(List<String> list) {
                        // Each pick replaces the dates of the one before.
                        timelist.clear();
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                // A picked string with a one-digit month and day parses here and
                                // comes out of sdf2 with both padded to two digits. A
                                // ParseException ends the loop but keeps the dates already added,
                                // and the request below is still sent.
                                date1 = sdf.parse(list.get(i));
                                datetimes1 = sdf2.format(date1);
                                timelist.add(datetimes1);
                                Log.d("11111111", datetimes1 + "\n" + timelist.toString());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } finally {
                            Log.d("22222222", datetimes1 + "\n" + timelist.toString());
                        }
                        dialog.dismiss();
                        // timelist.toString() gives "[a, b]", and removing spaces and brackets
                        // leaves "a,b". An empty list gives an empty string, which means no date
                        // filter.
                        new EmptyCarPData(EmptyCarActivity.this, SpUtils.getInstance(EmptyCarActivity.this).getString("username", ""), seating, type, timelist.toString().toString().replace(" ", "").replace("[", "").replace("]", "")).fetchData();
                    }
                });
                ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The picker replaces the dialog's content after show(), filling the width and
                // taking only the height it needs.
                dialog.getWindow().setContentView(picker, p);
                dialog.getWindow().setGravity(Gravity.CENTER);
                picker.setDPDecor(new DPDecor() {
                    @Override
                    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                        paint.setColor(Color.GRAY);
                        canvas.drawCircle(rect.centerX(), rect.centerY(),
                                rect.width() / 2.0F, paint);
                    }
                });
            }
        });
        dialog1 = new AlertDialog.Builder(this).create();
        swip();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        swip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        swip();
    }

    /**
     * Registers the header and listeners and puts the layout into its refreshing state, which runs
     * the refresh listener so the request is rebuilt from the current filters. It is called on
     * create, restart and resume and after TjEmptyCarShowData, so each return to the screen
     * reloads the list.
     */
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        //设置刷新完成以后，headerView停止动画延时
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setRefreshing(true);
        //刷新监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new EmptyCarPData(EmptyCarActivity.this, SpUtils.getInstance(EmptyCarActivity.this).getString("username", ""), seating, type, timelist.toString().toString().replace(" ", "").replace("[", "").replace("]", "")).fetchData();
            }
        });
        //加载更多监听
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多完成后，页面数据发生变化，刷新显示
                if (emptyCarAdapter != null) emptyCarAdapter.notifyDataSetChanged();
                //设置加载更多动画完成
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void EmptyCarShowData(final FleetEntity fleetEntity) {
        // Stops the refresh animation that swip started.
        swipeToLoadLayout.setRefreshing(false);
        // A new adapter is built for each response, replacing the rows of the previous one.
        emptyCarAdapter = new EmptyCarAdapter(EmptyCarActivity.this, fleetEntity);
        //设置为true不会改变大小变动，如果设置为false，recyclerview 大小将根据Adapter的内容改变
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(EmptyCarActivity.this));
        recyclerView.setAdapter(emptyCarAdapter);
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));

        // Adds each distinct vehicle type once; the contains checks block duplicates. The lists
        // are never cleared, so choices from earlier responses stay.
        for (int i = 0; i < fleetEntity.getList().size(); i++) {
            String listType1 = fleetEntity.getList().get(i).getType();
            if (!listtype.contains("车型")) {
                listtype.add("车型");
            }
            if (!listtype.contains(listType1)) {
                listtype.add(listType1);
            }
        }
        spinner2.setItems(listtype);
        for (int i = 0; i < fleetEntity.getList().size(); i++) {
            String listgs = fleetEntity.getList().get(i).getGroupname();
            // Seat counts get the 座 suffix, so a seating of 7 is offered, and later sent, as "7座".
            String listsea = fleetEntity.getList().get(i).getSeating() + "座";
            if (!listseating.contains("座位数")) {
                listseating.add("座位数");
            }
            if (!listseating.contains(listsea)) {
                listseating.add(listsea);
            }

            if (!listgongsi.contains("车队")) {
                listgongsi.add("车队");
            }
            if (!listgongsi.contains(listgs)) {
                listgongsi.add(listgs);
            }

        }
        spinner1.setItems(listseating);
        spinner3.setItems(listgongsi);


        spinner1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Choosing the placeholder clears the seat filter; any other item is sent as its
                // label, suffix included.
                if (item.toString().equals("座位数")) {
                    seating = "";
                } else {
                    seating = item.toString();
                }
                Log.d("1111111", seating);
                new EmptyCarPData(EmptyCarActivity.this, SpUtils.getInstance(EmptyCarActivity.this).getString("username", ""), seating, type, timelist.toString().toString().replace(" ", "").replace("[", "").replace("]", "")).fetchData();
            }
        });

        spinner2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // As with spinner1, the 车型 placeholder clears the type filter and any other label
                // becomes the type sent.
                if (item.toString().equals("车型")) {
                    type = "";
                } else {
                    type = item.toString();
                }
                new EmptyCarPData(EmptyCarActivity.this, SpUtils.getInstance(EmptyCarActivity.this).getString("username", ""), seating, type, timelist.toString().toString().replace(" ", "").replace("[", "").replace("]", "")).fetchData();
            }
        });


        emptyCarAdapter.setOnDataClickListener(new EmptyCarAdapter.OnDataClickListener() {
            @Override
            public void OnDataClick(int position, View view) {
                // position indexes the list of the response this adapter was built from, captured
                // here as fleetEntity.
                carid = fleetEntity.getList().get(position).getCar_id();
            }

        });

    }


    @Override
    public void TjEmptyCarShowData(TjEmptycarEntity tjEmptycarEntity) {
        // Shows the server's result message, closes dialog1 and reloads the list through swip.
        Toast.makeText(this, tjEmptycarEntity.getResmsg(), Toast.LENGTH_LONG).show();
        dialog1.dismiss();
        swip();
    }

}
