/*
 * Renders an HTML string into a TextView and makes chosen substrings clickable, each tied to a
 * JumpInfo whose page number decides where a tap leads. loadRichText and loadRichText2 first show
 * the plain HTML, then build the clickable version through startLoadRichText or
 * startLoadRichText2. They then run Html.fromHtml with an image getter only to find the img
 * sources: a cached image triggers a rebuild, and a missing one is downloaded and the whole load
 * is repeated afterwards. The bound-tag overload stops late callbacks from drawing into a view
 * that now carries another tag. doClickLogicCommon turns a tap into an activity start by name, a
 * web page or an EventBus event.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.event.ChatPageEventRes;
import com.callenia.baselibrary.event.ChatWebEve;
import com.callenia.baselibrary.event.EventGiftDialog;
import com.callenia.baselibrary.event.EventJumpChatRoomList;
import com.callenia.baselibrary.event.EventTaskGuideEntrance;
import com.callenia.baselibrary.event.JumpFamilyChatH5Event;
import com.callenia.baselibrary.event.OpenRedPackgeEvent;
import com.callenia.baselibrary.event.SignInEve;
import com.callenia.baselibrary.event.SystemJumpToPageEvent;
import com.daltavia.pins_common.helper.ChatRoomCommonHelper;
import com.daltavia.pins_common.helper.GoddessCommonHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能说明：
 * <p>
 * 携带文案跳转的工具类
 */
public abstract class RichTextUtil {

    /**
     * Variant that passes the red packet id and chat message id on to the click handler; it has no
     * bound-tag check.
     */
    public static void loadRichText2(TextView tv, String text, HashMap jumpMap, int IMG_LEFT_SIZE,
                                     boolean isUnderHint, String red_packge_id, String chatMsgId,
                                     Integer enterType, String enterSource) {
        if (!TextUtils.isEmpty(text) && tv != null) {
            // Plain HTML is shown immediately so the text appears before any image work.
            tv.setText(Html.fromHtml(text));
            // A weak reference keeps a pending download from holding the view alive.
            WeakReference<TextView> weakView = new WeakReference<>(tv);
            startLoadRichText2(tv, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, red_packge_id, chatMsgId, enterType, enterSource);
            // The Spanned returned here is discarded; the getter runs once per img tag only for
            // its side effects.
            Html.fromHtml(text, source -> {
                if (TextUtils.isEmpty(source)) {
                    TextView textView2 = weakView.get();
                    if (textView2 != null) {
                        startLoadRichText2(tv, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, red_packge_id, chatMsgId, enterType, enterSource);
                    }
                    return null;
                }

                // Looks up a ready drawable for this source at the requested size.
                Drawable tipsBg = GlideUtilNew.getTipsBg(source, IMG_LEFT_SIZE);
                if (null == tipsBg) {
                    // Once the download finishes, the whole load is repeated on the live view so
                    // the image can be picked up.
                    GlideUtilNew.downloadTipsIcon(source, IMG_LEFT_SIZE, drawable -> {
                        TextView textView2 = weakView.get();
                        if (textView2 != null) {
                            loadRichText2(textView2, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, red_packge_id, chatMsgId, enterType, enterSource);
                        }

                    });
                    return null;
                } else {
                    // With a cached image the text is rebuilt once per img tag; for two cached
                    // images startLoadRichText2 runs three times in total.
                    TextView textView2 = weakView.get();
                    if (textView2 != null) {
                        startLoadRichText2(tv, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, red_packge_id, chatMsgId, enterType, enterSource);
                    }
                    return null;
                }
            }, null);
        }
    }


    /**
     * 携带文案跳转的工具类
     *
     * @param tv              展示文字的View
     * @param text            文案内容
     * @param jumpMap         转义文案map，key为文案，value为转义内容的jumpInfo。
     * @param IMG_LEFT_SIZE   图片大小
     * @param isUnderHint     是否下划线
     * @param enterType       埋点  从哪里进入会话
     * @param enterSource     跳转原因
     */
    public static void loadRichText(TextView tv, String text, HashMap jumpMap, int IMG_LEFT_SIZE,
                                    boolean isUnderHint, Integer enterType, String enterSource) {
        // Delegates with a null bound tag, which turns the binding check off.
        loadRichText(tv, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, enterType, enterSource, null);
    }

