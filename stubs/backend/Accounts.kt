// Stand-in for the app's backend: the accounts it holds in memory and its answer to each path.
package backend

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import com.zenvivik.jml.host.HostWeChat
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/** One answer: the values of `data` (by JSON key or meaning, see [Shapes.fill]), the users of its list, or an error. */
class Reply(val values: Map<String, Any?> = emptyMap(), val users: List<Map<String, Any?>>? = null, val code: Int? = null, val msg: String = "")

class Account(val userId: Long, var phone: String) {
    val token = "t$userId-${Random.nextLong(1L shl 40)}"
    val profile = HashMap<String, Any?>()
    val follows = LinkedHashSet<Long>()
    val blacklist = LinkedHashSet<Long>()
    /** Who opened the user's page, and when they last did. */
    val visitors = LinkedHashMap<Long, Long>()
    /** Where the user's app last reported being (core/uploadLocation): longitude, latitude. */
    var place: Pair<Double, Double>? = null
    /** Signed in from a login until the app's sign-out (login/signOut). */
    var signedIn = false

    fun values(viewer: Account?): Map<String, Any?> =
        profile + mapOf("userId" to userId, "phone" to phone, "follow" to (viewer?.follows?.contains(userId) == true), "locationDesc" to distance(viewer))

    /** How far the viewer is from this user, as the nearby list shows it ("2.4km"); none while either place is unknown. */
    private fun distance(viewer: Account?): String? {
        val (lng1, lat1) = place ?: return null
        val (lng2, lat2) = viewer?.place ?: return null
        val h = sin(Math.toRadians(lat2 - lat1) / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return "%.1fkm".format(2 * 6371.0 * asin(sqrt(h)))
    }
}

/** The accounts keyed by phone (or by WeChat's openid, or the account a non-phone login sends), and the paths that use them. */
class Accounts(private val selfUrl: () -> String, private val served: Served) {
    private val byPhone = LinkedHashMap<String, Account>()
    private val codes = HashMap<String, String>()
    val records = Records(selfUrl, ::byId) { prices(it, served.values("core/videoInfo", JsonObject())) }
    private var nextId = 100001L

    @Synchronized
    fun smsCode(phone: String): String? = codes[phone]

    @Synchronized
    fun userId(phone: String): Long? = byPhone[phone]?.userId

    private fun byId(id: Long?) = byPhone.values.firstOrNull { it.userId == id }

