/*
 * Tests the wallet screens for user 1, who is logged in before every test: the balance screen with
 * its withdrawal dialog and limits, the income and withdrawal record lists, and the bank cards
 * with their add form. The amounts and counts come from the stub server's seed rows. Tests delete
 * rows or set endpoints failing to drive the lists into empty and error states. A screen started
 * by a click is read from the shadow's started-activity queue and launched by hand with that
 * intent.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.MoneyHelp;
import com.norsavia.nrcar.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The wallet: balance, withdrawal to a bank card, its records, the money list, and the bank cards. */
public class MoneyTest extends AppTest {

    @Before
    public void logIn() {
        MoneyHelp.logIn("1", "北方客运车队");
    }

    /**
     * Builds a fresh row view for position (convertView is null), so the text reflects the
     * adapter's data at call time rather than a view on screen.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalShowsInRecordsAndBalance() {
        // Built through a controller so the same activity can later be paused and resumed, which
        // reloads the balance.
        ActivityController<MyMoneyActivity> controller = Robolectric.buildActivity(MyMoneyActivity.class).setup();
        MyMoneyActivity money = controller.get();
        // Seed figures: balance 4300.00, withdrawable 3500.00, total 5300.00.
        waitFor(() -> money.tv_yue.getText().toString().equals("4300.00"));
        assertEquals("3500.00", money.tv_tixian.getText().toString());
        assertEquals("5300.00", money.tv_all.getText().toString());

        click(money, R.id.ll_money);
        MoneyListActivity incomes = launch(MoneyListActivity.class, waitForStarted(money, MoneyListActivity.class));
        // Three income rows; row 0 is order NR20240520003 and unsettled.
        waitFor(() -> incomes.listView.getCount() == 3);
        assertEquals("订单号：NR20240520003", row(incomes.listView, 0, R.id.tv_item));
        assertEquals("未结算", row(incomes.listView, 0, R.id.tv_status));

        type(money, R.id.et_money, "500");
        click(money, R.id.my_tixian);
        Dialog bank = ShadowDialog.getLatestDialog();
        ListView cards = bank.findViewById(R.id.lv_bank);
        // The bank dialog loads the saved cards itself, so the test waits for its one card before
        // pressing anything.
        waitFor(() -> cards.getCount() == 1);
        bank.findViewById(R.id.btn_tixian).performClick();
        // Submitting with no card selected is refused.
        waitForToast("请选择银行卡");
        shadowOf(cards).performItemClick(0);
        bank.findViewById(R.id.btn_tixian).performClick();
        waitForToast("提现申请已提交");
        // A successful request closes the dialog.
        assertFalse(bank.isShowing());

        click(money, R.id.ll_txjl);
        TixianListActivity records = launch(TixianListActivity.class, waitForStarted(money, TixianListActivity.class));
        ListView list = records.findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 2);
        // The new 500 withdrawal is the first record, shown negative and under review.
        assertEquals("-500.00", row(list, 0, R.id.tv_money));
        assertEquals("审核中", row(list, 0, R.id.tv_status));
        // Pause and resume trigger a reload: balance 4300 − 500 = 3800, withdrawable 3500 − 500 =
        // 3000.
        controller.pause().resume();
        waitFor(() -> money.tv_yue.getText().toString().equals("3800.00"));
        assertEquals("3000.00", money.tv_tixian.getText().toString());
    }

    @Test
    public void withdrawalRefusesEmptySmallAndTooLargeAmounts() {
        MyMoneyActivity money = launch(MyMoneyActivity.class);
        // tixianMoney being set means the withdrawable limit has loaded, which the range checks
        // compare against.
        waitFor(() -> money.tixianMoney != null);
        // Empty text, 0 and 0.00 all count as no amount.
        for (String zero : new String[]{"", "0", "0.00"}) {
            type(money, R.id.et_money, zero);
            click(money, R.id.my_tixian);
            waitForToast("金额不能为0或者为空");
        }
        // 99.99 falls under the minimum of 100.
        type(money, R.id.et_money, "99.99");
        click(money, R.id.my_tixian);
        waitForToast("提现金额不能小于100");
        // 3500.01 exceeds the loaded limit of 3500.00 by one cent, and no bank dialog opens for
        // any refused amount.
        type(money, R.id.et_money, "3500.01");
        click(money, R.id.my_tixian);
        waitForToast("提现金额不能大于3500.00");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Exactly 3500 passes, so the limit is inclusive, and the dialog opens.
        type(money, R.id.et_money, "3500");
        click(money, R.id.my_tixian);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withdrawalWaitsForTheBalanceAndRefusesALonePoint() {
        // With Bill/tally_box failing, the balance and limit never load.
        failing("Bill/tally_box");
        MyMoneyActivity money = launch(MyMoneyActivity.class);
        // The input rejects a comma, leaving the field empty.
        type(money, R.id.et_money, "1,5");
        assertEquals("", money.et_money.getText().toString());
        // A lone point counts as no amount.
        type(money, R.id.et_money, ".");
        click(money, R.id.my_tixian);
        waitForToast("金额不能为0或者为空");
        type(money, R.id.et_money, "500");
        click(money, R.id.my_tixian);
        // A valid 500 opens no dialog while the limit is missing, so a withdrawal has to wait for
        // the balance.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void moneyListEmptiesAndStopsItsSpinnerOnAFailure() {
        MoneyListActivity incomes = launch(MoneyListActivity.class);
        waitFor(() -> incomes.listView.getCount() == 3);
        server.store.delete("money_log", "user_id", "1");
        // setRefreshing(true) runs the list's refresh; with the rows deleted, the list must empty
        // and the spinner must stop.
        incomes.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !incomes.swipeToLoadLayout.isRefreshing() && incomes.listView.getCount() == 0);
        // When the request fails the spinner still has to stop.
        failing("Bill/motorcade_money_list");
        incomes.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !incomes.swipeToLoadLayout.isRefreshing());
    }

    @Test
    public void cardsAreAddedCheckedAndDeleted() {
        // The controller is kept so that a resume later reloads the card list after the adds.
        ActivityController<AddCardActivity> controller = Robolectric.buildActivity(AddCardActivity.class).setup();
        AddCardActivity cards = controller.get();
        waitFor(() -> cards.swipeTarget.getCount() == 1);
        click(cards, R.id.add_address);
        AddMyCardActivity personal = launch(AddMyCardActivity.class, waitForStarted(cards, AddMyCardActivity.class));
        type(personal, R.id.tv_cardnum, "6228480012345678900");
        // Typing alone validates the number, and this one is refused as soon as it is entered.
        waitForToast("卡号 6228480012345678900 不合法,请重新输入");
        // Pressing add checks the holder name first, then repeats the card-number error once the
        // name is there.
        click(personal, R.id.btn_add);
        waitForToast("请输入持卡人姓名");
        type(personal, R.id.et_name, "李强");
        click(personal, R.id.btn_add);
        waitForToast("卡号 6228480012345678900 不合法,请重新输入");
        // This differs from the refused number only in its last digit and is accepted; the
        // card-type label is filled in from the number.
        type(personal, R.id.tv_cardnum, "6228480012345678903");
        assertEquals("农业银行借记卡", personal.tv_cardtype.getText().toString());
        click(personal, R.id.btn_add);
        waitForToast("添加成功");
        assertTrue(personal.isFinishing());

        AddMyCardActivity company = launch(AddMyCardActivity.class);
        // ll_gs switches to the company form, which asks for the bank branch.
        click(company, R.id.ll_gs);
        type(company, R.id.tv_cardnum, "6217001234567890122");
        click(company, R.id.btn_add);
        waitForToast("请输入开户行");
        type(company, R.id.et_khh, "建设银行太原分行");
        type(company, R.id.et_khdw, "北方客运车队");
        click(company, R.id.btn_add);
        waitForToast("添加成功");
        AddMyCardActivity again = launch(AddMyCardActivity.class);
        type(again, R.id.tv_cardnum, "6217001234567890122");
        type(again, R.id.et_name, "李强");
        click(again, R.id.btn_add);
        // A number already saved is refused, even when entered as a personal card.
        waitForToast("该银行卡已添加");
        // The static check accepts this 15-digit number and rejects the 14- and 20-digit ones
        // below.
        assertTrue(AddMyCardActivity.checkBankCard("622202012345674"));
        assertFalse(AddMyCardActivity.checkBankCard("62220201234567"));
        assertFalse(AddMyCardActivity.checkBankCard("62220202001122334461"));

        controller.pause().resume();
        // The seed card plus the two just added.
        waitFor(() -> cards.swipeTarget.getCount() == 3);
        // Company cards show the holder unit followed by （公司）.
        assertEquals("北方客运车队（公司）", row(cards.swipeTarget, 2, R.id.tv_name));
        // Deleting row 0, the seed card, leaves the new personal card first.
        cards.swipeTarget.getAdapter().getView(0, null, cards.swipeTarget).findViewById(R.id.btnDelete).performClick();
        waitForToast("删除成功");
        waitFor(() -> cards.swipeTarget.getCount() == 2);
        assertEquals("6228480012345678903", row(cards.swipeTarget, 0, R.id.tv_cardnum));
    }
}