    public static void loadRichText(TextView tv, String text, HashMap jumpMap, int IMG_LEFT_SIZE,
                                    boolean isUnderHint, Integer enterType, String enterSource,
                                    Object boundTag) {
        // Nothing is done when the text is empty, the view is null or the view's tag no longer
        // matches boundTag.
        if (!TextUtils.isEmpty(text) && tv != null && isBoundTo(tv, boundTag)) {
            tv.setText(Html.fromHtml(text));
            WeakReference<TextView> weakView = new WeakReference<>(tv);
            startLoadRichText(tv, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, enterType, enterSource);
            Html.fromHtml(text, source -> {
                if (TextUtils.isEmpty(source)) {
                    TextView textView2 = weakView.get();
                    if (textView2 != null && isBoundTo(textView2, boundTag)) {
                        startLoadRichText(tv, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, enterType, enterSource);
                    }
                    return null;
                }

                Drawable tipsBg = GlideUtilNew.getTipsBg(source, IMG_LEFT_SIZE);
                if (null == tipsBg) {
                    // The repeated load passes boundTag along, so it too is skipped if the view
                    // has been rebound in the meantime.
                    GlideUtilNew.downloadTipsIcon(source, IMG_LEFT_SIZE, drawable -> {
                        TextView textView2 = weakView.get();
                        if (textView2 != null && isBoundTo(textView2, boundTag)) {
                            loadRichText(textView2, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, enterType, enterSource,
                                    boundTag);
                        }
                    });
                    return null;
                } else {
                    TextView textView2 = weakView.get();
                    if (textView2 != null && isBoundTo(textView2, boundTag)) {
                        startLoadRichText(tv, text, jumpMap, IMG_LEFT_SIZE, isUnderHint, enterType, enterSource);
                    }
                    return null;
                }
            }, null);
        }
    }

    private static boolean isBoundTo(TextView tv, Object boundTag) {
        // A null tag always matches; otherwise the view's tag must be the same object (reference
        // equality, not equals), as when a list view recycled for another item gets a new tag.
        return boundTag == null || boundTag == tv.getTag();
    }

