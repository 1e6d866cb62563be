package zyxd.fish.live.mvp.bean

/**
 * Request body that carries only a user id (JSON key "a").
 */
data class User(var a: Long = 0)
