package com.callenia.baselibrary.event.task;

public class EventConstant {

    /**
     * These values overlap Action's numbers, so never compare the two.
     */
    public static class MsgType {
        public final static int REFUSE_MANY_TIME_DIALOG = 0;//多次拒单弹窗
        public final static int RECEIVER_GIFT = 1;//接受礼物
    }

    /**
     * EventTask delivers a message only to receivers registered under an equal Action value.
     */
    public static class Action {
        //type：0-聊天，1-动态通知，2-动态首页
        //  首页-聊天页面 的 消息监听
        public final static int CHAT_PAGE = 0;
        //首页-动态通知 的 消息监听
        public final static int PAGE_NOTIFY = 1;
        //首页-动态首页 的 消息监听
        public final static int PAGE_PERSONA = 2;
        //记录页面 的 消息监听
        public final static int PAGE_RECORD = 3;
        //动态-首页-在线页面的监听
        public final static int PAGE_ONLINE_NOTIFY = 4;
    }
}
