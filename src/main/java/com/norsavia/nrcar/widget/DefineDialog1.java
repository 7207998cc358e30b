/*
 * Simple alert dialog assembled in code by its nested Builder. The setters store the title,
 * message, button texts and listeners, each returning the builder for chaining. create then builds
 * a vertical layout of title, message and a row of two buttons and sets it as the content of a new
 * dialog. Values set after create do not reach a dialog already built, because create reads the
 * fields only once.
 */
package com.norsavia.nrcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容和两个按钮
 */
public class DefineDialog1 extends Dialog {

    public DefineDialog1(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public DefineDialog1 create() {
            final DefineDialog1 dialog = new DefineDialog1(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // These paddings are raw pixels, not dp.
            root.setPadding(40, 40, 40, 20);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setPadding(0, 30, 0, 30);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            // The positive button is added before the negative one, so it comes first in the row.
            buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
            buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Builds one button of the row. A null text hides it with GONE, and since width 0 with
         * weight 1 splits the space only among visible buttons, a single button set alone takes
         * the whole row.
         */
        private Button button(final DefineDialog1 dialog, String text, final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; nothing
                    // here dismisses the dialog, so the listener must call dismiss to close it,
                    // and a null listener leaves the button doing nothing.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            return button;
        }
    }
}
