package com.telnora.users;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a message as HTML with clickable links; the close image dismisses it.
 */
public class MessageDialog extends Dialog {
    public Activity activity;

    private ImageView closeImage;
    private TextView messageView;
     String message = "";

    public MessageDialog(Activity activity, String message) {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_message_dialog);

        closeImage = findViewById(R.id.imgClose);
        messageView = findViewById(R.id.txtMessage);

        closeImage.setOnClickListener(new DialogDismissListener(this));

        // The message is parsed as HTML, so markup is rendered and literal newlines may collapse
        // into spaces.
        messageView.setText(Html.fromHtml(message));
        // Without this movement method, links in the message render but do not respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
