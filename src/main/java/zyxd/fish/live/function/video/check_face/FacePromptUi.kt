/*
 * Display contract for showing prompt text with a status line, or hiding it.
 */
package zyxd.fish.live.function.video.check_face

/**
 * 人脸检测提示控件抽象
 */
interface FacePromptUi {
    fun show(content: String, status: String)
    fun hide()
}
