/*
 * One reward item, with a default value for every field.
 */
package zyxd.fish.live.bean

data class UserSignResp(
    val itemType: Int = 0,
    val itemId: Long = 0,
    val name: String? = null,
    val icon: String? = null,
    val desc: String? = null,
    val num: Int = 0,
    val unitName: String? = null,
    val worth: Long = 0,
    val iconCorner: String? = null,
    val day: Long = 0,
    val label: String? = null,
) {
    fun getRewardNum(): String {
        // Gives "Goldx3" for name Gold and num 3; a null name gives "nullx3".
        return name + "x" + num
    }
}
