/*
 * Covers contracts and invoices for user 1, whose id is written into SpUtils before each test. A
 * contract is reached both from its own list and from an order row's contract button in
 * TripActivity. Signing goes through ZuchexieyiActivity and is checked in the orders table and by
 * the contract list growing. Invoices are confirmed from their detail screen, and the list is
 * reloaded through pause and resume.
 */
package com.norsavia.nrcar.activity;

import static com.norsavia.nrcar.activity.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Contracts and invoices. */
public class OrderPapersTest extends AppTest {

    @Before
    public void logIn() {
        // Only the stored userid marks the session; no login request is made.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", "1");
    }

    /**
     * Waits until the list shows exactly count rows, then returns it.
     */
    private static ListView list(Activity activity, int count) {
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == count);
        return list;
    }

    private static ZuchexieyiActivity agreement(Intent intent) {
        ZuchexieyiActivity agreement = launch(ZuchexieyiActivity.class, intent);
        // The agreement text arrives by request, so callers wait for tv_content to fill before
        // reading it.
        waitFor(() -> text(agreement.getWindow().getDecorView(), R.id.tv_content).length() > 0);
        return agreement;
    }

    @Test
    public void contractsAreListedViewedAndSigned() {
        ListView contracts = list(launch(HetongListActivity.class), 2);
        View row = contracts.getAdapter().getView(0, null, contracts);
        assertEquals("江汉路", text(row, R.id.tv_address));
        // The row shows the total with a ￥ prefix and no decimals.
        assertEquals("￥2120", text(row, R.id.tv_money));
        contracts.performItemClick(row, 0, 0);
        // The row click starts the agreement from the list's own activity, found through the
        // list's context.
        ZuchexieyiActivity signed = agreement(shadowOf((Activity) contracts.getContext()).getNextStartedActivity());
        assertTrue(text(signed.getWindow().getDecorView(), R.id.tv_content).contains("NR20260310110"));
        // An already signed contract opens with its sign button disabled.
        assertFalse(signed.findViewById(R.id.tv_sign).isEnabled());

        TripActivity trip = launch(TripActivity.class);
        ListView all = trip.findViewById(R.id.swipe_target);
        waitFor(() -> all.getAdapter() != null && all.getCount() == 12);
        // Position 8 of the all tab is order 109, whose contract button starts an unsigned
        // agreement with flag 1.
        all.getAdapter().getView(8, null, all).findViewById(R.id.ll_hetong).performClick();
        Intent intent = shadowOf(trip).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("flag"));
        // Flag 2 asks for the other signing method, which the customer did not start, so signing
        // is refused.
        ZuchexieyiActivity wrongWay = agreement(new Intent(intent).putExtra("flag", "2"));
        click(wrongWay, R.id.tv_sign);
        waitForToast("客户未发起该方式的签署");
        ZuchexieyiActivity agreement = agreement(intent);
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.tv_content).contains("￥4200"));
        click(agreement, R.id.tv_sign);
        waitForToast("签署成功");
        waitFor(() -> !agreement.findViewById(R.id.tv_sign).isEnabled());
        // Signing stores pact_type 2 on order 109, and the contract list then holds 3.
        assertEquals("2", server.store.find("orders", "id", "109").get("pact_type"));
        list(launch(HetongListActivity.class), 3);
    }

    @Test
    public void invoiceIsConfirmedAsIssued() {
        ActivityController<HistoryFapiaoListActivity> controller = Robolectric.buildActivity(HistoryFapiaoListActivity.class).setup();
        // Two invoices; the first is not yet issued.
        ListView invoices = list(controller.get(), 2);
        View row = invoices.getAdapter().getView(0, null, invoices);
        assertEquals("未开具", text(row, R.id.tv_status));
        invoices.performItemClick(row, 0, 0);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        FapiaoDetailActivity detail = launch(FapiaoDetailActivity.class, intent);
        assertEquals("企业单位", detail.tv_type.getText().toString());
        assertEquals("91430100MA4L000001", detail.tv_shuihao.getText().toString());
        assertEquals("北京市朝阳区车队大院1号", detail.tv_company_address.getText().toString());
        // A company invoice hides the ll_2 block, and ll_detail opens the ll_xq details.
        assertEquals(View.GONE, detail.ll_2.getVisibility());
        click(detail, R.id.ll_detail);
        assertEquals(View.VISIBLE, detail.ll_xq.getVisibility());
        click(detail, R.id.btn_confirm);
        waitForToast("确认成功");
        // Confirming closes the detail, and after the resume reload the row shows as issued.
        assertTrue(detail.isFinishing());
        controller.pause().resume();
        waitFor(() -> "已开具".equals(text(invoices.getAdapter().getView(0, null, invoices), R.id.tv_status)));

        FapiaoDetailActivity again = launch(FapiaoDetailActivity.class, intent);
        click(again, R.id.btn_confirm);
        // Confirming the same invoice again is refused as already issued.
        waitForToast("发票已开具");
        // Position 1 selects the second invoice; the reused view argument is only passed along.
        invoices.performItemClick(row, 1, 1);
        FapiaoDetailActivity mailed = launch(FapiaoDetailActivity.class, shadowOf(controller.get()).getNextStartedActivity());
        assertEquals("个人/非企业单位", mailed.tv_type.getText().toString());
        assertEquals(View.GONE, mailed.ll_1.getVisibility());
        // A personal invoice hides the company block ll_1 and has no confirm button.
        assertEquals(View.GONE, mailed.btn_confirm.getVisibility());
    }
}
