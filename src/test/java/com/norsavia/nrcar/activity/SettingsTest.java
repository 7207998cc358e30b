/*
 * Drives the settings screen and the screens it opens under Robolectric, using the launch, click,
 * type and wait helpers from AppTest, with the SpUtils preferences as the state the app reads and
 * writes. Each row click is checked by peeking at the next started intent and then popping it, so
 * intents do not pile up between rows. Feedback submission is checked for how it handles blank
 * text. Clearing the cache and logging out are checked for which stored keys survive and how the
 * login screen is started.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.ui.addressList.AddressListActivity;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings and the screens it opens. */
public class SettingsTest extends AppTest {

    @Test
    public void rowsOpenTheirScreens() {
        Settings settings = launch(Settings.class);
        // Each row pairs a view id on the settings screen with the activity its click must start,
        // and the loop reads the pair by position.
        Object[][] rows = {{R.id.safa_set_tv, UpdataLinkMan.class}, {R.id.linkman_set, LinkmanListActivity.class},
                {R.id.address_set, AddressListActivity.class}, {R.id.yonghuzhinan, ZhiNanActivity.class},
                {R.id.falv, FaLvActivity.class}, {R.id.guanyuniuren, AboutNRActivity.class},
                {R.id.yijianfankui, YijianFankuiActivity.class}, {R.id.ll_ysbh, WebViewActivity.class}};
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            // peekNextStartedActivity leaves the intent queued, so the same intent can be
            // inspected again and handed to launch before getNextStartedActivity removes it at the
            // end of the row.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(settings).peekNextStartedActivity().getComponent().getClassName());
            // The web row is only checked for its url extra. The linkman and address screens are
            // not launched, and every other target is launched from the exact intent the click
            // produced.
            if (row[1] == WebViewActivity.class) {
                assertEquals("http://privacy.example/index.php/home/Index/privacy", shadowOf(settings).peekNextStartedActivity().getStringExtra("url"));
            } else if (row[1] != LinkmanListActivity.class && row[1] != AddressListActivity.class) {
                launch((Class) row[1], shadowOf(settings).peekNextStartedActivity());
            }
            // Popping the intent is required so that the next row's peek sees its own intent and
            // not this one.
            shadowOf(settings).getNextStartedActivity();
        }
        // The legal screen is judged by the page its web view loaded, and the about screen by its
        // version label.
        FaLvActivity falv = launch(FaLvActivity.class);
        assertEquals("https://fleet.example/index.php/Home/Index/chedui_agreement", shadowOf(falv.webView).getLastLoadedUrl());
        assertEquals("版本 1.0", ((TextView) launch(AboutNRActivity.class).findViewById(R.id.tv_about_version)).getText().toString());

        // The account screen reads the user name from SpUtils when it starts, so the name is
        // stored before the launch; the same value must then travel as the name extra to the
        // password screen.
        SpUtils.getInstance(settings).putString("username", "北方客运车队");
        UpdataLinkMan account = launch(UpdataLinkMan.class);
        assertEquals("北方客运车队", ((TextView) account.findViewById(R.id.tv_account)).getText().toString());
        click(account, R.id.ll_updatapwd);
        assertEquals("北方客运车队", waitForStarted(account, UpdataPwd.class).getStringExtra("name"));
    }

    @Test
    public void feedbackRefusesEmptyText() {
        YijianFankuiActivity feedback = launch(YijianFankuiActivity.class);
        // Whitespace-only text counts as empty, so the refusal toast appears and the screen stays
        // open. Real text finishes the screen after the success toast.
        type(feedback, R.id.et_text, "   ");
        click(feedback, R.id.yijian_tijiao);
        waitForToast("请填写意见！");
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_text, "希望增加夜间模式");
        click(feedback, R.id.yijian_tijiao);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void clearCacheKeepsTheLoginAndLogOutClearsTheTask() {
        Settings settings = launch(Settings.class);
        SpUtils sp = SpUtils.getInstance(settings);
        // userid, username, status and isfirst1 are seeded so that the cache clear and the logout
        // can each be judged by which keys remain.
        sp.putString("userid", "1");
        sp.putString("username", "北方客运车队");
        sp.putString("status", "1");
        sp.putBoolean("isfirst1", false);
        click(settings, R.id.clearccache);
        waitForToast("清理成功！");
        // If a key had been removed, it would read back as the default x. Both reading back as
        // empty strings shows the clear stored empty values, and the concatenation checks both at
        // once.
        assertEquals("", sp.getString("username", "x") + sp.getString("status", "x"));
        // userid survives the cache clear, so the login is kept.
        assertEquals("1", sp.getString("userid", ""));

        click(settings, R.id.exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the logout, so after the main looper is idled userid is
        // still set.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", sp.getString("userid", ""));
        click(settings, R.id.exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = waitForStarted(settings, LoginActivity.class);
        assertEquals("", sp.getString("userid", "x"));
        assertTrue(sp.getBoolean("isfirst1", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(settings.isFinishing());
    }
}
