/*
 * Builds the five-entry "more" menu for the message home page and keeps it in step with the global
 * switch config. observeMoreMenu reduces each config emission to the do-not-disturb flag, counting
 * a null config as off. It then drops repeated values and rebuilds the whole list through
 * createMoreMenu, so collectors get a new list only when that flag flips.
 */
package com.daltavia.module_message.repository

import com.daltavia.module_message.R
import com.daltavia.module_message.bean.MenuMoreBean
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 消息首页更多菜单仓库。
 * 负责生成菜单项列表，并监听全局开关变化刷新文案。
 */
class MessageMenuRepository {
    /**
     * 监听更多菜单的数据源变化，“勿扰模式”开关会影响展示文案。
     */
    fun observeMoreMenu(): Flow<List<MenuMoreBean>> {
        return GlobalSwitchHelper.switchConfigFlow
            // 取出勿扰开关，配置为空时视为关闭
            .map { it?.disturbSwitch ?: false }
            // 只有 disturbSwitch 变化时才刷新菜单
            .distinctUntilChanged()
            .map { isDisturb -> createMoreMenu(isDisturb) }
    }

    /**
     * Items keep a fixed display order, and only the DISTURB_MODE title varies: passing true gives
     * "勿扰模式 (已开启)".
     */
    internal fun createMoreMenu(isDisturb: Boolean): List<MenuMoreBean> {
        val alias = if (isDisturb) "勿扰模式 (已开启)" else "勿扰模式"
        return listOf(
            MenuMoreBean(MenuMoreBean.MenuId.ON_READ_ALL, R.mipmap.threexdjy_message_ic_more_1, "一键已读", "告别小红点"),
            MenuMoreBean(MenuMoreBean.MenuId.CLEAN_MESSAGE, R.mipmap.threexdjy_message_ic_more_2, "清理消息", "减少卡顿"),
            MenuMoreBean(MenuMoreBean.MenuId.DISTURB_MODE, R.mipmap.threexdjy_message_ic_more_3, alias, "免受消息打扰"),
            MenuMoreBean(MenuMoreBean.MenuId.MESSAGE_NOTIFICATION, R.mipmap.threexdjy_message_ic_more_4, "消息通知", "掌控消息动态"),
            MenuMoreBean(MenuMoreBean.MenuId.MESSAGE_SETTING, R.mipmap.threexdjy_message_ic_more_5, "消息设置", "更多消息管理")
        )
    }
}
