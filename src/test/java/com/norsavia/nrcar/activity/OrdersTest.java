/*
 * Drives the fleet's order screens for user 1 against the stub server's orders 101 to 112: the
 * four TripActivity tabs, the 待确认 list, the order detail, quotes, finishing, reviews and list
 * failures. Helpers find a tab's ListView inside the ViewPager's fragment, build fresh row views
 * from adapters, and press dialog buttons by their text. order and stage read the stored row, so
 * every action is checked both on screen and in order_type. Tests change rows or make endpoints
 * fail before a refresh to reach empty, error and stale-reply cases. The last test holds the
 * confirm endpoint so that a reply arrives after the list has changed.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.entity.OrderListBean;
import com.norsavia.nrcar.utils.AppCache;
import com.norsavia.nrcar.utils.PlayService;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.Endpoint;
import stubserver.Store;

/** The order tabs, the order detail, quotes, finishing and reviews. */
public class OrdersTest extends AppTest {

    @Before
    public void logIn() {
        // The logged-in id for every test; requests use whatever userid is stored.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
    }

    /**
     * Returns the stored order row; tests also write into it to change what the next request
     * returns.
     */
    static Map<String, Object> order(String id) {
        return server.store.find("orders", "id", id);
    }

    /**
     * order_type as these tests use it: 101 starts at 0, taking an order sets 4, and finishing
     * sets 9.
     */
    static String stage(String id) {
        return Store.str(order(id).get("order_type"));
    }

