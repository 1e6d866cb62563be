package zyxd.fish.live.page;

import android.app.Activity;
import android.os.Environment;
import android.widget.ImageView;

import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.zenvivik.jml.R;

import java.io.File;

/**
 * The splash advert page's picture: the copy AdvertiseService saved, else the stored splash ad's url.
 */
public class AdvertisePageManager {

    public void loadBgIv(Activity activity) {
        if (activity == null) return;
        ImageView bg = activity.findViewById(R.id.splash_img_bg);
        if (bg == null) return;
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "daltavia_splash"), "advertise.jpg");
        GlideUtilNew.loadNoBg(bg, saved.exists() ? saved : CacheData3.INSTANCE.getSplashUrl());
    }
}
