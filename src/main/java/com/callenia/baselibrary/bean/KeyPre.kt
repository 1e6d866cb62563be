/*
 * Collects the string keys for locally persisted flags, timestamps and JSON caches. As const vals,
 * the literals are inlined into callers. Changing a value orphans data already saved under the old
 * string. Some values differ from their names: the conversation-clear key ends in _length, and the
 * GIF key has a capital S. Keys are case-sensitive, so these strings must stay exactly as they
 * are.
 */
package com.callenia.baselibrary.bean

object KeyPre {
    /**
     * 第一次登陆获取到的最后一条会话的createTime
     */
    const val KEY_FIRST_LOAD_CONVERSATION = "key_first_load_conversation"


    /**
     * 最近一个月是否需要清空[KEY_HOME_CONVERSATION_CLEAR]的会话列表消息的标志位,0:不需要,1:需要
     */
    const val KEY_HOME_CONVERSATION_CLEAR = "key_home_conversation_clear_length"

    /**
     * 会话列表缓存[可能会有广告数据加入到Db]
     */
    const val KEY_CACHE_CON_LIST = "key_cache_conversation_list_json"

    //会话列表的榜上用户列表
    const val KEY_CHAT_BANNER = "key_chat_list_banner"

    /**
     * Gson缓存[首页轮播图数据]
     */
    const val KEY_CACHE_BEAUTY_CONFIG = "key_cache_beauty_config"

    /**
     * Separate from KEY_CACHE_BEAUTY_CONFIG. The two strings differ only by the _first suffix, so
     * their stored values never overwrite each other.
     */
    const val KEY_CACHE_BEAUTY_CONFIG_FIRST = "key_cache_beauty_config_first"

    /**
     * Gson缓存[GIF热词搜索]
     */
    const val KEY_CACHE_GIF_SEARCH = "key_cache_gif_Search"

    /**
     * Gson缓存[介绍页图片列表]
     */
    const val KEY_CACHE_INTRODUCE_DATA = "key_cache_introduce_data"

    /**
     * 是否显示腾讯云人脸识别
     */
    const val KEY_SHOW_REAL_NAME_AUTH = "key_show_real_name_auth"
    /**
     * Differs from KEY_SHOW_REAL_NAME_AUTH by one word. Using one in place of the other reads or
     * writes the other stored flag.
     */
    const val KEY_SHOW_REAL_USER_AUTH = "key_show_real_user_auth"

    /**
     * Gson缓存[主页用户的列表]
     */
    const val KEY_CACHE_HOME_USER_LIST = "key_cache_home_user_list"

    /**
     * Gson缓存[动态列表]
     */
    const val KEY_CACHE_DYNAMIC_LIST = "key_cache_dynamic_list"

    /**
     * 个人中心会话数量金钱
     */
    const val KEY_MY_GOLD = "key_my_gold"

    /**
     * Gson缓存[动态话题列表]
     */
    const val KEY_CACHE_DYNAMIC_TOPIC_LIST = "key_cache_dynamic_topic_list"

    /**
     * 上次登录时间
     */
    const val KEY_TODAY_LOGIN_TIME = "key_today_login_time"

    /**
     * 首次登录时间
     */
    const val KEY_FIRST_LOGIN_TIME = "key_first_login_time"

    /**
     * 审核人员标记-是否需要屏蔽上传头像-0:不需要屏蔽-1-需要屏蔽
     */
    const val KEY_IS_REVIEW_USER = "key_is_review_user"

    /**
     * 是否显示悬浮按钮-真人认证验证-1:不显示-0:显示
     */
    const val KEY_SHOW_TEL_AUTH = "key_show_tel_auth"

    /*====================本地文件相关配置==================*/
    /**
     * buckets配置
     */
    const val KEY_CACHE_APP_RES_DOWNLOAD = "key_cache_app_res_download"

    /**
     * Its string is the constant name in lower case. Nothing here states its value format.
     */
    const val KEY_HOME_INDEX_VIDEO_SHOW = "key_home_index_video_show"

    /**
     * 防止通知被关闭,弹窗提醒
     */
    const val KEY_SWITCH_CONFIG_PERMISSION_DIALOG = "key_switch_config_permission_dialog"

    /**
     * 系统消息的条数
     */
    const val KEY_SYSTEM_MSG_COUNT = "key_system_msg_count"

    /**
     * 推送开关的弹窗提醒逻辑
     */
    const val KEY_SWITCH_PUSH = "key_push_switch"

    /**
     * 视频通话
     */
    const val KEY_PREFERENCE_VIDEO_SOUND = "key_preference_video_sound"

    /**
     * 在线列表过滤同城搜索的筛选
     */
    const val KEY_SAME_CITY = "key_same_city"

    /**
     * 切换服务器环境
     */
    const val KEY_SERVER_TYPE = "key_server_type"

    /**
     * Ends in an underscore, so appending any string to it yields a separate key for each appended
     * value.
     */
    const val KEY_REMARK_NAME_CACHE = "key_remark_name_cache_"

    /**
     * Like the remark-name key, it ends in an underscore, so an appended suffix produces a
     * separate key for each item.
     */
    const val KEY_INTIMACY_CACHE = "key_intimacy_cache_"
}
