package com.daltavia.pins_conversation.repository

import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.daltavia.pins_conversation.api.ConversationApiService
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.pins_conversation.repository.request.BatchUserInfoV2Req
import com.daltavia.pins_conversation.repository.request.GetSettingInfoReq
import com.daltavia.pins_conversation.repository.request.InitVisitorReq
import com.daltavia.pins_conversation.repository.request.SwitchImTabReq
import com.daltavia.pins_conversation.repository.request.UpdateSettingReq
import com.daltavia.pins_conversation.repository.request.UserFamilyInfoReq
import com.daltavia.pins_conversation.repository.request.UserPackageReq

class ConversationApiRepository : BaseRepository() {

    /**
     * Created on first use, so the Retrofit service is only built once a request is actually made.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(ConversationApiService::class.java)
    }

    suspend fun batchUserInfoV2(userIds: List<String?>?, loginUserId: Long): HttpResult<Any?> {
        return executeHttp {
            apiService.batchUserInfoV2(BatchUserInfoV2Req(loginUserId, userIds.orEmpty().filterNotNull()))
        }
    }

    /**
     * 用户设置信息
     */
    suspend fun updateSetting(req: UpdateSettingReq): HttpResult<Any?> {
        val httpResult = executeHttp {
            apiService.updateSetting(req)
        }
        if (httpResult is HttpResult.Success) {
            httpResult.data
            httpResult.tipsMsg

            // Runs only after a successful update, so locally cached switch state is refreshed to
            // match the new settings; failures leave the cache untouched.
            GlobalAppConfigManager.appConfig.accountStateManager?.updateSwitchConfigSuspend()
        }

        return httpResult
    }

    /**
     * 获取用户家族信息
     */
    suspend fun getUserFamilyInfo(): HttpResult<Any?> {
        return executeHttp {
            apiService.getUserFamilyInfo(UserFamilyInfoReq(userId = AppAccountHelper.getUserId()))
        }
    }

    suspend fun switchImTab(): HttpResult<Any?> {
        val httpResult = executeHttp {
            apiService.switchImTab(SwitchImTabReq(userId = AppAccountHelper.getUserId()))
        }
        if (httpResult is HttpResult.Success) {

            // 家族开关缓存
            GlobalSwitchHelper.updateFamilyDoNotDisturbSwitch((httpResult.data as? SwitchImTabBean)?.family?.disturb
                ?: false)

            // Fields are cached only when family is present; a null family leaves previously
            // stored family id, name and cover in place.
            val family = (httpResult.data as? SwitchImTabBean)?.family
            if (family != null) {
                // Null fields are stored as empty strings, so readers of these keys never see
                // null.
                MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_ID, family.familyId ?: "")
                MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_NAME, family.title ?: "")
                MMKVCommonUtils.putString(MMKVCommonKey.FAMILY_COVER, family.cover ?: "")
                // Kept equal to the FAMILY_ID value stored just above.
                CacheData.mFamilyGroupId = family.familyId ?: ""
            }

        }
        // The result is returned unchanged whether or not the caches were updated.
        return httpResult
    }

    suspend fun userPackage(req: UserPackageReq): HttpResult<Any?> {
        return executeHttp {
            apiService.userPackage(req)
        }
    }

    suspend fun initVisitor(req: InitVisitorReq): HttpResult<Any?> {
        return executeHttp {
            apiService.initVisitor(req)
        }
    }

    /**
     * 获得设置详情
     */
    suspend fun getSettingInfo(req: GetSettingInfoReq): HttpResult<Any?> {
        return executeHttp {
            apiService.getSettingInfo(req)
        }
    }

    suspend fun changeTab(bean: HomeTabSwitchBean): HttpResult<Any?> {
        return executeHttp {
            apiService.changeTab(bean)
        }
    }
}
