/*
 * STAND-IN for the Facebook SDK (sign-in is not rebuilt here): only the members the app calls,
 * backed by the stand-in sign-in screen FacebookActivity. See README.md, "Stand-ins".
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