    @Synchronized
    fun answer(path: String, body: JsonObject, token: String?): Reply {
        val me = byPhone.values.firstOrNull { it.token == token } ?: byId(body.long("a")) ?: byId(body.long("userId"))
        return when (path) {
            // The server check: production, at this server; j the splash ad's expiry (seconds), three days on (its picture i and page k: server.json).
            "login/checkServer", "login/checkIOS" -> Reply(mapOf("a" to 0, "b" to selfUrl(), "j" to "${System.currentTimeMillis() / 1000 + 3 * 86400}"))
            // m: the SMS code's length; q live, s energy, t dating, v the home tabs: on. No tabs of its own (e1).
            "login/initApp" -> Reply(mapOf("m" to CODE_LENGTH, "q" to true, "s" to true, "t" to true, "v" to true))
            "core/switchConfig" -> Reply(mapOf("q" to true, "r" to 1, "y7" to (me?.profile?.get("fateSwitch") == 1L))) // q the live switch (CacheData.isLiveSwitch), r the live status: 1 may go live; y7 缘分天使推送 as core/updateSetting kept it (h)
            // The banners: d the splash ad, the server check's (its picture i, page k, expiry j), which the home keeps for the next start.
            "core/bannerList" -> (served.values("login/checkServer", body) + answer("login/checkServer", body, token).values).let {
                Reply(mapOf("d" to listOf(mapOf("img" to it["i"], "url" to it["k"], "expireTime" to it["j"], "title" to "", "jumpType" to 0, "showHead" to 0)))) }
            "login/gettelcode" -> {
                val phone = body.str("b")
                val code = (1..CODE_LENGTH).joinToString("") { Random.nextInt(10).toString() }
                codes[phone] = code
                println("[backend] SMS code for $phone: $code")
                Reply(mapOf("a" to "${codes.size}"))
            }
            "login/login" -> login(body)
            "login/signOut" -> Reply().also { me?.signedIn = false; records.signedOut(me) }
            // A random nickname (RandomNameRequest b: 1 a man, 0 a woman): a word of each of the lists that the configuration gives.
            "login/genName" -> Reply(mapOf("a" to (served.values(path, body)["words"] as? List<*>).orEmpty().joinToString("") { "${(it as List<*>).random()}" }))
            // A phone bound (BindAccount c the phone, d its SMS code), as a phone login binds its own; SettingInfo a 1 bound, f the phone.
            // The account then answers to it (更换手机号: the old phone logs in no more); one that another account holds gets code 3, the app's dialog.
            "core/bindAccount" -> if (codes[body.str("c")] != body.str("d")) Reply(code = 1, msg = "验证码错误")
                else if (byPhone[body.str("c")].let { it != null && it != me }) Reply(code = 3, msg = "该手机号已绑定其他账号")
                else Reply().also { me?.let { bind(it, body.str("c")) } }
            // Contact details (设置联系方式, ChangeContactData a the user): b with c its SMS code the phone (手机号, the code checked as bindAccount's),
            // b alone the WeChat id (微信号); each kept apart, as core/userInfo's phoneNum and wechatId (core/viewContactDetails gives them to another).
            "core/setContactDetails" -> if (body.str("c").isEmpty()) Reply().also { me?.profile?.set("wechatId", body.str("b")) }
                else if (codes[body.str("b")] != body.str("c")) Reply(code = 1, msg = "验证码错误")
                else Reply().also { me?.profile?.set("phoneNum", body.str("b")) }
            "core/settingInfo" -> me?.profile?.get("boundPhone").let { Reply(mapOf("a" to if (it != null) 1 else 0, "f" to it) + me?.profile.orEmpty().filterKeys { k -> k.startsWith("setting ") }.mapKeys { e -> e.key.substringAfter(' ') }) }
            // The privacy switches sent (SayHelloInfo), each kept where the app reads it back: d 隐藏位置 and e 隐藏财富等级 as core/userInfo's showLocation and hideLev,
            // i 匿名身份, j 隐藏家族信息, p 隐藏会员图标 and familyPrivilegeLogoSwitch (特权图标) as core/settingInfo's k, l, s and familyPrivilegeLogoSwitch.
            // k 系统消息, l 系统小秘书 and n 系统秘书 (消息设置) as core/settingInfo's m, n and r; f 消息勿扰 is a VIP's, which no one here has: code 25 (the page opens 会员中心).
            "core/updateSetting" -> if (body.has("f") && !body.get("f").isJsonNull) Reply(code = 25, msg = "开通会员后才能使用消息勿扰") else Reply().also { SETTINGS.filterKeys { body.has(it) && !body.get(it).isJsonNull }.forEach { (sent, kept) -> me?.profile?.set(kept, body.long(sent)) } }
            // The charge settings (VideoConfig): each of the prices and the auto answer that a request carries is kept.
            "core/videoConfig" -> Reply().also { PRICES.filter { body.has(it) && !body.get(it).isJsonNull }.forEach { me?.profile?.set(it, body.long(it)) } }
            "core/videoInfo" -> Reply(prices(me, served.values(path, body)))
            // The end page of a call (CallEndPageRequest roomId), its cost at the earning side's video price.
            "core/callEndPage" -> records.callEnd(body.str("roomId"), me)
            // Verifications submitted (the real person's photo b; the real name's ID card), kept as passed when they carry
            // what their step asks for: there is no reviewer here. AliSdkRequest: c the step (0 the name d and number e,
            // 3 with the ID card's two pictures f and g; 1, Alipay's face check, gets no verifyId).
            "core/uploadUserAuthData" -> if (body.str("b").isEmpty()) Reply(code = 1, msg = "请先完成人脸识别") else Reply().also { me?.profile?.set("realPersonAuth", true) }
            "core/verified", "core/artificialSubmitAuth" -> Reply().also { me?.profile?.set("realNameAuth", true) }
            "core/aliYunCSSubmitAuth" -> Reply().also { if (body.long("c") == 3L && listOf("d", "e", "f", "g").all { body.str(it).isNotEmpty() }) me?.profile?.set("realNameAuth", true) }
            // The verify centre (UserAuthInfoRespond): a the bound phone, c and l.a the real name's state, e the real person's (1 passed).
            "core/getUserAuthInfo" -> me?.profile.orEmpty().let { p -> (if (p["realNameAuth"] == true) 1 else 0).let { name ->
                Reply(mapOf("a" to p["boundPhone"], "c" to name, "l" to mapOf("a" to name), "e" to if (p["realPersonAuth"] == true) 1 else 0)) } }
            // The goddess application: reviewStatus -1 until the user applies, then 0 (in review: nothing is reviewed here).
            "core/submitBeautyGoddessReview" -> Reply().also { me?.profile?.set("goddessReview", 0) }
            // Its conditions (served) each met from the account: 1 the real person verified, 2 a video show stored, 3 an avatar.
            "core/getBeautyGoddessInfo" -> Reply(mapOf("reviewStatus" to (me?.profile?.get("goddessReview") ?: -1),
                "conditions" to (served.values(path, body)["conditions"] as? List<*>).orEmpty().map { c -> (c as Map<*, *>) + ("status" to if (me != null && when (c["id"]) {
                    1L -> me.profile["realPersonAuth"] == true; 2L -> records.hasVideoShow(me); 3L -> "${me.profile["avatar"] ?: ""}".isNotEmpty(); else -> false }) 1 else 0) }))
            // The 约会 tab's 特惠 for a woman (DisCountVideoPoolReq b 1 joins, 0 leaves; c the price option chosen, kept; a join without one keeps the last): the status a, joined or not, and
            // before joining the settings left today a (the configuration's a a day, less today's joins) with its price options b.
            "core/updateDiscountsVideoPool" -> Reply().also { me?.profile?.set("discountPool", body.long("b") == 1L)
                if (body.long("c") > 0) me?.profile?.set("discountPrice", body.long("c"))
                if (body.long("b") == 1L) me?.profile?.merge("discountJoins ${LocalDate.now()}", 1L) { x, y -> x as Long + y as Long } }
            "core/getDiscountsVideoPoolStatus" -> Reply(mapOf("a" to (me?.profile?.get("discountPool") == true)))
            "core/checkDiscountsVideoPoolResult" -> Reply(mapOf("a" to ((served.values(path, body)["a"] as? Long ?: 0L) - (me?.profile?.get("discountJoins ${LocalDate.now()}") as? Long ?: 0L)).coerceAtLeast(0L)))
            // The Mine tab (MyTabRes): b asks a user without an avatar for one (AvatarTipDialog).
            "core/myTab" -> Reply(mapOf("b" to (me != null && me.profile["avatar"]?.toString().isNullOrEmpty())))
            "login/genTLSSig" -> Reply(mapOf("a" to (me?.let { "sig-${it.userId}-${it.token}" } ?: "")))
            // Registration: a user id, b avatar, c nickname, d sex, e birthday, f invite code.
            "login/adduserinfo", "login/perfectInfo", "login/completeBaseInfo" ->
                Reply().also { me?.update(body, mapOf("b" to "avatar", "c" to "nickname", "d" to "sex", "e" to "birthday", "f" to "inviteCode")) }
            // The profile edit: the edited item under its letter (EditInfoManager); b nickname, c avatar, e birthday, f the 真爱宣言, h height.
            "core/modifyUserInfo" -> Reply(mapOf("a" to 0)).also {
                me?.update(body, mapOf("b" to "nickname", "c" to "avatar", "e" to "birthday", "f" to "trueLove", "h" to "height"))
            }
            // The self-introduction (SelfIntroductionReq b the text, c its photo's address).
            "core/modifySelfIntroduction" -> Reply().also { me?.profile?.putAll(mapOf("selfIntro" to body.str("b"), "selfIntroImage" to body.str("c"))) }
            // The voice sign (delHelloContentRequest): b its uploaded name, c its seconds.
            "core/uploadVoiceSign" -> Reply().also { me?.profile?.putAll(mapOf("voiceSign" to body.str("b"), "voiceTime" to body.long("c"))) }
            // The Mine tab's counts (friends, liked, liked by), and the charm info (s1, served) for a woman only.
            "core/userInfo" -> byId(body.long("c").takeIf { it > 0 } ?: me?.userId).let { u ->
                Reply(profile(u, me).values + mapOf("friendNum" to relation(1, u).size, "likeNum" to relation(2, u).size, "likeMeNum" to relation(3, u).size)
                    + if (u?.profile?.get("sex") == 0L) emptyMap() else mapOf("s1" to null))
            }
            // The chat and call pages' other user (QuickTipsRequest b): tName the nickname, h the sex and k the age, as the pages read them (the chat's
            // video show compares h with the viewer's sex, its card shows k with 岁; impageinfo names them the other way), z and avatarUrl the avatar (one registered
            // without a picture has the default avatar of their sex, login/initApp's e a man's, k a woman's, as the server gives it); payUserId who pays
            // for the call on between the two (Records), which the answer page keeps; i1 the follow state and q the block state, as core/homePageInfo's z and y (the chat's 更多).
            "im/getImPageInfo" -> byId(body.long("b")).let { u ->
                val avatar = u?.profile?.get("avatar")?.toString()?.takeIf { it.isNotEmpty() }
                    ?: u?.let { served.values("login/initApp", body)[if (it.profile["sex"] == 0L) "k" else "e"] }
                Reply(mapOf("tName" to u?.profile?.get("nickname"), "h" to u?.profile?.get("sex"), "k" to u?.profile?.get("age"), "z" to avatar, "avatarUrl" to avatar,
                    "i1" to if (u?.userId in me?.follows.orEmpty()) 1 else 0, "q" to (u?.userId in me?.blacklist.orEmpty()), "payUserId" to records.payer(body)))
            }
            // The profile page (PersonaRespond): a the nickname, b the sex, c the age, z the follow state (1 followed), y the block state (1 blocked: 移出黑名单), f and l the avatar (编辑资料's 头像, the page's banner), o the birthday,
            // x and t1 the 真爱宣言 (编辑资料 reads x, the page t1), base.b the height, ic and im the self-introduction and its photo, p the album's pictures, q their posts with a picture (DynamicInfo) and v1 how many
            // they posted, s1 the basic info's labels (the age, from the birthday, and the height), their voice room, the voice sign and its seconds,
            // l1, i1 and m1 the real person's, the phone's and the real name's verification (1 passed); isRealPersonVerified the real person's, which a man's call checks;
            // a call between the two (the viewer's coin checks before calling and answering): payUserId who pays (the call on, else the viewer's call, Records.pay),
            // isFreeCall when not the viewer, m and n a minute's price of video and voice, the user's video price (core/videoInfo's f; Records prices voice so too).
            "core/homePageInfo" -> byId(body.long("b")).also { if (me != null && it != null && it != me) it.visitors[me.userId] = System.currentTimeMillis() }
                .let { val (posts, count) = records.postsOf(it)
                    val payer = records.payer(body) ?: if (me != null && it != null) records.pay(me, it).first.userId else null
                    val price = prices(it, served.values("core/videoInfo", JsonObject()))["f"]
                    Reply(profile(it, me).values + mapOf("a" to it?.profile?.get("nickname"), "b" to it?.profile?.get("sex"), "c" to it?.profile?.get("age"), "z" to if (it?.userId in me?.follows.orEmpty()) 1 else 0, "y" to if (it?.userId in me?.blacklist.orEmpty()) 1 else 0,
                    "f" to it?.profile?.get("avatar"), "l" to it?.profile?.get("avatar"), "o" to it?.profile?.get("birthday"), "x" to it?.profile?.get("trueLove"), "t1" to it?.profile?.get("trueLove"), "base" to mapOf("b" to it?.profile?.get("height")) + interests(it, body), "ic" to it?.profile?.get("selfIntro"), "im" to it?.profile?.get("selfIntroImage"),
                    "p" to records.album(it?.userId).map { p -> p["b"] }, "q" to posts, "v1" to count,
                    "s1" to listOfNotNull(it?.profile?.get("age")?.let { a -> "${a}岁" }, it?.profile?.get("height")?.let { h -> "${h}cm" }), "c4" to records.personFamily(it), "currentVoiceRoomInfo" to records.roomOf(it?.userId),
                    "voiceSign" to it?.profile?.get("voiceSign"), "voiceTime" to it?.profile?.get("voiceTime"),
                    "l1" to if (it?.profile?.get("realPersonAuth") == true) 1 else 0, "i1" to if (it?.profile?.get("boundPhone") != null) 1 else 0, "m1" to if (it?.profile?.get("realNameAuth") == true) 1 else 0,
                    "isRealPersonVerified" to (it?.profile?.get("realPersonAuth") == true), "payUserId" to payer, "isFreeCall" to (payer != me?.userId), "m" to price, "n" to price)) }
            "core/follow" -> Reply().also { me?.follows?.addAll(body.longs("b")) }
            "core/unFollow" -> Reply().also { me?.follows?.remove(body.long("b")) }
            // The user's place: b longitude, c latitude.
            "core/uploadLocation" -> Reply().also { me?.place = body.str("b").toDoubleOrNull()?.let { lng -> body.str("c").toDoubleOrNull()?.let { lng to it } } }
            // Blocking and 移出 send the same request (AddBlack a, b): a blocked user is removed, another blocked and unfollowed.
            "core/blacklist" -> Reply().also { if (me?.blacklist?.remove(body.long("b")) == false) { me.blacklist.add(body.long("b")); me.follows.remove(body.long("b")) } }
            // The conversation list's profiles of its users (b: their ids).
            "core/batchUserInfoV2" -> list(body, null, body.longs("b").mapNotNull(::byId), me)
            "core/myFollowList" -> list(body, "c", relation(body.long("b"), me), me) // b the relation, c the page
            // The share and family invite panels (invitePanelListReq b the tab: 2 亲密, 3 好友, 1 the family's; c the page): myFollowList's 亲密 (5) and friends (1).
            "group/invitePanelList" -> list(body, "c", relation(if (body.long("b") == 2L) 5 else 1, me), me)
            // visiter d the age, e the time of the visit.
            "core/visiterList" -> Reply(users = me?.visitors.orEmpty().mapNotNull { (id, time) -> byId(id)?.let { it.values(me) + mapOf("d" to it.profile["age"], "e" to records.date(time)) } })
            "core/getRecommList", "core/datingList", "core/getNextUserList" -> list(body, "c", others(me), me)
            // The fate list: its cards' FateUserBean reads d the sex, e the age (the older OnlineUserInfo of the same path, the other way round), s the album's pictures,
            // f a man's distance (a woman's, b1 locationDesc), accost while the user has not greeted them today (the card's 搭讪, else 私聊).
            "core/getIndexTabUserList" -> list(body, "c", others(me), me).let { r -> Reply(users = r.users?.map { it + mapOf("d" to it["sex"], "e" to it["age"], "f" to it["locationDesc"],
                "s" to records.album(it["userId"] as Long?).map { p -> p["b"] }, "accost" to (it["userId"] !in accosted(me))) }) }
            // A man's chat-up list (今日缘分, quickAccostRequest a the man): ChatUpUser2 of the users of the other sex he may greet, as the fate list, less those he greeted
            // today (im/quickAccostToUserByMan); d their distance, e 0 chosen. The list's d how many are left (0: today's greetings done).
            "im/getQuickAccostUserManV2" -> others(me).filter { it.profile["sex"] != me?.profile?.get("sex") && it.userId !in accosted(me) }.let { users ->
                Reply(mapOf("d" to users.size), users.map { u -> u.values(me).let { it + ("d" to it["locationDesc"]) } }) }
            // His greetings sent (sendChatUpUser2 a the man, b the users chosen): each gets one of his text greetings (im/addHelloContent), else one that
            // the configuration serves, as a text from him through the IM stand-in, as the server's IM REST API sends it.
            "im/quickAccostToUserByMan" -> Reply().also { if (me != null) body.longs("b").mapNotNull(::byId).forEach { greet(me, it, body) } }
            // A man's 搭讪 (InteractReq b the other) greets her so too; a woman's 拍一拍 is a nudge (Records).
            "im/interact" -> (records.answer(path, body, me) ?: Reply()).also { if (it.code == null && me?.profile?.get("sex") != 0L) greet(me!!, byId(body.long("b"))!!, body) }
            // The 约会 tab's video pool (VideoPoolReq b the tab: 1 特惠, the women who joined it, else the users of the other sex; c the page): VideoPoolItem a the user, b the name,
            // c and cover the avatar, e the price a minute (特惠's the one she chose, else the video price), i no video; b the page.
            "core/getVideoPoolList" -> Reply(mapOf("a" to (if (body.long("c") > 1) emptyList() else others(me).filter { if (body.long("b") == 1L) it.profile["discountPool"] == true else it.profile["sex"] != me?.profile?.get("sex") }).map {
                mapOf("a" to it.userId, "b" to "${it.profile["nickname"] ?: ""}", "c" to "${it.profile["avatar"] ?: ""}", "cover" to it.profile["avatar"],
                    "e" to if (body.long("b") == 1L) it.profile["discountPrice"] else prices(it, served.values("core/videoInfo", JsonObject()))["f"],
                    "g" to "", "h" to "", "i" to "", "l" to "") }, "b" to body.long("c").coerceAtLeast(1)))
            "core/searchUser" -> body.str("b").let { key ->
                list(body, "c", others(me).filter { "${it.profile["nickname"] ?: ""}".contains(key) || "${it.userId}" == key }, me)
            }
            // A chat message passed: a5 the red packet countdown (-1 none), a6 the icon type, c1 the sender type (0 none).
            "im/sendImMessageV2" -> Reply(mapOf("a5" to -1, "a6" to 0, "c1" to 0))
            // The chat's quick gift (C2cCommonInfo a, QuicklyGiftInfo): the first of the chat's served gifts (core/itemListV2 b), a the gift, b its name,
            // c its icon, d its price, h its animation; no time window (e, f).
            "core/getC2cCommonInfo" -> Reply(mapOf("a" to chatGifts(body).firstOrNull()?.let { mapOf("a" to it["a"], "b" to it["c"], "c" to it["a1"], "d" to it["e"], "h" to it["h"]) }))
            // A quick gift sent (QuickGiftRequest c the gift): no coins are kept (no payment service), so a served gift's price is more than the
            // sender has: code 5, 余额不足 (the app's recharge dialog).
            "core/sendGiftV2" -> give(body, body.long("c"))
            // A voice room's gift panel (GiftListInfoBean): payGold the user's coins (none, as core/userPackage), its 热门 (commonGiftList) the chat's served
            // gifts (GiftItemInfoBean id, name, price, iconURL; giftType 0, whose detail the panel takes from descCardImg), no backpack nor 亲密 gifts.
            "group/voiceRoom/giftList" -> Reply(mapOf("payGold" to 0, "commonGiftList" to chatGifts(body).map { mapOf("id" to it["a"], "name" to it["c"], "price" to it["e"], "iconURL" to it["a1"],
                "cornerMarkURL" to "", "num" to 0, "expireCountDown" to "", "expireDesc" to "", "type" to 0, "giftType" to 0, "descCardImg" to "", "checkState" to false) }))
            // A gift given in a voice room (ChatRoomSendGiftReq giftId): as a quick gift, a served gift's price is more than the sender has: code 5, 余额不足
            // (the room's recharge dialog).
            "group/voiceRoom/giveGift" -> give(body, body.long("giftId"))
            // The user's coins (UserMoney a, e given, d recharged): none, as nothing sells them here.
            "core/userPackage" -> Reply(mapOf("a" to 0, "e" to 0, "d" to 0))
            // No payment service: an order is refused, and the balance stays as it is.
            "pay/saveOrder", "pay/saveGiftOrder", "pay/payOrder" -> Reply(code = 1, msg = "支付未开通")
            else -> records.answer(path, body, me) ?: Reply()
        }
    }

