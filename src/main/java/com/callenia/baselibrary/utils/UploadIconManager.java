/*
 * Picks one image to use as an icon. It checks the activity and storage permission, then opens the
 * gallery in single-image mode with a compress engine built from the constructor settings, and
 * reports one local path. That path must name an existing file no larger than
 * maxIconFileSizeBytes; otherwise a toast is shown and the callback is not called. The three
 * settings are final, so other limits need a new instance.
 */
package com.callenia.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.callback.CallbackString;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.daltavia.pins_common.utils.ImageFileCompressEngine;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadIconManager {

    private final String TAG = "UploadIconManager_";

    private final int compressQuality;// 1-100 越低压缩越大，默认 60
    /** 压缩引擎的最小压缩大小(KB) */
    private final int minCompressSizeKb;
    /**
     * Upper bound compared with File.length() after compression.
     */
    private final long maxIconFileSizeBytes;

    public UploadIconManager() {
        this(60);
    }

    public UploadIconManager(int compressQuality) {
        // Defaults: a 100 KB minimum compress size and at most 512_000 bytes per file.
        this(compressQuality, 100, 512_000L);
    }

    /**
     * @param compressQuality 1-100，越低文件越小
     * @param minCompressSizeKb 传给 ImageFileCompressEngine 的最小压缩大小(KB)
     * @param maxIconFileSizeBytes 压缩后文件大小允许上限，超出则提示并不回调
     */
    public UploadIconManager(int compressQuality, int minCompressSizeKb, long maxIconFileSizeBytes) {
        this.compressQuality = compressQuality;
        this.minCompressSizeKb = minCompressSizeKb;
        this.maxIconFileSizeBytes = maxIconFileSizeBytes;
    }

    public void getIconLocalPath(Activity activity, CallbackString stringCallback) {
        // A finishing activity is ignored; the cast below needs a FragmentActivity, and any other
        // activity type throws ClassCastException.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        applyPermission((FragmentActivity) activity, stringCallback);
    }

    private void applyPermission(FragmentActivity activity, CallbackString stringCallback) {
        PermissionAgent.checkRequest(activity,
                result -> {
                    // Only result code 1 opens the gallery.
                    if (result == 1) {
                        openAlbum(activity, stringCallback);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    //打开相册
    private void openAlbum(Activity activity, final CallbackString stringCallback) {
        PictureSelectorUtils.openGallery(activity, SelectMimeType.ofImage(), true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageFileCompressEngine(compressQuality, minCompressSizeKb))
                .setPermissionsInterceptListener(new PicturePermissionListener())
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList list) {
                        // Without a callback the result is dropped before validation, so no toast
                        // appears either.
                        if (stringCallback != null) {
                            String iconLocalPathResult = getIconLocalPathResult(list);
                            // Fails when no path was found as well as for a missing or oversized
                            // file; for example, a 600_000-byte result fails the default 512_000
                            // limit.
                            if (!isIconFileValid(iconLocalPathResult, maxIconFileSizeBytes)) {
                                ToastUtil.showToast("文件无效或过大，换一个试试哦");
                                return;
                            }
                            stringCallback.onBack(iconLocalPathResult);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * True only for a non-empty path that names an existing regular file within the limit; a
     * directory or a missing file gives false.
     */
    private static boolean isIconFileValid(String localPath, long maxBytes) {
        if (localPath == null || localPath.isEmpty()) {
            return false;
        }
        File file = new File(localPath);
        if (!file.isFile()) {
            return false;
        }
        return file.length() <= maxBytes;
    }

    /**
     * Returns the first usable path, in the order compressed, cropped, real, plain; null if no
     * item has one.
     */
    private String getIconLocalPathResult(List list) {
        // A null or empty list gives null, which isIconFileValid then rejects.
        if (list == null || list.size() == 0) return null;
        String pathStr = null;
        for (Object o : list) {
            LocalMedia trans = (LocalMedia) o;
            if (trans == null) continue;
            String compressPath = trans.getCompressPath();
            if (!TextUtils.isEmpty(compressPath)) {
                pathStr = compressPath;
                // The first item that has any path wins, and the items after it are not examined.
                break;
            }
            String cutPath = trans.getCutPath();
            if (!TextUtils.isEmpty(cutPath)) {
                pathStr = cutPath;
                break;
            }
            String realPath = trans.getRealPath();
            if (!TextUtils.isEmpty(realPath)) {
                pathStr = realPath;
                break;
            }
            String path = trans.getPath();
            if (!TextUtils.isEmpty(path)) {
                pathStr = path;
                break;
            }
        }
        return pathStr;
    }

}
