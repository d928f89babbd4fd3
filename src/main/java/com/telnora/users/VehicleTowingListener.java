/*
 * Click handler for MarieServiceActivity that shows the towing text: trucks take broken-down or
 * badly parked vehicles to the town-hall garage, at a price set by vehicle type.
 */
package com.telnora.users;

import android.view.View;

class VehicleTowingListener implements View.OnClickListener {
    final MarieServiceActivity activity;

    VehicleTowingListener(MarieServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The prices are fixed per category in the text: 3000 goud for a car, 4000 for a pickup
        // and 10000 for a truck.
        String info =
                "Kisa li ye ?\nLameri pou asire l ke lari a lib pou machin ak moun sikile, gen kamyon ki la pou rale machin ki anp\u00e0n oswa ki mal kanpe nan lari a pou al mete yo nan garaj meri a.\n\n" +
                        "Konbyen k\u00f2b sa ap koute ?\nPri a chanje selon kategori machin lan :\n" +
                        "Yon vwati se 3000 goud ;\n" +
                        "Yon pik\u00f2p se 4000 goud ;\n" +
                        "Yon kamyon se 10000 goud.";

        activity.showInfoDialog(info);
    }
}
