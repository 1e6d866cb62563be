/*
 * Holds the nonzero business error codes the API can return, each named for the condition in its
 * comment, such as a banned account (2) or too low a level (17). They are distinct from the
 * success code 0 set in GlobalAppConfigModule, so callers compare a non-success response code
 * against these constants.
 */
package zyxd.fish.live.api

object ApiCodeConstants {

    /*
    * 账号封禁
    * */
    const val API_ERROR_CODE_2_FORBID = 2

    /*
    * 账号充值限制
    * */
    const val API_ERROR_CODE_5_RECHARGE = 5

    /*
     * 警告
     * */
    const val API_ERROR_CODE_7__WARNING = 7

    /*
     * 未实名校验
     * */
    const val API_ERROR_CODE_9_UNVERIFIED_REAL_PERSON = 9

    /*
     * 未实名约会
     * */
    const val API_ERROR_CODE_10_UNVERIFIED_REAL_NAME = 10

    /*
     * 未手机认证
     * */
    const val API_ERROR_CODE_12_UNVERIFIED_REAL_PHONE = 12

    /*
     * 未照片认证校验
     * */
    const val API_ERROR_CODE_14_UNVERIFIED_VIDEO_SHOW = 14

    /*
     * 未他推约见面
     * */
    const val API_ERROR_CODE_15_NO_UP_HOT = 15

    /*
     * 身价不足
     * */
    const val API_ERROR_CODE_16_7DAY_EARNINGS = 16

    /*
     * 等级不足
     * */
    const val API_ERROR_CODE_17_FEMALE_LEVEL_UNDERGRADE = 17

    /*
     * 女神群
     * */
    const val API_ERROR_CODE_18_HIGH_GIRL_DIALOG = 18

}
