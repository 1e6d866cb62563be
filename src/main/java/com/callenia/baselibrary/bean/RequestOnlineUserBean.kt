/*
 * Carries room paging parameters and an optional list of user ids, serialised as JSON by Moshi and
 * through a hand-written Parcelable. writeToParcel and createFromParcel must keep the same field
 * order: long roomId, int start, int limit, a null flag with the list, then enabled as an int.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class RequestOnlineUserBean(
    @Json(name = "a")
    val roomId: Long,
    @Json(name = "b")
    val start: Int,
    @Json(name = "c")
    val limit: Int,
    @Json(name = "d")
    var userIds: List<Int>?,
    @Json(name = "e")
    val enabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestOnlineUserBean> = object : Parcelable.Creator<RequestOnlineUserBean> {
            override fun createFromParcel(parcel: Parcel): RequestOnlineUserBean {
                // 手动实现从 Parcel 反序列化的逻辑
                val roomId = parcel.readLong()
                val start = parcel.readInt()
                val limit = parcel.readInt()
                // A leading 0 means the list was null; otherwise a count follows, so the ints 1,
                // 2, 7, 9 rebuild the list [7, 9].
                val userIds = if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readInt())
                    }
                }
                // The boolean travels as an int, and any nonzero value reads back as true.
                val enabled = parcel.readInt() != 0
                return RequestOnlineUserBean(roomId, start, limit, userIds, enabled)
            }

            override fun newArray(size: Int): Array<RequestOnlineUserBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(roomId)
        dest.writeInt(start)
        dest.writeInt(limit)
        // The 0/1 flag keeps a null list apart from an empty one, which writes 1 and then 0.
        if (userIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userIds!!.size)
            userIds!!.forEach { dest.writeInt(it) }
        }
        dest.writeInt(if (enabled) 1 else 0)
    }
}
