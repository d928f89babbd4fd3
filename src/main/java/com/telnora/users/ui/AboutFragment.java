package com.telnora.users.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telnora.users.R;

public class AboutFragment extends b.k.a.h {

    private TextView aboutText;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);

        aboutText = v.findViewById(R.id.txtDescription);

        // Both font files must exist in the app's assets; Typeface.createFromAsset throws when an
        // asset cannot be found.
        Typeface custom_Bold_font = Typeface.createFromAsset(o().getAssets(),
                "proximabold.otf");
        Typeface custom_Reg_font = Typeface.createFromAsset(o().getAssets(),
                "proximareg.otf");

        aboutText.setTypeface(custom_Reg_font);

        // The toolbar is looked up outside this fragment's own view v, so each screen overwrites
        // its title when built.
        Toolbar toolbar = h().findViewById(R.id.toolbar);
        toolbar.setTitle("Konsènan Commu-Note'm" );
        return v;
    }
}
