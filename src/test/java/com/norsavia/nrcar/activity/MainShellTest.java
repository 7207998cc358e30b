/*
 * Tests the main screen: tab selection by tap and by swipe, the privacy dialog on first start, the
 * update check with its download, and the bound voice service. launchMain prepares a real
 * PlayService for binding, stores the user id and the first-start flag, launches MainActivity and
 * runs its posted work. The update tests rely on the store offering version 2 while the app is at
 * 1.
 */
package com.norsavia.nrcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.AppCache;
import com.norsavia.nrcar.utils.PlayService;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.widget.PrivacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The main screen: tabs, privacy dialog, update check, voice service. */
public class MainShellTest extends AppTest {

    /** MainActivity for the user; Robolectric hands bindService the binder of a real PlayService. */
    public static MainActivity launchMain(String userId, boolean firstStart) {
        // Binding to PlayService returns this instance's binder, so the activity's bindService
        // connects to a running service.
        PlayService service = Robolectric.setupService(PlayService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class), service.onBind(null));
        SpUtils sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.putString("userid", userId);
        // isfirst1 true makes MainActivity show the privacy dialog.
        sp.putBoolean("isfirst1", firstStart);
        MainActivity main = launch(MainActivity.class);
        // Idling runs work posted during start, such as the service connection and the dialog,
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static boolean checked(Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void tabsFollowTapsAndSwipesAndVoiceServiceIsBound() {
        MainActivity main = launchMain("1", false);
        // The first tab starts checked; a tap on rl_2 and a swipe to page 2 must both move the
        // pager and the radio buttons together.
        assertTrue(checked(main, R.id.rb_1) && !checked(main, R.id.rb_2) && !checked(main, R.id.rb_3));
        click(main, R.id.rl_2);
        assertEquals(1, main.vp_main.getCurrentItem());
        assertTrue(checked(main, R.id.rb_2) && !checked(main, R.id.rb_1));
        main.vp_main.setCurrentItem(2);
        assertTrue(checked(main, R.id.rb_3) && !checked(main, R.id.rb_2));
        click(main, R.id.rl_1);
        assertTrue(checked(main, R.id.rb_1) && !checked(main, R.id.rb_3));
        assertEquals(0, main.vp_main.getCurrentItem());

        // After binding, AppCache holds the service.
        assertNotNull(AppCache.getPlayService());
    }

    @Test
    public void privacyDialogLinksAgreeAndDisagree() {
        MainActivity main = launchMain("1", true);
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        // The tips text holds two links: index 0 opens the user agreement, index 1 the privacy
        // page.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        links[0].onClick(tips);
        Intent agreement = waitForStarted(main, WebViewActivity.class);
        assertEquals("https://fleetapp.example/index.php/Home/Index/chedui_agreement", agreement.getStringExtra("url"));
        links[1].onClick(tips);
        WebViewActivity page = launch(WebViewActivity.class, waitForStarted(main, WebViewActivity.class));
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Advancing the clock one second lets the page's posted load run before the last loaded
        // URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("http://fleetapp.example/index.php/home/Index/privacy", shadowOf((WebView) page.customview).getLastLoadedUrl());
        // A volume key press must not close the page.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());

        // Agreeing closes the dialog and stores isfirst1 as false, so the next launch shows no new
        // dialog and the latest one stays the same.
        click(dialog, R.id.btn_enter);
        waitForToast("已同意用户协议和隐私政策");
        assertFalse(dialog.isShowing());
        assertFalse(SpUtils.getInstance(main).getBoolean("isfirst1", true));
        launchMain("1", false);
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Refusing finishes the activity and leaves isfirst1 true.
        MainActivity again = launchMain("1", true);
        click((Dialog) ShadowDialog.getLatestDialog(), R.id.btn_exit);
        assertTrue(again.isFinishing());
        assertTrue(SpUtils.getInstance(main).getBoolean("isfirst1", false));
    }

    /**
     * Dialog version of click: taps the view inside the dialog, then idles the main looper so the
     * click's posted work has run.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerServerVersionIsOfferedAndDownloaded() {
        MainActivity main = launchMain("1", false);
        // The store offers version 2, so start opens UpdateDialogActivity with versionCode 2.
        Intent offer = waitForStarted(main, UpdateDialogActivity.class);
        assertEquals(2, offer.getIntExtra("versionCode", 0));
        UpdateDialogActivity dialog = launch(UpdateDialogActivity.class, offer);
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(R.id.tv_update_version)).getText().toString());
        click(dialog, R.id.btn_update);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        // Returning OK to MainActivity starts the download. The install intent then opens the APK
        // through the FileProvider, and the file holds exactly 64 KiB.
        shadowOf(main).receiveResult(offer, Activity.RESULT_OK, null);
        Intent[] install = new Intent[1];
        // Started intents are taken one by one until the VIEW intent; the array lets the lambda
        // keep the one found.
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.norsavia.nrcar.fileprovider", install[0].getData().getAuthority());
        assertEquals(64 * 1024, new File(main.getExternalFilesDir(null), "nrcar.apk").length());

        // Settings shows the newer version and offers the same update again.
        Settings settings = launch(Settings.class);
        assertEquals("新版本 1.1.0", settings.tv_version.getText().toString());
        click(settings, R.id.left_checkapk);
        assertEquals(2, waitForStarted(settings, UpdateDialogActivity.class).getIntExtra("versionCode", 0));
    }

    @Test
    public void sameVersionOffersNothing() {
        // Without the version 2 row, the store's latest is 1, the same as the app.
        server.store.delete("versions", "versioncode", "2");
        MainActivity main = launchMain("1", false);
        // The check stores versionCode 1 once it has finished.
        waitFor(() -> SpUtils.getInstance(main).getInt("versionCode", 0) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains all started intents: only permission requests may appear, never the update
        // dialog.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        }
        Settings settings = launch(Settings.class);
        assertEquals("已是最新版本", settings.tv_version.getText().toString());
        click(settings, R.id.left_checkapk);
        waitForToast("已是最新版本");
    }
}
