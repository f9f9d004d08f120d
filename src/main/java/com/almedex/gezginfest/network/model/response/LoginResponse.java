/*
 * Reply of login and register: the session token and the user.
 */
package com.almedex.gezginfest.network.model.response;

public class LoginResponse {
    public String token;
    public UserModel user;
}
