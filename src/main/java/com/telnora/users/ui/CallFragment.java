/*
 * Shows a development info page and lets the user phone a fixed number by tapping a text. A tap
 * goes through CallClickListener to requestCallPermission. That method calls at once when
 * CALL_PHONE is held, shows a rationale dialog whose OK asks again through
 * CallPermissionDialogListener, or asks the system directly. Both request paths use code 1000, and
 * onRequestPermissionsResult places the call only when the first result is granted.
 */
package com.telnora.users.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telnora.users.R;

public class CallFragment extends Fragment {
    private TextView developText;
    private TextView callText;

    /**
     * ACTION_CALL dials without asking the user and needs CALL_PHONE, so this is reached only
     * after the permission check passes or a grant comes back.
     */
    private void placeCall() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:+15550100100"));
        getContext().startActivity(callIntent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_development, viewGroup, false);

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("Konsènan Nova Studio");

        developText = v.findViewById(R.id.txtDevelop);
        callText = v.findViewById(R.id.txt_call);

        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(),
                "proximareg.otf");

        developText.setTypeface(regularFont);

        callText.setOnClickListener(new CallClickListener(this));
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                  String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled; any other code does nothing beyond the super call.
        switch (requestCode) {
            case 1000: {
                // If request_activity is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "Permissions granted.", Toast.LENGTH_SHORT)
                            .show();
                    placeCall();
                } else {
                    Toast.makeText(getContext(), "Permissions denied.", Toast.LENGTH_SHORT)
                            .show();
                }
            }
            break;
        }

    }

    /**
     * There are three outcomes. If the permission is already granted, the call is placed now. If
     * it was refused before and a rationale is wanted, an explanation dialog is shown first.
     * Otherwise the system is asked straight away. The fragment's own requestPermissions is used,
     * so the result comes back to this fragment's onRequestPermissionsResult.
     */
    protected void requestCallPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                AlertDialog.Builder infoDialog = new AlertDialog.Builder(getContext());
                infoDialog.setMessage("Call permissions are required to do the task.");
                infoDialog.setTitle("Please grant those permissions");
                infoDialog.setPositiveButton("OK", new CallPermissionDialogListener(this));
                // A null listener makes Cancel just close the dialog, so no request is made.
                infoDialog.setNegativeButton("Cancel", null);
                AlertDialog dialog = infoDialog.create();
                dialog.show();

            } else {
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE}, 1000);
            }

        } else {
            Toast.makeText(getContext(), "Permissions already granted", Toast.LENGTH_SHORT)
                    .show();
            placeCall();
        }

    }

}
