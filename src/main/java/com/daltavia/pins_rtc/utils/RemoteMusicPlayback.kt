/*
 * Pairs a remote song id with the id of its owner.
 */
package com.daltavia.pins_rtc.utils

class RemoteMusicPlayback(
    val songId: Int,
    val ownerId: Long
)
