/*
 * Holds the OSS settings returned by the server, which Gson reads from the short JSON keys a, b
 * and c.
 */
package com.daltavia.pins_upload.bean

import com.google.gson.annotations.SerializedName

data class OssConfigBean(
    @SerializedName("a")
    val sourceDomain: String, // 资源域名
    @SerializedName("b")
    val bucketName: String, // bucketName
    @SerializedName("c")
    val ossEndPoint: String // oss节点地址
)
