/*
 * Hosts the signed-in user's main screen: a toolbar and navigation drawer whose items each put a
 * new fragment into the content frame, starting on the home item. The drawer header shows the user
 * name and profile picture stored in shared preferences, and its edit-profile text gets its own
 * click handler. The logout item shows a blocking dialog and hands the stored user id to the
 * logout presenter. When onLogoutSuccess is called, the stored id is blanked and MainActivity
 * replaces this screen. Back presses first return from secondary screens to home, then leave.
 */
package com.telnora.users;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telnora.users.util.TelnoraApp;
import com.telnora.users.ui.AboutFragment;
import com.telnora.users.ui.ActivityFragment;
import com.telnora.users.ui.CallFragment;
import com.telnora.users.ui.CovidFragment;
import com.telnora.users.ui.EvaluationFragment;
import com.telnora.users.ui.HelpFragment;
import com.telnora.users.ui.HomeFragment;
import com.telnora.users.ui.MapFragment;
import com.telnora.users.ui.MeriFragment;
import com.telnora.users.model.StringCallback;
import com.telnora.users.network.AlertItem;
import com.telnora.users.presenter.LogoutPresenter;
import de.hdodenhof.circleimageview.CircleImageView;
import com.telnora.users.view.DashboardView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        DashboardView {
    public static ArrayList<AlertItem> dashboardItems = new ArrayList<>();
    SharedPreferences.Editor preferencesEditor;
    SharedPreferences preferences;
    NavigationView navigationView;
    TextView editProfileLink;
    /**
     * Typed as StringCallback and called with accept(userId) for logout; it is built with this
     * activity as its DashboardView.
     */
    StringCallback logoutPresenter;
    /**
     * Not cancelable, so the user waits on it; shown for logout and dismissed in onLogoutSuccess.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer's open and close state to the toolbar button; syncState
        // makes the indicator match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        // Set after syncState, which installs the toggle's own indicator, so this icon is the one
        // shown.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        this.logoutPresenter = new LogoutPresenter(this);
        progressDialog = new ProgressDialog(this);
        navigationView = findViewById(R.id.nav_view);
        // The header is inflated in code, so its views are looked up on headerView and not on the
        // activity.
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        TextView nameText = headerView.findViewById(R.id.txtName);

        progressDialog.setMessage("Loading....");
        progressDialog.setCancelable(false);
        navigationView.setNavigationItemSelectedListener(this);
        // The same preferences file is read by EditProfileActivity; the editor is kept for
        // onLogoutSuccess.
        preferences = this.getSharedPreferences(TelnoraApp.keyPrefix, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        nameText.setText(preferences.getString(TelnoraApp.userNameKey, ""));
        // This runs on every onCreate, so a new HomeFragment replaces whatever the frame held
        // after a recreation.
        selectMenuItem(R.id.nav_menu1);
        CircleImageView profileImage = headerView.findViewById(R.id.profile_image);
        // The URL is imageBaseUrl followed by the stored image name; the placeholder shows while
        // it loads.
        RequestCreator imageRequest = Picasso.get().load(TelnoraApp.imageBaseUrl + preferences.getString(TelnoraApp.userImageKey, ""));
        imageRequest.placeholder(R.drawable.profile);
        imageRequest.into(profileImage);
        editProfileLink = headerView.findViewById(R.id.edit_profile);
        editProfileLink.setOnClickListener(new DrawerProfileClickListener(this));
    }

    /**
     * Example: with Map checked, back shows a new HomeFragment and checks home. A second back,
     * with home checked and a HomeFragment in the frame, falls through to the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment;
        // No checked item happens when a screen was opened by something other than the drawer;
        // only the four listed fragments are sent home.
        if (navigationView.getCheckedItem() == null) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (f instanceof EvaluationFragment ||
                    f instanceof CovidFragment ||
                    f instanceof AboutFragment ||
                    f instanceof CallFragment) {
                // Re-checking home makes the next back press reach the default handling.
                navigationView.setCheckedItem(R.id.nav_menu1);
                fragment = new HomeFragment();
            } else {
                super.onBackPressed();
                return;
            }
        } else {
            if (navigationView.getCheckedItem().getItemId() == R.id.nav_menu1) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);

                if (f instanceof EvaluationFragment ||
                        f instanceof CovidFragment ||
                        f instanceof AboutFragment ||
                        f instanceof CallFragment) {
                    navigationView.setCheckedItem(R.id.nav_menu1);
                    fragment = new HomeFragment();
                } else {
                    super.onBackPressed();
                    return;
                }
            } else {
                // Any drawer item other than home goes straight back to home.
                navigationView.setCheckedItem(R.id.nav_menu1);
                fragment = new HomeFragment();
            }
        }

        // The replacement is not added to the back stack.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment, String.valueOf(fragment.getId()));
        ft.commit();
    }

    /**
     * Every call builds a fresh fragment. The logout case builds none, so the current screen stays
     * until the logout result arrives. An id that is not listed also leaves the frame unchanged.
     */
    private void selectMenuItem(int id) {
        Fragment fragment = null;

        switch (id) {
            case R.id.nav_menu1:
                fragment = new HomeFragment();
                break;
            case R.id.nav_menu2:
                fragment = new MeriFragment();
                break;
            case R.id.nav_menu3:
                fragment = new HelpFragment();
                break;
            case R.id.nav_menu4:
                fragment = new ActivityFragment();
                break;
            case R.id.nav_menu5:
                fragment = new MapFragment();
                break;
            case R.id.nav_menu6:
                fragment = new EvaluationFragment();
                break;
            case R.id.nav_menu7:
                fragment = new CovidFragment();
                break;
            case R.id.nav_menu8:
                fragment = new AboutFragment();
                break;
            case R.id.nav_menu9:
                fragment = new CallFragment();
                break;
            case R.id.nav_menu_logout:
                // logout opens no fragment; the result arrives in onLogoutSuccess
                progressDialog.show();
                logoutPresenter.accept(preferences.getString(TelnoraApp.userIdKey, ""));
        }
        // A null fragment covers logout and ids that are not listed.
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, fragment, String.valueOf(fragment.getId()));
            ft.commit();
        }
        // The drawer closes for every id, logout included.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
    }

    /**
     * Returning true shows the tapped item as the selected one in the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        selectMenuItem(item.getItemId());
        return true;
    }

    @Override
    public void onLogoutFailed() {

    }

    /**
     * The id is cleared with commit(), which writes synchronously, before MainActivity starts.
     * finish removes the dashboard so back can't return to it.
     */
    @Override
    public void onLogoutSuccess() {
        progressDialog.dismiss();
        preferencesEditor.putString(TelnoraApp.userIdKey, "");
        preferencesEditor.commit();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
