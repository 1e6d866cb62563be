/*
 * Every caller of getGson shares the one Gson created when the class loads.
 */
package com.callenia.baselibrary.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonHelper {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
