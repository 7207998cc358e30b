/*
 * Tests paying an order with a coupon across the payment screen, the coupon screen with its tab
 * fragments, and the stub server's coupons and payments tables. After the payment screen starts,
 * the test waits on the static CouponActivity.COUPONSIZE1 before opening the coupon screen. The
 * coupon screen returns its choice by starting the payment screen again with an intent. Payment
 * only completes once the stub marks the payment paid.
 */
package com.norsavia.nrcar.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.MoneyHelp;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.ui.alipay.AlipayActivity;

import org.junit.Test;

/** Paying an order with a coupon: the coupon tabs, the coupon applied, the payment left unpaid. */
public class MoneyCouponTest extends AppTest {

    /** The coupon list of a tab, once loaded. */
    private static RecyclerView tab(CouponActivity coupons, int position) {
        // Selects the tab, then polls until that page's fragment, obtained from the pager adapter
        // for the position, has a view whose list has an adapter. The one-element array lets the
        // lambda hand the list out.
        ViewPager pager = coupons.findViewById(R.id.pager_coupon);
        pager.setCurrentItem(position);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            View view = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
            list[0] = view == null ? null : view.findViewById(R.id.swipe_target);
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /** Uses the coupon at this row of the unused tab. */
    private static void use(RecyclerView unused, int position) {
        // Binds a fresh view holder of view type 0 to the row, outside any layout pass, and clicks
        // its use button.
        RecyclerView.ViewHolder holder = unused.getAdapter().createViewHolder(unused, 0);
        unused.getAdapter().bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.youhuiquan_shiyong).performClick();
    }

    @Test
    public void couponIsAppliedAndPaymentStaysUnpaid() {
        MoneyHelp.logIn("1", "北方客运车队");
        AlipayActivity pay = launch(AlipayActivity.class, new Intent().putExtra("ordernumber", "NR20240601001").putExtra("price", "600"));
        waitFor(() -> CouponActivity.COUPONSIZE1 == 2);
        click(pay, R.id.keyong);
        CouponActivity coupons = launch(CouponActivity.class, waitForStarted(pay, CouponActivity.class));
        TabLayout tabs = coupons.findViewById(R.id.sliding_tabs_coupon);
        // The tab titles carry the counts: two unused coupons and one expired.
        assertEquals("未使用(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("已过期(1)", tabs.getTabAt(1).getText().toString());
        // The page at position 2 is loaded first, and its list holds one coupon.
        assertEquals(1, tab(coupons, 2).getAdapter().getItemCount());
        RecyclerView unused = tab(coupons, 0);
        assertEquals(2, unused.getAdapter().getItemCount());
        // Row 1 is refused with a toast. Row 0 is accepted, and the coupon screen finishes after
        // starting payment again.
        use(unused, 1);
        waitForToast("该优惠券不可使用！");
        use(unused, 0);
        Intent back = waitForStarted(coupons, AlipayActivity.class);
        assertTrue(coupons.isFinishing());

        AlipayActivity paid = launch(AlipayActivity.class, back);
        waitForToast("优惠券已抵扣");
        // The 600 order shows 550.0 after the coupon, so this coupon takes off 50 and the amount
        // is displayed as a decimal.
        assertEquals("550.0", ((TextView) paid.findViewById(R.id.alipay_money)).getText().toString());
        assertEquals("1", server.store.find("coupons", "id", "62").get("used"));
        // Paying while the stub payment is unpaid keeps the screen open; once its status is paid,
        // the same click finishes it.
        click(paid, R.id.alipay_);
        waitForToast("订单未支付");
        assertTrue(!paid.isFinishing());
        server.store.find("payments", "ordernumber", "NR20240601001").put("status", "paid");
        click(paid, R.id.alipay_);
        waitFor(paid::isFinishing);
    }
}
