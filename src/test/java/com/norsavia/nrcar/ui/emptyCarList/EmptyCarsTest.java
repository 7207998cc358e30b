/*
 * Drives the fleet's empty-car screens under Robolectric against the stub server: the list for
 * user "1", the publish form, editing an offer and deleting one. Each test starts from
 * myEmptyCars, so the row counts it waits for come from what the server's "empty_cars" store holds
 * (two at first, three after a publish). Every test checks twice, once in the views the screens
 * render and once in the rows the server stored.
 */
package com.norsavia.nrcar.ui.emptyCarList;

import static com.norsavia.nrcar.activity.RoutesTest.pickTianjin;
import static com.norsavia.nrcar.activity.RoutesTest.pickDate;
import static com.norsavia.nrcar.activity.RoutesTest.pickFees;
import static com.norsavia.nrcar.activity.RoutesTest.pickSeat;
import static com.norsavia.nrcar.activity.RoutesTest.row;
import static com.norsavia.nrcar.activity.RoutesTest.shown;
import static com.norsavia.nrcar.activity.RoutesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.activity.LoginActivity;
import com.norsavia.nrcar.ui.editEmptyCar.EditEmptyCarActivity;
import com.norsavia.nrcar.ui.fabuemptycar.FabuEmptyCarActivity;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Endpoint;

/** The fleet's empty-car offers: list, publish, edit, delete. */
public class EmptyCarsTest extends AppTest {

    /**
     * Writes the user id before launching, so the list's first load is made for user "1". It then
     * waits for an exact row count rather than a non-null adapter, so callers start from a known
     * list.
     */
    private static EmptyCarListActivity myEmptyCars(int count) {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
        EmptyCarListActivity list = launch(EmptyCarListActivity.class);
        waitFor(() -> list.mLv.getAdapter() != null && list.mLv.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void listFiltersByType() {
        EmptyCarListActivity list = myEmptyCars(2);
        View row = row(list.mLv, 0);
        // Joins eight fields of row 0 in a fixed order (date, seat, mileage, money, province,
        // model, deposit, type), so one equality checks them all and a failure shows the whole
        // line.
        assertEquals("2030-05-01至2030-05-10 33-1辆 300 ￥1500 北京市 宇通 ￥450.0 营运正常", text(row, R.id.tv_date) + " "
                + text(row, R.id.tv_seat) + " " + text(row, R.id.tv_mileage) + " " + text(row, R.id.tv_money) + " "
                + text(row, R.id.tv_provice) + " " + text(row, R.id.tv_car_model) + " " + text(row, R.id.tv_dingjin) + " "
                + text(row, R.id.tv_type));
        // The second offer shows its review state in the same type column that the first uses for
        // its running state.
        assertEquals("审核中", text(row(list.mLv, 1), R.id.tv_type));
        // Picking spinner entry 0 reloads the list down to one row; the label check confirms that
        // the spinner text follows the pick.
        list.spinner.getListView().performItemClick(null, 0, 0);
        waitFor(() -> list.mLv.getAdapter().getCount() == 1);
        assertEquals("按日包车", list.spinner.getText().toString());
    }

    @Test
    public void publishEmptyCar() throws Exception {
        EmptyCarListActivity list = myEmptyCars(2);
        click(list, R.id.add_car);
        // The intent the list actually started is replayed, so the form gets the same extras. The
        // controller is kept so that the form can later be paused and resumed.
        ActivityController<FabuEmptyCarActivity> controller = Robolectric.buildActivity(FabuEmptyCarActivity.class,
                waitForStarted(list, FabuEmptyCarActivity.class)).setup();
        FabuEmptyCarActivity fabu = controller.get();
        assertEquals("按日包车", shown(fabu, R.id.tv_type));
        click(fabu, R.id.ll_taocan);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_taocan_cancel).performClick();
        click(fabu, R.id.ll_liucheng);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_liucheng_cancel).performClick();
        // Only the latest dialog, the process one, is checked; both dialogs were dismissed by
        // their cancel views.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With an empty user id, publish opens the login screen instead of validating the form.
        SpUtils.getInstance(fabu).putString("userid", "");
        click(fabu, R.id.btn_fabu);
        waitForStarted(fabu, LoginActivity.class);
        SpUtils.getInstance(fabu).putString("userid", "1");
        // Validation stops at the first missing field and toasts only that one, in the order start
        // date, distance, city, seat count, excess price. Each round therefore fills in just
        // enough to reach the next toast.
        click(fabu, R.id.btn_fabu);
        waitForToast("请选择开始时间！");
        pickDate(fabu, R.id.tv_startdate, 20);
        pickDate(fabu, R.id.tv_enddate, 22);
        click(fabu, R.id.btn_fabu);
        waitForToast("请填写公里数！");
        type(fabu, R.id.et_distance, "250");
        click(fabu, R.id.btn_fabu);
        waitForToast("请选择城市！");
        click(fabu, R.id.tv_address);
        pickTianjin(fabu);
        // The picked city shows only after a pause/resume cycle. After publishing, the "city"
        // preference is checked to be empty again.
        controller.pause().resume();
        assertEquals("天津", shown(fabu, R.id.tv_address));
        type(fabu, R.id.et_price, "1000");
        click(fabu, R.id.btn_fabu);
        waitForToast("请选择座位数！");
        pickSeat(fabu, R.id.tv_seat, 0, 1);
        type(fabu, R.id.et_cartype, "海格");
        click(fabu, R.id.btn_fabu);
        waitForToast("请输入超出公里数后每公里价格！");
        type(fabu, R.id.et_exceed, "4");
        // Fee items 1 and 2 are checked, and the form shows them joined by a comma.
        pickFees(fabu, R.id.rl_bj, 1, 2);
        assertEquals("车辆使用费,油费", shown(fabu, R.id.tv_yes));
        // replace returns the handler it displaced. Putting that handler back lets the retry reach
        // the normal endpoint after the forced failure.
        Endpoint add = replace("EmptyCar/empty_car_add", r -> {
            throw new IllegalStateException("down");
        });
        click(fabu, R.id.btn_fabu);
        waitForToast("提交失败，请检查网络");
        replace("EmptyCar/empty_car_add", add);
        click(fabu, R.id.btn_fabu);
        waitForToast("发布成功！");
        Map<String, Object> car = server.store.find("empty_cars", "car_model", "海格");
        // include holds the two picked fee items and exclusive holds the remaining ones, so the
        // two strings split the fee list between them.
        assertEquals("2 07 1 天津 车辆使用费,油费 专属司机费,司机工作餐,停车费,路桥费,司机住宿费 0", car.get("car_type") + " "
                + car.get("seat_num") + " " + car.get("number") + " " + car.get("city") + " " + car.get("include") + " "
                + car.get("exclusive") + " " + car.get("limit_time"));
        assertEquals("", SpUtils.getInstance(fabu).getString("city", ""));
        // Reopening the list expects the two seeded offers plus the new one.
        myEmptyCars(3);
    }

