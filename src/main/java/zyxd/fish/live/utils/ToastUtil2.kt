package zyxd.fish.live.utils

/** A plain toast, as ToastUtil shows it. */
object ToastUtil2 {
    @JvmStatic
    fun show(msg: String?) = ToastUtil.showToast(msg)
}
