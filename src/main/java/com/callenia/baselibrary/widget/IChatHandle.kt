/*
 * Callbacks for emoji and GIF input events sent to the implementer; FaceGifFragment calls
 * onFaceGifSend on tap and onFaceGifLongClick on long press.
 */
package com.callenia.baselibrary.widget

import android.view.View

import com.callenia.baselibrary.bean.emoteHotImgData

interface IChatHandle {

    fun onFaceClick(emojiconId: String?)
    fun onFaceDelete()
    fun onFaceGifSend(facialGifImage: emoteHotImgData?)
    fun onInputChange(oldText: String, resizeHeight: Int)
    fun onFaceSearchClick()
    fun onFaceGifLongClick(gifId: String?, view: View)
}
