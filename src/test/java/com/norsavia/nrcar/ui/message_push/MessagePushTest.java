/*
 * Exercises the message screen against the stub server's "messages" store. User "1" starts with
 * three messages, user "2" with none, and user "9" has one that deleting user "1"'s messages must
 * not touch. open writes the user id before launching, so the first load is for that user; left
 * counts what the server still holds. Local views and server rows are checked separately, because
 * the adapter changes at once while the server changes later.
 */
package com.norsavia.nrcar.ui.message_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norsavia.nrcar.AppTest;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The fleet's messages: list, swipe delete, edit-mode delete, no-data panel. */
public class MessagePushTest extends AppTest {

    private static Message_PushActivity open(String userId) {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("userid", userId);
        return launch(Message_PushActivity.class);
    }

    /**
     * Counts the server's rows for one user, so a test can wait for deletes to land there as well
     * as in the adapter.
     */
    private static int left(String userId) {
        return server.store.where("messages", "user_id", userId).size();
    }

    @Test
    public void listDeleteOneBySwipeAndSeveralInEditMode() {
        Message_PushActivity messages = open("1");
        waitFor(() -> messages.commonAdapter != null && messages.commonAdapter.getCount() == 3);
        // getView with a null convertView builds a fresh row bound to position 0. Its buttons act
        // on the adapter even though the row is not attached to the list.
        View row = messages.commonAdapter.getView(0, null, messages.swipeTarget);
        assertEquals("新订单待确认", ((TextView) row.findViewById(R.id.message_title)).getText().toString());

        row.findViewById(R.id.btnDelete).performClick();
        // The adapter drops the row at once, while the server row goes later, hence the wait on
        // left.
        assertEquals(2, messages.commonAdapter.getCount());
        waitFor(() -> left("1") == 2);

        // Entering edit mode turns the edit label into "删除" and shows each row's checkbox.
        click(messages, R.id.img_set);
        assertEquals("删除", messages.edit.getText().toString());
        View first = messages.commonAdapter.getView(0, null, messages.swipeTarget);
        assertEquals(View.VISIBLE, first.findViewById(R.id.checkBox).getVisibility());
        // A click on the row layout toggles its checkbox; rows 0 and 1 are both remaining
        // messages, so every one gets selected.
        first.findViewById(R.id.ll_layout).performClick();
        assertTrue(((CheckBox) first.findViewById(R.id.checkBox)).isChecked());
        messages.commonAdapter.getView(1, null, messages.swipeTarget).findViewById(R.id.ll_layout).performClick();
        // Pressing edit again deletes the checked messages and leaves edit mode, so the label
        // returns to "编辑".
        messages.edit.performClick();
        assertEquals("编辑", messages.edit.getText().toString());
        assertEquals(0, messages.commonAdapter.getCount());
        waitFor(() -> left("1") == 0);
        // User "9"'s message is still stored, so the delete only reached user "1"'s rows.
        assertEquals(1, left("9"));
    }

    @Test
    public void noMessagesShowsTheNoDataPanel() {
        Message_PushActivity messages = open("2");
        waitFor(() -> messages.ll_nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, messages.swipeToLoadLayout.getVisibility());
        assertEquals(View.GONE, messages.edit.getVisibility());
        // An empty result is not an error: the no-data panel shows and no toast appears.
        assertNull(ShadowToast.getLatestToast());
        click(messages, R.id.img_set);
        // With nothing to edit, img_set leaves the label at "编辑".
        assertEquals("编辑", messages.edit.getText().toString());
    }

    @Test
    public void networkErrorStopsTheSpinnerAndSaysSo() throws Exception {
        // The screen fetches twice (its own call and the auto-refresh); both fail once both are
        // out, so neither reply reaches the next test.
        CountDownLatch bothSent = new CountDownLatch(1);
        replace("message/message_list", request -> {
            // Each fetch blocks on the latch for up to ten seconds before throwing.
            bothSent.await(10, TimeUnit.SECONDS);
            throw new IllegalStateException("down");
        });
        Message_PushActivity messages = open("1");
        // Idling the main looper before releasing the latch lets both fetches be issued while the
        // handler still blocks.
        shadowOf(Looper.getMainLooper()).idle();
        bothSent.countDown();
        // One toast per failed fetch, so two are expected; afterwards the refresh spinner must
        // have stopped.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(messages.swipeToLoadLayout.isRefreshing());
    }
}
