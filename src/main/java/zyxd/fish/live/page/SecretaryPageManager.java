/*
 * Fills one system secretary message into a given item view and sets up the page's back bar.
 * loadSecretary shows a toast and stops when SecretaryDataHelper has no messages. Otherwise it
 * sets the time and then takes one of two paths. v2 messages go to RichTextUtil. All others get
 * their title and plain content set, clickable highlight spans added and an optional picture
 * loaded. Tapping a highlight opens a web page when its value contains http, and a user's home
 * page otherwise.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.SystemSecretaryRes;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.DateTimeUtil;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.tencent.imsdk.conversation.SecretaryDataHelper;
import com.zenvivik.jml.R;

import java.util.Date;
import java.util.List;
import java.util.Map;

import zyxd.fish.live.ui.activity.PersonaHomePage2;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

public class SecretaryPageManager {
    public void initBack(Activity context) {
        // The back callback finishes the activity only while it is still running; any exception is
        // printed.
        AppUtil.initBackView(context, "系统小秘书", 0, false, type -> {
            try {
                if (context != null && !context.isFinishing()) {
                    context.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // 加载小秘书消息
    public void loadSecretary(Activity context, View view, SystemSecretaryRes messageRes) {
        List<SystemSecretaryRes> dataList = SecretaryDataHelper.INSTANCE.getDataList();
        if (dataList == null || dataList.size() == 0) {
            ToastUtil.showToast("暂无消息~");
            return;
        }
        // The timestamp is in seconds, and multiplying by 1000 gives Date's milliseconds, e.g.
        // 1700000000 becomes 1700000000000.
        long timeStamp = messageRes.getTimeStamp();
        String time = DateTimeUtil.getTimeFormatText(new Date(timeStamp * 1000));
        TextView systemTime = view.findViewById(R.id.systemTime);
        systemTime.setText(time);
        // Messages named system_secretary_v2 use the title, content and highlightJumpMap fields
        // instead of the msg fields, and they get no image.
        if (TextUtils.equals(messageRes.getMsgUserName(), "system_secretary_v2")) {
            loadSecretaryV2(view, messageRes);
        } else {
            String title = messageRes.getMsgTitle();
            TextView systemTitle = view.findViewById(R.id.systemTitle);
            if (TextUtils.isEmpty(title)) {
                systemTitle.setVisibility(View.GONE);
            } else {
                systemTitle.setText(title);
                systemTitle.setVisibility(View.VISIBLE);
            }
            String content = messageRes.getMsgContent();
            TextView systemContent = view.findViewById(R.id.systemContent);
            systemContent.setText(content);
            List<String> highlightText = messageRes.getHighlightText();
            Map<String, String> highlightTextMap = messageRes.getHighlightTextMap();
            // Spans are added only when both the highlight list and its jump map are non-empty;
            // otherwise the content stays as the plain text set above.
            if (highlightText != null && highlightText.size() > 0) {
                if (highlightTextMap != null && highlightTextMap.size() > 0) {
                    loadHighlightContent(context, systemContent, content, highlightText, highlightTextMap);
                }
            }
            loadImage(context, view, messageRes);
        }
    }

    private void loadSecretaryV2(View view, SystemSecretaryRes messageRes) {
        TextView systemTitle = view.findViewById(R.id.systemTitle);
        systemTitle.setText(messageRes.getTitle());
        if (TextUtils.isEmpty(messageRes.getTitle())) {
            systemTitle.setVisibility(View.GONE);
        } else {
            systemTitle.setText(messageRes.getTitle());
            systemTitle.setVisibility(View.VISIBLE);
        }
        TextView systemContent = view.findViewById(R.id.systemContent);
        // Passes the content, the jump map, 20dp converted to pixels and the page source label to
        // the shared rich text loader.
        RichTextUtil.loadRichText(systemContent, messageRes.getContent(), messageRes.getHighlightJumpMap(), AppUtils.dip2px(20.0F), true, 0, "系统小秘书");
    }

    // 文字高亮点击跳转
    public void loadHighlightContent(Activity context, TextView view, String content, List<String> highlightText, Map<String, String> highlightTextMap) {
        SpannableString spannableString = new SpannableString(content);
        for (String value : highlightText) {
            if (TextUtils.isEmpty(value)) continue;
            // Only the first occurrence of each phrase is marked, and phrases not found in content
            // are skipped; e.g. "VIP" in "Get VIP now" spans 4 to 7.
            int start = content.indexOf(value);
            if (start < 0) continue;
            int end = start + value.length();
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    // 跳转
                    String jumpValue = highlightTextMap.get(value);
                    if (TextUtils.isEmpty(jumpValue)) return;
                    // Any value containing http is treated as a web link; other values are parsed
                    // as a user id for the home page.
                    if (jumpValue.contains("http")) {
                        AppUtil.jumpToMyWebPage(context, jumpValue, "", false);
                    } else {
                        Intent intent = new Intent(context, PersonaHomePage2.class);
                        intent.putExtra("userId", AppUtil.toLong(jumpValue));
                        intent.putExtra("source", "系统小秘书");
                        context.startActivity(intent);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Blue text with no underline.
                    ds.setColor(Color.parseColor("#007AFF"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 加载图片
    public void loadImage(Activity context, View view, SystemSecretaryRes messageRes) {
        String picUrl = messageRes.getImgUrl();
        // With no image URL, the picture view keeps the visibility the layout gave it.
        if (TextUtils.isEmpty(picUrl)) return;

        ImageView systemPic = view.findViewById(R.id.systemPic);
        systemPic.setVisibility(View.VISIBLE);

        // Gender 0 selects loadRound and any other value selects loadRoundIcon, both with the same
        // TOP and 10 arguments.
        if (AppUtils.getMyGender() == 0) {
            GlideUtilNew.loadRound(systemPic, picUrl, GlideEnum.TOP, 10);
        } else {
            GlideUtilNew.loadRoundIcon(systemPic, picUrl, GlideEnum.TOP, 10);
        }
        systemPic.setOnClickListener(v -> {
            // The jump URL is read at tap time, and an empty one makes the tap do nothing.
            String jumpUrl = messageRes.getImgJumpUrl();
            if (!TextUtils.isEmpty(jumpUrl)) {
                AppUtil.jumpToMyWebPage(context, jumpUrl, "", false);
            }
        });
    }
}
