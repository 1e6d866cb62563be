/*
 * Holds a user's sign-in calendar data, one entry per day. getSignPosition picks the day to point
 * at: the first entry with status 2, or else the first with status 3.
 */
package zyxd.fish.live.bean

data class GetUserSignDataResp(
    val todaySign: Boolean = false,
    val signedDay: Int = 0,
    val title: String? = null,
    val desc: String? = null,
    val signDayInfoList: List<SignDayInfo>? = null,
    val userIsVip: Boolean = false,
    val userIsSvip: Boolean = false
) {
    data class SignDayInfo(
        val id: Int = 0,
        val day: String? = null,
        val rewardDesc: String? = null,
        val icon: String? = null,
        val label: String? = null,
        val labelColor: String? = null,
        val status: Int = 0,
        val box: Boolean = false
    )

    /**
     * 获取签到位置
     */
    fun getSignPosition(): Int {
        val index =
            signDayInfoList?.indexOfFirst { it.status == 2 }?.takeIf { it != -1 } ?: -1

        return if (index != -1) {
            index
        } else {
            // Reached only when no entry has status 2. Returns -1 if the list is null or no entry
            // has status 3.
            signDayInfoList?.indexOfFirst { it.status == 3 } ?: -1
        }
    }
}
