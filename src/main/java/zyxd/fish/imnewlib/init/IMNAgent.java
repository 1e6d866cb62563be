package zyxd.fish.imnewlib.init;

import android.app.Activity;
import android.content.Context;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.chatpage.IMNChatAgent;
import zyxd.fish.imnewlib.util.IMNAppUtil;

/**
 * The IM library's entry for the rest of the app: opens the private chat page, refreshes the open
 * page's user info, and closes it on logout.
 */
public class IMNAgent {

    public static void startChatActivity(Context context, String userId, String userName, String userIcon, String source) {
        Activity activity = context instanceof Activity ? (Activity) context : ZyBaseAgent.getActivity();
        IMNChatAgent.startActivity(activity, userId, userName, userIcon, source);
    }

    /** The message to find, its id, the scene and the room are not read by the chat page. */
    public static void startChatActivity(Context context, String userId, String userName, String userIcon, String findMsg,
                                         String msgId, String source, String sceneCode, String roomId) {
        startChatActivity(context, userId, userName, userIcon, source);
    }

    /** The open chat page reloads its user info (ChatPageEventRsp flag 50). */
    public static void updateChatPageBaseInfo() {
        AppUtils.updateChatPageInfo(50);
    }

    public static void loginOut() {
        IMNChatActivity page = IMNAppUtil.getChatPage();
        if (page != null) {
            page.release(true);
        }
        IMNAppUtil.clearChatPage();
        IMNChatAgent.recycle();
    }
}
