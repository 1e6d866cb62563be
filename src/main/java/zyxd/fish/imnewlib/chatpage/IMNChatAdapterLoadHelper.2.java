package zyxd.fish.imnewlib.chatpage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.callenia.baselibrary.bean.ChatInformation;
import com.callenia.baselibrary.bean.ChatInformationDynamic;
import com.callenia.baselibrary.bean.GuardInfo;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.BusinessHelperKt;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCardInfoUiFour;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderImage;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgImageHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {

    private IMMsgDataHelper dataHelper;
    private impageinfo userInfo;
    private int imageDefaultWidth;
    private int imageDefaultHeight;

    @Override
    public void loadPictureMsg(
            final RecyclerView.ViewHolder holder,
            final V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderImage)) return;
        final IMNChatMsgHolderImage holderUi = (IMNChatMsgHolderImage) holder;
        if (holderUi.contentIcon == null) return;
        V2TIMImageElem imgMsgData = message.getImageElem();
        if (imgMsgData == null || holderUi.contentIcon == null) return;
        List<V2TIMImageElem.V2TIMImage> data = imgMsgData.getImageList();
        if (data == null) return;
        int imgSize = data.size();
        if (imgSize <= 0) return;

        // 已读未读
        CacheData cache = CacheData.INSTANCE;
        // Read and delivered labels are set only for VIP or SVIP users and only on sent messages.
        // Otherwise the text view is left untouched, so a recycled holder may keep an old label.
        if (cache.isVip() || cache.isSVip()) {
            if (message.isSelf()) {
                if (message.isPeerRead()) {
                    holderUi.chatpage_unread_text.setText("已读");
                } else {
                    if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                        holderUi.chatpage_unread_text.setText("已送达");
                    }
                }
            }
        }

        // The last entry in the image list is used for sizing and display. The click preview below
        // uses the first entry instead.
        V2TIMImageElem.V2TIMImage img = data.get(imgSize - 1);
        int width = img.getWidth();
        int height = img.getHeight();
        // The SDK can report a zero size. A default of 150x200 dp is then used so the scaling
        // below never divides by zero. The defaults are computed once and kept in fields.
        if (width == 0) {
            if (imageDefaultWidth == 0) {
                imageDefaultWidth = AppUtils.dip2px(150);
            }
            width = imageDefaultWidth;
        }
        if (height == 0) {
            if (imageDefaultHeight == 0) {
                imageDefaultHeight = AppUtils.dip2px(200);
            }
            height = imageDefaultHeight;
        }
        String tempPath = img.getUrl();

        // 修改大小，使用固定大小
        LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) holderUi.contentIcon.getLayoutParams();
        // Images are scaled so the longer side is 540 px and the other side keeps the aspect
        // ratio. For example, a 1080x720 image becomes 540x360, and a 720x1080 image becomes
        // 360x540.
        int maxSize = 540;
        // A square image takes the else branch, so its height is set to 540 first and its width is
        // derived as 540.
        if (width > height) {
            layoutLp.width = maxSize;
            int temp = maxSize * height;
            // The guard skips the division when the product is zero or negative. The other
            // dimension then keeps whatever value the recycled view already had.
            if (temp > 0) {
                layoutLp.height = temp / width;
            }
        } else {
            layoutLp.height = maxSize;
            int temp = maxSize * width;
            if (temp > 0) {
                layoutLp.width = temp / height;
            }
        }

        // The rounded loader is chosen by this user's gender. Both use corner value 4.
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.loadRound(holderUi.contentIcon, tempPath, GlideEnum.ALL, 4);
        } else {
            GlideUtilNew.loadRoundIcon(holderUi.contentIcon, tempPath, GlideEnum.ALL, 4);
        }

        // 查看大图
        holderUi.contentIcon.setOnClickListener(v -> {
            // The preview always opens a single picture at index 0.
            List<String> showPicBean = new ArrayList<>();
            V2TIMImageElem.V2TIMImage imgTemp = data.get(0);
            if (imgTemp != null) {
                showPicBean.add(imgTemp.getUrl());
                PictureSelectorUtils.openPhoto(showPicBean, 0, null);
            }
        });

        if (message.isSelf()) {
            holderUi.contentIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FragmentActivity act = ZyBaseAgent.getActivity();
                    // Returning true consumes the long press even when the menu cannot be shown.
                    if (!canShowMessageLongClick(act, v)) return true;
                    if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                            || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                            || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                            || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                        // Only menu type 1 triggers a revoke. Other types are ignored here.
                        BusinessHelperKt.onMsgLongClick(act, v, (type) -> {
                            if (type == 1) {
                                V2TIMManager.getMessageManager().revokeMessage(message, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.showToast("撤回成功");
                                        // After a successful revoke, the local copy of the message
                                        // is updated through the data helper with argument 0.
                                        dataHelper.updateMessage(message, 0);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // Error 20016 gets its own toast. Every other code is
                                        // shown with its number.
                                        if (code == 20016) {
                                            ToastUtil.showToast("该消息超过撤回时间，不能被撤回");
                                        } else {
                                            ToastUtil.showToast("撤回失败 " + code);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    // Returning false lets the long press continue to other handlers after the
                    // menu is shown.
                    return false;
                }
            });
        }
        // The diamond and tips views are bound for every image message before the sent-only
        // section. This is why those calls sit above the early return.
        loadDiamond(message, holderUi.diamondParent, holderUi.diamondCount, false);
        loadTipsV3_2(holderUi.diamondParent, holderUi.diamondCount, holderUi.chatPageDiamond, holderUi.chatPageTipsThreeBg, holderUi.tipsContent, holderUi.chatPageTipsThreeBg_card, message);


        // 本地图片与发送状态
        {
            // This early return ends the whole method for received messages. Anything added after
            // this block runs only for messages sent by this user.
            if (!message.isSelf()) return;
            String jo = message.getCloudCustomData();
            if (!TextUtils.isEmpty(jo)) {
                // The cloud custom data is parsed as MsgCustomInfoBean, and its image field is
                // treated as a local file path. When that file still exists, it replaces the
                // remote image just loaded, so the sender sees the local copy.
                String imgTemp = GsonHelper.getGson().fromJson(jo, MsgCustomInfoBean.class).getImageBase64();
                if (!TextUtils.isEmpty(imgTemp) && new File(imgTemp).exists()) {
                    GlideUtilNew.loadNoBg(holderUi.contentIcon, imgTemp);
                }
            }
            if (holderUi.sendStateFailIcon != null && holderUi.sendStateProgress != null) {
                int st = message.getStatus();

                // A local custom int of 3 forces the failed state whatever status the SDK reports.
                if (message.getLocalCustomInt() == 3) {
                    st = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                }

                // Status 0 is treated like sending, so the spinner shows. Any status not listed
                // leaves both indicators as the recycled view had them.
                switch (st) {
                    case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                    case 0:
                        holderUi.sendStateFailIcon.setVisibility(View.INVISIBLE);
                        holderUi.sendStateProgress.setVisibility(View.VISIBLE);
                        break;
                    case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                        holderUi.sendStateFailIcon.setVisibility(View.INVISIBLE);
                        holderUi.sendStateProgress.setVisibility(View.INVISIBLE);

                        break;
                    case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                        holderUi.sendStateFailIcon.setVisibility(View.VISIBLE);
                        holderUi.sendStateProgress.setVisibility(View.INVISIBLE);
                        // Resending needs the local file from the custom data. If the file is
                        // gone, tapping the fail icon does nothing.
                        holderUi.sendStateFailIcon.setOnClickListener(v -> {
                            String jo1 = message.getCloudCustomData();
                            if (!TextUtils.isEmpty(jo1)) {
                                String imgTemp = GsonHelper.getGson().fromJson(jo1, MsgCustomInfoBean.class).getImageBase64();
                                if (!TextUtils.isEmpty(imgTemp) && new File(imgTemp).exists()) {
                                    IMSendMsgImageHelper helper = new IMSendMsgImageHelper();
                                    helper.sendPicture(imgTemp, Constants.chatPageUserId, dataHelper, null);
                                }
                            }
                        });
                        break;
                }
            }
        }
    }

    @Override
    public void loadCardInfoMsg(final RecyclerView.ViewHolder holder, final V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderCardInfoUiFour)) return;
        // Without userInfo the card is not bound at all, leaving recycled content in place.
        if (userInfo == null) return;
        IMNChatMsgHolderCardInfoUiFour holderUi = (IMNChatMsgHolderCardInfoUiFour) holder;
        if (holderUi.infoCardParent == null) return;

        // Each part of the card is bound separately. cardInfoDynamic is not among these calls.
        cardInfoTag(holderUi, userInfo);
        cardInfoVerify(holderUi, userInfo);
        cardInfoTopic(holderUi, userInfo);
        cardInfoAlbum(holderUi, userInfo);
        cardInfoBg(holderUi, userInfo);
        cardInfoMedal(holderUi, userInfo);

        holderUi.infoCardParent.setOnClickListener(v -> {
            Activity act = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(act)) return;
            sendChatPageEvent(7, Constants.chatPageUserId);
        });
    }

    /**
     * 勋章：情侣、亲密度、守护
     */
    private void cardInfoMedal(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        View medalParent = holderUi.itemView.findViewById(R.id.cardInfoMedalParent);
        GuardInfo guardInfo = info.getGuardInfo();
        int guard = 0;
        if (guardInfo != null) {
            guard = guardInfo.getGuard();
        }
        String intimacyIconUrl = IMNAppUtil.getIntimacyIconUrl(info.getH2());
        boolean lover = info.getX1();
        // The medal row is hidden only when there is no guard value of 2, no intimacy icon and
        // getX1 is false. Otherwise each medal sets its own visibility below.
        if (guard != 2 && TextUtils.isEmpty(intimacyIconUrl) && !lover) {
            medalParent.setVisibility(View.GONE);
            return;
        }

        ImageView loverIcon = holderUi.itemView.findViewById(R.id.cardInfoMedalLover);
        ImageView loverHouse = holderUi.itemView.findViewById(R.id.cardInfoLoverHouse);
        // Each medal that is shown also makes the parent visible again. This reverses a GONE left
        // by a recycled holder.
        if (info.getX1()) {
            medalParent.setVisibility(View.VISIBLE);
            loverIcon.setVisibility(View.VISIBLE);
            loverHouse.setVisibility(View.VISIBLE);
            GlideUtilNew.loadNoBg(loverHouse, info.getY1());
        } else {
            loverIcon.setVisibility(View.GONE);
            loverHouse.setVisibility(View.GONE);
        }

        ImageView intimacyIcon = holderUi.itemView.findViewById(R.id.cardInfoMedalIntimacy);
        if (!TextUtils.isEmpty(intimacyIconUrl)) {
            medalParent.setVisibility(View.VISIBLE);
            intimacyIcon.setVisibility(View.VISIBLE);
            GlideUtilNew.load(intimacyIcon, intimacyIconUrl);
        } else {
            intimacyIcon.setVisibility(View.GONE);
        }

        ImageView guardIcon = holderUi.itemView.findViewById(R.id.cardInfoMedalGuard);
        if (guard == 2) {
            medalParent.setVisibility(View.VISIBLE);
            guardIcon.setVisibility(View.VISIBLE);
        } else {
            guardIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 卡片背景：情侣 > svip > vip
     */
    private void cardInfoBg(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // When none of the three flags is set, the background view keeps its previous visibility
        // and drawable.
        if (!info.getX1() && !info.isSvipB() && !info.getVipB()) return;
        FrameLayout container = holderUi.itemView.findViewById(R.id.cardInfoContainer);
        ImageView background = container.findViewById(R.id.cardInfoBackgroud);
        background.setVisibility(View.VISIBLE);
        // The priority is getX1, then SVIP, then VIP, and the first match returns. The height is
        // set inside post() so the container has been measured and getHeight() is not zero.
        if (info.getX1()) {
            container.post(() -> {
                background.setBackgroundResource(R.mipmap.threexdjy_chat_page_card_info_lover_bg);
                ViewGroup.LayoutParams lp = background.getLayoutParams();
                lp.height = container.getHeight();
                background.setLayoutParams(lp);
            });
            return;
        }
        if (info.isSvipB()) {
            container.post(() -> {
                background.setBackgroundResource(R.mipmap.threexdjy_chat_page_card_info_svip_bg);
                ViewGroup.LayoutParams lp = background.getLayoutParams();
                lp.height = container.getHeight();
                background.setLayoutParams(lp);
            });
            return;
        }
        if (info.getVipB()) {
            container.post(() -> {
                background.setBackgroundResource(R.mipmap.threexdjy_chat_page_card_info_vip_bg);
                ViewGroup.LayoutParams lp = background.getLayoutParams();
                lp.height = container.getHeight();
                background.setLayoutParams(lp);
            });
        }
    }

    /**
     * 个人相册
     */
    private void cardInfoAlbum(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        LinearLayout albumParent = holderUi.itemView.findViewById(R.id.chatCardInfoAlbumParent);
        if (albumParent == null) return;

        ChatInformation pc = info.getDynamicOrImageOrVideoCover();
        // An empty or missing photo list leaves only the first slot visible, as the upload invite,
        // and hides the rest.
        if (pc == null || pc.getB() == null || pc.getB().size() == 0) {
            // 没有相册，显示邀请上传
            albumParent.setOnClickListener(v -> {
                openCardInfoUserCenter();
            });
            for (int i = 0; i < albumParent.getChildCount(); i++) {
                View child = albumParent.getChildAt(i);
                ImageView albumIcon = child.findViewById(R.id.chatCardInfoAlbumIcon);
                CardView albumIconParent = child.findViewById(R.id.chatCardInfoAlbumIconParent);

                // 解决复用
                clearCardInfoAlbumItem(albumIcon, albumIconParent);

                if (i == 0) { // 邀请上传
                    if (AppUtils.getMyGender() == 0) {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo_boy);
                    } else {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo);
                    }
                    albumIconParent.setVisibility(View.VISIBLE);
                    bindCardInfoInviteUpload(albumIcon, albumIconParent);
                } else {
                    albumIconParent.setVisibility(View.INVISIBLE);
                }
            }
            return;
        }

        albumParent.setOnClickListener(v -> {
            openCardInfoUserCenter();
        });
        List<String> photos = pc.getB();
        // 显示最近的相册
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < albumParent.getChildCount(); i++) {
                View child = albumParent.getChildAt(i);
                ImageView albumIcon = child.findViewById(R.id.chatCardInfoAlbumIcon);
                CardView albumIconParent = child.findViewById(R.id.chatCardInfoAlbumIconParent);

                // 解决复用
                clearCardInfoAlbumItem(albumIcon, albumIconParent);

                // Slots show photos in order, then one invite slot right after the last photo.
                // Extra photos beyond the slot count are not shown, and slots after the invite are
                // hidden.
                if (i < photos.size()) { // 有图
                    albumIconParent.setVisibility(View.VISIBLE);
                    // Photo slots open the user page. The invite slot instead reports an invite
                    // with value 2.
                    albumIcon.setOnClickListener(v -> {
                        openCardInfoUserCenter();
                    });
                    albumIconParent.setOnClickListener(v -> {
                        openCardInfoUserCenter();
                    });
                    GlideUtilNew.loadNoBg(albumIcon, AppUtils.getCompletePath(photos.get(i)));
                } else if (i == photos.size()) {
                    // 显示邀请上传
                    if (AppUtils.getMyGender() == 0) {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo_boy);
                    } else {
                        albumIcon.setImageResource(R.mipmap.threexdjy_chat_card_info_invite_photo);
                    }
                    albumIconParent.setVisibility(View.VISIBLE);
                    bindCardInfoInviteUpload(albumIcon, albumIconParent);
                } else {
                    albumIconParent.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 邀请上传
     */
    private void bindCardInfoInviteUpload(ImageView albumIcon, CardView albumIconParent) {
        View.OnClickListener cl = v -> {
            reportCardInfoInviteUpload();
        };
        if (albumIcon != null) {
            albumIcon.setOnClickListener(cl);
        }
        if (albumIconParent != null) {
            albumIconParent.setOnClickListener(cl);
        }
    }

    /**
     * 上报邀请上传
     */
    private void reportCardInfoInviteUpload() {
        // 卡片
        Activity act = IMNAppUtil.getChatPage();
        if (AppUtils.isPageFinish(act)) return;
        // The cast assumes the page returned by getChatPage is an IMNChatActivity.
        IMNChatActivity chatAct = (IMNChatActivity) act;
        chatAct.getPresenter().reportInviteVerify(2);
    }

    /**
     * 打开详情页
     */
    private void openCardInfoUserCenter() {
        Activity act = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(act)) return;
        sendChatPageEvent(7, Constants.chatPageUserId);
    }

    /**
     * 清除item
     */
    private void clearCardInfoAlbumItem(ImageView albumIcon, CardView albumIconParent) {
        if (albumIcon != null) {
            try {
                // Glide.with can throw for a view whose activity is destroyed. The error is caught
                // so clearing still resets the drawable and listeners.
                Glide.with(albumIcon).clear(albumIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            albumIcon.setImageDrawable(null);
            albumIcon.setOnClickListener(null);
        }

        if (albumIconParent != null) {
            albumIconParent.setOnClickListener(null);
        }
    }

    /**
     * 卡片动态
     */
    private void cardInfoDynamic(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        holderUi.dynamicLl.setVisibility(View.VISIBLE);
        // Views are removed first because this method adds child views each time it runs.
        holderUi.dynamicParent.removeAllViews();
        ChatInformation pc = info.getDynamicOrImageOrVideoCover();
        if (pc == null) {
            holderUi.dynamicLl.setVisibility(View.GONE);
            return;
        }

        holderUi.dynamicParent.setOnClickListener(v -> {
            Activity act = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(act)) return;
            sendChatPageEvent(7, Constants.chatPageUserId);
        });

        List<ChatInformationDynamic> tempDynamics = pc.getA();
        List<String> tempImages = pc.getB();
        List<String> tempVideos = pc.getC();

        // The section is hidden early only when all three lists are non-null and empty. A null
        // list skips this check.
        if (tempDynamics != null && tempDynamics.size() <= 0
                && tempImages != null && tempImages.size() <= 0
                && tempVideos != null && tempVideos.size() <= 0) {
            holderUi.dynamicLl.setVisibility(View.GONE);
            return;
        }

        // 动态
        int successChildIndex = 0;
        int maxShowSize = 10;
        boolean called = true;
        if (tempDynamics != null && tempDynamics.size() > 0) {
            for (ChatInformationDynamic temp : tempDynamics) {
                // The counter is checked before it is incremented, so up to 11 items can be added
                // across dynamics and images combined. For example, 12 dynamics add 11, and no
                // images or video follow.
                if (successChildIndex > maxShowSize) {
                    called = false;
                    break;
                }
                successChildIndex += 1;
                Activity act = ZyBaseAgent.getActivity();
                // A finished page still counts toward the limit and is skipped with continue. The
                // video branch instead returns.
                if (AppUtils.isPageFinish(act)) continue;
                cardInfoDynamicItem(act, holderUi.dynamicParent, temp.getMediaArr(), temp.getType());
            }
            if (successChildIndex > maxShowSize) {
                called = false;
            }
        }

        // 图片
        if (called && tempImages != null && tempImages.size() > 0) {
            for (String temp : tempImages) {
                if (successChildIndex > maxShowSize) {
                    called = false;
                    break;
                }
                successChildIndex += 1;
                Activity act = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(act)) continue;
                cardInfoDynamicItem(act, holderUi.dynamicParent, temp, 2);
            }
            if (successChildIndex > maxShowSize) {
                called = false;
            }
        }

        if (called && tempVideos != null) {
            // 视频封面，只显示第一个
            if (tempVideos.size() > 0) {
                String img = tempVideos.get(0);
                if (!TextUtils.isEmpty(img)) {
                    Activity act = ZyBaseAgent.getActivity();
                    if (AppUtils.isPageFinish(act)) return;
                    cardInfoDynamicItem(act, holderUi.dynamicParent, img, 3);
                }
            }
        }
    }

    private void cardInfoDynamicItem(Activity act, LinearLayout dynamicParent, String url, int mediaType) {
        // The item is inflated with a null parent, so layout params come from addView rather than
        // the XML root.
        View inflate = act.getLayoutInflater().inflate(R.layout.threexdjy_chat_page_dynammic_ui_four, null, false);
        ImageView contentIcon = inflate.findViewById(R.id.chatDynamicIcon);
        if (mediaType == 3) {
            ImageView playIcon = inflate.findViewById(R.id.chatDynamicVideoIcon);
            playIcon.setVisibility(View.VISIBLE);
        }
        contentIcon.setOnClickListener(v -> {
            if (AppUtils.isPageFinish(act)) return;
            sendChatPageEvent(7, Constants.chatPageUserId);
        });
        dynamicParent.addView(inflate);
        GlideUtilNew.load(contentIcon, AppUtils.getCompletePath(url));
    }


    /**
     * 话题
     */
    private void cardInfoTopic(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        View suggestParent = holderUi.suggestParent;
        TextView suggest = holderUi.suggest;
        TextView title = holderUi.title;

        List<String> tempList = info.getTopicList();
        if (tempList == null || tempList.size() == 0) {
            suggestParent.setVisibility(View.GONE);
            return;
        }
        suggestParent.setVisibility(View.VISIBLE);
        String titleText;
        String tipsText = "";
        for (String temp : tempList) {
            // Each topic is quoted and followed by a space, so a, b becomes "a" "b" with a
            // trailing space.
            String word = "\"" + temp + "\" ";
            tipsText += word;
        }
        // The pronoun follows this user's gender: 他 when gender is 0, and 她 otherwise.
        if (AppUtils.getMyGender() == 0) {
            titleText = "可以跟他聊聊";
        } else {
            titleText = "可以跟她聊聊";
        }
        title.setText(titleText);
        suggest.setText(titleText + tipsText);
    }

    /**
     * 基本资料：年龄、身高、职业、地址
     */
    private void cardInfoTag(IMNChatMsgHolderCardInfoUiFour holderUi, impageinfo info) {
        // The age comes from the field userInfo, not the info parameter. The two are the same
        // object when called from loadCardInfoMsg.
        holderUi.userAge.setText(userInfo.getK() + "岁");

        // A height of 0 hides the height text and its separator line.
        if (info.getHeight() == 0) {
            holderUi.height.setVisibility(View.GONE);
            holderUi.heightLine.setVisibility(View.GONE);
        } else {
            holderUi.height.setText(info.getHeight() + "cm");
            holderUi.height.setVisibility(View.VISIBLE);
            holderUi.heightLine.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.getJob())) {
            holderUi.profession.setVisibility(View.GONE);
            holderUi.professionLine.setVisibility(View.GONE);
        } else {
            holderUi.profession.setText(info.getJob());
            holderUi.profession.setVisibility(View.VISIBLE);
            holderUi.professionLine.setVisibility(View.VISIBLE);
        }
        String address = info.getL1();
        if (!TextUtils.isEmpty(address)) {
            holderUi.infocard_address_lin.setVisibility(View.VISIBLE);
            holderUi.address.setText(address);
            holderUi.address.setVisibility(View.VISIBLE);
        } else {
            holderUi.infocard_address_lin.setVisibility(View.GONE);
            holderUi.address.setVisibility(View.GONE);
        }

    }
}
