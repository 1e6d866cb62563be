/*
 * One mutable static flag shared by chat code, changed only by assignment.
 */
package com.callenia.baselibrary.utils;

public abstract class ConstantsIM {

    public static boolean hasIcebreakerMsg = false;      // 当前用户与当前聊天对象是否已经发送过破冰消息

}
