/*
 * Tests the home, fleet and my tabs of the main screen against the stub server, which the tests
 * seed and change through server.store and can make fail with failing or replace.
 * MainShellTest.launchMain starts the main activity for a user id. tab finds each tab fragment by
 * type among the attached fragments. tap clicks a view and reports which screen it started,
 * keeping the intent in last for extra checks. Loads finish asynchronously, so checks poll with
 * waitFor and then read the fragments' own fields, such as their adapters and image arrays.
 */
package com.norsavia.nrcar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.AddCarNextActivity;
import com.norsavia.nrcar.activity.DaiquerenActivity;
import com.norsavia.nrcar.activity.HetongListActivity;
import com.norsavia.nrcar.activity.HistoryFapiaoListActivity;
import com.norsavia.nrcar.activity.LoginActivity;
import com.norsavia.nrcar.activity.MainActivity;
import com.norsavia.nrcar.activity.MainShellTest;
import com.norsavia.nrcar.activity.MyMoneyActivity;
import com.norsavia.nrcar.activity.QiyeziliaoActivity;
import com.norsavia.nrcar.activity.RenzhengInfoActivity;
import com.norsavia.nrcar.activity.Settings;
import com.norsavia.nrcar.activity.ShiMingActivity;
import com.norsavia.nrcar.activity.TripActivity;
import com.norsavia.nrcar.activity.XianLuBaoCheActivity;
import com.norsavia.nrcar.activity.YijianFankuiActivity;
import com.norsavia.nrcar.entity.FleetEntity;
import com.norsavia.nrcar.ui.driverList.DriverListActivity;
import com.norsavia.nrcar.ui.emptyCarList.EmptyCarListActivity;
import com.norsavia.nrcar.ui.message_push.Message_PushActivity;
import com.norsavia.nrcar.ui.mydata.MyDataActivity;
import com.norsavia.nrcar.ui.nrbbusnews.NrbbusNews;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** The home, fleet and my tabs of the main screen. */
public class ShellTabsTest extends AppTest {

    /**
     * Returns the first attached fragment of the given type and fails the test with the type's
     * name when none is attached, so a missing tab is reported plainly rather than surfacing later
     * as a null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Holds the intent of the most recent tap, or null when that tap started nothing. It is
     * written by tap and read by tests that check extras, so it is only meaningful right after a
     * tap.
     */
    private static Intent last;

    /** Taps the view and returns the class of the screen it started (null: none). */
    private static String tap(Activity main, View view) {
        // Drains every intent already queued on the activity, so the one read after the click can
        // only come from this click.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        view.performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        last = shadowOf(main).getNextStartedActivity();
        return last == null ? null : last.getComponent().getClassName();
    }

