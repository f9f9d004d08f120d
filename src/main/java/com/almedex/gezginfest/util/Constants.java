package com.almedex.gezginfest.util;

public class Constants {

    /**
     * The backend's address: a setting, pointed at the backend that serves this build.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Filled from the config asset by SplashActivity. ClientType picks the home screen: 1 place
     * selection, 2 cafe, 3 festival.
     */
    public static int ClientType;
    public static int ClientId;
    public static int BranchId;

    /**
     * The festival home's tab that waits for a login, reselected on the home's next creation.
     */
    public static int latestTabIndex = 0;
}
