/*
 * Drives the user's album screen as a lazily created singleton. updatePhoto fetches the photo
 * URLs, lays them out two per row with an add button in the first cell, and attaches click and
 * long-press listeners to each cell. Adding runs the picker, then uploads to AliYun one by one
 * from a new thread while collecting the stored names in a field, then one call to the app server,
 * then a redraw. Deleting also ends in a redraw.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callenia.baselibrary.bean.UploadPersonImage;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.UploadPhotoManager;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.R;
import zyxd.fish.live.config.UserConfig;
import zyxd.fish.live.helper.PhotoDeleteHelper;
import zyxd.fish.live.http.HttpCallback;
import zyxd.fish.live.http.PriceSetter;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.UploadCallback;
import zyxd.fish.live.utils.UploadManager;

/**
 * 相册管理
 */
public class AlbumOwnManager implements AlbumOwnImpl{

    /**
     * Created on the first getInstance call and kept in this static field.
     */
    private static AlbumOwnManager ourInstance;
    // log标识
    private final String TAG = "AlbumOwnManager_";
    // 上传阿里云成功的图片名称集合
    private String uploadOkPhotoNameInfo;

    private AlbumOwnManager() {
    }

    public static AlbumOwnManager getInstance() {
        if (ourInstance == null) {
            synchronized (AlbumOwnManager.class) {
                ourInstance = new AlbumOwnManager();
            }
        }
        return ourInstance;
    }

    // 添加照片
    @Override
    public void addPhoto(Activity activity) {
        // The cut path is ignored; a null or empty pick starts no upload.
        UploadPhotoManager.getInstance().getIconLocalPath(activity, null, (path, cutPath) -> {
            if (path != null && path.size() > 0) {
                uploadToAliYun(activity, path);
            }
        });
    }

    // 更新照片
    @Override
    public void updatePhoto(Activity activity) {
        AlbumOwnData.requestPhotoList(photoList -> {
            // The list arrives later, so a closed or closing page is skipped before its views are
            // touched.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            LinearLayout albumLayout = activity.findViewById(R.id.albumContainer);
            // Rows are rebuilt from scratch on each refresh, so old listeners leave with the
            // removed views.
            albumLayout.removeAllViews();

            // 存储要展示的图片链接
            List<String> bigImg = new ArrayList<>();
            // bigImg keeps only real photos, which is the list that click and delete index into.
            if (photoList.size() > 0) {
                bigImg.addAll(photoList);
            }

            // Inserts the add-button placeholder at index 0 of a local copy of the photos,
            // which shifts every photo by one.
            photoList = new ArrayList<>(bigImg);
            photoList.add(0, "addIcon");

            List<View> viewList = new ArrayList<>();
            int length = photoList.size();
            // Rows = ceil(length / 2): 5 entries (add button + 4 photos) give 5 / 2 = 2, and 2.5
            // != 2, so 3 rows; 4 entries give exactly 2.
            int albumRowNumber = length / 2;
            albumRowNumber = length * 1.0f / 2 == albumRowNumber ? albumRowNumber : albumRowNumber + 1;
            LogUtil.logLogic(TAG + "加载行数：" + albumRowNumber);
            for (int i = 0; i < albumRowNumber; i++) {
                View view = View.inflate(activity, R.layout.album_view, null);
                ImageView albumOne = view.findViewById(R.id.albumOne);
                ImageView albumTwo = view.findViewById(R.id.albumTwo);

                // Views are appended in row order, so a viewList index matches a photoList index.
                viewList.add(albumOne);
                viewList.add(albumTwo);

                albumLayout.addView(view);
            }

            // With an odd count the last right-hand cell gets no image or listener.
            int viewSize = viewList.size();
            LogUtil.logLogic(TAG + "照片数：" + length + "_视图数：" + viewSize);
            for (int i = 0; i < length; i++) {
                if (i >= viewSize) {
                    continue;
                }
                String imgUrl = photoList.get(i);
                ImageView imageView = (ImageView) viewList.get(i);
                // Cell 0 is the add button and gets an empty URL plus the video_verify_icon
                // resource instead of a photo.
                if (i == 0) {
                    GlideUtilNew.loadRound(imageView, "", GlideEnum.ALL, 5, R.mipmap.video_verify_icon);
                } else {
                    GlideUtilNew.loadRound(imageView, imgUrl, GlideEnum.ALL, 5);
                }
                // Listeners receive bigImg, which lacks the placeholder, so they subtract one from
                // the cell index: cell 3 maps to bigImg.get(2).
                clickPhoto(activity, imageView, i, bigImg);
                deletePhoto(activity, imageView, i, bigImg);
            }
        });
    }

