package zyxd.fish.imnewlib.chatpage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.baselibrary.bean.ChatImWishWallUndoneMsg;
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean;
import com.callenia.baselibrary.bean.IMCloudInfo;
import com.callenia.baselibrary.bean.IcebreakerListMsg;
import com.callenia.baselibrary.bean.IcebreakerMsg;
import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.MsgCustomInfoBean;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ConstantsIM;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.daltavia.pins_common.utils.ImageLoaderUtils;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.adapter.IcebreakerWordsAdapter;
import zyxd.fish.imnewlib.bean.CallOnlineMsg;
import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgBaseHolder;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgTextHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.dialog.CallOnlineDialog;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.IMNMsgParser;

public class IMNChatAdapterLoadHelper extends IMSendChatEvent implements IMNChatAdapterLoadImpl {
    private Context context;
    private IMMsgDataHelper dataHelper;
    private impageinfo userInfo;
    private final IMCardV2MessageHelper imCardV2MessageHelper = new IMCardV2MessageHelper();

    /**
     * Binds the wish-wall card. It quietly does nothing when the holder type is wrong, the content
     * is empty, the JSON cannot be parsed, or the body is missing.
     */
    private void loadWishWallUndone(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }
        String data = IMNMsgParser.getContent(item);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ChatImWishWallUndoneMsg body;
        try {
            CommonNewCustomImMsgBean<ChatImWishWallUndoneMsg> bean =
                    GsonHelper.getGson().fromJson(data, new TypeToken<CommonNewCustomImMsgBean<ChatImWishWallUndoneMsg>>() {
                    }.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) {
            return;
        }
        IMLoadHolder holder1 = (IMLoadHolder) holder;
        TextView tvWishContent = holder1.getView(R.id.tvWishContent);
        TextView btnViewContact = holder1.getView(R.id.btnViewContact);
        btnViewContact.setVisibility(View.GONE);
        tvWishContent.setText(body.getText());
        // 标题
        TextView tvWishTitle = holder1.getView(R.id.tvWishTitle);
        // 图标
        ImageView ivWishIcon = holder1.getView(R.id.ivWishIcon);
        // 描述
        TextView tvWishDesc = holder1.getView(R.id.tvWishDesc);
        // 距离
        TextView tvWishDistance = holder1.getView(R.id.tvWishDistance);
        tvWishTitle.setText(body.getTitle());
        tvWishDesc.setText(body.getDesc());
        tvWishDistance.setText(body.getDistance());
        // 背景
        RelativeLayout rlWishBg = holder1.getView(R.id.chatWishBg);
        updateBubbleBg(item.isSelf(), rlWishBg);
        // sceneType 3 has no icon branch of its own and falls into the default gift icon, yet the
        // click handler below handles it separately with the gift dialog.
        int sceneType = body.getSceneType();
        if (sceneType == 1) {
            // 聊天
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_chat_ic);
        } else if (sceneType == 2) {
            // 视频聊天
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_video_ic);
        } else if (sceneType == 4) {
            // 开启守护
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_guard_ic);
        } else {
            ivWishIcon.setImageResource(R.mipmap.threexdjy_chat_wish_type_gift_ic);
        }
        TextView tvToComplete = holder1.getView(R.id.tvToComplete);
        boolean isSelf = item.isSelf();
        if (isSelf) {
            tvToComplete.setText("帮" + AppUtils.getChatUserGenderName() + "实现");
        } else {
            tvToComplete.setText("查看详情");
        }
        // isSelf and sceneType are captured when the view is bound, so the click acts on this
        // message's state at bind time.
        tvToComplete.setOnClickListener(v -> {
            if (isSelf) {
                // 去 帮他Ta实现
                if (sceneType == 1) {
                    // 跳转输入框
                    showSoftKeyBoard();
                } else if (sceneType == 2) {
                    // 上报埋点
                    sendTrack(14, Constants.chatPageUserId, "心愿单消息");
                } else if (sceneType == 3) {
                    // 送礼物弹窗
                    showGiftDialog();
                } else if (sceneType == 4) {
                    // 开启守护
                    guardDialog(item);
                }
            } else {
                // 去查看详情页面,h5页面
                JumpInfo jumpInfo = new JumpInfo(null, 27, body.getUrl(),
                        null, 0L, "", null, 0L);
                // Jump type 27 with the body URL opens the detail page as H5, as the comment above
                // the JumpInfo says.
                RichTextUtil.doClickLogicCommon(jumpInfo, "", "", 4, "私聊心愿单");
            }
        });
    }

    private void showSoftKeyBoard() {
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;
        if (!(activity instanceof IMNChatActivity)) return;
        IMNChatActivity chatPage = (IMNChatActivity) activity;
        IMNChatHelper chatHelper = chatPage.getChatHelper();
        if (chatHelper == null) return;
        chatHelper.showSoftKeyBoard(chatPage);
    }

    private void updateBubbleBg(boolean isSelf, View bgView) {
        // Picks the bubble resource id from userInfo when it is set. Otherwise it falls back to
        // the page-wide Constants values, so the bubble still has an id before userInfo arrives.
        String id = isSelf ? (userInfo != null ? userInfo.getZ1() : Constants.chatPageChatBgSelf) : (userInfo != null ? userInfo.getA2() : Constants.chatPageChatBgOther);
        Bitmap bubbleBitmap = ChatResourceLoader.getChatBgBitmap(id, isSelf);
        if (bubbleBitmap != null) {
            byte[] chunk = bubbleBitmap.getNinePatchChunk();
            // A bitmap that is not a nine-patch leaves the background as it was, which may be the
            // one from the recycled view. The local drawable fallback applies only when no bitmap
            // came back at all.
            if (NinePatch.isNinePatchChunk(chunk)) {
                // Uses application resources so the drawable does not hold on to the activity
                // context.
                Resources resources = KBaseAgent.Companion.getContext().getApplicationContext().getResources();
                // Passing an empty Rect sets no padding on top of what the chunk defines.
                NinePatchDrawable patchDrawable = new NinePatchDrawable(resources, bubbleBitmap, chunk, new Rect(), null);
                bgView.setBackground(patchDrawable);
            }
        } else {
            if (isSelf) {
                bgView.setBackground(AppUtils.getLocalDrawable(R.drawable.threexdjy_chat_page_item_bg_right_1));
            } else {
                bgView.setBackground(AppUtils.getLocalDrawable(R.drawable.threexdjy_chat_page_item_bg_left_1));
            }
        }
    }

    public void loadChatSuggestionWords(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }
        String content = IMNMsgParser.getContent(item);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        log("系统推荐聊天破冰消息加载data: " + content);
        IcebreakerListMsg body = null;
        try {
            CommonNewCustomImMsgBean<IcebreakerListMsg> bean =
                    GsonHelper.getGson().fromJson(content, new TypeToken<CommonNewCustomImMsgBean<IcebreakerListMsg>>() {
                    }.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (body == null) {
            return;
        }
        IMLoadHolder mholder = (IMLoadHolder) holder;
        // 话题问题列表
        List<IcebreakerMsg> question_list =
                body.getContentList();
        // An empty or missing list leaves the card views untouched and does not set
        // hasIcebreakerMsg.
        if (question_list != null && question_list.size() != 0) {
            // 标记存在话题消息
            ConstantsIM.hasIcebreakerMsg = true;
            // 推荐内容标题
            TextView tv_suggestion_title = mholder.getView(R.id.tv_suggestion_title);
            if (tv_suggestion_title != null && !TextUtils.isEmpty(body.getTitle())) {
                tv_suggestion_title.setText(body.getTitle());
            }
            BaseQuickAdapter adapter = new IcebreakerWordsAdapter(question_list, false);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // 发送消息给Ta
                IcebreakerMsg m =
                        (IcebreakerMsg)
                                adapter1.getData().get(position);
                // 发送破冰建议消息 传入uid
                sendSuggestionQuestion(m.getContent(), m.getUid());
                // 发完自动删除该破冰消息卡片
                removeChatSuggestionCard(item);
            });
            RecyclerView rv_suggestion_questions =
                    mholder.getView(R.id.rv_recommend_questions);
            if (rv_suggestion_questions != null) {
                // Sets a new layout manager and adapter on every bind. Nested scrolling is turned
                // off so the inner list does not fight the chat list for scroll.
                rv_suggestion_questions.setLayoutManager(new LinearLayoutManager(context));
                rv_suggestion_questions.setAdapter(adapter);
                rv_suggestion_questions.setNestedScrollingEnabled(false);
            }
        }
    }



    // 发送聊天破冰内容
    private void sendSuggestionQuestion(String text, String uid) {
        if (dataHelper != null) {
            new IMSendMsgTextHelper().sendText(text, Constants.chatPageUserId,
                    dataHelper, 2, uid);
        }
    }

    // 删除该条聊天破冰消息
    private void removeChatSuggestionCard(V2TIMMessage item) {
        if (dataHelper != null) {
            dataHelper.removeMessageRemote(item);
        }
    }



    /**
     * Binds the call-online card. Unlike the other loaders, a parse error does not return at once:
     * it leaves body null, and the null check below stops the bind.
     */
    private void loadCallOnline(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        if (!(holder instanceof IMLoadHolder)) {
            return;
        }
        String content = IMNMsgParser.getContent(item);
        log("系统召唤在线消息加载data: " + content);

        if (TextUtils.isEmpty(content)) {
            return;
        }

        IMLoadHolder mholder = (IMLoadHolder) holder;
        final boolean isSelf = item.isSelf();

        CallOnlineMsg body = null;
        try {
            CommonNewCustomImMsgBean<CallOnlineMsg> bean = GsonHelper.getGson().fromJson(content,
                    new TypeToken<CommonNewCustomImMsgBean<CallOnlineMsg>>() {}.getType());
            body = bean.getBody();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (body == null) return;

        TextView tvTitle = mholder.getView(R.id.chatPageCallOnlineTitle);
        TextView tvContent = mholder.getView(R.id.chatPageCallOnlineContent);
        ImageView ivStatus = mholder.getView(R.id.chatPageCallOnlineStatusIcon);
        ImageView ivTitleIcon = mholder.getView(R.id.chatPageCallOnlineTitleIcon);
        ImageView ivBg = mholder.getView(R.id.chatPageCallOnlineBg);

        if (tvTitle != null) {
            tvTitle.setText(TextUtils.isEmpty(body.getTitle()) ? "我在召唤你" : body.getTitle());
        }
        if (tvContent != null) {
            tvContent.setText(TextUtils.isEmpty(body.getContent()) ? "思念在每时每刻,和你聊天已经成为我每天的期待。" : body.getContent());
        }

        if (!TextUtils.isEmpty(body.getBackgroundImgURL())) {
            ImageLoaderUtils.INSTANCE.loadIconNoBg(ivBg, body.getBackgroundImgURL());
        }
        if (!TextUtils.isEmpty(body.getIconImgURL())) {
            ImageLoaderUtils.INSTANCE.loadIconNoBg(ivTitleIcon, body.getIconImgURL());
        }

        // The status values are given in the comment on this line. Any value other than 1 or 2
        // hides the sender's status icon, but only 0 shows the waiting button.
        int status = body.getStatus(); // 0: 处理中, 1: 成功, 2: 失败

        if (isSelf) {
            TextView tvActionBtn = mholder.getView(R.id.chatPageCallOnlineActionBtn);
            if (ivStatus != null) {
                if (status == 1) {
                    ivStatus.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(body.getSuccessImgURL())) {
                        ImageLoaderUtils.INSTANCE.loadIconNoBg(ivStatus, body.getSuccessImgURL());
                    }
                } else if (status == 2) {
                    ivStatus.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(body.getFailImgURL())) {
                        ImageLoaderUtils.INSTANCE.loadIconNoBg(ivStatus, body.getFailImgURL());
                    }
                } else {
                    ivStatus.setVisibility(View.GONE);
                }
            }

            if (tvActionBtn != null) {
                if (status == 0) {
                    tvActionBtn.setText("召唤中");
                    tvActionBtn.setTextColor(Color.parseColor("#FF096C"));
                    tvActionBtn.setBackgroundResource(R.mipmap.threexdjy_chat_call_online_btn_ic);
                    // While the call is pending the button is made inert, and the listener from a
                    // recycled view is cleared.
                    tvActionBtn.setClickable(false);
                    tvActionBtn.setOnClickListener(null);
                } else {
                    tvActionBtn.setText("重新召唤");
                    tvActionBtn.setTextColor(Color.WHITE);
                    tvActionBtn.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                    tvActionBtn.setClickable(true);
                    tvActionBtn.setOnClickListener(v -> {
                        // 点击重新召唤
                        showCallOnlineDialog();
                    });
                }
            }

        } else {
            TextView tvReply = mholder.getView(R.id.chatPageCallOnlineReplyBtn);
            if (ivStatus != null) ivStatus.setVisibility(View.GONE);

            if (tvReply != null) {
                if (status == 2) {
                    // 对端侧失败
                    tvReply.setBackgroundResource(R.drawable.threexdjy_chat_call_online_btn_grey_bg);
                    tvReply.setTextColor(Color.parseColor("#8E8E93"));
                    // A failed call on the receiving side only looks grey and stays clickable, so
                    // the click handler still runs.
                    tvReply.setClickable(true);
                } else {
                    tvReply.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                    tvReply.setTextColor(Color.WHITE);
                    tvReply.setClickable(true);
                }

                final String preReplyText = body.getPreReplyText();
                tvReply.setOnClickListener(v -> {
                    log("召唤回复：开始点击_status" + status);
                    // 点击回复
                    boolean canTrigger = AppUtils.updateViewTime7(3000);
                    if (canTrigger) {
                        log("召唤回复：点击了限制_status" + status);
                        IMCloudInfo cloudInfo = IMNMsgParser.getCloudInfo(item);
                        // A missing cloudInfo counts as state 0, meaning not replied yet.
                        int receiverClickState = cloudInfo != null ? cloudInfo.getReceiverClickState() : 0;

                        // Checks the local replied mark first, then the server status. Either one
                        // blocks a second reply.
                        if (receiverClickState == 1) {
                            ToastUtil.showToast("已经回复过了哦，聊点别的吧");
                        } else {
                            if (status == 1) {
                                ToastUtil.showToast("你已经回复过了");
                                return;
                            }
                            sendRandomReplyMessage(preReplyText, item);
                        }
                    }
                });
            }

            // The diamond row is loaded only on the receiving side and takes whether the call
            // failed. loadTipsV3_2 below runs for both sides.
            loadDiamond(item, mholder.getView(R.id.chatPageDiamondParent),
                    mholder.getView(R.id.chatPageDiamondCount), status == 2);
        }

        loadTipsV3_2(mholder.getView(R.id.chatPageDiamondParent),
                mholder.getView(R.id.chatPageDiamondCount),
                mholder.getView(R.id.chatPageDiamond),
                mholder.getView(R.id.chatPageTipsThreeBg),
                mholder.getView(R.id.chatPageTipsThreeContent),
                mholder.getView(R.id.chatPageTipsThreeBg_card), item);
    }

    private void showCallOnlineDialog() {
        FragmentActivity activity = IMNAppUtil.getChatPage();
        if (AppUtils.isPageFinish(activity)) return;

        // Fails with an exception if activity is null and isPageFinish does not treat null as
        // finished.
        CallOnlineDialog.Companion.newInstance("召唤在线消息卡片").show(activity.getSupportFragmentManager(), "CallOnlineDialog");
    }

    private void sendRandomReplyMessage(String replyContent, V2TIMMessage item) {
        IMSendMsgTextHelper sender = new IMSendMsgTextHelper();
        // Falls back to the shared data helper when this loader was never given one, so a reply
        // can still be sent.
        if (dataHelper == null) {
            dataHelper = IMNAppUtil.getDataHelper();
        }
        // The message is marked replied (state 1) only when text was actually sent. An empty
        // preReplyText leaves the card replyable.
        if (!TextUtils.isEmpty(replyContent)) {
            sender.sendText(replyContent, Constants.chatPageUserId, dataHelper);
            markCallOnlineState(item, 1);
        } else {
            log("preReplyText is null");
        }
    }

    /**
     * Builds a custom info or cloud info when the message has none, so the state is always written
     * back through modifyCloudInfo2.
     */
    private void markCallOnlineState(V2TIMMessage item, int state) {
        MsgCustomInfoBean customInfo = IMNMsgParser.getCustomInfo(item);
        if (customInfo == null) customInfo = new MsgCustomInfoBean();
        IMCloudInfo cloudInfo = customInfo.getCloudInfo();
        if (cloudInfo == null) cloudInfo = new IMCloudInfo();
        cloudInfo.setReceiverClickState(state);
        customInfo.setCloudInfo(cloudInfo);

        IMNMsgParser.modifyCloudInfo2(item, customInfo);
    }

    private void loadIMCardV2(RecyclerView.ViewHolder holder, V2TIMMessage item) {
        imCardV2MessageHelper.load(holder, item, userInfo);
    }


    private void log(String text) {
        if (ConfigValue.isOpenLog) LogUtil.d(IMNChatAdapterLoadHelper.class.getSimpleName(), text);
    }

    // 已展示数量达到上限时隐藏话题选项
    static boolean shouldHideTopicOption(int count, int limit) {
        return count >= limit;
    }

    /**
     * Tracks request keys so the same key is never started twice while running or after it
     * succeeded. A failed key can be started again. All methods are synchronized, so one instance
     * may be shared across threads.
     */
    static final class TopicThemeRequestTracker {
        private final Set<String> inFlight = new HashSet<>();
        private final Set<String> completed = new HashSet<>();

        /**
         * Returns false when the key is already in flight or already completed, so the caller
         * should skip the request. Returns true only when this call registered the key as in
         * flight.
         */
        synchronized boolean start(String requestKey) {
            if (completed.contains(requestKey) || inFlight.contains(requestKey)) {
                return false;
            }
            return inFlight.add(requestKey);
        }

        /**
         * Moves the key from in flight to completed. Once completed holds more than 500 keys, one
         * entry is dropped. HashSet has no order, so the dropped key is whichever the iterator
         * yields first, not the oldest. That key can then be started again.
         */
        synchronized void success(String requestKey) {
            inFlight.remove(requestKey);
            completed.add(requestKey);
            // The set never grows past 500. Each success adds at most one key and this removes
            // one, so the size returns to 500.
            if (completed.size() > 500) {
                Iterator<String> iterator = completed.iterator();
                iterator.next();
                iterator.remove();
            }
        }

        /**
         * Only clears the in-flight mark and records nothing, so a later start with the same key
         * returns true and retries.
         */
        synchronized void failure(String requestKey) {
            inFlight.remove(requestKey);
        }

        synchronized boolean isInFlight(String requestKey) {
            return inFlight.contains(requestKey);
        }

        synchronized boolean isCompleted(String requestKey) {
            return completed.contains(requestKey);
        }
    }
}
