/*
 * Data holder for an online notification: an optional businessID plus a Body of display fields for
 * one user, with expiry and server timestamps. Every field has a default, so absent values become
 * null or 0.
 */
package com.daltavia.pins_imbase.bean

data class OnlineNotifyBean(val businessID: String? = null, val body: Body? = null){
    data class Body(val userId: Long = 0,
                    val bgColor: String? = null,
                    val buttonStartColor: String? = null,
                    val buttonEndColor: String? = null,
                    val avatar: String? = null,
                    val pushContent: String? = null,
                    val name: String? = null,
                    val buttonContent: String? = null,
                    val nameColor: String? = null,
                    val expiredTime: Long = 0, //过期时间戳
                    val timestamp: Long = 0){//接口返回时间戳
        companion object{
            /**
             * %s is the String.format specifier for one string argument.
             */
            const val NAME_PLACEHOLDER = "%s"
        }
    }
}
