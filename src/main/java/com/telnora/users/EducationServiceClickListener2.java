/*
 * Shows a fixed Haitian Creole description of the municipal education service through the port's
 * showInfoDialog when tapped; nothing else happens on a tap.
 */
package com.telnora.users;

import android.view.View;

class EducationServiceClickListener2 implements View.OnClickListener {
    final MarieServicePort port;

    EducationServiceClickListener2(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The text has two parts, labelled A and B, listing the documents and fees for entering
        // the communal school and the professional school, and ends with a note on where the
        // professional school is.
        String info =
                "Kisa li ye?\n" +
                        "Sèvis edikasyon an kontwole tout aktivite ki gen rapò ak edikasyon, sivis anndan meri a.\n" +
                        "Sèvis sa jere tout lekòl kominal ak lekòl pwofesyonèl Meri a.\n" +
                        "Kisa on moun ap bezwen?\n" +
                        "A) Pou yon timoun entegre lekòl kominal meri a, l ap bezwen :\n" +
                        "- Batistè l;\n"+
                        "- Kanè dènye lekòl li te ye a;\n" +
                        "- Peye 750 goud (pou primè) osnon 1000 goud (pou segondè)\n"+
                        "B) Pou yon moun entegre lekòl pwofesyonèl la, l ap bezwen :\n" +
                        "- Batistè osnon yon kat idantite;\n" +
                        "- Kanè dènye Klas li fè\n"+
                        "a; - Peye frè ekolaj la.\n" +
                        "NB: Lekòl Pwofesyonèl Meri Petyonvil la twouve l nan\n" +
                        ": 92, Imp Raphaël, Route de Juvénat.";
        port.showInfoDialog(info);
    }
}
