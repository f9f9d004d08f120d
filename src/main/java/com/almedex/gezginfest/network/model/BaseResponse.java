/*
 * Reply holding only a message; NetworkCallback also reads error bodies into it.
 */
package com.almedex.gezginfest.network.model;

public class BaseResponse {
    public String message;
}
