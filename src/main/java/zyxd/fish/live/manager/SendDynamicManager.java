/*
 * Uploads a post's images one at a time and then publishes the post with the uploaded names.
 * uploadDynamicImg resets the per-instance state and starts the chain on an activity.
 * startUploadDynamicImg advances the index, skipping empty paths. uploadToOss drops images whose
 * compression gives no usable file. startUpload uploads one file, appends its name on success and,
 * whether the upload succeeds or fails, moves on to the next index. When the index passes the end
 * of the list, publishImage sends the request and reports through the stored callback. The index,
 * name list and callback are instance fields, so one instance can drive only one post at a time.
 * Three helpers read or set the chosen flag on remind lists.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.sendRemind;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.callback.CallbackIntString;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.UploadListener;
import zyxd.fish.live.utils.UploadUtils;

public class SendDynamicManager {

    private int dynamicImgIndex = -1;//当前处理的图片下标 默认-1，每处理一张+1
    /**
     * Semicolon-separated storage names of every image uploaded so far, e.g.
     * "dynamic/img/<userId>_<millis>.png;dynamic/img/<userId>_<millis>.png" after two successes.
     */
    private String uploadImageName;
    private CallbackIntString msgCallback;

    public void uploadDynamicImg(List list1, String content, List sendRemind,
                                 int tipsType,
                                 String shareId,
                                 int tipsVisitType,
                                 List topicId,
                                 CallbackIntString msgCallback) {
        // The state is reset before the chain starts, so a reused instance does not carry names or
        // position from an earlier post.
        this.dynamicImgIndex = -1;
        this.uploadImageName = "";
        this.msgCallback = msgCallback;
        ZyBaseAgent.getActivity(ac -> startUploadDynamicImg(ac, list1, content, sendRemind, tipsType,
                shareId, tipsVisitType, topicId));
    }

    private void startUploadDynamicImg(
            Activity ac,
            List list1,
            String content,
            List sendRemind,
            int tipsType,
            String shareId,
            int tipsVisitType,
            List topicId) {
        // Every path back into this method increments the index first, so each list entry is
        // visited exactly once and the recursion ends after list1.size() steps.
        dynamicImgIndex++;
        if (dynamicImgIndex >= list1.size()) {
            publishImage(content, sendRemind, tipsType, shareId, tipsVisitType, topicId);
            return;
        }
        String url = (String) list1.get(dynamicImgIndex);
        // An empty path is skipped by recursing straight to the next entry.
        if (TextUtils.isEmpty(url)) {
            startUploadDynamicImg(ac, list1, content, sendRemind, tipsType,
                    shareId, tipsVisitType, topicId);
            return;
        }
        AppUtil.compressImage(url, file -> uploadToOss(
                ac,
                list1,
                content,
                file,
                sendRemind,
                tipsType,
                shareId, tipsVisitType, topicId));
    }

    private void publishImage(String content,
                              List sendRemind,
                              int tipsType,
                              String shareId,
                              int tipsVisitType,
                              List topicId) {
        // No successful upload at all, from an empty list or from every image being skipped or
        // failing, reports code 0 and sends no request.
        if (TextUtils.isEmpty(uploadImageName)) {
            if (msgCallback != null) {
                msgCallback.onCallback(0, "");
            }
            return;
        }
        // All collected names go in one request as the joined string; the fourth argument is
        // passed as null.
        RequestManager.uploadDynamicImg(
                AppUtils.getUserId(),
                content,
                uploadImageName,
                null,
                sendRemind,
                tipsType,
                shareId,
                tipsVisitType,
                topicId,
                new RequestBack() {
                    @Override
                    public void onFail(String msg, int code, int thirdCode) {
                        super.onFail(msg, code, thirdCode);
                        if (msgCallback != null) {
                            msgCallback.onCallback(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object t, String msg, int code, int errorCode) {
                        super.onSuccess(t, msg, code, errorCode);
                        // A toast appears only for code 0, but the callback reports 200 for every
                        // onSuccess whatever the code.
                        if (code == 0) {
                            ToastUtil.showToast(msg);
                        }
                        if (msgCallback != null) {
                            msgCallback.onCallback(200, "");
                        }
                    }
                });
    }

    private void uploadToOss(Activity ac, List list1, String content, File file,
                             List sendRemind,
                             int tipsType, String shareId, int tipsVisitType, List topicId) {
        // A missing file or empty path from compression skips this image instead of stopping the
        // post.
        if (file == null) {
            startUploadDynamicImg(ac, list1, content, sendRemind, tipsType,
                    shareId, tipsVisitType, topicId);
            return;
        }
        String path = file.getAbsolutePath();
        if (TextUtils.isEmpty(path)) {
            startUploadDynamicImg(ac, list1, content, sendRemind, tipsType,
                    shareId, tipsVisitType, topicId);
            return;
        }

        startUpload(ac, list1, path, content, sendRemind, tipsType, shareId,
                tipsVisitType, topicId);
    }

    private void startUpload(Activity ac,
                             List list2,
                             String dynamicImgUrl,
                             String content,
                             List sendRemind, int tipsType, String shareId,
                             int tipsVisitType, List topicId) {
//        情报图片资源规范:dynamic/img/userId_时间戳.png
        final String dynamicImageName = System.currentTimeMillis() + ".png";
        UploadListener uploadListener = new UploadListener() {
            @Override
            public void uploadSuccess(String preName, int index) {
                // The user id is read when the upload finishes, not when it starts.
                String imageName = "dynamic/img/" + AppUtils.getUserId() + "_";
                if (TextUtils.isEmpty(uploadImageName)) {
                    uploadImageName = imageName + dynamicImageName;
                } else {
                    uploadImageName = uploadImageName + ";" + imageName + dynamicImageName;
                }
                startUploadDynamicImg(ac, list2, content, sendRemind, tipsType, shareId,
                        tipsVisitType, topicId);
            }

            @Override
            public void uploadFail(String err) {
                // A failed upload is dropped without notice, and the chain continues with the next
                // image.
                startUploadDynamicImg(ac, list2, content, sendRemind, tipsType, shareId,
                        tipsVisitType, topicId);
            }

            @Override
            public void uploadProgress(long totalSize, long progress) {

            }
        };
        UploadUtils.INSTANCE.upload("dynamic/img/",
                dynamicImageName,
                dynamicImgUrl,
                1,
                uploadListener,
                ac,
                AppUtils.getUserId(),
                null);
    }


    /**
     * Returns the user ids of entries marked chosen, in list order; a null or empty input gives an
     * empty list. Elements must be sendRemind instances.
     */
    public ArrayList getRemindIdList(List sendRemindList) {
        ArrayList r = new ArrayList<>();
        if (sendRemindList != null && sendRemindList.size() > 0) {
            for (int i = 0; i < sendRemindList.size(); i++) {
                sendRemind sendRemind = (sendRemind) sendRemindList.get(i);
                if (sendRemind.isChose()) {
                    r.add(sendRemind.getUserId());
                }
            }
        }
        return r;
    }

    /**
     * Like getRemindIdList but keeps the chosen entries themselves rather than their ids.
     */
    public List<sendRemind> getRemindList(List<sendRemind> sendRemindList) {
        List<sendRemind> r = new ArrayList<>();
        if (sendRemindList != null && sendRemindList.size() > 0) {
            for (int i = 0; i < sendRemindList.size(); i++) {
                sendRemind sendRemind = sendRemindList.get(i);
                if (sendRemind.isChose()) {
                    r.add(sendRemind);
                }

            }
        }
        return r;
    }


    /**
     * Marks an entry chosen when its user id equals any id in chosenRemindIdList and clears all
     * others, changing the entries in place and returning the same list. With no chosen ids, every
     * entry is cleared. A null or empty list gives a new empty list.
     */
    public List getResultList(List list, List chosenRemindIdList) {
        ArrayList r = new ArrayList<>();
        if (list != null && list.size() > 0) {
            if (chosenRemindIdList != null && chosenRemindIdList.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    sendRemind sendRemind = (sendRemind) list.get(i);
                    sendRemind.setChose(false);
                    for (int j = 0; j < chosenRemindIdList.size(); j++) {
                        // The id elements must be Long; the cast to long unboxes only a Long and
                        // throws ClassCastException for other boxed types.
                        long chosenId = (long) chosenRemindIdList.get(j);
                        if (sendRemind.getUserId() == chosenId) {//转换匹配
                            sendRemind.setChose(true);
                        }
                    }
                }
                return list;
            } else {
                for (int j = 0; j < list.size(); j++) {
                    sendRemind sendRemind = (sendRemind) list.get(j);
                    sendRemind.setChose(false);
                }
                return list;
            }
        }
        return r;
    }
}
