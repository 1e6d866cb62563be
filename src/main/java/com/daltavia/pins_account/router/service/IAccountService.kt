package com.daltavia.pins_account.router.service

/**
 * 用户模块信息对外服务
 *
 */
interface IAccountService
