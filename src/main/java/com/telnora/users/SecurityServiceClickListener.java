/*
 * Shows a fixed Haitian Creole description of the municipal security service through the port's
 * showInfoDialog; the string is rebuilt on each tap.
 */
package com.telnora.users;

import android.view.View;

class SecurityServiceClickListener implements View.OnClickListener {
    final MarieServicePort port;

    SecurityServiceClickListener(MarieServicePort port) {
        this.port = port;
    }

    @Override
    public void onClick(View v) {
        // The text describes the service's policing of roads, markets and squares with the police,
        // a fine of at least 5000 goud for those caught, help for events given on a letter to the
        // mayor at no fee, and closures and seizures done with the legal service on a resident's
        // complaint.
        String info =
                "Kisa li ye?\n" +
                        "Se yon sèvis ki regilarize ak sekirize tout domèn piblik Leta anndan komin nan : wout,\n" +
                        "mache, plas piblik...\n" +
                        "Nan tèt ansanm ak Lapolis, yo fè arestasyon, yo degèpi machan ki okipe espas twotwa yo, moun\n" +
                        "yo kenbe k ap jete fatra osnon deblè nan yon zòn ki pa fèt pou sa, pran plak yon machin k ap fè\n" +
                        "piblisite san patant.\n" +
                        "Si yon moun twouve l nan sitiyasyon sa a, l ap peye yon endamnite ki pa p pi piti ke 5000 goud\n" +
                        "tout depan poukisa yo arete l la.\n" +
                        "Nan tèt ansanm ak Sèvis Vwari a, yon sitwayen komin nan ka solisite èd sèvis Sekirite la pou l\n" +
                        "sekirize yon aktivite l ap fè nan komin nan : maryaj, antèman, bal, kèk sitwayen ki deside\n" +
                        "netwaye zòn yo.\n" +
                        "Pou l jwenn èd sa a, patikilye ap sèlman bezwen adrese yon lèt ak majistra prensipal la. Li pa\n" +
                        "p peye okenn frè.\n" +
                        "Ansanm ak Sèvis Jiridik la, Sèvis sekirite a ap fèmen disko, sezi materyèl tout moun k ap\n" +
                        "twouble lapè piblik.\n" +
                        "Pou l rive fè sa, li sèlman bezwen plent sitwayen komin nan.";
        port.showInfoDialog(info);
    }
}
