// Stand-in for the app's backend: what users create (uploaded files, moments, families, live and voice rooms,
// calls, greetings, contact details, sign-ins), kept in memory and listed back in the keys of the app's beans;
// families and rooms are IM groups in the IM stand-in, which the server makes and fills as its members come and go.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import fi.iki.elonen.NanoHTTPD
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class Records(private val selfUrl: () -> String, private val byId: (Long?) -> Account?, private val prices: (Account) -> Map<String, Any?>) {
    private class Post(val id: Long, val author: Account, val type: Long, val text: String, val pictures: List<String>, val time: Long) {
        val likes = LinkedHashSet<Long>()
        val comments = ArrayList<Comment>()
    }
    private class Comment(val id: Long, val user: Account, val text: String, val time: Long)
    private class Family(val id: String, var name: String, var cover: String, var owner: Account) {
        val members = LinkedHashSet(listOf(owner.userId))
        var sign = ""
        /** Who joins (FamilySettingRepo h): 0 anyone, 1 those the owner agrees to; the requests waiting (1) or answered (2 agreed, 3 refused). */
        var joinRule = 0L
        val requests = LinkedHashMap<Long, Int>()
        /** The members who turned the family's messages off (do not disturb). */
        val quiet = HashSet<Long>()
        /** The members' roles (setRole: 20 副族长, 30 长老), the muted (forbidSendMsg, muted in the IM group too), the blacklist (kickOut's block), the others
         *  put out and when (kickOut: no join for 7 days) and each member's last family sign. */
        val roles = HashMap<Long, Int>()
        val muted = HashSet<Long>()
        val blocked = LinkedHashSet<Long>()
        val kicked = HashMap<Long, Long>()
        val signed = HashMap<Long, LocalDate>()
        fun remove(id: Long) { members.remove(id); roles.remove(id); if (muted.remove(id)) V2TIMManager.getGroupManager().muteMemberAs(this.id, "$id", false) }
    }
    private class Live(val anchor: Account, val title: String) {
        val start = System.currentTimeMillis()
        val viewers = LinkedHashSet<Long>()
        val inside = LinkedHashSet<Long>()
        var texts = 0
        /** The viewers who already followed the anchor when they first entered. */
        val fans = HashSet<Long>()
    }
    private class VoiceRoom(val id: Long, val owner: Account, val name: String, val cover: String) {
        val start = System.currentTimeMillis()
        var end = 0L
        val seats = LongArray(9)
        /** Each seat as the owner set it (lockMic, muteMic): posStatus 1 locked, micStatus 1 its mic closed by the room. */
        val posStatus = IntArray(9)
        val micStatus = IntArray(9)
        val inside = LinkedHashSet<Long>()
        val visitors = LinkedHashSet<Long>()
        /** What the owner set (modifyRoomInfo): the notice, the switches, a new name. */
        val settings = HashMap<String, Any?>()
    }
    private class Call(val caller: Account, val callee: Account, val video: Boolean, val start: Long, val room: String, val discount: Boolean) {
        var connected = 0L
        var beat = 0L
        var end = 0L
    }

    /** Uploaded objects by key (the OSS client's PUTs), served at [BUCKET_PATH]; and the splash ad's picture (server.json), a placeholder: one pink disc. */
    private val files = ConcurrentHashMap(mapOf("ad/splash.png" to ByteArrayOutputStream().also { ImageIO.write(BufferedImage(720, 1280, BufferedImage.TYPE_INT_ARGB)
        .apply { createGraphics().run { color = Color(0xF06292); fillOval(160, 440, 400, 400) } }, "png", it) }.toByteArray()))
    private val posts = ArrayList<Post>()
    private val families = ArrayList<Family>()
    private val lives = LinkedHashMap<Long, Live>()
    private val rooms = ArrayList<VoiceRoom>()
    private val closedRooms = ArrayList<VoiceRoom>()
    private val calls = ArrayList<Call>()
    private val greetings = HashMap<Long, MutableList<Map<String, Any?>>>()
    private val signs = HashMap<Long, MutableSet<LocalDate>>()
    private val photos = ArrayList<Map<String, Any?>>()
    private var nextId = 7001L

    /** The OSS configuration: a the address the files are served at, b the bucket, c the OSS endpoint (this server). */
    fun ossConfig(): Map<String, Any?> = mapOf("a" to selfUrl() + BUCKET_PATH, "b" to BUCKET, "c" to selfUrl().trimEnd('/'))

    /** Whether the user stored a video show: a video under the app's userVideoCover/<user>_ (the video cover page's, the goddess application's). */
    fun hasVideoShow(user: Account) = files.keys.any { it.startsWith("userVideoCover/${user.userId}_") && it.endsWith(".mp4") }

    /**
     * The OSS client's own requests: its STS token (OSSAuthCredentialsProvider's GET), an object PUT (to
     * /bucket/key), and a GET of an uploaded file at [BUCKET_PATH]; null for the app's POSTs.
     */
    fun file(session: NanoHTTPD.IHTTPSession, path: String): NanoHTTPD.Response? = when {
        path == "core/getDaltaviaOssAuth" -> NanoHTTPD.newFixedLengthResponse(Gson().toJson(mapOf("StatusCode" to 200,
            "AccessKeyId" to "local", "AccessKeySecret" to "local", "SecurityToken" to "local", "Expiration" to "2099-01-01T00:00:00Z")))
        session.method == NanoHTTPD.Method.PUT -> {
            val length = session.headers["content-length"]?.toIntOrNull() ?: 0
            files[path.removePrefix("$BUCKET/")] = session.inputStream.readNBytes(length)
            println("[backend] stored ${path.removePrefix("$BUCKET/")} ($length bytes)")
            NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain", "").apply { addHeader("ETag", "\"${path.hashCode()}\"") }
        }
        session.method == NanoHTTPD.Method.GET && path.startsWith(BUCKET_PATH) -> files[path.removePrefix(BUCKET_PATH)]
            ?.let { NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/octet-stream", it.inputStream(), it.size.toLong()) }
            ?: NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "")
        else -> null
    }

    /** The answer to [path], or null for a path kept elsewhere. */
    fun answer(path: String, body: JsonObject, me: Account?): Reply? { return when (path) {
        "core/getOssCfg" -> Reply(ossConfig())
        // Moments. publishDynamic: a the author, b the type, c the text, d the pictures' keys joined by ';'.
        "core/publishDynamic" -> Reply().also {
            if (me != null) posts.add(0, Post(nextId++, me, body.long("b"), body.str("c"), body.str("d").split(';').filter { it.isNotEmpty() }, now()))
        }
        // DynamicMineRequest: b the page, c 0 the square, 1 the posts of the users this user likes (follows).
        "core/dynamicPlaza" -> postList(body.long("b"), me) { body.long("c") != 1L || it.author.userId in me?.follows.orEmpty() }
        "core/myDynamicList" -> postList(body.long("b"), me) { it.author == me }
        // PersonaDynamicRequest: b the user whose posts, c the page.
        "core/userDynamicList" -> postList(body.long("c"), me) { it.author.userId == body.long("b") }
        // likeDynamic: b the post, c 1 like, 2 unlike. commentDynamic: b the post, c the comment replied to, d the text.
        "core/likeDynamic" -> Reply().also { post(body)?.likes?.apply { if (body.long("c") == 2L) remove(me?.userId) else me?.let { add(it.userId) } } }
        "core/commentDynamic" -> Reply().also { if (me != null) post(body)?.comments?.add(0, Comment(nextId++, me, body.str("d"), now())) }
        "core/deleteDynamic" -> Reply().also { post(body)?.takeIf { it.author == me }?.let(posts::remove) }
        "core/dynamicInfo" -> post(body)?.let { detail(it, me) } ?: Reply(code = 1, msg = "动态已删除")
        // Families. createFamily: a the owner, b the name, c the cover; its answer's b opens the family's chat.
        "group/createFamily" -> Family("${nextId++}", body.str("b"), served(body.str("c")), me ?: return Reply(code = 1, msg = "请先登录"))
            .also { families.add(0, it); groups.createGroupAs("${it.owner.userId}", it.id, it.name) }.let { Reply(mapOf("a" to it.owner.userId, "b" to it.id, "c" to it.name, "d" to it.cover)) }
        // FamilyTabBeanReq: b the page. The plaza: a the families, d the page, e the pages.
        "group/familyTabList" -> Reply(mapOf("a" to page(body.long("b"), families).map(::familyRow), "d" to body.long("b"), "e" to 1))
        // SearchFamilyReq: a the words, b the page; the answer's d the pages, e the page.
        "group/searchFamilyList" -> Reply(mapOf("a" to page(body.long("b"), families.filter { it.name.contains(body.str("a")) || it.id == body.str("a") })
            .map(::familyRow), "d" to 1, "e" to body.long("b").coerceAtLeast(1)))
        // The user's own family; one in none gets an error code (the plaza then shows 创建家族).
        "group/userFamilyInfo" -> families.firstOrNull { me?.userId in it.members }?.let { Reply(familyRow(it)) } ?: Reply(code = 1, msg = "未加入家族")
        // FamilyHomeReq: b the family. FamilyJoinReq: b the family.
        "group/familyHomePage" -> family(body)?.let { familyHome(it, me) } ?: Reply(code = 1, msg = "家族不存在")
        "group/joinFamily" -> family(body)?.let { f ->
            if (me?.userId in f.blocked) return Reply(code = 1, msg = "你已被该家族拉黑")
            if (now() - (f.kicked[me?.userId] ?: 0L) < 7 * 24 * 3600_000L) return Reply(code = 1, msg = "你已被踢出该家族，7天内无法加入")
            // A family that the owner admits: code 19 and the app's request dialog (JoinGroupRepo b its title, c its text).
            if (f.joinRule == 1L && me != null && me.userId !in f.members) return Reply(mapOf("a" to false, "b" to "申请加入", "c" to "该家族需族长同意后加入，是否申请？"), code = 19)
            me?.let { f.members.add(it.userId); groups.addMemberAs(f.id, "${it.userId}") }
            Reply(mapOf("a" to true, "b" to f.id, "c" to f.name, "d" to f.cover))
        } ?: Reply(code = 1, msg = "家族不存在")
        "group/applyJoinFamily" -> family(body)?.let { f -> Reply(msg = "申请已提交").also { me?.let { f.requests[it.userId] = 1 } } } ?: Reply(code = 1, msg = "家族不存在")
        // InviteFamilyReq a the inviter, b the friend: the friend gets the inviter's family card in their chat (FAMILY_INVITE, its body the chat's
        // JoinFamilyInviteContent), the inviter a copy; the card's tap joins (group/joinFamily, d 1 the invite, e the inviter).
        "group/familyInviteOfApp" -> families.firstOrNull { me?.userId in it.members }?.takeIf { byId(body.long("b")) != null }?.let { f -> Reply().also {
            sendCustom(me!!, body.long("b"), mapOf("businessID" to "FAMILY_INVITE", "type" to "FAMILY_INVITE", "uid" to "${me.userId}", "body" to mapOf("familyId" to f.id.toLong(),
                "familyIdStr" to f.id, "coverUrl" to f.cover, "name" to f.name, "desc" to "家族成员（${f.members.size}）", "bottomText" to "邀请你加入家族")), true)
        } } ?: Reply(code = 1, msg = "未加入家族")
        // The owner's list of requests (JoinFamilyApplyListReq b the family; FamilyManagerItem a the user, b, c their name and avatar, d no
        // level, e the state) and the answer (AuditJoinFamilyReq b the family, c 2 agreed or 3 refused, d the user).
        "group/joinFamilyApplyList" -> family(body)?.let { f -> Reply(mapOf("a" to f.requests.mapNotNull { (id, state) -> byId(id)?.let {
            mapOf("a" to id, "b" to it.profile["nickname"], "c" to it.profile["avatar"], "d" to -1, "e" to state, "age" to it.profile["age"], "gender" to it.profile["sex"]) } },
            "b" to 1, "c" to 1)) } ?: Reply(code = 1, msg = "家族不存在")
        "group/auditJoinFamilyApply" -> family(body)?.takeIf { it.owner == me }?.let { f -> Reply().also {
            f.requests[body.long("d")] = body.long("c").toInt()
            if (body.long("c") == 2L) { f.members.add(body.long("d")); groups.addMemberAs(f.id, "${body.long("d")}") }
        } } ?: Reply(code = 1, msg = "无权限")
        // FamilyHomeReq b the family. FamilySettingRepo: a the viewer's role, b the cover, c the sign (e the size limit: server.json), g do not disturb, h the join rule, m the name.
        "group/familySettingsMenu" -> family(body)?.let { f -> Reply(mapOf("a" to role(f, me), "b" to f.cover, "c" to f.sign,
            "g" to (me?.userId in f.quiet), "h" to f.joinRule, "m" to f.name)) } ?: Reply(code = 1, msg = "家族不存在")
        // FamilyEditSettingReq, what it carries: g the sender's do not disturb; the owner's c the cover's key, d the sign, e the join rule, h the name.
        "group/editFamilySettings" -> family(body)?.let { f -> Reply().also {
            if (body.has("g") && me != null) if (body.get("g").asBoolean) f.quiet.add(me.userId) else f.quiet.remove(me.userId)
            if (me == f.owner) {
                if (body.has("c")) f.cover = served(body.str("c"))
                if (body.has("d")) f.sign = body.str("d")
                if (body.has("e")) f.joinRule = body.long("e")
                if (body.has("h")) f.name = body.str("h").also { groups.renameGroupAs(f.id, it) }
            }
        } } ?: Reply(code = 1, msg = "家族不存在")
        // FamilyMemberListReq b the family, d the page: the members in one group (FamilyMemberList c), userType the viewer's role.
        "group/familyMemberListByRole" -> family(body)?.let { f -> Reply(mapOf("a" to listOf(mapOf("a" to 0, "b" to "", "c" to page(body.long("d"), memberRows(f)))),
            "b" to body.long("d").coerceAtLeast(1), "c" to 20, "d" to f.members.size, "e" to 1, "userType" to role(f, me))) } ?: Reply(code = 1, msg = "家族不存在")
        // ChangeGroupOwnerReq b the family, c the new owner (a member).
        "group/changeGroupOwner" -> family(body)?.takeIf { it.owner == me && body.long("c") in it.members }?.let { f -> Reply().also { f.owner = byId(body.long("c")) ?: f.owner } }
            ?: Reply(code = 1, msg = "无权限")
        // SetRoleReq b the family, c the member, d 20 (副族长) or e 30 (长老), 0 taking it off; ForbidFamilyReq b, c the members, d 1 muted, 0 not;
        // OutFamilyReq b, c the members, d 1 blocked too: out of the family and its IM group. A manager acts on those below them.
        "group/setRole" -> family(body)?.takeIf { manages(it, me, body.long("c")) }?.let { f -> Reply().also {
            (if (body.has("d")) body.long("d") else body.long("e")).toInt().let { r -> if (r == 0) f.roles.remove(body.long("c")) else f.roles[body.long("c")] = r }
        } } ?: Reply(code = 1, msg = "无权限")
        "group/forbidSendMsg" -> family(body)?.let { f -> Reply().also { body.longs("c").filter { manages(f, me, it) }
            .forEach { if (body.long("d") == 1L) f.muted.add(it) else f.muted.remove(it); groups.muteMemberAs(f.id, "$it", body.long("d") == 1L) } } } ?: Reply(code = 1, msg = "家族不存在")
        "group/kickOut" -> family(body)?.let { f -> Reply().also { body.longs("c").filter { manages(f, me, it) }.forEach {
            f.remove(it); groups.deleteMemberAs(f.id, "$it"); if (body.long("d") == 1L) f.blocked.add(it) else f.kicked[it] = now()
        } } } ?: Reply(code = 1, msg = "家族不存在")
        // FamilyBlacklistReq b the family, d the page: a the blocked (FamilyBlacklistInfo b the user, d, f the name and avatar, e 1, avatarUrl the
        // age shown, sex), b the page (the app takes it as its page). RemoveBlacklistReq b the family, c the users taken off.
        "group/familyBlacklist" -> family(body)?.let { f -> Reply(mapOf("a" to page(body.long("d"), f.blocked.mapNotNull(byId)).map {
            mapOf("b" to it.userId, "d" to it.profile["nickname"], "e" to 1, "f" to it.profile["avatar"], "g" to "", "avatarUrl" to "${it.profile["age"] ?: ""}", "sex" to it.profile["sex"])
        }, "b" to body.long("d").coerceAtLeast(1))) } ?: Reply(code = 1, msg = "家族不存在")
        "group/removeFamilyBlacklist" -> family(body)?.takeIf { it.owner == me }?.let { f -> Reply().also { f.blocked.removeAll(body.longs("c").toSet()) } }
            ?: Reply(code = 1, msg = "无权限")
        // FamilyHomeReq b the family: the member's sign of the day, which the home reads as signed.
        "group/executeFamilySign" -> family(body)?.takeIf { me?.userId in it.members }?.let { f -> Reply().also { f.signed[me!!.userId] = LocalDate.now() } }
            ?: Reply(code = 1, msg = "未加入家族")
        "group/leaveFamily" -> Reply().also { me?.let { family(body)?.remove(it.userId) }; groups.deleteMemberAs(body.str("b"), "${me?.userId}") }
        // FamilyImPageInfoReq b the family: a its members signed in (getFamilyOnlineListBean c the name, d the sex, e the age, f 3 live,
        // 4 in a voice room, else 1 online), b how many.
        "group/getFamilyOnlineList" -> family(body)?.members.orEmpty().mapNotNull(byId).filter { it.signedIn }.map { u ->
            mapOf("a" to u.userId, "b" to 0, "c" to (u.profile["nickname"] ?: ""), "d" to (u.profile["sex"] ?: 0), "e" to (u.profile["age"] ?: 0), "avatar" to u.profile["avatar"],
                "f" to when { u.userId in lives -> 3; rooms.any { u.userId in it.inside } -> 4; else -> 1 })
        }.let { Reply(mapOf("a" to it, "b" to it.size)) }
        // Live rooms: the start page (a the cover, h the last title, d-g the share texts), start (b the title), end.
        "im/startLivePage" -> Reply(mapOf("a" to me?.profile?.get("avatar"), "c" to false, "h" to lives[me?.userId]?.title,
            "d" to liveTitle(me), "e" to "${me?.profile?.get("nickname") ?: ""}", "f" to selfUrl(), "g" to "${me?.profile?.get("avatar") ?: ""}"))
        "im/startLive" -> me?.let { lives[it.userId] = Live(it, body.str("b").ifEmpty { liveTitle(it) }); groups.createGroupAs("${it.userId}", "live_${it.userId}", liveTitle(it)) }.let {
            Reply(mapOf("a" to stream(me), "b" to "live_${me?.userId}", "c" to "欢迎来到${liveTitle(me)}", "d" to me?.profile?.get("nickname"), "e" to me?.profile?.get("avatar")))
        }
        // endLiveData, the host's end page: a-c the host, d and e its charm and anchor levels (none kept: 0), f the live's length, g the viewers
        // who entered, h the texts sent in the room, i the new fans (viewers who followed the host since they entered); nothing is paid here
        // (gifts are refused for want of coins) and no likes or shares are sent, so the gifts' senders j, gifts r, guards q, likes n, shares m
        // and the incomes (k the gifts', l the calls', o this live's, p today's) are 0. The live's IM group is dismissed (its viewers' end page).
        "im/endLive" -> lives.remove(me?.userId)?.let { l -> groups.dismissGroupAs("live_${l.anchor.userId}")
            Reply(mapOf("a" to l.anchor.userId, "b" to l.anchor.profile["nickname"], "c" to l.anchor.profile["avatar"], "d" to 0, "e" to 0,
                "f" to clock((now() - l.start) / 1000), "g" to l.viewers.size, "h" to l.texts,
                "i" to l.viewers.mapNotNull(byId).count { l.anchor.userId in it.follows && it.userId !in l.fans },
                "j" to 0, "k" to "0", "l" to "0", "m" to 0, "n" to 0, "o" to "0", "p" to "0", "q" to 0, "r" to 0)) } ?: Reply()
        // audienceEndLivePageData, a viewer's end page (UserReq b the anchor): a and b the anchor's name and avatar, c and d the levels (none kept),
        // f whether the viewer follows the anchor, g the lives on now (as the live list's rows).
        "im/audienceEndLivePage" -> byId(body.long("b"))?.let { u -> Reply(mapOf("a" to u.profile["nickname"], "b" to u.profile["avatar"], "c" to 0, "d" to 0,
            "f" to (u.userId in me?.follows.orEmpty()), "g" to lives.values.map { mapOf("a" to it.anchor.userId, "b" to it.title, "c" to it.anchor.profile["avatar"]) })) }
            ?: Reply(code = 1, msg = "用户不存在")
        // GetLiveRoomListReq: b 1 all, 2 the anchors this user follows; c the page. A room: a the anchor, b the title, c the cover.
        "im/getLiveRoomList" -> Reply(mapOf("a" to page(body.long("c"), lives.values.filter { body.long("b") != 2L || it.anchor.userId in me?.follows.orEmpty() })
            .map { mapOf("a" to it.anchor.userId, "b" to it.title, "c" to it.anchor.profile["avatar"]) }, "b" to 20, "c" to body.long("c"), "d" to 1))
        // getLiveRoomInfoRqe: b the anchor. a the stream, b the room's IM group, c and d the anchor, f the welcome line.
        "im/getLiveRoomInfo" -> lives[body.long("b")]?.let {
            me?.let { v -> groups.addMemberAs("live_${it.anchor.userId}", "${v.userId}")
                if (v != it.anchor) { if (it.viewers.add(v.userId) && it.anchor.userId in v.follows) it.fans.add(v.userId); it.inside.add(v.userId) } }
            Reply(mapOf("a" to stream(it.anchor), "b" to "live_${it.anchor.userId}", "c" to it.anchor.profile["nickname"], "d" to it.anchor.profile["avatar"],
                "f" to "欢迎来到${it.title}"))
        } ?: Reply(code = 1, msg = "直播已结束")
        // UserReq: b the anchor. sendLiveRoomMessageReq: b the anchor, c the kind, d the text, sent to the room's group as the
        // room's text (LiveRoomMsg "Live:Text" with its LiveRoomTextMsg), in the sender's name.
        "im/exitLiveRoom" -> Reply().also { groups.deleteMemberAs("live_${body.long("b")}", "${me?.userId}"); lives[body.long("b")]?.inside?.remove(me?.userId) }
        // The room's heartbeat (refreshLiveRoomData, UserReq b the anchor): g the viewers in the room now; e its guest list, none kept.
        "im/refreshLiveRoomData" -> lives[body.long("b")]?.let { Reply(mapOf("g" to it.inside.size, "e" to emptyList<Any>())) } ?: Reply()
        "im/sendLiveRoomMessage" -> Reply().also {
            lives[body.long("b")]?.let { it.texts++ }
            val text = mapOf("type" to body.long("c"), "userId" to me?.userId, "sex" to me?.profile?.get("sex"), "nickname" to me?.profile?.get("nickname"),
                "content" to body.str("d"), "headImg" to me?.profile?.get("avatar"))
            V2TIMManager.getMessageManager().let { im ->
                im.sendGroupMessageAs("${me?.userId}", im.createCustomMessage(Gson().toJson(mapOf("type" to "Live:Text", "body" to text)).toByteArray()), "live_${body.long("b")}")
            }
        }
        // The 视频认证 (AnchorApprove a the user, b the picture's and c the video's uploaded names): kept on the account as its
        // real person's verification, passed when both files were uploaded (there is no reviewer here).
        "core/anchorApprove" -> if (!files.containsKey("approve_img/${me?.userId}_${body.str("b")}") || !files.containsKey("approve_video/${me?.userId}_${body.str("c")}"))
            Reply(code = 1, msg = "请上传图片和视频") else Reply().also { me?.profile?.set("realPersonAuth", true) }
        // Voice rooms, under the beans' own names: created, listed, entered, and their mic seats.
        // The create check's flags: a bound phone, the verifications submitted (Accounts), a family joined.
        "group/voiceRoom/checkCreate" -> Reply(mapOf("roomId" to rooms.firstOrNull { it.owner == me }?.id, "roomType" to 1, "phoneAuth" to (me?.profile?.get("boundPhone") != null),
            "realNameAuth" to (me?.profile?.get("realNameAuth") == true), "realPersonAuth" to (me?.profile?.get("realPersonAuth") == true),
            "hasJoinFamily" to families.any { me?.userId in it.members }))
        "group/voiceRoom/createRoom" -> me?.let { VoiceRoom(nextId++, it, body.str("roomName"), served(body.str("roomCover"))).also { r -> rooms.add(0, r) } }
            .let { Reply(mapOf("roomId" to it?.id, "roomType" to 1, "groupId" to it?.id)) }
        // ChatRoomSearchReq: the room whose id, or a word of whose name, is searchRoomId; roomStatus 0 open.
        "group/voiceRoom/searchRoom" -> body.str("searchRoomId").let { key -> rooms.firstOrNull { "${it.id}" == key || key in it.name } }
            ?.let { Reply(mapOf("voiceRoomInfo" to mapOf("roomId" to it.id, "roomName" to it.name, "roomCover" to it.cover, "roomStatus" to 0))) } ?: Reply(code = 1, msg = "房间不存在")
        "group/voiceRoom/getRoomList" -> Reply(mapOf("list" to page(body.long("pageNo"), rooms).map(::roomRow), "hasMore" to false))
        // The check before entering (ChatRoomCheckInfo): the room as voiceRoomVo.
        "group/voiceRoom/enterRoomPreChek" -> room(body)?.let { Reply(mapOf("voiceRoomVo" to roomRow(it) + ("roomLogTag" to "${it.id}"))) } ?: Reply(code = 1, msg = "房间已关闭")
        "group/voiceRoom/enterRoom", "group/voiceRoom/getRoomDetail", "group/voiceRoom/refreshRoomData" ->
            room(body)?.let { r -> me?.let { r.inside.add(it.userId); r.visitors.add(it.userId); groups.addMemberAs("${r.id}", "${it.userId}") }; roomDetails(r) } ?: Reply(code = 1, msg = "房间已关闭")
        "group/voiceRoom/modifyRoomInfo" -> room(body)?.takeIf { it.owner == me }?.let { r ->
            ROOM_SETTINGS.forEach { k -> body.get(k)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { r.settings[k] = if (it.isBoolean) it.asBoolean else it.asString } }
            Reply()
        } ?: Reply(code = 1, msg = "无权修改房间")
        "group/voiceRoom/onMic" -> room(body)?.let { r ->
            val at = body.long("position").toInt().takeIf { it in r.seats.indices && r.seats[it] == 0L } ?: return Reply(code = 1, msg = "麦位已被占用")
            if (r.posStatus[at] == 1 && me != r.owner) return Reply(code = 1, msg = "麦位已锁定")
            offSeat(r, me)
            r.seats[at] = me?.userId ?: 0
            me?.let { changeMic(r, at, it) }
            Reply()
        } ?: Reply(code = 1, msg = "房间已关闭")
        // The owner's seat management (ChatRoomMuteMicReq: position the seat, optType 1 lock or close its mic, 2 unlock or open it), told to the room.
        "group/voiceRoom/lockMic", "group/voiceRoom/muteMic" -> room(body)?.takeIf { it.owner == me }?.let { r ->
            val at = body.long("position").toInt().takeIf { it in r.seats.indices } ?: return Reply(code = 1, msg = "麦位不存在")
            (if (path.endsWith("lockMic")) r.posStatus else r.micStatus)[at] = if (body.long("optType") == 1L) 1 else 0
            Reply().also { changeMic(r, at, r.owner) }
        } ?: Reply(code = 1, msg = "无权管理麦位")
        // ChatRoomMicUserInfoBean of the user on a seat (userId).
        "group/voiceRoom/getMicUserInfo" -> byId(body.long("userId"))?.let { Reply(micUser(it)) } ?: Reply(code = 1, msg = "用户不存在")
        // ChatRoomUserListBean: the users in the room now.
        "group/voiceRoom/getOnlineUserList" -> room(body)?.let { r -> Reply(mapOf("list" to roomUsers(r, r.inside), "hasMore" to false)) } ?: Reply(code = 1, msg = "房间已关闭")
        // A user's card in the room (ChatRoomUserInfoBean of queryUserId), with whether the asker follows them.
        "group/voiceRoom/getUserInfoCard" -> room(body)?.let { r -> byId(body.long("queryUserId"))?.let { u ->
            Reply(roomUsers(r, listOf(u.userId)).first() + mapOf("age" to u.profile["age"], "follow" to (u.userId in me?.follows.orEmpty())))
        } } ?: Reply(code = 1, msg = "用户不存在")
        // The users who have entered the room (访客记录).
        "group/voiceRoom/getGuestRecordList" -> room(body)?.let { r -> Reply(mapOf("list" to roomUsers(r, r.visitors), "hasMore" to false)) } ?: Reply(code = 1, msg = "房间已关闭")
        "group/voiceRoom/downMic" -> Reply().also { room(body)?.let { offSeat(it, me) } }
        "group/voiceRoom/exitRoom" -> Reply().also { room(body)?.let { leave(it, me) } }
        // The room's close message (VoiceRoom:Biz:CloseRoom, ChatMsgCloseRoomBean) goes to its group, which takes its users to the room-over page.
        "group/voiceRoom/closeRoom" -> Reply().also { room(body)?.takeIf { it.owner == me }?.let { r -> rooms.remove(r); r.end = now(); closedRooms.add(r)
            V2TIMManager.getMessageManager().let { im -> im.sendGroupMessageAs("${r.owner.userId}", im.createCustomMessage(Gson().toJson(mapOf("type" to "VoiceRoom:Biz:CloseRoom",
                "body" to mapOf("ownerId" to r.owner.userId, "roomId" to r.id, "roomType" to 1, "roomLogTag" to "${r.id}"))).toByteArray()), "${r.id}") } } }
        // ChatRoomSettleBean, the owner's room-over page: the closed room's length from its creation to its close, its audience (who
        // entered, less the owner); nothing is paid and no follows are counted here, so no gifts, income or new fans.
        "group/voiceRoom/getRoomSettleData" -> closedRooms.firstOrNull { it.id == body.long("roomId") && it.owner == me }?.let { r ->
            Reply(roomRow(r) + mapOf("durationStr" to clock((r.end - r.start) / 1000), "audienceNum" to (r.visitors - r.owner.userId).size)) }
            ?: Reply(code = 1, msg = "房间不存在")
        // A voice room shared with a friend (ChatRoomShareRoomReq: userId the sharer, shareSourceType VOICE_ROOM, target the friend): the room the sharer is in
        // (else owns) reaches the friend in the sharer's name as the chat's tip (CustomTipsV3, TipsInfoDataV3: senderTip and receiverTip, the room's cover as
        // its picture, and the conversation row's senderShort and receiverShort, which the row needs); their jump maps make the room's words a link (JumpInfo
        // page 44, voiceRoomId), which enters it. Other shares deliver nothing here.
        "core/share" -> Reply().also { (rooms.firstOrNull { me?.userId in it.inside } ?: rooms.firstOrNull { it.owner == me })?.takeIf { body.str("shareSourceType") == "VOICE_ROOM" }
            ?.let { r -> byId(body.long("target"))?.let { to ->
                val name = "${r.settings["roomName"] ?: r.name}"
                val jump = mapOf("进入语音房「$name」" to mapOf("page" to 44, "voiceRoomId" to r.id, "color" to "#FF1A76"))
                sendCustom(me!!, to.userId, mapOf("businessID" to "CustomTipsV3", "body" to mapOf(
                    "senderTip" to "<img src=\"${r.cover}\">你邀请${to.profile["nickname"] ?: ""}进入语音房「$name」", "senderTipJumpMap" to jump,
                    "receiverTip" to "<img src=\"${r.cover}\">${me.profile["nickname"] ?: ""}邀请你进入语音房「$name」", "receiverTipJumpMap" to jump,
                    "senderShort" to "[语音房邀请]$name", "receiverShort" to "[语音房邀请]$name")), true)
            } } }
        // Calls: a the user who sends, b the other side (a call is found by the two); callToUser's c: 1 voice, 2 video (CallActivity's type), e 1 from 特惠;
        // its answer's roomId the call's room, which the invitation carries; RoomConfig i who pays, l who earns, m the price (the earner's
        // "接通后将收益m钻石/分钟"), r the payer's line.
        "core/callToUser" -> byId(body.long("b"))?.takeIf { me != null }?.let { to -> Call(me!!, to, body.long("c") == 2L, now(), "${nextId++}", body.long("e") == 1L).also { calls.add(0, it) } }
            .let { c -> Reply(mapOf("roomId" to c?.room) + c?.let { pay(it) }?.let { (payer, earner) -> val price = price(c)
                mapOf("i" to payer.userId, "l" to earner.userId, "m" to price, "r" to "接通后将消耗${price}金币/分钟") }.orEmpty()) }
        // The answer page's (VideoCall2 a the callee, b the caller; RoomSig f who earns, i the price, n who pays, o the price).
        "core/getCallInfo" -> Reply(call(body)?.let { c -> pay(c).let { (payer, earner) -> val price = price(c); mapOf("f" to earner.userId, "i" to price, "n" to payer.userId, "o" to price) } }.orEmpty())
        "core/connectCall" -> Reply().also { call(body)?.connected = now() }
        "core/rejectCall", "core/cancelCall", "core/disconnectCall" -> Reply().also { call(body)?.end = now() }
        // A side's heartbeat during a call (b the other side): a talk that neither side ends lasts until the last one.
        "core/callReceiveHeartbeat", "core/heartbeat1v1" -> Reply().also { call(body)?.beat = now() }
        // A woman's end page of a call (WeekCallRequest b, roomId the call's rooms; WeekCallDetailBean): a its length, b and h the week's talk (the user's calls since
        // Monday), c the video price, i the week's minutes and the levels they reach (CALL_LEVELS): e the level (S0 none), f the next, g its minutes, j those
        // still needed, k the top reached; no charm info (l).
        "core/weekCallDetail" -> me?.let { u ->
            val monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            val week = calls.filter { (u == it.caller || u == it.callee) && it.start >= monday }.sumOf(::seconds)
            val (minutes, next) = week / 60 to CALL_LEVELS.firstOrNull { it.second > week / 60 }
            Reply(mapOf("a" to clock(calls.firstOrNull { it.room == body.str("b") || it.room == body.str("roomId") }?.let(::seconds) ?: 0), "b" to clock(week), "h" to clock(week),
                "c" to prices(u)["f"], "e" to (CALL_LEVELS.lastOrNull { it.second <= minutes }?.first ?: "S0"), "f" to next?.first, "g" to (next?.second ?: minutes), "i" to minutes,
                "j" to (next?.second ?: minutes) - minutes, "k" to (next == null)))
        } ?: Reply(code = 1, msg = "请先登录")
        // HomeFollow: b the page. The answer's b the page, c the pages.
        "core/callRecord" -> Reply(mapOf("a" to page(body.long("b"), calls.filter { me == it.caller || me == it.callee }).map { callRow(it, me!!) },
            "b" to body.long("b").coerceAtLeast(1), "c" to 1))
        // Greetings: b the kind (1 voice, 2 text, 3 picture, 4 video), c the text or the file, d the voice's length, g the video's cover.
        // UserHelloContentVoV3: c a picture or video at its served address (a voice's key, which its row prefixes), g the kind, coverUrl and h the cover.
        "im/addHelloContent" -> Reply().also {
            me?.let { greetings.getOrPut(it.userId) { ArrayList() }.add(mapOf("a" to "${nextId++}", "b" to 1, "c" to if (body.long("b") >= 3) served(body.str("c")) else body.str("c"),
                "g" to body.long("b"), "coverUrl" to served(body.str("g")), "h" to served(body.str("g")), "kind" to body.long("b"))) }
        }
        "im/delHelloContent" -> Reply().also { greetings[me?.userId]?.removeIf { it["a"] == body.str("b") } }
        // a1 the voice greetings, b1 the pictures and videos, c1 the texts; a-c how many each, a2-c2 how many may be kept.
        "im/myHelloContentListV3", "im/myHelloContentCfg" -> greetings[me?.userId].orEmpty().let { all ->
            val (voice, media, text) = listOf(listOf(1L), listOf(3L, 4L), listOf(2L)).map { k -> all.filter { it["kind"] in k } }
            Reply(mapOf("a1" to voice, "b1" to media, "c1" to text, "a" to "已设置${voice.size}条", "b" to "已设置${media.size}条", "c" to "已设置${text.size}条",
                "a2" to MAX_GREETINGS, "b2" to MAX_GREETINGS, "c2" to MAX_GREETINGS))
        }
        // A woman's 拍一拍 (InteractReq a the user, b the other, e the greeting chosen, empty for none; a man's 搭讪 greets her: Accounts): the other
        // user gets the app's nudge tip in the chat (businessID nudge_user, action 26 to a woman, 27 to a man; tip the chat's line, shortTips
        // the conversation row's) through the IM stand-in, with no copy to her (the line is the receiver's).
        // PaiResult a the action, b the tip.
        "im/interact" -> byId(body.long("b"))?.takeIf { me != null }?.let { to ->
            val greeting = greetings[me!!.userId]?.firstOrNull { it["a"] == body.str("e") }?.get("c")
            val tip = "${me.profile["nickname"] ?: ""}拍了拍你" + (greeting?.let { "：$it" } ?: "")
            val action = if (to.profile["sex"] == 0L) 26 else 27
            if (me.profile["sex"] == 0L) sendCustom(me, to.userId, mapOf("businessID" to "nudge_user", "action" to action, "tip" to tip, "shortTips" to tip), false)
            Reply(mapOf("a" to action, "b" to tip))
        } ?: Reply(code = 1, msg = "用户不存在")
        // Contact details (kept by core/setContactDetails, Accounts): b the user asked about; the answer's a the WeChat id (viewContactDetails' name), b the phone.
        "core/viewContactDetails" -> byId(body.long("b"))?.profile?.takeIf { "wechatId" in it || "phoneNum" in it }
            ?.let { Reply(mapOf("a" to (it["wechatId"] ?: ""), "b" to (it["phoneNum"] ?: ""))) } ?: Reply(code = 1, msg = "对方未设置联系方式")
        // The album. UploadPersonImage: a the user, c the uploaded pictures' names joined by '#', photoType their kind (7 the first, 3 the others).
        "core/uploadImg" -> Reply().also { if (me != null) body.str("c").split('#').filter { it.isNotEmpty() }.forEach {
            photos.add(mapOf("a" to nextId++, "b" to served("personal_img/${me.userId}_$it"), "c" to 1, "type" to body.long("photoType"), "user" to me.userId)) } }
        "core/getMyPhotoAlbumList" -> Reply(mapOf("a" to album(me?.userId)))
        // DelMyPhotoAlbumReq: a the user, b the picture.
        "core/delMyPhotoAlbum" -> Reply().also { photos.removeIf { it["user"] == me?.userId && it["a"] == body.long("b") } }
        // Sign-in: today marked signed; the week's days: 1 signed, 2 today to sign, 3 tomorrow's.
        "core/userSign" -> Reply().also { me?.let { signs.getOrPut(it.userId) { HashSet() }.add(LocalDate.now()) } }
        "core/getUserSignData" -> signs[me?.userId].orEmpty().let { days ->
            val today = LocalDate.now() in days
            val run = generateSequence(if (today) LocalDate.now() else LocalDate.now().minusDays(1)) { it.minusDays(1) }.takeWhile { it in days }.count() % 7
            Reply(mapOf("todaySign" to today, "signedDay" to run, "signDayInfoList" to (0 until 7).map {
                mapOf("id" to it + 1, "day" to "${it + 1}", "status" to when { it < run -> 1; it == run -> if (today) 3 else 2; else -> 0 })
            }))
        }
        else -> null
    } }

    private fun now() = System.currentTimeMillis()

    /** A user's latest posts with a picture, as their profile page shows them (DynamicInfo a the type, b the first picture), and how many they posted. */
    fun postsOf(user: Account?) = posts.filter { it.author == user }.let { all -> all.filter { it.pictures.isNotEmpty() }.take(4).map { mapOf("a" to it.type, "b" to it.pictures[0]) } to all.size }

    /** The user's text greetings (im/addHelloContent kind 2). */
    fun textGreetings(userId: Long) = greetings[userId].orEmpty().filter { it["kind"] == 2L }.map { "${it["c"]}" }

    /** A user's album (AlbumItemInfo): a the picture, b its address, c 1 passed (0 in review: nothing is reviewed here), type its kind. */
    fun album(userId: Long?) = photos.filter { it["user"] == userId }

    private val groups get() = V2TIMManager.getGroupManager()

    /** A cover sent as the key of an uploaded file, as the pages load it: its full address. */
    private fun served(key: String) = if (key.isEmpty() || "://" in key) key else selfUrl() + BUCKET_PATH + key

    private fun <T> page(page: Long, items: List<T>) = if (page > 1) emptyList() else items

    /** The post that b names (likeDynamic, commentDynamic, deleteDynamic, dynamicInfo). */
    private fun post(body: JsonObject) = posts.firstOrNull { "${it.id}" == body.str("b") }

    /**
     * A list of posts (PersonaDynamicRespond; b the pages, c the page): h the likes as text, j the comments, n liked by the viewer, o the time shown, w the author's age,
     * z and a1 the first picture's width and height (the row's shape), reviewStatus 1 (passed: nothing is reviewed here); the author under the names.
     */
    private fun postList(page: Long, me: Account?, keep: (Post) -> Boolean) = Reply(mapOf("b" to 1, "c" to page.coerceAtLeast(1)),
        users = page(page, posts.filter(keep)).map {
            val (width, height) = size(it)
            it.author.values(me) + mapOf("a" to "${it.id}", "b" to it.type, "c" to it.text, "d" to it.pictures, "f" to it.pictures.size,
                "h" to "${it.likes.size}", "i" to "", "j" to it.comments.size, "n" to (me?.userId in it.likes), "p" to it.time,
                "o" to date(it.time), "w" to it.author.profile["age"], "z" to width, "a1" to height, "reviewStatus" to 1,
                "timeDesc" to date(it.time), "name" to it.author.profile["nickname"], "iconUrl" to it.author.profile["avatar"])
        })

    /** The width and height of a post's first uploaded picture (0, 0 when there is none). */
    private fun size(p: Post) = p.pictures.firstOrNull()?.let { files[it] }?.let { ImageIO.read(it.inputStream()) }?.let { it.width to it.height } ?: (0 to 0)

    /** DynamicDetailRespond: a the author (e the age), b the post (in the keys that DynamicDetailPage copies: c the time shown, o and p the picture's size), c the comments, d their count. */
    private fun detail(p: Post, me: Account?) = size(p).let { (width, height) -> Reply(mapOf(
        "a" to mapOf("a" to p.author.userId, "b" to p.author.profile["nickname"], "c" to p.author.profile["avatar"], "e" to p.author.profile["age"], "h" to (p.author.userId in me?.follows.orEmpty())),
        "b" to mapOf("a" to "${p.id}", "i" to p.type, "j" to p.text, "l" to p.pictures, "f" to "${p.likes.size}", "g" to p.comments.size,
            "h" to (me?.userId in p.likes), "e" to "", "c" to date(p.time), "d" to "", "o" to width, "p" to height),
        "c" to p.comments.map { mapOf("a" to it.user.userId, "b" to "${it.id}", "c" to it.text, "d" to it.user.profile["nickname"], "e" to date(it.time),
            "g" to it.user.profile["avatar"]) },
        "d" to p.comments.size)) }

    /** FamilyTabInfo: a the family, b its name, c its cover, memberCount and sign as the plaza rows read them. */
    private fun familyRow(f: Family) = mapOf("a" to f.id, "b" to f.name, "c" to f.cover, "memberCount" to "${f.members.size}", "sign" to f.sign)

    /**
     * FamilyHomeRepo: a the viewer's place (-1 outside, 10 the owner, 0 a member); b the family: a its id, b its cover,
     * h its name, i its members' count, j the id shown; d the owner; e the members (role 10 the owner).
     */
    private fun familyHome(f: Family, me: Account?) = Reply(mapOf(
        "a" to role(f, me), "h" to (me?.userId in f.members), "j" to (me == f.owner), "signed" to (f.signed[me?.userId] == LocalDate.now()),
        "b" to mapOf("a" to f.id, "b" to f.cover, "c" to f.sign, "h" to f.name, "i" to f.members.size, "j" to f.id),
        "d" to member(f, f.owner), "e" to f.members.mapNotNull(byId).map { member(f, it) }))

    /** A profile's family card (PersonFamilyInfo): a shown, b its name, c its cover, d the family (none: null), g its members; no level (h) or prestige (e) kept. */
    fun personFamily(user: Account?) = families.firstOrNull { user?.userId in it.members }
        .let { f -> mapOf("a" to (f != null), "b" to (f?.name ?: ""), "c" to (f?.cover ?: ""), "d" to f?.id, "e" to "", "f" to f?.sign, "g" to (f?.members?.size ?: 0),
            "h" to "", "i" to "", "j" to "") }

    /** The family that b names. */
    private fun family(body: JsonObject) = families.firstOrNull { it.id == body.str("b") }

    /** The viewer's place in a family: 10 the owner, 20 or 30 their role, 0 a member, -1 outside. */
    private fun role(f: Family, me: Account?) = rank(f, me?.userId)
    private fun rank(f: Family, id: Long?) = when (id) { f.owner.userId -> 10; in f.members -> f.roles[id] ?: 0; else -> -1 }

    /** Whether [me] manages the member [id]: the owner, 副族长 or 长老 acting on a member below them. */
    private fun manages(f: Family, me: Account?, id: Long) = role(f, me).let { r -> r > 0 && rank(f, id).let { it == 0 || it > r } }

    /**
     * The member list's rows (FamilyMemberItem): a the user, b the role, c, p and f the name, d and g the avatar, h the sex (0 a woman), i no level,
     * j 1 muted, k 20 a 副族长, l 30 an 长老 (the manage menu's states).
     */
    private fun memberRows(f: Family) = f.members.mapNotNull(byId).map { a -> val name = a.profile["nickname"] ?: ""; val rank = rank(f, a.userId)
        mapOf("a" to a.userId, "b" to rank, "c" to name, "p" to name, "f" to name, "d" to a.profile["avatar"], "g" to (a.profile["avatar"] ?: ""),
            "h" to a.profile["sex"], "i" to -1, "j" to (if (a.userId in f.muted) 1 else 0), "k" to (if (rank == 20) 20 else 0), "l" to (if (rank == 30) 30 else 0)) }

    private fun member(f: Family, a: Account) =
        mapOf("a" to a.userId, "b" to rank(f, a.userId), "c" to a.profile["nickname"], "d" to a.profile["avatar"])

    /** A c2c custom message (its JSON [content]) that the app server sends in [from]'s name to [to]; [syncSender]: the sender keeps a copy. */
    private fun sendCustom(from: Account, to: Long?, content: Map<String, Any?>, syncSender: Boolean) = V2TIMManager.getMessageManager().let { im ->
        im.sendMessageAs("${from.userId}", im.createCustomMessage(Gson().toJson(content).toByteArray()), "$to", syncSender) }

    /** ChatRoomMicUserInfoBean of a seat's user. */
    private fun micUser(a: Account) = mapOf("userId" to a.userId, "userName" to (a.profile["nickname"] ?: ""),
        "userHeadImg" to (a.profile["avatar"] ?: ""), "headBox" to "", "sex" to a.profile["sex"])

    /**
     * A seat's change (VoiceRoom:Biz:ChangeMicInfo, ChatMsgChangeMicBean) to the room's group in [by]'s name: the seat as the heartbeat
     * gives it (voiceRoomMicInfo) and its user (voiceRoomMicUserInfoVo), none when it was left.
     */
    private fun changeMic(r: VoiceRoom, at: Int, by: Account) = V2TIMManager.getMessageManager().let { im ->
        im.sendGroupMessageAs("${by.userId}", im.createCustomMessage(Gson().toJson(mapOf("type" to "VoiceRoom:Biz:ChangeMicInfo", "body" to mapOf(
            "voiceRoomMicInfo" to seat(r, at),
            "voiceRoomMicUserInfoVo" to byId(r.seats[at])?.let(::micUser)))).toByteArray()), "${r.id}") }

    /** A seat (ChatRoomMicInfoBean) as the room details, the heartbeat and ChangeMicInfo give it: who sits there, the owner's lock and mic state. */
    private fun seat(r: VoiceRoom, at: Int) = mapOf("userId" to r.seats[at], "position" to at, "posStatus" to r.posStatus[at], "micStatus" to r.micStatus[at])

    /** A user who signs out leaves the voice room they are in. */
    fun signedOut(a: Account?) = rooms.filter { a?.userId in it.inside }.forEach { leave(it, a) }

    private fun leave(r: VoiceRoom, a: Account?) { r.inside.remove(a?.userId); offSeat(r, a); groups.deleteMemberAs("${r.id}", "${a?.userId}") }

    /** The user leaves their seat in the room, which is told so. */
    private fun offSeat(r: VoiceRoom, a: Account?) = r.seats.indices.filter { r.seats[it] == a?.userId }.forEach { r.seats[it] = 0; changeMic(r, it, a!!) }

    private fun liveTitle(a: Account?) = "${a?.profile?.get("nickname") ?: ""}的直播间"

    private fun stream(a: Account?) = "rtmp://127.0.0.1/live/${a?.userId}"

    private fun room(body: JsonObject) = rooms.firstOrNull { it.id == body.long("roomId") }

    /** The voice room that the user is in, else the one they own (PersonChatRoomInfo, for their profile page; no room levels kept). */
    fun roomOf(userId: Long?): Map<String, Any?>? = (rooms.firstOrNull { userId in it.inside } ?: rooms.firstOrNull { it.owner.userId == userId })
        ?.let { mapOf("roomId" to it.id, "name" to it.name, "icon" to "", "level" to "") }

    /** ChatRoomRoomListBean (no room levels kept); itemType 3 the plain row, the bean's default, which Gson leaves 0 when the key is absent. */
    private fun roomRow(r: VoiceRoom) = mapOf("roomId" to r.id, "roomType" to 1, "roomName" to r.name, "roomCover" to r.cover, "ownerId" to r.owner.userId,
        "ownerHeadImg" to (r.owner.profile["avatar"] ?: ""), "ownerName" to (r.owner.profile["nickname"] ?: ""), "groupId" to "${r.id}", "hotValue" to r.inside.size, "itemType" to 3,
        "ownerSex" to r.owner.profile["sex"], "roomLevelName" to "", "roomLevelIcon" to "", "roomLevelTagIcon" to "")

    /**
     * ChatRoomEnterDetailsBean (and the heartbeat's micInfoList, userVoList and heartTime, the seconds to its next beat): the
     * owner is ownerId (no managers kept); a seat's posStatus 1 locked, micStatus 1 closed by the room (else 0); the owner's settings over the defaults.
     */
    private fun roomDetails(r: VoiceRoom) = Reply(roomRow(r) + mapOf("chatSwitch" to true, "heartTime" to HEART_SECONDS,
        "linkMicSwitch" to true, "roomLogTag" to "${r.id}", "onlineUserCount" to r.inside.size,
        "micInfoList" to r.seats.indices.map { seat(r, it) },
        "userVoList" to roomUsers(r, r.inside), "todayVisitNum" to r.visitors.size) + r.settings)

    /** Users of the room (ChatRoomUserInfoBean, ChatRoomMicUserInfoBean): roomRole 20 the owner. */
    private fun roomUsers(r: VoiceRoom, ids: Collection<Long>) = ids.mapNotNull(byId).map { mapOf("userId" to it.userId, "userName" to (it.profile["nickname"] ?: ""),
        "userHeadImg" to (it.profile["avatar"] ?: ""), "sex" to it.profile["sex"], "roomRole" to if (it == r.owner) 20 else 0) }

    private fun call(body: JsonObject) =
        calls.firstOrNull { it.end == 0L && setOf(it.caller.userId, it.callee.userId) == setOf(body.long("a"), body.long("b")) }

    /** CallRecord: a the other side, c/d their name and avatar, e the date, f video, g 1 unanswered or 4 talked (called), 2 missed or 3 talked (was called), i the seconds. */
    private fun callRow(c: Call, me: Account): Map<String, Any?> {
        val other = if (me == c.caller) c.callee else c.caller
        val state = if (me == c.caller) (if (c.connected > 0) 4 else 1) else (if (c.connected > 0) 3 else 2)
        return mapOf("a" to other.userId, "b" to c.start, "c" to other.profile["nickname"], "d" to other.profile["avatar"], "e" to date(c.start),
            "f" to c.video, "g" to state, "i" to seconds(c))
    }

    /** When a call ended: its end, else its last heartbeat (a talk that neither side ended), else now; and how long it talked, from its connect. */
    private fun ended(c: Call) = c.end.takeIf { it > 0 } ?: c.beat.takeIf { it > 0 } ?: now()
    private fun seconds(c: Call) = if (c.connected > 0) (ended(c) - c.connected) / 1000 else 0

    /** Who pays for a call (the man: a woman's call to a man is his to pay; else the caller) and who earns, at the earner's video price ([prices]' f). */
    private fun pay(c: Call) = pay(c.caller, c.callee)
    fun pay(caller: Account, callee: Account) = if (caller.profile["sex"] == 0L && callee.profile["sex"] != 0L) callee to caller else caller to callee

    /** Its price a minute: from 特惠 the price that the earner chose there (core/updateDiscountsVideoPool c), else the earner's video price. */
    private fun price(c: Call) = pay(c).second.let { if (c.discount) it.profile["discountPrice"] else prices(it)["f"] }

    /** Who pays for the call that [body] names (a and b), if one is on. */
    fun payer(body: JsonObject) = call(body)?.let { pay(it).first.userId }

    /**
     * The end page of the call in [room] (CallEndPageInfo) for [me]: the other side, when it ended, how long it talked, and what it cost:
     * each minute begun at the call's [price] (its label the video price's, [prices]' VideoConfigInfo s, or the 特惠 price's).
     */
    fun callEnd(room: String, me: Account?): Reply = calls.firstOrNull { it.room == room }?.let { c ->
        val other = if (me == c.caller) c.callee else c.caller
        val (s, price) = seconds(c) to price(c)
        Reply(mapOf("roomId" to room, "avatar" to other.profile["avatar"], "nickname" to other.profile["nickname"], "callEndTime" to date(ended(c)),
            "callDuration" to clock(s), "feeDesc" to "${(s + 59) / 60 * (price as Long? ?: 0)}金币",
            "priceDesc" to if (c.discount) "${price}金币/分钟" else prices(pay(c).second)["s"], "follow" to (other.userId in me?.follows.orEmpty())))
    } ?: Reply(code = 1, msg = "通话不存在")

    fun date(time: Long) = SimpleDateFormat("MM-dd HH:mm").format(Date(time))

    /** A length of [seconds] as the end pages show it, HH:MM:SS. */
    private fun clock(seconds: Long) = "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)

    companion object {
        const val BUCKET = "jml"
        const val BUCKET_PATH = "files/"
        const val MAX_GREETINGS = 5
        const val HEART_SECONDS = 10
        /** The levels of a woman's week of calls, by the minutes of talk that each takes. */
        val CALL_LEVELS = listOf("S1" to 60L, "S2" to 300L, "S3" to 600L)
        val ROOM_SETTINGS = listOf("roomName", "roomNotice", "password", "chatSwitch", "counterSwitch", "linkMicSwitch", "musicSwitch")
    }
}
