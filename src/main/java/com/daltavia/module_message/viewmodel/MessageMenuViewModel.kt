/*
 * Exposes the repository's more-menu flow, created on first access and kept for the view model's
 * lifetime.
 */
package com.daltavia.module_message.viewmodel

import androidx.lifecycle.ViewModel
import com.daltavia.module_message.repository.MessageMenuRepository

/**
 * 消息页菜单：“更多”里的菜单项，随勿扰开关刷新。
 */
class MessageMenuViewModel : ViewModel() {

    private val repository by lazy { MessageMenuRepository() }

    val moreMenuFlow by lazy { repository.observeMoreMenu() }
}
