/*
 * A Gson-mapped list entry that holds either a user profile row or a banner row, told apart by
 * itemType. A helper picks the image to show for the user.
 */
package com.daltavia.module_goddess.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.daltavia.pins_common.bean.Banner

data class NewGoddessData(
  //用户的userId
  @SerializedName("userId")
  val userId: Long = 0L,
  //用户头像
  @SerializedName("icon")
  val icon: String?,
  //用户名
  @SerializedName("name")
  val name: String?,
  //用户所在城市
  @SerializedName("city")
  val city: String?,
  //视频通话价格
  @SerializedName("videoPrice")
  val videoPrice: Int = 0,
  @SerializedName("sex")
  val sex: Int = 0,
  //用户视频秀宣传视频
  @SerializedName("videoShowUrl")
  val videoShowUrl: String?,
  //用户的在线状态
  @SerializedName("onlineStatus")
  val onlineStatus: Int = 0,
  //用户的魅力值
  @SerializedName("hotValue")
  val hotValue: Int = 0,
  //用户的相册封面
  @SerializedName("photoAlbumCover")
  val photoAlbumCover: String?,
  @SerializedName("canUseVideoCard")
  val canUseVideoCard: Boolean = false,
  //banner列表
  val banner: List<Banner>? = null,
  override val itemType: Int = 0
) : MultiItemEntity {

  /**
   * itemType defaults to 0, which equals TYPE_NORMAL, so entries parsed without itemType are
   * treated as user rows.
   */
  companion object {
    // banner类型数据
    const val TYPE_BANNER = 1

    // 用户信息
    const val TYPE_NORMAL = 0
  }

  /**
   * Uses icon when the album cover is null or empty, and an empty string when icon is also null.
   * For example, a null cover with icon "a.jpg" returns "a.jpg".
   */
  fun getPhotoAlbumCoverOrAvatar(): String {
    return if (photoAlbumCover.isNullOrEmpty()) icon ?: "" else photoAlbumCover
  }
}
