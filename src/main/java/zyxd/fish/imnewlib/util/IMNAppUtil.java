/*
 * Static helpers for the IM chat module: dp-to-px conversion, bitmap scaling, recording file
 * paths, emoji asset decoding, gift JSON parsing, phone number checks, friend remark lookup and
 * read-receipt and unread-count handling through the Tencent IM SDK. The shared state is a weak
 * reference to the current chat activity. cacheChatPage sets it and clearChatPage drops it, and
 * getChatPage reads it for the user info, data helper, chat helper, source and gift queue
 * accessors, which return null or empty once the page is gone. A gift animation queue is created
 * lazily while a chat page is live and is kept until releaseGiftAnimationQueue is called.
 */
package zyxd.fish.imnewlib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.callenia.baselibrary.animation.gift.GiftAnimationQueue;
import com.callenia.baselibrary.bean.GiftInfoBean;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.bean.IMNMsgLocalBean;
import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.chatpage.IMNChatHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;

public class IMNAppUtil {

    /**
     * Weak, so the cached chat page can still be garbage-collected after it is destroyed;
     * cacheChatPage replaces it and callers read it through getChatPage.
     */
    private static WeakReference<IMNChatActivity> chatPageRef;

    /**
     * Built lazily by getGiftAnimationQueue and set to null by releaseGiftAnimationQueue; volatile
     * so the unlocked fast-path read sees a fully constructed instance.
     */
    private static volatile GiftAnimationQueue giftAnimationQueue;