    private fun login(body: JsonObject): Reply {
        // b: the login type (1 phone with SMS code, 2 WeChat with its login code, 4 the carrier's one-key login with its
        // token p), c: the account (phone; WeChat's code), e: the SMS code.
        val type = body.long("b")
        val account = when (type) {
            // WeChat's open platform names the code's user (their openid); the carrier, the number of the token's SIM.
            2L -> HostWeChat.openId(body.str("c")) ?: return Reply(code = 1, msg = "微信授权失败")
            4L -> OneKeyLoginManager.numberOf(body.str("p")) ?: return Reply(code = 1, msg = "一键登录失败")
            else -> body.str("c").ifEmpty { body.long("a").toString() }
        }
        if (type == 1L && (codes[account] == null || codes[account] != body.str("e"))) {
            return Reply(code = 1, msg = "验证码错误")
        }
        val user = byPhone.getOrPut(account) { Account(nextId++, if (type == 2L) "" else account) }
        if (type == 1L || type == 4L) user.profile.putIfAbsent("boundPhone", account)
        user.signedIn = true
        // d1: the login's state, 5 for a user who has registered (has a nickname), 0 for one still to register.
        val state = if (user.profile["nickname"] != null) 5 else 0
        // j, bucket, endpoint: where uploaded files are served, and the OSS bucket and endpoint (Records).
        val oss = records.ossConfig().let { mapOf("j" to it["a"], "bucket" to it["b"], "endpoint" to it["c"]) }
        return Reply(user.values(user) + oss + mapOf("token" to user.token, "serverAPI" to selfUrl(), "d1" to state))
    }

