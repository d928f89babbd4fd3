/*
 * A click handler that passes a fixed Haitian Creole text to QuestionActivity.showInfoDialog. The
 * text explains municipal towing of broken-down or badly parked vehicles, with fees of 3000
 * gourdes for a car, 4000 for a pickup and 10000 for a truck.
 */
package com.telnora.users;

import android.view.View;

class QuestionInfoListenerTwo implements View.OnClickListener {
    final QuestionActivity activity;

    QuestionInfoListenerTwo(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInfoDialog("" +
                "Kisa li ye ?\nLameri pou asire l ke lari a lib pou machin ak moun sikile, gen kamyon ki la pou rale machin ki anpàn oswa ki mal kanpe nan lari a pou al mete yo nan garaj meri a.\n" +
                "\nKonbyen kòb sa ap koute ?\nPri a chanje selon kategori machin lan :" +
                "\nYon vwati se 3000 goud ;" +
                "\nYon pikòp se 4000 goud ;" +
                "\nYon kamyon se 10000 goud.");
    }
}
