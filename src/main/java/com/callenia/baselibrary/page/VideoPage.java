// VideoPage, which the tree lacks: the full-screen page that VideoPageManager opens and plays its video in.
package com.callenia.baselibrary.page;

import android.os.Bundle;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.base.BasePage2;

public class VideoPage extends BasePage2 {

    private final VideoPageManager manager = new VideoPageManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_base_video_page);
        manager.loadVideo(this, getIntent());
    }

    @Override
    public void onBackPressed() {
        backOut();
    }

    /** Leaves the page with the same fade it was opened with. */
    public void backOut() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        manager.onDestroy(this);
        super.onDestroy();
    }
}
