package com.callenia.baselibrary.event

/**
 * @Description 发布心愿消息通知
 */
data class FamilyGiftWallSendEvent(var isSuccess:Boolean){
}
