package com.callenia.baselibrary.event

/**
 * @Description 招募提成，刷新消息通知
 */
data class FamilyRecruitBonusRefreshEvent(val isRefresh:Boolean){
}
