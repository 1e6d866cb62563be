/*
 * A read-only shape for a tips message. The top level holds only a body, and the body holds a
 * type, a start and expiry time, icons, several tip texts and three lists of link spans. There are
 * no setters or constructors, so fields are filled only by code that writes private fields
 * reflectively, such as a JSON parser. Anything missing stays null, 0 or 0L.
 */
package zyxd.fish.imnewlib.bean;

import java.util.List;

/**
 * Fate-angel and custom tips message: a body with its texts for sender and receiver and their link ranges.
 */
public class IMNFateAngelBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private int type;
        private long startTime;
        private long expireTime;
        private String icon;
        private String ttlIcon;
        private String tips;
        private String textContent;
        private String senderTips;
        private String receiverTips;
        private String shortTips;
        /**
         * Three separate span lists sit beside the tip texts. Each may be null rather than empty
         * when absent, so callers must check before iterating.
         */
        private List<TipsHrefListBean> tipsHrefList;
        private List<TipsHrefListBean> senderTipsHrefList;
        private List<TipsHrefListBean> receiverTipsHrefList;

        public int getType() {
            return type;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getTtlIcon() {
            return ttlIcon;
        }

        public String getTips() {
            return tips;
        }

        public String getTextContent() {
            return textContent;
        }

        public String getShortTips() {
            return shortTips;
        }

        public String getSenderTips() {
            return senderTips;
        }

        public String getReceiverTips() {
            return receiverTips;
        }

        public List<TipsHrefListBean> getTipsHrefList() {
            return tipsHrefList;
        }

        public List<TipsHrefListBean> getSenderTipsHrefList() {
            return senderTipsHrefList;
        }

        public List<TipsHrefListBean> getReceiverTipsHrefList() {
            return receiverTipsHrefList;
        }

        public static class TipsHrefListBean {
            /**
             * start and end are plain ints. Nothing here checks that start is no greater than end,
             * or that either lies inside the text the span is applied to.
             */
            private int start;
            private int end;
            private int page;
            private String url;

            public int getStart() {
                return start;
            }

            public int getEnd() {
                return end;
            }

            public int getPage() {
                return page;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
