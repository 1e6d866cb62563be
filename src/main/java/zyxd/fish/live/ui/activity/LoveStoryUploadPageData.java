/*
 * Holds the state of one love-story upload in static fields shared by the whole process: the story
 * text and type, ids, chosen photo, video and marriage-cover paths, uploaded file names, video
 * compression result, upload state and progress counters. Callers fill it through the setters.
 * isWriteInfoComplete decides whether the story may be published. calculateUploadFileTotalSize
 * must run before calculateProgress, which turns per-file progress into an overall fraction of
 * that total. recycle clears the upload between stories; since every field is static, only one
 * upload can be tracked at a time.
 */
package zyxd.fish.live.ui.activity;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.LoveStoryNotPassInfo;
import com.callenia.baselibrary.manager.UploadState;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import zyxd.fish.live.utils.FileUtil;

public class LoveStoryUploadPageData {

    private static final String TAG = "ShareLovePageData_";
    //已经上传文件的大小
    private static double uploadFileSize;
    //上一次记录的文件上传大小
    private static double lastUploadFileSize;
    //文件上传总大小
    private static double uploadFileTotalSize;
    //上传的进度
    private static int uploadPercent;
    //记录原始视频的路径
    private static String originVideoPath;
    //压缩完成后的视频路径
    private static String compressVideoPath;
    //记录压缩视频是否成功
    private static boolean compressVideoOk;
    //故事内容
    private static String content;
    //故事类型，4 表示已婚
    private static int type;
    //好友id
    private static long friendId;
    //故事id
    private static long storyId;
    //用户id
    private static long userId;
    //封面标题
    private static String title;
    //显示用户封面的路径
    private static List<String> marryLocalPath;
    /**
     * Picker entries for the marriage cover; nothing in this class reads them except recycle,
     * which clears and nulls the list.
     */
    private static List<LocalMedia> marryMediaPath;
    //显示用户结婚照的url路径
    private static String marryPhotoName;
    //显示用户所选的图片和视频路径
    private static List<String> photoVideoLocalPath;
    //存储上传的文件名称
    private static List<String> photoVideoNameList;
    /**
     * Picker entries for the chosen photos or video; calculateUploadFileTotalSize computes nothing
     * while this list is null or empty.
     */
    private static List<LocalMedia> photoVideoMediaPath;
    //视频名称
    private static String videoName;
    //标记是否上传状态
    private static UploadState uploadState = UploadState.NONE;
    //保存被拒绝的详细消息
    private static LoveStoryNotPassInfo notPassInfo;
    //判断是否选择了视频上传
    private static boolean isUploadVideo;
    //标记上传完之后是否需要刷新页面
    private static boolean isRefreshOnResume;


    /**
     * type, friendId, userId and title are not reset here, so they keep the previous story's
     * values until set again. Each list is cleared before being nulled, which also empties any
     * list a caller still holds from a getter.
     */
    public static void recycle() {
        storyId = 0;
        content = "";
        videoName = "";
        marryPhotoName = "";
        compressVideoPath = null;
        originVideoPath = null;
        lastUploadFileSize = 0;
        uploadFileTotalSize = 0;
        uploadFileSize = 0;
        compressVideoOk = false;
        notPassInfo = null;
        isUploadVideo = false;
        uploadPercent = 0;
        isRefreshOnResume = false;
        uploadState = UploadState.NONE;

        if (marryLocalPath != null) {
            marryLocalPath.clear();
            marryLocalPath = null;
        }
        if (marryMediaPath != null) {
            marryMediaPath.clear();
            marryMediaPath = null;
        }
        if (photoVideoLocalPath != null) {
            photoVideoLocalPath.clear();
            photoVideoLocalPath = null;
        }
        if (photoVideoNameList != null) {
            photoVideoNameList.clear();
            photoVideoNameList = null;
        }
        if (photoVideoMediaPath != null) {
            photoVideoMediaPath.clear();
            photoVideoMediaPath = null;
        }
    }

    public static boolean isRefreshOnResume() {
        return isRefreshOnResume;
    }

    public static void setRefreshOnResume(boolean isRefreshOnResume) {
        LoveStoryUploadPageData.isRefreshOnResume = isRefreshOnResume;
    }

