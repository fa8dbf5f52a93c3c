package com.braterex.textimagemaster;

import android.app.Application;

/**
 * The application. Code that has no Context at hand reaches the running app through
 * getApplication().
 */
public class App extends Application {

    private static App application;

    public static App getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
