/*
 * Click handler for MarieServiceActivity that shows the hall-rental text: a 250-seat conference
 * room and a 4000-person space with a podium, what to bring and the prices.
 */
package com.telnora.users;

import android.view.View;

class HallRentalListener implements View.OnClickListener {
    final MarieServiceActivity activity;

    HallRentalListener(MarieServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Prices are quoted in USD: 2500 for two hours of the conference room and 5000 for the
        // podium space. The text notes they may be lowered depending on the activity.
        String info = "Kisa li ye?\n" +
                "Lameri delma gen yon sal konferans ki ka pran 250 moun ak yo gwo espas ki gen yon pody\u00f2m ki ka pran 4000 moun. " +
                "Lameri lwe moun ki vle espas sa yo pou \u00f2ganize aktivite sosyal ak kiltir\u00e8l.\n\n" +
                "Kijan yon moun ka lwe espas sa yo epi konbyen k\u00f2b?\n" +
                "Yon moun ki bezwen lwe yonn nan espas sa yo ap bezwen pase nan lameri ak yon dokiman ki esplike aktivite ki pral f\u00e8t la. Epi si se pou sal konferans lan l\u2019ap peye 2500 usd pou dez\u00e8dtan, pou pody\u00f2m lan l\u2019ap peye 5000 usd. \n" +
                "Selon ki aktivite moun lan ap \u00f2ganize gen posibilite pou yo f\u00e8 l peye mwens ke montan ki gentan fikse yo.";

        activity.showInfoDialog(info);
    }
}
