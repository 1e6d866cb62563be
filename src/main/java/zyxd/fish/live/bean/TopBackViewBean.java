package zyxd.fish.live.bean;

/**
 * What AppUtil.initBackView sets on a page's top bar: title, background colour (0 keeps the
 * layout's), the bottom line, the right text or icon and the left icon (0 keeps the default).
 */
public class TopBackViewBean {
    private String title;
    private int bgColor;
    private boolean showLine;
    private String rightName;
    private int rightIconId;
    private int leftIconId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public int getRightIconId() {
        return rightIconId;
    }

    public void setRightIconId(int rightIconId) {
        this.rightIconId = rightIconId;
    }

    public int getLeftIconId() {
        return leftIconId;
    }

    public void setLeftIconId(int leftIconId) {
        this.leftIconId = leftIconId;
    }
}
