/*
 * Copies a home-screen activity image, already cached locally for the URL passed in the intent,
 * into a fixed folder on external storage and then records that URL in the user session.
 * IntentService runs onHandleIntent on its worker thread, so the file copy stays off the main
 * thread.
 */
package zyxd.fish.live.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.io.File;

import kotlin.text.StringsKt;

import zyxd.fish.live.data.UserSession;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ImageCacheUtils;

public final class ActivityPictureService extends IntentService {

    private final String logTag = "首页活动广告图下载：";

    public ActivityPictureService() {
        super("activitypicservice");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        String actUrl = null;
        if (intent != null) {
            actUrl = intent.getStringExtra("actUrl");
        }
        LogUtil.d(logTag, "下载活动图片：" + actUrl);
        try {
            // A missing intent, a missing extra or a whitespace-only URL ends the work here, with
            // nothing copied or recorded.
            if (actUrl == null || StringsKt.isBlank((CharSequence) actUrl)) {
                return;
            }
            File file = ImageCacheUtils.getCacheFile((Context) ZyBaseAgent.getApplication(), actUrl);
            // A null file means nothing is cached for this URL, so neither the copy nor the
            // session update happens.
            if (file != null) {
                LogUtil.d(logTag, "存储活动图片：");
                File rootFile = Environment
                        .getExternalStorageDirectory();
                File picFolder = new File(rootFile, "daltavia_splash");
                LogUtil.d(logTag, "保存图片到指定地址---" + file + "---" + rootFile + "---" + picFolder);
                if (!picFolder.exists()) {
                    picFolder.mkdirs();
                }
                AppUtil.copyFile(file, new File(picFolder, "homeactivity.jpg"));
                // Set only after the copy returns; an exception from the copy jumps to the catch
                // and leaves the previously saved URL in place.
                UserSession.INSTANCE.setActivityPicUrl(actUrl);
            }
            LogUtil.d(logTag, "Glide-下载活动图片：" + file);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(logTag, "Glide-下载活动图异常：" + e);
        }
    }

}
