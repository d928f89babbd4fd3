/*
 * Full-screen dialog that shows one message string given at construction, with a close control
 * that dismisses it through AnswerDialogCloseListener.
 */
package com.telnora.users;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class AnswerDialog extends Dialog {

    private String message;
    private TextView answerText;
    private TextView closeButton;

    public AnswerDialog(Activity activity, String message) {
        // The translucent, title-less full-screen theme lets the screen behind show through
        // wherever the layout is transparent.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.marie_service_answer_dialog);

        answerText = findViewById(R.id.txtAnswer);
        closeButton = findViewById(R.id.txt_fermer);

        answerText.setText(message);
        closeButton.setOnClickListener(new AnswerDialogCloseListener(this));
    }
}
