// Stand-in for TUIKit TUIChat's ChatInfo: who a chat page talks to, passed as the "chat_info" extra.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
