/*
 * Validates the alert form and then submits it. It checks the description, then a typed address or
 * the GPS switch, then attached media in encodedData, then the problem field, and shows one toast
 * for the first check that fails. Only when all checks pass does it show the progress dialog and
 * pass nine values to alertPresenter.
 */
package com.telnora.users;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SubmitClickListener implements View.OnClickListener {
   final MakeAlertActivity activity;
   final String userId;

   SubmitClickListener(MakeAlertActivity activity,String userId){
       this.activity=activity;
       this.userId=userId;
   }

   @Override
    public void onClick(View v) {
        // The timestamp uses the default time zone and locale, is formatted as year-month-day then
        // 24-hour hours, minutes and seconds, and is sent with the alert.
        String  date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        Log.e("date", date);
        // Fields are trimmed before the length test, so input made only of spaces counts as empty.
        if(activity.descriptionField.getText().toString().trim().length() == 0){
            Toast.makeText(activity,"Please Add Some Description",Toast.LENGTH_SHORT).show();
        }
        else if(activity.locationField.getText().toString().trim().length() == 0){
            // With no typed address, the GPS switch lets the form continue; with the switch off,
            // the user must type an address.
            if(!activity.gpsSwitch.isChecked()){
                Toast.makeText(activity,"Please Add Some Address",Toast.LENGTH_SHORT).show();
            }
            else{
                // encodedData must not be null, because length is called on it directly; a length
                // of zero means nothing was attached.
                if(activity.encodedData.length() == 0){
                    Toast.makeText(activity,"Please Attach Audio or Image",Toast.LENGTH_SHORT).show();
                }
                else{
                    if(activity.problemField.getText().toString().trim().length() == 0){
                        Toast.makeText(activity,"Please Select Problem",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        activity.progressDialog.show();
                        if(activity.locationField.getText().toString().trim().length() == 0){
                            // latitude and longitude are converted to strings by concatenation,
                            // and the fixed text emplacement non defini is sent as the address
                            // when the field is empty.
                            activity.alertPresenter.accept(userId,activity.problemField.getText().toString().trim(),activity.descriptionField.getText().toString().trim(),activity.encodedData,activity.latitude+"",activity.longitude+"",activity.mediaType,date,"emplacement non defini");
                        }
                        else{
                            activity.alertPresenter.accept(userId,activity.problemField.getText().toString().trim(),activity.descriptionField.getText().toString().trim(),activity.encodedData,activity.latitude+"",activity.longitude+"",activity.mediaType,date,activity.locationField.getText().toString().trim());
                        }
                    }
                }
            }
        }
        else {
            // A typed address skips the GPS check but still requires attached media and a problem.
            if(activity.encodedData.length() == 0){
                Toast.makeText(activity,"Please Attach Audio or Image",Toast.LENGTH_SHORT).show();
            }
            else{
                if(activity.problemField.getText().toString().trim().length() == 0){
                    Toast.makeText(activity,"Please Select Problem",Toast.LENGTH_SHORT).show();
                }
                else{
                    activity.progressDialog.show();
                    if(activity.locationField.getText().toString().trim().length() == 0){
                        activity.alertPresenter.accept(userId,activity.problemField.getText().toString().trim(),activity.descriptionField.getText().toString().trim(),activity.encodedData,activity.latitude+"",activity.longitude+"",activity.mediaType,date,"emplacement non defini");
                    }
                    else{
                        activity.alertPresenter.accept(userId,activity.problemField.getText().toString().trim(),activity.descriptionField.getText().toString().trim(),activity.encodedData,activity.latitude+"",activity.longitude+"",activity.mediaType,date,activity.locationField.getText().toString().trim());
                    }


                }

            }
        }
    }
}
