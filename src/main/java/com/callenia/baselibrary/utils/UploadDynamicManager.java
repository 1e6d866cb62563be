/*
 * Checks storage permission, then opens the gallery with no compression so the user can pick
 * images or one video of 5 to 15 seconds, and returns local file paths through a callback. The
 * last result is kept in tempMediaList and passed back as preselected data when the gallery opens
 * again; resetMediaList and updateMediaList change that memory between picks. isVideo is cleared
 * when permission is granted and set from the first result item, so it should be read only after
 * the callback.
 */
package com.callenia.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallbackListString;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

//不压缩，多张图片/单个视频
public class UploadDynamicManager {

    private final String TAG = "UploadDynamicManager_";

    /**
     * Static, so every instance shares and overwrites the same flag.
     */
    private static boolean isVideo;

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Raw list of LocalMedia from the last result; it is null until a pick finishes, and null
     * again after resetMediaList.
     */
    private List tempMediaList;

    public void resetMediaList() {
        if (tempMediaList != null) {
            tempMediaList.clear();
            tempMediaList = null;
        }
    }

    public void updateMediaList(int position) {
        // Removing by index shifts later items down, so further removals must use positions
        // counted after this one.
        if (tempMediaList != null && position < tempMediaList.size() ) {
            tempMediaList.remove(position);
        }
    }

    public void getMediaLocalPath(CallbackListString listCallback) {
        applyPermission(listCallback);
    }

    private void applyPermission(CallbackListString listCallback) {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        Activity pageActivity = activity;
        // Nothing happens when there is no current activity or it is finishing.
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        PermissionAgent.checkRequest(activity, (integer) -> {
                    // Only result code 1 opens the gallery; any other code ends the flow without
                    // calling back.
                    if (integer == 1) {
                        isVideo = false;
                        openAlbum(pageActivity, listCallback);
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    //打开相册
    private void openAlbum(Activity activity, final CallbackListString listCallback) {
        PictureSelectorUtils.openGallery(activity, SelectMimeType.ofAll(), false)
                .setMaxSelectNum(9)//最大图片选择数量
                .setSelectMaxDurationSecond(15)
                .setSelectMinDurationSecond(5)
                .setMaxVideoSelectNum(1)//视频最多选择1个
                .setPermissionsInterceptListener(new PicturePermissionListener())
                .setSelectedData(tempMediaList)  // 最近一次选择，再次开始传人
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList list) {
                        // Stored before the callback, so a reopened gallery shows this selection
                        // even when listCallback is null.
                        tempMediaList = list;
                        if (listCallback != null) {
                            List pathList = getIconLocalPathResult(list);
                            listCallback.onCallback(pathList);
                        }
                    }
                    @Override
                    public void onCancel() { }
                });
    }

    //列表取出路径，首个为视频时标记 isVideo
    private List getIconLocalPathResult(List list) {
        // Returns null rather than an empty list, so callbacks must handle null.
        if (list == null || list.size() == 0) {
            return null;
        }
        // Only the first item sets the flag, and a non-video first item leaves it as it was.
        LocalMedia media = (LocalMedia) list.get(0);
        String mimeType = media.getMimeType();
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {
            isVideo = true;
        }
        List pathList = new ArrayList();
        for (Object o : list) {
            LocalMedia trans = (LocalMedia) o;
            if (trans == null) continue;
            // Each item's path is chosen in the order compressed, real, plain, cut; an item with
            // none of these is skipped, so the result can be shorter than the input.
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
}
