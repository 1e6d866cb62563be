/*
 * Carries a nullable list of OneYuanTaskInfo and a nullable string, which Moshi parses and which
 * can be written to and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must use the same order: a presence flag, the list size, each item, then the string.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class NewUserTaskWindowRepo(
    @Json(name = "a")
    val a: List<OneYuanTaskInfo>?,
    @Json(name = "b")
    val b: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the list is present, followed by its size and items
        if (a == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(a.size)
            for (info in a) {
                info.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(b)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewUserTaskWindowRepo> {
        override fun createFromParcel(parcel: Parcel): NewUserTaskWindowRepo {
            return NewUserTaskWindowRepo(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    OneYuanTaskInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewUserTaskWindowRepo?> {
            return arrayOfNulls(size)
        }
    }
}
