// Stand-in for other users' phones (see AppHost): the `peer <phone> ...` actions. The phone of the
// account with that number, signed in at the backend stand-in (with the SMS code that it receives, if it
// has not signed in yet), sends through the IM stand-in what its app would: a chat text to the user
// signed in on this device (`say <text>`), or a video call invitation (`call`) in the form that the app's
// own CallActivity and TRTCCallingImpl send (the room request at the backend, then the invitation); or it goes live (`live`): the app's start-live request to the backend, with
// the title left empty (the live page's title field untyped).
// `room <name>`: the peer's app creates a voice room of that name (ChatRoomCreateRoomReq), which the
// backend stand-in lists to the others, and enters it.
// `answer`: the peer accepts the call that the user signed in here makes to it, as AnswerActivity's 接听 does
// (core/connectCall, the signalling accept with the call's room, then entering that room on TRTC's server).
// `end`: the peer ends what its app opened, as the host's pages do: its live (im/endLive), its voice room
// (group/voiceRoom/closeRoom). A phone that signs in for the first time registers as the register page does
// (a man, its default, under a name from login/genName).
package com.zenvivik.jml.host

import backend.AppBackend
import com.callenia.baselibrary.bean.PerfectNew
import com.callenia.baselibrary.bean.startliveRqe
import com.callenia.baselibrary.utils.EncryptUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMManager
import zyxd.fish.live.imlib.base.SignallingData
import java.net.HttpURLConnection
import java.net.URL

object Peer {
    /** What each peer's app has open (by user): its live, its voice room. */
    private val lives = HashSet<String>()
    private val rooms = HashMap<String, Long>()

    fun act(phone: String, what: String) {
        val me = V2TIMManager.getInstance().loginUser ?: error("nobody is signed in on this device")
        val from = signIn(phone).toString()
        when {
            what.startsWith("say ") ->
                V2TIMManager.getMessageManager().sendMessageAs(from, V2TIMManager.getMessageManager().createTextMessage(what.substring(4)), me, null)
            what == "call" -> {
                // As the peer's CallActivity does first: the room request (core/callToUser, c 2 a video call), whose room the invitation carries.
                val room = post("core/callToUser", mapOf("a" to from.toLong(), "b" to me.toLong(), "c" to 2, "d" to "", "e" to 0, "f" to "", "roomId" to ""))
                V2TIMManager.getSignalingManager().inviteAs(from, me, invitation(me, room.get("roomId").asString), 30, null)
            }
            what.startsWith("room ") -> post("group/voiceRoom/createRoom", mapOf("userId" to from.toLong(), "roomName" to what.substring(5),
                "roomCover" to "", "labelMain" to "热门", "labelSub" to "聊天")).get("roomId").asLong.let {
                // Then the room's page enters it (ChatRoomEnterRoomReq), as the app's create dialog opens it.
                post("group/voiceRoom/enterRoom", mapOf("userId" to from.toLong(), "roomId" to it, "enterType" to 0))
                // And the owner takes the first seat, 0麦, as the room page does for the room just created (initRoomOwnerMic).
                post("group/voiceRoom/onMic", mapOf("userId" to from.toLong(), "roomId" to it, "position" to 0, "roomLogTag" to "$it"))
                rooms[from] = it
            }
            what == "live" -> post("im/startLive", startliveRqe(from.toLong(), "", "", 0)).also { lives.add(from) }
            what == "answer" -> {
                val (id, data) = V2TIMManager.getSignalingManager().invitation(me, from) ?: error("$me is not calling $phone")
                val call = Gson().fromJson(data, SignallingData::class.java)
                post("core/connectCall", mapOf("a" to from.toLong(), "b" to me.toLong(), "c" to if (call.callType == 1 || call.callType == 3) 1 else 2, "d" to "", "e" to call.discountType,
                    "f" to "", "roomId" to call.roomIdNew, "autoConnect" to false))
                V2TIMManager.getSignalingManager().acceptAs(from, id, Gson().toJson(SignallingData().apply {
                    setVersion(4); setBusinessID("av_call"); setPlatform("Android"); setCallType(call.callType); setExtraType(call.extraType); setRoomIdNew(call.roomIdNew)
                }), null)
                ShadowTRTCCloud.enteredAs(from, call.str_room_id?.takeIf { it.isNotEmpty() } ?: "${call.roomId}")
            }
            what == "end" -> {
                if (lives.remove(from)) post("im/endLive", mapOf("a" to from.toLong()))
                rooms.remove(from)?.let { post("group/voiceRoom/closeRoom", mapOf("userId" to from.toLong(), "roomId" to it, "type" to 1)) }
            }
            else -> error("use peer <phone> say <text>, call, answer, live, room <name> or end")
        }
        println("-- peer $phone (user $from): $what")
    }

    /** The peer's user ID, after the peer's phone signs in with the SMS code if the backend has no account for it. */
    private fun signIn(phone: String): Long {
        val backend = HostStart.backend
        backend.userId(phone)?.let { return it }
        post("login/gettelcode", mapOf("b" to phone))
        val login = post("login/login", mapOf("b" to 1, "c" to phone, "e" to backend.smsCode(phone)))
        val id = backend.userId(phone) ?: error("the backend refused the login of $phone")
        // d1 5: registered; else the register page: a random name (RandomNameRequest b 1 a man), then completeBaseInfo (PerfectNew).
        if (login.get("d1")?.asInt != 5) post("login/completeBaseInfo", PerfectNew(id, "", post("login/genName", mapOf("a" to id, "b" to 1)).get("a").asString,
            1, "1990-01-01", "", 0, "", 0))
        return id
    }

    /** A request as the app's RequestEncryptInterceptor sends it; the answer's data, as ResponseDecryptInterceptor reads it. */
    private fun post(path: String, body: Any): JsonObject {
        val data = String(EncryptUtil.encrypt(Gson().toJson(body).toByteArray(), AppBackend.REQUEST_KEY), Charsets.UTF_8)
        return (URL(HostStart.backend.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(Gson().toJson(mapOf("data" to data)).toByteArray()) }
            val answer = String(EncryptUtil.decrypt(inputStream.use { it.readBytes() }, AppBackend.RESPONSE_KEY), Charsets.UTF_8)
            JsonParser.parseString(answer).asJsonObject.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        }
    }

    /** A video call (call type 2, the new form: extra type 2 with its room). */
    private fun invitation(callee: String, room: String): String {
        return Gson().toJson(SignallingData().apply {
            setVersion(4)
            setBusinessID("av_call")
            setPlatform("Android")
            setCallType(2)
            setRoomIdNew(room)
            setStr_room_id(room)
            setExtraType(2)
            setData(SignallingData.DataInfo().apply {
                setCmd("videoCall")
                setStartCallTime(System.currentTimeMillis())
                setUserIDs(listOf(callee))
                setStr_room_id(room)
            })
        })
    }
}
