/*
 * Static helpers for an Android app's UI, navigation, caching and message handling. Many getters
 * keep a value in a private static field, fill it on first use from CacheData, Cache, SpUtils2 or
 * a system lookup, and then return the field. The value stays until resetRes or a matching reset
 * method sets the field back to its marker. Pages are started from a class, or from a simple name
 * joined to a path prefix held by CacheData, and updates for other screens are posted as EventBus
 * events. UI work goes through workOnUi, and each numbered updateViewTime method keeps its own
 * timestamp for debouncing.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.bean.ColorData;
import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.bean.GiftInfoBean;
import com.callenia.baselibrary.bean.HangUpInfo;
import com.callenia.baselibrary.bean.ImMsgPushInfo;
import com.callenia.baselibrary.bean.MyHelloContentCfg;
import com.callenia.baselibrary.bean.VideoHeartReq;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.event.BottomTabEvent;
import com.callenia.baselibrary.event.ChatPageEventRsp;
import com.callenia.baselibrary.event.EventDeepLinkInfo;
import com.callenia.baselibrary.event.EventStartActivity;
import com.callenia.baselibrary.event.EventUpdateMineUserInfo;
import com.callenia.baselibrary.eventbus.EventFloatScreenFull;
import com.callenia.baselibrary.eventbus.EventUpdateEmpty;
import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.umeng.analytics.MobclickAgent;
import com.daltavia.frame.utils.ActivityUtils;
import com.daltavia.pins_common.helper.ChatRoomCommonHelper;
import com.daltavia.pins_common.utils.GlideEngine;
import com.daltavia.pins_common.utils.OnExternalPreviewEventListenerImp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static members, so it is not instantiated directly and every
 * method is called on the class itself.
 */
public abstract class AppUtils {
    /**
     * Created lazily by sendFullFloatScreenEvent and posted again as the same object each time, so
     * subscribers always receive this one shared instance.
     */
    public static EventFloatScreenFull floatScreenFullEvent = null;


    /**
     * Constants.rechargeSuccess is set before the post, so any subscriber that handles
     * EventUpdateMineUserInfo can already read the flag as true.
     */
    public static void sendMsgUpdateRechargeCount() {
        Constants.rechargeSuccess = true;
        EventUpdateMineUserInfo eventUpdateMineUserInfo = new EventUpdateMineUserInfo(true);
        EventBus.getDefault().post(eventUpdateMineUserInfo);
    }


    /**
     * Cached user state. The values -1, 0 and "" mean "not loaded yet" to the lazy getters below.
     * resetRes restores exactly these markers, so the next read goes back to CacheData.
     */
    private static int gender = -1;
    private static long userId = 0;
    private static String userIdStr = "";
    private static int openMsgNotifyState = -1;
    private static String doMainSource = "";
    private static String friendGenderName = "";
    private static String userIcon = "";
    private static boolean isSVip = false;//是否超级会员
    private static boolean isVip = false; //是否是会员
    private static int vipState = 0;//vip 状态

    /**
     * Puts the per-user fields back to their markers. barHeight, widthPx, heightPx, ossPath,
     * basePath, the debounce timestamps and openAppPushState are not touched here, so screen and
     * path values survive a reset.
     */
    public static void resetRes() {
        gender = -1;
        userId = 0;
        userIdStr = "";
        openMsgNotifyState = -1;
        doMainSource = "";
        friendGenderName = "";
        userIcon = "";
        isSVip = false;
        isVip = false;
        vipState = 0;
    }

    /**
     * One shared Gson instance that writes the stored hang-up record in updateHangUpInfo and reads
     * it back in getHangUpInfo.
     */
    private static final Gson gson = new Gson();

    /**
     * 获取屏幕宽度
     */
    private static int widthPx;
    /**
     * 获取屏幕高度
     */
    private static int heightPx;

    /**
     * Lookup runs in three levels: the static field, then the width held by CacheData, then a live
     * measurement by initPx, which stores both sizes back. A null context returns 1080 without
     * touching any cache. If every source gives 0, the field stays 0 and the next call tries
     * again.
     */
    public static int getWidthPx(Context context) {
        if (context == null) {
            return 1080;
        }
        if (widthPx == 0) {
            widthPx = CacheData.INSTANCE.getScreenWidth();
            if (widthPx == 0) {
                initPx(context);
            }
        }
        return widthPx;
    }

    /**
     * Uses the same three-level lookup as getWidthPx but has no null-context fallback. The context
     * is only used when initPx has to measure.
     */
    public static int getHeightPx(Context context) {
        if (heightPx == 0) {
            heightPx = CacheData.INSTANCE.getScreenHeight();
            if (heightPx == 0) {
                initPx(context);
            }
        }
        return heightPx;
    }

    /**
     * Reads the default display's metrics and fills width and height together, so a call from
     * either getter also fills the other. Any failure is printed and leaves both fields as they
     * were.
     */
    private static void initPx(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            widthPx = displayMetrics.widthPixels;
            heightPx = displayMetrics.heightPixels;
            CacheData.INSTANCE.setScreenHeight(heightPx);
            CacheData.INSTANCE.setScreenWidth(widthPx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Held by reference. setSystemMsgList clears the previous list's contents before replacing it,
     * so anyone still holding the old list sees it emptied.
     */
    private static List systemMsgList;//开场白系统消息

    public static void setSystemMsgList(List _systemMsgList) {
        if (systemMsgList != null) {
            systemMsgList.clear();
            systemMsgList = null;
        }
        systemMsgList = _systemMsgList;
    }

    /**
     * Returns null, not "", when the view or its text is missing. Compare getStringByTv, which
     * returns "" in the same cases.
     */
    public static String getEditText(EditText editText) {
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                return editable.toString();
            }
        }
        return null;
    }

    /**
     * Both ratios are computed once and reused by every later call, so a change of screen size
     * after the first call is not picked up.
     */
    private static float fontScale;
    private static float screenScale;

    //根据适配的字号来设置
    public static float getFontSize(Context context, int fontSizePx) {
        // The result is fontSizePx divided by the fixed font divisor, then multiplied by the
        // height-to-width ratio from SystemUtil, not from this class's getters. On a 1080 x 2340
        // screen the ratio is about 2.1667, so 40 px becomes 40 / 2.0777779 * 2.1667, roughly
        // 41.7.
        if (fontScale == 0) {
            fontScale = 2.0777779f;
        }
        if (screenScale == 0) {
            screenScale = (float) SystemUtil.getHeightPx(context) / SystemUtil.getWidthPx(context);
        }
        return fontSizePx / fontScale * screenScale;
    }


