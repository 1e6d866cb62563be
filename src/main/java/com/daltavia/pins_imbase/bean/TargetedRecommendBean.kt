/*
 * Models a targeted recommendation: uuid, type codes, a close delay in seconds and a nullable list
 * of recommended users with profile and display fields.
 */
package com.daltavia.pins_imbase.bean

data class TargetedRecommendBean(
    val uuid: String?,
    val recommendType: Int,
    val popupType: Int,
    val recommendUserVoList: List<RecommendUser>?,
    val closeSecond: Int
) {
    /**
     * getImage never returns null: it picks photoAlbumCover unless that is null or empty, then
     * avatar, then an empty string; e.g. cover "" and avatar "a.jpg" gives "a.jpg".
     */
    data class RecommendUser(
        val userId: Long,
        val title: String?, //标题
        val content: String?, //文案
        val avatar: String?,
        val name: String?,
        val age: Int,
        val hometown: String?,
        val callPrice: String?,
        val height: String?,
        val character: String?,
        val about: String?,
        val onlineStatus: Int,
        val photoAlbumCover: String?,
        val videoShowUrl: String?,
        val callText: String? //按钮文案
    ) {
        /**
         * 优先相册封面，其次是头像
         */
        fun getImage() = (if (photoAlbumCover.isNullOrEmpty()) avatar else photoAlbumCover) ?: ""
    }
}