    public static List<String> getPhotoVideoLocalPath() {
        return photoVideoLocalPath;
    }

    public static void setPhotoVideoLocalPath(List<String> photoVideoLocalPath) {
        LoveStoryUploadPageData.photoVideoLocalPath = photoVideoLocalPath;
    }

    public static List<LocalMedia> getPhotoVideoMediaPath() {
        return photoVideoMediaPath;
    }

    public static void setPhotoVideoMediaPath(List<LocalMedia> photoVideoMediaPath) {
        LoveStoryUploadPageData.photoVideoMediaPath = photoVideoMediaPath;
    }

    public static List<String> getMarryLocalPath() {
        return marryLocalPath;
    }

    public static void setMarryLocalPath(List<String> marryLocalPath) {
        LoveStoryUploadPageData.marryLocalPath = marryLocalPath;
    }

    public static List<LocalMedia> getMarryMediaPath() {
        return marryMediaPath;
    }

    public static void setMarryMediaPath(List<LocalMedia> marryMediaPath) {
        LoveStoryUploadPageData.marryMediaPath = marryMediaPath;
    }

    public static String getMarryPhotoName() {
        return marryPhotoName;
    }

    public static void setMarryPhotoName(String marryPhotoName) {
        LoveStoryUploadPageData.marryPhotoName = marryPhotoName;
    }

    public static List<String> getPhotoVideoNameList() {
        return photoVideoNameList;
    }

    public static void setPhotoVideoNameList(List<String> photoVideoNameList) {
        LoveStoryUploadPageData.photoVideoNameList = photoVideoNameList;
    }

    public static String getVideoName() {
        return videoName;
    }

    public static void setVideoName(String videoName) {
        LoveStoryUploadPageData.videoName = videoName;
    }

    public static String getContent() {
        return content;
    }

    public static void setContent(String content) {
        LoveStoryUploadPageData.content = content;
    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        LoveStoryUploadPageData.type = type;
    }

    public static long getFriendId() {
        return friendId;
    }

    public static void setFriendId(long friendId) {
        LoveStoryUploadPageData.friendId = friendId;
    }

    public static long getUserId() {
        return userId;
    }

