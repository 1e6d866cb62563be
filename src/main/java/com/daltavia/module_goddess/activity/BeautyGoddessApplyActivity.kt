package com.daltavia.module_goddess.activity

import com.daltavia.module_goddess.bean.GetBeautyGoddessInfoResponse

/**
 * True only for a repeated apply with a response whose reviewStatus is anything other than -1. A
 * null response never blocks.
 */
internal fun shouldBlockRepeatedApplyByReviewStatus(
    isRepeatedApply: Boolean,
    response: GetBeautyGoddessInfoResponse?
): Boolean {
    return isRepeatedApply && response != null && response.reviewStatus != -1
}
