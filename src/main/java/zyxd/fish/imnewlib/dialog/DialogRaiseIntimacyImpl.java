/*
 * Defines the contract for the intimacy-raising sheet: one entry point that opens it, two methods
 * that wire its gift and chat buttons, and a reset hook for the open flag.
 */
package zyxd.fish.imnewlib.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.callenia.baselibrary.bean.GiftListInfo;

public interface DialogRaiseIntimacyImpl {

    /**
     * Clears the implementation's "already showing" state so that show() can run again.
     */
    void onRecycleRes();

    /**
     * 弹对话框（已显示时不重复弹出）
     */
    void show(Activity act, GiftListInfo gift, String userId, String nickName, int tabIndex);

    /**
     * 送礼
     */
    void sendGift(Activity act, Dialog dialog, GiftListInfo gift, String userId, String nickName, int tabIndex);

    /**
     * 打开聊天页面
     */
    void startChat(Activity act, Dialog dialog, String userId, String nickName);
}
