/*
 * The callback the video-config presenter uses to hand a loaded VideoConfigInfo to its view.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.VideoConfigInfo

interface VisualContract {

    interface View : IView {
        fun getVisualConfigSuccess(info: VideoConfigInfo)
    }
}
