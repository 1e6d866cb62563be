package com.daltavia.module_goddess.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 审核条件信息。
 *
 * @property id 条件标识。
 * @property name 条件名称。
 * @property subName 条件副标题。
 * @property status 条件达成状态，0 表示未达成，1 表示已达成。
 * @property icon 条件图标地址。
 */
data class ConditionInfo(
    val id: Int = 0,
    val name: String = "",
    val subName: String = "",
    val status: Int = STATUS_UNSATISFIED,
    val icon: String = ""
) : Parcelable {

    /**
     * Reads must match writeToParcel order exactly: id, name, subName, status, icon.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        subName = parcel.readString()!!,
        status = parcel.readInt(),
        icon = parcel.readString()!!
    )

    /**
     * 写入 Parcel。
     *
     * @param parcel 目标 Parcel。
     * @param flags 序列化标记。
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here is the wire format; changing it breaks the constructor that reads it
        // back.
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(subName)
        parcel.writeInt(status)
        parcel.writeString(icon)
    }

    /**
     * 返回内容描述标记。
     *
     * @return 内容描述标记。
     */
    override fun describeContents(): Int = 0

    /**
     * Status is stored as a raw Int, so values other than 0 and 1 pass through parcelling
     * unchanged.
     */
    companion object {
        /** 条件未达成。 */
        const val STATUS_UNSATISFIED = 0

        /** 条件已达成。 */
        const val STATUS_SATISFIED = 1

        /** Parcelable 反序列化入口。 */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConditionInfo> {
            override fun createFromParcel(parcel: Parcel): ConditionInfo = ConditionInfo(parcel)

            override fun newArray(size: Int): Array<ConditionInfo?> = arrayOfNulls(size)
        }
    }
}
