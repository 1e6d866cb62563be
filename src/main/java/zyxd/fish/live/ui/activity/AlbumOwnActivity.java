/*
 * Shows the user's own album screen. Creating it sets the album layout and a top bar whose back
 * button closes the page. Every resume reloads the photo grid through AlbumOwnManager, so
 * returning from a picker or preview shows the current photos.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;

import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.listener.OnBackClickListener;
import zyxd.fish.live.utils.CommonUtils;

public class AlbumOwnActivity extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_layout);
        ZyBaseAgent.cacheActivity(this);
        initBackView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZyBaseAgent.cacheActivity(this);
        AlbumOwnManager.getInstance().updatePhoto(AlbumOwnActivity.this);
    }

    private void initBackView() {
        // The top bar gets the title 相册 (album), and only the TOP_VIEW_BACK type closes the page.
        CommonUtils.setTopView(this, "相册", 0, false, backType -> {
            if (backType == OnBackClickListener.TOP_VIEW_BACK) {
                AlbumOwnActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AlbumOwnActivity.this.finish();
    }
}
