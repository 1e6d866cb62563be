/*
 * Static image picker with count bounds and compression settings. The shorter overloads fill in a
 * quality of 60 and a minimum compress size of 100 KB, then call the full version. That version
 * stores min and max in static fields, checks storage permission, and openAlbum reads those fields
 * when the gallery opens; results come back as a path list plus the raw LocalMedia list. Because
 * the bounds are static, the latest call sets them for every caller.
 */
package com.callenia.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallbackListStringMedia;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.daltavia.pins_common.utils.ImageFileCompressEngine;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

//选照片(不同功能)
public abstract class UploadPhotoManager {

    /**
     * The defaults of 5 and 0 apply only until the first getIconLocalPath call overwrites them.
     */
    private static int maxSelect = 5;
    private static int minSelect = 0;

    /**
     * The arguments are given as min before max, so a caller that swaps them inverts the bounds.
     */
    public static void getIconLocalPath(Activity activity, List getUrlList, int min, int max,
                                        CallbackListStringMedia listCallback) {
        getIconLocalPath(activity, getUrlList, min, max, 60, listCallback);
    }

    public static void getIconLocalPath(Activity activity, List getUrlList, int min, int max, int compressQuality,
                                        CallbackListStringMedia listCallback) {
        getIconLocalPath(activity, getUrlList, min, max, compressQuality, 100, listCallback);
    }

    public static void getIconLocalPath(Activity activity, List getUrlList, int min, int max, int compressQuality,
                                        int minCompressSizeKb, CallbackListStringMedia listCallback) {
        // A finishing activity is ignored; the cast below throws ClassCastException for anything
        // that is not a FragmentActivity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Stored in static fields rather than passed along, so openAlbum reads them when the
        // permission callback runs.
        minSelect = min;
        maxSelect = max;
        applyPermission((FragmentActivity) activity, getUrlList, compressQuality, minCompressSizeKb, listCallback);
    }


    private static void applyPermission(FragmentActivity activity, List getUrlList, int compressQuality,
                                        int minCompressSizeKb, CallbackListStringMedia listCallback) {
        PermissionAgent.checkRequest(activity,
                result -> {
                    // Only result code 1 opens the gallery.
                    if (result == 1) {
                        openAlbum(activity, getUrlList, compressQuality, minCompressSizeKb, listCallback);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    //打开相册
    private static void openAlbum(Activity activity, List getUrlList, int compressQuality, int minCompressSizeKb,
                                  CallbackListStringMedia listCallback) {
        // The compress engine is built from this call's arguments, while the count bounds come
        // from the static fields.
        PictureSelectorUtils.openGallery(activity, SelectMimeType.ofImage(), false)
                .setCompressEngine(new ImageFileCompressEngine(compressQuality, minCompressSizeKb))
                .setMaxSelectNum(maxSelect)
                .setSelectedData(getUrlList)  // 最近一次选择，再次开始传人
                .setMinSelectNum(minSelect)
                .setPermissionsInterceptListener(new PicturePermissionListener())
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList list) {
                        if (listCallback != null) {
                            List pathList = getIconLocalPathResult(list);
                            // The raw list is passed so the caller can hand it back as getUrlList
                            // and preselect it next time.
                            listCallback.onCallback(pathList, list);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Same order as the other pickers: compressed, real, plain, cut. Items without a path are
     * dropped, so indexes may not match the raw list, and an empty list gives null.
     */
    private static List getIconLocalPathResult(List list) {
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

}
