/*
 * Carries counts, flags, ids and lists for one user, parsed by Gson, where each property reads
 * from the short JSON key in its SerializedName annotation rather than from its own name.
 */
package com.daltavia.pins_conversation.bean

import com.google.gson.annotations.SerializedName

/**
 * Only showNotify, m, n and o are var, so they can be reassigned after parsing; the others are
 * fixed, and h, whoHasSeenMe and visitorName may be null.
 */
data class UserPackageBean(
        @SerializedName("a")
        val a: Long,

        @SerializedName("b")
        val b: Long,

        @SerializedName("c")
        val visitorUnreadCount: Int,

        @SerializedName("d")
        val d: Int,

        @SerializedName("e")
        val e: Int,

        // 通知提醒
        @SerializedName("f")
        var showNotify: Boolean,

        @SerializedName("g")
        val g: Long,

        @SerializedName("h")
        val h: String?,

        @SerializedName("i")
        val showAccostHelper: Boolean,

        @SerializedName("j")
        val j: Boolean,

        // 未接来电
        @SerializedName("k")
        val missedCallCount: Int,

        // 谁看过我
        @SerializedName("l")
        val whoHasSeenMe: List<String>?,

        @SerializedName("visitorName")
        val visitorName: String?,

        @SerializedName("m")
        var m: Long,

        @SerializedName("n")
        var n: Long,

        @SerializedName("o")
        var o: Long,

        @SerializedName("p")
        val p: Boolean,

        @SerializedName("q")
        val q: Int

)
