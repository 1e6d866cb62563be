/*
 * Carries a nullable user id, an integer isFinish value and a non-null source string.
 */
package zyxd.fish.live.event

class VideoStart constructor(
    val userId: String?,
    val isFinish: Int,
    val source: String
) {

}
