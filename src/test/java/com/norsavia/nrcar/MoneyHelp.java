/*
 * Helpers for the money, company and profile tests: logIn writes userid and username to SpUtils,
 * and clickText searches a view tree depth first for a text and clicks the first match that
 * handles the click.
 */
package com.norsavia.nrcar;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsavia.nrcar.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

/** Test helpers of the money, company and profile area. */
public class MoneyHelp {
    /** Stores a logged-in user as LoginActivity does. */
    public static void logIn(String userId, String userName) {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", userId);
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("username", userName);
    }

    /** Clicks the first view under root that shows this text (dialogs built without ids). */
    public static void clickText(View root, String text) {
        assertTrue("no view with text " + text, click(root, text));
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // performClick returns false when the view has no click listener, so a matching but
            // inert view does not end the search, which goes on to later siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in order and depth first, so the earliest match in the
                // tree wins.
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
