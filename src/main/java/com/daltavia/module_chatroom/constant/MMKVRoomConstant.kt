/*
 * Stores per-user chat room settings and a song history in MMKV, adding the user id to each key so
 * that users on one device stay apart. The boolean and long settings are plain get and put pairs.
 * The history is kept as one Gson JSON string. updateSongHistory reads it through getSongHistory,
 * edits it and writes the whole list back, both on Dispatchers.Default.
 */
package com.daltavia.module_chatroom.constant

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MMKVRoomConstant {

    fun getChatRoomGiftEffects(userId: Long): Boolean {
        // Gift effects are on until a user turns them off.
        return MMKVUtils.getBoolean("chat_room_gift_effects_$userId", true)
    }

    fun getChatRoomSound(userId: Long): Boolean {
        return MMKVUtils.getBoolean("chat_room_sound_$userId", true)
    }

    fun getShowExitRoomDialogStatus(userId: Long): Long {
        // Returns 0 when nothing has been stored for this user.
        return MMKVUtils.getLong("chat_room_exit_room_$userId", 0L)
    }

    fun updateChatRoomGiftEffects(userId: Long, status: Boolean) {
        MMKVUtils.putBoolean("chat_room_gift_effects_$userId", status)
    }

    fun updateChatRoomSound(userId: Long, status: Boolean) {
        MMKVUtils.putBoolean("chat_room_sound_$userId", status)
    }

    fun updateShowExitRoomDialogStatus(userId: Long, status: Long) {
        MMKVUtils.putLong("chat_room_exit_room_$userId", status)
    }

    suspend fun getSongHistory(userId: Long): List<ChatRoomMusicItemBean>? {
        return withContext(Dispatchers.Default) {
            val resultJson = MMKVUtils.getString("chat_room_song_history$userId", "")

            // An empty stored string means no history, so the result is null rather than an empty
            // list.
            return@withContext if (resultJson.isNotEmpty()) {
                try {
                    GsonFactory.getSingletonGson()
                        .fromJson(
                            resultJson,
                            object : TypeToken<List<ChatRoomMusicItemBean?>?>() {}.type
                        )
                } catch (ex: Exception) {
                    // Unreadable JSON is treated as having no history and does not throw.
                    null
                }
            } else {
                null
            }
        }
    }

    suspend fun updateSongHistory(
        userId: Long,
        songBean: ChatRoomMusicItemBean?
    ) {

        // A null song leaves the stored history unchanged.
        songBean ?: return

        withContext(Dispatchers.Default) {
            val songHistory = getSongHistory(userId)

            val songHistoryList = (songHistory ?: listOf()).toMutableList()
            // Dropping any entry with the same id moves a replayed song to the front instead of
            // adding a duplicate, so the size stays the same.
            songHistoryList.removeAll { item -> item.id == songBean.id }
            // the stored copy has its playing state reset
            songHistoryList.add(0, songBean.copy())

            // 限制上限为30
            while (songHistoryList.size > 30) {
                // This trims from the end, so the oldest entries go first. A new song added to a
                // list of 30 makes 31, and the last one is removed.
                songHistoryList.removeAt(songHistoryList.lastIndex)
            }

            MMKVUtils.putString(
                "chat_room_song_history$userId",
                GsonFactory.getSingletonGson().toJson(songHistoryList)
            )

        }
    }

}
