// Stand-in for other users' phones (see AppHost): the `peer <phone> ...` actions. The phone of the
// account with that number, signed in at the backend stand-in (with the SMS code that it receives, if it
// has not signed in yet), sends through the IM stand-in what its app would: a chat text to the user
// signed in on this device (`say <text>`), or a video call invitation (`call`) in the form that the app's
// own CallActivity and TRTCCallingImpl send (the room request at the backend, then the invitation); or it goes live (`live`): the app's start-live request to the backend, with
// the title left empty (the live page's title field untyped).
// `room <name>`: the peer's app creates a voice room of that name (ChatRoomCreateRoomReq), which the
// backend stand-in lists to the others.
package com.zenvivik.jml.host

import backend.AppBackend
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
                "roomCover" to "", "labelMain" to "热门", "labelSub" to "聊天"))
            what == "live" -> post("im/startLive", startliveRqe(from.toLong(), "", "", 0))
            else -> error("use peer <phone> say <text>, peer <phone> call, peer <phone> live or peer <phone> room <name>")
        }
        println("-- peer $phone (user $from): $what")
    }

    /** The peer's user ID, after the peer's phone signs in with the SMS code if the backend has no account for it. */
    private fun signIn(phone: String): Long {
        val backend = HostStart.backend
        backend.userId(phone)?.let { return it }
        post("login/gettelcode", mapOf("b" to phone))
        post("login/login", mapOf("b" to 1, "c" to phone, "e" to backend.smsCode(phone)))
        return backend.userId(phone) ?: error("the backend refused the login of $phone")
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
