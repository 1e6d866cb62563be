/*
 * Data class holding one private flag; equals, hashCode and toString still use it.
 */
package zyxd.fish.live.event

data class HiPaiSetSuccessEvent(private val isSet: Boolean)