    /**
     * Builds the final text: the HTML with images sized IMG_LEFT_SIZE square, plus a ClickableSpan
     * over the first occurrence of each jumpMap key.
     */
    private static void startLoadRichText2(TextView tv, String text, HashMap jumpMap, int IMG_LEFT_SIZE,
                                           boolean isUnderHint, String red_packge_id, String chatMsgId,
                                           Integer enterType, String enterSource) {
        if (!TextUtils.isEmpty(text) && tv != null) {
            // Images come only from getTipsBg, and a found drawable is bounded to an IMG_LEFT_SIZE
            // square.
            Spanned spanned = Html.fromHtml(text, source -> {
                Drawable drawable = GlideUtilNew.getTipsBg(source, IMG_LEFT_SIZE);
                if (drawable != null) {
                    drawable.setBounds(0, 0, IMG_LEFT_SIZE, IMG_LEFT_SIZE);
                }
                return drawable;
            }, null);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            // Parsed again without the getter only so the plain string can be read back for key
            // offsets; each img becomes one replacement character in both parses, so offsets found
            // here also hold in the builder.
            tv.setText(Html.fromHtml(text));

            String regIsHTML = tv.getText().toString();

            if (jumpMap != null && jumpMap.size() > 0) {
                // Keys are assumed to be Strings and values JumpInfo; other types would fail at
                // the casts.
                for (String key : (Set<String>) jumpMap.keySet()) {

                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    // Only the first occurrence gets a span; in "tap here or here" the key "here"
                    // covers 4 to 8 and the later one stays plain, and a key not found is skipped.
                    int start = regIsHTML.indexOf(key);
                    int end = start + key.length();
                    if (start < 0 || end > regIsHTML.length()) {
                        continue;
                    }

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The JumpInfo is looked up at tap time, so the map's content at that
                            // moment decides the jump.
                            JumpInfo jumpInfo = (JumpInfo) jumpMap.get(key);
                            if (jumpInfo != null) {
                                doClickLogic2(jumpInfo, red_packge_id, chatMsgId, enterType, enterSource);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            JumpInfo jumpInfo = (JumpInfo) jumpMap.get(key);
                            if (jumpInfo != null) {
                                // An unparsable color string is ignored and the default link color
                                // set by super is kept.
                                String color = jumpInfo.getColor();
                                if (!TextUtils.isEmpty(color)) {
                                    try {
                                        ds.setColor(Color.parseColor(color));
                                    } catch (IllegalArgumentException ignored) {

                                    }
                                }
                            }
                            ds.setUnderlineText(isUnderHint);
                        }
                    };

                    // EXCLUSIVE_INCLUSIVE lets text inserted right at the end of the span join it.
                    spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            tv.setText(spannableStringBuilder);
            // Without LinkMovementMethod the ClickableSpans would never receive taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Same as startLoadRichText2, except a tap goes to doClickLogic without red packet or message
     * ids.
     */
    private static void startLoadRichText(TextView tv, String text, HashMap jumpMap, int IMG_LEFT_SIZE,
                                          boolean isUnderHint, Integer enterType, String enterSource) {
        if (!TextUtils.isEmpty(text) && tv != null) {
            Spanned spanned = Html.fromHtml(text, source -> {
                Drawable drawable = GlideUtilNew.getTipsBg(source, IMG_LEFT_SIZE);
                if (drawable != null) {
                    drawable.setBounds(0, 0, IMG_LEFT_SIZE, IMG_LEFT_SIZE);
                }
                return drawable;
            }, null);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            tv.setText(Html.fromHtml(text));

            String regIsHTML = tv.getText().toString();

            if (jumpMap != null && jumpMap.size() > 0) {
                for (String key : (Set<String>) jumpMap.keySet()) {

                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    int start = regIsHTML.indexOf(key);
                    int end = start + key.length();
                    if (start < 0 || end > regIsHTML.length()) {
                        continue;
                    }

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            JumpInfo jumpInfo = (JumpInfo) jumpMap.get(key);
                            if (jumpInfo != null) {
                                doClickLogic(jumpInfo, enterType, enterSource);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            JumpInfo jumpInfo = (JumpInfo) jumpMap.get(key);
                            if (jumpInfo != null) {
                                String color = jumpInfo.getColor();
                                if (!TextUtils.isEmpty(color)) {
                                    try {
                                        ds.setColor(Color.parseColor(color));
                                    } catch (IllegalArgumentException ignored) {

                                    }
                                }
                            }
                            ds.setUnderlineText(isUnderHint);
                        }
                    };

                    spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            tv.setText(spannableStringBuilder);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 富文本跳转逻辑
     */
    public static void doClickLogic(JumpInfo jumpInfo, Integer enterType, String enterSource) {
        // Passes empty ids, so page 24 posts its event with empty strings.
        doClickLogicCommon(jumpInfo, "", "", enterType, enterSource);
    }

    public static void doClickLogic2(JumpInfo jumpInfo, String red_packge_id, String chatMsgId,
                                     Integer enterType, String enterSource) {
        doClickLogicCommon(jumpInfo, red_packge_id, chatMsgId, enterType, enterSource);
    }


    /**
     * Dispatches on jumpInfo.getPage(); a null JumpInfo and any page not listed below do nothing.
     */
    public static void doClickLogicCommon(JumpInfo jumpInfo, String red_packge_id, String chatMsgId,
                                          Integer enterType, String enterSource) {
        if (jumpInfo == null) {
            return;
        }

        // Logs every tap at error level.
        Log.e("HomeFraRecommend2_", "当前的点击啊啊啊啊啊啊：" + jumpInfo);
        int page = jumpInfo.getPage();
        String url = jumpInfo.getUrl();
        // The application context is used only for trackEvent.
        Context context = KBaseAgent.Companion.getContext().getApplicationContext();

        switch (page) {
            case 1:
                // Verify type 1 opens the real-person verification page; any other value opens the
                // video confirmation page.
                if (CacheData.INSTANCE.getVerifyType() == 1) {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "RealPersonVerifyActivity");
                } else {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "VideoSureActivity");
                }
                break;
            case 2:
                // Only sex 0 combined with verify type 1 opens the women's real-name page with a
                // source label.
                if (CacheData.INSTANCE.getMSex() == 0 && CacheData.INSTANCE.getVerifyType() == 1) {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "RealNameVerifyWomanActivity", "富文本跳转");
                } else {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null,  "RealNameVerifyActivity");
                }
                break;
            case 0://跳转H5
                if (!TextUtils.isEmpty(url)) {
                    AppUtils.jumpToMyWebPage(ZyBaseAgent.getActivity(), url, "", false);
                }
                break;
            case 3://跳转资料页
                AppUtils.trackEvent(context, "click_wsxc_Triangle");
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "EditMyInfoPage");
                break;
            case 4://跳转视频封面页
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "VideoCoverActivity");
                break;
            case 5://跳转语音签名页
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "SoundSignActivity");
                break;
            case 6://跳转收益页面
                if (!TextUtils.isEmpty(url)) {
                    CacheData.INSTANCE.setIncomeUrl(url);
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "MyInComeActivity");
                }
                break;
            case 7://跳转守护中心

