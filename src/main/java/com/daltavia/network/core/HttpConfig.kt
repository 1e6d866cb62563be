package com.daltavia.network.core

/**
 * 内容：这里定义网络设置已经一些默认参数
 */
class HttpConfig(
    val connectTimeout: Long = 30,
    val readTimeout: Long = 30,
    val writeTimeout: Long = 30,
    val cacheSize: Long  = 50
    )
