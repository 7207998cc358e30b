/*
 * Robolectric tests that drive the route screens end to end and check three kinds of outcome:
 * toasts, rendered rows, and rows written to the server's store. The static helpers at the top
 * read text from views and build list rows. They also play the pickers: each picker helper taps a
 * form field, launches the screen that the tap started, operates it, and hands its result back to
 * the form. The tests can therefore fill a form in the same order a user would. Each helper relies
 * on the caller's click having started its screen, and it must finish that screen before the next
 * field is filled.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.XianlubaocheAdapter;
import com.norsavia.nrcar.entity.XianlubaocheEntity;
import com.norsavia.nrcar.ui.CitySelect.CityPickerActivity;
import com.norsavia.nrcar.ui.CitySelect.widget.SideLetterBar;
import com.norsavia.nrcar.ui.fabuemptycar.SelectCarActivity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.datepicker.WheelView_Date_Picker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Endpoint;
import stubserver.Reply;

/** Routes (线路包车), the operating area, and the pickers they share with the empty cars. */
public class RoutesTest extends AppTest {

    /**
     * Casts the view to TextView, so an id that names any other kind of view fails the cast.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window from its decor view, so the id can sit anywhere in the layout.
     */
    public static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Passes a null convertView, so every call builds a new row from the adapter's data at that
     * moment; clicks on that row still reach whatever listeners the adapter set on it.
     */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Hands the result of the screen that the caller started with this intent back to it. */
    public static void answer(Activity caller, Intent started, Activity callee) {
        // Reads the code and data the callee passed to setResult and feeds them into the caller's
        // onActivityResult. It must run after the callee has confirmed, or there is no result to
        // pass.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Taps the date field, picks today + days on the wheels, confirms. */
    public static void pickDate(Activity caller, int field, int days) {
        click(caller, field);
        // Launching the picker with the intent the click produced means the picker sees the same
        // extras the form sent.
        Intent started = waitForStarted(caller, Date_Picker.class);
        Date_Picker picker = launch(Date_Picker.class, started);
        // Calendar.add rolls across month and year ends. For example, the 25th of a 31-day month
        // plus 12 days gives the 6th of the next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        ((WheelView_Date_Picker) picker.findViewById(R.id.datepick_year)).setCurrentItem(c.get(Calendar.YEAR));
        ((WheelView_Date_Picker) picker.findViewById(R.id.datepick_month)).setCurrentItem(c.get(Calendar.MONTH) + 1);
        ((WheelView_Date_Picker) picker.findViewById(R.id.datepick_day)).setCurrentItem(c.get(Calendar.DAY_OF_MONTH));
        // Confirming first lets the picker set its result before answer reads it.
        click(picker, R.id.btn_confirm);
        answer(caller, started, picker);
    }

    /** Taps the seat field, adds count cars of the seat size in this row, confirms. */
    public static void pickSeat(Activity caller, int field, int size, int count) {
        click(caller, field);
        Intent started = waitForStarted(caller, SelectCarActivity.class);
        SelectCarActivity picker = launch(SelectCarActivity.class, started);
        // The size argument is a row position in the seat list, not a seat count. Position 1
        // yields 19座 in publishRouteFromLineToList, and position 0 yields 07座 in
        // pickersRefuseWhatTheFormsCannotTake.
        View row = row((ListView) picker.findViewById(R.id.rlv_shopcart), size);
        // Each plus tap adds one car, so count 2 produces the text 19座-2辆.
        for (int i = 0; i < count; i++) {
            row.findViewById(R.id.iv_jia).performClick();
        }
        click(picker, R.id.confirm);
        answer(caller, started, picker);
    }

    /** Taps the fee row, ticks these fee items, confirms. */
    public static void pickFees(Activity caller, int field, int... items) {
        click(caller, field);
        Intent started = waitForStarted(caller, BaojiaInfoListActivity.class);
        BaojiaInfoListActivity picker = launch(BaojiaInfoListActivity.class, started);
        for (int item : items) {
            // Calls the list's click listener directly with a null view, so each item is ticked by
            // position without rendering its row.
            picker.mListener.myOnClick(item, null);
        }
        click(picker, R.id.btn_confirm);
        answer(caller, started, picker);
    }

    /** In the city picker the caller started, location fails (no device); the letter bar leads to 天津, tapped. */
    public static void pickTianjin(Activity caller) throws Exception {
        // AMap 5.5.0 keeps a once-per-process start flag; Robolectric keeps the library's classes
        // from test to test, so it is set back as a new process would have it.
        Field firstStart = Class.forName("com.loc.d").getDeclaredField("E");
        // getDeclaredField also finds non-public fields; setAccessible lets them be written. The
        // null target works because the field is static.
        firstStart.setAccessible(true);
        firstStart.setBoolean(null, true);
        // Built through a controller instead of launch so that the picker can be paused, stopped
        // and destroyed at the end rather than left alive.
        ActivityController<CityPickerActivity> controller = Robolectric.buildActivity(CityPickerActivity.class,
                waitForStarted(caller, CityPickerActivity.class)).setup();
        CityPickerActivity picker = controller.get();
        ListView list = picker.findViewById(R.id.listview_all_city);
        // Each poll advances the main looper by one second of fake time, until the first row shows
        // the failed-location text. The letter bar is only used after that state is reached.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return text(row(list, 0), R.id.tv_name).equals("定位失败，点击重试");
        });
        SideLetterBar bar = picker.findViewById(R.id.side_letter_bar);
        // The touch lands at 19.5/24 of the bar height, the middle of slot 19 when the bar is
        // split into 24 equal slots; the next line checks that this slot is the letter T.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 19.5f / 24, 0));
        assertEquals("T", shown(picker, R.id.tv_letter_overlay));
        // The letter touch moves the list selection, so the selected position is the first row
        // under that letter.
        View tianjin = row(list, list.getSelectedItemPosition());
        assertEquals("T 天津", text(tianjin, R.id.tv_letter) + " " + text(tianjin, R.id.tv_name));
        tianjin.findViewById(R.id.tv_name).performClick();
        // No result is relayed to the caller here. Callers must look for the pick elsewhere, as
        // operatingAreaTakesCitiesFromThePicker does with the stored area value.
        assertTrue(picker.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * The user id is stored before launch because the list loads routes for that user. The wait
     * ends only when exactly count rows are present.
     */
    private static XianLuBaoCheActivity myRoutes(int count) {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
        XianLuBaoCheActivity list = launch(XianLuBaoCheActivity.class);
        ListView lv = list.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void publishRouteFromLineToList() {
        XianLuBaoCheActivity list = myRoutes(1);
        click(list, R.id.btn_fb);
        SelectXianluActivity select = launch(SelectXianluActivity.class, waitForStarted(list, SelectXianluActivity.class));
        GridView grid = select.findViewById(R.id.gridview);
        RecyclerView regions = select.findViewById(R.id.rv);
        // The four lines and the region list load separately, and both must be present before
        // either is read.
        waitFor(() -> grid.getAdapter() != null && grid.getCount() == 4 && regions.getAdapter() != null);
        View line = grid.getAdapter().getView(0, null, grid);
        assertEquals("北京-承德 ￥3600", text(line, R.id.tv_address) + " " + text(line, R.id.tv_money));
        // The second line has no price, so its money field shows the placeholder text.
        assertEquals("暂无报价", text(grid.getAdapter().getView(1, null, grid), R.id.tv_money));
        // Confirming with no line chosen only toasts and starts nothing.
        click(select, R.id.btn_confirm);
        waitForToast("请选择线路！");

        // A holder is created and bound to region position 1 by hand, so its item can be clicked
        // without laying out the RecyclerView. The first click filters the grid to one line, and
        // the second click restores all four.
        RecyclerView.ViewHolder zhejiang = regions.getAdapter().createViewHolder(regions, 0);
        regions.getAdapter().bindViewHolder(zhejiang, 1);
        zhejiang.itemView.performClick();
        waitFor(() -> grid.getCount() == 1);
        zhejiang.itemView.performClick();
        waitFor(() -> grid.getCount() == 4);
        View strip = select.findViewById(R.id.plrl);
        // The pull is dispatched as a horizontal gesture: down at x=300, then moves to 100 and 90,
        // then up, all at y=20. That is a 210-pixel drag to the left.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 90}, {MotionEvent.ACTION_UP, 90}}) {
            strip.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), e[0], e[1], 20, 0));
        }
        waitForToast("刷新数据成功");

        // Position 1 is the line whose id is 2. The click both opens its detail screen and selects
        // it in this list, which is why the confirm below passes line_id 2.
        grid.performItemClick(null, 1, 1);
        XianluDetailActivity detail = launch(XianluDetailActivity.class, waitForStarted(select, XianluDetailActivity.class));
        waitFor(() -> shown(detail, R.id.tv_miliege).equals("140公里"));
        assertEquals("北京—天津一日游", shown(detail, R.id.tv_title1));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gridview1)).getCount());
        click(select, R.id.btn_confirm);
        assertEquals("2", waitForStarted(select, FabuxianluActivity.class).getStringExtra("line_id"));
        // The rest of the test fills the form that the detail screen's own confirm opened.
        click(detail, R.id.btn_confirm);
        FabuxianluActivity fabu = launch(FabuxianluActivity.class, waitForStarted(detail, FabuxianluActivity.class));

        // Each press of next stops at the first failing check, in this order: seats, brand, dates,
        // price.
        click(fabu, R.id.btn_next);
        waitForToast("请选择座位数");
        pickSeat(fabu, R.id.tv_seat, 1, 2);
        assertEquals("19座-2辆", shown(fabu, R.id.tv_seat));
        click(fabu, R.id.btn_next);
        waitForToast("请输入车辆品牌");
        type(fabu, R.id.et_pinpai, "金龙");
        pickDate(fabu, R.id.tv_starttime, 12);
        // An end date of +10 days against a start of +12 days is rejected, and +13 days is then
        // accepted.
        pickDate(fabu, R.id.tv_endtime, 10);
        click(fabu, R.id.btn_next);
        waitForToast("结束时间不能小于开始时间");
        pickDate(fabu, R.id.tv_endtime, 13);
        click(fabu, R.id.btn_next);
        waitForToast("请输入价格");
        type(fabu, R.id.et_price, "2000");
        click(fabu, R.id.btn_next);
        waitForToast("发布成功");
        Map<String, Object> route = server.store.where("line_cars", "line_id", "2").get(0);
        // The stored fields are joined into one string, so one assertion shows every mismatch at
        // once.
        assertEquals("1 19 2 0 2000", route.get("user_id") + " " + route.get("seat_num") + " " + route.get("number") + " " + route.get("limit_time") + " " + route.get("money"));

        // The new route appears as the second row, still under review.
        ListView mine = myRoutes(2).findViewById(R.id.swipe_target);
        assertEquals("北京到天津往返 2天 审核中", text(row(mine, 1), R.id.tv_address) + " " + text(row(mine, 1), R.id.tv_date) + " " + text(row(mine, 1), R.id.tv_status));
    }

    @Test
    public void editThenDeleteRoute() {
        XianLuBaoCheActivity list = myRoutes(1);
        ListView lv = list.findViewById(R.id.swipe_target);
        View row = row(lv, 0);
        assertEquals("45座宇通(可座乘客44人) 北京到承德往返 提前2天预定 审核通过 2天 ￥3600", text(row, R.id.tv_title) + " "
                + text(row, R.id.tv_address) + " " + text(row, R.id.tv_time) + " " + text(row, R.id.tv_status) + " "
                + text(row, R.id.tv_date) + " " + text(row, R.id.tv_price));

        // Ending tomorrow is rejected as earlier than the start date the edit form was prefilled
        // with.
        row.findViewById(R.id.rl_item).performClick();
        FabuxianluActivity early = launch(FabuxianluActivity.class, waitForStarted(list, FabuxianluActivity.class));
        pickDate(early, R.id.tv_endtime, 1);
        click(early, R.id.btn_next);
        waitForToast("结束时间不能小于开始时间");
        // Reopening gives a fresh form filled from the row again, so the rejected date is not
        // carried over.
        row.findViewById(R.id.rl_item).performClick();
        FabuxianluActivity edit = launch(FabuxianluActivity.class, waitForStarted(list, FabuxianluActivity.class));
        assertEquals("45座-2辆", shown(edit, R.id.tv_seat));
        assertEquals("只接受提前2天以上预订车辆", ((MaterialSpinner) edit.findViewById(R.id.spinner)).getText().toString());
        type(edit, R.id.et_price, "3800");
        click(edit, R.id.cb_5);
        click(edit, R.id.btn_next);
        waitForToast("发布成功");
        // The edit updates the existing route 101 in place instead of adding a new one.
        Map<String, Object> route = server.store.find("line_cars", "id", "101");
        assertEquals("3800 2 0", route.get("money") + " " + route.get("limit_time") + " " + route.get("type"));

        list = myRoutes(1);
        lv = list.findViewById(R.id.swipe_target);
        assertEquals("已失效 ￥3800", text(row(lv, 0), R.id.tv_status) + " " + text(row(lv, 0), R.id.tv_price));
        row(lv, 0).findViewById(R.id.btnDelete).performClick();
        waitForToast("删除成功");
        // lv was reassigned above, so the lambda needs this effectively final copy.
        ListView emptied = lv;
        waitFor(() -> emptied.getAdapter().getCount() == 0);
        // Checks that the delete removed the row from the store, not just from the list.
        assertTrue(server.store.rows("line_cars").stream().noneMatch(r -> "101".equals(r.get("id"))));
    }

    @Test
    public void routePhotosAreChosenAndRemoved() {
        FabuxianluActivity fabu = launch(FabuxianluActivity.class, new Intent().putExtra("flag", 1).putExtra("line_id", "1"));
        click(fabu, R.id.btnMuilt);
        Intent started = waitForStarted(fabu, PhotoPickerActivity.class);
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        // The two paths are only listed in the grid at this point, so the files need not exist.
        shadowOf(fabu).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        GridView grid = fabu.findViewById(R.id.gridView);
        assertEquals(View.GONE, fabu.findViewById(R.id.btnMuilt).getVisibility());
        // The grid holds one cell more than the number of photos: two photos give 3. Once photos
        // are chosen, the multi-pick button is hidden.
        assertEquals(3, grid.getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.child_delete).performClick();
        assertEquals(2, grid.getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        // The preview receives only the photo that is left after the deletion.
        assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg"), waitForStarted(fabu, PhotoPreviewActivity.class).getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS));
    }

    @Test
    public void operatingAreaTakesCitiesFromThePicker() throws Exception {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
        // The operation string is split on the full-width comma, giving two cities plus one extra
        // cell, so the grid has 3 items. Position 2 is that extra cell.
        ActivityController<YunyinAreaActivity> controller = Robolectric.buildActivity(YunyinAreaActivity.class,
                new Intent().putExtra("operation", "北京，上海")).setup();
        YunyinAreaActivity area = controller.get();
        GridView grid = area.findViewById(R.id.gridview);
        assertEquals(3, grid.getCount());
        grid.performItemClick(null, 2, 2);
        pickTianjin(area);
        // The city picker stores its choice under the area key.
        assertEquals("天津", SpUtils.getInstance(area).getString("area", ""));
        // Pausing and resuming makes the screen read the stored area back. The new city is placed
        // first, and the city key stays empty.
        controller.pause().resume();
        assertEquals("天津", text(grid.getAdapter().getView(0, null, grid), R.id.tv_name));
        assertEquals("", SpUtils.getInstance(area).getString("city", ""));

        // The long press only switches on delete mode. Idling the main looper runs any UI work it
        // posted.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, area.findViewById(R.id.delete).getVisibility());
        ((CheckBox) grid.getAdapter().getView(1, null, grid).findViewById(R.id.cb_delete)).performClick();
        click(area, R.id.home_delete);
        // Adding 天津 made four items. Deleting 北京 at position 1 leaves 天津, 上海 and the extra cell.
        assertEquals(3, grid.getCount());
        // Going back saves the list to the user's row. The same string is returned as the activity
        // result.
        click(area, R.id.img_back);
        waitForToast("修改成功");
        String saved = (String) server.store.find("users", "id", "1").get("operation");
        assertTrue(saved.contains("天津") && saved.contains("上海") && !saved.contains("北京"));
        assertEquals(saved, shadowOf(area).getResultIntent().getStringExtra("operation"));
    }

    @Test
    public void pickersRefuseWhatTheFormsCannotTake() {
        Date_Picker date = launch(Date_Picker.class);
        ((WheelView_Date_Picker) date.findViewById(R.id.datepick_year)).setCurrentItem(2020);
        click(date, R.id.btn_confirm);
        waitForToast("选择时间不能小于今天！");
        assertFalse(date.isFinishing());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), ((WheelView_Date_Picker) date.findViewById(R.id.datepick_year)).getCurrentItem());

        SelectCarActivity seats = launch(SelectCarActivity.class);
        ListView lv = seats.findViewById(R.id.rlv_shopcart);
        // One car at position 0 and one at position 12 mean two seat sizes, which confirm refuses.
        row(lv, 0).findViewById(R.id.iv_jia).performClick();
        View big = row(lv, 12);
        big.findViewById(R.id.iv_jia).performClick();
        click(seats, R.id.confirm);
        waitForToast("只能选择一种座位类型，请重新选择！");
        // Two minus taps on a count of 1 stop at 0, so the row never goes negative.
        big.findViewById(R.id.iv_jian).performClick();
        big.findViewById(R.id.iv_jian).performClick();
        assertEquals("0", text(big, R.id.tv_num));
        click(seats, R.id.confirm);
        assertEquals("07座-1辆 07 1", shadowOf(seats).getResultIntent().getStringExtra("cartype") + " "
                + shadowOf(seats).getResultIntent().getStringExtra("seat") + " " + shadowOf(seats).getResultIntent().getStringExtra("number"));

        YunyinAreaActivity area = launch(YunyinAreaActivity.class, new Intent().putExtra("operation", "北京"));
        GridView grid = area.findViewById(R.id.gridview);
        // A long press on position 1, the extra cell, leaves delete mode off; a long press on
        // position 0, the only city, turns it on.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, area.findViewById(R.id.delete).getVisibility());
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ((CheckBox) grid.getAdapter().getView(0, null, grid).findViewById(R.id.cb_delete)).performClick();
        click(area, R.id.home_delete);
        click(area, R.id.img_back);
        // Removing the only city blocks going back; a toast is shown and the screen stays open.
        waitForToast("请添加城市");
        assertFalse(area.isFinishing());
    }

    @Test
    public void routeListReloadsRunOneImageChainAndErrorsStopTheSpinner() {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
        List<Runnable> chains = new ArrayList<>();
        // Queued AsyncTasks are collected instead of run. The launch queues one chain and a
        // refresh queues a second, so each load produces exactly one chain.
        ShadowPausedAsyncTask.overrideExecutor(chains::add);
        XianLuBaoCheActivity list = launch(XianLuBaoCheActivity.class);
        waitFor(() -> chains.size() == 1);
        list.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> chains.size() == 2);
        chains.forEach(Runnable::run);
        ListView lv = list.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);

        // The store rows are round-tripped through JSON in the response shape so that this adapter
        // formats the same data the list received; its date text must match the list's row.
        XianlubaocheAdapter adapter = new XianlubaocheAdapter(list, new Gson().fromJson(new Gson().toJson(
                Map.of("rescode", 200, "data", server.store.where("line_cars", "user_id", "1"))), XianlubaocheEntity.class));
        XianlubaocheAdapter.XianluViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(text(row(lv, 0), R.id.tv_date), text(holder.itemView, R.id.tv_date));

        // When the list request fails, the refresh must toast and turn the spinner off.
        failing("EmptyCar/line_car_list");
        list.swipeToLoadLayout.setRefreshing(true);
        waitForToast("网络错误，请稍后重试");
        assertFalse(list.swipeToLoadLayout.isRefreshing());
    }

    @Test
    public void lineScreensBeforeTheirData() {
        SelectXianluActivity select = launch(SelectXianluActivity.class);
        GridView grid = select.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null && grid.getCount() == 4);
        View recycled = grid.getAdapter().getView(0, null, grid);
        ((ImageView) recycled.findViewById(R.id.iv_img)).setImageDrawable(new ColorDrawable(Color.RED));
        grid.getAdapter().getView(1, recycled, grid);
        assertNull(((ImageView) recycled.findViewById(R.id.iv_img)).getDrawable());

        // replace returns the endpoint it displaced, so it can be put back below.
        Endpoint details = replace("EmptyCar/line_details", r -> {
            throw new IllegalStateException("down");
        });
        XianluDetailActivity detail = launch(XianluDetailActivity.class, new Intent().putExtra("id", "2"));
        click(detail, R.id.btn_confirm);
        replace("EmptyCar/line_details", details);
        XianluDetailActivity missing = launch(XianluDetailActivity.class, new Intent().putExtra("id", "99"));
        // For the unknown id 99 the bean is still set, but its confirm starts nothing, and neither
        // does the confirm on the screen whose details failed.
        waitFor(() -> missing.xianluBean != null);
        click(missing, R.id.btn_confirm);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void routeFormFailuresCloseTheDialogAndAResubmitSendsOneSmallPhoto() throws Exception {
        // Stored as user 9, the form gets through upload and then gets the login toast.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "9");
        File square = File.createTempFile("route", ".jpg");
        square.deleteOnExit();
        // A 1000×1000 JPEG is written so that the size of the uploaded copy can be measured.
        ImageIO.write(new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB), "jpg", square);
        FabuxianluActivity fabu = launch(FabuxianluActivity.class, new Intent().putExtra("flag", 1).putExtra("line_id", "1"));
        click(fabu, R.id.btnMuilt);
        shadowOf(fabu).receiveResult(waitForStarted(fabu, PhotoPickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(square.getPath()))));
        pickSeat(fabu, R.id.tv_seat, 1, 1);
        type(fabu, R.id.et_pinpai, "金龙");
        pickDate(fabu, R.id.tv_starttime, 1);
        pickDate(fabu, R.id.tv_endtime, 2);
        type(fabu, R.id.et_price, "900");

        Endpoint upload = replace("Pic/car_pic", r -> Reply.code(400, "图片格式错误"));
        click(fabu, R.id.btn_next);
        waitForToast("图片格式错误");
        // After each failed submit, the progress dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        failing("Pic/car_pic");
        click(fabu, R.id.btn_next);
        waitForToast("图片上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        replace("Pic/car_pic", upload);
        click(fabu, R.id.btn_next);
        waitForToast("请先登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Endpoint add = replace("EmptyCar/line_car_add", r -> {
            throw new IllegalStateException("down");
        });
        click(fabu, R.id.btn_next);
        waitForToast("提交失败，请检查网络");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        replace("EmptyCar/line_car_add", add);
        SpUtils.getInstance(fabu).putString("userid", "1");
        click(fabu, R.id.btn_next);
        waitForToast("发布成功");
        List<?> image = (List<?>) server.store.where("line_cars", "line_id", "1").get(1).get("image");
        assertEquals(1, image.size());
        byte[] sent = server.store.file("/" + image.get(0));
        assertNotNull(sent);
        assertEquals(500, ImageIO.read(new ByteArrayInputStream(sent)).getWidth());
    }
}
