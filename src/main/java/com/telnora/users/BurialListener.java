/*
 * Click handler for MarieServiceActivity that shows the text on authorization to bury in the
 * commune's cemeteries, through the activity's showInfoDialog.
 */
package com.telnora.users;

import android.view.View;

class BurialListener implements View.OnClickListener {
    final MarieServiceActivity activity;

    BurialListener(MarieServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The listed requirements are an ID, the morgue paper and a fixed 1500 goud, which is
        // stated in the text and not computed.
        String info =
                "Kisa li ye ?\nSimity\u00e8 yo se sou kont lameri yo ye. Donk pou yo antere yon kadav nan yon tonm ki nan yon simity\u00e8 nan komin lan yo dwe jwenn otorizasyon lameri." +
                        "\n\nKisa yon moun ap gen bezwen ?\nYon moun ap gen bezwen pou l ka antere yon kadav nan simity\u00e8 komin lan:\n" +
                        "Yon py\u00e8s idantite\n" +
                        "Papye m\u00f2g la\n" +
                        "1500 goud";

        activity.showInfoDialog(info);
    }
}
