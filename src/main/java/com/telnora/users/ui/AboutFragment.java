/*
 * Inflates the about screen, gives its description text the regular font loaded from the app's
 * assets, and sets the host activity's toolbar title.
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

public class AboutFragment extends Fragment {

    private TextView aboutText;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);

        aboutText = v.findViewById(R.id.txtDescription);

        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),
                "proximabold.otf");
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(),
                "proximareg.otf");

        aboutText.setTypeface(regularFont);

        // The toolbar belongs to the activity's layout, not the inflated view, so this works only
        // while the fragment is attached to an activity whose layout has that id.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("Konsènan Commu-Note'm" );
        return v;
    }
}