    /** [user] answers to [phone]: held under it in place of its old phone (a WeChat user's openid stays). */
    private fun bind(user: Account, phone: String) {
        byPhone.remove(user.phone, user)
        user.phone = phone
        byPhone[phone] = user
        user.profile["boundPhone"] = phone
    }

    private fun Account.update(body: JsonObject, names: Map<String, String>) {
        for ((key, value) in body.entrySet()) {
            if (key == "a" || value.isJsonNull || !value.isJsonPrimitive) continue
            val v: Any = if (value.asJsonPrimitive.isNumber) value.asLong else value.asString
            if (v == "" || v == -1L) continue
            profile[names[key] ?: "edit.$key"] = v
        }
        runCatching { profile["age"] = Period.between(LocalDate.parse("${profile["birthday"]}".take(10), DateTimeFormatter.ofPattern("y-M-d")), LocalDate.now()).years }
        // As the app's server does through the IM's REST API: the user's IM profile gets the nickname and avatar.
        V2TIMManager.getInstance().setUserInfoAs("$userId", profile["nickname"]?.toString(), profile["avatar"]?.toString())
    }

    /**
     * VideoConfigInfo from the price lists that the configuration serves (d the video's, h the message's, k the contact's, t the 福利视频's;
     * PriceData a the price, f its label, g 1 the default): f and s the video price and its label, i and r the message's, j the contact's,
     * l and w the 福利视频's (-1 未设置), each as kept, else the list's default; p the 视频认证 passed (a man prices after it).
     */
    private fun prices(me: Account?, served: Map<String, Any?>): Map<String, Any?> {
        fun price(key: String, list: String, unset: Long? = null): Pair<Long?, Any?> {
            val options = (served[list] as? List<*>).orEmpty().map { it as Map<*, *> }
            val price = me?.profile?.get(key) as Long? ?: unset ?: options.firstOrNull { it["g"] == 1L }?.get("a") as Long?
            return price to options.firstOrNull { it["a"] == price }?.get("f")
        }
        val (video, videoLabel) = price("videoPrice", "d")
        val (text, textLabel) = price("textChatPrice", "h")
        val (discount, discountLabel) = price("videoPriceDiscountConfig", "t", -1)
        return mapOf("f" to video, "s" to videoLabel, "i" to text, "r" to textLabel, "j" to price("contactPrice", "k").first, "l" to discount, "w" to discountLabel,
            "p" to (me?.profile?.get("realPersonAuth") == true), "autoAnswerVideoStatus" to me?.profile?.get("autoAnswerVideoStatus"))
    }

