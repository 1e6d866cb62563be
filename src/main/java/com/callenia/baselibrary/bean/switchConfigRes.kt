package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 通用的系统开关
 */

data class switchConfigRes(

    @Json(name ="a") var a:Boolean,
    @Json(name ="b") var b:Boolean,
    @Json(name ="c") var c:NewRewardTaskRes?,
    @Json(name ="d") var d:Boolean,
    @Json(name ="e") var e:Boolean,
    @Json(name ="f") var f:Boolean,
    @Json(name ="g") var g:Boolean,
    @Json(name ="h") var h:List<banner>,
    @Json(name ="i") var i:Boolean,
    @Json(name ="j") var j:Boolean,
    @Json(name ="k") var k:Boolean,
    @Json(name ="l") var l:Boolean,
    @Json(name ="m") var m:Boolean,
    @Json(name ="n") var n:Boolean,
    @Json(name ="o") var o:Boolean,
    @Json(name ="p") var p:Boolean,
    @Json(name ="q") var q:Boolean,
    @Json(name ="r") val r:Int,
    @Json(name ="s") val s:String,
    @Json(name ="t") var t:List<String>,
    @Json(name ="u") var u:CharmObj?,
    @Json(name ="v") var v:Int,
    @Json(name ="w") var w:Boolean,
    @Json(name ="y") var y:Boolean,
    @Json(name ="x") var x:DiscountSwitch,
    @Json(name ="z") var z:FirstRechargeTaskInfo,

    @Json(name ="a1")
    var a1: String,

    @Json(name ="b1")
    var b1:String,

    @Json(name ="c1")
    var c1:Boolean,

    @Json(name ="d1")
    var d1:Boolean,

    @Json(name ="e1")
    var e1:String,

    @Json(name ="f1")
    var f1: String,

    @Json(name ="g1")
    var g1: List<String>,

    @Json(name ="h1")
    var h1: String,

    @Json(name ="i1")
    var i1:List<String>,

    @Json(name ="j1")
    var j1:Int,

    @Json(name ="k1")
    var k1:Boolean,

    @Json(name ="l1")
    var l1:String,

    @Json(name ="m1")
    var m1:Boolean,

    @Json(name ="n1")
    var n1:Boolean,

    @Json(name ="o1")
    var o1:Boolean,

    @Json(name ="p1") var p1:Int,

    @Json(name ="q1")
    var q1:Int,

    @Json(name ="r1")
    var r1:Boolean,

    @Json(name ="s1") var s1:Int,
    @Json(name ="t1") var t1:Int,
    @Json(name ="u1") var u1:Int,
    @Json(name ="v1") var v1:String,
    @Json(name ="y1") var y1:Boolean,
    @Json(name ="y2") var y2:Boolean,
    @Json(name ="y3") var y3:String,
    @Json(name ="y4") var y4:Boolean,
    @Json(name ="y5") var y5:Boolean,
    @Json(name ="y6") var y6:Int,
    @Json(name ="y7") var y7:Boolean,
    @Json(name ="y8") var y8:Boolean,
    @Json(name ="x2") var x2:Boolean,
    @Json(name ="b3") var b3:Boolean?,
    @Json(name ="a2") var a2:Boolean,
    @Json(name ="a3") var a3:Int,
    @Json(name ="d3") var d3:Boolean,
    @Json(name ="e3") var e3:Boolean,
    @Json(name ="f3") var f3:Boolean,
    @Json(name ="matchGuideWindow") var matchGuideWindow:String,
    @Json(name ="realNameMultipleMethod") var realNameMultipleMethod:Boolean,
    @Json(name ="diffShow") var diffShow:Boolean,
    @Json(name ="diffShowDynamic") val diffShowDynamic:Boolean,
    @Json(name ="safetyAssessmentModel") var safetyAssessmentModel:Boolean,
    @Json(name ="closeGiftInlet") var closeGiftInlet:Boolean,
    @Json(name ="myHobbyTabId") var myHobbyTabId:Int,
    @Json(name ="autoAnswerVideoStatus") var autoAnswerVideoStatus:Int,

) {
    // Read by ConversationFraHelper under these names (the today-fate entrance, the online notice).
    var isTodayFate: Boolean = false
    var isOnlineNotify: Boolean = false
}
