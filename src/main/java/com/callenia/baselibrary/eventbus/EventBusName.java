package com.callenia.baselibrary.eventbus;

/**
 * Names that tell receivers which update an event carries.
 */
public enum  EventBusName {

    UPDATE_HONEY_UN_READ, //更新蜜聊未读数 MsgRedPoint HoneyRedPointUtils

}
