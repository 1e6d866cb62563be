/*
 * Remembers, through a weak reference, the last ordinary page opened while a call is in progress,
 * so getCallLatPage can return it later, or return null when nothing is stored or the page counts
 * as finished.
 */
package com.callenia.baselibrary.manager;

import android.app.Activity;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;

import java.lang.ref.WeakReference;

public abstract class CallPageManager {
    private static WeakReference callLastPageRef;

    public static void init(Activity activity){
        if(AppUtils.isPageFinish(activity)){
            return;
        }
        resetCallLastPage();
        callLastPageRef = new WeakReference(activity);
    }

    public static void resetCallLastPage(){
        if(callLastPageRef != null){
            callLastPageRef.clear();
            callLastPageRef = null;
        }
    }

    public static void cachePage(Activity activity){
        if(AppUtils.isPageFinish(activity)){
            resetCallLastPage();
            return;
        }
        String name = activity.getClass().getSimpleName();
        // Call, answer and home pages are ignored and leave any remembered page untouched.
        if(name.equals("CallActivity") || name.equals("AnswerActivity") || name.equals("HomePage")){
            return;
        }

        // Outside a call, each visited page clears the reference, so only pages reached during a
        // call are kept.
        if(Constants.isCommunication){  //处于通话中
            resetCallLastPage();
            callLastPageRef = new WeakReference(activity);
        }else{
            resetCallLastPage();
        }
    }

    public static Activity getCallLatPage(){

        if( callLastPageRef != null){
            Activity lastPage = (Activity) callLastPageRef.get();
            if (!AppUtils.isPageFinish(lastPage)) {
                return lastPage;
            }
        }
        return null;
    }
}
