package com.callenia.baselibrary.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *描述 : 游戏加入参数
 */
@Parcelize
data class FamilyGameJoinArgs(
    val gameId: String?,
    val type: Int,
    val gameRoomNo: String?,
    val url: String?,
) : Parcelable
