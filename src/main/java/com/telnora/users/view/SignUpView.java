/*
 * Screen callbacks reporting only whether a signup attempt failed or succeeded.
 */
package com.telnora.users.view;

public interface SignUpView {
    void onError();

    void onSuccess();
}
