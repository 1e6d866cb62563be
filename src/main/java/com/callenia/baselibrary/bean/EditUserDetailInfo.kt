/*
 * Holds an editable user profile as one record: Moshi maps it from one-letter JSON keys, and as a
 * Parcelable it can be passed between Android components. writeToParcel and
 * Creator.createFromParcel are a matched pair that must handle fields in the same order, with each
 * list prefixed by its element count. equals and hashCode cover all seventeen properties.
 */
package com.callenia.baselibrary.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EditUserDetailInfo(
    @Json(name = "a")
    val basicInfo: EditInfoThree,
    @Json(name = "b")
    val addressInfo: EditInfoTwo,
    @Json(name = "c")
    val contactInfo: EditInfoTwo,
    @Json(name = "d")
    val educationInfo: EditInfoThree,
    @Json(name = "e")
    val workInfo: EditInfoThree,
    @Json(name = "f")
    val tagList: List<EditInfoOne>,
    @Json(name = "g")
    val skillList: List<EditInfoOne>,
    @Json(name = "h")
    val hobbyInfo: EditInfoThree,
    @Json(name = "i")
    val avatarInfo: EditInfoThree,
    @Json(name = "j")
    val nickname: String,
    @Json(name = "k")
    val signature: String,
    @Json(name = "l")
    val birthday: String,
    @Json(name = "m")
    val hometown: String,
    @Json(name = "n")
    val industry: String,
    @Json(name = "o")
    val occupation: String,
    @Json(name = "p")
    val company: String,
    @Json(name = "q")
    val motto: String
) : Parcelable {
    /**
     * Checks all seventeen properties in declaration order and returns false at the first
     * mismatch. The javaClass check makes null, or an object of any other class, unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EditUserDetailInfo

        if (basicInfo != other.basicInfo) return false
        if (addressInfo != other.addressInfo) return false
        if (contactInfo != other.contactInfo) return false
        if (educationInfo != other.educationInfo) return false
        if (workInfo != other.workInfo) return false
        // List equality is order-sensitive, so the same items in a different order make the
        // objects unequal.
        if (tagList != other.tagList) return false
        if (skillList != other.skillList) return false
        if (hobbyInfo != other.hobbyInfo) return false
        if (avatarInfo != other.avatarInfo) return false
        if (nickname != other.nickname) return false
        if (signature != other.signature) return false
        if (birthday != other.birthday) return false
        if (hometown != other.hometown) return false
        if (industry != other.industry) return false
        if (occupation != other.occupation) return false
        if (company != other.company) return false
        if (motto != other.motto) return false

        return true
    }

    /**
     * Folds each property's hash into the result with multiplier 31, in the same order as equals,
     * so equal objects hash equally. For example, hashes 1 and 2 for basicInfo and addressInfo
     * give 31 * 1 + 2 = 33 before contactInfo is added. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = basicInfo.hashCode()
        result = 31 * result + addressInfo.hashCode()
        result = 31 * result + contactInfo.hashCode()
        result = 31 * result + educationInfo.hashCode()
        result = 31 * result + workInfo.hashCode()
        result = 31 * result + tagList.hashCode()
        result = 31 * result + skillList.hashCode()
        result = 31 * result + hobbyInfo.hashCode()
        result = 31 * result + avatarInfo.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + birthday.hashCode()
        result = 31 * result + hometown.hashCode()
        result = 31 * result + industry.hashCode()
        result = 31 * result + occupation.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + motto.hashCode()
        return result
    }

    /**
     * Returns 0 because none of the flattened contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel exactly. Adding,
     * removing or reordering a field on only one side misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        basicInfo.writeToParcel(dest, flags)
        addressInfo.writeToParcel(dest, flags)
        contactInfo.writeToParcel(dest, flags)
        educationInfo.writeToParcel(dest, flags)
        workInfo.writeToParcel(dest, flags)
        // The size comes before the items so the reader knows how many EditInfoOne entries follow.
        // An empty list writes only 0.
        dest.writeInt(tagList.size)
        for (i in tagList)
            i.writeToParcel(dest, flags)
        dest.writeInt(skillList.size)
        for (i in skillList)
            i.writeToParcel(dest, flags)
        hobbyInfo.writeToParcel(dest, flags)
        avatarInfo.writeToParcel(dest, flags)
        // Every string property is non-null, so the reader's !! on readString holds for data
        // written here.
        dest.writeString(nickname)
        dest.writeString(signature)
        dest.writeString(birthday)
        dest.writeString(hometown)
        dest.writeString(industry)
        dest.writeString(occupation)
        dest.writeString(company)
        dest.writeString(motto)
    }

    /**
     * Named arguments are evaluated top to bottom, which keeps the reads in the order
     * writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<EditUserDetailInfo> {
        override fun createFromParcel(source: Parcel) = EditUserDetailInfo(
            basicInfo = parcelableCreator<EditInfoThree>().createFromParcel(source),
            addressInfo = EditInfoTwo.CREATOR.createFromParcel(source),
            contactInfo = EditInfoTwo.CREATOR.createFromParcel(source),
            educationInfo = parcelableCreator<EditInfoThree>().createFromParcel(source),
            workInfo = parcelableCreator<EditInfoThree>().createFromParcel(source),
            tagList = mutableListOf<EditInfoOne>().apply {
                // readInt runs once to build the range, and that many items are then read. Data
                // not written by writeToParcel misaligns every field after this point.
                for (i in 0 until source.readInt())
                    add(parcelableCreator<EditInfoOne>().createFromParcel(source))
            },
            skillList = mutableListOf<EditInfoOne>().apply {
                for (i in 0 until source.readInt())
                    add(parcelableCreator<EditInfoOne>().createFromParcel(source))
            },
            hobbyInfo = parcelableCreator<EditInfoThree>().createFromParcel(source),
            avatarInfo = parcelableCreator<EditInfoThree>().createFromParcel(source),
            nickname = source.readString()!!,
            signature = source.readString()!!,
            birthday = source.readString()!!,
            hometown = source.readString()!!,
            industry = source.readString()!!,
            occupation = source.readString()!!,
            company = source.readString()!!,
            motto = source.readString()!!
        )

        override fun newArray(size: Int): Array<EditUserDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
