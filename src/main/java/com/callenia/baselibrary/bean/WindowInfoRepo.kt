/*
 * Holds a window configuration read from JSON with single-letter keys, and implements Parcelable
 * by hand so it can be passed in Android bundles. writeToParcel writes the twelve fields in
 * declaration order, and Creator.createFromParcel reads them back in that same order. Any field
 * that is added, removed or reordered must be changed in both places, or values land in the wrong
 * properties.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class WindowInfoRepo(
    @Json(name = "a") val enabled: Boolean,          //是否启用
    @Json(name = "b") val level: Int,                //等级
    @Json(name = "c") val title: String?,            //标题
    @Json(name = "d") val subtitle: String?,         //副标题
    @Json(name = "e") val content: String?,          //内容
    @Json(name = "f") val imageUrl: String?,         //图片链接
    @Json(name = "g") val linkUrl: String?,          //跳转链接
    @Json(name = "h") val buttonText: String?,       //按钮文本
    @Json(name = "i") val actionUrl: String?,        //执行动作链接
    @Json(name = "j") val duration: Int,             //时间
    @Json(name = "k") val tag: String?,              //标记
    @Json(name = "l") val remark: String?            //备注
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(level)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(content)
        parcel.writeString(imageUrl)
        parcel.writeString(linkUrl)
        parcel.writeString(buttonText)
        parcel.writeString(actionUrl)
        parcel.writeInt(duration)
        parcel.writeString(tag)
        parcel.writeString(remark)
    }

    /**
     * Zero, because nothing written above is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WindowInfoRepo> {
        override fun createFromParcel(parcel: Parcel): WindowInfoRepo {
            return WindowInfoRepo(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WindowInfoRepo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WindowInfoRepo> = Creator()
    }

}
