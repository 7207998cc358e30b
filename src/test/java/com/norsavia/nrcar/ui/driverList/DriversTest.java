/*
 * Tests the driver list, the add-driver screen and car pairing against the stub server's drivers
 * table and stored files. Before each test, user 1 is logged in and two generated JPEG avatars are
 * stored. drivers launches the list and waits for a given row count. The photo steps pass through
 * the picker result and then the crop result, whose output the test writes into the screen's
 * cropImage file. reloadWhileAvatarsLoad is public and takes the swipe layout, list and adapter
 * supplier as arguments, holding avatar downloads in a paused executor so a reload runs while they
 * are pending.
 */
package com.norsavia.nrcar.ui.driverList;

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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.LoginActivity;
import com.norsavia.nrcar.activity.PeicheListActivity;
import com.norsavia.nrcar.activity.XinJiaActivity;
import com.norsavia.nrcar.entity.FleetEntity;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import stubserver.Endpoint;
import stubserver.Reply;

/** The fleet's drivers: list with photos, add, delete, pair with a car. */
public class DriversTest extends AppTest {

    /**
     * Encodes a black 40 by 40 RGB image as JPEG bytes, so every stored or picked photo is a real
     * decodable image.
     */
    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    @Before
    public void logIn() throws Exception {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
        // Avatar files are stored under these paths, and the third driver added in
        // reloadWhileAvatarsLoad reuses 22.jpg.
        server.store.putFile("/Uploads/driver/21.jpg", jpeg());
        server.store.putFile("/Uploads/driver/22.jpg", jpeg());
    }

