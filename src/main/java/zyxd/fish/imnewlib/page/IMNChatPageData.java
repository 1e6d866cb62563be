/*
 * Holds process-wide state for the chat page in a lazily created singleton. It keeps the peer's
 * id, icon and name; input-mode flags for voice, the emoji panel, the keyboard and its height;
 * one-time flags such as quick hello and info card loading; a pending half-screen message; two
 * Runnables; and a conversation-update callback. The chat activity itself is held only through a
 * weak reference. The page writes fields through the setters as it runs, and recycle, or loginOut
 * which only calls it, puts most of them back to defaults, while the fields recycle skips carry
 * into the next chat.
 */
package zyxd.fish.imnewlib.page;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.lang.ref.WeakReference;

import zyxd.fish.imnewlib.chatpage.IMNChatActivity;

public class IMNChatPageData {

    private static final String TAG = "IMNChatPageData_";
    private long startPageTime = 0;
    /**
     * Volatile so the unsynchronized first check in getInstance cannot see a reference to an
     * object that another thread has not finished publishing.
     */
    private static volatile IMNChatPageData ourInstance;
    private boolean showQuickHello;
    private boolean hasInitQuickHello;
    private boolean onChatPage;
    private boolean addHalfScreenMsg;
    private boolean hasResetRecycleViewMargin;
    private boolean hasShowNextUnRead;
    private V2TIMMessage halfScreenMessage;
    /**
     * Weak so this long-lived singleton does not keep a finished activity reachable; get may
     * return null once the activity is collected.
     */
    private WeakReference<IMNChatActivity> activityWeakReference;
    private boolean isShowFaceEmotion;
    private boolean isInputVoice;
    private boolean hasLoadInfoCard;
    private String chatUserId;

    public boolean isOpenByNotify() {
        return isOpenByNotify;
    }

    public void setOpenByNotify(boolean openByNotify) {
        isOpenByNotify = openByNotify;
    }

