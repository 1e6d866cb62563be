/*
 * Fetches the IAppService from TheRouter on each call; the result is nullable.
 */
package com.daltavia.module_message.fragment

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService

private object AppServiceProvider : () -> IAppService? {
  override fun invoke(): IAppService? = TheRouter.get(IAppService::class.java)
}
