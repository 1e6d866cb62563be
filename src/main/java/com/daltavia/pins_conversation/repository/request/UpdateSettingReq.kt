/*
 * Gson request body for a settings update: a required user id plus optional settings, each under a
 * one-letter JSON key. With Gson's default settings, null fields are left out of the JSON, so a
 * caller sends only the values it sets.
 */
package com.daltavia.pins_conversation.repository.request

import com.google.gson.annotations.SerializedName

data class UpdateSettingReq constructor(
        @SerializedName("a") val userId: Long,
        @SerializedName("b") val greetStatus: Int? = null,
        @SerializedName("c") val autoReply: Int? = null,
        @SerializedName("d") val muteMode: Int? = null,
        @SerializedName("e") val privacyLevel: Int? = null,
        @SerializedName("f") val disturb: Int? = null,
        @SerializedName("g") val rankVisible: Int? = null,
        @SerializedName("h") val fate: Int? = null,
        @SerializedName("i") val blockStatus: Int? = null,
        @SerializedName("j") val notifyMode: Int? = null,
        @SerializedName("k") val sortType: Int? = null,
        @SerializedName("l") val showStatus: Int? = null,
        @SerializedName("m") val systemSecretary: SystemSecretaryBean? = null,
        @SerializedName("n") val tagStatus: Int? = null,
        @SerializedName("o") val topEnabled: Boolean? = null
) {
    /**
     * Nested object sent under key "m"; its three fields are mutable and have no defaults.
     */
    data class SystemSecretaryBean constructor(
            @SerializedName("a") var secretaryType: Int,
            @SerializedName("b") var secretaryLevel: Int,
            @SerializedName("c") var skillTags: List<String>
    )
}
