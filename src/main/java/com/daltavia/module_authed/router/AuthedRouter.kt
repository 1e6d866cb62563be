/*
 * Opens the authentication module's screens through TheRouter: each method builds a route from a
 * private path constant, adds any extras under fixed string keys, then navigates.
 */
package com.daltavia.module_authed.router

import com.therouter.TheRouter

/**
 * @Description 模块认证路由管理
 **/
object AuthedRouter {

    private const val PATH_AUTHED_REAL_PERSON_ACTIVITY = "/authed/AuthedRealPersonActivity"

    private const val PATH_AUTHED_LIVE_DETECT_ACTIVITY = "/authed/LiveDetectActivity"

    private const val PATH_AUTHED_RESULT_SUBMIT_ACTIVITY = "/authed/RealPersonVerifySubmitActivity"

    fun launchRealPersonActivity() {
        TheRouter.build(PATH_AUTHED_REAL_PERSON_ACTIVITY)
            .navigation()
    }

    fun launchAuthedLiveDetectActivity(userId: Int, source: String) {
        TheRouter.build(PATH_AUTHED_LIVE_DETECT_ACTIVITY)
            .withInt("intent_user_id", userId)
            .withString("intent_open_source", source)
            .navigation()
    }

    fun launchAuthedRealPersonSubPage(source: String) {
        // The given source string travels under the intent_live_detect_photo key, so the target
        // screen must read that key.
        TheRouter.build(PATH_AUTHED_RESULT_SUBMIT_ACTIVITY)
            .withString("intent_live_detect_photo", source)
            .navigation()
    }

}
