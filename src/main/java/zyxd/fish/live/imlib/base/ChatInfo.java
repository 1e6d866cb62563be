package zyxd.fish.live.imlib.base;

import java.io.Serializable;

/**
 * The conversation a chat opens on: its type (1 one-to-one, 2 group), the peer or group id and the
 * name shown in the title. Carried as the "chat_info" extra.
 */
public class ChatInfo implements Serializable {
    private int type = 1;
    private String id;
    private String chatName;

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
}
