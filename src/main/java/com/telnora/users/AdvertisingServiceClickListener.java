package com.telnora.users;

import android.view.View;

class AdvertisingServiceClickListener implements View.OnClickListener {

    final MarieServicePetion activity;

    AdvertisingServiceClickListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fixed info text, line breaks included, is shown whatever view was clicked. Changing the
        // wording only needs this string.
        String message = "Kisa li ye?\nSe yon s\u00e8vis ki okipe l de tout sa ki gen pou w\u00e8 ak piblisite vizy\u00e8l (piblisite moun kapab w\u00e8) :\nBilb\u00f2d, tablo bal, piblisite nan mi, pannkad.\nKisa on moun ap bezwen?\nPou jwenn s\u00e8vis sa a, w ap bezwen :\n- Nimewo patant antrepriz la\n- W ap peye yon fr\u00e8 ki ap an fonksyon de dimansyon afich la ke yon esp\u00e8 nan meri a pral\nevalye sou plas.";

        activity.showInfoDialog(message);
    }
}
