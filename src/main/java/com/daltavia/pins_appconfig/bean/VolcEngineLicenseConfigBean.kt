package com.daltavia.pins_appconfig.bean

import com.google.gson.annotations.SerializedName

/** 火山引擎 license */
data class VolcEngineLicenseConfigBean(
    @SerializedName("a") val license: String?,
)
