/*
 * Screen callbacks for signup: the returned signup data, or an error message.
 */
package com.telnora.users.view;

import com.telnora.users.network.SignupData;

public interface RegistrationView {
    void onSignupSuccess(SignupData signupData);

    void onSignupError(String message);
}
