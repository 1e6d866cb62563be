/*
 * Keeps small string, long, boolean and int values in one private SharedPreferences file named
 * "IMNCacheRecycle", behind a singleton that is created lazily. init, which getInstance also
 * calls, fills three static fields: the instance, the preferences and one shared editor. Each save
 * method writes through that shared editor and applies it asynchronously. Each get method reads
 * the preferences directly and falls back to null or to the caller's default. Until init has run
 * with a non-null context, saves do nothing and reads return the fallback. A null or empty key is
 * ignored by every getter and setter.
 */
package zyxd.fish.imnewlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.callenia.baselibrary.utils.LogUtil;

public class IMNCacheRecycle {

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static IMNCacheRecycle cache;

    private IMNCacheRecycle() {
    }

    /**
     * Uses a fresh editor, not the shared one, and removes every key in the file asynchronously.
     * Before init it does nothing.
     */
    public void clear() {
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                //执行清理
                edit.clear();
                edit.apply();
            }
        }
    }

    /**
     * With a null context and no earlier init, this returns null, so callers must check the
     * result.
     */
    public static IMNCacheRecycle getInstance(Context context) {
        init(context);
        return cache;
    }

    /**
     * Each field is created only once, so a later call with another context keeps the first
     * preferences file and editor.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        if (cache == null) {
            cache = new IMNCacheRecycle();
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences("IMNCacheRecycle", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            // preferences cannot be null here, because it was set just above or by an earlier
            // call.
            editor = preferences.edit();
            editor.apply();
        }
    }

    public void save(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * A key stored under another type makes getString throw ClassCastException, which is caught
     * here, so null is returned.
     */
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

    /**
     * As with get, a type mismatch or an uninitialised cache gives defaultData.
     */
    public long getLong(String key, long defaultData) {
        if (TextUtils.isEmpty(key)) {
            return defaultData;
        }
        try {
            if (preferences != null) {
                return preferences.getLong(key, defaultData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultData;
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

    public boolean get(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return value;
        }
        try {
            if (preferences != null) {
                return preferences.getBoolean(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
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

    /**
     * Behaves like getLong, but a failure is also written to the log with the key.
     */
    public int getInt(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return value;
        }
        try {
            if (preferences != null) {
                return preferences.getInt(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IMNCacheRecycle", "Get int exception fail:" + key + " msg:" + e.getMessage());
        }
        return value;
    }
}
