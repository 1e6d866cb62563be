package zyxd.fish.imnewlib.bean;

/**
 * Reply to an answered question: a says whether a gift is offered, and its b the gift's icon.
 */
public class sendQuestionBean {
    private giftBean a;

    public giftBean getA() {
        return a;
    }

    public static class giftBean {
        private boolean a;
        private giftBean2 b;

        public boolean getA() {
            return a;
        }

        public giftBean2 getB() {
            return b;
        }
    }

    public static class giftBean2 {
        private String b;

        public String getB() {
            return b;
        }
    }
}
