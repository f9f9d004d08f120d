/*
 * User of a login or register reply, with its webToken.
 */
package com.almedex.gezginfest.network.model.response;

public class UserModel {
    public int id;
    public String name;
    public String webToken;
}
