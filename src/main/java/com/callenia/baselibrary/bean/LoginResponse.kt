/*
 * Carries the account and session data returned at login, parsed by Moshi from JSON whose short or
 * named keys map onto readable properties, and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel and the CREATOR companion's createFromParcel form one
 * protocol: the writer emits fields in constructor order, and the reader consumes them by position
 * in that same order. Booleans travel as 1 or 0 ints, and the nullable nested objects and the
 * nullable Int carry a leading presence flag, so both sides must change together whenever a field
 * is added, removed or reordered.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The keepPopup fields are var, so they can be replaced after parsing, while every other property
 * is read-only.
 */
data class LoginResponse(
    @Json(name = "a") val userId: Long,
    @Json(name = "b") val token: String?,
    @Json(name = "c") val nickname: String?,
    @Json(name = "d") val avatarUrl: String?,
    @Json(name = "e") val phone: String?,
    @Json(name = "f") val gender: Int,
    @Json(name = "g") val age: Int,
    @Json(name = "h") val level: Int,
    @Json(name = "i") val vipLevel: Int,
    @Json(name = "j") val region: String?,
    @Json(name = "k") val coins: Int,
    @Json(name = "l") val diamonds: Int,
    @Json(name = "m") val points: Int,
    @Json(name = "n") val signature: String?,
    @Json(name = "o") val address: String?,
    @Json(name = "bucket") val bucket: String?,
    @Json(name = "endpoint") val endpoint: String?,
    @Json(name = "authTag") val authTag: Int,
    @Json(name = "authUrl") val authUrl: String?,
    @Json(name = "rgTime") val rgTime: Long, //注册时间
    @Json(name = "checkCheatSwitch") val checkCheatSwitch: Boolean,//服务端检测作弊开关
    @Json(name = "teenModel") val teenModel: Boolean,
    @Json(name = "reviewAccount") val reviewAccount: Boolean,
    @Json(name = "serverAPI") val serverAPI: String,
    @Json(name = "keepPopupA") var keepPopupA: KeepPopupData?,//挽留弹窗参数
    @Json(name = "keepPopupManB") var keepPopupManB: KeepPopupData?,//挽留弹窗参数
    @Json(name = "keepPopupWomanB") var keepPopupWomanB: KeepPopupData?,//挽留弹窗参数
    @Json(name = "a1") val notice: String?,
    @Json(name = "b1") val popupCount: Int,
    @Json(name = "c1") val appVersion: String?,
    @Json(name = "d1") val versionCode: Int,
    @Json(name = "e1") val experimentGroup: Int?,
    @Json(name = "reviewMode") val reviewMode: Boolean
) : Parcelable {

    // A Parcel has no field names, so each write must match its read in createFromParcel; one
    // missing or swapped write shifts every later read onto the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(token)
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        parcel.writeString(phone)
        parcel.writeInt(gender)
        parcel.writeInt(age)
        parcel.writeInt(level)
        parcel.writeInt(vipLevel)
        parcel.writeString(region)
        parcel.writeInt(coins)
        parcel.writeInt(diamonds)
        parcel.writeInt(points)
        parcel.writeString(signature)
        parcel.writeString(address)
        parcel.writeString(bucket)
        parcel.writeString(endpoint)
        parcel.writeInt(authTag)
        parcel.writeString(authUrl)
        parcel.writeLong(rgTime)
        // Stored as 1 for true and 0 for false; createFromParcel turns them back with != 0.
        parcel.writeInt(if (checkCheatSwitch) 1 else 0)
        parcel.writeInt(if (teenModel) 1 else 0)
        parcel.writeInt(if (reviewAccount) 1 else 0)
        // serverAPI is non-null here, and the reader asserts it with !!.
        parcel.writeString(serverAPI)
        // A 0 flag alone stands for null; otherwise a 1 is followed by the KeepPopupData's own
        // fields, which createFromParcel reads only after seeing the 1.
        if (keepPopupA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            (keepPopupA as KeepPopupData).writeToParcel(parcel, flags)
        }
        if (keepPopupManB == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            (keepPopupManB as KeepPopupData).writeToParcel(parcel, flags)
        }
        if (keepPopupWomanB == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            (keepPopupWomanB as KeepPopupData).writeToParcel(parcel, flags)
        }
        parcel.writeString(notice)
        parcel.writeInt(popupCount)
        parcel.writeString(appVersion)
        parcel.writeInt(versionCode)
        // For example, an experimentGroup of 3 is written as 1 then 3, and null is written as a
        // single 0.
        if (experimentGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to Int works because experimentGroup is a val checked just above.
            parcel.writeInt(experimentGroup)
        }
        parcel.writeInt(if (reviewMode) 1 else 0)
    }

    // Returns 0 because none of the written content is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The Parcelable contract needs a static CREATOR, and a companion object named CREATOR
    // provides it.
    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        /**
         * The constructor arguments are in the same order as the writes, and each presence flag is
         * read before its optional value is built.
         */
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else KeepPopupData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else KeepPopupData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else KeepPopupData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
