package com.telnora.users;

import android.view.View;

class SocialAffairsServiceClickListener implements View.OnClickListener {

    final MarieServicePetion activity;

    SocialAffairsServiceClickListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Plain text with hyphen lists and line breaks, passed unchanged. The supervised
        // institution list appears only here, so edit it in this string.
        String message = "Kisa li ye?\nSe yon s\u00e8vis ki pote \u00e8d ak apwi bay moun ki nan nesesite ansanm ak l\u00f2t enstitisyon ki okipe yo\nde :\n- Ti granmoun\n- Ti moun nan lari (nan t\u00e8t kole ak Byenn\u00e8t Sosyal epi Brigade Protection des Mineurs (BPM))\n- Anplwaye\n- Moun ki tonbe nan lari osnon ki gen yon difikilte\nSi moun sa yo gen pwobl\u00e8m sante, s\u00e8vis Af\u00e8 Sosyal konn menm voye yo al konsilte lakay\nDokt\u00e8 Marc Egzanp de Heart to Heart International\nAnplis de sa, S\u00e8vis af\u00e8 Sosyal f\u00e8 sip\u00e8vizyon nan k\u00e8k enstitisyon pou gade kalte pwodui yo ak\nsi yo pa ekspire osnon si enstitisyon sa yo respekte n\u00f2m legal yo tankou :\n- Famasi\n- Mak\u00e8t\n- Restoran\n- Disko\n- Ofelina\n- Abatwa\nPou solisite s\u00e8vis sa osnon mande yo f\u00e8 sip\u00e8vizyon nan k\u00e8k andwa nan sa n site piwo yo, w ap\ns\u00e8lman ekri yo nan biwo s\u00e8vis la.";

        // The click's view is ignored; every click shows the same text.
        activity.showInfoDialog(message);
    }
}
