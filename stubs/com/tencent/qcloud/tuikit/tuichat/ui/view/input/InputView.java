// Stand-in for TUIKit TUIChat's InputView: the chat input bar built in code (text box, send and
// emoji buttons, voice-greeting and pay labels, and a row of gift/photo/voice/video actions).
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;

public class InputView extends LinearLayout {
    private static final int STATE_NONE_INPUT = -1;
    private static final int STATE_SOFT_INPUT = 0;
    private static final int STATE_FACE_INPUT = 2;

    /** STATE_NONE_INPUT, STATE_SOFT_INPUT or STATE_FACE_INPUT (emoji panel chosen). */
    public int mCurrentState = STATE_NONE_INPUT;
    private final EditText inputText;
    private final TextView chatVoiceCheck;
    private final TextView emoji;
    private final TextView pay;
    private final LinearLayout moreLayout;
    private final TextView gift;
    private final TextView photo;
    private final TextView voice;
    private final TextView video;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        addView(bar);
        chatVoiceCheck = label(bar, "");
        chatVoiceCheck.setVisibility(GONE);
        emoji = label(bar, "☺");
        inputText = new EditText(context);
        inputText.setId(R.id.chat_message_input);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pay = label(bar, "付费消息");
        pay.setVisibility(GONE);
        label(bar, "发送").setOnClickListener(v -> send());
        moreLayout = new LinearLayout(context);
        moreLayout.setVisibility(GONE);
        addView(moreLayout);
        gift = label(moreLayout, "礼物");
        photo = label(moreLayout, "图片");
        voice = label(moreLayout, "语音");
        video = label(moreLayout, "视频");
        inputText.setOnFocusChangeListener((v, focus) -> {
            if (focus) mCurrentState = STATE_SOFT_INPUT;
        });
    }

    private TextView label(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view, new LayoutParams(parent == moreLayout ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, parent == moreLayout ? 1 : 0));
        return view;
    }

    private void send() {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) return;
        messageHandler.sendMessage(ChatMessageInfoUtil.buildTextMessage(text));
        inputText.setText("");
    }

    public EditText getInputText() {
        return inputText;
    }

    public TextView getChat_voice_check() {
        return chatVoiceCheck;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        inputText.clearFocus();
        if (mCurrentState == STATE_SOFT_INPUT) mCurrentState = STATE_NONE_INPUT;
    }

    /** Shows the voice-greeting label while this is the first message of the chat. */
    public void firstchatmsg(boolean first) {
        chatVoiceCheck.setVisibility(first ? VISIBLE : GONE);
    }

    /** Shows the paid-message label with its click action. */
    public void tvpay(View.OnClickListener listener) {
        pay.setVisibility(VISIBLE);
        pay.setOnClickListener(listener);
    }

    /** Hides the paid-message label. */
    public void tvpay2() {
        pay.setVisibility(GONE);
    }

    public void setEnmoj(View.OnClickListener listener) {
        emoji.setOnClickListener(listener);
    }

    /** Switches between the emoji state and typing. */
    public void isEnmojPd() {
        if (mCurrentState == STATE_FACE_INPUT) {
            mCurrentState = STATE_SOFT_INPUT;
            inputText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(inputText, 0);
        } else {
            hideSoftInput();
            mCurrentState = STATE_FACE_INPUT;
        }
    }

    public void showInputMoreLayout() {
        moreLayout.setVisibility(VISIBLE);
    }

    public void sendgiftOnclick(InputMoreActionUnit.OnActionClickListener listener) {
        gift.setOnClickListener(v -> listener.onClick());
    }

    public void sendPhotoOnclick(InputMoreActionUnit.OnActionClickListener listener) {
        photo.setOnClickListener(v -> listener.onClick());
    }

    public void sendVoiceOnclick(InputMoreActionUnit.OnActionClickListener listener) {
        voice.setOnClickListener(v -> listener.onClick());
    }

    public void sendVideoOnclick(InputMoreActionUnit.OnActionClickListener listener) {
        video.setOnClickListener(v -> listener.onClick());
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }
}
