package com.hjq.gson.factory;

import com.google.gson.Gson;

/** Stand-in for GsonFactory: the one shared Gson that the app's parsing goes through, from served Gson. */
public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {}

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new Gson();
                }
            }
        }
        return sGson;
    }
}
