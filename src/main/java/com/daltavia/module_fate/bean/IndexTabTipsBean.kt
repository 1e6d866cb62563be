/*
 * Models a JSON payload of three optional tip sections, each mapped by Gson from short lettered
 * keys, so renaming a Kotlin property leaves the JSON format unchanged but editing a
 * SerializedName value breaks it. Only the new-people section and its items implement Parcelable,
 * by hand. In that code, writeToParcel and the matching CREATOR.createFromParcel must read and
 * write the same fields in the same order.
 */
package com.daltavia.module_fate.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so callers must check each one before reading its fields.
 */
data class IndexTabTipsBean(
    @SerializedName("a") val completeInfo: IndexTabCompleteInfoBean?,

    @SerializedName("b") val oneYuan: IndexTabOneYuanBean?,

    @SerializedName("c") val newPeople: IndexTabNewPeoPleBean?
) {
    data class IndexTabCompleteInfoBean(

        @SerializedName("a") val show: Boolean,

        @SerializedName("b") val iconUrl: String?,

        @SerializedName("c") val desc: String?,

        @SerializedName("d") val btnText: String?,

        @SerializedName("e") val jumpType: Int,

        @SerializedName("f") val jumpUrl: String?

    )

    data class IndexTabOneYuanBean(

        @SerializedName("a") val show: Boolean,

        @SerializedName("b") val currentProgress: Int,

        @SerializedName("c") val totalProgress: Int,

        @SerializedName("d") val amount: String?,

        @SerializedName("e") val unit: String?
    )

    /**
     * Parcelable lets this section be written into a Parcel. Its list needs a presence flag
     * because writeString can carry null, but a list has no null encoding here.
     */
    data class IndexTabNewPeoPleBean(

        @SerializedName("a") val list: List<Item>?,

        @SerializedName("b") val headline: String?,

        @SerializedName("c") val subheadline: String?,

        @SerializedName("d") val remainingCount: Int,

        @SerializedName("e") val url: String?,

        @SerializedName("f") val param: String?

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0;
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // 0 marks a null list; 1 is followed by the size and the items
            if (list == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                // The size goes before the items so that the reader knows how many Item records to
                // consume before headline starts.
                var size = list!!.size
                parcel.writeInt(size);
                for (i in list) {
                    i.writeToParcel(parcel, flags);
                }
            }

            // The order of these writes must match the order of the constructor arguments in
            // createFromParcel. Reordering only one side shifts every later read onto the wrong
            // field.
            parcel.writeString(headline);
            parcel.writeString(subheadline);
            parcel.writeInt(remainingCount);
            parcel.writeString(url);
            parcel.writeString(param);
        }

        companion object CREATOR : Parcelable.Creator<IndexTabNewPeoPleBean> {
            override fun createFromParcel(parcel: Parcel): IndexTabNewPeoPleBean {
                // For example, a flag of 1 followed by a size of 2 makes the reader consume two
                // Item records. Only then does it read headline and the remaining fields.
                val list = if (parcel.readInt() == 0) {
                    null;
                } else {
                    var size = parcel.readInt()
                    ArrayList<Item>(size).apply {
                        repeat(size) {
                            add(Item.CREATOR.createFromParcel(parcel));
                        }
                    }
                }

                // Kotlin evaluates arguments left to right, so the reads happen in the same order
                // as the writes.
                return IndexTabNewPeoPleBean(
                    list,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                );
            }

            override fun newArray(size: Int): Array<IndexTabNewPeoPleBean?> {
                return arrayOfNulls(size);
            }

        }

        data class Item(

            @SerializedName("a") val label: String?,

            @SerializedName("b") val checked: Boolean,

            @SerializedName("c") val value: String?

        ) : Parcelable {
            override fun describeContents(): Int {
                return 0;
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label);
                // Parcel has no boolean write here, so checked is stored as 1 or 0.
                parcel.writeInt(if (checked) 1 else 0);
                parcel.writeString(value);
            }

            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    // Arguments run left to right: label, then checked (any non-zero value is
                    // true), then value. This mirrors writeToParcel.
                    return Item(parcel.readString(), parcel.readInt() != 0, parcel.readString());
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size);
                }

            }

        }
    }
}
