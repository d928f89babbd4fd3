package com.telnora.users;

import android.view.View;

class EducationServiceClickListener implements View.OnClickListener {

    final MarieServicePetion activity;

    EducationServiceClickListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enrollment fees and the school's street address exist only in this text, so update them
        // here. This listener has no other logic.
        String message = "Kisa li ye?\nS\u00e8vis edikasyon an kontwole tout aktivite ki gen rap\u00f2 ak edikasyon, sivis anndan meri a.\nS\u00e8vis sa jere tout lek\u00f2l kominal ak lek\u00f2l pwofesyon\u00e8l Meri a.\nKisa on moun ap bezwen?\nA) Pou yon timoun entegre lek\u00f2l kominal meri a, l ap bezwen :\n- Batist\u00e8 l;\n- Kan\u00e8 d\u00e8nye lek\u00f2l li te ye a;\n- Peye 750 goud (pou prim\u00e8) osnon 1000 goud (pou segond\u00e8)\nB) Pou yon moun entegre lek\u00f2l pwofesyon\u00e8l la, l ap bezwen :\n- Batist\u00e8 osnon yon kat idantite;\n- Kan\u00e8 d\u00e8nye Klas li f\u00e8\na; - Peye fr\u00e8 ekolaj la.\nNB: Lek\u00f2l Pwofesyon\u00e8l Meri Petyonvil la twouve l nan\n: 92, Imp Rapha\u00ebl, Route de Juv\u00e9nat.";

        // The click's view is ignored; every click shows the same text.
        activity.showInfoDialog(message);
    }
}