    /**
     * Builds a new row view for the position through the adapter, not one taken from the screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static DriverListActivity drivers(int count) {
        DriverListActivity drivers = launch(DriverListActivity.class);
        // Waits until the adapter exists and holds exactly count rows, so the method returns only
        // after a reply of that size has been shown.
        waitFor(() -> drivers.commonAdapter != null && drivers.commonAdapter.getCount() == count);
        return drivers;
    }

    @Test
    public void addDriverWithPhotoThenListed() throws Exception {
        DriverListActivity drivers = drivers(2);
        assertEquals("张师傅", ((TextView) row(drivers.swipeTarget, 0).findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(drivers.drawables[0]);
        click(drivers, R.id.iv_rightadd);
        XinJiaActivity xinjia = launch(XinJiaActivity.class, waitForStarted(drivers, XinJiaActivity.class));
        click(xinjia, R.id.ll_zztj);
        AddDriverActivity add = launch(AddDriverActivity.class, waitForStarted(xinjia, AddDriverActivity.class));
        // Each confirm shows the toast for the next missing field, so name and phone are filled
        // before the next check.
        click(add, R.id.btn_confirm);
        waitForToast("请填写姓名！");
        type(add, R.id.et_driver_name, "赵师傅");
        type(add, R.id.et_driver_phone, "13500000003");
        click(add, R.id.btn_confirm);
        waitForToast("请填写微信号！");
        type(add, R.id.et_driving_weixin, "zhao3");
        type(add, R.id.et_driving_age, "5");
        // Clicking tv_da picks the car type that is checked on the saved row below.
        click(add, R.id.tv_da);

        click(add, R.id.iv_img);
        File picked = File.createTempFile("driver", ".jpg");
        Files.write(picked.toPath(), jpeg());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        shadowOf(add).receiveResult(waitForStarted(add, PhotoPickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        // The picked path starts a crop request. The test writes the crop output into cropImage
        // itself before returning the result, after which the placeholder image view is hidden.
        Intent crop = shadowOf(add).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Files.write(add.cropImage.toPath(), jpeg());
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, add.iv_img.getVisibility());

        // With userid emptied, confirming sends the user to login instead of submitting, and
        // restoring it lets the same form go through.
        SpUtils.getInstance(add).putString("userid", "");
        click(add, R.id.btn_confirm);
        waitForStarted(add, LoginActivity.class);
        SpUtils.getInstance(add).putString("userid", "1");
        click(add, R.id.btn_confirm);
        waitForToast("添加成功！");
        assertTrue(add.isFinishing());

        // The saved row keeps the chosen car type and age, and its photo path with a leading slash
        // names a file the stub stored.
        Map<String, Object> driver = server.store.find("drivers", "phone", "13500000003");
        assertEquals("大型车", driver.get("car_type"));
        assertEquals("5", driver.get("driver_age"));
        assertNotNull(server.store.file("/" + driver.get("photo")));
        // Relaunching the list now waits for three rows.
        drivers(3);
    }

    @Test
    public void deleteBySwipeKeepsEachRowsPhoto() {
        DriverListActivity drivers = drivers(2);
        // The delete must move the remaining images with their rows, so the old second image is
        // now first.
        Drawable second = drivers.drawables[1];
        row(drivers.swipeTarget, 0).findViewById(R.id.btnDelete).performClick();
        waitForToast("删除成功");
        assertEquals("李师傅", ((TextView) row(drivers.swipeTarget, 0).findViewById(R.id.tv_name)).getText().toString());
        assertSame(second, drivers.drawables[0]);
        assertNull(server.store.find("drivers", "id", "21"));
    }

    @Test
    public void pairDriverWithOneCar() {
        DriverListActivity drivers = drivers(2);
        // Pairing opens for row 1's driver, whose name shows on the pairing screen.
        row(drivers.swipeTarget, 1).findViewById(R.id.tv_peiche).performClick();
        PeicheListActivity peiche = launch(PeicheListActivity.class, waitForStarted(drivers, PeicheListActivity.class));
        assertEquals("李师傅", ((TextView) peiche.findViewById(R.id.tv_name)).getText().toString());
        ListView cars = peiche.findViewById(R.id.swipe_target);
        waitFor(() -> cars.getAdapter().getCount() == 2);
        // Clicking car 1 then car 0 leaves only car 0 selected and labelled with the select
        // string, and clicking car 0 again clears it.
        row(cars, 1).findViewById(R.id.ll_img).performClick();
        row(cars, 0).findViewById(R.id.ll_img).performClick();
        assertTrue(((FleetEntity.DataBean) cars.getAdapter().getItem(0)).isSelect());
        assertFalse(((FleetEntity.DataBean) cars.getAdapter().getItem(1)).isSelect());
        assertEquals(peiche.getString(R.string.select),
                ((TextView) row(cars, 0).findViewById(R.id.iv_check)).getText().toString());
        row(cars, 0).findViewById(R.id.ll_img).performClick();
        assertFalse(((FleetEntity.DataBean) cars.getAdapter().getItem(0)).isSelect());
        // Confirming with no car selected still finishes the screen.
        click(peiche, R.id.guanlian);
        assertTrue(peiche.isFinishing());
    }

    /**
     * Repeats the photo steps of the add test without its checks.
     */
    private static void pickPhoto(AddDriverActivity add) throws Exception {
        click(add, R.id.iv_img);
        File picked = File.createTempFile("driver", ".jpg");
        Files.write(picked.toPath(), jpeg());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        shadowOf(add).receiveResult(waitForStarted(add, PhotoPickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        Intent crop = shadowOf(add).getNextStartedActivity();
        Files.write(add.cropImage.toPath(), jpeg());
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void failedSubmitClosesTheDialogAndSaysWhy() throws Exception {
        AddDriverActivity add = launch(AddDriverActivity.class);
        type(add, R.id.et_driver_name, "赵师傅");
        type(add, R.id.et_driver_phone, "13500000003");
        type(add, R.id.et_driving_weixin, "zhao3");
        type(add, R.id.et_driving_age, "5");
        pickPhoto(add);

        // A failing upload must close the progress dialog and show the upload failure toast.
        failing("Pic/driver_pic");
        click(add, R.id.btn_confirm);
        waitForToast("图片上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A 400 reply's message is shown as the toast and no driver is saved. replace returns the
        // endpoint it displaced, which is put back below.
        Endpoint upload = replace("Pic/driver_pic", r -> Reply.code(400, "图片格式错误"));
        click(add, R.id.btn_confirm);
        waitForToast("图片格式错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.store.find("drivers", "phone", "13500000003"));

        replace("Pic/driver_pic", upload);
        // With the upload restored, this phone number is refused as already added, and the dialog
        // closes while the screen stays open.
        type(add, R.id.et_driver_phone, "13700000021");
        click(add, R.id.btn_confirm);
        waitForToast("该司机已添加");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndAnEmptyReplyEmptiesTheList() {
        DriverListActivity drivers = drivers(2);
        // An empty reply empties the list, and a failed refresh only has to stop the spinner.
        server.store.rows("drivers").clear();
        drivers.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !drivers.swipeToLoadLayout.isRefreshing());
        assertEquals(0, drivers.swipeTarget.getCount());

        failing("Driver/driver_list");
        drivers.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !drivers.swipeToLoadLayout.isRefreshing());
    }

    /**
     * A driver list holds its avatar downloads, gets a third driver, and is reloaded twice, so the
     * second reply meets a running chain; the rows shown are the new ones.
     */
    public static void reloadWhileAvatarsLoad(SwipeToLoadLayout swipe, ListView list, Supplier<Object> adapter) {
        // The paused executor holds every AsyncTask until runAll, so the first reload's avatar
        // downloads are still pending when the second reload's reply arrives.
        PausedExecutorService downloads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("user_id", "1");
        driver.put("name", "王师傅");
        driver.put("phone", "13700000023");
        driver.put("photo", "Uploads/driver/22.jpg");
        // A third driver that reuses a stored avatar makes both reloads return three rows.
        server.store.insert("drivers", driver);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, list.getCount());

        Object shown = adapter.get();
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        // runAll() >= 0 is always true. It sits in the condition so each poll runs the held
        // downloads before comparing adapters, and the wait ends once a new adapter replaces the
        // one shown after the first reload.
        waitFor(() -> downloads.runAll() >= 0 && adapter.get() != shown);
        assertEquals(3, list.getCount());
    }

    @Test
    public void reloadWhileAvatarsLoadShowsTheNewRowsAndOneChainFillsThem() {
        DriverListActivity drivers = drivers(2);
        reloadWhileAvatarsLoad(drivers.swipeToLoadLayout, drivers.swipeTarget, () -> drivers.commonAdapter);
        // After the race, every avatar slot of the current drawables array must be filled.
        for (Drawable avatar : drivers.drawables) {
            assertNotNull(avatar);
        }
    }
}
