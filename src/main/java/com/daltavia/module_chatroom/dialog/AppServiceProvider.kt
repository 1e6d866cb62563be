/*
 * Looks up the IAppService registered with TheRouter on each call; the nullable return means
 * callers must handle its absence.
 */
package com.daltavia.module_chatroom.dialog

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService

internal object AppServiceProvider : Function0<IAppService?> {

    override fun invoke(): IAppService? {
        return TheRouter.get(IAppService::class.java)
    }
}