    /**
     * Reads the text of the TextView with this id inside a row or child view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsBannerAndHeadlinesTwoAPageAndOpensTiles() {
        MainActivity main = MainShellTest.launchMain("1", false);
        HomeFragment home = tab(main, HomeFragment.class);
        // Banners and headlines load asynchronously; the wait needs two banner images and three
        // flipper pages. The flipper holds two headlines per page, and the last page here has one,
        // so its second line is empty.
        waitFor(() -> home.mylist.size() == 2 && home.filpper.getChildCount() == 3);
        assertEquals("https://bus-api.example/Uploads/banner/fleet1.png", home.mylist.get(0));
        assertEquals(View.VISIBLE, home.filpper.getVisibility());
        assertEquals(View.GONE, home.filpper_empty.getVisibility());
        assertEquals("平台上线电子合同签署", text(home.filpper.getChildAt(0), R.id.textview2));
        assertEquals("提现到账时间调整为1个工作日", text(home.filpper.getChildAt(2), R.id.textview1));
        assertEquals("", text(home.filpper.getChildAt(2), R.id.textview2));

        // Each tile field is paired with the screen it must start; because tap drains earlier
        // intents, each check sees only its own tile.
        Object[][] tiles = {{home.ll_nrtt, NrbbusNews.class}, {home.qingdan, DaiquerenActivity.class},
                {home.ll_order, TripActivity.class}, {home.ll_kfp, HistoryFapiaoListActivity.class},
                {home.ll_jizhang, MyMoneyActivity.class}, {home.ll_htgl, HetongListActivity.class},
                {home.iv_msg, Message_PushActivity.class}};
        for (Object[] tile : tiles) {
            assertEquals(((Class<?>) tile[1]).getName(), tap(main, (View) tile[0]));
        }
        // This tile starts nothing and only shows the upgrade toast.
        assertNull(tap(main, home.ll_fbzc));
        waitForToast("功能升级中。。。");
        // The news screen is judged by the page its web view loaded.
        NrbbusNews news = launch(NrbbusNews.class);
        assertEquals("http://bus-service.example/index.php/home/News/news_list", shadowOf((WebView) news.findViewById(R.id.zhinan)).getLastLoadedUrl());
    }

    @Test
    public void companyStateRoutesTheManagedTiles() {
        MainActivity main = MainShellTest.launchMain("1", false);
        HomeFragment home = tab(main, HomeFragment.class);
        FleetFragment fleet = tab(main, FleetFragment.class);
        MyFragment my = tab(main, MyFragment.class);
        // The profile must have loaded before the loop writes type and status to SpUtils itself.
        waitFor(() -> my.myData != null);
        View[] tiles = {home.ll_siji, home.ll_xlbc, home.ll_fbcj, fleet.iv_addcar};
        String[] certified = {DriverListActivity.class.getName(), XianLuBaoCheActivity.class.getName(),
                EmptyCarListActivity.class.getName(), AddCarNextActivity.class.getName()};
        // Each pair is type then status. Type 1 with status 1 opens each tile's own screen, type 1
        // with any other status opens the certification info screen, and any other type, empty
        // included, opens the company data screen.
        String[][] states = {{"1", "1"}, {"1", "0"}, {"0", "1"}, {"", ""}};
        SpUtils sp = SpUtils.getInstance(main);
        for (String[] state : states) {
            sp.putString("type", state[0]);
            sp.putString("status", state[1]);
            for (int i = 0; i < tiles.length; i++) {
                String expected = state[0].equals("1") ? (state[1].equals("1") ? certified[i] : RenzhengInfoActivity.class.getName())
                        : QiyeziliaoActivity.class.getName();
                assertEquals(expected, tap(main, tiles[i]));
                // A type-1 route never sets from, so it reads back the default -1. The company
                // data route sets it to 0.
                assertEquals(state[0].equals("1") ? -1 : 0, last.getIntExtra("from", -1));
            }
        }
    }

    /**
     * Inserts a car owned by user 1 into the stub store. A null image gives an empty img list and
     * any other value a one-element list. The licence is built from the id, so c1 yields the plate
     * checked later.
     */
    private static void car(String id, String seats, String img) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("id", id);
        car.put("user_id", "1");
        car.put("seat_num", seats);
        car.put("brand", "宇通");
        car.put("licence", "京A1000" + id);
        car.put("license_time", "2020-05-01");
        car.put("img", img == null ? new ArrayList<>() : Arrays.asList(img));
        server.store.insert("cars", car);
    }

    @Test
    public void fleetListsFiltersRefreshesEditsAndDeletesCars() throws Exception {
        // The same icon bytes serve as both car images, so both image fetches find a real file in
        // the store.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/default_logo.png"));
        server.store.putFile("/Uploads/car/a.png", png);
        server.store.putFile("/Uploads/car/b.png", png);
        // Clearing first makes the list exactly the three cars inserted here.
        server.store.rows("cars").clear();
        car("c1", "7", "Uploads/car/a.png");
        car("c2", "19", "Uploads/car/b.png");
        car("c3", "45", null);
        MainActivity main = MainShellTest.launchMain("1", false);
        FleetFragment fleet = tab(main, FleetFragment.class);
        waitFor(() -> fleet.commonAdapter != null && fleet.listView.getAdapter().getCount() == 3);
        View row = fleet.commonAdapter.getView(0, null, fleet.listView);
        // The title is derived from seats and brand, with passengers one fewer than seats: 7 seats
        // give 6 passengers, and 19 give 18 below.
        assertEquals("7座宇通(可座乘客6人)", text(row, R.id.tv_title));
        assertEquals("京A1000c1", text(row, R.id.tv_chepai));

        // Each filter click builds a new adapter, so the wait compares against the old one to know
        // the reload has finished, rather than trusting a stale count.
        Object all = fleet.commonAdapter;
        // Grid position 2 leaves only the 19-seat car, and position 0 brings all three back.
        fleet.gridview.getOnItemClickListener().onItemClick(fleet.gridview, null, 2, 2);
        waitFor(() -> fleet.commonAdapter != all && fleet.commonAdapter.getCount() == 1);
        assertEquals("19座宇通(可座乘客18人)", text(fleet.commonAdapter.getView(0, null, fleet.listView), R.id.tv_title));
        Object one = fleet.commonAdapter;
        fleet.gridview.getOnItemClickListener().onItemClick(fleet.gridview, null, 0, 0);
        waitFor(() -> fleet.commonAdapter != one && fleet.commonAdapter.getCount() == 3);
        Object three = fleet.commonAdapter;
        car("c4", "33", null);
        // Setting refreshing starts a reload that picks up the car inserted just before, and the
        // spinner must stop once the reload ends.
        fleet.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> fleet.commonAdapter != three && fleet.commonAdapter.getCount() == 4 && !fleet.swipeToLoadLayout.isRefreshing());

        // Row 1 is c2 in store order, and its edit button passes that car as the fleetEntity
        // extra.
        row = fleet.commonAdapter.getView(1, null, fleet.listView);
        row.findViewById(R.id.tv_update).performClick();
        Intent edit = waitForStarted(main, AddCarNextActivity.class);
        assertEquals("c2", ((FleetEntity.DataBean) edit.getSerializableExtra("fleetEntity")).getId());

        // drawables holds one image per row. After row 0 is deleted, the old second image must sit
        // at index 0, so images move with their rows rather than staying at fixed positions.
        Drawable second = fleet.drawables[1];
        assertNotNull(second);
        fleet.commonAdapter.getView(0, null, fleet.listView).findViewById(R.id.btnDelete).performClick();
        waitForToast("删除成功");
        assertNull(server.store.find("cars", "id", "c1"));
        assertEquals(3, fleet.commonAdapter.getCount());
        assertSame(second, fleet.drawables[0]);
    }

    @Test
    public void myTabShowsTheProfileAndOpensItsRows() throws Exception {
        // The logo is set before launch so it can be seen coming back through the loaded profile
        // data.
        server.store.find("users", "id", "1").put("logo", "https://coach-service.example/Uploads/logo1.png");
        MainActivity main = MainShellTest.launchMain("1", false);
        MyFragment my = tab(main, MyFragment.class);
        waitFor(() -> "北方客运车队".equals(my.username.getText().toString()));
        assertEquals("https://coach-service.example/Uploads/logo1.png", my.myData.getData().getLogo());
        // Loading the profile also stores its status in SpUtils.
        assertEquals("1", SpUtils.getInstance(main).getString("status", ""));
        Object[][] rows = {{my.ll_yue, MyMoneyActivity.class}, {my.ll_fapiao, HistoryFapiaoListActivity.class},
                {my.ll_hetong, HetongListActivity.class}, {my.ll_order, TripActivity.class},
                {my.ll_shiming, ShiMingActivity.class}, {my.ll_qiyezil, RenzhengInfoActivity.class},
                {my.ll_yijian, YijianFankuiActivity.class}, {my.ll_shezhi, Settings.class},
                {my.ziliao, MyDataActivity.class}};
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), tap(main, (View) row[0]));
        }
        // The coupon row starts nothing.
        assertNull(tap(main, my.ll_yhq));

        // The avatar opens the profile screen, which is then launched from that intent.
        my.touxiang.performClick();
        MyDataActivity data = launch(MyDataActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("北方客运车队", ((TextView) data.findViewById(R.id.tv_name)).getText().toString());
        data.findViewById(R.id.iv_logo).performClick();
        Intent pick = shadowOf(data).getNextStartedActivity();
        File photo = File.createTempFile("logo", ".png");
        Files.write(photo.toPath(), Files.readAllBytes(Paths.get("src/main/res/mipmap/ic_launcher.png")));
        // The picker result carries the chosen path in select_result. The profile screen then
        // uploads it, shows the success toast and updates the user's stored logo.
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        waitForToast("头像修改成功");
        String logo = Store.str(server.store.find("users", "id", "1").get("logo"));
        assertTrue(logo.startsWith("https://coach-service.example/Uploads/"));
        // Cutting the host prefix off the stored logo URL gives the path under which the stub
        // server keeps the uploaded file.
        assertNotNull(server.store.file(logo.substring("https://coach-service.example".length())));
    }

    @Test
    public void withoutLoginTheMyTabOpensLogin() {
        // With an empty user id, the main screen sends the user to login.
        MainActivity main = MainShellTest.launchMain("", false);
        waitForStarted(main, LoginActivity.class);
    }

    @Test
    public void companyRowWaitsForTheProfile() {
        // An unknown user id makes the profile request answer with the not-found toast, and the
        // company row then starts nothing. It also starts nothing when the company request fails.
        MainActivity unknown = MainShellTest.launchMain("99", false);
        waitForToast("用户不存在");
        assertNull(tap(unknown, tab(unknown, MyFragment.class).ll_qiyezil));

        failing("User/motorcade");
        MainActivity main = MainShellTest.launchMain("1", false);
        assertNull(tap(main, tab(main, MyFragment.class).ll_qiyezil));
    }

    @Test
    public void fleetShowsAnEmptyReplyStopsOnFailureAndKeepsFiveFilters() {
        MainActivity main = MainShellTest.launchMain("1", false);
        FleetFragment fleet = tab(main, FleetFragment.class);
        // The default store data gives two cars.
        waitFor(() -> fleet.commonAdapter != null && fleet.listView.getCount() == 2);
        // An empty reply must empty the list and stop the spinner.
        server.store.rows("cars").clear();
        fleet.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !fleet.swipeToLoadLayout.isRefreshing());
        assertEquals(0, fleet.listView.getCount());

        // A failing list request shows the network error toast and must still stop the spinner.
        failing("Car/car_list");
        fleet.swipeToLoadLayout.setRefreshing(true);
        waitForToast("网络错误，请稍后重试");
        assertFalse(fleet.swipeToLoadLayout.isRefreshing());

        // The view is made again for the same fragment, as on a return from the back stack.
        main.getSupportFragmentManager().beginTransaction().detach(fleet).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fleet).commitNow();
        // After the view is rebuilt, the filter grid still offers exactly five entries.
        assertEquals(5, fleet.gridview.getAdapter().getCount());
    }
}
