/*
 * Tests the delivery address list and the add screen against the stub server's addresses table,
 * after MoneyHelp.logIn sets up user 1. The list activity is built with an ActivityController so
 * the test can pause and resume it, which reloads the list after an address is added. Deletes go
 * through each row's delete button and are confirmed on the server side.
 */
package com.norsavia.nrcar.ui.addressList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.MoneyHelp;
import com.norsavia.nrcar.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Delivery addresses: list, add, delete. */
public class MoneyAddressTest extends AppTest {

    /**
     * Builds a fresh row view for the position through the adapter and reads its name text.
     */
    private static String name(AddressListActivity list, int position) {
        View row = list.swipeTarget.getAdapter().getView(position, null, list.swipeTarget);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void addressesAreListedAddedAndDeleted() {
        MoneyHelp.logIn("1", "北方客运车队");
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        waitFor(() -> list.swipeTarget.getAdapter() != null && list.swipeTarget.getCount() == 1);
        assertTrue(!list.swipeToLoadLayout.isRefreshing());

        click(list, R.id.add_address);
        AddAddressActivity add = launch(AddAddressActivity.class, waitForStarted(list, AddAddressActivity.class));
        type(add, R.id.et_name, "李梅");
        // A seven-digit phone is refused first. A full number passes that check, but the save is
        // still refused while no area is chosen.
        type(add, R.id.et_phone, "1390000");
        click(add, R.id.btn_save);
        waitForToast("请填写正确的手机号");
        type(add, R.id.et_phone, "13900000002");
        type(add, R.id.et_detail, "迎泽大街1号");
        click(add, R.id.btn_save);
        waitForToast("请填写完整地址");
        click(add, R.id.tv_area);
        // Confirming the area picker without changes fills in its preselected province, city and
        // district.
        MoneyHelp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("山西省-太原市-杏花岭区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        click(add, R.id.btn_save);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        // Pausing and resuming the list reloads it, with the new address at position 1.
        controller.pause().resume();
        waitFor(() -> list.swipeTarget.getCount() == 2);
        assertEquals("李梅", name(list, 1));
        list.swipeTarget.getAdapter().getView(0, null, list.swipeTarget).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> server.store.rows("addresses").size() == 1);
        assertEquals("李梅", name(list, 0));

        // Deleting the last address brings up the no-data view and empties the server table.
        list.swipeTarget.getAdapter().getView(0, null, list.swipeTarget).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, server.store.rows("addresses").size());
    }

    @Test
    public void editWaitsForTheList() {
        MoneyHelp.logIn("1", "北方客运车队");
        // With the address request failing, clicking the edit toggle must leave its label
        // unchanged, since no list has loaded.
        failing("wx:app_get_user_address");
        AddressListActivity list = launch(AddressListActivity.class);
        click(list, R.id.img_set);
        assertEquals("编辑", ((TextView) list.findViewById(R.id.img_set)).getText().toString());
    }
}
