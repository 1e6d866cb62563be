/*
 * Fetches the current user's album from the server and keeps it as one static list of full image
 * URLs. requestPhotoList sends the same user id as both ids, rebuilds the shared list on success
 * and posts it to the callback through ZyBaseAgent.HANDLER. getPhotoList returns the last result,
 * or null before any successful response.
 */
package zyxd.fish.live.ui.activity;

import com.callenia.baselibrary.bean.PicOrVideoList;
import com.callenia.baselibrary.callback.CallbackListString;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.config.UserConfig;
import zyxd.fish.live.http.HttpCallback;
import zyxd.fish.live.http.PriceSetter;
import zyxd.fish.live.utils.ToastUtil2;

public class AlbumOwnData {
    private static List<String> photoList;

    public static List<String> getPhotoList() {
        return photoList;
    }

    /**
     * 请求相册照片列表
     */
    public static void requestPhotoList(CallbackListString callback) {
        long fromId = UserConfig.appSettings.getUserId();
        long toId = fromId;

        PriceSetter.requestPhotos(fromId, toId, null, new HttpCallback() {
            @Override
            public void onFail(String msg, int code, int requestCode) {
                // On failure only the server message is shown as a toast; the callback is never
                // called.
                super.onFail(msg, code, requestCode);
                ToastUtil2.show(msg);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int requestCode) {
                super.onSuccess(data, msg, code, requestCode);
                // A null payload, or one that is not a PicOrVideoList, also ends without calling
                // the callback.
                if (data == null) {
                    return;
                }

                if (data instanceof PicOrVideoList) {
                    List<String> list = new ArrayList<>();
                    // The static list is cleared and refilled rather than replaced, so anyone
                    // still holding it from an earlier call sees the new contents.
                    if (photoList != null) {
                        photoList.clear();
                    } else {
                        photoList = new ArrayList<>();
                    }
                    PicOrVideoList info = (PicOrVideoList) data;
                    List<String> primaryList = info.getPrimaryFileNames();
                    if (primaryList != null && primaryList.size() > 0) {
                        list.addAll(primaryList);
                    }

                    // Primary names come before secondary ones; when both are empty the list stays
                    // empty but still reaches the callback.
                    List<String> secondaryList = info.getSecondaryFileNames();
                    if (secondaryList != null && secondaryList.size() > 0) {
                        list.addAll(secondaryList);
                    }

                    if (list.size() > 0) {
                        for (String itemData : list) {
                            // Each URL is prefix + user id + "_" + file name: prefix P, id 42 and
                            // name a.png give P42_a.png.
                            String path = info.getUrlPrefix() + fromId + "_" + itemData;
                            LogUtil.logLogic("相册信息链接：" + path);
                            photoList.add(path);
                        }
                    }

                    // The callback runs as a post to ZyBaseAgent.HANDLER, after this network
                    // callback has returned.
                    ZyBaseAgent.HANDLER.post(() -> {
                        if (callback != null) {
                            callback.onCallback(photoList);
                        }
                    });
                }
            }
        });
    }
}