                AppUtils.trackEvent(context, "click_Triangle_Triangle");
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "FateAngelSetActivity");
                break;
            case 8://跳转认证中心
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "VerifyCentrePage");
                break;
            case 9://跳转充值页面
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "RechargePageTwo");
                break;
            case 11://跳转默认招呼语
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "EditHelloActivity");
                break;
            // These pages are not handled here; the whole JumpInfo is posted for a subscriber to
            // route.
            case 12:
            case 20:
            case 21:
            case 23:
            case 27:
            case 28:
            case 37:
            case 47:
                EventBus.getDefault().post(new SystemJumpToPageEvent(jumpInfo));
                break;
            case 14://跳转H5
                EventBus.getDefault().post(new ChatWebEve());
                break;
            case 15://跳转会话页面
                // A target id of 0 is ignored; otherwise the chat page's static user fields are
                // reset, with the id set from the target, before the chat page starts.
                if (jumpInfo.getTargetId() != 0) {
                    Constants.chatPageUserIcon = "";
                    Constants.chatPageUserName = "";
                    Constants.chatPageUserId = String.valueOf(jumpInfo.getTargetId());
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "IMNChatActivity");
                }
                break;
            case 16://跳转头像
                String UserDressUrl = HtmlHelper.INSTANCE.getUserDressUrl();
                if (TextUtils.isEmpty(UserDressUrl)) {
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "MyDressShowPage");
                } else {
                    AppUtils.jumpToMyWebPage(ZyBaseAgent.getActivity(), UserDressUrl, "", false);
                }
                break;
            case 17://每日签到
                AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "DailyRewardActivity");
                break;
            case 18://送礼物
                // The open-gift flag is set before any check, so it stays set even when no
                // navigation follows.
                Constants.chatPageOpenGift = Boolean.TRUE;
                String screenName = AppUtils.getPageName(ZyBaseAgent.getActivity());
                if (TextUtils.isEmpty(screenName)) {
                    return;
                }
                // Away from the chat page it opens the chat with the target (when non-zero); on
                // the chat page it posts an event to show the gift dialog.
                if (!TextUtils.equals(screenName, "IMNChatActivity")) {
                    if (jumpInfo.getTargetId() != 0) {
                        Constants.chatPageUserIcon = "";
                        Constants.chatPageUserName = "";
                        Constants.chatPageUserId = String.valueOf(jumpInfo.getTargetId());
                        AppUtils.startActivity(ZyBaseAgent.getActivity(), null, "IMNChatActivity");
                    }
                    return;
                } else {
                    EventBus.getDefault().post(new EventGiftDialog());
                }

                break;
            case 19://签到
                EventBus.getDefault().post(new SignInEve());
                break;
            case 22:
                ChatPageEventRes eventRes = new ChatPageEventRes();
                eventRes.setFlag(14);
                eventRes.setSource("私聊消息tips");
                // Flag 14 with the target id as a string and a fixed source label.
                eventRes.setMsg(String.valueOf(jumpInfo.getTargetId()));
                EventBus.getDefault().post(eventRes);
                break;
            case 24://打开红包
                // Uses the ids passed in, which are empty strings when called through
                // doClickLogic.
                EventBus.getDefault().post(new OpenRedPackgeEvent(red_packge_id, chatMsgId));
                break;
            case 25://跳转圈层Tab页
                EventBus.getDefault().post(new JumpFamilyChatH5Event(0, ""));
                break;
            case 26:
                if (!TextUtils.isEmpty(url)) {
                    // The user id is appended to the URL as is; a URL ending "uid=" and user id
                    // 123 gives "...uid=123".
                    AppUtils.jumpToMyWebPage(ZyBaseAgent.getActivity(), url + CacheData.INSTANCE.getMUserId(), "", false);
                }
                break;
            case 38:
                // Pages 38, 39, 40, 42 and 48 each post a task-guide event carrying their own page
                // number and the URL.
                EventBus.getDefault().post(new EventTaskGuideEntrance(38, url, null));
                break;
            case 39:
                EventBus.getDefault().post(new EventTaskGuideEntrance(39, url, null));
                break;
            case 40:
                EventBus.getDefault().post(new EventTaskGuideEntrance(40, url, null));
                break;
            case 42:
                EventBus.getDefault().post(new EventTaskGuideEntrance(42, url, null));
                break;
            case 43:
                EventBus.getDefault().post(new SystemJumpToPageEvent(jumpInfo));
                break;
            case 44:
                // Opens the voice room with the entry type and source passed in with the tap.
                ChatRoomCommonHelper.INSTANCE.jumpToChatRoom(jumpInfo.getVoiceRoomId(), enterType, enterSource);
                break;
            case 45:
                ChatRoomCommonHelper.INSTANCE.openChatRoomUserInfoDialog(jumpInfo.getTargetId(), enterSource);
                break;
            case 46:
                EventBus.getDefault().post(new EventJumpChatRoomList("富文本事件"));
                break;
            case 48:
                EventBus.getDefault().post(new EventTaskGuideEntrance(48, url, null));
                break;
            case 49:
                //申请成为美颜女神
                GoddessCommonHelper.INSTANCE.jumpToBeautyGoddessApplyActivityFromRichText();
                break;
        }

    }

}
