package com.telnora.users;

import android.view.View;

class PropertyServiceClickListener implements View.OnClickListener {

    final MarieServicePetion activity;

    PropertyServiceClickListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This text is identical to PublicPropertyServiceClickListener's, so edit both together.
        // It is passed unchanged, line breaks included.
        String message = "Kisa li ye?\nSe yon s\u00e8vis ki jere tout byen prive Leta (ansanm byen m\u00e8b (biens meubles) ak im\u00e8b (biens\nimmeubles)) kolektivite piblik yo : edifis, byen vakan oubyen sans m\u00e8t, byen Leta pwopyet\u00e8\npa mwayen akizisyon; wout, mache, plas piblik, rivy\u00e8, moniman ak souvni istorik yo...\nAnsanm ak S\u00e8vis Jeni, s\u00e8vis Vwari patisipe nan netwayaj kanal yo.\nTout moun ka kontakte s\u00e8vis sila si l ta konstate gen yon b\u00e8t mouri, moun osnon nenp\u00f2t\nl\u00f2t bagay ki ta bloke sikilasyon yon wout.\nS\u00e8vis sila a, anplis de sa n di piwo yo, li s\u00e8vi abit nan konfli t\u00e8.";

        // The click's view is ignored; every click shows the same text.
        activity.showInfoDialog(message);
    }
}
