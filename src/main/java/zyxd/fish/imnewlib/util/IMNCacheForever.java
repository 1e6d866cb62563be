/*
 * Stores string, long, boolean and int values with no expiry in a private SharedPreferences file
 * named IMNCacheForever. The singleton, the preferences and one shared Editor are static, and init
 * creates each of them only while it is still null. getInstance reruns init with the application
 * context on every call, so values can be used once either method has run. Every save writes
 * through the shared Editor and applies asynchronously, while every get reads the preferences
 * directly.
 */
package zyxd.fish.imnewlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;

/**
 * description：没有缓存时间限制的数据
 */
public class IMNCacheForever {
    /**
     * These three are shared through the single instance; init sets each once and the shown code
     * never resets them.
     */
    private static IMNCacheForever cache;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private IMNCacheForever() {

    }

    public static IMNCacheForever getInstance() {
        // Reruns init on every call; init only fills fields that are still null.
        init(KBaseAgent.Companion.getContext().getApplicationContext());
        return cache;
    }

    public static void init(Context mContext) {
        // With a null context nothing is created, so saves do nothing and gets return their
        // defaults until a later init succeeds.
        if (mContext == null) return;

        if (cache == null) {
            cache = new IMNCacheForever();
        }

        if (preferences == null) {
            preferences = mContext.getSharedPreferences("IMNCacheForever",
                    Context.MODE_PRIVATE);
        }

        if (editor == null) {
            editor = preferences.edit();
            editor.apply();
        }
    }

    public void save(String key, String value) {
        // Null or empty keys are ignored by every save, and every get returns its default, or
        // null, for them.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putString(key, value);
            // apply writes to disk asynchronously, and the in-memory preferences see the value at
            // once.
            editor.apply();
        }
    }

    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            if (preferences != null) {
                return preferences.getString(key, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public long getLong(String key, long defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        // The type must match what was saved under the key; a ClassCastException from a mismatch
        // is caught and the default is returned.
        try {
            if (preferences != null) {
                return preferences.getLong(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public void save(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public boolean get(String key, boolean defValue) {
        if (TextUtils.isEmpty(key)) {
            return defValue;
        }
        try {
            if (preferences != null) {
                return preferences.getBoolean(key, defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public void saveInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
             return;
        }
        if (editor != null) {
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public int getInt(String key, int defaultValue) {
        if(TextUtils.isEmpty(key)){
            return defaultValue;
        }
        try {
            if (preferences != null) {
                return preferences.getInt(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only the int reader also logs the key and the message when reading fails.
            LogUtil.e("IMNCacheForever", "Get int exception fail:"+ key+" msg:"+ e.getMessage());
        }
        return defaultValue;
    }


}
