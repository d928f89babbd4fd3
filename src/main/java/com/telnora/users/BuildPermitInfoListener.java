/*
 * Opens an info dialog on QuestionActivity with fixed Haitian Creole text about the building
 * permit.
 */
package com.telnora.users;

import android.view.View;

class BuildPermitInfoListener implements View.OnClickListener {
    final QuestionActivity activity;

    BuildPermitInfoListener(QuestionActivity questionActivity) {
        this.activity = questionActivity;
    }

    @Override
    public void onClick(View view) {
        // The text explains what the permit is and lists the papers to bring to the city hall:
        // property title, survey papers and full plans. It also says the fee is not fixed in
        // advance and depends on the construction's square metres.
        this.activity.showInfoDialog("Kisa li ye?\n" + "Se yon otorizasyon tout moun kap konstwi dwe jwenn nan men lameri. Menmsi se agrandi wap agrandi yon konstriksyon ki te la deja.\n" + "\n" + "Kijan yon moun ka jwenn li?\n" + "Moun lan ap pase lameri ak pyès sa yo:\n" + "Papye kay la (titre de propriété)\n" + "Papye apantaj\n" + "Plan konplè travay li prale fè a (distrbisyon ; fasad ; epi lòt)\n" + "\n" + "Konbyen kòb sa ap koute ?\n" + "Kantite kòb la pa detèmine alavans. Premye enfòmasyon kap pèmèt lameri kalkile konbyen kòb wap peye se kantite mèt kare konstriksyon an epi kèk lòt enfòmasyon.");
    }
}
