/*
 * Implements IAppInitService by forwarding isOpenLive, isCheckServer and getLocationKey unchanged
 * to AppInit, holding no state of its own.
 */
package zyxd.fish.live.router

import com.daltavia.pins_common.router.service.IAppInitService
import zyxd.fish.live.utils.AppInit

/**
 * 业务层实现[IAppInitService]的类
 */
class AppInitService :IAppInitService {
    override fun isOpenLive(): Boolean = AppInit.isOpenLive()

    override fun isCheckServer():Boolean {
        return AppInit.isCheckServer()
    }

    override fun getLocationKey():String {
        return AppInit.getLocationKey()
    }


}