    /**
     * Declared below its accessors; recycle does not reset it, so it keeps its value until it is
     * set again.
     */
    private boolean isOpenByNotify;
    private String chatUserIcon;
    private String chatUserName;
    /**
     * Neither Runnable is cleared by recycle; both stay held until they are replaced through their
     * setters.
     */
    private Runnable nextUnreadTask;
    private Runnable nextUnreadScaleTask;
    private boolean isShowKeyBord;
    private int keyBordHeight;
    private com.callenia.baselibrary.callback.Callback updateConversationCallback;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two threads that both saw null from each creating
     * one.
     */
    public static IMNChatPageData getInstance() {
        if (ourInstance == null) {
            synchronized (IMNChatPageData.class) {
                if (ourInstance == null) {
                    ourInstance = new IMNChatPageData();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private IMNChatPageData() {

    }

    /**
     * Resets the per-chat flags, the half-screen message and the user id, and drops the activity
     * reference. The start time, next-unread flag and tasks, notify flag, user icon and name,
     * keyboard height and update callback are left as they are.
     */
    public void recycle() {
        showQuickHello = false;
        hasInitQuickHello = false;
        onChatPage = false;
        addHalfScreenMsg = false;
        hasResetRecycleViewMargin = false;
        halfScreenMessage = null;
        isShowFaceEmotion = false;
        isShowKeyBord = false;
        isInputVoice = false;
        chatUserId = null;
        hasLoadInfoCard = false;
        // After this, getChatActivity returns null until cacheActivity is called again.
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }


    public String getChatUserIcon() {
        return chatUserIcon;
    }

    public void setChatUserIcon(String chatUserIcon) {
        this.chatUserIcon = chatUserIcon;
    }

    public String getChatUserName() {
        return chatUserName;
    }

    public void setChatUserName(String chatUserName) {
        this.chatUserName = chatUserName;
    }

    public long getStartPageTime() {
        return startPageTime;
    }

    public void setStartPageTime(long startPageTime) {
        this.startPageTime = startPageTime;
    }

    public com.callenia.baselibrary.callback.Callback getUpdateConversationCallback() {
        return updateConversationCallback;
    }

    public void setUpdateConversationCallback(com.callenia.baselibrary.callback.Callback updateConversationCallback) {
        this.updateConversationCallback = updateConversationCallback;
    }

    public boolean isShowQuickHello() {
        return showQuickHello;
    }

    public void setShowQuickHello(boolean show) {
        showQuickHello = show;
    }

    public boolean isHasInitQuickHello() {
        return hasInitQuickHello;
    }

    public void setHasInitQuickHello(boolean hasInitQuickHello) {
        this.hasInitQuickHello = hasInitQuickHello;
    }

    public boolean isHasLoadInfoCard() {
        return hasLoadInfoCard;
    }

    public void setHasLoadInfoCard(boolean hasLoadInfoCard) {
        this.hasLoadInfoCard = hasLoadInfoCard;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String userId) {
        chatUserId = userId;
    }

    /**
     * Replaces any earlier activity reference. Passing null stores a reference whose get yields
     * null, so getChatActivity then returns null.
     */
    public void cacheActivity(IMNChatActivity activity) {
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
        activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * Returns null when no activity was cached, after recycle, or once the cached activity has
     * been garbage collected, so callers must check the result.
     */
    public IMNChatActivity getChatActivity() {
        if (activityWeakReference != null) {
            return activityWeakReference.get();
        }
        return null;
    }

    public boolean isInputVoice() {
        return isInputVoice;
    }

    public void setInputVoice(boolean inputVoice) {
        isInputVoice = inputVoice;
    }

    public boolean isHasShowNextUnRead() {
        return hasShowNextUnRead;
    }

    public void setHasShowNextUnRead(boolean hasShowNextUnRead) {
        this.hasShowNextUnRead = hasShowNextUnRead;
    }

    public int getKeyBordHeight() {
        return keyBordHeight;
    }

    public void setKeyBordHeight(int keyBordHeight) {
        this.keyBordHeight = keyBordHeight;
    }

    public boolean isShowKeyBord() {
        return isShowKeyBord;
    }

    public void setShowKeyBord(boolean showKeyBord) {
        isShowKeyBord = showKeyBord;
    }

    /**
     * Logout needs no cleanup beyond recycle, so the fields recycle skips also keep their values
     * after logout.
     */
    public void loginOut() {
        recycle();
    }

    public boolean isShowFaceEmotion() {
        return isShowFaceEmotion;
    }

    public void setShowFaceEmotion(boolean showFaceEmotion) {
        isShowFaceEmotion = showFaceEmotion;
    }

    public V2TIMMessage getHalfScreenMessage() {
        return halfScreenMessage;
    }

    public void setHalfScreenMessage(V2TIMMessage halfScreenMessage) {
        this.halfScreenMessage = halfScreenMessage;
    }

    public boolean isAddHalfScreenMsg() {
        return addHalfScreenMsg;
    }

    public void setAddHalfScreenMsg(boolean addHalfScreenMsg) {
        this.addHalfScreenMsg = addHalfScreenMsg;
    }

    public boolean isOnChatPage() {
        return onChatPage;
    }

    public void setOnChatPage(boolean onChatPage) {
        this.onChatPage = onChatPage;
    }

    public boolean isHasResetRecycleViewMargin() {
        return hasResetRecycleViewMargin;
    }

    public void setHasResetRecycleViewMargin(boolean hasResetRecycleViewMargin) {
        this.hasResetRecycleViewMargin = hasResetRecycleViewMargin;
    }

    public Runnable getNextUnreadTask() {
        return nextUnreadTask;
    }

    public void setNextUnreadTask(Runnable nextUnreadTask) {
        this.nextUnreadTask = nextUnreadTask;
    }

    public Runnable getNextUnreadScaleTask() {
        return nextUnreadScaleTask;
    }

    public void setNextUnreadScaleTask(Runnable nextUnreadScaleTask) {
        this.nextUnreadScaleTask = nextUnreadScaleTask;
    }

}
