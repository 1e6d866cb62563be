/*
 * Shows a promotional activity dialog over an activity, taking its image from cached
 * configuration. showDialog chooses the configured image URL, falls back to the downloaded one,
 * and prefers a local copy on external storage when the two URLs match; with no image it reports 0
 * to the callback at once. The dialog's close and action buttons both dismiss it and report 0, the
 * action also opening the configured web page, and a do-not-remind toggle records its state in
 * CacheData.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.zenvivik.jml.R;

import java.io.File;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.ui.view.YuJDialog;
import zyxd.fish.live.utils.AppUtil;

public class FestivalManager {
    /**
     * State of the do-not-remind checkbox for the dialog now shown; reset to unchecked each time
     * showDialog runs.
     */
    private boolean isCheck;

    /**
     * Does nothing, not even the callback, when the activity is null or finishing.
     */
    public synchronized void show(Activity mActivity, CallbackInt callback) {
        if (mActivity != null && !mActivity.isFinishing()) {
            //弹框提示
            showDialog(mActivity, callback);
        }
    }

    private synchronized void showDialog(final Activity mActivity, CallbackInt callback) {
        isCheck = false;//是否勾选不在提示

        String imagePath = "";//活动弹层图地址
        String image = CacheData.INSTANCE.getActDialogPicUrl();//配置的活动弹层图地址
        String downloadImage = CacheData.INSTANCE.getActDownloadPictureUrl();//下发的活动背景图地址
        // Configured image first; the downloaded one only when no configured image exists.
        if (TextUtils.isEmpty(imagePath)) {
            if (!TextUtils.isEmpty(image)) imagePath = image;
            if (TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(downloadImage))
                imagePath = downloadImage;
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();//获取根目录
        // The local file is used only when it exists and the configured and downloaded URLs are
        // equal, so a changed configured image is loaded from its URL instead.
        if (externalStorageDirectory != null) {
            String downPath = externalStorageDirectory.toString() + "/daltavia_splash/" + "homeactivity.jpg";
            File file = new File(downPath);
            //已下载并和返回图片同一个就优先从本地地址加载
            if (file.exists() && !TextUtils.isEmpty(image) && image.equals(downloadImage)) {
                imagePath = downPath;
            }
        }

        if (!TextUtils.isEmpty(imagePath)) {
            loadDialogView(mActivity, imagePath, callback);
        }else {
            // With no image the dialog is skipped and the caller gets 0 directly.
            callback.onBack(0);
        }
    }

    private void loadDialogView(final Activity mActivity, String imagePath, CallbackInt callback) {
        final YuJDialog windowUtil = new YuJDialog(mActivity, R.layout.threexdjy_dialog_activity_qixi_view, R.style.theme_dialog2);
        // Not cancelable, so only the close and action buttons end the dialog and fire the
        // callback.
        windowUtil.setCancelable(false);
        View dialogView = windowUtil.getItemView(R.id.activity_dialog_img);
        if (dialogView != null) {
            ImageView imgView = (ImageView) dialogView;
            GlideUtilNew.loadNoBg(imgView, imagePath);
        }

        windowUtil.setOnClick(R.id.activity_dialog_close, view -> {
            AppUtil.trackEvent(mActivity, "click_ActiveBox_CloseBT");
            dismiss(windowUtil);
            if (callback != null) {
                callback.onBack(0);
            }
        });

        // The web page opens before dismissal; both buttons report 0, so the callback cannot tell
        // them apart.
        windowUtil.setOnClick(R.id.ac_dialog_click, view -> {
            gotoFestivalPage(mActivity);
            dismiss(windowUtil);
            if (callback != null) {
                callback.onBack(0);
            }
        });

        //不在提示
        windowUtil.setOnClick(R.id.no_logger_txt, view -> notRemind(mActivity, windowUtil));
        // A failed show clears HomeDialogData.showingDialog and prints the error; the callback is
        // not called in that case.
        try {
            windowUtil.show();
        } catch (Exception e) {
            HomeDialogData.showingDialog = false;
            e.printStackTrace();
        }
    }

    /**
     * With no jump URL the click only dismisses the dialog, with no tracking.
     */
    private void gotoFestivalPage(Activity mActivity) {
        String festivalUrl = CacheData.INSTANCE.getActDialogPicJumpUrl();
        if (TextUtils.isEmpty(festivalUrl)) {
            return;
        }
        AppUtil.trackEvent(mActivity, "click_ActiveBoxBT");
        AppUtil.jumpToMyWebPage(mActivity, festivalUrl, "活动", false);//这里是跳转web页面
    }

    /**
     * Toggles the checkbox: checking stores the current time in CacheData's activityQiXiValue,
     * unchecking stores 0, and the icon is swapped to match.
     */
    private void notRemind(Activity mActivity, YuJDialog notRemindSet) {
        View noRemindView = notRemindSet.getItemView(R.id.no_logger_txt);
        TextView noRemindTxt = null;
        if (noRemindView != null) {
            noRemindTxt = (TextView) noRemindView;
        }
        Drawable checkbox;
        if (isCheck) {
            isCheck = false;
            CacheData.INSTANCE.setActivityQiXiValue(Long.valueOf(0));
            checkbox = mActivity.getResources().getDrawable(R.mipmap.threexdjy_no_logger_pop_chose_normal);
        } else {
            isCheck = true;
            CacheData.INSTANCE.setActivityQiXiValue(System.currentTimeMillis());
            checkbox = mActivity.getResources().getDrawable(R.mipmap.threexdjy_no_logger_pop_chose);
            AppUtil.trackEvent(mActivity, "click_ActiveBox_NoLongerPopUp");
        }
        if (noRemindTxt != null && checkbox != null) {
            noRemindTxt.setCompoundDrawablesWithIntrinsicBounds(checkbox, null, null, null);
        }
    }

    /**
     * Accepts null and prints and swallows any exception thrown by DialogManger.dismiss.
     */
    private void dismiss(YuJDialog vipEquity) {
        if (vipEquity != null) {
            try {
                DialogManger.dismiss(vipEquity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
