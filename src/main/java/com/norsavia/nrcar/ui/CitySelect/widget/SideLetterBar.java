/*
 * Draws a fixed column of index labels, two text headers and then letters, evenly spaced over the
 * view's height. A touch maps the finger's y to one label. On down and move the label goes to the
 * optional overlay and to the optional listener; up or cancel hides the overlay. Both
 * collaborators are set from outside and may stay null.
 */
package com.norsavia.nrcar.ui.CitySelect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母条：按住或滑过一个字母时回调它，并在浮层上显示
 */
public class SideLetterBar extends View {
    /**
     * The order here is the order on screen, and the touch index reads straight from this array.
     */
    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K",
            "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener listener;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slot of height h. The text size is 60% of a slot, capped at 40%
        // of the width. Example: height 960 and 24 labels give h = 40, so the size is min(24,
        // width * 0.4).
        float h = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(h * 0.6f, getWidth() * 0.4f));
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits three quarters down each slot: with h = 40, labels land at y = 30,
            // 70, 110 and so on.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 960 and a touch at y = 500 give 500 / 960 * 24 = 12.5, which truncates
        // to index 12, "L".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamped because a drag can carry y above the top or below the bottom of the view.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Up or cancel only hides the overlay and does not call the listener.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return true;
        }
        if (overlay != null) {
            overlay.setText(LETTERS[index]);
            overlay.setVisibility(VISIBLE);
        }
        if (listener != null) {
            // Fires on every down and move event, even when the index has not changed, so the
            // listener can receive the same label many times in a row.
            listener.onLetterChanged(LETTERS[index]);
        }
        // Returning true for every action, including down, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
