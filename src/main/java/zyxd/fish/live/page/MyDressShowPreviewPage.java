/*
 * Shows a preview of a vehicle-style dress item. onCreate fills the user banner from the cached
 * user through loadUserInfo, then loads the background image from the "bgUrl" extra. It slides the
 * banner in from the right while fading it in, and plays an SVGA animation when an "animaUrl"
 * extra is given. The back key is ignored on this page.
 */
package zyxd.fish.live.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.UserInfo;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.SvgaPlayUtil2;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.ImageLoaderUtils;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;

/*
  坐驾 展示预览
 */

public class MyDressShowPreviewPage extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_dress_show_pre_layout);

        // Runs before any intent extra is read. If no cached user exists, it returns early and the
        // banner views keep their layout defaults.
        loadUserInfo();

        Intent intent = getIntent();
        String bgUrl = intent.getStringExtra("bgUrl");
        ImageView dressShowZuoJiaBgIv = findViewById(R.id.dressShowZuoJiaBgIv);
        GlideUtilNew.loadNoBg(dressShowZuoJiaBgIv, bgUrl);

        RelativeLayout live_join_anim_lin = findViewById(R.id.live_join_anim_lin);
        // Passing true makes both animations share one interpolator. Each lasts 2000 ms, so the
        // banner fades from fully transparent while moving in from one screen width to the right.
        // Example: with widthPx 1080, it starts 1080 px to the right of its laid-out position.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(alphaAnimation);
        int widthPx = AppUtils.getWidthPx(KBaseAgent.Companion.getContext().getApplicationContext());
        TranslateAnimation translateAnimation = new TranslateAnimation(widthPx, 0, 0, 0);
        translateAnimation.setDuration(2000);
        animationSet.addAnimation(translateAnimation);
        live_join_anim_lin.startAnimation(animationSet);

        String animaUrl = intent.getStringExtra("animaUrl");
        SVGAImageView dressShowZuoJiaPreView = findViewById(R.id.dressShowZuoJiaPreView);
        // A null or empty "animaUrl" leaves the SVGA view idle.
        if (!TextUtils.isEmpty(animaUrl)) {
            new SvgaPlayUtil2().playUrl(dressShowZuoJiaPreView, animaUrl, true);
        }
    }

    private void loadUserInfo() {
        UserInfo userInfoMine = AppUtil.getCacheMineUserInfo();
        if (userInfoMine == null) {
            return;
        }
        ImageView iconIv = findViewById(R.id.dressShowUserIconIv);

        GlideUtilNew.loadCircleIcon(iconIv, AppUtils.getUserIcon());

        ImageView vipIv = findViewById(R.id.dressShowUserVipIv);
        long stamp = System.currentTimeMillis();
        // SVIP is checked first, so a user with both memberships active sees only the SVIP badge.
        // An expiry equal to the current time counts as expired.
        if (userInfoMine.getSVipTimestamp() > stamp) {
            vipIv.setVisibility(View.VISIBLE);
            vipIv.setBackgroundResource(R.mipmap.threexdjy_svip_small_icon);
        } else if (userInfoMine.getVipTimestamp() > stamp) {
            vipIv.setVisibility(View.VISIBLE);
            vipIv.setBackgroundResource(R.mipmap.threexdjy_vip_small_icon);
        } else {
            vipIv.setVisibility(View.GONE);
        }

        TextView nameTv = findViewById(R.id.live_join_name);
        nameTv.setText(userInfoMine.getNickName());

        FrameLayout liveRichFl = findViewById(R.id.liveRichFl);
        TextView tvLevelNum = liveRichFl.findViewById(R.id.tvLevelNum);
        // The number is shown for any value, including negatives. The wealth-level icon is loaded
        // only when the value is zero or more.
        tvLevelNum.setText(String.valueOf(userInfoMine.getOccupation()));
        if (userInfoMine.getOccupation() >= 0) {
            ImageView levelIcon = liveRichFl.findViewById(R.id.ivLevelIcon);
            ImageLoaderUtils.INSTANCE.loadIcon(levelIcon, ChatResourceLoader.getChatRoomWealthLevelBg(userInfoMine.getOccupation()));
        }
    }

    /**
     * Empty and never calls super, so pressing back does not finish this page.
     */
    @Override
    public void onBackPressed() {

    }
}