    /** The interest tags picked (core/modifyUserInfo m: values of core/userInfoEditCfg's skill list g, by '#'), by their labels by '#': the own page and 编辑资料 read base.g. */
    private fun interests(user: Account?, body: JsonObject): Map<String, String> {
        val tags = (served.values("core/userInfoEditCfg", body)["g"] as? List<*>).orEmpty().map { it as Map<*, *> }
        return "${user?.profile?.get("edit.m") ?: ""}".split('#').mapNotNull { id -> tags.firstOrNull { it["b"] == id }?.get("a") }
            .joinToString("#").let { mapOf("g" to it) }
    }

    /** The users in a relation to [me]: 1 friends, 2 liked, 3 liked me, 4 the blacklist. */
    private fun relation(kind: Long, me: Account?): List<Account> = when (kind) {
        1L -> byPhone.values.filter { me != null && it.userId in me.follows && me.userId in it.follows }
        3L -> byPhone.values.filter { me != null && me.userId in it.follows }
        4L -> me?.blacklist?.mapNotNull(::byId).orEmpty()
        else -> me?.follows?.mapNotNull(::byId).orEmpty()
    }

    /** [me]'s greeting to [to]: one of his text greetings (im/addHelloContent), else one that the configuration serves, as a text from him. */
    private fun greet(me: Account, to: Account, body: JsonObject) {
        val text = records.textGreetings(me.userId).ifEmpty { (served.values("im/quickAccostToUserByMan", body)["texts"] as? List<*>).orEmpty().map { "$it" } }.random()
        V2TIMManager.getMessageManager().sendMessageAs("${me.userId}", V2TIMManager.getMessageManager().createTextMessage(text), "${to.userId}", null)
        println("[backend] greeting from ${me.userId} to ${to.userId}: $text")
        accosted(me).add(to.userId)
    }

