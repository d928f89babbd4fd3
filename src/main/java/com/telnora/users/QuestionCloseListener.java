/*
 * Finishes QuestionActivity when the attached view is clicked, closing the question screen.
 */
package com.telnora.users;

import android.view.View;

class QuestionCloseListener implements View.OnClickListener {
    final QuestionActivity activity;

    QuestionCloseListener(QuestionActivity questionActivity) {
        this.activity = questionActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
