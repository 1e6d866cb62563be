package com.callenia.baselibrary.bean

/**
 * A gift of VideoGiftPackInfo's list; no field of it is read anywhere.
 */
class GiftObj
