/*
 * Holds the beauty-goddess review info from the server and carries it between Android components
 * through Parcelable. writeToParcel and the Parcel constructor must mirror each other field by
 * field: openReview as an int flag, reviewStatus, a size-prefixed ConditionInfo list, then
 * applyGuideUrl. The status constants -1, 0 and 1 are what BeautyGoddessReviewEntryState.from
 * compares against.
 */
package com.daltavia.module_goddess.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 美丽女神模块信息响应。
 *
 * @property openReview 是否开启美丽女神审核。
 * @property reviewStatus 审核状态，-1 表示可申请，0 表示审核中，1 表示审核通过。
 * @property conditions 审核条件列表。
 * @property applyGuideUrl 申请教程页地址。
 */
data class GetBeautyGoddessInfoResponse(
    val openReview: Boolean = false,
    val reviewStatus: Int = 1,
    val conditions: List<ConditionInfo>,
    val applyGuideUrl: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        openReview = parcel.readInt() != 0,
        reviewStatus = parcel.readInt(),
        conditions = mutableListOf<ConditionInfo>().also { target ->
            val size = parcel.readInt()
            // Reads exactly the count written before the list, and each ConditionInfo reads its
            // own five fields in order, so an empty list reads nothing here.
            repeat(size) {
                target.add(ConditionInfo.CREATOR.createFromParcel(parcel))
            }
        },
        applyGuideUrl = parcel.readString()!!
    )

    /**
     * 写入 Parcel。
     * @param parcel 目标 Parcel。
     * @param flags 序列化标记。
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and the constructor treats any non-zero int as true.
        parcel.writeInt(if (openReview) 1 else 0)
        parcel.writeInt(reviewStatus)
        // The count goes first so the reader knows how many ConditionInfo records follow.
        parcel.writeInt(conditions.size)
        conditions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(applyGuideUrl)
    }

    /**
     * 返回内容描述标记。
     * @return 内容描述标记。
     */
    override fun describeContents(): Int = 0

    companion object {
        /** 审核状态：可申请。 */
        const val REVIEW_STATUS_APPLY = -1

        /** 审核状态：审核中。 */
        const val REVIEW_STATUS_REVIEWING = 0

        /** 审核状态：审核通过。 */
        const val REVIEW_STATUS_PASSED = 1

        /** Parcelable 反序列化入口。 */
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetBeautyGoddessInfoResponse> {
            override fun createFromParcel(parcel: Parcel): GetBeautyGoddessInfoResponse = GetBeautyGoddessInfoResponse(parcel)

            override fun newArray(size: Int): Array<GetBeautyGoddessInfoResponse?> = arrayOfNulls(size)
        }
    }
}
