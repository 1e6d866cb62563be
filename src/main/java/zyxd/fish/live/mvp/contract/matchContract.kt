/*
 * Declares quick-match and cover-list callbacks beyond IView2 and ExitRoomListener; starting a
 * match yields a startmatch, the cover list yields a myVideoCoverList, and every other action
 * yields a refreshHello.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView2
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.startmatch

import zyxd.fish.live.utils.ExitRoomListener

interface matchContract {

    interface View: IView2, ExitRoomListener {

        /**
         * Receives the startmatch result; cancelling is reported separately through
         * getcancelQuickMatchSuccess.
         */
        fun getstartQuickMatchSuccess(result: startmatch)

        /**
         * 取消匹配
         */
        fun getcancelQuickMatchSuccess(result: refreshHello)

        /**
         * 用户作品封面列表
         */
        fun getmyVideoCoverListSuccess(result: myVideoCoverList)

        /**
         * 上传用户作品封面
         */
        fun getuploadVideoCoverSuccess(result: refreshHello)

        /**
         * 启用用户作品封面
         */
        fun getuseVideoCoverSuccess(result: refreshHello)

        /**
         * 删除用户作品封面
         */
        fun getdelVideoCoverSuccess(result: refreshHello)
    }
}
