/*
 * Exercises the fleet screens: adding and editing a car in two steps, the seat picker, photo
 * grids, dispatching cars and drivers to an order, driver deletion, reloads and failing uploads.
 * Helpers stand in for the pickers: photos writes real JPEG files, answer and seats deliver an
 * activity's result back to the screen that opened it, and fleet waits until the car list has
 * loaded. The store is seeded with cars 11 and 12, drivers 21 and 22, and orders 108 and 109, and
 * each test runs as user id 1.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.google.gson.Gson;
import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.adapter.CarlistAdapter;
import com.norsavia.nrcar.adapter.FleetAdapter2;
import com.norsavia.nrcar.entity.CarDriverBean;
import com.norsavia.nrcar.entity.DriverListEntity;
import com.norsavia.nrcar.entity.FleetEntity;
import com.norsavia.nrcar.ui.driverList.DriversTest;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.DefineDialog1;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Endpoint;
import stubserver.Reply;
import stubserver.Store;

/** Cars of the fleet, temporary cars and dispatching cars and drivers to an order. */
public class CarsTest extends AppTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so the photo files never
     * outlive a test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every test acts as user 1, so the screens ask the store for that user's cars and drivers.
     */
    @Before
    public void logIn() {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
    }

    /**
     * The index plus nanoTime keeps names unique across calls in one test; newFile throws if a
     * name already exists. Each file is a real 64 by 48 JPEG, so code that reads images gets a
     * valid one.
     */
    private ArrayList<String> photos(int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = tmp.newFile(i + "-" + System.nanoTime() + ".jpg");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Answers the screen that the activity started last with the given result. */
    static void answer(Activity from, Class<?> to, Intent result) {
        // Takes the intent the activity started for the target, delivers RESULT_OK with the given
        // extras, then idles the main looper so work posted by onActivityResult has run before the
        // caller checks anything.
        shadowOf(from).receiveResult(waitForStarted(from, to), Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh row with no recycled view, so clicks reach the listeners that getView sets,
     * with no need for the list to have laid out.
     */
    static View row(android.widget.AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Picks seat types on the SelectCarActivity1 that the activity opened; returns its result. */
    static Intent seats(Activity from, int... rows) {
        // Taps the plus button once for each row index given; with no indexes, confirm is tapped
        // with nothing chosen. The returned intent is whatever the picker set as its result.
        SelectCarActivity1 select = launch(SelectCarActivity1.class, waitForStarted(from, SelectCarActivity1.class));
        for (int r : rows) {
            row(select.rlv_shopcart, r).findViewById(R.id.iv_jia).performClick();
        }
        click(select, R.id.confirm);
        return shadowOf(select).getResultIntent();
    }

    /**
     * Order matters: each answer takes the latest picker started, first for the body photos, then
     * for the one licence photo.
     */
    private void pickPhotos(AddCarConfirmActivity confirm, int body) throws Exception {
        click(confirm, R.id.ll_cl);
        answer(confirm, PhotoPickerActivity.class, new Intent().putStringArrayListExtra("select_result", photos(body)));
        click(confirm, R.id.ll_yyz);
        answer(confirm, PhotoPickerActivity.class, new Intent().putStringArrayListExtra("select_result", photos(1)));
    }

    /**
     * Returns only after the list holds exactly count rows, so callers can read its items at once.
     */
    private static AnPaicheliangActivity fleet(int count) {
        AnPaicheliangActivity cars = launch(AnPaicheliangActivity.class);
        waitFor(() -> cars.listView.getAdapter().getCount() == count);
        return cars;
    }

    @Test
    public void addCarInTwoStepsThenItIsListedWithItsPhoto() throws Exception {
        AnPaicheliangActivity cars = fleet(2);
        click(cars, R.id.iv_addcar);
        AddCarNextActivity next = launch(AddCarNextActivity.class, waitForStarted(cars, AddCarNextActivity.class));
        type(next, R.id.et_chepai, "京C11111");
        click(next, R.id.tv_seat);
        // Row 1 of the seat picker is the 19-seat type, as the label and the stored seat_num show.
        shadowOf(next).receiveResult(new Intent(next, SelectCarActivity1.class), Activity.RESULT_OK, seats(next, 1));
        assertEquals("19座", next.tv_seat.getText().toString());
        type(next, R.id.et_pinpai, "宇通");
        click(next, R.id.et_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2022, 0, 15) is the 15th of January, shown as
        // 2022-01-15.
        date.updateDate(2022, 0, 15);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2022-01-15", next.et_time.getText().toString());
        type(next, R.id.et_tese, "空调");
        type(next, R.id.et_bxgs, "平安保险");
        type(next, R.id.et_bdh, "PA001");
        click(next, R.id.btn_next);

        AddCarConfirmActivity confirm = launch(AddCarConfirmActivity.class, waitForStarted(next, AddCarConfirmActivity.class));
        // Four body photos is the smallest number the submit check accepts.
        pickPhotos(confirm, 4);
        click(confirm, R.id.btn_next);
        waitForToast("发布成功");
        assertTrue(confirm.isFinishing());

        Map<String, Object> car = server.store.find("cars", "licence", "京C11111");
        assertEquals("19", car.get("seat_num"));
        assertEquals("2022-01-15", car.get("license_time"));
        // The new car is the third row, index 2. Its four photos are stored paths, and the store
        // keeps the files under the same path with a leading slash.
        FleetEntity.DataBean listed = (FleetEntity.DataBean) fleet(3).listView.getAdapter().getItem(2);
        assertEquals(4, listed.getImg().size());
        assertNotNull(server.store.file("/" + listed.getImg().get(0)));
    }

    @Test
    public void editCarIsSavedAndListed() throws Exception {
        FleetEntity.DataBean first = (FleetEntity.DataBean) fleet(2).listView.getAdapter().getItem(0);
        AddCarNextActivity next = launch(AddCarNextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCarNextActivity.class).putExtra("fleetEntity", first));
        assertEquals("京A12345", next.et_chepai.getText().toString());
        assertEquals("19座", next.tv_seat.getText().toString());
        type(next, R.id.et_pinpai, "金龙XMQ");
        click(next, R.id.btn_next);
        Intent toConfirm = waitForStarted(next, AddCarConfirmActivity.class);
        // The car's id, 11, travels to the confirm step, so the submit updates that car instead of
        // adding one.
        assertEquals("11", toConfirm.getStringExtra("id"));
        AddCarConfirmActivity confirm = launch(AddCarConfirmActivity.class, toConfirm);
        pickPhotos(confirm, 5);
        click(confirm, R.id.btn_next);
        waitForToast("发布成功");

        // Still two rows: the edit replaced the car and added none.
        assertEquals(2, server.store.rows("cars").size());
        View shown = row(fleet(2).listView, 0);
        // The title joins seats, brand and passenger count; 19 seats give 18 passengers, one fewer
        // than the seats.
        assertEquals("19座金龙XMQ(可座乘客18人)", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void addCarRefusesMissingFieldsAndTooFewPhotos() throws Exception {
        AddCarNextActivity next = launch(AddCarNextActivity.class);
        click(next, R.id.btn_next);
        waitForToast("请填写您的车牌号");
        type(next, R.id.et_chepai, "京C22222");
        click(next, R.id.tv_seat);
        SelectCarActivity1 select = launch(SelectCarActivity1.class, waitForStarted(next, SelectCarActivity1.class));
        row(select.rlv_shopcart, 0).findViewById(R.id.iv_jia).performClick();
        // Choosing two seat types (rows 0 and 2) is refused, and the picker stays open.
        row(select.rlv_shopcart, 2).findViewById(R.id.iv_jia).performClick();
        click(select, R.id.confirm);
        waitForToast("只能选择一种座位类型，请重新选择！");
        assertFalse(select.isFinishing());
        // A picker confirmed with no seat type leaves the seat unchosen.
        click(next, R.id.tv_seat);
        shadowOf(next).receiveResult(new Intent(next, SelectCarActivity1.class), Activity.RESULT_OK, seats(next));
        click(next, R.id.btn_next);
        waitForToast("请选择座位数");

        // Launched without extras, the screen holds a new, empty car.
        AddCarConfirmActivity confirm = launch(AddCarConfirmActivity.class);
        pickPhotos(confirm, 4);
        // Deleting a body photo in the preview shrinks the body grid, not the licence grid.
        row(confirm.gridview, 0).performClick();
        Intent preview = waitForStarted(confirm, PhotoPreviewActivity.class);
        ArrayList<String> left = preview.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS);
        left.remove(0);
        shadowOf(confirm).receiveResult(preview, Activity.RESULT_OK, new Intent().putStringArrayListExtra("preview_result", left));
        // Each grid shows one cell more than its photos: 3 body photos left give 4, and the one
        // licence photo gives 2.
        assertEquals(4, confirm.gridview.getAdapter().getCount());
        assertEquals(2, confirm.gridview1.getAdapter().getCount());
        click(confirm, R.id.btn_next);
        waitForToast("请选择至少4张车身图和1张营运证！");
        // The refused submit created no car row.
        assertEquals(0, server.store.where("cars", "licence", "京C22222").size());
    }

    @Test
    public void dispatchFleetAndTemporaryCarsWithDrivers() throws Exception {
        // Order 108 is the one to dispatch; an empty dispatch is refused first.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PaicheActivity.class).putExtra("order_id", "108");
        PaicheActivity paiche = launch(PaicheActivity.class, open);
        click(paiche, R.id.tv_next);
        waitForToast("请安排车辆！");

        click(paiche, R.id.iv_addcar);
        // ll_shang opens the fleet picker, and ll_xia further down opens the form for a temporary
        // car.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_shang).performClick();
        AnPaicheliangActivity pick = launch(AnPaicheliangActivity.class, waitForStarted(paiche, AnPaicheliangActivity.class));
        waitFor(() -> pick.listView.getAdapter().getCount() == 2);
        click(pick, R.id.tv_next);
        waitForToast("请选择车辆！");
        // Selects the second fleet car, id 12, as the store later shows.
        row(pick.listView, 1).findViewById(R.id.ll_img).performClick();
        click(pick, R.id.tv_next);
        shadowOf(paiche).receiveResult(new Intent(paiche, AnPaicheliangActivity.class), Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        click(paiche, R.id.iv_addcar);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_xia).performClick();
        AddCarTempActivity temp = launch(AddCarTempActivity.class, waitForStarted(paiche, AddCarTempActivity.class));
        type(temp, R.id.et_chepai, "津A99999");
        click(temp, R.id.tv_seat);
        // Seat row 0 is stored as seat_num 07 for the temporary car.
        shadowOf(temp).receiveResult(new Intent(temp, SelectCarActivity1.class), Activity.RESULT_OK, seats(temp, 0));
        type(temp, R.id.et_pinpai, "别克GL8");
        click(temp, R.id.btn_next);
        // A temporary car needs a driver's name before it is accepted.
        waitForToast("请填写司机姓名");
        type(temp, R.id.et_driver_name, "王师傅");
        type(temp, R.id.et_driver_phone, "13600000001");
        click(temp, R.id.btn_next);
        shadowOf(paiche).receiveResult(new Intent(paiche, AddCarTempActivity.class), Activity.RESULT_OK, shadowOf(temp).getResultIntent());
        // The dispatch list now holds the fleet car and the temporary car.
        assertEquals(2, paiche.listView.getAdapter().getCount());

        click(paiche, R.id.tv_next);
        // Every car needs a driver. The temporary car brought its own, so only row 0, the fleet
        // car, is given one.
        waitForToast("请配完所有司机！");
        row(paiche.listView, 0).findViewById(R.id.ll_peisiji).performClick();
        AnPaiSiJiActivity siji = launch(AnPaiSiJiActivity.class, waitForStarted(paiche, AnPaiSiJiActivity.class));
        waitFor(() -> siji.listView.getAdapter().getCount() == 2);
        // Driver row 0 is driver 21.
        row(siji.listView, 0).findViewById(R.id.ll_all).performClick();
        click(siji, R.id.tv_next);
        shadowOf(paiche).receiveResult(new Intent(paiche, AnPaiSiJiActivity.class), Activity.RESULT_OK, shadowOf(siji).getResultIntent());
        click(paiche, R.id.tv_next);
        // The dispatch succeeded once the DefineDialog1 dialog appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DefineDialog1);

        // Dispatch sets order 108 to type 6 and stores the cars in list order: fleet car 12 with
        // driver 21, then the temporary car.
        assertEquals("6", server.store.find("orders", "id", "108").get("order_type"));
        List<Map<String, Object>> sent = server.store.where("order_cars", "order_id", "108");
        assertEquals("12", sent.get(0).get("id"));
        assertEquals("21", sent.get(0).get("driver_id"));
        assertEquals("07", sent.get(1).get("seat_num"));
        CarListActivity shown = launch(CarListActivity.class, new Intent(paiche, CarListActivity.class).putExtra("order_id", "108"));
        waitFor(() -> shown.listView.getAdapter().getCount() == 2);

        // A finished order cannot be dispatched again.
        server.store.find("orders", "id", "108").put("order_type", "9");
        click(paiche, R.id.tv_next);
        waitForToast("该订单当前不能派车");
    }

    @Test
    public void orderCarsAndOneCarsDetails() {
        CarListActivity list = launch(CarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class).putExtra("order_id", "109"));
        waitFor(() -> list.listView.getAdapter().getCount() == 1);
        // Simulates a tap on row 0 with the freshly built view; the CarInfoActivity it starts must
        // show that car's driver, plate, seats, features and fleet.
        list.listView.performItemClick(row(list.listView, 0), 0, 0);
        CarInfoActivity info = launch(CarInfoActivity.class, waitForStarted(list, CarInfoActivity.class));
        assertEquals("张师傅", info.tv_name.getText().toString());
        assertEquals("京A12345", info.tv_chepai.getText().toString());
        assertEquals("19座金龙", info.tv_cheliang.getText().toString());
        assertEquals("本车特点：空调、座椅宽敞", info.tv_serve.getText().toString());
        assertEquals("北方客运车队", info.tv_team.getText().toString());
        // The first child of viewpager1 is itself a ViewPager, whose adapter must hold two pages.
        assertEquals(2, ((ViewPager) info.viewpager1.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void driverSelectListsAndDeletes() {
        DriverSelectActivity select = launch(DriverSelectActivity.class);
        // commonAdapter stays null until the first load has finished, so both conditions are
        // needed.
        waitFor(() -> select.commonAdapter != null && select.commonAdapter.getCount() == 2);
        // Deleting row 1 removes driver 22 from the list and the store, leaving driver 21.
        row(select.swipeTarget, 1).findViewById(R.id.btnDelete).performClick();
        waitForToast("删除成功");
        assertEquals(1, select.commonAdapter.getCount());
        assertEquals(null, server.store.find("drivers", "id", "22"));
        assertEquals("21", Store.str(server.store.rows("drivers").get(0).get("id")));
    }

    @Test
    public void driverSelectReloadWhileAvatarsLoadShowsTheNewRowsAndOneChainFillsThem() {
        DriverSelectActivity select = launch(DriverSelectActivity.class);
        waitFor(() -> select.commonAdapter != null && select.commonAdapter.getCount() == 2);
        // The supplier reads the field on every call, so the shared check sees an adapter that a
        // reload puts in place.
        DriversTest.reloadWhileAvatarsLoad(select.swipeToLoadLayout, select.swipeTarget, () -> select.commonAdapter);
    }

    /**
     * A failed submit must show the toast and close the progress dialog, never leave it hanging.
     */
    private static void submitFails(AddCarConfirmActivity confirm, String toast) {
        click(confirm, R.id.btn_next);
        waitForToast(toast);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addCarUploadOrSubmitFailureClosesTheDialogWithAMessage() throws Exception {
        AddCarConfirmActivity confirm = launch(AddCarConfirmActivity.class);
        pickPhotos(confirm, 4);
        failing("Pic/car_pic");
        submitFails(confirm, "图片上传失败");
        // calls counts every upload in this test. own holds the endpoint that replace returns, so
        // the lambda can fall through to it.
        int[] calls = {0};
        Endpoint[] own = new Endpoint[1];
        own[0] = replace("Pic/car_pic", r -> {
            switch (++calls[0]) {
                case 1: return Reply.code(400, "图片格式错误");
                case 6: return Reply.code(400, "营运证格式错误");
                case 11: throw new IllegalStateException("down");
                default: return own[0].handle(r);
            }
        });
        // The first body photo is refused; then the licence photo is refused, then fails.
        submitFails(confirm, "图片格式错误");
        submitFails(confirm, "营运证格式错误");
        submitFails(confirm, "图片上传失败");
        // No extras: the server refuses the car, then the network fails.
        submitFails(confirm, "信息不完整");
        failing("Car/car_add");
        submitFails(confirm, "网络错误，请稍后重试");
    }

    /** An emptied list is shown empty; a failing reload stops the spinners. */
    private static void reloads(ListView list, SwipeToLoadLayout swipe, Runnable empty, String action, int rows) {
        waitFor(() -> list.getCount() == rows);
        empty.run();
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(0, list.getCount());
        failing(action);
        ShadowToast.reset();
        swipe.setRefreshing(true);
        swipe.setLoadingMore(true);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !swipe.isRefreshing() && !swipe.isLoadingMore());
    }

    @Test
    public void orderCarsEmptiedOrFailingOnReload() {
        CarListActivity list = launch(CarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarListActivity.class).putExtra("order_id", "109"));
        // Order 109 starts with one car; deleting its order_cars rows empties the list.
        reloads(list.listView, list.swipeToLoadLayout, () -> server.store.delete("order_cars", "order_id", "109"), "Order/look_car", 1);
    }

    @Test
    public void pairingCarsEmptiedOrFailingOnReload() {
        // The driver extra holds only a name and a photo path.
        DriverListEntity.DataBean driver = new Gson().fromJson("{\"name\":\"张师傅\",\"photo\":\"Uploads/driver/21.jpg\"}", DriverListEntity.DataBean.class);
        PeicheListActivity peiche = launch(PeicheListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeicheListActivity.class).putExtra("driver", driver));
        // Clearing the cars table empties the list of two; the failing Car/car_list then shows the
        // network error toast.
        reloads(peiche.swipeTarget, peiche.swipeToLoadLayout, () -> server.store.rows("cars").clear(), "Car/car_list", 2);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recycledCarRowsDropTheLastRowsPhotos() {
        // Two rows: the first has a car photo and a driver photo, the second neither.
        List<CarDriverBean.DataBean> cars = new ArrayList<>();
        for (String photo : new String[]{"Uploads/car/11-1.jpg", null}) {
            CarDriverBean.DataBean car = new CarDriverBean.DataBean();
            car.setSeat_num("19");
            car.setDriver_name("张师傅");
            car.setImg(photo == null ? null : Arrays.asList(photo));
            car.setDriver_photo(photo == null ? null : "Uploads/driver/21.jpg");
            cars.add(car);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Both adapters get the same two rows and must behave alike.
        for (BaseAdapter adapter : new BaseAdapter[]{new CarlistAdapter(context, cars, null), new FleetAdapter2(context, cars, null)}) {
            View row = adapter.getView(0, null, null);
            ImageView car = row.findViewById(R.id.iv_img);
            ImageView driver = row.findViewById(R.id.iv_img1);
            // The first row's images must have loaded before the view is reused.
            waitFor(() -> car.getDrawable() != null && driver.getDrawable() != null);
            // Reusing row 0's view for row 1, which has no photos, must clear both images, so no
            // old photo stays on the wrong row.
            adapter.getView(1, row, null);
            assertEquals(null, car.getDrawable());
            assertEquals(null, driver.getDrawable());
        }
    }
}
