package zyxd.fish.imnewlib.bean;

/**
 * Custom tips message: its business id, type, and the short tips for sender and receiver.
 */
public class IMNCustomTipsBean {
    private String businessID;
    private String type;
    private BodyBean body;

    public String getBusinessID() {
        return businessID;
    }

    public String getType() {
        return type;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String senderShortTip;
        private String receiverShortTip;

        public String getSenderShortTip() {
            return senderShortTip;
        }

        public String getReceiverShortTip() {
            return receiverShortTip;
        }
    }
}
