/*
 * Checks the fleet's empty-car board and the published-cars screen against the stub server. The
 * board is opened under a username, not a user id; it lists three cars with four spinner entries,
 * then reloads for a day picked twice in the calendar dialog (three rows, then two, then one). The
 * dialog's widgets have no ids, so find walks its view tree to reach the month picker and the day
 * and confirm labels.
 */
package com.norsavia.nrcar.ui.emptycar;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.ui.emptycar.yfemptycar.EmpylistCarActivity;
import com.norsavia.nrcar.utils.SpUtils;
import com.norsavia.nrcar.utils.datapicket.views.DatePicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The wx board: the fleet's cars, filtered by the dates they stand empty, and the published ones. */
public class EmptyBoardTest extends AppTest {

    /**
     * Returns the first view in depth-first pre-order that is an instance of type and, when text
     * is not null, whose text equals it; it returns null if none matches. The cast assumes text is
     * given only with TextView types. A day label such as "2" matches the first TextView with that
     * text, so an earlier view with the same text would win.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void boardListsTheFleetsCarsAndFiltersByDate() {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("username", "北方客运车队");
        EmptyCarActivity board = launch(EmptyCarActivity.class);
        waitFor(() -> board.recyclerView.getAdapter() != null && board.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(4, board.spinner1.getItems().size());

        click(board, R.id.img_set1_empty);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(window, DatePicker.class, null)).setDate(2030, 5);
        find(window, TextView.class, "2").performClick();
        find(window, TextView.class, "确定").performClick();
        waitFor(() -> board.recyclerView.getAdapter().getItemCount() == 2);
        // The dialog is opened anew for the second pick, and the list is reloaded for the new day:
        // two rows become one.
        click(board, R.id.img_set1_empty);
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(again, DatePicker.class, null)).setDate(2030, 5);
        find(again, TextView.class, "1").performClick();
        find(again, TextView.class, "确定").performClick();
        waitFor(() -> board.recyclerView.getAdapter().getItemCount() == 1);

        EmpylistCarActivity published = launch(EmpylistCarActivity.class);
        RecyclerView list = published.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
