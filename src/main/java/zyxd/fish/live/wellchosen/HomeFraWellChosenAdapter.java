/*
 * Binds each OnlineUserInfo to one full-page feed item: badge, avatar, name, signature, looping
 * video and action buttons. convert calls one binder per view. The greeting and follow binders are
 * run again from their request callbacks after the item's state changes, so those binders set both
 * the shown and hidden states. Playback and pausing go through the static
 * WellChosenAdapterManager, so pauseVideo and onResumeVideo act on whichever player it last
 * stored, not on a particular row. Button backgrounds depend on InitConfig.UI_TYPE: UI2 takes one
 * image set and every other value takes the default set.
 */
package zyxd.fish.live.wellchosen;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenia.baselibrary.bean.Follow;
import com.callenia.baselibrary.bean.OnlineUserInfo;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.manager.CallManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HelloPaiPaiPre;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

/**
 * 精选播放适配器
 */
public class HomeFraWellChosenAdapter extends BaseQuickAdapter<OnlineUserInfo, BaseViewHolder> {
    /**
     * One greeting helper shared by every row of this adapter.
     */
    private HelloPaiPaiPre helloPaiPaiPre = new HelloPaiPaiPre();

    /**
     * Takes a raw List so the fragment can pass its untyped dataList; convert expects every
     * element to be an OnlineUserInfo.
     */
    public HomeFraWellChosenAdapter(List list) {
        super(R.layout.threexdjy_well_chosen_item_view, list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Rows are recycled, so the badge, signature, greeting and follow binders set their views in
     * both branches and replace listeners rather than keeping old ones.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        loadBetter(helper, item);
        loadIcon(helper, item);
        loadName(helper, item);
        loadSign(helper, item);
        //视频
        loadVideo(helper, item);
        loadChatIcon(helper, item);
        loadHelloIcon(helper, item);
        //点击背景,进入个人页
        clickBg(helper, item);
        //视频通话
        callVideo(helper, item);
        //点击喜欢
        clickLike(helper, item);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no space.
     */
    private void loadBetter(BaseViewHolder helper, OnlineUserInfo item) {
        if (item.isBetter()) {
            helper.getView(R.id.wellChosenBetter).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.wellChosenBetter).setVisibility(View.GONE);
        }
    }

    private void loadVideo(BaseViewHolder helper, OnlineUserInfo item) {
        SVGAImageView svgaImageView = helper.getView(R.id.wellChosenLoading);
        // The cover path is completed into a full URL and used as the video source.
        String urlVideo = AppUtils.getCompletePath(item.getVideoCoverPath());
        // Uses the current activity from ZyBaseAgent as the context, not the row's own view
        // context.
        WellChosenAdapterManager.playVideo(ZyBaseAgent.getActivity(), helper.getView(R.id.wellChosenVideoView), urlVideo, svgaImageView);
    }

    private void loadName(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        TextView tvName = helper.getView(R.id.wellChosenName);
        String name = item.getNickname();
        // Prefixes @ unless the name already contains one anywhere, e.g. "a@b" is left as it is.
        if (!name.contains("@")) {
            name = "@" + name;
        }
        //优质用户最长8字符设置
        if (item.isBetter() && name.length() > 8) {
            // For better users, names longer than 8 characters keep the first 7 plus "...", e.g.
            // "@abcdefghij" (11 characters) becomes "@abcdef...".
            name = name.substring(0, 7) + "...";
        }
        tvName.setText(name);
        // Svip is checked first, so a user flagged both svip and vip gets style 2; plain users get
        // style 0 with white text.
        if (item.isSvip()) {
            AppUtil.setVipNickName(tvName, 2, 5);
        } else if (item.getVip()) {
            AppUtil.setVipNickName(tvName, 1, 5);
        } else {
            AppUtil.setVipNickName(tvName, 0, 5, "#ffffffff");
        }
    }


    private void loadSign(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        TextView tvSign = helper.getView(R.id.wellChosenSign);
        String sign = item.getSignature();
        //设置签名
        if (!TextUtils.isEmpty(sign)) {
            tvSign.setText(sign);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous user's signature.
            tvSign.setText("");
        }
    }

    private void loadIcon(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        ImageView imageIcon = helper.getView(R.id.wellChosenIcon);
        String headIcon = AppUtils.getCompletePath(item.getAvatar());
        GlideUtilNew.loadCircle(imageIcon, headIcon);
    }

    private void loadChatIcon(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        //Chat
        ImageView msgView = helper.getView(R.id.wellChosenChat);
        // Chat opens only while the current activity is not finishing, and the shared video is
        // paused before the chat screen starts.
        msgView.setOnClickListener(v -> {
            FragmentActivity activity = ZyBaseAgent.getActivity();
            if (!AppUtils.isPageFinish(activity)) {
                pauseVideo();
                // The user id is passed as a string, together with the name, avatar and a source
                // label.
                IMNAgent.startChatActivity(activity, String.valueOf(item.getUserId()),
                        item.getNickname(), item.getAvatar(), "精选视频");
            }
        });
        switch (InitConfig.UI_TYPE) {
            case UI2:
                msgView.setBackgroundResource(R.mipmap.threexdjy_home_featured_msg_b);
                break;
            default:
                msgView.setBackgroundResource(R.mipmap.threexdjy_ui_four_home_featured_icon_messages);
                break;
        }
    }

    private void loadHelloIcon(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        //HelloIcon
        ImageView helloView = helper.getView(R.id.wellChosenHello);
        // True shows the active icon with a click handler; false shows the checked icon and
        // removes any listener a recycled row still had.
        if (item.getAccost()) {
            // Stores the item as the tag, so updateHello can tell whether this row still shows the
            // same item when its response arrives.
            helloView.setTag(item);
            helloView.setVisibility(View.VISIBLE);
            switch (InitConfig.UI_TYPE) {
                case UI2:
                    helloView.setBackgroundResource(R.mipmap.threexdjy_home_featured_dasan_b);
                    break;
                default:
                    helloView.setBackgroundResource(R.mipmap.threexdjy_ui_four_home_featured_icon_hi);
                    break;
            }
            helloView.setOnClickListener(view -> {
                updateHello(helper, item);
            });
        } else {
            helloView.setOnClickListener(null);
            helloView.setVisibility(View.VISIBLE);
            switch (InitConfig.UI_TYPE) {
                case UI2:
                    helloView.setBackgroundResource(R.mipmap.threexdjy_home_featured_dasan_check_b);
                    break;
                default:
                    helloView.setBackgroundResource(R.mipmap.threexdjy_ui_four_home_featured_icon_hi_check);
                    break;
            }
        }
    }

    private void updateHello(BaseViewHolder holder, OnlineUserInfo item) {
        // Sends the greeting with the user's id, nickname and a source label; the callback can
        // arrive after the row has been rebound.
        helloPaiPaiPre.helloBack(item.getUserId(), item.getNickname(), "视频精选", (code, msg, s) -> {
            // Only code 0 marks the item as greeted; the icon changes only if the row still
            // shows this item.
            if (code == 0) {
                item.setAccost(false);
                ImageView helloView = holder.getView(R.id.wellChosenHello);
                if (helloView.getTag() == item) {
                    // Rebinds the icon, which now takes the greeted branch.
                    loadHelloIcon(holder, item);
                }
            }
        });
    }

    /**
     * Tapping the item background pauses playback and opens the user's profile, unless the
     * activity is finishing.
     */
    private void clickBg(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        View bgView = helper.getView(R.id.wellChosenParent);
        bgView.setOnClickListener(v -> {
            if (!AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                pauseVideo();
                MFGT.INSTANCE.gotoUserInfoActivity(ZyBaseAgent.getActivity(),
                        item.getUserId(), "视频精选");
            }
        });
    }

    /**
     * 视频通话
     */
    private void callVideo(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        View v = helper.getView(R.id.wellChosenChatByVideo);
        // A new CallManager is made on each tap, and the current activity is cast to
        // AppCompatActivity, so it must be one.
        v.setOnClickListener(view -> {
            CallManager callManager = new CallManager();
            callManager.callVideo((AppCompatActivity) ZyBaseAgent.getActivity(),
                    item.getUserId(), "视频精选");
        });
        switch (InitConfig.UI_TYPE) {
            case UI2:
                v.setBackgroundResource(R.drawable.threexdjy_well_chose_button_bg_b);
                break;
            default:
                v.setBackgroundResource(R.drawable.threexdjy_well_chose_button_bg);
                break;
        }
    }

    /**
     * 点击喜欢/关注
     */
    private void clickLike(@NonNull BaseViewHolder helper, OnlineUserInfo item) {
        //点击关注
        ImageView likeView = helper.getView(R.id.wellChosenLike);
        ImageView icon = helper.getView(R.id.wellChosenIcon);
        // Follow state 1 hides the button and removes the avatar listener, so only users not yet
        // followed get the follow action.
        if (item.getFollowState() == 1) {
            likeView.setVisibility(View.GONE);
            icon.setOnClickListener(null);
            return;
        }
        // The same listener goes on both the like button and the avatar, so tapping either one
        // follows.
        View.OnClickListener click = view -> {
            //点击关注
            updateLike(helper, item);
        };
        likeView.setVisibility(View.VISIBLE);
        likeView.setOnClickListener(click);
        icon.setOnClickListener(click);
        switch (InitConfig.UI_TYPE) {
            case UI2:
                likeView.setBackgroundResource(R.mipmap.threexdjy_home_featured_like_b);
                break;
            default:
                likeView.setBackgroundResource(R.mipmap.threexdjy_ui_four_home_featured_icon_add);
                break;
        }
    }

    /**
     * 更新喜欢状态
     */
    private void updateLike(BaseViewHolder helper, OnlineUserInfo item) {
        // The follow request carries the current user's id and a list of target ids; here the list
        // holds only this item's user.
        List<Long> list = new ArrayList<>();
        list.add(item.getUserId());
        Follow follow = new Follow(CacheData.INSTANCE.getMUserId(), list);
        RequestManager.follow(ZyBaseAgent.getActivity(), follow, null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int errCode) {
                super.onFail(msg, code, errCode);
                // Failure only shows the server message; the item and its button stay unchanged,
                // so the user can tap again.
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int errCode) {
                super.onSuccess(obj, msg, code, errCode);
                // Success marks the item followed and rebinds the like button, which hides it.
                item.setFollowState(1);
                ToastUtil.showToast("关注成功");
                clickLike(helper, item);
            }
        });
    }

    /**
     * Pauses the single shared player, whichever row it belongs to.
     */
    public void pauseVideo() {
        WellChosenAdapterManager.stopVideo();
    }

    public void onResumeVideo() {
        WellChosenAdapterManager.onResumeVideo();
    }
}
