/*
 * Sealed choice of gift playback kind, where each variant wraps the entity holding its playback
 * data.
 */
package com.callenia.baselibrary.manager.giftplay

sealed class GiftPlayType{
    data class Ordinary(
        val entity: OrdinaryGiftPlayEntity,
    ):GiftPlayType()

    data class TranslationAnimate(
        val entity: TranslationAnimateEntity
    ):GiftPlayType()
}
