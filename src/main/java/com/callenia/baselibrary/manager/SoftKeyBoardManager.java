/*
 * Keeps shared static keyboard state. init records the display height in the cache, and
 * hideSoftInput hides the input method for an EditText, falling back to a weakly held one.
 * removeListener and hideSoftInput both report 0 to a pending callback once and then clear it.
 * removeListener also cancels a queued task on the shared handler.
 */
package com.callenia.baselibrary.manager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.lang.ref.WeakReference;

/**
 * **********************************
 * 文件描述：键盘布局变化监听
 */
public abstract class SoftKeyBoardManager {


    private static int screenVisibilityMaxHeight;
    private static Runnable keyBoardTask;
    /**
     * Weak so the held EditText can be collected with its screen; it is read only when
     * hideSoftInput gets a null view.
     */
    private static WeakReference editRef;

    private static CallbackInt keyboardCallback;


    public static void init(Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        if(activity.getWindow() == null){
            return;
        }
        // The cached value read here is overwritten right away by the display metrics height, and
        // that height is written back to the cache.
        screenVisibilityMaxHeight = CacheData.INSTANCE.getScreenVisibilityHeight();
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        //记录屏幕总高度
        activity.getWindow().findViewById(android.R.id.content);
        screenVisibilityMaxHeight = outMetrics.heightPixels;
        CacheData.INSTANCE.setScreenVisibilityHeight(screenVisibilityMaxHeight);


    }

    public static void removeListener() {

        //是否需要回调
        if (keyboardCallback != null) {
            keyboardCallback.onBack(0);
            keyboardCallback = null;
        }
        if (keyBoardTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(keyBoardTask);
            keyBoardTask = null;
            keyboardCallback = null;
        }
    }

    private static boolean isShowKeyboard;

    public static boolean isShowKeyboard() {
        return isShowKeyboard;
    }

    public static void hideSoftInput(Context activity, EditText myEditText) {
        try {
            //是否需要回调
            if (keyboardCallback != null) {
                keyboardCallback.onBack(0);
                keyboardCallback = null;
            }
            if(myEditText == null){
                if(editRef!=null) {
                    myEditText = (EditText) editRef.get();
                }
            }
            // removeListener runs before the null and visibility checks, so any queued task is
            // cancelled even when nothing gets hidden.
            removeListener();
            if(null == myEditText){
                return;
            }
            if(activity == null){
                return;
            }
            // When isShowKeyboard is false the method returns before clearing the text or editRef,
            // so a weakly held view stays referenced.
            if (!isShowKeyboard) {
                return;
            }
            isShowKeyboard = false;
            // The text is cleared before hiding, and editRef is dropped only after the hide call
            // returns without throwing.
            myEditText.setText("");
            InputMethodManager mIMM = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            mIMM.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
            if(editRef!=null){
                editRef.clear();
                editRef= null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