    /**
     * Rounds half up by adding 0.5 before truncating. With density 3.0, 10.3 dp gives 30.9 + 0.5 =
     * 31.4, so the result is 31. A null context or a failure returns the dp value truncated and
     * unscaled.
     */
    public static int dip2px(Context context, float dip) {
        int result = (int) dip;
        try {
            if (context != null) {
                float scale = context.getResources().getDisplayMetrics().density;
                result = (int) (dip * scale + 0.5f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        return result;
    }

    // 四舍五入
    public static int dip2px(float dpValue) {
        // Takes the density from KBaseAgent's global context, with no null fallback. Math.round
        // rounds half up: 2.5 dp at density 1.5 gives 3.75, so the result is 4.
        float scale = KBaseAgent.Companion.getContext().getApplicationContext()
                .getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * Returns a float, but the value passes through Math.round, so it is always a whole pixel
     * count. For example, 1.2 dp at density 2.75 gives 3.3, which is returned as 3.0.
     */
    public static float dip2pxFloat(float dpValue) {
        float scale = KBaseAgent.Companion.getContext().getApplicationContext()
                .getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * 获取状态栏高度
     */
    private static int barHeight;

    /**
     * Checks the static field, then CacheData, then the platform's "status_bar_height" dimension,
     * and stores a found value back to CacheData. barHeight is shared with the no-argument
     * overload, so whichever runs first fills it for both.
     */
    public static int getStatusBarHeight(Context context) {
        if (barHeight != 0) {
            return barHeight;
        }
        try {
            barHeight = CacheData.INSTANCE.getStateBarHeight();
            if (barHeight != 0) {
                return barHeight;
            }
            // If the identifier is missing, getIdentifier gives 0 and getDimensionPixelSize
            // throws. The catch leaves barHeight at 0, so the lookup runs again on the next call.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            barHeight = context.getResources().getDimensionPixelSize(resourceId);
            CacheData.INSTANCE.setStateBarHeight(barHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return barHeight;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Unlike the context overload, this returns a fixed 96 when KBaseAgent has no context.
        // That fallback is not stored in barHeight.
        Context context = KBaseAgent.Companion.getContext();
        if (context == null) {
            return 96;
        }
        if (barHeight != 0) {
            return barHeight;
        }
        try {
            barHeight = CacheData.INSTANCE.getStateBarHeight();
            if (barHeight != 0) {
                return barHeight;
            }
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            barHeight = context.getResources().getDimensionPixelSize(resourceId);
            CacheData.INSTANCE.setStateBarHeight(barHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return barHeight;
    }

    /**
     * string 2 int
     */
    public static int toInt(String s) {
        // The two named service ids map to 0 before any parsing. Empty, null or non-numeric text
        // also gives 0, so a result of 0 cannot be told apart from a failed parse. For example,
        // "42" gives 42 and "4x" gives 0.
        int i = 0;
        try {
            if (TextUtils.equals(s, "system_secretary")) {
                return 0;
            }
            if (TextUtils.equals(s, "nights_service")) {
                return 0;
            }
            if (!TextUtils.isEmpty(s)) {
                i = Integer.parseInt(s);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Unlike toInt, failure has its own value: empty or null input gives 0, and unparseable text
     * gives -1. For example, "12" gives 12 and "1.5" gives -1.
     */
    public static int stringToInt(String tag) {
        try {
            if (!TextUtils.isEmpty(tag)) {
                return Integer.parseInt(tag);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * string 2 long
     */
    public static long toLong(String s) {
        // Four named service ids and empty input return 0 early. Any other text goes to
        // Long.parseLong, and a NumberFormatException also ends in 0. For example, "10086" gives
        // 10086 and "abc" gives 0.
        long i = 0;
        try {
            if (TextUtils.equals(s, "system_secretary")) {
                return 0;
            }
            if (TextUtils.equals(s, "nights_service")) {
                return 0;
            }
            if (TextUtils.equals(s, "notify_service")) {
                return 0;
            }
            if (TextUtils.equals(s, "intimacy_service")) {
                return 0;
            }
            if (TextUtils.isEmpty(s)) {
                return 0;
            }
            if (!TextUtils.isEmpty(s) && !s.equals("nights_service")) {
                i = Long.parseLong(s);
            } else if (!TextUtils.isEmpty(s) && !s.equals("intimacy_service")) {
                i = Long.parseLong(s);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * string 2 float
     */
    public static float stringToFloat(String s) {
        // Empty, null and unparseable input all give 0f. Float.parseFloat accepts exponent forms,
        // so "1e3" gives 1000.
        float i = 0;
        try {
            if (!TextUtils.isEmpty(s)) {
                i = Float.parseFloat(s);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }


    //移除view
    public static void removeView(Activity activity, ViewGroup view, Callback callback) {
        // A null activity returns without calling the callback. A null view calls the callback at
        // once, on the calling thread. Otherwise the removal and the callback run through
        // workOnUi.
        if (activity == null) {
            return;
        }
        if (view == null) {
            if (callback != null) {
                callback.callback();
                return;
            }
            return;
        }
        workOnUi(new Callback() {
            @Override
            public void callback() {
                startRemove(activity, view, callback);
            }
        });
    }

    /**
     * When the activity is finishing or destroyed, the callback is not called, so callers must not
     * wait on it in that case. On every other path, including an exception, the callback runs
     * exactly once after the attempt.
     */
    private static void startRemove(Activity activity, ViewGroup view, Callback callback) {
        try {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            ViewGroup viewGroup = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (viewGroup == null) {
                if (callback != null) {
                    callback.callback();
                }
                return;
            }
            // The children are cleared first, and then the container itself is detached from the
            // android.R.id.content layout.
            view.removeAllViews();
            viewGroup.removeView(view);
            if (callback != null) {
                callback.callback();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("SystemUtil", "remove error:" + e.getMessage());
            if (callback != null) {
                callback.callback();
            }
        }
    }

    //切换线程
    public static void workOnUi(final Callback callback) {
        // Runs inline when already on the main looper, so the callback can finish before workOnUi
        // returns. From any other thread it is posted to ZyBaseAgent.HANDLER and runs later. The
        // callback must not be null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.callback();
            return;
        }
        ZyBaseAgent.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.callback();
            }
        });
    }

    /**
     * String.valueOf on an int cannot throw, so this always returns the decimal text; 7 gives "7".
     */
    public static String toIntStr(int entniId) {
        try {
            return String.valueOf(entniId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //显示中间的toast提示
    public static void toast(String msg) {
        // Builds a long, centred toast from the application context of ZyBaseAgent's current
        // activity. If there is no activity, nothing is shown and the message is dropped.
        AppUtils.workOnUi(new Callback() {
            @Override
            public void callback() {
                Context activity = ZyBaseAgent.getActivity();
                if (activity != null) {
                    Toast m = Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG);
                    m.setGravity(Gravity.CENTER, 0, 0);
                    m.show();
                }
            }
        });


    }

    /**
     * basePath is filled by initBaseDirPath. ossPath is filled lazily by getCompletePath and used
     * there as a prefix.
     */
    private static String basePath;
    private static String ossPath;

    //获取根目录地址
    public static void initBaseDirPath(Context context) {
        //先到缓存中找这个值
        String dirVal = Cache.getInstance().get("baseDirPath");
        // A cached value always wins when present. Otherwise the path is built as the disk cache
        // path, a separator, FileUtil's special path and another separator, then saved under
        // "baseDirPath". Later launches reuse the saved text even if the computed value would
        // differ.
        basePath = dirVal;
        if (!TextUtils.isEmpty(dirVal)) {
            return;
        }
        if (TextUtils.isEmpty(basePath)) {
            StringBuilder builder = new StringBuilder();
            builder.append(FileUtil.getDiskCachePath(context))
                    .append(File.separator).append(FileUtil.getSpecialPath()).append(File.separator);
            basePath = builder.toString();
        }
        if (!TextUtils.isEmpty(basePath)) {
            Cache.getInstance().save("baseDirPath", basePath);
        }
    }


    //获取根目录地址
    public static String getPublicPath(Context context) {
        // Returns the field once it is set, so only the first call per process goes through
        // initBaseDirPath.
        if (!TextUtils.isEmpty(basePath)) {
            return basePath;
        }
        initBaseDirPath(context);
        return basePath;
    }

    /**
     * Returns "" for a missing view or missing text, never null.
     */
    public static String getStringByTv(TextView textView) {
        if (textView != null) {
            CharSequence charSequence = textView.getText();
            if (charSequence != null) {
                return charSequence.toString();
            }
        }
        return "";
    }

    /**
     * The context is only checked for null. The "MyMoney" value is read from Cache with 0 as its
     * default.
     */
    public static long getMyMoney(Context context) {
        if (context != null) {
            return Cache.getInstance().getLong("MyMoney", 0);
        }
        return 0;
    }

    public static void cacheMyMoney(Context context, Long money) {
        if (context != null) {
            Cache.getInstance().saveLong("MyMoney", money);
        }
    }

    /**
     * Same pattern as getMyMoney, for the "TextPri" key.
     */
    public static long getTextPri(Context context) {
        if (context != null) {
            return Cache.getInstance().getLong("TextPri", 0);
        }
        return 0;
    }

    /**
     * 关闭键盘
     */
    public static void closeKeyBord(Context context, View view) {
        // Hides the soft keyboard bound to the view's window. Both arguments must be non-null, and
        // a failure inside the manager is printed and ignored.
        if (view != null && context != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                try {
                    im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static int titleHeight;

    //计算title的高度
    public static void initTitleBarHeight(Activity activity) {
        try {
            // Computed once as the content view's top minus the status bar height, made positive.
            // Before layout the content top is 0, so the result equals the status bar height: 0 -
            // 96 gives 96. A zero result is not stored, so the next call tries again.
            if (titleHeight == 0) {
                titleHeight = CacheData.INSTANCE.getTitleBarHeight();
                if (titleHeight == 0) {
                    titleHeight = activity.getWindow().findViewById(android.R.id.content).getTop() - AppUtils.getStatusBarHeight(activity);
                    // statusBarHeight是上面所求的状态栏的高度
                    titleHeight = Math.abs(titleHeight);
                    if (titleHeight != 0) {
                        CacheData.INSTANCE.setTitleBarHeight(titleHeight);
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 缓存基础信息的状态
     */
    public static void cacheBaseInfoState(int state) {
        // Stored under "baseInfoState". getBaseInfoState reads it with 0 as the default when
        // nothing was saved, and does not use its context argument.
        Cache.getInstance().saveInt("baseInfoState", state);
    }

    public static int getBaseInfoState(Context context) {
        return Cache.getInstance().getInt("baseInfoState", 0);
    }


    /**
     * Fills with the first colour and draws a 1 px border in the second. A corner of 0 becomes 43,
     * and empty colours fall back to "#FF4141". A malformed colour string makes Color.parseColor
     * throw, and that is not caught here.
     */
    public static void setCornerBg(View view, String toLeft, String toRight, int corner) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(corner == 0 ? 43 : corner);
        if (TextUtils.isEmpty(toLeft)) {
            toLeft = "#FF4141";
        }
        if (TextUtils.isEmpty(toRight)) {
            toRight = "#FF4141";
        }
        gd.setColor(Color.parseColor(toLeft));
        gd.setStroke(1, Color.parseColor(toRight));
        view.setBackground(gd);
    }

    /**
     * 跳转页面
     */
    public static void startActivity(Activity activity, Class cls, boolean needFinish) {
        // Starts cls, then finishes the caller when needFinish is true. Any exception is logged,
        // and the caller stays open.
        try {
            Intent h = new Intent(activity, cls);
            activity.startActivity(h);
            if (needFinish) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String classLog = "查看動態";
            Log.e(classLog, classLog + e.getLocalizedMessage());
        }

    }

    /**
     * 跳转页面
     */
    public static void startActivity(Activity activity, Intent intent, boolean needFinish) {
        // Same as the Class overload but with an Intent built by the caller. Exceptions are only
        // printed.
        try {
            activity.startActivity(intent);
            if (needFinish) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * param is a regular expression for String.split, so characters such as "." or "|" keep their
     * regex meaning. Empty or null input returns a one-element array holding that same input,
     * which may be null. "a,b" with "," gives ["a", "b"].
     */
    public static String[] split(String str, String param) {
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(param)) {
                return str.split(param);
            } else {
                return new String[]{str};
            }
        }

        return new String[]{str};
    }

    /**
     * Only Integer, String, Boolean, Long and Float values are copied into the extras. Null
     * values, empty keys and any other type are skipped without notice.
     */
    public static void startActivity(Activity activity, Class cls, Map<String, Object> pamas, boolean needFinish) {
        try {
            Intent h = new Intent(activity, cls);
            if (pamas != null) {
                Set<String> keys = pamas.keySet();
                for (String key : keys) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    Object o = pamas.get(key);
                    if (o != null) {
                        if (o instanceof Integer) {
                            int dVal = (Integer) o;
                            h.putExtra(key, dVal);
                        } else if (o instanceof String) {
                            String sVal = (String) o;
                            h.putExtra(key, sVal);
                        } else if (o instanceof Boolean) {
                            boolean sVal = (boolean) o;
                            h.putExtra(key, sVal);
                        } else if (o instanceof Long) {
                            long sVal = (long) o;
                            h.putExtra(key, sVal);
                        } else if (o instanceof Float) {
                            float sVal = (float) o;
                            h.putExtra(key, sVal);
                        }
                    }
                }
            }
            // If the target class has the same simple name as ZyBaseAgent's current activity, the
            // caller finishes with no transition and starts a new copy. This returns before
            // needFinish is checked.
            if (cls != null && TextUtils.equals(cls.getSimpleName(), getPageName(ZyBaseAgent.getActivity()))) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
                activity.startActivity(h);
                return;
            }
            activity.startActivity(h);
            if (needFinish) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转页面
     */
    public static void startActivity(Context context, Class cls, Map<String, Object> pamas) {
        // Context variant with no same-page check and no finish option. Started from a
        // non-activity context, the platform may require FLAG_ACTIVITY_NEW_TASK; a failure is only
        // printed.
        try {
            Intent h = new Intent(context, cls);
            if (pamas != null) {
                Set<String> keys = pamas.keySet();
                for (String key : keys) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    Object o = pamas.get(key);
                    if (o != null) {
                        if (o instanceof Integer) {
                            int dVal = (Integer) o;
                            h.putExtra(key, dVal);
                        } else if (o instanceof String) {
                            String sVal = (String) o;
                            h.putExtra(key, sVal);
                        } else if (o instanceof Boolean) {
                            boolean sVal = (boolean) o;
                            h.putExtra(key, sVal);
                        } else if (o instanceof Long) {
                            long sVal = (long) o;
                            h.putExtra(key, sVal);
                        } else if (o instanceof Float) {
                            float sVal = (float) o;
                            h.putExtra(key, sVal);
                        }
                    }
                }
            }
            context.startActivity(h);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each updateViewTimeN method guards one action with its own timestamp, so the methods never
     * block one another.
     */
    private static long firstPressedTime = 0;

    /**
     * Returns true and records the time when more than waitTime ms have passed since the last true
     * result. The first call is true because the timestamp starts at 0. With waitTime 500, calls
     * at t, t+300 and t+600 give true, false, true.
     */
    public static boolean updateViewTime(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime) > waitTime) {
            firstPressedTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime2 = 0;

    /**
     * Same debounce rule as updateViewTime, with its own separate timestamp.
     */
    public static boolean updateViewTime2(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime2) > waitTime) {
            firstPressedTime2 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime3 = 0;

    /**
     * Independent debounce slot. The test is strictly greater than, so a gap exactly equal to
     * waitTime still returns false.
     */
    public static boolean updateViewTime3(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime3) > waitTime) {
            firstPressedTime3 = System.currentTimeMillis();
            return true;
        }
        return false;
    }


    private static long firstPressedTime7 = 0;

    public static boolean updateViewTime7(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime7) > waitTime) {
            firstPressedTime7 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime8 = 0;

    public static boolean updateViewTime8(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime8) > waitTime) {
            firstPressedTime8 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime9 = 0;

    public static boolean updateViewTime9(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime9) > waitTime) {
            firstPressedTime9 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime10 = 0;

    public static boolean updateViewTime10(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime10) > waitTime) {
            firstPressedTime10 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime11 = 0;

    public static boolean updateViewTime11(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime11) > waitTime) {
            firstPressedTime11 = System.currentTimeMillis();
            return true;
        }
        return false;
    }


    private static long firstPressedTime12 = 0;

    public static boolean updateViewTime12(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime12) > waitTime) {
            firstPressedTime12 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime13 = 0;

    public static boolean updateViewTime13(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime13) > waitTime) {
            firstPressedTime13 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime14 = 0;

    public static boolean updateViewTime14(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime14) > waitTime) {
            firstPressedTime14 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    private static long firstPressedTime15 = 0;

    /**
     * Last of the numbered slots. Like the other numbered slots, it is not cleared by
     * resetUpdateViewTime or resetRes.
     */
    public static boolean updateViewTime15(int waitTime) {
        if ((System.currentTimeMillis() - firstPressedTime15) > waitTime) {
            firstPressedTime15 = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * 获取出生年月
     */
    public static String getBirthDay(String age) {
        // Builds January 1 of the current year minus the age. With current year Y and age "25",
        // the result is "(Y-25)-01-01". A non-numeric age becomes 0 through toInt, so the current
        // year is used.
        StringBuilder date = new StringBuilder();
        String nowYear = SystemUtil.getDate(System.currentTimeMillis(), "yyyy");
        int y = toInt(nowYear);
        int ageYear = toInt(age);
        int by = y - ageYear;
        date.append(by).append("-01-01");
        return date.toString();
    }


    /**
     * 设置昵称用省略号控制
     */
    public static void setNickName(String realName, TextView nickName, boolean myself, boolean collectVideo) {
        // An empty name leaves the view untouched. collectVideo takes precedence and uses the same
        // colour as myself; other users get the dark colour. The text is limited to one line with
        // an ellipsis at the end.
        if (TextUtils.isEmpty(realName)) {
            return;
        }
        if (nickName == null) {
            return;
        }
        nickName.setMaxLines(1);
        nickName.setEllipsize(TextUtils.TruncateAt.END);
        nickName.setText(realName);
        if (collectVideo) {
            nickName.setTextColor(Color.parseColor("#FF8800"));
            return;
        }
        if (myself) {
            nickName.setTextColor(Color.parseColor("#FF8800"));
        } else {
            nickName.setTextColor(Color.parseColor("#1C1C1E"));
        }
    }


    /**
     * 对时间做拼接的方法
     */
    public static String splitDate(String time, int i) {
        // Cuts the text to its first i characters and appends "...": "abcdef" with 3 gives
        // "abc...". Text of length i or less is returned unchanged. A negative i makes substring
        // throw, and the method then returns "".
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            if (time.length() > i) {
                time = time.substring(0, i) + "...";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return time;
    }

    /**
     * 判断文字是否为空
     */
    public static boolean isEmpty(String s) {
        // Besides null and "", the literal words "null", "NULL" and "Null" count as empty. Other
        // casings, such as "nULL", do not.
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        if ("null".equals(s)) {
            return true;
        }
        if ("NULL".equals(s)) {
            return true;
        }
        if ("Null".equals(s)) {
            return true;
        }
        return false;
    }

    /**
     * The cached base URL is read only when ZyBaseAgent has an application. Otherwise "" is
     * returned without checking the cache.
     */
    public static String getBaseUrl() {
        if (ZyBaseAgent.getApplication() != null) {
            return Cache.getInstance().get("huaweiBaseUrlKey");
        }
        return "";
    }

    public static void cacheBaseUrl(String baseUrl) {
        Cache.getInstance().save("huaweiBaseUrlKey", baseUrl);
    }

    public static void cacheProtect(String baseUrl) {
        Cache.getInstance().save("fishProtect", baseUrl);
    }

    public static void cacheUserService(String baseUrl) {
        Cache.getInstance().save("fishUserService", baseUrl);
    }

    public static void cacheChargeProtect(String baseUrl) {
        Cache.getInstance().save("fishChargeProtect", baseUrl);
    }

    /**
     * getCheckIos returns -1 when nothing was saved, so -1 means "never received" rather than a
     * stored flag.
     */
    public static void cacheCheckIos(int _checkIos) {
        Cache.getInstance().saveInt("checkIosKey", _checkIos);
    }

    public static int getCheckIos() {
        return Cache.getInstance().getInt("checkIosKey", -1);
    }

    public static void cachePkgGender(int pgder) {
        Cache.getInstance().saveInt("pkgGender", pgder);
    }

    /**
     * A null context is replaced by the application. The cache is read only when some context
     * exists; otherwise the result is 0.
     */
    public static int getPkgGender(Context context) {
        if (context == null) {
            context = ZyBaseAgent.getApplication();
        }
        if (context != null) {
            return Cache.getInstance().getInt("pkgGender", 0);
        }
        return 0;
    }

    /**
     * 设置全透明的背景
     */
    public static void setTransBg(Activity activity) {
        // Makes the status bar transparent, then calls setAndroidNativeLightStatusBar, which
        // replaces the flags. Each setSystemUiVisibility call sets the whole value, so the final
        // flags are LAYOUT_FULLSCREEN with LIGHT_STATUS_BAR.
        try {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态背景为全透明
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setAndroidNativeLightStatusBar(activity, true);
    }

    /**
     * @param activity
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // dark true asks for dark status bar icons through LIGHT_STATUS_BAR. false sets
        // LAYOUT_STABLE instead, which clears the light-bar flag.
        try {
            View decor = activity.getWindow().getDecorView();
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets only the timestamp of updateViewTime; the numbered variants keep theirs.
     */
    public static void resetUpdateViewTime() {
        firstPressedTime = 0;
    }

    private static String mChannel;
    private static boolean mOpenLog;

    /**
     * The field is updated even when context is null. Only the copy saved under "fishChannel"
     * depends on having a context.
     */
    public static void cacheChannel(Context context, String channel) {
        mChannel = channel;
        if (context != null) {
            Cache.getInstance().save("fishChannel", mChannel);
        }

    }

    public static void cacheLog(Context context, boolean _mOpenLog) {
        mOpenLog = _mOpenLog;
        if (context != null) {
            Cache.getInstance().save("fishLog", mOpenLog);
        }
    }

    /**
     * With a context, the flag is read again from the cache under "fishLog", defaulting to false,
     * and stored in the field. Without a context, the last field value is returned.
     */
    public static boolean getLog(Context context) {
        if (context != null) {
            mOpenLog = Cache.getInstance().get("fishLog", false);
        }
        return mOpenLog;
    }

    /**
     * Unlike isPageFinish, this does not check isDestroyed.
     */
    public static boolean isActivityRunning(Activity activity) {
        return activity != null && !activity.isFinishing();
    }


    private static int smallVideoWidth;
    private static int smallVideoHeight;

    /**
     * Scales a 300 px width from a 720 px design to the screen: a 1080 px screen gives 1080 * 300
     * / 720 = 450. The value is computed once and kept.
     */
    public static int getSmallVideoWidth(Context context) {
        if (smallVideoWidth != 0) {
            return smallVideoWidth;
        }
        smallVideoWidth = (getWidthPx(context) * 300) / 720;
        return smallVideoWidth;
    }

    @SuppressWarnings("all")
    public static int getSmallVideoHeight(Context context) {
        // Keeps the 300:460 shape of the width: a width of 450 gives 450 * 460 / 300 = 690.
        // Integer division truncates at each step.
        if (smallVideoHeight > 0) {
            return smallVideoHeight;
        }
        smallVideoHeight = ((getSmallVideoWidth(context) * 460) / 300);
        return smallVideoHeight;
    }

    /**
     * 转成时分秒
     */
    public static String formatTime(int time) {
        String timeStr = "";
        try {
            // The input is whole seconds. Under 60, the minute field is a fixed "00" and only the
            // seconds are padded to two digits.
            if (time < 60) {
                if (time < 10) {
                    timeStr = "00:0" + time;
                } else {
                    timeStr = "00:" + time;
                }
            } else {
                // Examples: 5 gives "00:05", 75 gives "01:15", 3725 (62 minutes) gives "1:02:05".
                // Once minutes reach 60 the hours are shown and the minute field holds the
                // leftover minutes.
                int minute = time / 60;
                int second = time % 60;
                String minuteStr;
                String hourStr = "";
                String secondStr;
                if (second < 10) {
                    secondStr = "0" + second;
                } else {
                    secondStr = "" + second;
                }
                if (minute < 10) {
                    minuteStr = "0" + minute;
                } else if (minute < 60) {
                    minuteStr = "" + minute;
                } else {
                    int leftMinute = minute % 60;
                    minuteStr = leftMinute < 10 ? "0" + leftMinute : "" + leftMinute;
                    // The hour field is not zero-padded. For example, 36000 seconds gives 600
                    // minutes, a leftover of 0 and hours "10", so the result is "10:00:00".
                    if (minute == 60) {
                        hourStr = "1";
                    } else {
                        hourStr = "" + minute / 60;
                    }
                }

                if (TextUtils.isEmpty(hourStr)) {
                    timeStr = minuteStr + ":" + secondStr;
                } else {
                    timeStr = hourStr + ":" + minuteStr + ":" + secondStr;
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    @SuppressWarnings("all")
    public static String getJsonValue(String fullJson, String key) {
        // Returns null when either argument is empty or the JSON is invalid. A missing key gives
        // "" from optString, so null and "" signal different failures.
        String value = null;
        if (TextUtils.isEmpty(fullJson) || TextUtils.isEmpty(key)) {
            return value;
        }
        try {
            JSONObject json = new JSONObject(fullJson);
            value = json.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return value;
    }

    /**
     * 礼物解析
     */
    @SuppressWarnings("all")
    public static GiftInfoBean parseGift(String gift) {
        // The outer "type" is read first. "data" is read as text and parsed again, so it works
        // whether the payload nests an object or a JSON string. senderName uses getString, so a
        // missing sender name throws and the whole result is null. Both groupId and giftType are
        // read from the "giftType" key.
        if (TextUtils.isEmpty(gift)) {
            return null;
        }
        try {
            JSONObject full = new JSONObject(gift);
            GiftInfoBean bean = new GiftInfoBean();
            bean.setType(full.optInt("type"));
            String data = full.optString("data");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            JSONObject gitData = new JSONObject(data);
            bean.setAimsName(gitData.optString("aimsName"));
            bean.setGiftId(gitData.optInt("giftId"));
            bean.setGiftName(gitData.optString("giftName"));
            bean.setGiftNum(gitData.optInt("giftNum"));
            bean.setGiftPrice(gitData.optInt("giftPrice"));
            bean.setGiftUrl(gitData.optString("giftUrl"));
            bean.setGroupId(gitData.optInt("giftType"));
            bean.setKey(gitData.optString("key"));
            bean.setSenderId(gitData.optString("senderId"));
            bean.setSenderLog(gitData.optString("senderLog"));
            bean.setSenderName(gitData.getString("senderName"));
            bean.setSendtype(gitData.optInt("sendtype"));
            bean.setUserAvatarLv(gitData.optInt("userAvatarLv"));
            bean.setUserId(gitData.optString("userId"));
            bean.setUserInLiveType(gitData.optInt("userInLiveType"));
            bean.setUserLv(gitData.optInt("userLv"));
            bean.setGiftType(gitData.optInt("giftType"));
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 0 means "not loaded". The first non-zero value from CacheData is kept until resetRes. While
     * CacheData returns 0, every call reads it again.
     */
    public static long getUserId() {
        if (userId != 0) {
            return userId;
        }
        userId = CacheData.INSTANCE.getMUserId();
        return userId;
    }

    /**
     * Any non-empty text is kept, including "0" from an unset CacheData id. The string can
     * therefore stay "0" after getUserId later loads a real id, until resetRes clears it.
     */
    public static String getUserIdStr() {
        if (!TextUtils.isEmpty(userIdStr)) {
            return userIdStr;
        }
        userIdStr = String.valueOf(CacheData.INSTANCE.getMUserId());
        return userIdStr;
    }

    //获取自己性別
    public static int getMyGender() {
        // -1 means "not loaded". The gender from CacheData is kept after the first read, and
        // resetRes puts -1 back.
        if (gender != -1) {
            return gender;
        }
        // 获取缓存的性别
        gender = CacheData.INSTANCE.getMSex();
        return gender;
    }

    //正在通话吗？
    public static boolean showVideoCallingToast() {
        // Shows a toast and returns true when a call is active or a chat room is minimised, so
        // callers can stop the action. false means no toast was shown.
        if (Constants.videoCalling) {
            ToastUtil.showToast("正在通话中，请稍后重试");
            return true;
        }
        if (isMinimizeChatRoom()) {
            ToastUtil.showToast("正在房间中无法使用");
            return true;
        }
        return false;
    }

    /**
     * Same checks as showVideoCallingToast, without any toast.
     */
    public static boolean needTurnOffVideoSound() {
        if (Constants.videoCalling) {
            return true;
        }
        if (isMinimizeChatRoom()) {
            return true;
        }
        return false;
    }

    /**
     * True only when the "fromPage" extra is exactly "notify".
     */
    public static boolean isFromNotify(Intent intent) {
        if (intent != null) {
            String fromPage = intent.getStringExtra("fromPage");
            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("notify")) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the ringing call for getCallInfo(), in the same JSON keys. */
    public static void cacheCallInfo(ImMsgPushInfo info) {
        try {
            JSONObject json = new JSONObject();
            json.put("iconUrl", info.getIcoUrl());
            json.put("userName", info.getSenderName());
            json.put("userId", info.getUserId());
            json.put("callType", info.getMsgType());
            json.put("gender", info.getGender());
            json.put("time", info.getTimeStamp());
            // The call is stored as one JSON string. If building the JSON throws, this setter is
            // never reached.
            CacheDataUtils.INSTANCE.setNotifyCallingInfo(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back the JSON written by cacheCallInfo; missing keys get the org.json defaults, "" or
     * 0. Returns null when nothing is cached or the text is not JSON. Reading does not clear the
     * stored value.
     */
    public static ImMsgPushInfo getCallInfo() {
        try {
            String callInfo = CacheDataUtils.INSTANCE.getNotifyCallingInfo();
            if (TextUtils.isEmpty(callInfo)) {
                return null;
            }
            JSONObject callInfoJson = new JSONObject(callInfo);
            String iconUrl = callInfoJson.optString("iconUrl");
            String userName = callInfoJson.optString("userName");
            String userId = callInfoJson.optString("userId");
            int callType = callInfoJson.optInt("callType");
            String gender = callInfoJson.optString("gender");
            long time = callInfoJson.optLong("time");
            ImMsgPushInfo msgPushInfo = new ImMsgPushInfo();
            msgPushInfo.setIcoUrl(iconUrl);
            msgPushInfo.setUserId(userId);
            msgPushInfo.setSenderName(userName);
            msgPushInfo.setMsgType(callType);
            msgPushInfo.setGender(gender);
            msgPushInfo.setTimeStamp(time);
            return msgPushInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the application context from KBaseAgent. Returns null on any failure, including an
     * unknown id.
     */
    public static Drawable getLocalDrawable(int localDrawRes) {
        try {
            return ContextCompat.getDrawable(KBaseAgent.Companion.getContext().getApplicationContext(), localDrawRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检查线程
     */
    public static boolean isUiThread() {
        // Compares the threads directly; workOnUi makes the equivalent check by comparing loopers.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * The context is only a null guard. The event is sent with KBaseAgent's application and a
     * fixed "num" = "1" attribute.
     */
    public static void trackEvent(Context context, String event) {
        if (null == context) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("num", "1");
        MobclickAgent.onEventObject(KBaseAgent.Companion.getApplication(), event, map);
    }


    public static void trackEvent(String event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("num", "1");
        MobclickAgent.onEventObject(KBaseAgent.Companion.getApplication(), event, map);
    }


    public static String getPageName(Activity activity) {
        if (activity != null) {
            return activity.getClass().getSimpleName();
        }
        return "";
    }

    public static int getInt(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0;
        }
        try {
            return Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    //聊天页面--对方的性别
    public static String getChatUserGenderName() {
        int myGender = AppUtils.getMyGender();
        if (myGender == 0) {
            return "他";
        }
        return "她";
    }


    //android 实现图片转化为base64编码字符串
    public static String imageToBase64(String path) {
        // The file length is reported through LogUtil before reading. Returns null for an empty
        // path and "" when reading fails. The buffer is sized from available(). Base64.NO_CLOSE
        // does not include NO_WRAP, so the encoded text contains line breaks, as with DEFAULT.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        long length = file.length();
        LogUtil.reportSendImageSize(length);
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //进行base64编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (null == result) {
            result = "";
        }
        return result;
    }

    /**
     * Holds the single pending re-enable task of setViewClickableTime. removeClickTask cancels it
     * on the handler and clears the reference.
     */
    private static Runnable clickTask;

    public static void removeClickTask() {
        if (clickTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(clickTask);
            clickTask = null;
        }
    }

    public static void setViewClickableTime(final View view, int time) {
        // Only one re-enable task is pending at a time. A new call runs any earlier pending
        // task at once, re-enabling its view, before scheduling its own.
        if (clickTask != null) {
            clickTask.run();
            removeClickTask();
        }
        if (view == null) {
            return;
        }
        // After re-enabling the view, the task clears clickTask, so a later call finds no pending
        // task to run.
        clickTask = () -> {
            try {
                if (view != null) {
                    view.setClickable(true);
                    removeClickTask();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        view.setClickable(false);
        // The view is disabled first. ZyBaseAgent.HANDLER re-enables it after time ms, unless a
        // later call runs the task sooner.
        ZyBaseAgent.HANDLER.postDelayed(clickTask, time);
    }

    /**
     * format is applied to the current time. DateFormat instances are not synchronized, so one
     * shared format should not be used from several threads at once.
     */
    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    //获取完整的path
    public static String getCompletePath(String path) {
        // Relative paths get the ossPath prefix; paths containing "http" or either IM video folder
        // are returned unchanged. For example, "a/b.jpg" becomes ossPath + "a/b.jpg". ossPath is
        // read from CacheData only while it is empty, so a prefix read once stays for the process.
        if (!TextUtils.isEmpty(path)) {
            if (!path.contains("/im/imVideoFileName/") && !path.contains("/im/imVideoCoverFileName/") && !path.contains("http")) {
                if (TextUtils.isEmpty(ossPath)) {
                    ossPath = CacheData.INSTANCE.getMOssPath();
                }
                path = ossPath + path;
            }
        }
        return path;
    }

    public static void setSpecialTextColor(TextView tv, String allStr, String specialStr, String colorStr) {
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(allStr) || TextUtils.isEmpty(specialStr) || TextUtils.isEmpty(colorStr)) {
            return;
        }
        // Colours only the first occurrence of specialStr. The span is INCLUSIVE_INCLUSIVE, so
        // text later inserted at either edge also takes the colour. An invalid colour makes
        // Color.parseColor throw.
        SpannableString spannableString = new SpannableString(allStr);
        int start = allStr.indexOf(specialStr);
        if (start < 0) {
            return;
        }
        int end = start + specialStr.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * One shared MediaPlayer reused by getVoiceDuration. It is reset before each new source and is
     * not released here.
     */
    private static MediaPlayer voicePlayer;

    //计算音频时长
    public static void getVoiceDuration(final String voicePath, final CallbackInt callbackInt) {
        try {
            // The measurement runs after a 1000 ms delay on ZyBaseAgent.HANDLER, and prepare()
            // blocks that handler's thread while the file is read. Values above 60 are treated as
            // milliseconds and cut to whole seconds: 4500 gives 4, while 60 or less is passed on
            // unchanged. Any failure reports 0.
            ZyBaseAgent.HANDLER.postDelayed(() -> {
                try {
                    int duration;
                    if (voicePlayer != null) {
                        voicePlayer.reset();
                    } else {
                        voicePlayer = new MediaPlayer();
                    }
                    voicePlayer.setDataSource(voicePath);
                    voicePlayer.prepare();
                    duration = voicePlayer.getDuration();
                    //这里进行化秒处理
                    if (duration > 60) {
                        duration = duration / 1000;
                    }
                    if (callbackInt != null) {
                        callbackInt.onBack(duration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callbackInt != null) {
                        callbackInt.onBack(0);
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            if (callbackInt != null) {
                callbackInt.onBack(0);
            }
        }
    }

    //重置状态
    public static void resetOpenMsgNotifyState() {
        // Makes isOpenMsgNotify read CacheData3 again on its next call.
        openMsgNotifyState = -1;
    }

    /**
     * 通知消息开关是否开启
     */
    public static boolean isOpenMsgNotify() {
        //缓存通知消息开关状态
        if (openMsgNotifyState == -1) {
            // Stored as 1 or 0 so that -1 can keep meaning "not read yet".
            if (CacheData3.INSTANCE.isOpenMsgNotify()) {
                openMsgNotifyState = 1;
            } else {
                openMsgNotifyState = 0;
            }
        }
        return openMsgNotifyState == 1;
    }

    private static int openAppPushState = -1;

    public static void resetOpenAppPushState() {
        openAppPushState = -1;
    }

    /**
     * Reads KEY_OPEN_MSG_FLOAT with a default of true, so push counts as on until false is stored.
     * resetOpenAppPushState makes the next call read it again.
     */
    public static boolean isOpenAppPush() {
        if (openAppPushState == -1) {
            boolean isOpenPush = SpUtils2.INSTANCE.getBoolean(SpKey.KEY_OPEN_MSG_FLOAT, true);
            if (isOpenPush) {
                openAppPushState = 1;
            } else {
                openAppPushState = 0;
            }
        }
        return openAppPushState == 1;
    }

    public static String longToStr(long val) {
        return String.valueOf(val);
    }

    /**
     * 跳转页面
     */
    public static void startActivity(Activity activity, Intent intent, String name, String source) {
        // A finishing or destroyed activity, or an empty name, does nothing.
        // "RealPersonVerifyActivity" is not started here; it is posted as EventStartActivity.
        // Other names get the activity path prefix from CacheData unless they already contain it,
        // so "HomeActivity" becomes prefix + "HomeActivity".
        if (isPageFinish(activity)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // 实名认证页面通过事件拦截
        if (TextUtils.equals("RealPersonVerifyActivity", name)) {
            EventStartActivity event = new EventStartActivity(name);
            EventBus.getDefault().post(event);
            return;
        }
        String corePath = CacheData.INSTANCE.getPagePathActivity();
        if (!name.contains(corePath)) {
            name = corePath + name;
        }
        if (intent == null) {
            intent = new Intent();
        }
        try {
            // A caller-supplied Intent is reused, so its extras and flags are kept and "source" is
            // added on top.
            intent.putExtra("source", source);
            intent.setClassName(activity, name);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转页面
     */
    public static void startActivity(Activity activity, Intent intent, String name) {
        if (isPageFinish(activity)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // 实名认证页面通过事件拦截
        if (TextUtils.equals("RealPersonVerifyActivity", name)) {
            EventStartActivity event = new EventStartActivity(name);
            EventBus.getDefault().post(event);
            return;
        }
        // "IMNChatActivity" gets the chat path prefix, and "MyInComeActivity" and "CustomerWeb"
        // get the web prefix. All other names get the activity prefix, as in the four-argument
        // overload.
        if (name.equals("IMNChatActivity")) {
            name = CacheData.INSTANCE.getPagePathChat() + name;
        } else if (name.equals("MyInComeActivity") || name.equals("CustomerWeb")) {
            name = CacheData.INSTANCE.getPagePathWeb() + name;
        } else {
            String corePath = CacheData.INSTANCE.getPagePathActivity();
            if (!name.contains(corePath)) {
                name = corePath + name;
            }
        }
        if (intent == null) {
            intent = new Intent();
        }
        try {
            intent.setClassName(activity, name);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取基础 url
     */
    public static String getBaseServer() {
        // Fills Constants.SERVER_INFO from CacheData3 only while it is empty. Once set, it is
        // returned without being read again.
        if (TextUtils.isEmpty(Constants.SERVER_INFO)) {
            Constants.SERVER_INFO = CacheData3.INSTANCE.getRequestDomain();
        }
        return Constants.SERVER_INFO;
    }

    //activity是否被回收
    public static boolean isPageFinish(Activity activity) {
        // True when the activity is null, finishing or destroyed. Most of the navigation helpers
        // below return early on this.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * get random number string
     *
     * @param random 随机区间
     */

    public static String getRandomNumber(int random) {
        // Returns a value from 0 to random - 1 as text, so 10 gives "0" to "9". random must be
        // positive, or nextInt throws IllegalArgumentException.
        Random rand = new Random();
        int index = rand.nextInt(random);
        return "" + index;
    }

    public static void jumpToMyWebPage(Activity activity, String url, String title, boolean isOut) {
        if (isPageFinish(activity)) {
            return;
        }
        try {
            // Opens the web page activity under the CacheData web prefix, with the URL and title
            // as extras. Failures are only printed.
            Intent intent = new Intent();
            intent.putExtra("myWebUrl", url);
            intent.putExtra("myWebTitle", title);
            intent.setClassName(activity, CacheData.INSTANCE.getPagePathWeb() + "MyWebPage");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void openAlbum(List<String> imageList, int position) {
        // Each path is completed with getCompletePath before the preview opens, and position
        // indexes into imageList. Nothing happens when ZyBaseAgent has no live activity.
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (isPageFinish(activity)) {
            return;
        }
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            // 图片修改
            String path = getCompletePath(imageList.get(i));
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            selectList.add(media);
        }
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListenerImp())
                .startActivityPreview(position, false, selectList);
    }

    //特殊文字提取，颜色 +  点击
    public static void specialTextOnContent(TextView tv, String allContent, List<String> specialLists, String color, boolean hasbottomLine, final CallbackString callbackString) {
        // Each entry of specialLists is coloured and made clickable at its first occurrence only;
        // entries not found are skipped. A click hands back the entry's text. The colour is parsed
        // each time the span is drawn. The movement method is set so the spans receive clicks.
        if (TextUtils.isEmpty(color)) {
            return;
        }
        if (specialLists == null || specialLists.size() == 0) {
            return;
        }
        tv.setText(allContent);
        SpannableString spannableString = new SpannableString(allContent);
        for (String specialText : specialLists) {
            if (!allContent.contains(specialText)) {
                continue;
            }
            int start = allContent.indexOf(specialText);
            int end = start + specialText.length();
            if (start < 0 || start >= allContent.length() || end < 0 || end > allContent.length()) {
                //不做处理
            } else {
                try {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (callbackString != null) {
                                callbackString.onBack(specialText);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor(color));
                            ds.setUnderlineText(hasbottomLine);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 初始化recycleview的配制
     */
    public static void initRecycleView(Activity activity, RecyclerView recyclerView) {
        if (isPageFinish(activity)) {
            return;
        }
        // Uses a vertical MyLinearLayoutManager. Change animations are switched off, then the
        // animator is removed altogether, so no item animations run at all. The cast assumes the
        // default animator type.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // recyclerview 局部更新渲染问题
        //更新部分数据 避免recyclerview闪动
        if (animator != null) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
    }

    /*
     * 迅速获取是否存在底部虚拟键
     * */
    public static boolean checkDeviceHasNavigationBar2(Context context) {
        // Reports on-screen navigation only when the device has neither a permanent menu key nor a
        // hardware back key.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return (!hasMenuKey && !hasBackKey);
    }

    /*
     * 获取虚拟键盘高
     */
    public static int getNavigationHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // Returns 0 when the platform has no "navigation_bar_height" dimension. The value is the
        // resource size, whether or not the bar is currently shown.
        int navigationBarHeightIdentifier = resources.getIdentifier(
                "navigation_bar_height", "dimen", "android");
        int height = 0;
        if (navigationBarHeightIdentifier > 0) {
            height = resources.getDimensionPixelSize(navigationBarHeightIdentifier);
        }
        return height;
    }


    /**
     * 获取string
     *
     * @param id 参数id
     */
    public static String getString(int id) {
        // An id of 0, a missing context or resources, or an unknown id all give "".
        if (id == 0) {
            return "";
        }
        Context context = KBaseAgent.Companion.getContext();
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return "";
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Accepts text that splits on "-" into exactly five groups, with 8 characters in the first and
     * 12 in the last. Only one of the three middle groups needs 4 characters. For example,
     * "12345678-abcd-x-y-123456789012" passes.
     */
    public static boolean isOaid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        if (!oaid.contains("-")) {
            return false;
        }
        String[] oaidSplit = oaid.split("-");
        if (oaidSplit.length != 5) {
            return false;
        }
        String strF = oaidSplit[0];
        if (strF.length() != 8) {
            return false;
        }
        String strS = oaidSplit[1];
        String strTh = oaidSplit[2];
        String strFour = oaidSplit[3];
        String strFive = oaidSplit[4];
        if (strS.length() == 4 || strTh.length() == 4 || strFour.length() == 4) {
            return strFive.length() == 12;
        }
        return false;
    }

    /**
     * 人设--配色
     */
    public static List<ColorData> getPersonaColorList() {
        // Three fixed colour pairs in a new list, shuffled on every call so the order varies.
        List<ColorData> lists = new ArrayList<>();
        lists.add(new ColorData("#FFF7E9", "#F0BB30"));
        lists.add(new ColorData("#F6EDFE", "#AE69FC"));
        lists.add(new ColorData("#FEEDED", "#FC4C5F"));
        Collections.shuffle(lists);
        return lists;
    }

    public static void resetUserIcon() {
        userIcon = "";
    }

    /**
     * Reads the avatar from CacheData on every call.
     */
    public static String getUserIcon() {
        // 缓存获取头像
        return CacheData.INSTANCE.getMAvatar();
    }

    /**
     * 更新会话页的弹窗
     */
    public static void updateChatPageInfo(int code) {
        // Posts a ChatPageEventRsp carrying flag 50 for chat page subscribers.
        ChatPageEventRsp event = new ChatPageEventRsp();
        event.setFlag(50);
        EventBus.getDefault().post(event);
    }

    /**
     * 获取第二人称
     */
    //聊天页面--对方的性别
    public static String getHisName() {
        // Returns "他" when the user's gender is 0, and "她" for any other value, including -1.
        int myGender = AppUtils.getMyGender();
        if (myGender == 0) {
            return "他";
        }
        return "她";
    }

    /**
     * Wraps one text and one colour into single-element lists for the list overload, which colours
     * the matching part of the text already in tv.
     */
    public static void specialTextColor(TextView tv, String content, String color) {
        if (tv == null) {
            return;
        }
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(color)) {
            return;
        }
        List<String> spells = new ArrayList<>();
        spells.add(content);
        List<String> color1 = new ArrayList<>();
        color1.add(color);
        specialTextColor(tv, spells, color1);
    }

    /**
     * 多字符处理
     *
     * @param tv
     * @param spells //选中的内容
     * @param color  // 内容的颜色
     */
    public static void specialTextColor(TextView tv, List<String> spells, List<String> color) {
        // Works on the text already set in tv. spells and color are paired by index; a size
        // mismatch, a null list or null text leaves the view unchanged. Each pair colours its
        // first occurrence only, with no underline. The spans are clickable spans with an empty
        // click handler.
        if (spells == null) {
            return;
        }
        if (color == null) {
            return;
        }
        // 内容与字体色值的异常处理
        if (spells.size() != color.size()) {
            return;
        }
        CharSequence text = tv.getText();
        if (text == null) {
            return;
        }
        String allContent = text.toString();
        SpannableString spannableString = new SpannableString(allContent);
        for (int x = 0; x < spells.size(); x++) {
            String specialColor = color.get(x);
            String specialText = spells.get(x);
            if (TextUtils.isEmpty(specialColor)) {
                continue;
            }
            if (TextUtils.isEmpty(specialText)) {
                continue;
            }
            int start = allContent.indexOf(specialText);
            int end = specialText.length() + start;
            if (start >= 0) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor(specialColor));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Posts a BottomTabEvent carrying the given tab index.
     */
    public static void sendBottomTabEvent(HomePageIndex _index) {
        BottomTabEvent event = new BottomTabEvent();
        event.setTabIndex(_index);
        EventBus.getDefault().post(event);
    }

    /**
     * 展示取消隐藏弹窗
     */
    public static void showCancelHideDialog(String schemeData) {
        // Builds a dialog that cannot be cancelled and shows schemeData. The icon view and image
        // are looked up by resource name, and the confirm button dismisses through DialogManger.
        // Constants.hideTag is reset to 0 only after show succeeds.
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (isPageFinish(activity)) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_dialog_vip_cancel_hide)
                .setText(R.id.cancelHideTxt, schemeData)
                .setCancelable(false)
                .create();
        try {
            ImageView ivIcon = (ImageView) dialog.findViewById(getViewId("ivHideDialogIcon"));
            if (ivIcon != null) {
                ivIcon.setImageResource(getImageId("threexdjy_message_icon_hide"));
            }
            dialog.setOnClickListener(R.id.cancelHideIKnow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogManger.dismiss(dialog);
                }
            });

            dialog.show();
            Constants.hideTag = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送每日数据检测状态
     */
    public static void sendCheckDataEvent(UpdateEmptyPage page) {
        // Posts an EventUpdateEmpty naming which page should update.
        EventUpdateEmpty event = new EventUpdateEmpty();
        event.setPage(page);
        EventBus.getDefault().post(event);
    }

    //获取2人称的性别
    public static int getOtherGender() {
        // Only gender 1 maps to 0; 0, -1 and any other value give 1.
        int myGender = AppUtils.getMyGender();
        if (myGender == 1) {
            return 0;
        }
        return 1;
    }

    public static boolean isNavBarVisible(Activity act) {
        return isNavBarVisible(act.getWindow());
    }

    public static boolean isNavBarVisible(Window window) {
        // Scans the decor view's direct children for a visible view whose resource entry name is
        // "navigationBarBackground".
        boolean That = false;

        ViewGroup decorView = (ViewGroup) window.getDecorView();
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            View child = decorView.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceEntryName = getResNameById(id);
                if ("navigationBarBackground".equals(resourceEntryName)
                        && child.getVisibility() == View.VISIBLE) {
                    That = true;
                    break;
                }
            }
        }

        // A visible background found above is overruled when SYSTEM_UI_FLAG_HIDE_NAVIGATION is
        // set.
        if (That) {
            // 根据 XXX_FULLSCREEN / XXX_HIDE_NAVIGATION 的标志判断是显示的，
            // 表示可能用户看到的不是虚拟按键，而是一张图片而已
            if ((decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
                That = false;
            }
        }
        return That;
    }

    /**
     * Returns "" when the id has no entry name or KBaseAgent has no context.
     */
    private static String getResNameById(int id) {
        try {
            return KBaseAgent.Companion.getContext().getApplicationContext().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }

    //是否是同一天
    public static boolean isSameData(String data1, String data2) {
        // Each time is formatted and parsed back at second precision, then the two are compared by
        // era, year and day of year in the default time zone. Two times one minute apart on either
        // side of local midnight give false.
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // new Long(String) parses decimal epoch milliseconds. Any other text throws
            // NumberFormatException, and the method returns false.
            java.lang.Long time1 = new Long(data1);
            java.lang.Long time2 = new Long(data2);
            String d1 = format1.format(time1);
            String d2 = format2.format(time2);
            Date date1 = format1.parse(d1);
            Date date2 = format2.parse(d2);
            calendar1.setTime(date1);
            calendar2.setTime(date2);
            return isSameDay(calendar1, calendar2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //判断两个dates是否是同一天
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        // A null on either side gives false.
        if (date1 == null || date2 == null) {
            return false;
        }
        return date1.get(Calendar.ERA) == date2.get(Calendar.ERA)
                && date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
                && date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
    }


    //复制内容
    public static void copyData(String content) {
        // Copies the content under the label "text" and shows a toast on success. Failures are
        // printed, and no toast appears.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) KBaseAgent.Companion.getApplication().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData plainText = ClipData.newPlainText("text", content);
            clipboardManager.setPrimaryClip(plainText);
            ToastUtil.showToast("复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //数值自动转浮点
    public static float int2Float(Integer number) {
        // Converts through decimal text. A null argument becomes "null", and parseFloat then
        // throws NumberFormatException.
        return Float.parseFloat(String.valueOf(number));
    }

    //布局转化为图片
    public static Bitmap layoutToImage(View obj) {
        // Draws the view at its current laid-out size. Before layout the width or height is 0, and
        // createBitmap throws IllegalArgumentException.
        int width = obj.getWidth();
        int height = obj.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        obj.draw(canvas);
        return bitmap;
    }

    //保存并将图片插入到系统图库
    public static void saveImage(Context context, Bitmap bmp, String title, String description) {
        // Inserts the bitmap through MediaStore. The toast appears only when a non-empty URI
        // string comes back.
        String saveUrl = MediaStore.Images.Media.insertImage(
                context.getContentResolver(), bmp, title, description);
        if (!TextUtils.isEmpty(saveUrl)) {
            ToastUtil.showToast("保存成功");

        }
    }

    public static String getContent(V2TIMMessage message) {
        // Custom elements are decoded from their bytes with the platform default charset, and text
        // elements give their text. Every other element type gives "".
        String content = "";
        if (message == null) {
            return content;
        }
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = message.getCustomElem();
            byte[] data = customElem.getData();
            content = new String(data);
        }
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            content = message.getTextElem().getText();
        }
        return content;
    }

    public static String getMsgCustomData(V2TIMMessage message) {
        // Returns null, not "", for a missing message, a non-custom type, a missing element or
        // empty data.
        String content = null;
        if (message == null) {
            return content;
        }
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return content;
        }
        V2TIMCustomElem customElem = message.getCustomElem();
        if (customElem == null) {
            return content;
        }
        byte[] data = customElem.getData();
        if (data == null || data.length == 0) {
            return content;
        }
        content = new String(data);
        return content;
    }

    //获取layout
    public static int getLayoutId(String name) {
        // getIdentifier returns 0 when the name does not exist, so 0 means "not found" for this
        // lookup and the three like it below.
        try {
            Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
            return context.getResources().getIdentifier(name, "layout", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //获取图片
    public static int getImageId(String name) {
        try {
            Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
            return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //获取view的id
    public static int getViewId(String name) {
        try {
            Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //获取图片
    public static int getDrawableId(String name) {
        try {
            Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
            return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 发布全局浮窗接口数据
     */
    public static void sendFullFloatScreenEvent() {
        // Posts only when KEY_LOGIN_STATE is true, and always reuses the single
        // floatScreenFullEvent instance.
        if (!SpUtils2.INSTANCE.getBoolean(SpKey.KEY_LOGIN_STATE)) {
            return;
        }
        if (floatScreenFullEvent == null) {
            floatScreenFullEvent = new EventFloatScreenFull();
        }
        EventBus.getDefault().post(floatScreenFullEvent);
    }

    public static Long getChatOrVideoUserId() {
        // Picks the peer id by the current page. The chat page uses Constants.chatPageUserId, the
        // answer and call pages use Constants.answerUserId, and any other page gives 0.
        Long userId = 0L;
        String pageName = AppUtils.getPageName(ZyBaseAgent.getActivity());
        if (TextUtils.isEmpty(pageName)) {
            return userId;
        }
        if (TextUtils.equals(pageName, "IMNChatActivity")) {
            userId = toLong(Constants.chatPageUserId);
        } else if (TextUtils.equals(pageName, "AnswerActivity")
                || TextUtils.equals(pageName, "CallActivity")) {
            userId = toLong(Constants.answerUserId);
        }
        return userId;
    }

    /**
     * 是否在视频通话页面
     */
    public static boolean isOnVideoPage() {
        // True only on AnswerActivity or CallActivity, matched by simple class name.
        String pageName = AppUtils.getPageName(ZyBaseAgent.getActivity());
        if (TextUtils.isEmpty(pageName)) {
            return false;
        }
        return TextUtils.equals(pageName, "AnswerActivity") || TextUtils.equals(pageName, "CallActivity");
    }

    /**
     * 判断是否自己的消息
     *
     * @param message
     */
    public static boolean isReplyMessage(V2TIMMessage message) {
        // Counts the user's own voice, image and text messages. A custom message counts only when
        // its content has both "ChatGIF" and "emoteType". Other types, and messages from others,
        // give false.
        if (!message.isSelf()) {
            return false;
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_VOICE:
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                return true;
            }
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                String content = getContent(message);
                if (!TextUtils.isEmpty(content)) {
                    if (content.contains("ChatGIF") && content.contains("emoteType")) {
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    public static boolean isReceiveMessage(V2TIMMessage message) {
        // True for messages from the current chat peer whose content is non-empty and contains
        // neither "CustomTipsV3" nor "tips". getContent returns "" for image and voice messages,
        // so those give false.
        if (!TextUtils.equals(message.getSender(), Constants.chatPageUserId)) {
            return false;
        }
        String content = getContent(message);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (content.contains("CustomTipsV3") || content.contains("tips")) {
            return false;
        }
        return true;
    }

    /**
     * 获取礼物价格
     */
    public static int getGiftPrice(String singleGiftInfoStr) {
        // Expects "price:count" and returns the product: "10:3" gives 30. Text without ":", or
        // with more than one, gives 0. Non-numeric parts count as 0 through getInt.
        if (TextUtils.isEmpty(singleGiftInfoStr)) {
            return 0;
        }
        if (!singleGiftInfoStr.contains(":")) {
            return 0;
        }
        String[] store = singleGiftInfoStr.split(":");
        if (store.length == 2) {
            int num = AppUtils.getInt(store[1]);
            int price = AppUtils.getInt(store[0]);
            return num * price;
        }
        return 0;
    }

    //获取链接参数
    public static String getUrlParams(String url, String param) {
        // Only the text between the first and second "?" is parsed. Pairs that do not split into
        // exactly two parts on "=" are dropped, and values are not URL-decoded. "path?a=1&b=2"
        // with "b" gives "2"; "path?b=" gives "" because split drops the empty value.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url == null) {
            return "";
        }
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        HashMap<String, String> parameter = new HashMap<>();
        String toParams;
        if (url.contains("?")) {
            String[] urls = url.split("\\?", -1);
            toParams = urls[0];
            String params = urls[1];
            if (params.contains("&")) {
                String[] results = params.split("&");
                for (String result : results) {
                    String[] ps = result.split("=");
                    if (ps.length == 2) {
                        parameter.put(ps[0], ps[1]);
                    }
                }
            } else {
                String[] ps = params.split("=");
                if (ps.length == 2) {
                    parameter.put(ps[0], ps[1]);
                }
            }
        }
        if (parameter.size() > 0 && parameter.containsKey(param)) {
            return parameter.get(param);
        }
        return "";
    }

    //获取链接不带参数
    public static String getUrlBasePath(String url) {
        // Returns the part before the first "?": "path?a=1" gives "path", and "?x" gives "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url == null) {
            return "";
        }
        String toParams;
        if (url.contains("?")) {
            String[] urls = url.split("\\?");
            if (urls.length > 0) {
                toParams = urls[0];
                return toParams;
            }
        }
        return url;
    }

    /**
     * Returns 0 when there is no application, no resources or the id is unknown. 0 is also fully
     * transparent, so a failure cannot be told apart from a real transparent colour.
     */
    public static int getColor(int resId) {
        Context context = KBaseAgent.Companion.getApplication();
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        try {
            return resources.getColor(resId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //客服
    public static void startCustomerWeb(String url) {
        // Delegates to the three-argument startActivity, which maps "CustomerWeb" to the web path
        // prefix.
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("myWebUrl", url);
        startActivity(activity, intent, "CustomerWeb");
    }


    public static void updateHangUpInfo(VideoHeartReq callRecord) {
        // A null record clears the stored hang-up info. The first record is saved with both
        // timestamps set to now. Later calls keep the stored record and only refresh the value set
        // through setF, so ids and token from newer records do not replace the stored ones.
        if (callRecord == null) {
            SpUtils2.INSTANCE.putString(SpKey.KEY_HANGUP_INFO, "");
            return;
        }
        SpUtils2 spUtils2 = SpUtils2.INSTANCE;
        SpKey spKey = SpKey.KEY_HANGUP_INFO;
        String callRecordCache = spUtils2.getString(spKey, "");
        if (TextUtils.isEmpty(callRecordCache)) {
            HangUpInfo hangUpInfo = new HangUpInfo(callRecord.getUserId(), callRecord.getAnchorId(), callRecord.getHeartbeatType(), callRecord.getToken(), System.currentTimeMillis(), System.currentTimeMillis());
            String callRecordJson = gson.toJson(hangUpInfo);
            spUtils2.putString(spKey, callRecordJson);
        } else {
            try {
                HangUpInfo hangUpCache = gson.fromJson(callRecordCache, HangUpInfo.class);
                hangUpCache.setF(System.currentTimeMillis());
                String callRecordJson = gson.toJson(hangUpCache);
                spUtils2.putString(spKey, callRecordJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static HangUpInfo getHangUpInfo() {
        // Reading consumes the record: both return paths below clear it, so a second call gives
        // null.
        String hangUpInfoCache = SpUtils2.INSTANCE.getString(SpKey.KEY_HANGUP_INFO, "");
        if (TextUtils.isEmpty(hangUpInfoCache)) {
            return null;
        }
        try {
            HangUpInfo hangUpCache = gson.fromJson(hangUpInfoCache, HangUpInfo.class);
            long currentTime = System.currentTimeMillis();
            long lastFrontEndTime = hangUpCache.getF();
            // 1000 * 3 * 60 is 180000 ms. A record whose setF time is 200 s old is dropped, and
            // one 100 s old is returned.
            if (currentTime - lastFrontEndTime > 1000 * 3 * 60) {
                //时间差大于3分钟  不能兼容
                updateHangUpInfo(null);
                return null;
            }
            updateHangUpInfo(null);
            return hangUpCache;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Gift getNullGift() {
        // Builds a placeholder Gift with zeros, empty strings, false flags and an empty intimacy
        // list.
        List<Integer> intimacyValueList = new ArrayList<>();
        return new Gift(0, "", "", intimacyValueList, 0,
                "", "", "", "", 0, "",
                0, 0, 0, 0, "", "", "", "",
                "", false, "", "", false,
                "", "");
    }


    public static String getUnReadNum(int unReadNum) {
        // Counts above 99 show as "99+": 100 gives "99+" and 99 gives "99".
        String unReadNumStr;
        if (unReadNum > 99) {
            unReadNumStr = "99+";
        } else {
            unReadNumStr = String.valueOf(unReadNum);
        }
        return unReadNumStr;
    }


    //开屏页面
    public static void restartApp2(Activity _activity) {
        // Launches the splash page in a fresh task; CLEAR_TASK with NEW_TASK removes the old
        // task's activities. setClassName always sets a component, so the launcher action and
        // category are added. After the start, the process is killed and System.exit(10) follows,
        // so no code after this call runs.
        Intent intent = new Intent();
        intent.setClassName(_activity, CacheData.INSTANCE.getPagePathActivity() + "SplashActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (intent.getComponent() != null) {
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        try {
            _activity.finish();
            _activity.startActivity(intent);
            _activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前页面名称
     */
    public static String getCurrentPageName() {
        // Returns the simple class name of ZyBaseAgent's current activity, or "" when none is
        // live.
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) {
            return "";
        }
        return activity.getClass().getSimpleName();
    }

    //获取本机uitype
    public static Long getUiType() {
        // Converts through text, so the result equals ConfigValue.uiType_int as a Long.
        String ui = "" + ConfigValue.uiType_int;
        return Long.parseLong(ui);
    }

    //获取当前的日期
    public static String getDate() {
        // Calendar months start at 0, hence month + 1. The fields are not zero-padded, giving text
        // such as "Y_3_7".
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);           // 获取年份
        int month = ca.get(Calendar.MONTH);         // 获取月份
        int day = ca.get(Calendar.DATE);            // 获取日
        return year + "_" + (month + 1) + "_" + day;
    }


    /**
     * @param localPath 获取视频的宽高
     * @return index 0是宽，1是高
     */
    public static int[] getVideoWidthHeight(String localPath) {
        // Index 0 holds the width and index 1 the height. Either stays 0 when its metadata is
        // missing or the source cannot be opened. The retriever is released in every case.
        int[] wh = new int[2];
        MediaMetadataRetriever retr = null;
        try {
            retr = new MediaMetadataRetriever();
            retr.setDataSource(localPath);
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
            if (!TextUtils.isEmpty(width) && width != null) {
                wh[0] = Integer.parseInt(width);
            }
            if (!TextUtils.isEmpty(height) && height != null) {
                wh[1] = Integer.parseInt(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (retr != null) {
                try {
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return wh;
    }

    //获取根路径
    public static String getBasePath() {
        // Gives the app-specific external files directory. When it is unavailable, requireNonNull
        // throws and "" is returned.
        String basePath = "";
        try {
            Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
            basePath = Objects.requireNonNull(context.getExternalFilesDir(null)).getAbsolutePath();
            Log.d("SDCardPath", "SDCardPath 没有检测到SD卡:" + basePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return basePath;
    }

    //网页返回的数据解析
    public static String getHtmlRechargeSource(String source) {
        // The default label is kept only for empty input or invalid JSON. Valid JSON without
        // "source" gives "".
        String toSource = "H5链接回调";
        try {
            if (!TextUtils.isEmpty(source)) {
                JSONObject json = new JSONObject(source);
                toSource = json.optString("source");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return toSource;
    }

    //数据拼接
    public static String combineData(String desData, String id) {
        // Appends id to a comma-separated list: "a" and "b" give "a,b", and an empty desData gives
        // just "b".
        StringBuilder desDataBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(desData)) {
            desDataBuilder.append(desData).append(",").append(id);
        } else {
            desDataBuilder.append(id);
        }
        return desDataBuilder.toString();
    }


    //判断当前是否是最小化的状态
    public static boolean isMinimizeChatRoom() {
        return ChatRoomCommonHelper.INSTANCE.isMinimizeChatRoom();
    }

    //处理深度链接
    public static void handleDeepLink(Intent intent) {
        LogUtil.printLuYuJian("XXX", "handleDeepLink 1");
        // Only ACTION_VIEW intents with a "dataInfo" query parameter are handled. They are handled
        // only while CacheDataUtils reports a login state and both CacheData and getUserId give a
        // non-zero id.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            LogUtil.printLuYuJian("XXX", "handleDeepLink 2");
            Uri uri = intent.getData();
            if (uri != null) {
                LogUtil.printLuYuJian("XXX", "handleDeepLink 3");
                String dataInfo = uri.getQueryParameter("dataInfo");
                if (!TextUtils.isEmpty(dataInfo)) {
                    LogUtil.printLuYuJian("XXX", "handleDeepLink 4");
                    if (!CacheDataUtils.INSTANCE.getLoginState()) {
                        return;
                    }
                    LogUtil.printLuYuJian("XXX", "handleDeepLink 5");
                    if (CacheData.INSTANCE.getMUserId() == 0) {
                        return;
                    }
                    LogUtil.printLuYuJian("XXX", "handleDeepLink 6");
                    if (getUserId() == 0) {
                        return;
                    }
                    LogUtil.printLuYuJian("XXX", "handleDeepLink 7:" + dataInfo);
                    // The value is stored before the live-page check, so it stays saved even when
                    // no event is posted. The event goes out only when the top activity is live
                    // and is not SplashActivity.
                    MMKVCommonUtils.INSTANCE.putString(MMKVCommonKey.DEEP_LINK_INFO, dataInfo);
                    Activity _activity = ActivityUtils.INSTANCE.getTopActivity();
                    if (_activity != null && !isPageFinish(_activity)) {
                        String topPageName = getPageName(_activity);
                        LogUtil.printLuYuJian("XXX", "handleDeepLink 8:" + topPageName);
                        if (!TextUtils.equals(topPageName, "SplashActivity")) {
                            LogUtil.printLuYuJian("XXX", "handleDeepLink 9");
                            // 只有登录后才能广播
                            EventBus.getDefault().post(new EventDeepLinkInfo(dataInfo));
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据据出生日期算出年龄
     */
    public static int calculateAgeByBirthDateStr(String birthdayStr, SimpleDateFormat dateFormat) {
        // Only 8-character strings are parsed, matching a pattern such as "yyyyMMdd". Other
        // lengths, null, parse failures and future dates give -1.
        if (birthdayStr != null && birthdayStr.length() == 8) {
            try {
                Date birthDate = dateFormat.parse(birthdayStr);
                return calculateAge(birthDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    //处理年龄信息
    private static int calculateAge(Date birthDate) {
        if (birthDate == null) {
            return -1;
        }
        Calendar birthCal = Calendar.getInstance();
        birthCal.setTime(birthDate);
        Calendar nowCal = Calendar.getInstance();
        if (birthCal.after(nowCal)) {
            return -1;
        }
        int yearNow = nowCal.get(Calendar.YEAR);
        int monthNow = nowCal.get(Calendar.MONTH);
        int dayOfMonthNow = nowCal.get(Calendar.DAY_OF_MONTH);
        int yearBirth = birthCal.get(Calendar.YEAR);
        int monthBirth = birthCal.get(Calendar.MONTH);
        int dayOfMonthBirth = birthCal.get(Calendar.DAY_OF_MONTH);
        // Subtracts one year when this year's birthday has not come yet. Born on month 5, day 20,
        // thirty years back, with today month 5, day 10, the age is 29.
        int age = yearNow - yearBirth;
        if (monthNow < monthBirth) {
            age--;
        } else if (monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth) {
            age--;
        }
        return Math.max(age, 0); // 确保年龄不为负数
    }

    //动态设置文字，超过一定数量
    public static void setTextWithFourCharsEllipsis(TextView tv, String text) {
        // Text longer than four characters is cut to four plus "...", so "abcdef" gives "abcd...".
        // Length is counted in UTF-16 units.
        if (text == null || tv == null) {
            return;
        }
        if (text.length() > 4) {
            // 如果字符串长度大于4，取前4个字符并添加省略号
            tv.setText(text.substring(0, 4) + "...");
        } else {
            // 如果字符串长度小于等于4，直接使用原字符串
            tv.setText(text);
        }
    }

    //安全设置color值
    public static int safeParseColor(String colorString, int defaultColor) {
        // Adds a missing "#", then accepts only 6 or 8 hex digits: "FF4141" parses, while "#FFF"
        // returns the default.
        if (TextUtils.isEmpty(colorString)) {
            return defaultColor;
        }

        try {
            // 确保颜色字符串以#开头
            if (!colorString.startsWith("#")) {
                colorString = "#" + colorString;
            }

            // 验证颜色字符串格式
            if (colorString.matches("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$")) {
                return Color.parseColor(colorString);
            }
        } catch (IllegalArgumentException e) {
            // 解析失败时返回默认颜色
        }

        return defaultColor;
    }

    //计算图片的缩放比例
    public static int calculatePictureScale(int width, int height) {



        int scale;

        // Returns 3 when either side is 0. A wide image gives 2 when width / height exceeds 1.2, a
        // tall one gives 3 when height / width does, and anything else gives 1. So 600 x 400 gives
        // 2, 500 x 450 gives 1 and 400 x 600 gives 3.
        if (width == 0 || height == 0) {
            return 3;
        }
        if (width > height) {
            scale = 1;
            // 计算宽高比
            float aspectRatio = (float) width / height;
            // 如果宽高比大于 1.2，则认为是扁平比例
            if (aspectRatio > 1.2) {
                scale = 2;
            }
        } else {
            scale = 1;
            // 计算高宽比
            float aspectRatio = (float) height / width;
            // 如果高宽比大于 1.2，则认为是瘦长比例
            if (aspectRatio > 1.2) {
                scale = 3;
            }
        }
        return scale;


    }

    public static void testCode(MyHelloContentCfg item_data) {
    }


    public static void showTestToast(String toast) {
    }
}
