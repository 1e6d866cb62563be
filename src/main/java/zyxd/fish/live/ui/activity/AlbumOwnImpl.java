/*
 * Defines the album operations an activity drives: loading and redrawing photos, picking and
 * uploading new ones in two stages (AliYun first, then the app server), and click and long-press
 * handling for each photo view.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.widget.ImageView;

import java.util.List;

public interface AlbumOwnImpl {
    // 添加照片
    void addPhoto(Activity activity);

    // 更新照片
    void updatePhoto(Activity activity);

    // 删除照片
    void deletePhoto(Activity activity, ImageView imageView, int position, List<String> photoList);

    // 上传到ali
    void uploadToAliYun(Activity activity, List<String> photoList);

    // 上传到app
    void uploadToAppServer(Activity activity, List<String> photoList);

    // 点击照片
    void clickPhoto(Activity activity, ImageView imageView, int position, List<String> photoList);
}
