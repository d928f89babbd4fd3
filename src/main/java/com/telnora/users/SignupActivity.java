/*
 * Runs the registration screen: onCreate binds the form fields, fills a commune spinner and gives
 * a RegistrationPresenter this activity as its view. The presenter answers through onSignupSuccess
 * or onSignupError. Success stores the returned id, name and image URL in the app's private
 * preferences, opens DashboardActivity and finishes this screen.
 */
package com.telnora.users;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telnora.users.model.SixStringCallback;
import com.telnora.users.network.SignupData;
import com.telnora.users.presenter.RegistrationPresenter;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.RegistrationView;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class SignupActivity extends AppCompatActivity implements RegistrationView {

    private TextView loginText;
    private TextView communeText;
    private LoadingButton signupButton;
    private SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Spinner communeSpinner;
    String commune="";
    MaterialEditText fullNameField;

    MaterialEditText addressField;

    MaterialEditText passwordField;

    MaterialEditText mobileField;

    MaterialEditText emailField;

    MaterialEditText confirmPasswordField;

    SixStringCallback presenter;
    ArrayList<String> communes=new ArrayList<>();
    @Override
    public void onSignupSuccess(SignupData signupData) {
        signupButton.showSuccess();
        Toast.makeText(this, "Signup Successful", Toast.LENGTH_SHORT).show();
        // editor is created only in onCreate, so this callback relies on onCreate having run;
        // userIdKey is the key MesAlertActivity reads back.
        editor.putString(TelnoraApp.userIdKey,signupData.getId());
        editor.putString(TelnoraApp.userNameKey,signupData.getFullname());
        editor.putString(TelnoraApp.userImageKey,signupData.getImgUrl());
        // commit writes synchronously, so the stored id is on disk before DashboardActivity
        // starts; finish then removes the signup screen from the back stack.
        editor.commit();
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onSignupError(String message) {
        // Shows the button's failure state and the presenter's message; nothing clears the form,
        // so the user can retry with the same input.
        signupButton.showFailure();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity explicitly and finishes this screen, instead of returning to
        // whatever started it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_signup);
        communeSpinner=findViewById(R.id.spiCo);
        loginText = findViewById(R.id.txtLogin);
        signupButton = findViewById(R.id.btnSignup);
        communeText=findViewById(R.id.txtCommune);
        passwordField = findViewById(R.id.edPassword);
        confirmPasswordField = findViewById(R.id.edCode);
        emailField = findViewById(R.id.edEmail);
        addressField = findViewById(R.id.edAddress);
        mobileField = findViewById(R.id.edMobileNumber);
        fullNameField = findViewById(R.id.edStoreName);
        presenter=new RegistrationPresenter(this);
        // List order sets the spinner positions: position 0 is Croix-des-Bouquets and position 5
        // is Tabarre.
        communes.add("Croix-des-Bouquets");
        communes.add("Delmas");
        communes.add("Kafou");
        communes.add("Pétion-Ville");
        communes.add("Port-au-Prince");
        communes.add("Tabarre");
        // android.R.layout.simple_list_item_1 renders each commune as a single line of text.
        communeSpinner.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,communes));
        communeSpinner.setOnItemSelectedListener(new SignupSpinnerSelectedListener(this));
        Typeface typeface=Typeface.createFromAsset(getAssets(),"proximareg.otf");
        loginText.setTypeface(typeface);
        loginText.setOnClickListener(new SignupLoginClickListener(this));

        // This is the same preferences file that MesAlertActivity reads through TelnoraApp.keyPrefix.
        prefs=getSharedPreferences(TelnoraApp.keyPrefix,MODE_PRIVATE);
        // The editor is created once here and reused by onSignupSuccess.
        editor=prefs.edit();
        signupButton.setOnClickListener(new SignupSubmitListener(this));
    }
}
