/*
 * Parameters identifying the user and room whose gift list is requested.
 */
package com.daltavia.pins_gift.repository.request

class GiftInfoReq(val userId: Long, val roomId: Long)
