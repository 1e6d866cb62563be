package zyxd.fish.live.mvp.bean

/**
 * 获取短信验证码的请求：b 手机号，c 渠道
 */
data class Code(var b: String = "", var c: String = "")
