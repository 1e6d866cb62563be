/*
 * Enumerates network connection kinds, each constructed with a short display string.
 */
package com.daltavia.frame.network

/**
 * 网络类型
 */
enum class NetType(s: String) {
    NET_UNKNOW("unknown"),
    NET_2G("2G"),
    NET_3G("3G"),
    NET_4G("4G"),
    NET_5G("5G"),
    NET_WIFI("WIFI"),
    NET_NONE("NONE"), // 无网络
}
