/*
 * Static holder of the state behind the dynamic detail screen, so other code can reach it without
 * a page reference. It keeps the author id, the dynamic id, the shown PersonaDynamicRespond and
 * three callbacks, all set from outside. load fetches the detail and hands only the newest
 * response to callback, then to likeCommentBack. Because everything is static, one registration
 * serves the whole process until recycle or a setter replaces it.
 */
package zyxd.fish.live.ui.activity;

import com.callenia.baselibrary.bean.DynamicDetailDynamicInfo;
import com.callenia.baselibrary.bean.DynamicDetailRequest;
import com.callenia.baselibrary.bean.DynamicDetailRespond;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.http.CallbackIntStringBoolean;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.ToastUtil;

public class DynamicDetailPageData {
    private static final String TAG = "DynamicDetailPageData_";
    /**
     * A boxed Long; recycle sets it to 0L rather than null, so getUserId returns 0 after a reset.
     */
    private static Long userId;
    private static String dynamicId;
    private static PersonaDynamicRespond dynamicRespond;
    private static CallbackIntStringBoolean likeCommentBack;
    private static CallbackInt dynamicCommentCallback;
    private static CallBackObj callback;
    /**
     * Counts calls to load so that only the latest response is delivered; recycle does not reset
     * it.
     */
    private static int loadSeq;

    /**
     * Clears the ids, the dynamic and all three callbacks; with callback null, any later load
     * response is dropped.
     */
    public static void recycle() {
        userId = 0L;
        dynamicId = null;
        dynamicRespond = null;
        callback = null;
        likeCommentBack = null;
        dynamicCommentCallback = null;
    }

    public static CallbackInt getDynamicCommentCallback() {
        return dynamicCommentCallback;
    }

    public static void setDynamicCommentCallback(CallbackInt dynamicCommentCallback) {
        DynamicDetailPageData.dynamicCommentCallback = dynamicCommentCallback;
    }

    public static CallbackIntStringBoolean getLikeCommentBack() {
        return likeCommentBack;
    }

    public static void setLikeCommentBack(CallbackIntStringBoolean likeCommentBack) {
        DynamicDetailPageData.likeCommentBack = likeCommentBack;
    }

    public static PersonaDynamicRespond getDynamicRespond() {
        return dynamicRespond;
    }

    public static void setDynamicRespond(PersonaDynamicRespond dynamicRespond) {
        DynamicDetailPageData.dynamicRespond = dynamicRespond;
    }

    public static Long getUserId() {
        return userId;
    }

    public static void setUserId(Long userId) {
        DynamicDetailPageData.userId = userId;
    }

    public static String getDynamicId() {
        return dynamicId;
    }

    public static void setDynamicId(String dynamicId) {
        DynamicDetailPageData.dynamicId = dynamicId;
    }

    public static CallBackObj getCallback() {
        return callback;
    }

    public static void setCallback(CallBackObj callback) {
        DynamicDetailPageData.callback = callback;
    }

    /**
     * The request is built from AppUtils.getUserId() and dynamicId. Nothing is delivered unless a
     * callback is registered when the response arrives.
     */
    public static void load(long userId, String dynamicId) {
        DynamicDetailRequest request = new DynamicDetailRequest(AppUtils.getUserId(), dynamicId);
        // Each call captures its own number. For example, if load A gets 1 and load B gets 2
        // before A returns, A's response fails the seq == loadSeq check and is dropped.
        final int seq = ++loadSeq;
        RequestManager.requestDynamicDetail(request, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int count) {
                super.onSuccess(data, msg, code, count);
                // A response is delivered only if it is the latest, non-null and a
                // DynamicDetailRespond. likeCommentBack is called only after callback, and only
                // when callback is set and the response has a dynamic block.
                if (seq == loadSeq && data != null && data instanceof DynamicDetailRespond) {
                    if (callback != null) {
                        callback.onBack(data);
                        // 回调最新的点赞数据
                        if (likeCommentBack != null) {
                            DynamicDetailDynamicInfo info = ((DynamicDetailRespond) data).getDynamic();
                            if (info != null) {
                                likeCommentBack.onCallback(
                                        info.getLikeCount(),
                                        info.getPublishTime(),
                                        info.getLiked()
                                );
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg, int code, int count) {
                // Failures are only shown as a toast with the server message; callbacks are not
                // told, so the page keeps its current content.
                super.onFail(msg, code, count);
                ToastUtil.showToast(msg);
            }
        });
    }
}
