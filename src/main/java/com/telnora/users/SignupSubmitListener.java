/*
 * Validates the sign-up form on submit and hands the values to the activity's presenter. Every
 * field is trimmed. Checks run in a fixed order: name, mobile, email present, email format, both
 * passwords present, passwords equal, then address. The first failure shows a toast and stops the
 * submit.
 */
package com.telnora.users;

import android.view.View;
import android.widget.Toast;

class SignupSubmitListener implements View.OnClickListener{

    final SignupActivity activity;

    SignupSubmitListener(SignupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String fullname = this.activity.fullNameField.getText().toString().trim();
        String email = this.activity.emailField.getText().toString().trim();
        String mobile = this.activity.mobileField.getText().toString().trim();
        String password = this.activity.passwordField.getText().toString().trim();
        String confirmpassword = this.activity.confirmPasswordField.getText().toString().trim();
        String address = this.activity.addressField.getText().toString().trim();

        if(fullname.length() == 0){
            Toast.makeText(this.activity, "Please Enter Your Name", Toast.LENGTH_SHORT).show();
            return;
        }

        if(mobile.length() == 0){
            Toast.makeText(this.activity, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
            return;
        }

        if(email.length() == 0){
            Toast.makeText(this.activity, "Please Enter E-mail Address", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            Toast.makeText(this.activity, "Fòma imel la pa bon! Tanpri korije epi eseye ankò", Toast.LENGTH_SHORT).show();
            return;
        }

        // Trimming applies to passwords too, so " secret" and "secret " count as equal.
        if(password.length() == 0 || confirmpassword.length() == 0){
            Toast.makeText(this.activity, "Please Enter Password", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!confirmpassword.equals(password)){
            Toast.makeText(this.activity, "Modpas yo pa koresponn", Toast.LENGTH_SHORT).show();
            return;
        }

        if(address.length() == 0){
            Toast.makeText(this.activity, "Please Enter Address", Toast.LENGTH_SHORT).show();
            return;
        }

        // Argument order differs from the check order: name, email, password, mobile, then
        // activity.commune, which is not checked here, then address.
        activity.presenter.accept(fullname, email, password, mobile, activity.commune, address);
    }
}
