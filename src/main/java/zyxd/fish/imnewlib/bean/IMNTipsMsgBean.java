package zyxd.fish.imnewlib.bean;

/**
 * Tip message with a button (call the user, or not enough gold): its tip, button type and short text.
 */
public class IMNTipsMsgBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String tip;
        private int buttonType;
        private String shortMsg;

        public String getTip() {
            return tip;
        }

        public int getButtonType() {
            return buttonType;
        }

        public String getShortMsg() {
            return shortMsg;
        }
    }
}
