/*
 * Screen shown while minor mode is on, offering one way out: its button opens
 * YoungModeInputKeyPage. The top bar's back image is hidden, and the back key is swallowed.
 */
package zyxd.fish.live.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;

/**
 * 未成年模式开启中页面
 */
public class YoungModeClosePage extends BasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_young_model_close_page_layout);
        AppUtil.initBackView(this, "未成年模式", 0, false, null);
        findViewById(R.id.topViewBackImg).setVisibility(View.GONE);
        findViewById(R.id.youngModelButton).setOnClickListener(v -> startActivity(new Intent(this, YoungModeInputKeyPage.class)));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes every back key event, so this screen cannot be dismissed with
        // it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
