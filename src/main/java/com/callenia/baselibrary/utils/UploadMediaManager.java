/*
 * Sets limits and opens the gallery for photos, videos or both, then returns local paths together
 * with the raw selection. Each public getter first resets the limits to defaults (up to 9 photos,
 * minimum 0, videos of 5 to 15 seconds), overrides some of them and sets mediaType. It then checks
 * the activity and storage permission and calls openAlbum, which reads the fields at the moment it
 * runs. The camera option is kept apart and resetConfig leaves it unchanged.
 */
package com.callenia.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackListStringMedia;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.daltavia.pins_common.utils.ImageFileCompressEngine;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadMediaManager {

    private final String TAG = "UploadMediaManager_";
    private int photoMax;
    private int photoMin;
    private int videoLengthMax;
    private int videoLengthMin;
    private boolean cameraState;
    /**
     * Set only by the three public getters; a direct call to openAlbum uses whatever type the last
     * getter chose.
     */
    private int mediaType;

    public UploadMediaManager() {
        photoMax = 9;
        photoMin = 0;
        videoLengthMax = 15;
        videoLengthMin = 5;
        cameraState = true;
    }


    public boolean isCameraState() {
        return cameraState;
    }

    public void setCameraState(boolean cameraState) {
        this.cameraState = cameraState;
    }

    /**
     * Leaves mediaType and cameraState as they are.
     */
    public void resetConfig() {
        photoMax = 9;
        photoMin = 0;
        videoLengthMax = 15;
        videoLengthMin = 5;
    }

    /**
     * The photo limits stay at their defaults of 9 and 0; for example, maxLength 30 and minLength
     * 3 allow videos of 3 to 30 seconds.
     */
    public void getVideoLocalPath(Activity activity, List getUrlList, int maxLength, int minLength, CallbackListStringMedia callback) {
        resetConfig();
        videoLengthMax = maxLength;
        videoLengthMin = minLength;
        mediaType = SelectMimeType.ofVideo();//单独选择全是视频
        getMediaLocalPath(activity, getUrlList, callback);
    }

    /**
     * Video durations stay at 5 to 15 seconds; only the photo count bounds come from the
     * arguments.
     */
    public void getPhotoLocalPath(Activity activity, List getUrlList, int max, int min, CallbackListStringMedia callback) {
        resetConfig();
        photoMax = max;
        photoMin = min;
        mediaType = SelectMimeType.ofImage();//弹出相册界面，单独选择全是照片
        getMediaLocalPath(activity, getUrlList, callback);
    }


    /**
     * The photoMax and photoMin parameters hide the fields of the same name, so this. is needed to
     * assign them.
     */
    public void getPhotoVideoLocalPath(Activity activity, List getUrlList, int photoMax, int photoMin, int videoMax, int videoMin, CallbackListStringMedia callback) {
        resetConfig();
        this.photoMin = photoMin;
        this.photoMax = photoMax;
        this.videoLengthMin = videoMin;
        videoLengthMax = videoMax;
        mediaType = SelectMimeType.ofAll();//弹出相册界面，全部
        getMediaLocalPath(activity, getUrlList, callback);
    }


    private void getMediaLocalPath(Activity activity, List getUrlList, CallbackListStringMedia callback) {
        // For a missing, finishing or destroyed activity nothing happens and no callback is sent.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        applyPermission(activity, getUrlList, callback);
    }

    public void applyPermission(Activity activity, List getUrlList, CallbackListStringMedia callback) {
        CallbackInt checkCallback = checkResult -> {
            // Only result code 1 opens the gallery.
            if (checkResult == 1) {
                openAlbum(activity, getUrlList, callback);
            }
        };
        // The cast requires a FragmentActivity; any other activity type throws ClassCastException.
        PermissionAgent.checkRequest((FragmentActivity) activity,
                checkCallback, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    public void openAlbum(Activity activity, List getUrlList, CallbackListStringMedia callback) {
        int maxNum = photoMax;
        final int selectionMode;
        // A limit of 1 gives single selection, for example getPhotoLocalPath with max 1; a limit
        // of 9 gives multiple selection.
        if (maxNum == 1) {
            selectionMode = SelectModeConfig.SINGLE;
        } else {
            selectionMode = SelectModeConfig.MULTIPLE;
        }
        PictureSelectorUtils.openGallery(activity, mediaType, false)
                .setMaxSelectNum(photoMax)//(视频就只能单选)最大选择数量
                .setMinSelectNum(photoMin)//(视频就只能单选)最小选择数量
                .setSelectionMode(selectionMode)//最大数量为1时单选，否则多选
                .setSelectMaxDurationSecond(videoLengthMax)
                .setSelectMinDurationSecond(videoLengthMin)
                .setCompressEngine(new ImageFileCompressEngine())
                .setRecordVideoMinSecond(videoLengthMin)
                .setMaxVideoSelectNum(1) // 视频最多选择1个
                .setSelectedData(getUrlList)  // 最近一次选择，再次开始传人
                .isDisplayCamera(isCameraState())
                .setPermissionsInterceptListener(new PicturePermissionListener())
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList list) {
                        if (callback != null) {
                            List cloneListString = parseSelectMediaResult(list);
                            // The raw LocalMedia list is passed along so the caller can hand it
                            // back as getUrlList and preselect it next time.
                            callback.onCallback(cloneListString, list);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Paths are chosen per item in the order compressed, real, plain, cut; an empty or null list
     * gives null, and items with none of these paths are skipped.
     */
    public List parseSelectMediaResult(List list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        List pathList = new ArrayList();
        for (Object o : list) {
            LocalMedia trans = (LocalMedia) o;
            if (trans == null) continue;
            String compressPath = trans.getCompressPath();
            if (!TextUtils.isEmpty(compressPath)) {
                pathList.add(compressPath);
                continue;
            }
            String realPath = trans.getRealPath();
            if (!TextUtils.isEmpty(realPath)) {
                pathList.add(realPath);
                continue;
            }
            String path = trans.getPath();
            if (!TextUtils.isEmpty(path)) {
                pathList.add(path);
                continue;
            }
            String cutPath = trans.getCutPath();
            if (!TextUtils.isEmpty(cutPath)) {
                pathList.add(cutPath);
            }
        }
        return pathList;
    }

    /**
     * Only the first item is checked: true when its MIME type contains "video", such as
     * "video/mp4"; a null list, an empty list or a null first item gives false.
     */
    public boolean isVideoMedia(List list) {
        if (list == null || list.size()==0) {
            return false;
        }
        LocalMedia media = (LocalMedia) list.get(0);
        if (media == null) {
            return false;
        }

        String mimeType = media.getMimeType();
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {
           return true;
        }
        return false;
    }
}
