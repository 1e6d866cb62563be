/*
 * Opens the chat screen for one user. It stores the user's id, name and icon in shared Constants
 * fields, then starts IMNChatActivity with the same values plus the request scene as intent
 * extras. initEmoJi and recycle do nothing.
 */
package zyxd.fish.imnewlib.chatpage;

import android.app.Activity;
import android.content.Intent;

import com.callenia.baselibrary.utils.Constants;

public class IMNChatAgent {

    /**
     * 启动
     */
    public static void startActivity(Activity activity, String chatPageUserId, String chatPageUserName,String chatPageUserIcon,String requestDataScene) {
        // An exception here is printed and swallowed, so the caller sees no error. The Constants
        // fields may already have been written by then.
        try {

            Constants.chatPageUserId = chatPageUserId;
            Constants.chatPageUserName = chatPageUserName;
            Constants.chatPageUserIcon = chatPageUserIcon;
            Intent intent = new Intent(activity, IMNChatActivity.class);
            intent.putExtra("source", requestDataScene);
            intent.putExtra("chatUserId", chatPageUserId);
            intent.putExtra("chatUserName", chatPageUserName);
            intent.putExtra("chatUserIcon", chatPageUserIcon);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initEmoJi(Activity activity) {
    }

    public static void recycle() {
    }

}
