/*
 * Base activity that wraps each layout passed to setContentView inside a shared shell.
 * setContentView inflates base_page_layout first, then inflates the requested layout into the
 * shell's baseContentView child. It also makes the status bar transparent, lets content draw under
 * it, and asks for dark status bar icons. Subclasses call setMarginTopBar after setContentView,
 * because it looks up that same child. The activity is cached with ZyBaseAgent on create and
 * resume, and any EventBus registration made through useEventBus is undone in onDestroy.
 */
package zyxd.fish.live.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.utils.ZyBaseAgent;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.R;
import zyxd.fish.live.utils.AppUtil;

public class BasePage extends AppCompatActivity {


    /**
     * On API 23 and up, this replaces the decor view's system UI flags with light status bar plus
     * full-screen layout, so the icons turn dark while content still extends under the bar. Older
     * versions are left unchanged.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZyBaseAgent.cacheActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ZyBaseAgent.cacheActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The passed id is not set as the content directly; the shared shell becomes the content,
        // and layoutResID is inflated inside it below.
        super.setContentView(R.layout.base_page_layout);
        FrameLayout root = findViewById(R.id.root_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置透明状态栏
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // These flags let content draw behind the now transparent status bar; setMarginTopBar
            // can push it back down.
            root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        FrameLayout fl = findViewById(R.id.baseContentView);
        // Inflating with a parent attaches the page's views to baseContentView, so later
        // findViewById calls on the activity reach them.
        View.inflate(this, layoutResID, fl);

        setAndroidNativeLightStatusBar(this);
    }

    /**
     * Sets the status bar height from AppUtil as baseContentView's top margin so page content
     * starts below the transparent bar. It only works after setContentView has inflated the shell.
     */
    public void setMarginTopBar() {
        int i = AppUtil.getStatusBarHeight(this);
        FrameLayout fl = findViewById(R.id.baseContentView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl.getLayoutParams();
        layoutParams.topMargin = i;
    }

    /** Whether the page wants the no-network tip; pages without it return false. */
    public boolean enableNetworkTip() {
        return true;
    }

    /** Registers the page's @Subscribe handlers on EventBus; they come off when it is destroyed. */
    protected void useEventBus() {
        // The isRegistered check lets repeated calls pass, since EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
