/*
 * Carries an integer page type and a non-null V2TIMMessage, both given at construction.
 */
package zyxd.fish.live.event

import com.tencent.imsdk.v2.V2TIMMessage

class GuardCardOpenEvent constructor(private val pageType: Int, private val timMessage: V2TIMMessage) {

}
