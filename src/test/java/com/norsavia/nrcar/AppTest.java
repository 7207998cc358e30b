/*
 * Base class of the app tests. Tests can swap one server action for their own endpoint with
 * replace or failing, and the originals are routed back after the test. The other helpers launch
 * activities, type, click and wait for results by running the main looper.
 */
package com.norsavia.nrcar;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Endpoint;
import stubserver.FleetServer;

/**
 * Base of the app's tests: the backend stand-in runs for the whole test JVM, its data is reloaded
 * from the seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static FleetServer server;
    /**
     * Maps each replaced key to the endpoint it had before its first replacement in the current
     * test.
     */
    private static final Map<String, Endpoint> replaced = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new FleetServer();
            server.start();
        }
        server.store.reset();
    }

    /** xUtils keeps the first test's Application; the next one's onCreate sets it again. */
    @After
    public void resetXutils() throws Exception {
        java.lang.reflect.Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
    }

    /** The backend's own actions come back after each test. */
    @After
    public void restoreActions() {
        // Each key is routed back to its saved endpoint, then the map is cleared so the next test
        // starts with nothing to restore.
        replaced.forEach(server::route);
        replaced.clear();
    }

    /** Puts another endpoint in place of an action ("Controller/action", "wx:action") until the test ends. */
    protected static Endpoint replace(String key, Endpoint endpoint) {
        Endpoint own = server.route(key, endpoint);
        // putIfAbsent keeps the first endpoint displaced, so replacing a key twice in one test
        // still restores the server's own action, and the return value is always that one, not the
        // one just displaced.
        replaced.putIfAbsent(key, own);
        return replaced.get(key);
    }

    /** The action fails (HTTP 500), as on a network error, until the test ends. */
    protected static void failing(String key) {
        replace(key, request -> {
            throw new IllegalStateException("down");
        });
    }

    /** Runs the main looper until the condition holds (network callbacks arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up with an AssertionError after 10 seconds; each round runs the pending
        // main-looper tasks, then sleeps 10 ms so work on other threads can arrive.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through its start-up lifecycle to a resumed, visible state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one, and returns its intent. */
    protected static Intent waitForStarted(Activity activity, Class<?> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each call takes the next recorded intent off the queue, so intents for other
            // activities are consumed and passed over until one of the wanted class appears.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // Clearing earlier toasts first means waitForToast matches only a toast shown after this
        // click.
        ShadowToast.reset();
        view.performClick();
        // Idling the main looper runs the work posted by the click before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
