package com.telnora.users;

import android.view.View;

class PublicOrderServiceClickListener implements View.OnClickListener {

    final MarieServicePetion activity;

    PublicOrderServiceClickListener(MarieServicePetion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the longest info text and has no markup. The fine amount and contact steps
        // appear only here, so change them in this string.
        String message = "Kisa li ye?\nSe yon s\u00e8vis ki regilarize ak sekirize tout dom\u00e8n piblik Leta anndan komin nan : wout,\nmache, plas piblik...\nNan t\u00e8t ansanm ak Lapolis, yo f\u00e8 arestasyon, yo deg\u00e8pi machan ki okipe espas twotwa yo, moun\nyo kenbe k ap jete fatra osnon debl\u00e8 nan yon z\u00f2n ki pa f\u00e8t pou sa, pran plak yon machin k ap f\u00e8\npiblisite san patant.\nSi yon moun twouve l nan sitiyasyon sa a, l ap peye yon endamnite ki pa p pi piti ke 5000 goud\ntout depan poukisa yo arete l la.\nNan t\u00e8t ansanm ak S\u00e8vis Vwari a, yon sitwayen komin nan ka solisite \u00e8d s\u00e8vis Sekirite la pou l\nsekirize yon aktivite l ap f\u00e8 nan komin nan : maryaj, ant\u00e8man, bal, k\u00e8k sitwayen ki deside\nnetwaye z\u00f2n yo.\nPou l jwenn \u00e8d sa a, patikilye ap s\u00e8lman bezwen adrese yon l\u00e8t ak majistra prensipal la. Li pa\np peye okenn fr\u00e8.\nAnsanm ak S\u00e8vis Jiridik la, S\u00e8vis sekirite a ap f\u00e8men disko, sezi matery\u00e8l tout moun k ap\ntwouble lap\u00e8 piblik.\nPou l rive f\u00e8 sa, li s\u00e8lman bezwen plent sitwayen komin nan.";

        // The click's view is ignored, so any view bound to this listener shows this same text.
        activity.showInfoDialog(message);
    }
}