    public static void setUserId(long userId) {
        LoveStoryUploadPageData.userId = userId;
    }

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        LoveStoryUploadPageData.title = title;
    }

    public static boolean isCompressVideoOk() {
        return compressVideoOk;
    }

    public static void setCompressVideoOk(boolean compressVideoOk) {
        LoveStoryUploadPageData.compressVideoOk = compressVideoOk;
    }

    public static String getCompressVideoPath() {
        return compressVideoPath;
    }

    public static void setCompressVideoPath(String compressVideoPath) {
        LoveStoryUploadPageData.compressVideoPath = compressVideoPath;
    }

    public static String getOriginVideoPath() {
        return originVideoPath;
    }

    public static void setOriginVideoPath(String originVideoPath) {
        LoveStoryUploadPageData.originVideoPath = originVideoPath;
    }

    public static UploadState getUploadState() {
        return uploadState;
    }

    public static void setUploadState(UploadState uploadState) {
        LoveStoryUploadPageData.uploadState = uploadState;
    }

    public static int getUploadPercent() {
        return uploadPercent;
    }

    public static void setUploadPercent(int uploadPercent) {
        LoveStoryUploadPageData.uploadPercent = uploadPercent;
    }

    /**
     * Only zeroes the baseline of the file in progress, so the next calculateProgress call counts
     * its whole size as new.
     */
    public static void resetLastUploadFileSize() {
        lastUploadFileSize = 0;
    }

    /**
     * Zeroes the running upload sum; the total from calculateUploadFileTotalSize is kept.
     */
    public static void resetUploadSize() {
        uploadFileSize = 0;
    }

    public static LoveStoryNotPassInfo getNotPassInfo() {
        return notPassInfo;
    }

    public static void setNotPassInfo(LoveStoryNotPassInfo notPassInfo) {
        LoveStoryUploadPageData.notPassInfo = notPassInfo;
    }

    public static boolean isUploadVideo() {
        return isUploadVideo;
    }

    public static void setUploadVideo(boolean uploadVideo) {
        isUploadVideo = uploadVideo;
    }

    public static long getStoryId() {
        return storyId;
    }

    public static void setStoryId(long storyId) {
        LoveStoryUploadPageData.storyId = storyId;
    }

    /**
     * A story is complete only if type 4 has at least one cover path, the content has at least 200
     * characters and at least one photo or video path is present. For example, type 1 with 250
     * characters and one photo gives true, while 199 characters gives false.
     */
    public static boolean isWriteInfoComplete(){
        if (type == 4) {//结婚必须有封面
            if (marryLocalPath == null || marryLocalPath.size() == 0) {
                return false;
            }
        }
        if (TextUtils.isEmpty(content) || content.length() < 200) {
            return false;
        }
        return photoVideoLocalPath != null && photoVideoLocalPath.size() != 0;
    }

    /**
     * 计算上传的进度
     *
     * @param currentSize 当前已经上传大小
     * @return 返回已经上传的百分比
     */
    public static double calculateProgress(double currentSize) {

        // A negative size resets the per-file baseline, so the next file's sizes count from zero
        // without dropping what is already summed. With a total of 1000, calls of 100 then 300 sum
        // to 300 (0.3). Then -1 is passed, and 200 on the next file raises the sum to 500 (0.5).
        if (currentSize < 0) {
            lastUploadFileSize = 0;
            return 0;
        }

        double previousSize = lastUploadFileSize;
        // Only growth since the last call is added, so repeated or smaller sizes for the same file
        // are never counted twice.
        if (currentSize > previousSize) {
            lastUploadFileSize = currentSize;
            uploadFileSize = uploadFileSize + currentSize - previousSize;
        }

        // If calculateUploadFileTotalSize() has not run, the total is 0, so v is Infinity or NaN
        // and the parse in roundToTwoDecimals throws.
        double v = uploadFileSize / uploadFileTotalSize;
        // Because the total carries a 2% margin, finishing every file gives about 0.98, not 1:
        // 1000 uploaded over a total of 1020 rounds to 0.98.
        return roundToTwoDecimals(v);
    }

    /**
     * Rounds to two decimals, for example 0.4567 is formatted as ".46" and parsed back to 0.46.
     * The formatted text always uses a dot decimal separator, so parseDouble can read it on any
     * device locale.
     */
    static double roundToTwoDecimals(double value) {
        // DecimalFormat rounds with its default HALF_EVEN mode.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(value));
    }

    /**
     * 计算整个文件的大小
     */
    public static void calculateUploadFileTotalSize() {

        // An early return leaves uploadFileTotalSize as it was, which is 0 after recycle.
        if (photoVideoMediaPath == null || photoVideoMediaPath.size() == 0) {
            return;
        }

        if (photoVideoLocalPath == null || photoVideoLocalPath.size() == 0) {
            return;
        }

        double videoSize = 0;
        double photoSize = 0;
        double marrySize = 0;

        // This branch and the next are exclusive: with a compressed video path only the video is
        // measured, otherwise each non-empty photo or video path is summed.
        if (!TextUtils.isEmpty(compressVideoPath)) {
            videoSize = FileUtil.getFileOrFilesSize(compressVideoPath, 1);
        }

        //计算图片总大小
        if (TextUtils.isEmpty(compressVideoPath)) {
            double singlePhotoSize = 0;
            for (String item : photoVideoLocalPath) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                singlePhotoSize = FileUtil.getFileOrFilesSize(item, 1);
                photoSize += singlePhotoSize;
            }
        }

        //计算结婚照大小
        if (type == 4) {
            if (marryLocalPath != null && marryLocalPath.size() > 0) {
                marrySize = FileUtil.getFileOrFilesSize(marryLocalPath.get(0), 1);
            }
        }

        double realUploadSize = videoSize + photoSize + marrySize;
        // Adds 2% to the measured size. A video of 50 plus a cover of 2 gives 52, and the total
        // becomes 52 + 1.04 = 53.04, in whatever unit FileUtil returns for mode 1.
        uploadFileTotalSize = realUploadSize + realUploadSize / 100 * 2;
    }


}
