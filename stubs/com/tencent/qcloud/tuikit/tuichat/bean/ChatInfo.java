// Stand-in for TUIKit TUIChat's ChatInfo: who a chat page talks to, passed as the "chat_info" extra.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public static final int TYPE_GROUP = 2;
    private int type = 1;
    private String id;
    private String chatName;
    private String iconUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
