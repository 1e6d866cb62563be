/*
 * Opens a one-to-one chat screen from a ChatInfo passed in the intent under chat_info. onCreate
 * resets the unread counter and stores the info in ChatInfoHolder and in several Constants fields.
 * It loads the partner's and the user's round avatars and wires the back button. Only when the
 * info is present does it set up the ChatView with a C2CChatPresenter; otherwise it hands the
 * intent to ChatInfoHolder.restore and stops.
 */
package zyxd.fish.live.ui.activity;

import zyxd.fish.live.base.BasePage;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtil;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import java.io.Serializable;

import zyxd.fish.live.R;
import zyxd.fish.live.helper.ChatBackListener;
import zyxd.fish.live.helper.ChatInfoHolder;
import zyxd.fish.live.helper.ChatState;
import zyxd.fish.live.session.UserSession;

public class ChatPage extends BasePage {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ChatState.unreadCount = 0;
        // Must follow setContentView, since it adjusts baseContentView from the shell layout.
        setMarginTopBar();

        Intent intent = getIntent();
        // Both holders are cleared first so a previous chat's info cannot carry over into this
        // page when the extra is missing.
        ChatInfoHolder.chatInfo = null;
        ChatInfoHolder.chatInfoCache = null;

        if (intent != null) {
            Serializable chatInfo = intent.getSerializableExtra("chat_info");
            // The instanceof test already rejects null, so any other serializable type is treated
            // like a missing extra.
            if (chatInfo != null && chatInfo instanceof ChatInfo) {
                ChatInfo info = (ChatInfo) chatInfo;
                ChatInfoHolder.chatInfo = info;
                Constants.onChatPageUserId = ChatInfoHolder.chatInfo.getId();
                Constants.updateReadUserId = ChatInfoHolder.chatInfo.getId();
                Constants.chatLeftIconUrl = ChatInfoHolder.chatInfo.getIconUrl();

                ChatInfo temp = ChatInfoHolder.chatInfo;
                ImageView leftHeadImg = (ImageView) findViewById(com.zenvivik.jml.R.id.left_headimg);
                ImageView rightHeadImg = (ImageView) findViewById(com.zenvivik.jml.R.id.right_headimg);
                String imgUrl = temp.getIconUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    GlideUtil.loadRound(this, leftHeadImg, imgUrl);
                }

                String headUrl = UserSession.getHeadImg();
                // The user's own avatar is loaded without the empty-URL check applied to the
                // partner's.
                GlideUtil.loadRound(this, rightHeadImg, headUrl);
            }
        }

        Intent backIntent = getIntent();
        findViewById(com.zenvivik.jml.R.id.layout_back).setOnClickListener(new ChatBackListener(this, backIntent));

        // Without chat info the ChatView is never set up, but the back button was already wired
        // above, so the user can still leave.
        if (ChatInfoHolder.chatInfo == null) {
            LogUtil.logLogic("聊天页面_获取聊天页面信息 用户信息 null");
            ChatInfoHolder.restore(this, getIntent());
            return;
        }

        ChatView chatView = findViewById(com.zenvivik.jml.R.id.chat_layout);
        // The view is initialised first, then given the presenter and the same ChatInfo the
        // presenter holds.
        chatView.initDefault();

        C2CChatPresenter presenter = new C2CChatPresenter();
        presenter.setChatInfo(ChatInfoHolder.chatInfo);

        chatView.setPresenter(presenter);
        chatView.setChatInfo(ChatInfoHolder.chatInfo);
    }
}
