/*
 * Declares the steps of the love-story upload page: building the back-out, photo/video and
 * marriage-photo views, and counting content characters. It also declares wiring listeners that
 * open, select and remove media, and reloading the text, media and cover of a rejected story.
 * Video compression reports success through a boolean callback. Publishing splits into separate
 * video, photo and marriage-photo uploads, and failures are reported with an int code.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.callback.CallbackBoolean;

import java.util.List;

public interface LoveStoryUploadPageImpl{

    //初始化退出界面
    void initBackOut(Activity context);

    //开始退出界面
    void startBackOut(Activity context);

    //更新上传的进度
    void updateUploadProgress(double progress);

    //计算内容字符格式
    void calculateContentCount(Activity context);

    //压缩视频，回调是否成功
    void compressVideo(Activity context, CallbackBoolean callback);

    //设置键盘监听
    void setKeyBordListener(Activity context);

    //加载未通过的文字内容
    void loadNotPassInfoContent(EditText etMarryPhoto, TextView tvUploadCount);

    //初始化图片视频上传界面
    void initUploadPhotoVideo(Activity context);

    //加载未通过的上传资料
    void loadNotPassInfoPhotoVideo(Activity context, LinearLayout llPhotoVideo, List<LinearLayout> photoVideoViewList);

    //点击发布按钮的操作
    void commitLoveInfo(Activity activity);

    //初始化结婚照界面
    void initMarryPhoto(Activity context);

    //加载未通过的结婚照
    void loadNotPassInfoMarryPhoto(Activity context, FrameLayout flMarryPhoto, ImageView ivWriteInfo, LinearLayout llMarryPhoto);

    //更新提交界面信息
    void updateCommitView(Activity context);

    //设置删除图片事件
    void setRemoveSelectPhotoListener(Activity context, View view, List<LinearLayout> photoVideoViewList);

    //设置选择图片事件
    void setSelectMediaListener(Activity context, LinearLayout llMedia, List<LinearLayout> photoVideoViewList);

    //设置打开结婚照选择事件
    void setOpenMarryPhotoListener(ImageView imageView);

    //设置打开图片选择事件
    void setOpenSelectPhotoListener(ImageView imageView, int photoVideoSize);

    //设置删除结婚照事件
    void setRemoveMarryPhotoListener(Activity context, FrameLayout flMarryPhoto, ImageView ivWriteInfo, LinearLayout llMarryPhoto);

    //设置选择结婚照事件
    void setSelectMarryPhotoListener(Activity context, FrameLayout flMarryPhoto, ImageView ivWriteInfo, LinearLayout llMarryPhoto);

    //加载所选的图片
    void loadSelectPhoto(Activity context, List<LinearLayout> photoVideoViewList);

    //发布故事
    void publishLoveStory(Activity context);

    /**
     * The video's file name is passed in by the caller, separately from the activity.
     */
    void uploadLoveVideo(Activity context, String videoName);

    void uploadLovePhoto(Activity context);

    void uploadMarryPhoto(Activity context);

    /**
     * Receives only a numeric code; its meanings are defined by the implementation.
     */
    void uploadFailCallback(int code);


}
