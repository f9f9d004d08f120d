/*
 * STAND-IN for the Facebook SDK (sign-in is not rebuilt here): only the members the app calls,
 * backed by the stand-in sign-in screen FacebookActivity. See README.md, "Stand-ins".
 */
package com.facebook;

/**
 * The signed-in account: its token and the profile that the sign-in screen returned.
 */
public class AccessToken {

    private final String token;
    final String name;
    final String email;

    public AccessToken(String token, String name, String email) {
        this.token = token;
        this.name = name;
        this.email = email;
    }

    public String getToken() {
        return token;
    }
}
