package com.almedex.gezginfest.base;

/**
 * The config asset (assets/config.json) that SplashActivity copies into Constants.
 */
public class ApplicationConfig {
    public int clientType;
    public int clientId;
    public int branchId;
}