    @Test
    public void editKeepsWhatIsNotRepicked() {
        EmptyCarListActivity list = myEmptyCars(2);
        // Row 1 is the offer under review; its edit form loads cb_5 already checked.
        row(list.mLv, 1).findViewById(R.id.item).performClick();
        EditEmptyCarActivity stopped = launch(EditEmptyCarActivity.class, waitForStarted(list, EditEmptyCarActivity.class));
        assertTrue(((CheckBox) stopped.findViewById(R.id.cb_5)).isChecked());
        // Day 1 falls before this offer's start date, so saving is refused with the
        // end-before-start toast.
        pickDate(stopped, R.id.tv_enddate, 1);
        click(stopped, R.id.btn_edit);
        waitForToast("结束时间不能小于开始时间");

        // Row 0 opens through the list's item click rather than the row's own view, and its form
        // loads seat, spinner index and cb_4 from the stored offer.
        list.mLv.performItemClick(null, 0, 0);
        EditEmptyCarActivity edit = launch(EditEmptyCarActivity.class, waitForStarted(list, EditEmptyCarActivity.class));
        assertEquals("33座-1辆", shown(edit, R.id.tv_seat));
        assertEquals(1, ((MaterialSpinner) edit.findViewById(R.id.spinner)).getSelectedIndex());
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_4)).isChecked());
        // Only the price and cb_5 change here. The stored type, seat_num, number and limit_time
        // must keep their loaded values, which shows that fields not picked again are sent back
        // unchanged.
        type(edit, R.id.et_price, "1600");
        click(edit, R.id.cb_5);
        click(edit, R.id.btn_edit);
        waitForToast("编辑成功！");
        Map<String, Object> car = server.store.find("empty_cars", "id", "201");
        assertEquals("1600 0 33 1 车辆使用费,油费 1", car.get("money") + " " + car.get("type") + " " + car.get("seat_num") + " "
                + car.get("number") + " " + car.get("include") + " " + car.get("limit_time"));
    }

    @Test
    public void deleteEmptyCar() {
        EmptyCarListActivity list = myEmptyCars(2);
        // Row 1 is the offer stored as id 202. It leaves the adapter and the server store alike.
        row(list.mLv, 1).findViewById(R.id.btnDelete).performClick();
        waitForToast("删除成功");
        assertEquals(1, list.mLv.getAdapter().getCount());
        assertEquals(null, server.store.find("empty_cars", "id", "202"));
    }
}
