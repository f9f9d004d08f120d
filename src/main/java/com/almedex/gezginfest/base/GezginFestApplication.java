/*
 * Sets up UserDefault's shared instance when the app's process starts, before any activity is
 * created.
 */
package com.almedex.gezginfest.base;

import android.app.Application;

import com.almedex.gezginfest.local.UserDefault;

public class GezginFestApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserDefault.init(this);
    }
}
