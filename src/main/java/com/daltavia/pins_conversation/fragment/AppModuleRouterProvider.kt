package com.daltavia.pins_conversation.fragment

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService

/**
 * Provider for the application service obtained from [TheRouter].
 */
internal object AppModuleRouterProvider : () -> IAppService? {
    /**
     * Looks up the service on each call and may return null when no implementation is registered.
     */
    override fun invoke(): IAppService? {
        return TheRouter.get(IAppService::class.java)
    }
}
