/*
 * Saves a drawable resource as a JPEG under the public pictures directory and then asks the media
 * scanner to index it. save requests the two storage permissions and decodes the resource only
 * when the grant result is 1. It hands the bitmap to saveImage, which writes the file and calls
 * galleryAddPic before reporting 1 to the callback.
 */
package com.callenia.baselibrary.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public abstract class SaveImgManager {

    public static void save(final AppCompatActivity activity, final int resId, final CallBackObj callBackObj){
        PermissionAgent.checkRequest2(activity, result -> {
            // Any result other than 1 only shows a toast, and the callback is never called on this
            // path.
            if(result == 1) {
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
                saveImage(activity,bitmap,callBackObj);

            }else{
                ToastUtil.showToast("保存失败，未授予读写权限");
            }

        }, "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");

    }

    private static void saveImage(Activity activity, Bitmap bitmap, CallBackObj callBackObj) {

        String fileName;
        File file;
        String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "image";
        File appDir = new File(storePath);
        boolean isNo=false;
        // isNo becomes true only when the folder was missing and mkdirs failed; an existing folder
        // leaves it false.
        if (!appDir.exists()) {
            isNo=!appDir.mkdirs();
        }
        if(isNo){
            ToastUtil.showToast("创建存储目录失败！");
            if(callBackObj!=null){
                callBackObj.onBack(0);
            }
            return;
        }

        // 文件名为时间
        fileName = System.currentTimeMillis() + ".jpg";

        try {
            file = new File(appDir, fileName);
            String filePath = file.getAbsolutePath();
            // The finally block closes the stream even if compress throws; such an exception lands
            // in the outer catch, which neither toasts nor calls the callback.
            OutputStream outStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            } finally {
                outStream.close();
            }
            // galleryAddPic swallows its own exceptions, so a written file still leads to the
            // callback getting 1 even if the broadcast fails.
            galleryAddPic(activity,filePath);
            if(callBackObj!=null){
                callBackObj.onBack(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    private static void galleryAddPic(Activity activity, String filePath) {
        try {
            //把文件插入到系统图库
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(filePath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
            ToastUtil.showToast("保存成功！");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
