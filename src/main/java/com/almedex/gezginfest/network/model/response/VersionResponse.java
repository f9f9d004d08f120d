/*
 * Reply of getVersion: a version number and a message.
 */
package com.almedex.gezginfest.network.model.response;

public class VersionResponse {
    public int androidVersion;
    public String message;
}
