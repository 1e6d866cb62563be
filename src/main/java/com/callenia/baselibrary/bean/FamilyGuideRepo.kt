/*
 * Holds the family guide prompt, which Moshi reads from keys a through e plus guideImg, and passes
 * it between Android components through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep one field order: a presence flag, the nested info, title,
 * showGuide as 0/1, subtitle, autoPlay as 0/1, then guideImg.
 */
package com.callenia.baselibrary.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class FamilyGuideRepo(
    @Json(name = "a") val recommendInfo: RecommendJoinFamilyInfo?,
    @Json(name = "b") val title: String?,
    @Json(name = "c") val showGuide: Boolean,
    @Json(name = "d") val subtitle: String?,
    @Json(name = "e") val autoPlay: Boolean,
    @Json(name = "guideImg") val guideImg: String?
) : Parcelable {
    // Whether the server has dealt with the pending invite, sent under its own name.
    var handled: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nested info is present
        if (recommendInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommendInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeInt(if (showGuide) 1 else 0)
        parcel.writeString(subtitle)
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeString(guideImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyGuideRepo> {
        override fun createFromParcel(parcel: Parcel): FamilyGuideRepo {
            return FamilyGuideRepo(
                if (parcel.readInt() == 0) null else parcelableCreator<RecommendJoinFamilyInfo>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FamilyGuideRepo?> {
            return arrayOfNulls(size)
        }
    }
}