    /** The users [me] greeted today from his chat-up list. */
    @Suppress("UNCHECKED_CAST")
    private fun accosted(me: Account?) = me?.profile?.getOrPut("accosted ${LocalDate.now()}") { HashSet<Long>() } as MutableSet<Long>? ?: HashSet()

    /** The chat's gifts that the configuration serves (core/itemListV2 b). */
    private fun chatGifts(body: JsonObject) = (served.values("core/itemListV2", body)["b"] as? List<*>).orEmpty().map { it as Map<*, *> }

    /** A served gift given: refused with code 5, 余额不足, when it has a price (no one has coins here). */
    private fun give(body: JsonObject, gift: Long) = if ((chatGifts(body).firstOrNull { it["a"] == gift }?.get("e") as? Long ?: 0L) > 0) Reply(code = 5, msg = "余额不足") else Reply()

    private fun profile(user: Account?, viewer: Account?) = Reply(user?.values(viewer) ?: emptyMap())

    private fun others(me: Account?) = byPhone.values.filter {
        it != me && (me == null || (it.userId !in me.blacklist && me.userId !in it.blacklist))
    }

    /** One page: the users on a first page (its key's value 0 or 1), none after it. */
    private fun list(body: JsonObject, pageKey: String?, users: List<Account>?, me: Account?) =
        Reply(users = if (pageKey != null && body.long(pageKey) > 1) emptyList() else users.orEmpty().map { it.values(me) })

    companion object {
        const val CODE_LENGTH = 6
        /** The settings that core/videoConfig carries (VideoConfig). */
        val PRICES = listOf("videoPrice", "textChatPrice", "contactPrice", "videoPriceDiscountConfig", "autoAnswerVideoStatus")
        /** The privacy and message switches that core/updateSetting carries (SayHelloInfo) and the keys they are kept and answered under. */
        val SETTINGS = mapOf("d" to "showLocation", "e" to "hideLev", "i" to "setting k", "j" to "setting l", "p" to "setting s", "familyPrivilegeLogoSwitch" to "setting familyPrivilegeLogoSwitch",
            "k" to "setting m", "l" to "setting n", "n" to "setting r", "h" to "fateSwitch")
    }
}

internal fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
internal fun JsonObject.long(key: String): Long = runCatching { get(key).asLong }.getOrDefault(0L)
internal fun JsonObject.longs(key: String): List<Long> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asString.toLongOrNull() } ?: listOfNotNull(long(key).takeIf { it != 0L })
