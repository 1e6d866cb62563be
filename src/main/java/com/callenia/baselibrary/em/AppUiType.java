package com.callenia.baselibrary.em;

/**
 * Only the constant names carry meaning in code; the comments label the few screens known here.
 */
public enum AppUiType {


    //登录页
    UI1,
    //注册页
    UI2,
    UI3,
    UI4,
    UI5,
    UI6,
    UI9,
    UI10,
    UI11,
    UI12,
    UI13,
    UI15,
    //密码修改
    UI14,
    UI16,
    //更换手机
    UI17,
    //更换邮箱
    UI18,
    //设置
    UI19,
    //黑名单
    UI20,
    UI21,
    UI23,
    UI24,
    UI25,
    UI26,
    UI7,
    UI8,
}
