package zyxd.fish.live.bean;

/**
 * One queued friend reminder: its type (1 came online, 2 sent a message), the friend's id, name and icon,
 * and whether its banner has been shown.
 */
public class RemindFriendsInfo {
    private int type;
    private String userId;
    private String userName;
    private String userIcon;
    private boolean hasShow;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }
}
