/*
 * Screen callbacks for a profile: loaded data, saving and its completion, or an error.
 */
package com.telnora.users.view;

import com.telnora.users.network.ProfileData;

import java.util.ArrayList;

public interface ProfileView {
    void onProfileLoaded(ArrayList<ProfileData> profileDatas);

    void onProfileSaved();

    void onProfileSaveComplete();

    void onProfileError();
}