    /** The list of a tab, once loaded. */
    private static ListView tab(TripActivity trip, int page) {
        ((ViewPager) trip.findViewById(R.id.pager_trip)).setCurrentItem(page);
        // The one-element array lets the lambda keep the view it found. The tag is the one
        // FragmentPagerAdapter gives a page, built from the pager id and position, and the
        // fragment's view stays null until the page is created.
        View[] view = new View[1];
        waitFor(() -> (view[0] = trip.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_trip + ":" + page).getView()) != null);
        return view[0].findViewById(R.id.swipe_target);
    }

    @Test
    public void tabsListTheirOrdersAndOpenTheDetail() {
        TripActivity trip = launch(TripActivity.class);
        // Expected rows per tab: 12 on the all tab, then 6, 4 and 2.
        int[] counts = {12, 6, 4, 2};
        for (int page = 0; page < 4; page++) {
            ListView list = tab(trip, page);
            int count = counts[page];
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        }
        ListView all = tab(trip, 0);
        // Position 2 is order 103, and the detail gets its id as a String extra.
        all.performItemClick(null, 2, 2);
        Intent detail = shadowOf(trip).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("order_id"));
    }

    /** The 待确认 list once it shows this many rows (of orders 101 to 106). */
    static DaiquerenActivity rows(int count) {
        DaiquerenActivity daiqueren = launch(DaiquerenActivity.class);
        waitFor(() -> daiqueren.listView.getAdapter() != null && daiqueren.listView.getCount() == count);
        return daiqueren;
    }

    @Test
    public void listsRefreshAndShowTheNoDataPanel() {
        DaiquerenActivity daiqueren = rows(6);
        // Taking 101 on the server drops it from 待确认 on the next pull, so 6 rows become 5.
        order("101").put("order_type", "4");
        daiqueren.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> daiqueren.listView.getCount() == 5);
        for (Map<String, Object> order : server.store.rows("orders")) {
            order.put("order_type", "9");
        }
        // A load-more after every order is set to 9 leaves nothing to show, so the no-data panel
        // appears.
        daiqueren.swipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> daiqueren.ll_nodata.getVisibility() == View.VISIBLE);

        // With an empty userid the tab shows its ll_nodata panel, which sits two levels above the
        // ListView.
        SpUtils.getInstance(daiqueren).putString("userid", "");
        TripActivity trip = launch(TripActivity.class);
        assertEquals(View.VISIBLE, ((View) tab(trip, 0).getParent().getParent()).findViewById(R.id.ll_nodata).getVisibility());
    }

    static OrderDetailActivity detail(String id) {
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("order_id", id));
        // A filled order number means the detail reply has been bound.
        waitFor(() -> detail.tv_ordernum.getText().length() > 0);
        return detail;
    }

    @Test
    public void detailTakesOrRefusesTheOrder() {
        OrderDetailActivity detail = detail("101");
        // Order 101 at stage 0: the phone is masked, and the sums match its price dialog (648 due
        // now, 1260 balance).
        assertEquals("车辆服务商确认接单", detail.tv_status.getText().toString());
        assertEquals("北京-朝阳区望京街10号", detail.tv_startaddress.getText().toString());
        assertEquals("30人/33座×1", detail.tv_seat.getText().toString());
        assertEquals("139****2222", detail.tv_linkman_phone.getText().toString());
        assertEquals("￥1260", detail.tv_weikuan.getText().toString());
        assertEquals("￥648", detail.tv_all.getText().toString());
        assertEquals(3, detail.gridview1.getAdapter().getCount());
        // tv_next takes the order; success closes the detail and moves the order to stage 4.
        detail.tv_next.performClick();
        waitForToast("接单成功");
        assertTrue(detail.isFinishing());
        assertEquals("4", stage("101"));

        OrderDetailActivity refuse = detail("102");
        refuse.tv_jujue.performClick();
        // Refusing asks for a reason in a dialog, and the text typed there is stored as
        // reject_reason.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_reason)).setText("车辆已排满");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("已拒绝该订单");
        assertTrue(refuse.isFinishing());
        assertEquals("车辆已排满", order("102").get("reject_reason"));
        assertEquals("已拒接", detail("102").tv_status.getText().toString());
        // With 101 taken and 102 refused, 待确认 drops from 6 rows to 4.
        rows(4);
    }

    /**
     * A fresh view bound to allAdapter's item at position, not one taken from the screen.
     */
    static View row(DaiquerenActivity list, int position) {
        return list.allAdapter.getView(position, null, list.listView);
    }

    /**
     * Shared with OrderPapersTest through a static import.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Checks the latest dialog holds this text and presses its button with that label. */
    static void press(String message, String button) {
        // findViewsWithText matches contained text ignoring case and appends to found. The message
        // must match exactly one view, so the button then lands at index 1; a second match would
        // shift that index.
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        window.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(1).performClick();
    }

    /**
     * Opens the quote form, enters the money and the car model, ticks fee row 1 as included and
     * submits; callers then wait for the toast.
     */
    static AddBaojiaActivity quote(Intent intent, String money) {
        AddBaojiaActivity add = launch(AddBaojiaActivity.class, intent);
        type(add, R.id.et_money, money);
        type(add, R.id.et_car_model, "中巴");
        ListView fees = add.findViewById(R.id.list_fee);
        fees.getAdapter().getView(1, null, fees).findViewById(R.id.ll_img).performClick();
        click(add, R.id.tv_submit);
        return add;
    }

    @Test
    public void quoteLookAtItAndQuoteAgainWhenLapsed() {
        DaiquerenActivity list = rows(6);
        View row = row(list, 2);
        assertEquals("车辆报价", text(row, R.id.tv_price));
        row.findViewById(R.id.ll_baojia).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("103", intent.getStringExtra("order_id"));
        // An empty amount is refused.
        quote(intent, "");
        waitForToast("请输入报价金额");
        AddBaojiaActivity add = quote(intent, "800");
        waitForToast("报价成功");
        assertTrue(add.isFinishing());
        assertEquals("2", stage("103"));
        // Worked total: 800 + 48 = 848, where 48 is 6% of 800, the same ratio as 108 on 1800 in
        // the price dialog test.
        assertEquals("848", order("103").get("total_money"));
        Map<String, Object> offer = server.store.find("offers", "order_id", "103");
        // Fee row 1 is 车辆使用费, stored in the offer's include list.
        assertEquals("[车辆使用费]", offer.get("include").toString());

        list = rows(6);
        row = row(list, 2);
        assertEquals("等待确认报价", text(row, R.id.tv_status));
        assertEquals("查看报价", text(row, R.id.tv_price));
        row.findViewById(R.id.ll_baojia).performClick();
        BaojiaDetailActivity baojia = launch(BaojiaDetailActivity.class, waitForStarted(list, BaojiaDetailActivity.class));
        // The quote detail reads the offer back.
        assertEquals("￥800", text(baojia.getWindow().getDecorView(), R.id.tv_money));
        click(baojia, R.id.tv_edit);
        Intent edit = shadowOf(baojia).getNextStartedActivity();
        // Editing passes the offer id, so the form updates that offer instead of adding one.
        assertEquals(offer.get("id"), edit.getStringExtra("id"));
        AddBaojiaActivity change = launch(AddBaojiaActivity.class, edit);
        type(change, R.id.et_money, "780");
        click(change, R.id.tv_submit);
        waitForToast("报价已更新");
        // offer was fetched before the edit, yet it shows the new money because the store changes
        // that row in place; the car model and include list carry over.
        assertEquals("780 中巴 [车辆使用费]", offer.get("money") + " " + offer.get("car_model") + " " + offer.get("include"));

        // Row 4 is order 105, whose quote has lapsed: its button shows a dialog, and confirming
        // starts the form with flag 1 to quote again.
        row(list, 4).findViewById(R.id.ll_baojia).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        press("您的报价已失效，请重新报价~", "确定");
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("flag", 0));
        quote(intent, "550");
        waitForToast("报价已更新");
        // The requote leaves offer 202 with invalid 1 and money 550.
        assertEquals("1", server.store.find("offers", "id", "202").get("invalid"));
        assertEquals("550", server.store.find("offers", "id", "202").get("money"));
    }

    @Test
    public void priceDialogBreaksTheFixedPriceDown() {
        row(rows(6), 0).findViewById(R.id.ll_baojia).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Order 101's fixed price: unit 1800.0, invoice 108 (6% of 1800), deposit 540 plus balance
        // 1260 = 1800, total 1908 = 1800 + 108, and 648 due now = 540 + 108.
        assertEquals("￥648", text(dialog, R.id.tv_all));
        assertEquals("￥1800.0", text(dialog, R.id.tv_danjia));
        assertEquals("￥108", text(dialog, R.id.tv_fapiao));
        assertEquals("￥540", text(dialog, R.id.tv_dingjin));
        assertEquals("￥1260", text(dialog, R.id.tv_weikuan));
        assertEquals("￥1908", text(dialog, R.id.tv_money));
        assertEquals("（订单未支付）", text(dialog, R.id.tv_pay));
    }

    @Test
    public void finishAnOrderAndReadTheReviews() {
        TripActivity trip = launch(TripActivity.class);
        ListView going = tab(trip, 2);
        // Tab 2 has four rows; row 3 is order 110.
        waitFor(() -> going.getAdapter() != null && going.getCount() == 4);
        going.getAdapter().getView(3, null, going).findViewById(R.id.ll_wancheng).performClick();
        waitForToast("订单已完成");
        // The finished row leaves the list straight away, without a reload.
        assertEquals(3, going.getCount());
        assertEquals("9", stage("110"));

        ListView done = tab(trip, 3);
        // Tab 3 gained order 110, so it now holds 2 + 1 = 3.
        waitFor(() -> done.getAdapter() != null && done.getCount() == 3);
        done.getAdapter().getView(1, null, done).findViewById(R.id.ll_pinjia).performClick();
        LookPinlunActicity pinlun = launch(LookPinlunActicity.class, waitForStarted(trip, LookPinlunActicity.class));
        ListView reviews = pinlun.findViewById(R.id.listview);
        assertEquals(1, reviews.getCount());
        assertEquals("司机准时，车况很好。", text(reviews.getAdapter().getView(0, null, reviews), R.id.tv_content));

        // Gson reads this single-quoted JSON with unquoted keys leniently; only the fields used by
        // the header are set.
        DriverListEntity.DataBean driver = new Gson().fromJson("{id:'21',name:'张师傅',phone:'13600000000',driver_age:'8'}", DriverListEntity.DataBean.class);
        PinjiaListActivity pinjia = launch(PinjiaListActivity.class, new Intent().putExtra("driver", driver));
        ListView driverReviews = pinjia.findViewById(R.id.listview);
        waitFor(() -> driverReviews.getCount() == 1);
        // The header joins name, phone and 驾龄N年 with two spaces.
        assertEquals("张师傅  13600000000  驾龄8年", text(pinjia.getWindow().getDecorView(), R.id.tv_head));
        driver = new Gson().fromJson("{id:'9',name:'李师傅'}", DriverListEntity.DataBean.class);
        PinjiaListActivity none = launch(PinjiaListActivity.class, new Intent().putExtra("driver", driver));
        // Driver 9 has no reviews, so the no-data view shows.
        waitFor(() -> none.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rowButtonsFollowTheOrderStage() {
        TripActivity trip = launch(TripActivity.class);
        ListView all = tab(trip, 0);
        waitFor(() -> all.getAdapter() != null && all.getCount() == 12);
        // Orders 101 to 112: status | price | visible buttons (报价 接单 车辆 派车 完成 评价 合同).
        String[] expected = {"待确认|648|bj", "待确认|780|bj", "待报价|--.--|b", "等待确认报价|--.--|b", "等待确认报价|--.--|b",
                "确定报价|324|bj", "等待客户支付|180|bp", "等待车队派车|900|ph", "进行中|1260|cph", "进行中|720|cpwh", "已完成|1800|ceh", "已拒接|0|"};
        // Same order as the letters bjcpweh used in expected.
        int[] buttons = {R.id.ll_baojia, R.id.ll_jiedan, R.id.ll_cheliang, R.id.ll_paiche, R.id.ll_wancheng, R.id.ll_pinjia, R.id.ll_hetong};
        View[] rows = new View[12];
        for (int i = 0; i < 12; i++) {
            rows[i] = all.getAdapter().getView(i, null, all);
            StringBuilder shown = new StringBuilder(text(rows[i], R.id.tv_status) + "|" + text(rows[i], R.id.tv_money) + "|");
            for (int b = 0; b < buttons.length; b++) {
                // Appends a button's letter when it is visible, so each row becomes
                // status|price|letters.
                shown.append(rows[i].findViewById(buttons[b]).getVisibility() == View.VISIBLE ? "bjcpweh".charAt(b) : "");
            }
            assertEquals(expected[i], shown.toString());
        }
        // Order 109 relabels dispatch as reassign, and 110 relabels the contract button as view.
        assertEquals("改派车辆", text(rows[8], R.id.tv_paiche));
        assertEquals("查看合同", text(rows[9], R.id.tv_hetong));

        rows[6].findViewById(R.id.ll_paiche).performClick();
        // Each blocked button shows a dialog naming the missing step: dispatch before the deposit,
        // a contract before a car is sent, reassigning after signing.
        press("请等待客户支付订金~", "确定");
        rows[7].findViewById(R.id.ll_hetong).performClick();
        press("请车队派车~", "确定");
        rows[9].findViewById(R.id.ll_paiche).performClick();
        press("已经签署合同，改派车辆请联系客服", "确定");
        rows[7].findViewById(R.id.ll_paiche).performClick();
        // Order 108 is ready for dispatch, and its button starts the dispatch screen with its id.
        assertEquals("108", shadowOf(trip).getNextStartedActivity().getStringExtra("order_id"));
        rows[10].findViewById(R.id.ll_cheliang).performClick();
        assertEquals(CarListActivity.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());

        // Taking order 101 and, before the reply, opening the price dialog of 102: 101 is taken.
        rows[0].findViewById(R.id.ll_jiedan).performClick();
        // Opening 102's price dialog while 101's take is in flight must not redirect the reply:
        // 101 goes to stage 4 and 102 stays at 1.
        rows[1].findViewById(R.id.ll_baojia).performClick();
        waitForToast("接单成功");
        assertEquals("4", ((OrderListBean.DataBean) all.getAdapter().getItem(0)).getOrder_type());
        assertEquals("1", ((OrderListBean.DataBean) all.getAdapter().getItem(1)).getOrder_type());
        assertEquals("4", stage("101"));
    }

    @Test
    public void detailShowsEachStageAndForm() {
        OrderDetailActivity refused = detail("112");
        assertEquals("已拒接", refused.tv_status.getText().toString());
        // A refused order hides the whole bottom bar.
        assertEquals(View.GONE, refused.rl_bottom.getVisibility());
        OrderDetailActivity unpaid = detail("107");
        unpaid.tv_next.performClick();
        // Order 107 is waiting for payment, so its next button only shows a dialog.
        press("请耐心等待客户支付！", "确定");
        OrderDetailActivity dispatch = detail("108");
        assertEquals("安排车辆", dispatch.tv_next.getText().toString());
        dispatch.tv_next.performClick();
        assertEquals(PaicheActivity.class.getName(), shadowOf(dispatch).getNextStartedActivity().getComponent().getClassName());
        OrderDetailActivity done = detail("111");
        assertEquals("订单已完成", done.tv_status.getText().toString());
        // A finished order shows the contact phone unmasked, unlike 139****2222 on order 101.
        assertEquals("15912345678", done.tv_linkman_phone.getText().toString());
        OrderDetailActivity pickup = detail("105");
        // Order 105 is a pickup: the departure row is hidden and the flight number is shown.
        assertEquals(View.GONE, pickup.ll_cfdd.getVisibility());
        assertEquals("CA1502", pickup.tv_hbh.getText().toString());

        OrderDetailActivity voice = detail("104");
        String url = "https://coachapp.example/Uploads/voice104.wav";
        // Registers a 6000 ms clip for the URL so ShadowMediaPlayer can prepare it; the row shows
        // it as 6''.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(6000, 0));
        // The play service sits in AppCache as static state, so it is set here and cleared at the
        // end.
        AppCache.setPlayService(Robolectric.setupService(PlayService.class));
        View clip = voice.message_list.getAdapter().getView(0, null, voice.message_list);
        assertEquals("6''", text(clip, R.id.tv_second));
        clip.performClick();
        // Idling the main looper lets playback start and update the clip's icon, whose alpha then
        // reads 0.4.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.4f, clip.findViewById(R.id.iv_img).getAlpha(), 0.01);
        AppCache.setPlayService(null);
    }

    /** Starts a refresh of the list and waits for its spinner to stop with the network message. */
    private static void failsWithAMessage(SwipeToLoadLayout swipe, boolean more) {
        // Clears toasts so that an earlier message cannot satisfy the wait.
        ShadowToast.reset();
        if (more) {
            swipe.setLoadingMore(true);
        } else {
            swipe.setRefreshing(true);
        }
        // All three conditions must hold at once: both spinners stopped and the network-error
        // toast shown.
        waitFor(() -> !swipe.isRefreshing() && !swipe.isLoadingMore() && "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedListsStopTheirSpinnersWithAMessage() {
        // With the order list endpoint failing, every tab's refresh and load-more must stop with
        // the message, and so must 待确认.
        failing("Order/motorcade_order_list");
        TripActivity trip = launch(TripActivity.class);
        for (int page = 0; page < 4; page++) {
            // The ListView's parent is its SwipeToLoadLayout.
            SwipeToLoadLayout swipe = (SwipeToLoadLayout) tab(trip, page).getParent();
            failsWithAMessage(swipe, false);
            failsWithAMessage(swipe, true);
        }
        DaiquerenActivity daiqueren = launch(DaiquerenActivity.class);
        failsWithAMessage(daiqueren.swipeToLoadLayout, false);
    }

    /** Moves an order out of the tab's list on the server, pulls the list down and waits for it to go. */
    private static void pullLeaves(TripActivity trip, int page, String id, String field, String value) {
        ListView list = tab(trip, page);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
        // Waits for the first load to end so that the count below is a settled baseline.
        waitFor(() -> list.getAdapter() != null && !swipe.isRefreshing());
        int count = list.getCount();
        order(id).put(field, value);
        swipe.setRefreshing(true);
        // Exactly one row leaves, which shows the pull made a new request for the current user.
        waitFor(() -> list.getCount() == count - 1);
    }

    @Test
    public void tabsMadeBeforeTheLogInRefreshAfterIt() {
        SpUtils user = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        // The activity is built with no user. The id is then set, and pause/resume lets its tabs
        // pick it up before they refresh.
        user.putString("userid", "");
        ActivityController<TripActivity> first = Robolectric.buildActivity(TripActivity.class).setup();
        user.putString("userid", "1");
        first.pause().resume();
        // Moving 112 to user 2 takes it out of the all tab, and setting 101 to 9 takes it out of
        // tab 1.
        pullLeaves(first.get(), 0, "112", "user_id", "2");
        pullLeaves(first.get(), 1, "101", "order_type", "9");

        user.putString("userid", "");
        ActivityController<TripActivity> second = Robolectric.buildActivity(TripActivity.class).setup();
        // Tab 3 is created before the login here, so a page made early must also follow the new
        // user.
        tab(second.get(), 3);
        user.putString("userid", "1");
        second.pause().resume();
        // Tab 3 loses 111 at stage 8, and tab 2 loses 107 at stage 10.
        pullLeaves(second.get(), 3, "111", "order_type", "8");
        pullLeaves(second.get(), 2, "107", "order_type", "10");
    }

    @Test
    public void dispatchListsEmptyOutAndStopTheirSpinnersOnErrors() {
        AnPaicheliangActivity cars = launch(AnPaicheliangActivity.class);
        // Two seed cars; deleting them and refreshing must empty the list.
        waitFor(() -> cars.listView.getCount() == 2);
        server.store.delete("cars", "user_id", "1");
        cars.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !cars.swipeToLoadLayout.isRefreshing());
        assertEquals(0, cars.listView.getCount());
        failing("Car/car_list");
        // Reset so that the toast waited for comes from the failing refresh.
        ShadowToast.reset();
        cars.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !cars.swipeToLoadLayout.isRefreshing() && ShadowToast.getLatestToast() != null);

        AnPaiSiJiActivity drivers = launch(AnPaiSiJiActivity.class);
        waitFor(() -> drivers.listView.getCount() == 2);
        // Drivers follow the same path; their failing refresh only has to stop the spinner.
        server.store.delete("drivers", "user_id", "1");
        drivers.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !drivers.swipeToLoadLayout.isRefreshing());
        assertEquals(0, drivers.listView.getCount());
        failing("Driver/driver_list");
        drivers.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !drivers.swipeToLoadLayout.isRefreshing());
    }

    @Test
    public void detailButtonsDoNothingWithoutTheOrder() {
        OrderDetailActivity unknown = launch(OrderDetailActivity.class, new Intent().putExtra("order_id", "999"));
        // orderDetailBean is private and read by reflection; once it is set, the reply for order
        // 999 has been handled, and neither button may start anything.
        waitFor(() -> ReflectionHelpers.getField(unknown, "orderDetailBean") != null);
        unknown.tv_next.performClick();
        unknown.tv_linkman_phone.performClick();
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // With the detail request failing, the buttons are pressed with no order loaded: nothing
        // starts and 101 stays at stage 0.
        failing("Order/order_details");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("order_id", "101"));
        detail.tv_next.performClick();
        detail.tv_linkman_phone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("0", stage("101"));
    }

    @Test
    public void replyActsOnItsOrderAfterAnEarlierRowLeft() {
        // Putting 101 at stage 8 lets row 0 be finished.
        order("101").put("order_type", "8");
        CountDownLatch held = new CountDownLatch(1);
        Endpoint[] confirm = new Endpoint[1];
        // Holds each Order/order_confirm request for up to ten seconds until the latch opens, then
        // passes it to confirm[0], the value replace returned. The array lets the lambda read that
        // value, which is assigned after the lambda is built.
        confirm[0] = replace("Order/order_confirm", request -> {
            held.await(10, TimeUnit.SECONDS);
            return confirm[0].handle(request);
        });
        TripActivity trip = launch(TripActivity.class);
        ListView all = tab(trip, 0);
        waitFor(() -> all.getAdapter() != null && all.getCount() == 12);
        // Finishes 101, then takes 102 while the take's reply is held.
        all.getAdapter().getView(0, null, all).findViewById(R.id.ll_wancheng).performClick();
        all.getAdapter().getView(1, null, all).findViewById(R.id.ll_jiedan).performClick();
        waitForToast("订单已完成");
        // Finishing removes row 0 before the take's reply arrives, so 102 now sits at position 0.
        assertEquals(11, all.getCount());
        held.countDown();
        waitForToast("接单成功");
        OrderListBean.DataBean taken = (OrderListBean.DataBean) all.getAdapter().getItem(0);
        OrderListBean.DataBean next = (OrderListBean.DataBean) all.getAdapter().getItem(1);
        // The late reply marks 102 taken (stage 4) by identity rather than by its old position 1,
        // and 103 beside it stays at 0.
        assertEquals("102 4, 103 0", taken.getId() + " " + taken.getOrder_type() + ", " + next.getId() + " " + next.getOrder_type());
    }
}
