/*
 * Starts compression of filePath; the result goes to ChatCompressCallback, which sends the image
 * message.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.utils.AppUtil

internal class ChatCompressorImage(private val activity: ChatActivity, private val filePath: String) {
    fun compress() {
        AppUtil.compressImage(activity, filePath, ChatCompressCallback(activity))
    }
}
