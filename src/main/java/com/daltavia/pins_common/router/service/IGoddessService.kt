package com.daltavia.pins_common.router.service

/**
 * Router service of the goddess module (TheRouter.get), implemented by module_goddess's GoddessService.
 */
interface IGoddessService {
    fun launchBeautyGoddessApplyActivity(needReviewStatusIntercept: Boolean)
}
