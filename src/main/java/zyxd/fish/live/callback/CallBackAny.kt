package zyxd.fish.live.callback

/** 通用回调接口 */
fun interface CallBackAny {
    /**
     * @param code  状态码
     * @param msg   提示信息
     * @param data  返回数据
     */
    fun onBack(code: Int, msg: String?, data: Any?)
}
