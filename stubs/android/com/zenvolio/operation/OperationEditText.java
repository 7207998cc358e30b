// Stand-in for the OperationEditText library (no registry serves it): an EditText. It reads none of
// the committed com.zenvolio.operation.R, whose ids come from another build.
package com.zenvolio.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class OperationEditText extends EditText {
    public OperationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
