/*
 * Shows two tappable texts on the Meri screen. The first, in the bold font, opens
 * MarieServiceActivity through ServiceOpenListener. The second, in the regular font, opens
 * MarieServicePetion through PetitionOpenListener. Both fonts are loaded from app assets each time
 * the view is created.
 */
package com.telnora.users.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.telnora.users.R;

public class MeriFragment extends Fragment {

    private TextView primaryText;
    private TextView secondaryText;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_demarche, viewGroup, false);
        primaryText = v.findViewById(R.id.txt_delmas);
        secondaryText = v.findViewById(R.id.second);

        // The toolbar comes from the host activity, so this needs the fragment attached to an
        // activity whose layout has that id.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("Meri");

        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),
                "proximabold.otf");
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(),
                "proximareg.otf");

        primaryText.setTypeface(boldFont);
        secondaryText.setTypeface(regularFont);

        primaryText.setOnClickListener(new ServiceOpenListener(this));
        secondaryText.setOnClickListener(new PetitionOpenListener(this));

        return v;

    }
}
