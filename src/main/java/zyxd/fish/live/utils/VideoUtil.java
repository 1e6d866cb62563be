/*
 * Compresses videos into a per-user file under the app's public path, grabs and saves thumbnail
 * frames, and resolves cache directories. The compress methods delete any old output, then start
 * VideoCompress with a listener that reports the compressed path on success and the source path on
 * failure; an empty string is reported if starting throws. The second overload also forwards
 * progress.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import com.callenia.baselibrary.callback.CallbackFloat;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.videocompressor.VideoCompress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zyxd.fish.live.callback.CallBackObj;

public class VideoUtil {

    //视频压缩
    public static void compressVideo(Context mContext, String sUserId, String pathVideo, final CallBackObj callBack) {
        // Example: a public path /p and user id 42 give /p/video/42.mp4, so each user has one
        // output file that the next compression replaces.
        String pathOut = VideoUtil.createCacheFolder(AppUtils.getPublicPath(mContext)) + File.separator +  sUserId + ".mp4";  // 压缩输出路径
        // The old output is removed first so a leftover file from an earlier run cannot be
        // reported as this result.
        deleteCacheCompressVideo(pathOut);
        try {
            VideoCompress.compressVideoLow(pathVideo, pathOut, getCompressListener(callBack, pathOut, pathVideo, null));
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string tells the caller nothing was produced, unlike onFail, which hands
            // back the source path.
            if (callBack != null) {
                callBack.back("");
            }
        }
    }

    /**
     * Same as the overload above, with callbackFloat receiving each progress value reported by the
     * compressor.
     */
    public static void compressVideo(Context mContext, String sUserId, String pathVideo, final CallBackObj callBack , CallbackFloat callbackFloat) {
        String pathOut = VideoUtil.createCacheFolder(AppUtils.getPublicPath(mContext))
                + File.separator +  sUserId + ".mp4";  // 压缩输出路径
        deleteCacheCompressVideo(pathOut);
        try {
            VideoCompress.compressVideoLow(pathVideo, pathOut, getCompressListener(callBack, pathOut, pathVideo, callbackFloat));
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.back("");
            }
        }
    }

    /**
     * Despite the variable name, this deletes the output file; a failed delete is not reported.
     */
    private static void deleteCacheCompressVideo(String compressPath) {
        File compressDirectory = new File(compressPath);
        try {
            if (compressDirectory.exists()) {
                compressDirectory.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取回调接口
     *
     * @return 回调
     */
    private static VideoCompress.CompressListener getCompressListener(final CallBackObj callBack, final String compressPath, final String sourcePath,CallbackFloat callbackFloat) {

        return new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.back(compressPath);
                }
            }

            @Override
            public void onFail() {
                // On failure the caller receives the original, uncompressed path rather than
                // nothing.
                if (callBack != null) {
                    callBack.back(sourcePath);
                }
            }

            @Override
            public void onProgress(float percent) {
                if (callbackFloat != null){
                    callbackFloat.onBack(percent);
                }
            }
        };

    }

    /**
     * 创建缓存目录
     */
    private static String createCacheFolder(String path){
        // The video folder is created if missing, but its path is returned whether or not creation
        // succeeded.
        String videoPath = path + File.separator + "video";
        File videoDirectory = new File(videoPath);
        try {
            if (!videoDirectory.exists()) {
                videoDirectory.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoPath;
    }

    //获取视频封面图
    public static Bitmap getVideoThumbnail(String url){
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // getFrameAtTime with no argument returns a frame at any position the retriever chooses,
        // or null; the retriever is released in finally on every path.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //保存图片
    public static String saveVideoThumbnail(Context context, String doorName, Bitmap bmp) {
        if (context == null || bmp == null) {
            return "";
        }
        // Images go in the files dir's images folder, which isFileExist creates when missing; if
        // it cannot, "" is returned.
        File appDir = new File(context.getFilesDir() + "/images/");
        if (!isFileExist(appDir.getAbsolutePath())) {
            return "";
        }
        // doorName is used as the file name unchanged, so a same-named file is overwritten; the
        // content is always JPEG at quality 80.
        String fileName = doorName;
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; that
                // IOException is then caught below and "" is returned.
                fos.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    //判断文件夹是否存在
    public static boolean isFileExist(String filePath) {
        // Besides checking, this creates the whole directory chain when missing: it returns true
        // if the path exists, as a file or directory, or if mkdirs succeeds.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }


    /**
     * 获取磁盘缓存路径
     * @param context 上下文
     * @param uniqueName 子目录名
     * @return 磁盘缓存路径
     */
    public static String getPublicDiskCacheDir(Context context,String uniqueName){
        if (context == null){
            return "";
        }
        String cachePath = null;
        // External cache is chosen when storage is mounted or not removable and the external dir
        // is available; otherwise the internal cache is used. Example: uniqueName "thumbs" with
        // mounted storage gives the external cache dir plus /thumbs.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()){
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null){
                cachePath = cacheDir.getPath() + "/" + uniqueName;
            }else {
                cachePath = context.getCacheDir().getPath() + "/" + uniqueName;
            }
        }else {
            cachePath = context.getCacheDir().getPath() + "/" + uniqueName;
        }
        File file = new File(cachePath);
        // The directory is created if missing, but the absolute path is returned even if mkdirs
        // fails.
        if (!file.exists()){
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }



}
