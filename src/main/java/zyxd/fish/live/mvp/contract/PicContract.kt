/*
 * Declares callbacks, beyond IView, for an image upload with no payload, a refreshHello after
 * publishing, and an Int after deleting a picture.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.refreshHello

interface PicContract {

    interface View: IView {

        fun uploadPicSuccess()

        /**
         * 发布动态成功
         */
        fun publishDynamicSuccess(result: refreshHello)

        /**
         * 删除个人动态照片
         */
        fun deletePicSuccess(result: Int)

    }
}
