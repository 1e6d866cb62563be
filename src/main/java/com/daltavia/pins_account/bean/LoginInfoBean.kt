/*
 * Holds the account data returned at login and passes it between Android components. Gson maps
 * each short JSON key to its property through @SerializedName, and Parcelable lets the object
 * travel in an Intent or Bundle. writeToParcel writes every property in declaration order, and the
 * Parcel constructor reads them back in exactly that order, so any added, removed or reordered
 * property must change both together.
 */
package com.daltavia.pins_account.bean

import android.os.Parcel
import android.os.Parcelable
import com.callenia.baselibrary.bean.KeepPopupData
import com.google.gson.annotations.SerializedName

/**
 * Only the three popup properties are var and can be reassigned after parsing. Every other
 * property is fixed once created. As a data class it gets equals, hashCode and copy over all
 * constructor properties.
 */
data class LoginInfoBean(
    /**
     * 用户id
     */
    @SerializedName("a")
    val userId: Long,

    /**
     * 用户token
     */
    @SerializedName("b")
    val token: String,

    /**
     * 签名
     */
    @SerializedName("c")
    val signature: String,

    /**
     * 用户昵称
     */
    @SerializedName("d")
    val userName: String,

    /**
     * 用户头像
     */
    @SerializedName("e")
    val userAvatar: String,

    /**
     * 性别
     */
    @SerializedName("f")
    val sex: Int,

    /**
     * 年龄
     */
    @SerializedName("g")
    val age: Int,

    /**
     * 用户等级
     */
    @SerializedName("h")
    val userLevel: Int,

    /**
     * 用户头像的级别
     */
    @SerializedName("i")
    val userAvatarLv: Int,

    /**
     * oss path
     */
    @SerializedName("j")
    val ossPath: String,

    /**
     * 是否是新用户（旧字段）
     */
    @SerializedName("k")
    val newUserTagOld: Int,

    /**
     * 实名认证的状态
     */
    @SerializedName("l")
    val realNameVerifyState: Int,

    /**
     *	视频认证的状态
     */
    @SerializedName("m")
    val videoVerifyState: Int,

    /**
     * 实名认证打回原因
     */
    @SerializedName("n")
    val realNameVerifyRefuse: String?,

    /**
     * 视频认证打回信息原因
     */
    @SerializedName("o")
    val videoVerifyRefuse: String?,

    @SerializedName("bucket")
    val bucket: String?,

    @SerializedName("endpoint")
    val endpoint: String?,

    /**
     * 认证标签
     */
    @SerializedName("authTag")
    val authTag: Int,

    /**
     * 认证url
     */
    @SerializedName("authUrl")
    val authUrl: String?,

    /**
     * 注册时间
     */
    @SerializedName("rgTime")
    val rgTime: Long,

    /**
     * 作弊检测开关
     */
    @SerializedName("checkCheatSwitch")
    val checkCheatSwitch: Boolean,

    /**
     * 青少年模式
     */
    @SerializedName("teenModel")
    val teenModel: Boolean,

    /**
     * 审核账号
     */
    @SerializedName("reviewAccount")
    val reviewAccount: Boolean,

    /**
     * 后端接口
     */
    @SerializedName("serverAPI")
    val serverAPI: String,

    /**
     * 挽留 A 弹框
     */
    @SerializedName("keepPopupA")
    var keepPopupA: KeepPopupData?,

    /**
     * 挽留 B 弹框 男
     */
    @SerializedName("keepPopupManB")
    var keepPopupManB: KeepPopupData?,

    /**
     * 挽留 B 弹框 女
     */
    @SerializedName("keepPopupWomanB")
    var keepPopupWomanB: KeepPopupData?,

    @SerializedName("a1")
    val extraNoteA: String?,

    @SerializedName("b1")
    val extraCountB: Int,

    @SerializedName("c1")
    val extraTextC: String?,

    /**
     * 登录验证状态
     */
    @SerializedName("d1")
    val loginVerifyState: Int,

    /**
     * 阿里云认证标签
     */
    @SerializedName("e1")
    val authTagAliyun: Int?

) : Parcelable {
    // Rebuilds an instance from a Parcel, reading slot by slot in writeToParcel's order. A single
    // slot out of step shifts every later read. String properties that cannot be null are read
    // with !!, so a null in one of those slots throws NullPointerException. Booleans come back as
    // true for any nonzero int.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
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
        parcel.readParcelable(LoginInfoBean::class.java.classLoader),
        parcel.readParcelable(LoginInfoBean::class.java.classLoader),
        parcel.readParcelable(LoginInfoBean::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        // presence flag first, then the value
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Flattens the object into the Parcel for the CREATOR to read back. Nullable strings and
    // parcelables may be null because the matching reads accept null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(token)
        parcel.writeString(signature)
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeInt(sex)
        parcel.writeInt(age)
        parcel.writeInt(userLevel)
        parcel.writeInt(userAvatarLv)
        parcel.writeString(ossPath)
        parcel.writeInt(newUserTagOld)
        parcel.writeInt(realNameVerifyState)
        parcel.writeInt(videoVerifyState)
        parcel.writeString(realNameVerifyRefuse)
        parcel.writeString(videoVerifyRefuse)
        parcel.writeString(bucket)
        parcel.writeString(endpoint)
        parcel.writeInt(authTag)
        parcel.writeString(authUrl)
        parcel.writeLong(rgTime)
        // Each Boolean becomes one int slot, 1 or 0, because the constructor decodes it with != 0.
        parcel.writeInt(if (checkCheatSwitch) 1 else 0)
        parcel.writeInt(if (teenModel) 1 else 0)
        parcel.writeInt(if (reviewAccount) 1 else 0)
        parcel.writeString(serverAPI)
        // A null popup writes a marker that readParcelable turns back into null. The popup type
        // must itself be Parcelable.
        parcel.writeParcelable(keepPopupA, flags)
        parcel.writeParcelable(keepPopupManB, flags)
        parcel.writeParcelable(keepPopupWomanB, flags)
        parcel.writeString(extraNoteA)
        parcel.writeInt(extraCountB)
        parcel.writeString(extraTextC)
        parcel.writeInt(loginVerifyState)
        // A nullable Int needs a presence flag, since writeInt has no null. Null writes one slot,
        // 0. A value of 5 writes two slots, 1 then 5. The reader checks the flag before reading
        // the value.
        if (authTagAliyun == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to Int works because authTagAliyun is a val.
            parcel.writeInt(authTagAliyun)
        }
    }

    // Returns 0, meaning the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the static CREATOR field by reflection to rebuild parcelled instances. Naming
    // the companion CREATOR exposes it under that field name.
    companion object CREATOR : Parcelable.Creator<LoginInfoBean> {
        override fun createFromParcel(parcel: Parcel): LoginInfoBean {
            return LoginInfoBean(parcel)
        }

        /**
         * Returns an array of nulls sized for Parcel to fill when it unpacks arrays of this type.
         */
        override fun newArray(size: Int): Array<LoginInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
