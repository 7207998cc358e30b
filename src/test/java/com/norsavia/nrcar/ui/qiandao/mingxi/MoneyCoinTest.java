/*
 * Calls the sign-in, shop and history data classes directly with replies::add as the callback, so
 * each reply (null on failure) is appended and tests wait on the list's size. Two sign-ins run
 * first, then shop orders paid in coins, where only a complete, acceptable order is stored. The
 * coin history screen then lists the resulting entries. The second test forces the shop endpoint
 * to fail and calls the history presenter's error path by hand to see the toast.
 */
package com.norsavia.nrcar.ui.qiandao.mingxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.MoneyHelp;
import com.norsavia.nrcar.entity.qiandao.QiandaoEntity;
import com.norsavia.nrcar.entity.regist.Phoneyzm;
import com.norsavia.nrcar.ui.qiandao.jilu.presenter.QiandaojiluPData;
import com.norsavia.nrcar.ui.qiandao.presenter.QiandaoPData;
import com.norsavia.nrcar.ui.shop.buyaddress.presenter.BuyPData;

import org.junit.Test;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/** Coins: the daily sign-in, a shop order paid in coins, and the coin history that lists both. */
public class MoneyCoinTest extends AppTest {

    @Test
    public void signInAndShopOrderShowInCoinHistory() {
        MoneyHelp.logIn("1", "北方客运车队");
        List<Object> replies = new ArrayList<>();
        new QiandaoPData(replies::add, "1").fetchData();
        new QiandaoPData(replies::add, "1").fetchData();
        waitFor(() -> replies.size() == 2);
        // Counts every coin row of user "1" in the store, not only those these two calls made.
        assertEquals(3, server.store.where("cowbi", "user_id", "1").size());

        // An order with an empty address and one for 100 coins both get a reply, but neither
        // stores an order.
        new BuyPData(replies::add, "北方客运车队", "", "王芳", "10", "7", "13800000001").fetchData();
        new BuyPData(replies::add, "北方客运车队", "太原市解放路100号", "王芳", "100", "7", "13800000001").fetchData();
        waitFor(() -> replies.size() == 4);
        assertEquals(0, server.store.rows("shop_orders").size());
        // The same order for 30 coins is the first to be stored.
        new BuyPData(replies::add, "北方客运车队", "太原市解放路100号", "王芳", "30", "7", "13800000001").fetchData();
        waitFor(() -> replies.size() == 5);
        assertEquals(1, server.store.rows("shop_orders").size());

        NrbMingXi history = launch(NrbMingXi.class);
        waitFor(() -> history.recyclerView.getAdapter() != null);
        assertEquals(4, history.recyclerView.getAdapter().getItemCount());
        assertEquals(false, history.swipeToLoadLayout.isRefreshing());
    }

    @Test
    public void failuresReachTheUser() {
        MoneyHelp.logIn("1", "北方客运车队");
        failing("wx:app_shop_add");
        List<Object> replies = new ArrayList<>();
        new BuyPData(replies::add, "北方客运车队", "太原市解放路100号", "王芳", "30", "7", "13800000001").fetchData();
        waitFor(() -> replies.size() == 1);
        // A failed shop call still reaches the callback, with null as the reply.
        assertNull(replies.get(0));

        NrbMingXi history = launch(NrbMingXi.class);
        // The error path is called directly with an UnknownHostException, using the history
        // activity as the view, so only the toast it shows is checked.
        new QiandaojiluPData(history, "1").netCallbackError(new UnknownHostException("app.example"));
        waitForToast("网络连接失败，请检查网络连接");
    }
}