    // 删除照片
    @Override
    public void deletePhoto(Activity activity, ImageView imageView, int position, List<String> photoList) {
        // The add-button cell has no long-press delete.
        if (position == 0) {
            return;
        }

        imageView.setOnLongClickListener(v -> {
            // 第一张为添加按钮，下标需减一
            int index = position - 1;
            // Only an index inside the photo list starts a delete; returning true consumes the
            // long press either way.
            if (index < photoList.size() && index >= 0) {
                // Set before each delete call; whatever the status, it redraws the album if the
                // page is still open.
                PhotoDeleteHelper.helper.setOnDeleteListener((deletedIndex, status, photos) -> {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    updatePhoto(activity);
                });

                PhotoDeleteHelper.helper.delete(activity, index, photoList);
            }
            return true;
        });
    }

    // 上传阿里云
    @Override
    public void uploadToAliYun(Activity activity, List<String> path) {
        if (path == null || path.size() == 0) {
            return;
        }

        // Showing the load view and resetting the names happen on a new thread, then the chain
        // starts at position 0.
        new Thread(()->{
            MyLoadViewManager.getInstance().show(activity);

            uploadOkPhotoNameInfo = "";

            LogUtil.logLogic(TAG + "上传照片 开始");
            uploadToAliYunStart(activity, path, 0);
        }).start();
    }

    // 开始上传阿里云
    private void uploadToAliYunStart(Activity activity, List<String> path, int position) {
        // The chain ends once every path has been tried; the server call then gets only the names
        // that succeeded, an empty string if all failed.
        if (position >= path.size()) {
            // 上传服务器
            uploadToAppServer(activity, path);
            return;
        }

        long fromId = UserConfig.appSettings.getUserId();
        String photoPath = path.get(position);

        UploadCallback callback = new UploadCallback() {
            @Override
            public void uploadProgress(long currentSize, long totalSize) {
            }

            @Override
            public void uploadSuccess(String name, int type) {
                // Names are joined by "#": uploads a, b and c give "a#b#c".
                if (TextUtils.isEmpty(uploadOkPhotoNameInfo)) {
                    uploadOkPhotoNameInfo = name;
                } else {
                    uploadOkPhotoNameInfo += "#" + name;
                }

                int index = position + 1;
                uploadToAliYunStart(activity, path, index);
            }

            @Override
            public void uploadFail(String failMsg) {
                // A failed upload is skipped, not retried, so the chain still reaches the server
                // call.
                int index = position + 1;
                uploadToAliYunStart(activity, path, index);
            }
        };
        // The name is the current time in milliseconds plus the position: time T and position 2
        // give T+2, stored as T+2.png.
        String imageName = String.valueOf(System.currentTimeMillis() + position);

        UploadManager.instance.upload("personal_img/", imageName + ".png", photoPath, 1, callback, activity, fromId);
    }

    // 上传服务器
    @Override
    public void uploadToAppServer(Activity activity, List<String> path) {
        long userId = UserConfig.appSettings.getUserId();

        // Only the "#"-joined names from the upload chain are sent, not the local paths.
        UploadPersonImage uploadPersonImage = new UploadPersonImage(userId, 0, uploadOkPhotoNameInfo);
        PriceSetter.uploadPersonImage(uploadPersonImage, new HttpCallback() {
            @Override
            public void onFail(String msg, int code, int requestCode) {
                super.onFail(msg, code, requestCode);
                // Failure and success both close the load view and redraw the album.
                MyLoadViewManager.getInstance().close();
                AlbumOwnManager.this.updatePhoto(activity);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int requestCode) {
                super.onSuccess(data, msg, code, requestCode);
                MyLoadViewManager.getInstance().close();
                AlbumOwnManager.this.updatePhoto(activity);
            }
        });
    }

    // 点击照片
    @Override
    public void clickPhoto(Activity activity, ImageView imageView, int position, List<String> photoList) {
        imageView.setOnClickListener(v -> {
            // Cell 0 opens the picker; other cells preview the photo list from the tapped photo.
            if (position == 0) {
                addPhoto(activity);
            } else {
                // 第一张为添加按钮，下标需减一
                int index = position - 1;
                // A cell beyond the photo list does nothing.
                if (index >= photoList.size()) {
                    return;
                }

                CommonUtils.previewPhoto(photoList, index);
            }
        });
    }
}
