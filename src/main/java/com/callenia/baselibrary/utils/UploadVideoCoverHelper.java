/*
 * Lets the user pick one local video within a duration window and returns its file path. Each
 * public entry resets the limits to their defaults and may then override the duration. It then
 * checks that the activity is alive and asks for storage read and write permission. Only a granted
 * result opens the gallery. Selected media are turned into paths by parseSelectMediaResult and
 * passed, with the raw list, to the caller's callback. The limits are instance fields, so each
 * call overwrites the values set by the previous one.
 */
package com.callenia.baselibrary.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackListStringMedia;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传视频封面帮助类
 *
 */
public class UploadVideoCoverHelper {
    private final String TAG = "UploadVideoCoverHelper_";
    private int photoMax = 9; // 所选择的最大张数
    private int photoMin = 0; // 所选择的最小张数
    private int videoLengthMax = 30; // 视频时长最大为30秒
    private int videoLengthMin = 5; // 视频时长最小为5秒
    private int mediaType; // 设置上传类型
    private boolean cameraState = true;// 是否可以调用到系统的camera

    /**
     * Both getVideoLocalPath overloads call this first, so a custom duration from an earlier call
     * does not carry over; mediaType and cameraState are untouched.
     */
    public void resetConfig() {
        photoMax = 9; // 所选择的最大张数
        photoMin = 0; // 所选择的最小张数
        videoLengthMax = 30; // 视频时长最大为30秒
        videoLengthMin = 5; // 视频时长最小为5秒
    }

    /**
     * 打开相册选择本地视频 -- 默认视频时长为5s ~ 30s
     *
     * @param activity
     * @param mFragmentReference
     * @param callback
     */
    public void getVideoLocalPath(Activity activity, List mFragmentReference, CallbackListStringMedia callback) {
        resetConfig();
        this.mediaType = SelectMimeType.ofVideo();
        getMediaLocalPath(activity, mFragmentReference, callback);
    }

    /**
     * 打开相册选择本地视频 -- 自定义视频时长
     *
     * @param activity
     * @param mFragmentReference
     * @param callback
     */
    public void getVideoLocalPath(Activity activity, List mFragmentReference, int videoLengthMax, int videoLengthMin, CallbackListStringMedia callback) {
        // Custom lengths are applied after resetConfig, so they win; they go straight to the
        // picker and are expected to satisfy min ≤ max.
        resetConfig();
        this.videoLengthMax = videoLengthMax;
        this.videoLengthMin = videoLengthMin;
        this.mediaType = SelectMimeType.ofVideo();
        getMediaLocalPath(activity, mFragmentReference, callback);
    }

    /**
     * 获取相册/相机资源
     *
     * @param activity
     * @param mFragmentReference
     * @param callback
     */
    private void getMediaLocalPath(Activity activity, List mFragmentReference, CallbackListStringMedia callback) {
        // A null, finishing or destroyed activity ends the flow silently and the callback is never
        // invoked.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        applyPermission(activity, mFragmentReference, callback);
    }

    /**
     * 动态申请权限
     */
    public void applyPermission(Activity activity, List mFragmentReference, CallbackListStringMedia callback) {
        // Only result 1 opens the album; 0 or any other value ends the flow without calling back.
        CallbackInt callbackInt = result -> {
            switch (result) {
                case 1: {
                    openAlbum(activity, mFragmentReference, callback);
                }
                break;
                case 0:
                default: {
                }
            }
        };
        // The cast needs a FragmentActivity, and any other Activity throws ClassCastException
        // here.
        PermissionAgent.checkRequest((FragmentActivity) activity, callbackInt,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 打开相册
     *
     * @param callback
     * @param mFragmentReference
     */
    public void openAlbum(Activity activity, List mFragmentReference, CallbackListStringMedia callback) {
        // With photoMax at its reset value of 9 this yields mode 2; mode 1 occurs only when
        // photoMax is exactly 1.
        int selectionMode = photoMax == 1 ? 1 : 2; // 1 单选, 2 多选
        PictureSelectorUtils.openGallery(activity, SelectMimeType.ofVideo(), false)
                .setSelectionMode(selectionMode)
                .setMaxVideoSelectNum(1) // 视频最大选择数量
                .setMaxSelectNum(1) // 视频图片或总共的选择数量
                .setSelectMaxDurationSecond(videoLengthMax) // 视频最大选择时长
                .setSelectMinDurationSecond(videoLengthMin) // 视频最小选择时长
                .setFilterVideoMaxSecond(videoLengthMax + 1) // 过滤视频最大选择时长
                .setFilterVideoMinSecond(videoLengthMin)
                .setPermissionsInterceptListener(new PicturePermissionListener())
                .forResult(new OnResultCallbackListener() {

                    @Override
                    public void onResult(ArrayList result) {
                        if (callback == null)
                            return;
                        List mShowList = parseSelectMediaResult(result);
                        // mShowList is null when the picker returns an empty list; the raw
                        // LocalMedia list is passed as the second argument.
                        callback.onCallback(mShowList, result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 解析图片选择器回调结果
     *
     * @param selectList
     */
    public List parseSelectMediaResult(List<LocalMedia> selectList) {
        // Null or empty input yields null rather than an empty list, so callers must null-check.
        if (selectList == null || selectList.size() == 0)
            return null;
        List filePaths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            if (media == null)
                continue;
            // For each item, the first non-empty path wins in the order compressed, real,
            // original, cropped. For example, an empty compress path and a real path "/a.mp4" give
            // "/a.mp4". Null items and items with no path are skipped, so the result can be
            // shorter than the input.
            String path = media.getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                filePaths.add(path);
                continue;
            }
            path = media.getRealPath();
            if (!TextUtils.isEmpty(path)) {
                filePaths.add(path);
                continue;
            }
            path = media.getPath();
            if (!TextUtils.isEmpty(path)) {
                filePaths.add(path);
                continue;
            }
            path = media.getCutPath();
            if (!TextUtils.isEmpty(path)) {
                filePaths.add(path);
                continue;
            }
        }
        return filePaths;
    }

}
