/*
 * Defines a fixed catalogue of analytics events. Each constant holds a Chinese label, the event ID
 * string, a type code from the nested EventTypeEm (1 counts distinct users, 2 counts occurrences)
 * and a sortNo. The companion object offers two lookups: getValueForSortNo maps an event ID to its
 * sortNo, and getValue maps a sortNo back to at most two EventBean objects built from ID and type.
 * Both scan values() in declaration order, so constant order decides which match comes first. Most
 * sortNos belong to one constant; the last three uv/pv pairs each share one, so one lookup yields
 * both events of a pair.
 */
package com.callenia.baselibrary.trakerpoint

import com.callenia.baselibrary.bean.EventBean

/**
 * 事件上报
 */
enum class EventReportEm(
    private val eventName: String, val eventID: String,
    val eventType: Int, val sortNo: Int
) {
    //注册登录模块
    click_sjhdl_Register(
        "点击手机号登录长按钮人数",
        "click_sjhdl_Register",
        EventTypeEm.NUM.type,
        1
    ),

    /**
     * sortNo values are set by hand and mostly rise by one in declaration order. A new constant
     * needs an unused number unless it is meant to be fetched together with another one, because
     * getValue returns every constant carrying that number, up to two.
     */
    click_yjdl_Register(
        "点击一键登录长按钮",
        "click_yjdl_Register",
        EventTypeEm.NUM.type,
        2
    ),
    /**
     * The NUM type has code 1 and stands for a count of people. The constructor stores only the
     * Int taken from EventTypeEm, so EventBean receives 1, not the enum value.
     */
    click_checkbox_Register(
        "点击同意用户协议复选框",
        "click_checkbox_Register",
        EventTypeEm.NUM.type,
        3
    ),
    /**
     * First TIMES entry: type code 2 counts occurrences, so each time this dialog pops up counts
     * again, not just once per user.
     */
    pop_tyyhxytk_Register(
        "同意用户使用弹框弹出",
        "pop_tyyhxytk_Register",
        EventTypeEm.TIMES.type,
        4
    ),
    click_tyyhxytk_ty_Register(
        "点击用户使用协议弹框同意按钮",
        "click_tyyhxytk_ty_Register",
        EventTypeEm.TIMES.type,
        5
    ),
    /**
     * The agree and disagree buttons of the same dialog are separate constants with consecutive
     * sortNos 5 and 6, so getValue(6) returns only this bean.
     */
    click_tyyhxytk_bty_Register(
        "点击用户使用协议弹框不同意按钮",
        "click_tyyhxytk_bty_Register",
        EventTypeEm.TIMES.type,
        6
    ),


    //签到弹框
    pop_SignIn(
        "签到弹框弹出",
        "pop_SignIn",
        EventTypeEm.TIMES.type,
        7
    ),
    pop_Award_SignIn(
        "签到成功弹框弹出",
        "pop_Award_SignIn",
        EventTypeEm.TIMES.type,
        8
    ),

    click_BT_Award_SignIn(
        "点击签到成功弹框领取更多奖励福利按钮",
        "click_BT_Award_SignIn",
        EventTypeEm.TIMES.type,
        9
    ),
    /**
     * Last of the sign-in group; the login-page group continues at 11 with no gap.
     */
    click_closeBT_Award_SignIn(
        "点击签到成功弹框关闭按钮",
        "click_closeBT_Award_SignIn",
        EventTypeEm.TIMES.type,
        10
    ),


    //登录页面
    click_PhoneBT_inLoginPage(
        "点击登录页面手机号按钮的人数",
        "click_PhoneBT_inLoginPage",
        EventTypeEm.NUM.type,
        11
    ),
    click_WechatBT_inLoginPage(
        "点击登录页面微信号按钮的人数",
        "click_WechatBT_inLoginPage",
        EventTypeEm.NUM.type,
        12
    ),
    click_VerificationCodeBT_inLoginPage(
        "点击手机号填写页面获取验证码按钮的人数",
        "click_VerificationCodeBT_inLoginPage",
        EventTypeEm.NUM.type,
        13
    ),
    click_PhoneBT_inPhoneLoginPage(
        "点击手机号填写页面登录按钮的人数",
        "click_PhoneBT_inPhoneLoginPage",
        EventTypeEm.NUM.type,
        14
    ),
    click_MaleBT_InGenderPage(
        "点击本人性别页面我是男生按钮的人数",
        "click_MaleBT_InGenderPage",
        EventTypeEm.NUM.type,
        15
    ),
    click_FemaleBT_InGenderPage(
        "点击本人性别页面我是女生按钮的人数",
        "click_FemaleBT_InGenderPage",
        EventTypeEm.NUM.type,
        16
    ),
    click_ReturnBT_InGenderPage(
        "点击本人性别页面返回按钮的人数",
        "click_ReturnBT_InGenderPage",
        EventTypeEm.NUM.type,
        17
    ),
    /**
     * Entries 18 and 19 are the two buttons of the gender page's retention dialog. The nickname
     * page repeats the pattern at 28 and 29, and only the InGenderPage or InNicknamePage part of
     * the ID tells them apart.
     */
    click_WaitBT_DetentionBox_InGenderPage(
        "点击本人性别页面挽留弹框再看看按钮的人数",
        "click_WaitBT_DetentionBox_InGenderPage",
        EventTypeEm.NUM.type,
        18
    ),
    click_QuitBT_DetentionBox_InGenderPage(
        "点击本人性别页面挽留弹框狠心放弃按钮的人数",
        "click_QuitBT_DetentionBox_InGenderPage",
        EventTypeEm.NUM.type,
        19
    ),
    click_NextStepBT_InGenderPage(
        "点击本人性别页面下一步的人数",
        "click_NextStepBT_InGenderPage",
        EventTypeEm.NUM.type,
        20
    ),
    /**
     * clickRandomUsername, clickAgeBT and clickChooseAgeBT have no click_ prefix or underscores.
     * getValueForSortNo compares IDs with exact, case-sensitive String equality, so these IDs must
     * be passed exactly as written.
     */
    clickRandomUsername(
        "点击个人信息页面随机按钮的人数",
        "clickRandomUsername",
        EventTypeEm.NUM.type,
        21
    ),
    click_NicknamelB_InNicknamePage(
        "点击个人信息页面昵称输入框的人数",
        "click_NicknamelB_InNicknamePage",
        EventTypeEm.NUM.type,
        22
    ),
    clickAgeBT(
        "点击个人信息页面年龄入口的人数",
        "clickAgeBT",
        EventTypeEm.NUM.type,
        23
    ),
    clickChooseAgeBT(
        "点击个人信息页面年龄选项框任意年龄按钮的人数",
        "clickChooseAgeBT",
        EventTypeEm.NUM.type,
        24
    ),
    click_CloseBT_InChooseAgeBT(
        "点击个人信息页面年龄选项框×按钮的人数",
        "click_CloseBT_InChooseAgeBT",
        EventTypeEm.NUM.type,
        25
    ),
    click_InvitationCode_InNicknamePage(
        "点击个人信息页面邀请码输入框的人数",
        "click_InvitationCode_InNicknamePage",
        EventTypeEm.NUM.type,
        26
    ),
    click_ReturnBT_InNicknamePage(
        "点击个人信息页面返回按钮的人数",
        "click_ReturnBT_InNicknamePage",
        EventTypeEm.NUM.type,
        27
    ),
    click_GetBT_DetentionBox_InNicknamePage(
        "点击个人信息页面挽留弹框立即领取按钮的人数",
        "click_GetBT_DetentionBox_InNicknamePage",
        EventTypeEm.NUM.type,
        28
    ),
    click_QuitBT_DetentionBox_InNicknamePage(
        "点击个人信息页面挽留弹框狠心放弃按钮的人数",
        "click_QuitBT_DetentionBox_InNicknamePage",
        EventTypeEm.NUM.type,
        29
    ),
    click_NextstepBT_InNicknamePage(
        "点击个人信息页面下一步的人数",
        "click_NextstepBT_InNicknamePage",
        EventTypeEm.NUM.type,
        30
    ),
    click_UploadAvatar_InAvatarPage(
        "点击本人头像页面上传头像的人数",
        "click_UploadAvatar_InAvatarPage",
        EventTypeEm.NUM.type,
        31
    ),
    click_JumpOverBT_InAvatarPage(
        "点击本人头像页面跳过的人数",
        "click_JumpOverBT_InAvatarPage",
        EventTypeEm.NUM.type,
        32
    ),
    /**
     * sortNo 33 closes the registration flow; the family-join groups that follow take 34 through
     * 73 in four blocks of ten.
     */
    click_NextStepBT_InAvatarPage(
        "点击本人头像页面下一步的人数",
        "click_NextStepBT_InAvatarPage",
        EventTypeEm.NUM.type,
        33
    ),


//    加入家族
    click_xxlbPage_joinBT_male_pv(
        "点击消息列表页_加入家族按钮_男_pv",
        "click_xxlbPage_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        34
    ),
    /**
     * The male pv block (34–43) lists ten entry points. The male uv, female pv and female uv
     * blocks repeat the same ten in the same order, so a given entry's sortNo is its male pv
     * number plus 10, 20 or 30. For example, the family home page join button is 43, 53, 63 and
     * 73.
     */
    click_grzyPage_joinBT_male_pv(
        "点击个人主页_加入按钮_男_pv",
        "click_grzyPage_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        35
    ),
    click_jzgcPage_createBT_male_pv(
        "点击家族广场_创建按钮_男_pv",
        "click_jzgcPage_createBT_male_pv",
        EventTypeEm.TIMES.type,
        36
    ),
    click_jzgcPage_joinBT_male_pv(
        "点击家族广场_加入按钮_男_pv",
        "click_jzgcPage_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        37
    ),
    click_jzgcPage_melicaifuTK_joinBT_male_pv(
        "点击家族广场_魅力财富温馨提示弹框_申请加入按钮_男_pv",
        "click_jzgcPage_melicaifuTK_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        38
    ),
    click_jzgcPage_glysqTK_joinBT_male_pv(
        "点击家族广场_向管理员申请弹框_申请加入按钮_男_pv",
        "click_jzgcPage_glysqTK_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        39
    ),
    click_jzgcPage_yingdaoTK_joinBT_male_pv(
        "点击家族广场_引导加入弹框_申请加入按钮_男_pv",
        "click_jzgcPage_yingdaoTK_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        40
    ),
    click_jzgcPage_shousuoPage_joinBT_male_pv(
        "点击家族广场_搜索页面_申请加入按钮_男_pv",
        "click_jzgcPage_shousuoPage_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        41
    ),
    click_CreatePage_createBT_male_pv(
        "点击创建家族页面_创建家族按钮_男_pv",
        "click_CreatePage_createBT_male_pv",
        EventTypeEm.TIMES.type,
        42
    ),
    click_jzzyPage_joinBT_male_pv(
        "点击家族主页_申请加入按钮_男_pv",
        "click_jzzyPage_joinBT_male_pv",
        EventTypeEm.TIMES.type,
        43
    ),

    //    加入家族
    click_xxlbPage_joinBT_male_uv(
        "点击消息列表页_加入家族按钮_男_uv",
        "click_xxlbPage_joinBT_male_uv",
        EventTypeEm.NUM.type,
        44
    ),
    /**
     * Same labels as the pv block with the _uv suffix and NUM type; the suffix in the ID is the
     * only part of the string that separates pv from uv.
     */
    click_grzyPage_joinBT_male_uv(
        "点击个人主页_加入按钮_男_uv",
        "click_grzyPage_joinBT_male_uv",
        EventTypeEm.NUM.type,
        45
    ),
    click_jzgcPage_createBT_male_uv(
        "点击家族广场_创建按钮_男_uv",
        "click_jzgcPage_createBT_male_uv",
        EventTypeEm.NUM.type,
        46
    ),
    click_jzgcPage_joinBT_male_uv(
        "点击家族广场_加入按钮_男_uv",
        "click_jzgcPage_joinBT_male_uv",
        EventTypeEm.NUM.type,
        47
    ),
    click_jzgcPage_melicaifuTK_joinBT_male_uv(
        "点击家族广场_魅力财富温馨提示弹框_申请加入按钮_男_uv",
        "click_jzgcPage_melicaifuTK_joinBT_male_uv",
        EventTypeEm.NUM.type,
        48
    ),
    click_jzgcPage_glysqTK_joinBT_male_uv(
        "点击家族广场_向管理员申请弹框_申请加入按钮_男_uv",
        "click_jzgcPage_glysqTK_joinBT_male_uv",
        EventTypeEm.NUM.type,
        49
    ),
    click_jzgcPage_yingdaoTK_joinBT_male_uv(
        "点击家族广场_引导加入弹框_申请加入按钮_男_uv",
        "click_jzgcPage_yingdaoTK_joinBT_male_uv",
        EventTypeEm.NUM.type,
        50
    ),
    click_jzgcPage_shousuoPage_joinBT_male_uv(
        "点击家族广场_搜索页面_申请加入按钮_男_uv",
        "click_jzgcPage_shousuoPage_joinBT_male_uv",
        EventTypeEm.NUM.type,
        51
    ),
    click_CreatePage_createBT_male_uv(
        "点击创建家族页面_创建家族按钮_男_uv",
        "click_CreatePage_createBT_male_uv",
        EventTypeEm.NUM.type,
        52
    ),
    click_jzzyPage_joinBT_male_uv(
        "点击家族主页_申请加入按钮_男_uv",
        "click_jzzyPage_joinBT_male_uv",
        EventTypeEm.NUM.type,
        53
    ),



    //    加入家族
    click_xxlbPage_joinBT_female_pv(
        "点击消息列表页_加入家族按钮_女_pv",
        "click_xxlbPage_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        54
    ),
    click_grzyPage_joinBT_female_pv(
        "点击个人主页_加入按钮_女_pv",
        "click_grzyPage_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        55
    ),
    click_jzgcPage_createBT_female_pv(
        "点击家族广场_创建按钮_女_pv",
        "click_jzgcPage_createBT_female_pv",
        EventTypeEm.TIMES.type,
        56
    ),
    click_jzgcPage_joinBT_female_pv(
        "点击家族广场_加入按钮_女_pv",
        "click_jzgcPage_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        57
    ),
    click_jzgcPage_melicaifuTK_joinBT_female_pv(
        "点击家族广场_魅力财富温馨提示弹框_申请加入按钮_女_pv",
        "click_jzgcPage_melicaifuTK_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        58
    ),
    click_jzgcPage_glysqTK_joinBT_female_pv(
        "点击家族广场_向管理员申请弹框_申请加入按钮_女_pv",
        "click_jzgcPage_glysqTK_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        59
    ),
    click_jzgcPage_yingdaoTK_joinBT_female_pv(
        "点击家族广场_引导加入弹框_申请加入按钮_女_pv",
        "click_jzgcPage_yingdaoTK_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        60
    ),
    click_jzgcPage_shousuoPage_joinBT_female_pv(
        "点击家族广场_搜索页面_申请加入按钮_女_pv",
        "click_jzgcPage_shousuoPage_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        61
    ),
    click_CreatePage_createBT_female_pv(
        "点击创建家族页面_创建家族按钮_女_pv",
        "click_CreatePage_createBT_female_pv",
        EventTypeEm.TIMES.type,
        62
    ),
    click_jzzyPage_joinBT_female_pv(
        "点击家族主页_申请加入按钮_女_pv",
        "click_jzzyPage_joinBT_female_pv",
        EventTypeEm.TIMES.type,
        63
    ),


    //    加入家族
    click_xxlbPage_joinBT_female_uv(
        "点击消息列表页_加入家族按钮_女_uv",
        "click_xxlbPage_joinBT_female_uv",
        EventTypeEm.NUM.type,
        64
    ),
    /**
     * Female uv block, 64–73; the gender suffix in each ID is the only thing separating it from
     * the matching male uv constant.
     */
    click_grzyPage_joinBT_female_uv(
        "点击个人主页_加入按钮_女_uv",
        "click_grzyPage_joinBT_female_uv",
        EventTypeEm.NUM.type,
        65
    ),
    click_jzgcPage_createBT_female_uv(
        "点击家族广场_创建按钮_女_uv",
        "click_jzgcPage_createBT_female_uv",
        EventTypeEm.NUM.type,
        66
    ),
    click_jzgcPage_joinBT_female_uv(
        "点击家族广场_加入按钮_女_uv",
        "click_jzgcPage_joinBT_female_uv",
        EventTypeEm.NUM.type,
        67
    ),
    click_jzgcPage_melicaifuTK_joinBT_female_uv(
        "点击家族广场_魅力财富温馨提示弹框_申请加入按钮_女_uv",
        "click_jzgcPage_melicaifuTK_joinBT_female_uv",
        EventTypeEm.NUM.type,
        68
    ),
    click_jzgcPage_glysqTK_joinBT_female_uv(
        "点击家族广场_向管理员申请弹框_申请加入按钮_女_uv",
        "click_jzgcPage_glysqTK_joinBT_female_uv",
        EventTypeEm.NUM.type,
        69
    ),
    click_jzgcPage_yingdaoTK_joinBT_female_uv(
        "点击家族广场_引导加入弹框_申请加入按钮_女_uv",
        "click_jzgcPage_yingdaoTK_joinBT_female_uv",
        EventTypeEm.NUM.type,
        70
    ),
    click_jzgcPage_shousuoPage_joinBT_female_uv(
        "点击家族广场_搜索页面_申请加入按钮_女_uv",
        "click_jzgcPage_shousuoPage_joinBT_female_uv",
        EventTypeEm.NUM.type,
        71
    ),
    click_CreatePage_createBT_female_uv(
        "点击创建家族页面_创建家族按钮_女_uv",
        "click_CreatePage_createBT_female_uv",
        EventTypeEm.NUM.type,
        72
    ),
    click_jzzyPage_joinBT_female_uv(
        "点击家族主页_申请加入按钮_女_uv",
        "click_jzzyPage_joinBT_female_uv",
        EventTypeEm.NUM.type,
        73
    ),

    //新人红包弹框
    click_xrhbPOP_weixintijiangBT_pv(
        "点击新人红包弹框中微信提奖按钮",
        "click_xrhbPOP_weixintijiangBT_pv",
        EventTypeEm.TIMES.type,
        74
    ),
    /**
     * This pv/uv pair shares one eventName, so eventName alone cannot tell them apart; only
     * eventID, eventType and sortNo (74 and 75) differ.
     */
    click_xrhbPOP_weixintijiangBT_uv(
        "点击新人红包弹框中微信提奖按钮",
        "click_xrhbPOP_weixintijiangBT_uv",
        EventTypeEm.NUM.type,
        75
    ),
    click_xrhbPOP_guanbiBT_pv(
        "点击新人红包弹框中关闭弹框按钮",
        "click_xrhbPOP_guanbiBT_pv",
        EventTypeEm.TIMES.type,
        76
    ),
    click_xrhbPOP_guanbiBT_uv(
        "点击新人红包弹框中关闭弹框按钮",
        "click_xrhbPOP_guanbiBT_uv",
        EventTypeEm.NUM.type,
        77
    ),

    //微信授权弹框
    click_vxsqPOP_querentixianBT_pv(
        "点击微信授权弹框中确认提现按钮",
        "click_vxsqPOP_querentixianBT_pv",
        EventTypeEm.TIMES.type,
        78
    ),
    /**
     * In the reward and authorization groups, pv takes the even sortNo and uv the odd one, as in
     * 78 and 79. getValue still returns one bean for each, since no other constant reuses these
     * numbers.
     */
    click_vxsqPOP_querentixianBT_uv(
        "点击微信授权弹框中确认提现按钮",
        "click_vxsqPOP_querentixianBT_uv",
        EventTypeEm.NUM.type,
        79
    ),
    click_vxsqPOP_guanbiBT_pv(
        "点击微信授权弹框中关闭按钮",
        "click_vxsqPOP_guanbiBT_pv",
        EventTypeEm.TIMES.type,
        80
    ),
    click_vxsqPOP_guanbiBT_uv(
        "点击微信授权弹框中关闭按钮",
        "click_vxsqPOP_guanbiBT_uv",
        EventTypeEm.NUM.type,
        81
    ),

    //交友秘籍引导弹框点击
//    聊天列表页
    click_ltlbPage_jymjPOP_guanbiBT_pv (
        "点击聊天列表页_交友秘籍引导弹框中关闭按钮",
        "click_ltlbPage_jymjPOP_guanbiBT_pv",
        EventTypeEm.TIMES.type,
        82
    ),
    click_ltlbPage_jymjPOP_guanbiBT_uv (
        "点击聊天列表页_交友秘籍引导弹框中关闭按钮",
        "click_ltlbPage_jymjPOP_guanbiBT_uv",
        EventTypeEm.NUM.type,
        83
    ),
    click_ltlbPage_jymjPOP_chakanjiaoyoumijiBT_pv (
        "点击聊天列表页_交友秘籍引导弹框中查看交友秘籍按钮",
        "click_ltlbPage_jymjPOP_chakanjiaoyoumijiBT_pv",
        EventTypeEm.TIMES.type,
        84
    ),
    click_ltlbPage_jymjPOP_chakanjiaoyoumijiBT_uv (
        "点击聊天列表页_交友秘籍引导弹框中查看交友秘籍按钮",
        "click_ltlbPage_jymjPOP_chakanjiaoyoumijiBT_uv",
        EventTypeEm.NUM.type,
        85
    ),

    //    家族
    click_jiazujPOP_qukankanBT_pv (
        "点击家族弹框中去看看按钮",
        "click_jiazujPOP_qukankanBT_pv",
        EventTypeEm.TIMES.type,
        86
    ),
    /**
     * The family-dialog entries, 86–89, sit between the chat-list and chat-detail groups in both
     * placement and numbering, so numbering follows this file's order rather than grouping by
     * page.
     */
    click_jiazujPOP_qukankanBT_uv (
        "点击家族弹框中去看看按钮",
        "click_jiazujPOP_qukankanBT_uv",
        EventTypeEm.NUM.type,
        87
    ),
    click_jiazujPOP_guanbiBT_pv (
        "点击家族弹框中关闭按钮",
        "click_jiazujPOP_guanbiBT_pv",
        EventTypeEm.TIMES.type,
        88
    ),
    click_jiazujPOP_guanbiBT_uv(
        "点击家族弹框中关闭按钮",
        "click_jiazujPOP_guanbiBT_uv",
        EventTypeEm.NUM.type,
        89
    ),
//    聊天详情页
    click_ltxqyPage_jymjPOP_guanbiBT_pv (
        "点击聊天详情页_交友秘籍引导弹框中关闭按钮",
        "click_ltxqyPage_jymjPOP_guanbiBT_pv",
        EventTypeEm.TIMES.type,
        90
    ),
    click_ltxqyPage_jymjPOP_guanbiBT_uv (
        "点击聊天详情页_交友秘籍引导弹框中关闭按钮",
        "click_ltxqyPage_jymjPOP_guanbiBT_uv",
        EventTypeEm.NUM.type,
        91
    ),
    click_ltxqyPage_jymjPOP_chakanjiaoyoumijiBT_pv (
        "点击聊天详情页_交友秘籍引导弹框中查看交友秘籍按钮",
        "click_ltxqyPage_jymjPOP_chakanjiaoyoumijiBT_pv",
        EventTypeEm.TIMES.type,
        92
    ),
    click_ltxqyPage_jymjPOP_chakanjiaoyoumijiBT_uv (
        "点击聊天详情页_交友秘籍引导弹框中查看交友秘籍按钮",
        "click_ltxqyPage_jymjPOP_chakanjiaoyoumijiBT_uv",
        EventTypeEm.NUM.type,
        93
    ),

//    提奖小提示弹框
    click_tjxtsPOP_qutijiangBT_pv (
        "点击提奖小提示弹框去提奖按钮",
        "click_tjxtsPOP_qutijiangBT_pv",
        EventTypeEm.TIMES.type,
        94
    ),
    click_tjxtsPOP_qutijiangBT_uv (
        "点击提奖小提示弹框去提奖按钮",
        "click_tjxtsPOP_qutijiangBT_uv",
        EventTypeEm.NUM.type,
        95
    ),
    click_tjxtsPOP_guanbiBT_pv (
        "点击提奖小提示弹框关闭按钮",
        "click_tjxtsPOP_guanbiBT_pv",
        EventTypeEm.TIMES.type,
        96
    ),
    click_tjxtsPOP_guanbiBT_uv (
        "点击提奖小提示弹框关闭按钮",
        "click_tjxtsPOP_guanbiBT_uv",
        EventTypeEm.NUM.type,
        97
    ),

    /**
     * From here the order flips: the uv constant comes first and takes the even sortNo (98), while
     * pv takes 99. Neither lookup depends on which type holds the lower number.
     */
    click_gameCard_inFamilyChat_uv (
        "点击家族聊天页面游戏卡片的人数",
        "click_gameCard_inFamilyChat_uv",
        EventTypeEm.NUM.type,
        98
    ),
    click_gameCard_inFamilyChat_pv (
        "点击家族聊天页面游戏卡片的次数",
        "click_gameCard_inFamilyChat_pv",
        EventTypeEm.TIMES.type,
        99
    ),

    click_dice_inFamilyChat_uv (
        "点击家族+面板骰子的人数",
        "click_dice_inFamilyChat_uv",
        EventTypeEm.NUM.type,
        100
    ),
    click_dice_inFamilyChat_pv (
        "点击家族+面板骰子的次数",
        "click_dice_inFamilyChat_pv",
        EventTypeEm.TIMES.type,
        101
    ),
    click_Rock_paper_scissors_inFamilyChat_uv (
        "点击家族+面板石头剪刀布的人数",
        "click_Rock_paper_scissors_inFamilyChat_uv",
        EventTypeEm.NUM.type,
        102
    ),
    click_Rock_paper_scissors_inFamilyChat_pv (
        "点击家族+面板石头剪刀布的次数",
        "click_Rock_paper_scissors_inFamilyChat_pv",
        EventTypeEm.TIMES.type,
        103
    ),
    click_Gobang_inFamilyChat_uv (
        "点击家族+的五子棋的人数",
        "click_Gobang_inFamilyChat_uv",
        EventTypeEm.NUM.type,
        104
    ),
    click_Gobang_inFamilyChat_pv (
        "点击家族+的五子棋的次数",
        "click_Gobang_inFamilyChat_pv",
        EventTypeEm.TIMES.type,
        105
    ),
    /**
     * Gobang and Gobangs differ by one letter in both constant name and ID. getValueForSortNo
     * still separates them because it matches whole strings, giving 104 or 106 for the uv IDs.
     */
    click_Gobangs_inFamilyChat_uv (
        "点击家族+的多人五子棋的人数",
        "click_Gobangs_inFamilyChat_uv",
        EventTypeEm.NUM.type,
        106
    ),
    click_Gobangs_inFamilyChat_pv (
        "点击家族+的多人五子棋的次数",
        "click_Gobangs_inFamilyChat_pv",
        EventTypeEm.TIMES.type,
        107
    ),
    click_doudizhu_inFamilyChat_uv (
        "点击家族+的经典斗地主的人数",
        "click_doudizhu_inFamilyChat_uv",
        EventTypeEm.NUM.type,
        108
    ),
    click_doudizhu_inFamilyChat_pv (
        "点击家族+的经典斗地主的次数",
        "click_doudizhu_inFamilyChat_pv",
        EventTypeEm.TIMES.type,
        109
    ),
//搭讪
    click_dashan_inHomePage_uv (
        "点击首页搭讪按钮的人数",
        "click_dashan_inHomePage_uv",
        EventTypeEm.NUM.type,
        110
    ),
    click_dashan_inHomePage_pv (
        "点击首页搭讪按钮的次数",
        "click_dashan_inHomePage_pv",
        EventTypeEm.TIMES.type,
        111
    ),
    click_pat_inHomePage_uv (
        "点击首页拍一拍按钮的人数",
        "click_pat_inHomePage_uv",
        EventTypeEm.NUM.type,
        112
    ),
    click_pat_inHomePage_pv (
        "点击首页拍一拍按钮的次数",
        "click_pat_inHomePage_pv",
        EventTypeEm.TIMES.type,
        113
    ),

    /**
     * Gender is encoded only in the constant name and ID, not in any field, so choosing the Female
     * or Male variant is up to whoever picks the constant.
     */
    click_nearby_Female_inHomePage_uv (
        "女用户点击首页附近tab的人数",
        "click_nearby_Female_inHomePage_uv",
        EventTypeEm.NUM.type,
        114
    ),
    click_nearby_Female_inHomePage_pv (
        "女用户点击首页附近tab的次数",
        "click_nearby_Female_inHomePage_pv",
        EventTypeEm.TIMES.type,
        115
    ),
    click_nearby_Male_inHomePage_uv (
        "男用户点击首页附近tab的人数",
        "click_nearby_Male_inHomePage_uv",
        EventTypeEm.NUM.type,
        116
    ),
    click_nearby_Male_inHomePage_pv (
        "男用户点击首页附近tab的次数",
        "click_nearby_Male_inHomePage_pv",
        EventTypeEm.TIMES.type,
        117
    ),

    /**
     * Gift-pack entry points are numbered 118 to 129 in uv/pv pairs, with uv first on the even
     * number.
     */
    click_package_inHomePage_uv (
        "点击首页礼包入口的人数",
        "click_package_inHomePage_uv",
        EventTypeEm.NUM.type,
        118
    ),
    click_package_inHomePage_pv (
        "点击首页礼包入口的次数",
        "click_package_inHomePage_pv",
        EventTypeEm.TIMES.type,
        119
    ),
    click_package_inMessageListPage_uv (
        "点击消息列表页礼包入口的人数",
        "click_package_inMessageListPage_uv",
        EventTypeEm.NUM.type,
        120
    ),
    click_package_inMessageListPage_pv (
        "点击消息列表页礼包入口的次数",
        "click_package_inMessageListPage_pv",
        EventTypeEm.TIMES.type,
        121
    ),

    click_packageLeft1_inMessagePage_uv (
        "点击消息详情页左一运营位入口的人数",
        "click_packageLeft1_inMessagePage_uv",
        EventTypeEm.NUM.type,
        122
    ),
    click_packageLeft1_inMessagePage_pv (
        "点击消息详情页左一运营位入口的次数",
        "click_packageLeft1_inMessagePage_pv",
        EventTypeEm.TIMES.type,
        123
    ),
    click_packageLeft2_inMessagePage_uv (
        "点击消息详情页左二运营位入口的人数",
        "click_packageLeft2_inMessagePage_uv",
        EventTypeEm.NUM.type,
        124
    ),
    click_packageLeft2_inMessagePage_pv (
        "点击消息详情页左二运营位入口的次数",
        "click_packageLeft2_inMessagePage_pv",
        EventTypeEm.TIMES.type,
        125
    ),
    click_package_inGiftPanel_uv (
        "点击消息详情页礼物面板顶部礼包入口的人数",
        "click_packageLeft2_inMessagePage_uv",
        EventTypeEm.NUM.type,
        126
    ),
    click_package_inGiftPanel_pv (
        "点击消息详情页礼物面板顶部礼包入口的次数",
        "click_packageLeft2_inMessagePage_pv",
        EventTypeEm.TIMES.type,
        127
    ),
    click_package_inRechargePage_uv (
        "点击充值页礼包入口的人数",
        "click_package_inRechargePage_uv",
        EventTypeEm.NUM.type,
        128
    ),
    click_package_inRechargePage_pv (
        "点击充值页礼包入口的次数",
        "click_package_inRechargePage_pv",
        EventTypeEm.TIMES.type,
        129
    ),
//    定向推荐
    tr_home_card_popup_uv (
        "定向推荐弹窗点击拨打人数",
        "tr_home_card_popup_uv",
        EventTypeEm.NUM.type,
        130
    ),
    /**
     * Shares sortNo 130 with tr_home_card_popup_uv. getValue(130) meets the uv constant first,
     * adds it, then adds this one and returns at size 2, giving [uv with type 1, pv with type 2].
     */
    tr_home_card_popup_pv (
        "定向推荐弹窗点击拨打次数",
        "tr_home_card_popup_pv",
        EventTypeEm.TIMES.type,
        130
    ),
    tr_feed_card_insert_uv (
        "动态定向推荐卡片点击拨打人数",
        "tr_feed_card_insert_uv",
        EventTypeEm.NUM.type,
        131
    ),
    /**
     * getValueForSortNo on this ID returns 131. Passing that into getValue yields both feed-card
     * beans, uv then pv, not just this one.
     */
    tr_feed_card_insert_pv (
        "动态定向推荐卡片点击拨打次数",
        "tr_feed_card_insert_pv",
        EventTypeEm.TIMES.type,
        131
    ),
    tr_top_recommend_popup_uv (
        "顶部定向推荐点击拨打人数",
        "tr_top_recommend_popup_uv",
        EventTypeEm.NUM.type,
        132
    ),
    /**
     * Last constant; the semicolon after it ends the entry list. The top-recommend pair shares 132
     * in the same way as the two pairs above it.
     */
    tr_top_recommend_popup_pv (
        "顶部定向推荐点击拨打次数",
        "tr_top_recommend_popup_pv",
        EventTypeEm.TIMES.type,
        132
    );

    /**
     * Supplies the type codes stored in each constant's eventType. Only the Int reaches EventBean,
     * so changing a code here changes every bean built from a constant that uses it.
     */
    enum class EventTypeEm(val type: Int) {
        NUM(1),//人数统计
        TIMES(2)//次数统计
    }

    /**
     * Both lookups are linear scans over values(), which builds a new array on each call, so each
     * lookup walks more than a hundred constants.
     */
    companion object {
        /**
         * Returns beans in declaration order. For a number no constant carries, such as 0 or 133,
         * nothing matches and the empty list comes back. For a number held by one constant, such
         * as 7, the list has one bean.
         */
        fun getValue(sortNo: Int): List<EventBean> {
            val eventId: ArrayList<EventBean> = ArrayList()
            for (item in values()) {
                if (item.sortNo == sortNo) {
                    //同一序号最多取两条事件
                    eventId.add(EventBean(item.eventID, item.eventType))
                    // With the current data, no sortNo is shared by more than two constants. This
                    // early return therefore fires only for 130, 131 and 132 and skips the rest of
                    // the scan. A third constant with the same number would never be included.
                    if (eventId.size == 2)
                        return eventId
                }
            }
            // Reached when fewer than two constants matched, so the list holds either zero beans
            // or one.
            return eventId
        }

        /**
         * Reverse of getValue: exact String comparison against each eventID, returning the sortNo
         * of the first match in declaration order. For example, "pop_SignIn" gives 7.
         */
        fun getValueForSortNo(eventID: String): Int {
            for (item in values()) {
                if (item.eventID == eventID) {
                    return item.sortNo
                }
            }
            // Fallback for an ID no constant carries. 1 is also click_sjhdl_Register's own sortNo,
            // so callers cannot tell a miss from that event, and getValue(1) would then return
            // that event's bean.
            return 1
        }
    }
}
