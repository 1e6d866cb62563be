package zyxd.fish.live.imlib.base;

/**
 * The offline push entity of a call message: who sent it, when, the call data as content, and the
 * chat type (1 one-to-one, 2 group).
 */
public class OfflineMessageBean {
    public int chatType = 1;
    public int action;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime;
}
