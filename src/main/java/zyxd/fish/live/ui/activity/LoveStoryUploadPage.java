/*
 * Hosts the upload form and hands all of its work to a LoveStoryUploadPageManager created in
 * onCreate. The manager's four setup calls run in a fixed order there, a keyboard listener is
 * registered on every resume, and the back key is passed to the manager.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;

import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;

/**
 * 我们约会了 投稿登记页面
 */
public class LoveStoryUploadPage extends BasePage {

    private LoveStoryUploadPageManager pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_share_love_layout);
        pageManager = new LoveStoryUploadPageManager();
        pageManager.initBackOut(this);
        pageManager.initUploadPhotoVideo(this);
        pageManager.calculateContentCount(this);
        pageManager.initMarryPhoto(this);
    }

    @Override
    protected void onResume() {
        // Registered on every resume, not just once in onCreate.
        super.onResume();
        if (pageManager != null) {
            pageManager.setKeyBordListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so closing the screen is left to the manager's
        // startBackOut.
        if (pageManager != null) {
            pageManager.startBackOut(this);
        }
    }
}
