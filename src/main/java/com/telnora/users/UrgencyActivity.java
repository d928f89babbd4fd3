/*
 * Shows nine cards that each dial a fixed number through placeCall. placeCall dials only when
 * checkCallPermission reports CALL_PHONE as granted. Otherwise the check shows a rationale dialog
 * or starts a system permission request with code 1000, whose answer arrives in
 * onRequestPermissionsResult. After a grant, the user must tap the card again, because the blocked
 * tap is not retried.
 */
package com.telnora.users;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class UrgencyActivity extends AppCompatActivity {
    private TextView titleText;

    private TextView phoneText;

    private CardView callCanCard;
    private CardView callPnhCard;

    private CardView callChrCard;

    private CardView callDpcCard;

    private CardView callEdhCard;

    private CardView callDinepaCard;

    private CardView callBesCard;

    private CardView callPompCard;

    private CardView callCoroCard;

    private ImageView backButton;

    ArrayList<String> phoneNames=new ArrayList<>();
    ArrayList<String> phoneNumbers=new ArrayList<>();

    /**
     * ACTION_CALL starts the call directly and needs CALL_PHONE, which is why the check runs
     * first; the number is appended to tel: unchanged, so 114 becomes tel:114.
     */
    void placeCall(String number) {
        if(!checkCallPermission()){
            // A failed check returns here, so the tap that triggered the permission request places
            // no call.
            return;
        }
        Intent intent=new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_urgency);
        backButton = findViewById(R.id.imgBack);
        titleText = findViewById(R.id.txtTitle);
        phoneText = findViewById(R.id.txtTel);
        callCanCard = findViewById(R.id.cardCallCan);
        callPnhCard = findViewById(R.id.cardCallPnh);
        callChrCard = findViewById(R.id.cardCallChr);
        callDpcCard = findViewById(R.id.cardCallDpc);
        callEdhCard = findViewById(R.id.cardCallEdh);
        callDinepaCard = findViewById(R.id.cardCallDinepa);
        callBesCard = findViewById(R.id.cardCallBes);
        callPompCard = findViewById(R.id.cardCallPomp);
        callCoroCard = findViewById(R.id.cardCallCoro);

        // Each listener is built with this activity so it can reach the package-private placeCall.
        callCanCard.setOnClickListener(new ChildHelplineCallListener(this));
        callPnhCard.setOnClickListener(new Call114Listener(this));
        callChrCard.setOnClickListener(new Call118Listener(this));
        callDpcCard.setOnClickListener(new CallPhone48486571Listener(this));
        callEdhCard.setOnClickListener(new CallPhone22122212Listener(this));
        callDinepaCard.setOnClickListener(new Call5959Listener(this));
        callBesCard.setOnClickListener(new CallPhone47478785Listener(this));
        callPompCard.setOnClickListener(new CallPhone29451111Listener(this));
        callCoroCard.setOnClickListener(new Call2020Listener(this));
        // One typeface loaded from the asset file is shared by the title and the phone text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "proximareg.otf");
        titleText.setTypeface(typeface);
        phoneText.setTypeface(typeface);
        backButton.setOnClickListener(new UrgencyCloseListener(this));

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch(requestCode) {
            // 1000 matches the request code passed to requestPermissions in checkCallPermission.
            case 1000:
                // Only CALL_PHONE is requested, so index 0 holds its result; an empty array, as
                // after a cancelled request, is reported as denied.
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    Toast.makeText(this, "Permissions granted.",
                            Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(this, "Permissions denied.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    protected boolean checkCallPermission() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // True when the user has refused before without choosing not to be asked again; in
            // that case a dialog explains the need, and CallPermissionListener handles OK.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setMessage("Call permissions are required to do the task.");
                alertBuilder.setTitle("Please grant those permissions");
                alertBuilder.setPositiveButton("OK", new CallPermissionListener(this));
                alertBuilder.setNegativeButton("Cancel",null);
                AlertDialog alert = alertBuilder.create();
                alert.show();

            }
            else {
                // Used on a first request, and also after a permanent refusal, when the system may
                // return a denial at once without showing anything.
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.CALL_PHONE },
                        1000);
            }
            // Both branches report false, because at this point the permission is still being
            // asked for, not granted.
            return false;
        }
        else {
            // This toast appears on every call once the permission is held, including each card
            // tap.
            Toast.makeText(this, "Permissions already granted",
                    Toast.LENGTH_SHORT).show();
            return true;
        }
    }
}
