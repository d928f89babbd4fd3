/*
 * Login screen that either forwards an already signed-in user to the dashboard or lets them sign
 * in, sign up or ask for a password reset. A non-empty user id in the app's shared preferences
 * marks a signed-in user: onLoginSucceeded writes it and onCreate reads it. Sign-in goes through
 * loginPresenter, which is given this activity as its LoginView and reports back through
 * onLoginSucceeded and onLoginFailed. The reset request is sent directly with Volley.
 */
package com.telnora.users;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telnora.users.model.TwoStringCallback;
import com.telnora.users.network.UserSummary;
import com.telnora.users.presenter.LoginPresenter;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.LoginView;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MainActivity extends AppCompatActivity implements LoginView{

    MaterialEditText emailField, passwordField;
    private TextView signupLink;
    private TextView resetButton;
    LoadingButton loginButton;
    Typeface boldFont, regularFont;
    SharedPreferences.Editor prefsEditor;
    TwoStringCallback loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences(TelnoraApp.keyPrefix, MODE_PRIVATE);
        String id = sharedPreferences.getString(TelnoraApp.userIdKey, "");

        // Non-empty means a previous login was saved; the return keeps the login layout from being
        // inflated on an activity that is already finishing.
        if(!id.equals("")){
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_login);
        loginPresenter = new LoginPresenter(this);
        emailField = findViewById(R.id.edEmail);
        passwordField = findViewById(R.id.edPassword);
        resetButton = findViewById(R.id.reset_btn);
        loginButton = findViewById(R.id.btnLogin);
        signupLink = findViewById(R.id.txtSignup);

        // Both font files must exist in assets, since createFromAsset throws when a font asset
        // cannot be found.
        regularFont = Typeface.createFromAsset(getAssets(), "proximareg.otf");
        boldFont = Typeface.createFromAsset(getAssets(), "proximabold.otf");
        signupLink.setTypeface(regularFont);
        loginButton.setTypeface(boldFont);

        resetButton.setOnClickListener(new MainActivityClickListener(this));
        signupLink.setOnClickListener(new MainToSignupListener(this));
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new InstanceIdTokenListener(this));

        Log.w("GlobalToken", TelnoraApp.gcmToken);
        // The editor is kept for onLoginSucceeded, and login clicks are wired only after it
        // exists.
        prefsEditor = getSharedPreferences(TelnoraApp.keyPrefix, MODE_PRIVATE).edit();
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void onLoginSucceeded(UserSummary summary) {
        loginButton.showSuccess();
        Toast.makeText(MainActivity.this,"Loading Successful", Toast.LENGTH_SHORT).show();
        prefsEditor.putString(TelnoraApp.userIdKey, summary.getId());
        prefsEditor.putString(TelnoraApp.userNameKey, summary.getFullName());
        prefsEditor.putString(TelnoraApp.userImageKey, summary.getImage());
        prefsEditor.commit();
        startActivity(new Intent(MainActivity.this, DashboardActivity.class));
        finish();
    }

    @Override
    public void onLoginFailed() {
        Toast.makeText(MainActivity.this,"Login Failed", Toast.LENGTH_SHORT).show();
        loginButton.showFailure();
    }

    final void resetPassword(){
        String email = emailField.getText().toString().trim();
        if(!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            Toast.makeText(this, "Fòma imel la pa bon! Tanpri korije epi eseye ankò", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new queue is built for each call; the request waits up to 30000 ms per attempt and
        // uses Volley's default retry count and backoff.
        RequestQueue rQueue = Volley.newRequestQueue(getApplicationContext());
        Request<String> resetRequest = new LoginRequest(this, Request.Method.POST, TelnoraApp.apiUrl + "services.php?resetpasswd",
                new PasswordResetCallback(this), new MainErrorListener(this), email);
        resetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rQueue.add(resetRequest);
    }
}
