/*
 * Screen callbacks for a login attempt: a user summary on success, else failure.
 */
package com.telnora.users.view;

import com.telnora.users.network.UserSummary;

public interface LoginView {
    void onLoginSucceeded(UserSummary summary);

    void onLoginFailed();
}
