package zyxd.fish.imnewlib.chatpage;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.callenia.baselibrary.bean.ActivityMsgbean;
import com.callenia.baselibrary.bean.ActivityMsginfo;
import com.callenia.baselibrary.bean.ChatImWishWallCompleteMsg;
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean;
import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.bean.GiftMsg;
import com.callenia.baselibrary.bean.IMCardData;
import com.callenia.baselibrary.bean.JoinFamilyInviteContent;
import com.callenia.baselibrary.bean.LiveRoomMsg;
import com.callenia.baselibrary.bean.MyVideoCornerMarkInfo;
import com.callenia.baselibrary.bean.VideoPlayInfo;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.dialog.CustomDialog;
import com.callenia.baselibrary.event.JoinFamilyEvent1v1;
import com.callenia.baselibrary.helper.IMVideoMsgHelper;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.VideoPlayManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qgame.animplayer.AnimView;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgBaseHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderActiviy;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgIMCardMsg;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.gift.IMGiftAgent;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

/**
 * Binds the custom chat message types (cards, activities, family invites, gifts, videos and
 * wish-wall results) onto their recycled view holders.
 */
public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {

    private IMMsgDataHelper dataHelper;

    private Runnable updateViewTask;

    private impageinfo userInfo;

    private IMVideoMsgHelper videoMsgHelper;

    @Override
    public void loadIMCard(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgIMCardMsg)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;
        LiveRoomMsg th = GsonHelper.getGson().fromJson(json, LiveRoomMsg.class);
        // The body is read generically first, then converted to JSON again to map it onto
        // IMCardData.
        IMCardData body = GsonHelper.getGson().fromJson(GsonHelper.getGson().toJson(th.getBody()), IMCardData.class);
        IMNChatMsgIMCardMsg imholder = (IMNChatMsgIMCardMsg) holder;
        // Card type "T_1" shows the message card and hides the intimacy card. "T_2" does the
        // reverse. Any other type leaves both as they were on the recycled holder.
        if (body.getImCardTypeEnum().equals("T_1")) {
            imholder.chat_imcard_re1.setVisibility(View.VISIBLE);
            imholder.card_chatIntimacy.setVisibility(View.GONE);
            SpannableStringBuilder builder1 = new SpannableStringBuilder(body.getS1());
            if (body.getHighlight() != null) {
                // Each highlight colours only its first occurrence in s1.
                for (String high : body.getHighlight()) {
                    builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF096C")), body.getS1().indexOf(high), body.getS1().indexOf(high)
                            + high.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

            }
            imholder.chat_page_msg_title.setText(builder1);
            imholder.chat_page_msg_content.setText(body.getS2());
            imholder.chat_page_msg_content2.setText(body.getS3());

            imholder.chat_page_msg_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTrack(14, Constants.chatPageUserId, "私聊消息tips");

                }
            });
        } else if (body.getImCardTypeEnum().equals("T_2")) {

            imholder.chat_imcard_re1.setVisibility(View.GONE);
            imholder.card_chatIntimacy.setVisibility(View.VISIBLE);
            imholder.card_chatIntimacyTitle.setText(body.getS1());
            imholder.card_chatIntimacyDesc.setText(body.getS2());
            imholder.card_chatIntimacyVideo.setText(body.getS3());
            imholder.card_chatIntimacyVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTrack(14, Constants.chatPageUserId, "私聊消息tips");

                }
            });
        }

    }

    @Override
    public void loadActivityMsg(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMNChatMsgHolderActiviy)) return;

        IMNChatMsgBaseHolder messageViewHolder = (IMNChatMsgHolderActiviy) holder;
        TextView content = messageViewHolder.getView(R.id.activity_text);
        ImageView img = messageViewHolder.getView(R.id.activity_img);
        ImageView btn = messageViewHolder.getView(R.id.activity_btn);
        String json = IMNMsgParser.getContent(message);
        ActivityMsginfo th;
        ActivityMsgbean body;
        // Malformed JSON, or a missing body, makes the item stay unbound instead of crashing the
        // list.
        try {
            th = GsonHelper.getGson().fromJson(json, ActivityMsginfo.class);
            body = GsonHelper.getGson().fromJson(th.getBody().getExtJsonStr(), ActivityMsgbean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body != null) {
            GlideUtilNew.load(img, body.getGiftIcon());
            // The sender and the receiver see different text. The button appears only when that
            // side's button text is non-empty, and any tap opens the gift list.
            if (message.isSelf()) {
                content.setText(body.getSenderText());
                if (body.getSenderButtonText().length() > 0) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }

            } else {
                content.setText(body.getReceiverText());
                if (body.getReceiverButtonText().length() > 0) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGiftDialog();
                }
            });
        }
    }

    private void showGiftDialog() {
        // The gift list result comes back asynchronously. It is ignored if it is not a
        // GiftListInfo, if the chat page has closed, or if the list is empty.
        IMRequestBack rb = (object, errMsg, errCode, isSuccess) -> {
            if (!(object instanceof GiftListInfo)) return;
            AppCompatActivity ac = IMNAppUtil.getChatPage();
            if (AppUtils.isPageFinish(ac)) return;

            GiftListInfo info = ((GiftListInfo) object);
            if (info.getB() != null && info.getB().size() > 0) {
                SVGAImageView giftAnimView = (SVGAImageView) ac.findViewById(R.id.chatPageGiftAnimation);
                AnimView animView = (AnimView) ac.findViewById(R.id.chat_animview);
                IMGiftAgent agent = new IMGiftAgent();
                agent.setDataHelper(dataHelper);
                agent.show(ac, info, Constants.chatPageUserId, userInfo.getTName(), 0);
            }

        };
        // Event 1 asks the chat page to fetch the gift list for the current chat user, and the
        // callback above shows it.
        sendChatPageEvent(1, Constants.chatPageUserId, rb);
    }

    @Override
    public void loadJoinFamilyMsg(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMLoadHolder)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;

        IMLoadHolder imViewHolder = (IMLoadHolder) holder;
        JoinFamilyInviteContent body;
        try {
            CommonNewCustomImMsgBean bean = GsonHelper.getGson().fromJson(json, new TypeToken<CommonNewCustomImMsgBean<JoinFamilyInviteContent>>() {
            }.getType());
            body = (JoinFamilyInviteContent) bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) return;
        ImageView icon = imViewHolder.getView(R.id.joinFamilyIcon);
        TextView name = imViewHolder.getView(R.id.joinFamilyName);
        TextView memberCount = imViewHolder.getView(R.id.joinFamilyMemberCount);
        TextView content = imViewHolder.getView(R.id.joinFamilyContent);
        View btnIndo = imViewHolder.getView(R.id.joinFamilyBtn);
        View jumpView = imViewHolder.getView(R.id.chatPageJoinFamilyView);
        // The sender cannot join their own invite, so the button is hidden and tapping opens the
        // family page through event 53. The receiver's tap posts a join event carrying the chat
        // user id.
        if (message.isSelf()) {
            btnIndo.setVisibility(View.GONE);
            jumpView.setOnClickListener(v -> {
                // Taps do nothing when the family id is empty.
                if (!TextUtils.isEmpty(body.getFamilyIdStr())) {
                    sendChatPageEvent(53, body.getFamilyIdStr());
                }
            });
        } else {
            btnIndo.setVisibility(View.VISIBLE);
            jumpView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(body.getFamilyIdStr())) {
                    EventBus.getDefault().post(new JoinFamilyEvent1v1(body.getFamilyIdStr(), AppUtils.toLong(Constants.chatPageUserId)));
                }
            });
        }

        // Empty fields leave the views' previous contents, which can come from a recycled item.
        if (!TextUtils.isEmpty(body.getCoverUrl())) {
            GlideUtilNew.loadRound(icon, body.getCoverUrl(), GlideEnum.ALL, 6);
        }

        if (!TextUtils.isEmpty(body.getName())) {
            name.setText(body.getName());
        }
        if (!TextUtils.isEmpty(body.getDesc())) {
            memberCount.setText(body.getDesc());
        }
        if (!TextUtils.isEmpty(body.getBottomText())) {
            content.setText(body.getBottomText());
        }

    }

    private void loadQuicklyGift(RecyclerView.ViewHolder holder, V2TIMMessage message) {

        if (!(holder instanceof IMLoadHolder)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;

        IMLoadHolder imViewHolder = (IMLoadHolder) holder;
        GiftMsg body;
        try {
            CommonNewCustomImMsgBean bean = GsonHelper.getGson().fromJson(json, new TypeToken<CommonNewCustomImMsgBean<GiftMsg>>() {
            }.getType());
            body = (GiftMsg) bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) return;
        ImageView btn = imViewHolder.getView(R.id.chat_gift_return);
        ImageView icon = imViewHolder.getView(R.id.chatPageGiftIcon);
        TextView name = imViewHolder.getView(R.id.chatPageGiftName);
        TextView price = imViewHolder.getView(R.id.chatPageGiftPrice);

        // Quick gift items always use the quick-gift price rules.
        bindItemGiftInfo(body, true, message.isSelf(), name, price, icon);

        // The return button is optional in this layout.
        if (btn != null) {
            btn.setOnClickListener(v -> showGiftDialog());
        }
    }

    private void rebateQuickGiftDialog(GiftMsg data, boolean isRebate) {

        // The dialog is not shown once the current activity is finishing.
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;


        String url = data.getGiftUrl();
        // A gift URL without a .png or .jpg suffix is treated as a prefix and completed with the
        // gift id. For example, "base/" with id 12 becomes "base/12.png".
        if (!TextUtils.isEmpty(url) && (!url.contains(".png") && !url.contains(".jpg")))
            url = data.getGiftUrl() + data.getGiftId() + ".png";

        CustomDialog dialog = new CustomDialog(activity, R.layout.threexdjy_dialog_style_14_layout);
        dialog.cancelable();
        dialog.show();
        dialog.getView(R.id.dialogParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View goldView = dialog.getView(R.id.dialogGold_lin);
        long goldNum = AppUtils.toLong(data.getGiftPrice());

        // The gold row is shown only for prices above 1, so a price of "1", "0" or an unparsable
        // value hides it.
        if (goldNum > 1) {
            goldView.setVisibility(View.VISIBLE);
        } else {
            goldView.setVisibility(View.GONE);
        }
        GlideUtilNew.load((ImageView) dialog.getView(R.id.dialogIcon), url, R.mipmap.threexdjy_iv_bg_gift);

        //礼物名
        TextView title12 = dialog.getView(R.id.dialogTitle);
        title12.setText(data.getGiftName());
        //礼物价格
        TextView title13 = dialog.getView(R.id.dialogTitleSub);
        title13.setText(data.getGiftPrice());
        TextView title14 = dialog.getView(R.id.dialogContent);
        title14.setText(data.getIntimacyDesc());
        dialog.getItemView(R.id.dialogClose).setOnClickListener(v -> dialog.dismiss());

        RoundTextView confirm = dialog.getView(R.id.dialogConfirm);
        // Only the button label depends on isRebate. Both labels dismiss this dialog and open the
        // gift list.
        if (isRebate) {
            confirm.setText("继续赠送");
        } else {
            confirm.setText("回赠礼物");
        }

        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showGiftDialog();
        });

    }

    private void bindItemGiftInfo(GiftMsg bean, boolean isQuickly, boolean isSend, TextView name, TextView price, ImageView icon) {

        String giftName = bean.getGiftName();

        if (name != null) name.setText(giftName);


        // Type 1 gifts always show their desc, on both sides, and hide the price view when desc is
        // empty.
        if (bean.getType() == 1) {
            if (price != null && !"".equals(bean.getDesc())) {
                price.setVisibility(View.VISIBLE);
                price.setText(bean.getDesc());
            } else if (price != null) {
                price.setVisibility(View.GONE);
            }
        } else {
            // For other types only received gifts get a price line. On sent gifts the price view
            // is left as it was.
            if (!isSend) {
                if (SwitchHelper.INSTANCE.showReceiveGiftValue()) {
                    String quickGiftPriceTxt = "";
                    String desc = bean.getDesc();
                    // Quick gifts show the server desc. Normal gifts show a built text such as
                    // "价值50钻石", and prices "0" and "-1" show no price.
                    if (isQuickly) {
                        quickGiftPriceTxt = desc;
                    } else if (!bean.getGiftPrice().equals("0") && !bean.getGiftPrice().equals("-1")) {
                        quickGiftPriceTxt = "价值" + bean.getGiftPrice() + "钻石";
                    }

                    if (price != null) {
                        if (TextUtils.isEmpty(quickGiftPriceTxt)) {
                            price.setVisibility(View.GONE);
                        } else {
                            price.setText(quickGiftPriceTxt);
                            price.setVisibility(View.VISIBLE);
                        }
                    }

                } else if (price != null) {
                    //开关控制，隐藏
                    price.setVisibility(View.GONE);
                }
            }
        }

        String url = bean.getGiftUrl();
        // Same URL completion as in the rebate dialog: a bare prefix plus the gift id plus ".png".
        if (!TextUtils.isEmpty(url) && (!url.contains(".png") && !url.contains(".jpg")))
            url = bean.getGiftUrl() + bean.getGiftId() + ".png";
        if (icon != null)
            GlideUtilNew.load(icon, url, R.mipmap.threexdjy_iv_bg_gift);

    }

    @Override
    public void loadVideo(RecyclerView.ViewHolder holder, V2TIMMessage message) {
        if (!(holder instanceof IMLoadHolder)) return;

        // The field helper is created once and reused for every video message, so cover and video
        // paths are always looked up through the same instance.
        if (videoMsgHelper == null) videoMsgHelper = new IMVideoMsgHelper();

        message.getElemType();
        String coverPath = videoMsgHelper.getVideoCoverPath(message);
        // No local cover yet, so download the cover and video info first and redraw once a cover
        // path exists.
        if (TextUtils.isEmpty(coverPath)) {//下载视频封面和信息

            // Only one pending redraw task is kept at a time. While it is set, later messages
            // without a cover do not replace it, so only the first such message is redrawn by this
            // path.
            if (updateViewTask == null) updateViewTask = new Runnable() {
                @Override
                public void run() {
                    // The cover is looked up again when the callback fires. The task clears itself
                    // only after a cover is found, so an empty result leaves it in place for the
                    // next callback.
                    String coverPath = videoMsgHelper.getVideoCoverPath(message);
                    if (!TextUtils.isEmpty(coverPath)) {
                        updateViewTask = null;
                        loadVideo(holder, message, coverPath);
                    }
                }
            };

            // The download runs on its own helper instance, and its callback only posts the shared
            // task. Cover lookups still go through the field helper.
            IMVideoMsgHelper videoMsgHelper = new IMVideoMsgHelper();
            videoMsgHelper.setCallback(() -> {
                if (updateViewTask != null) {
                    // The task is posted to the shared handler so the holder is updated from that
                    // handler's thread, not from the download callback.
                    ZyBaseAgent.HANDLER.post(updateViewTask);
                }
            });
            videoMsgHelper.downImVideoInfo(message);

        } else {
            loadVideo(holder, message, coverPath);
        }
    }

    public void loadVideo(RecyclerView.ViewHolder holder, V2TIMMessage
            message, String coverPath) {

        // This overload does not check the holder type. Callers must pass an IMLoadHolder whose
        // message carries a video element.
        IMNChatMsgBaseHolder viewHolder = (IMLoadHolder) holder;
        V2TIMVideoElem videoElem = message.getVideoElem();
        int width = videoElem.getSnapshotWidth();
        int height = videoElem.getSnapshotHeight();

        int imgW = 0, imgH = 0;

        // Landscape snapshots get a 168x120 dp frame. Portrait and square ones, where width equals
        // height, get 120x168 dp.
        if (width > height) {
            imgW = AppUtils.dip2px(168);
            imgH = AppUtils.dip2px(120);
        } else {
            imgW = AppUtils.dip2px(120);
            imgH = AppUtils.dip2px(168);
        }

        ImageView icon = viewHolder.getView(R.id.chatPageContentIcon);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
        params.width = imgW;
        params.height = imgH;

        // The corner left unrounded is the one next to the sender's side of the bubble: top right
        // for own messages, top left for received ones. The gender check picks which Glide helper
        // does the rounding.
        if (message.isSelf()) {
            if (AppUtils.getMyGender() == 0) {
                GlideUtilNew.loadRound(icon, coverPath, GlideEnum.EXCLUDE_TOP_RIGHT, 9);
            } else {
                GlideUtilNew.loadRoundIcon(icon, coverPath, GlideEnum.EXCLUDE_TOP_RIGHT, 9);
            }
        } else {
            if (AppUtils.getMyGender() == 0) {
                GlideUtilNew.loadRound(icon, coverPath, GlideEnum.EXCLUDE_TOP_LEFT, 9);
            } else {
                GlideUtilNew.loadRoundIcon(icon, coverPath, GlideEnum.EXCLUDE_TOP_LEFT, 9);
            }
        }
        icon.setOnClickListener(v -> {
            if (videoMsgHelper == null) {
                videoMsgHelper = new IMVideoMsgHelper();
            }
            String videoPath = videoMsgHelper.getVideoPath(message);
            String coverPath2 = videoMsgHelper.getVideoCoverPath(message);
            // If the video is not downloaded yet, a download starts, but the player is still
            // opened at once with the empty path.
            if (TextUtils.isEmpty(videoPath)) {//视频未下载时先下载
                IMVideoMsgHelper helper = new IMVideoMsgHelper();
                helper.downImVideo(message);
            }
            openVideo(message, coverPath2, videoPath);
        });
    }

    private void openVideo(V2TIMMessage message, String coverPath, String
            videoPath) {
        // Playback needs the chat partner's info, so a tap does nothing until the data helper and
        // its user info are set.
        if (dataHelper == null) return;
        final impageinfo info = dataHelper.getChatUserInfo();
        if (info == null) return;
        int h = info.getH();
        boolean isOnline = info.isOnline();
        boolean hasTopic = info.getI1() != 0;
        VideoPlayManager manager = new VideoPlayManager();
        long sendId = 0;
        // Own messages use the cached local user id. Received ones parse the sender id from the
        // message, so a non-numeric id falls back to whatever AppUtils.toLong returns.
        if (message.isSelf()) {
            sendId = CacheData.INSTANCE.getMUserId();
        } else {
            sendId = AppUtils.toLong(message.getUserID());
        }
        String colorValue = "";
        String mark = "";
        MyVideoCornerMarkInfo markInfo = info.getMyVideoCornerMarkInfo();
        if (markInfo != null) {
            colorValue = markInfo.getMainColor();
            mark = markInfo.getText();
        }
        manager.openVideoPage(new VideoPlayInfo(sendId, message.getFaceUrl(), message.getNickName(), isOnline, hasTopic, coverPath, videoPath, false, 0, h, true, colorValue, mark),
                videoPath, coverPath, "私聊页视频消息");


    }


    private void loadWishWallComplete(RecyclerView.ViewHolder holder, V2TIMMessage
            message) {
        if (!(holder instanceof IMLoadHolder)) return;
        String json = IMNMsgParser.getContent(message);
        if (TextUtils.isEmpty(json)) return;
        CommonNewCustomImMsgBean<ChatImWishWallCompleteMsg> bean;
        ChatImWishWallCompleteMsg body;
        try {
            bean = GsonHelper.getGson().fromJson(json, new TypeToken<CommonNewCustomImMsgBean<ChatImWishWallCompleteMsg>>() {
            }.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) return;
        IMLoadHolder imViewHolder = (IMLoadHolder) holder;

        TextView tvWishContent = imViewHolder.getView(R.id.tvWishContent);
        TextView btnViewContact = imViewHolder.getView(R.id.btnViewContact);
        tvWishContent.setText(body.getText());
        RelativeLayout rlWishBg = imViewHolder.getView(R.id.chatWishBg);
        updateBubbleBg(message.isSelf(), rlWishBg);

        String contactInfo = body.getContactInfo();
        if (!TextUtils.isEmpty(contactInfo)) {
            // The selected state lives on the recycled view. Once the contact has been revealed,
            // rebinding keeps it shown and no click listener is attached again.
            boolean isContactSelected = btnViewContact.isSelected();
            updateWishWallCompleteContactStatus(btnViewContact, isContactSelected, contactInfo);
            if (!isContactSelected) {
                // Tapping reveals the contact and marks the view selected. The listener stays
                // attached, so later taps just set the same text again.
                btnViewContact.setOnClickListener(v -> updateWishWallCompleteContactStatus(btnViewContact, true, body.getContactInfo()));
            }
            btnViewContact.setVisibility(View.VISIBLE);
        } else {
            btnViewContact.setVisibility(View.GONE);
        }
    }

    /**
     * Selected shows the contact text in orange. Unselected shows the prompt in white. The
     * selected flag is written last so the next bind can read it.
     */
    private void updateWishWallCompleteContactStatus(TextView tvText, boolean
            isSelected, String content) {
        if (isSelected) {
            tvText.setText(content);
            tvText.setTextColor(AppUtils.getColor(R.color.color_FF8C45));
        } else {
            tvText.setText("查看联系方式");
            tvText.setTextColor(AppUtils.getColor(R.color.white));
        }
        tvText.setSelected(isSelected);
    }
}