    /**
     * fr: dp转px
     * to: convert dp to pixel
     *
     * @param context 上下文环境 Context
     * @param dp      请输入dp波长 Please enter a dp wavelength
     * @return 数值 Numeric value
     */
    public static int getPxByDp(Context context, float dp) {
        // Falls back to the raw dp value, unscaled, when context is null or reading the display
        // metrics throws.
        int result = (int) dp;

        if (context != null) {
            try {
                float density = context.getResources().getDisplayMetrics().density;

                // Adding 0.5 before truncation rounds to the nearest pixel: 1 dp at density 2.625
                // gives 3.125, so 3 px.
                result = (int) (dp * density + 0.5f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * fr: 缩放图片
     * to: zoom the image
     *
     * @param bitmap 位图 Bitmap
     * @param w      int
     * @param h      int
     * @return Bitmap
     */
    public static Bitmap zoomImg(Bitmap bitmap, int w, int h) {
        // 获取这个图片的宽和高 get the width and height of this picture
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The x and y factors are independent, so the aspect ratio is not kept: a 200x100 bitmap
        // zoomed to 100x100 scales by 0.5 and 1.0.
        float scaleWidth = (float) w / width;
        float scaleHeight = (float) h / height;

        // Returned as null when building the scaled bitmap throws an exception.
        Bitmap newbmp = null;
        try {
            // 创建操作图片用的matrix对象 Create a matrix object for manipulating images
            Matrix matrix = new Matrix();
            // 缩放图片动作 Zoom picture action
            matrix.postScale(scaleWidth, scaleHeight);
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newbmp;
    }

    /**
     * rr: 获取录音文件路径
     * to: get the recording file path
     *
     * @return 路径 Path
     */
    public static String getRecordVoiceFilePath() {

        // Directory under the external storage root; returns null when it cannot be created, so
        // callers must check the result before recording.
        String rootPath = String.format(Locale.getDefault(), "%s/Record/com.zlw.main/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        // 判断上级目录是否存在 Determine whether the superior directory exists
        if (!IMNFileUtils.createOrExistsDir(rootPath)) return null;

        // 以当前时间创建文件 Create a file with the current time
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE);
        // The timestamp resolves only to the second, so two calls within the same second yield the
        // same path.
        String nowString = IMNFileUtils.getNowString(dateFormat);
        nowString = String.format(Locale.getDefault(), "record_%s", nowString);

        return String.format(Locale.getDefault(), "%s%s%s", rootPath, nowString, ".mp3");
    }

    /**
     * fr: 获取语音录制临时文件
     * to: obtain the temporary file for voice recording
     *
     * @return String
     */
    public static String getRecordVoiceTempFilePath() {

        String rootPath = String.format(Locale.getDefault(), "%s/Record/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        // 判断上级目录是否存在
        IMNFileUtils.createOrExistsDir(rootPath);

        // 以当前时间创建文件 Create a file with the current time
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE);
        String nowString = IMNFileUtils.getNowString(dateFormat);
        nowString = String.format(Locale.getDefault(), "record_tmp_%s", nowString);

        return String.format(Locale.getDefault(), "%s%s.pcm", rootPath, nowString);
    }

    /**
     * rr: 是否申请了指定的权限
     * to: whether the specified permission is requested
     *
     * @param ctx        上下文 environment
     * @param permission 权限名称 Permission name
     * @return 是否已经申请了 Whether has applied
     */
    public static boolean hasPermission(Context ctx, String permission) {
        boolean isHasPermission = false;
        try {
            // Any exception from the permission check is treated as not granted.
            int permissionCode = ContextCompat.checkSelfPermission(ctx, permission);
            isHasPermission = permissionCode == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHasPermission;
    }

    public static Bitmap getEmotionBitmap(Context context, String emotionName) {
        if (context == null) return null;
        if (TextUtils.isEmpty(emotionName)) return null;
        // A missing asset at this path raises IOException, which is caught and yields null.
        String emotionPath = getEmotionPath(emotionName);
        InputStream inputStream = null;
        Bitmap bitmap = null;
        Resources r = context.getResources();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The asset is treated as drawn for 480 dpi and scaled to the device density; on a 320 dpi
        // screen the decoded bitmap is 2/3 of its stored size.
        opts.inDensity = 480;
        opts.inScreenDensity = r.getDisplayMetrics().densityDpi;
        opts.inTargetDensity = r.getDisplayMetrics().densityDpi;
        try {
            context.getAssets().list("");
            inputStream = context.getAssets().open(emotionPath);
            int size = getPxByDp(context, 32);
            bitmap = BitmapFactory.decodeStream(inputStream, new Rect(0, 0, size, size), opts);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether decoding succeeded or threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Single place that defines the asset layout used by getEmotionBitmap.
     */
    public static String getEmotionPath(String emotionName) {
        return "emoji/" + emotionName + ".webp";
    }

    public static GiftInfoBean parseGift(String tims_giftinfo) {
        try {
            if (TextUtils.isEmpty(tims_giftinfo)) return null;
            // The outer JSON carries "type" and a "data" field with the gift payload; optString
            // returns a nested object as its JSON text, so data may be a string or an object.
            JSONObject saveGiftJson = new JSONObject(tims_giftinfo);
            GiftInfoBean giftInfoBean = new GiftInfoBean();
            giftInfoBean.setType(saveGiftJson.optInt("type"));
            String dataJson = saveGiftJson.optString("data");
            // No payload means no gift, whatever the type.
            if (TextUtils.isEmpty(dataJson)) {
                return null;
            }
            JSONObject dataJSONObject = new JSONObject(dataJson);
            String aimsName = dataJSONObject.optString("aimsName");//接受礼物人的昵称
            giftInfoBean.setAimsName(aimsName);
            int giftId = dataJSONObject.optInt("giftId");//礼物id
            giftInfoBean.setGiftId(giftId);
            String giftName = dataJSONObject.optString("giftName");//礼物名称
            giftInfoBean.setGiftName(giftName);
            int giftNum = dataJSONObject.optInt("giftNum");//礼物数量
            giftInfoBean.setGiftNum(giftNum);
            int giftPrice = dataJSONObject.optInt("giftPrice");//礼物价格
            giftInfoBean.setGiftPrice(giftPrice);
            String giftUrl = dataJSONObject.optString("giftUrl");//礼物地址
            giftInfoBean.setGiftUrl(giftUrl);
            int giftType = dataJSONObject.optInt("giftType");//礼物类型
            // giftType is written both as the group id here and as the gift type further down.
            giftInfoBean.setGroupId(giftType);
            String key = dataJSONObject.optString("key");
            giftInfoBean.setKey(key);
            String senderId = dataJSONObject.optString("senderId");//发送者id
            giftInfoBean.setSenderId(senderId);
            String senderLog = dataJSONObject.optString("senderLog");//发送者头像地址
            giftInfoBean.setSenderLog(senderLog);
            // getString, unlike the opt calls around it, throws when senderName is absent, so the
            // whole parse then returns null; every other missing field defaults to 0 or an empty
            // string.
            String senderName = dataJSONObject.getString("senderName");//发送者昵称
            giftInfoBean.setSenderName(senderName);
            int sendtype = dataJSONObject.optInt("sendtype");//发送类型
            giftInfoBean.setSendtype(sendtype);
            int userAvatarLv = dataJSONObject.optInt("userAvatarLv");//用户头像等级
            giftInfoBean.setUserAvatarLv(userAvatarLv);
            String userId = dataJSONObject.optString("userId");//用户id
            giftInfoBean.setUserId(userId);
            int userInLiveType = dataJSONObject.optInt("userInLiveType");
            giftInfoBean.setUserInLiveType(userInLiveType);
            int userLv = dataJSONObject.optInt("userLv");//用户等级
            giftInfoBean.setUserLv(userLv);
            int tmGiftType = dataJSONObject.optInt("giftType");//礼物类型
            giftInfoBean.setGiftType(tmGiftType);
            return giftInfoBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 校验手机号
     */
    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        // Strings shorter than 11 characters are rejected early; longer ones pass here but then
        // fail the exact 11-digit pattern below.
        if (phone.length() < 11) {
            return false;
        }


        try {
            // Digits only, so spaces, "+" or country prefixes are rejected.
            Pattern p1 = Pattern.compile("^[0-9]*$");
            Matcher m1 = p1.matcher(phone);
            if (!m1.matches()) {
                return false;
            }

            // Exactly 11 digits: an accepted three-digit prefix followed by eight digits, e.g.
            // 13812345678 matches while 12012345678 does not.
            Pattern p;
            // 验证手机号：YD + LT + DX
            p = Pattern.compile("^(13[0-9]|14[5|7]|15[0-9]|18[0-9]|19[4|5])\\d{8}$");
            Matcher m = p.matcher(phone);
            return m.matches();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public static void getRemarkName(final long userId, final String nickName, final CallbackString callBackObj) {
        // Asynchronous friendship lookup for one user; the callback gets the remark, or null when
        // there is none, when it equals nickName or when the request fails.
        V2TIMManager.getFriendshipManager().getFriendsInfo(Collections.singletonList("" + userId), new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                String remarks = "";
                // If several results arrive, the last one with friend info decides the remark.
                for (V2TIMFriendInfoResult result : v2TIMFriendInfoResults) {
                    if (result == null) {
                        continue;
                    }
                    V2TIMFriendInfo infoBean = result.getFriendInfo();
                    if (infoBean == null) {
                        continue;
                    }
                    remarks = infoBean.getFriendRemark();
                }
                if (callBackObj != null) {
                    if (TextUtils.isEmpty(remarks)) {
                        callBackObj.onBack(null);
                    } else {
                        // A remark equal to the nickname is reported as null, the same as having
                        // no remark.
                        if (remarks.equals(nickName)) {
                            callBackObj.onBack(null);
                        } else {
                            callBackObj.onBack(remarks);
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (callBackObj != null) {
                    callBackObj.onBack(null);
                }
            }
        });
    }

    /**
     * 两个时间戳作比较
     */
    public static boolean isExpired(long startTime, long endTime) {
        String startString;   //开始时间
        String endString;   //结束时间
        boolean isNext = false;
        try {
            // Formatting and then parsing back drops the milliseconds, so both times are compared
            // at whole-second precision in the default time zone.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            startString = dateFormat.format(startTime);
            endString = dateFormat.format(endTime);

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

            Date start = df.parse(startString);
            Date end = df.parse(endString);

            // Integer division truncates to whole days: start 25 hours after end gives 1 and true,
            // 23 hours gives 0 and false; a start before end gives false; any exception also
            // leaves false.
            long distance = (start.getTime() - end.getTime()) / (1000 * 60 * 60 * 24);//换算成天数

            if (distance > 0) {
                isNext = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNext;
    }

    /**
     * 获取当前对话的用户信息
     */
    public static impageinfo getUserInfo() {
        // Null unless a chat page is cached and still running; getDataHelper and getChatHelper
        // follow the same rule.
        IMNChatActivity activity = getChatPage();
        if (AppUtils.isPageFinish(activity)) return null;

        return activity.getUserBaseInfo();
    }

    public static IMMsgDataHelper getDataHelper() {
        IMNChatActivity activity = getChatPage();
        if (AppUtils.isPageFinish(activity)) return null;

        return activity.getDataHelper();
    }

    public static IMNChatHelper getChatHelper() {
        IMNChatActivity activity = getChatPage();
        if (AppUtils.isPageFinish(activity)) return null;

        return activity.getChatHelper();
    }

    public static void cacheChatPage(IMNChatActivity chatActivity) {
        // Drops any earlier reference first, so only one page is tracked at a time.
        clearChatPage();
        chatPageRef = new WeakReference<>(chatActivity);
    }

    public static void clearChatPage() {
        if (chatPageRef != null) {
            chatPageRef.clear();
            chatPageRef = null;
        }
    }

    /**
     * Clears only when the cached page is this exact instance, so tearing down an older page after
     * a newer one was cached leaves the newer one in place; returns whether it cleared.
     */
    public static boolean clearChatPage(IMNChatActivity activity) {
        if (chatPageRef != null) {
            if (chatPageRef.get() == activity) {
                chatPageRef.clear();
                chatPageRef = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the page only while the reference is set and AppUtils.isPageFinish reports it
     * unfinished; otherwise null.
     */
    public static IMNChatActivity getChatPage() {
        if (chatPageRef != null) {
            IMNChatActivity activity = chatPageRef.get();
            if (!AppUtils.isPageFinish(activity)) return activity;
        }
        return null;
    }

    public static String getIntimacyIconUrl(String medId) {
        return ChatResourceLoader.getMedal(medId);
    }

    public static IMNMsgLocalBean getCloudCustomData(V2TIMMessage v2TIMMessage) {
        try {
            // A message with no custom data, a parse failure or a null message all fall back to a
            // new empty bean.
            String cloudCustomData = v2TIMMessage.getCloudCustomData();
            if (!TextUtils.isEmpty(cloudCustomData)) {
                return new Gson().fromJson(cloudCustomData, IMNMsgLocalBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new IMNMsgLocalBean();
    }

    public static void setCloudCustomData(V2TIMMessage v2TIMMessage, IMNMsgLocalBean localBean) {
        try {
            // Serialises the whole bean and overwrites the message's custom data, so read it with
            // getCloudCustomData, change it, then write it back to keep the other fields; a
            // serialisation failure leaves the message unchanged.
            String data = new Gson().toJson(localBean);
            v2TIMMessage.setCloudCustomData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static GiftAnimationQueue getGiftAnimationQueue() {
        IMNChatActivity activity = getChatPage();
        // A live chat page is required even when a queue already exists.
        if (AppUtils.isPageFinish(activity)) return null;

        // Double-checked locking: the volatile read skips the lock once the queue is built, and
        // the second check inside the lock stops two threads from each creating a queue.
        GiftAnimationQueue tmp = giftAnimationQueue;
        if (tmp != null) return tmp;

        synchronized (IMNAppUtil.class) {
            if (giftAnimationQueue == null) {
                // Built with the application context, so the shared queue does not keep the
                // activity alive.
                giftAnimationQueue = new GiftAnimationQueue(activity.getApplicationContext());
            }
            return giftAnimationQueue;
        }
    }

    public static void releaseGiftAnimationQueue() {
        GiftAnimationQueue tmp;
        synchronized (IMNAppUtil.class) {
            // Swapped to null under the lock and released outside it, so the lock is not held
            // during teardown; the next get builds a new queue.
            tmp = giftAnimationQueue;
            giftAnimationQueue = null;
        }
        if (tmp != null) tmp.release();
    }

    public static String getSource() {
        IMNChatActivity activity = getChatPage();
        // Empty string, not null, when no page is live.
        return !AppUtils.isPageFinish(activity) ? activity.getSource() : "";
    }

    public static String getUserName() {
        impageinfo impageinfo = IMNAppUtil.getUserInfo();
        // Name of the current conversation's user from getTName, or empty when no chat page is
        // live.
        if (impageinfo != null) return impageinfo.getTName();
        return "";
    }

    public static void refreshQuickHelloMessage() {

    }

    public static void setMessageAsRead(V2TIMMessage msg) {
        // Precondition: msg is non-null. Already-read messages and messages sent by this user are
        // skipped; otherwise a read receipt is sent and the conversation's unread count is cleared
        // up to this message's timestamp.
        if (msg.isRead()) return;
        if (msg.isSelf()) return;
        setMessagePeerRead(msg);
        clearUnreadCount(msg);
    }

    /**
     * 标记消息已读
     */
    private static void setMessagePeerRead(V2TIMMessage message) {
        if (message == null) return;
        WeakReference<V2TIMMessage> messages = new WeakReference<>(message);
        V2TIMManager.getMessageManager().sendMessageReadReceipts(Collections.singletonList(message), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 标记消息已读
     */
    public static void setMessagePeerRead(List<V2TIMMessage> msg) {
        // Only the first element is checked: a null first message, or one with no user ID, skips
        // the whole batch.
        if (msg == null || msg.isEmpty()) return;
        if (msg.get(0) == null) return;
        if (TextUtils.isEmpty(msg.get(0).getUserID())) return;

        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        };
        V2TIMManager.getMessageManager().sendMessageReadReceipts(msg, callback);
    }

    /**
     * 清空未读数
     */
    private static void clearUnreadCount(V2TIMMessage msg) {
        // One-to-one conversation IDs are the user ID with a "c2c_" prefix; e.g. user 42 maps to
        // c2c_42.
        String conversationId = String.format("c2c_%s", msg.getUserID());
        // Clears unread messages up to this message's timestamp, with sequence 0 and no callback.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, msg.getTimestamp(), 0, null);
    }

    public static void setAllMessageAsRead(final String userId, final int size) {
        String conversationId = String.format("c2c_%s", userId);
        // Passes 0 as the timestamp instead of a message's time; the userId alone selects the
        // conversation.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, null);
    }
}
