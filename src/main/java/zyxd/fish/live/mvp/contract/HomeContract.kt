package zyxd.fish.live.mvp.contract

interface HomeContract {

    /** A moment's like or unlike from the list: the moment's type and id, and the action. */
    interface OnLikeListener {
        fun onUpdate(type: Long?, id: String?, action: Int)
    }
}
