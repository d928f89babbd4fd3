/*
 * Stand-in for the LoadingButton library, which no registry here serves: a button with a visible
 * loading state, a success state and a failure state, with only the members this app calls.
 */
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class LoadingButton extends Button {

    private CharSequence label;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loading: the label gives way to an ellipsis and the button takes no clicks. */
    public void show() {
        if (isEnabled()) {
            label = getText();
        }
        setEnabled(false);
        setText("…");
    }

    /** Back to the normal state. */
    public void dismiss() {
        setEnabled(true);
        if (label != null) {
            setText(label);
        }
        getBackground().clearColorFilter();
    }

    public void showSuccess() {
        setEnabled(false);
        setText("✓");
        getBackground().setColorFilter(Color.rgb(46, 125, 50), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    /** Failure: red, and clickable again so that the user can retry. */
    public void showFailure() {
        dismiss();
        setText("✗ " + getText());
        getBackground().setColorFilter(Color.rgb(198, 40, 40), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }
}
