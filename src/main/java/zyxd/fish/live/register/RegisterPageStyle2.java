/*
 * Activity that shows the registration form and hands each part of it to a RegisterPageManager2.
 * The manager is built in init, and on every resume the icon, gender, birthday, nickname, invite
 * code, hobby, next and back handlers are bound again. The back key and a FishLoginPageEvent both
 * go through the manager's doBack. onDestroy clears the shared RegisterPageData state and stops
 * the background animation.
 */
package zyxd.fish.live.register;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.event.FishLoginPageEvent;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.utils.AppUtil;

// 注册页面2
public class RegisterPageStyle2 extends BasePage {

    private RegisterPageManager2 pageManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status bar is made translucent for the UI12 layout only, before the content view is
        // set.
        if (InitConfig.UI_TYPE == AppUiType.UI12) {
            StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        }
        setContentView(R.layout.threexdjy_register_page_layout);
        init();
    }

    private void init() {
        ZyBaseAgent.cacheActivity(RegisterPageStyle2.this);
        pageManager = new RegisterPageManager2();
        pageManager.editNickName(this);
        // Tapping the root container hides the soft keyboard. If no view has focus,
        // getCurrentFocus returns null, and the exception that follows is swallowed.
        findViewById(R.id.register_page_lin).setOnClickListener(v -> {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(RegisterPageStyle2.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        });
        AppUtil.trackEvent(this, "inRegisterPage_Style2_UI1zyq_np");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the manager if it is missing, because every binding call below dereferences it.
        if (pageManager == null) {
            init();
        }
        ZyBaseAgent.cacheActivity(this);
        ZyBaseAgent.cacheRegisterPage(this, "RegisterPageStyle2");
        // The animation starts on each resume and is stopped in onDestroy. The null check keeps
        // layouts without this view working.
        SVGAImageView registerBgAnimation = findViewById(R.id.registerBgAnimation);
        if (null != registerBgAnimation) {
            registerBgAnimation.setLoops(-1);
            AppUtil.playAnimation(registerBgAnimation);
        }

        // These bindings run on every resume, not only on creation, so each handler is attached
        // again when the user returns to the page.
        pageManager.choiceIcon(this);
        pageManager.choiceGender(this);
        pageManager.choiceBirth(this);
        pageManager.randomNickName(this);
        // 邀请码
        pageManager.editInviteCode(this);
        // 兴趣爱好
        pageManager.initMyHobby(this);
        // 完成
        pageManager.clickNext(this);
        // 退出
        pageManager.initTopBack(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back behaviour is left to doBack.
        if (pageManager != null) pageManager.doBack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycle already persists the registering flag as false, so the next call writes the same
        // value again.
        RegisterPageData.recycle();
        RegisterPageData.setRegisterIng(false);
        SVGAImageView registerBgAnimation = findViewById(R.id.registerBgAnimation);
        if (null != registerBgAnimation) {
            AppUtil.stopAnimation(registerBgAnimation);
        }
    }

    /**
     * Delivered on the main thread. The manager's back logic runs first, then the page always
     * finishes, even when pageManager is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishPage(FishLoginPageEvent mEvent) {
        // 关闭页面
        if (pageManager != null) pageManager.doBack(this);
        finish();
    }

}
