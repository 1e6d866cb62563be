/*
 * Carries the avatar, show video and cover URLs that submitBeautyGoddessReview sends.
 */
package com.daltavia.module_goddess.repository.request

data class SubmitBeautyGoddessReviewRequest(
    val avatarUrl: String,
    val videoShowUrl: String,
    val videoShowCoverUrl: String
)
