/*
 * Adds one expense through AddJizhangActivity and checks the ledger list and its totals. The
 * default time zone is set to Asia/Shanghai before each test and restored after, so the "today"
 * the test formats matches the date the form prints. The flow runs in order: an empty ledger; a
 * save with no date, which stores nothing; the two date dialogs accepted as they open; type, order
 * number and note filled in; a save; then a pause/resume of the ledger that reloads its list and
 * totals.
 */
package com.norsavia.nrcar.ui.jizhang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.MoneyHelp;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.ui.jizhang.updatajizhang.AddJizhangActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/** The ledger: a record added with the date and type pickers, then the month's list and totals. */
public class MoneyLedgerTest extends AppTest {
    private final TimeZone zone = TimeZone.getDefault();

    /** The app dates its records in China's time, as a phone there does. */
    @Before
    public void inChina() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void back() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void recordIsAddedAndCountedInTheMonth() {
        MoneyHelp.logIn("1", "北方客运车队");
        ActivityController<JizhangActivity> controller = Robolectric.buildActivity(JizhangActivity.class).setup();
        JizhangActivity ledger = controller.get();
        waitFor(() -> ledger.recyclerView.getAdapter() != null);
        assertEquals(0, ledger.recyclerView.getAdapter().getItemCount());

        click(ledger, R.id.addzhangben);
        AddJizhangActivity add = launch(AddJizhangActivity.class, waitForStarted(ledger, AddJizhangActivity.class));
        type(add, R.id.jizhang_money_updata, "1200");
        click(add, R.id.img_set);
        // A save before a date is picked must neither store a ledger row nor close the form.
        waitFor(() -> server.store.rows("ledger").isEmpty() && !add.isFinishing());
        click(add, R.id.jizhang_time_updata);
        // The date is picked in two dialogs in a row. Each positive button accepts the preset
        // value, and idling the main looper lets the next dialog show before getLatestDialog is
        // read again.
        for (int dialog = 0; dialog < 2; dialog++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Formatted in the default zone, which the @Before method has set, so it matches the app's
        // own formatting of the current date.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        assertEquals(today, ((TextView) add.findViewById(R.id.jizhang_time_updata)).getText().toString());
        click(add, R.id.jizhang_type_updata);
        MoneyHelp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支出");
        type(add, R.id.jizhang_ordernumber_updata, "NR20240601001");
        type(add, R.id.jizhang_lirun_updata, "0");
        type(add, R.id.jizhang_beizhu_updata, "加油");
        click(add, R.id.img_set);
        waitForToast("添加成功");
        Map<String, Object> row = server.store.rows("ledger").get(0);
        // Picking "支出" stores the record's type as "-".
        assertEquals("-", row.get("type"));

        controller.pause().resume();
        waitFor(() -> ledger.recyclerView.getAdapter().getItemCount() == 1);
        // The 1200 expense shows in zhichu with two decimals, while benyue shows 0.00.
        assertEquals("1200.00", ledger.zhichu.getText().toString());
        assertEquals("0.00", ledger.benyue.getText().toString());
    }
}
