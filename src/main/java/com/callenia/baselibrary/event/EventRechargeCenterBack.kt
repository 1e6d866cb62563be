package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes

/**
 * 从充值中心返回
 */
data class EventRechargeCenterBack(val fromRecharge:Boolean,val newcomerGiftPackGoodsRes : NewcomerGiftPackGoodsRes?)
