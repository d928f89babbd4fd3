/*
 * Checks the trimmed e-mail and password from MainActivity's fields and passes them to the
 * activity's login presenter.
 */
package com.telnora.users;

import android.view.View;
import android.widget.Toast;

class LoginClickListener implements View.OnClickListener {
    final MainActivity activity;

    LoginClickListener(final MainActivity mainActivity) {
        this.activity = mainActivity;

    }

    @Override
    public void onClick(View view) {
        // loginButton is shown before the input is checked, so each failed check below must
        // dismiss it again before showing its toast.
        this.activity.loginButton.show();
        String email = this.activity.emailField.getText().toString().trim();
        String password = this.activity.passwordField.getText().toString().trim();

        // Because the input is trimmed, an entry made only of spaces counts as missing.
        if (email.length() == 0) {
            this.activity.loginButton.dismiss();
            Toast.makeText(this.activity, "Please Enter E-mail Address", Toast.LENGTH_SHORT).show();
        } else if (password.length() == 0) {
            this.activity.loginButton.dismiss();
            Toast.makeText(this.activity, "Please Enter Password", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.loginPresenter.accept(email, password);
        }
    }
}
