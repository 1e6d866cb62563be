/*
 * Holds twenty-two mutable fields, mostly strings with Ints at b, c, m and o, that Moshi maps to
 * single-letter JSON keys and that travel between Android components as a Parcelable. The parcel
 * carries no names, so writeToParcel and createFromParcel must list the fields in the same order
 * and with the same types. phone and address are computed on each read, so they follow later
 * changes to f and g.
 */
package com.callenia.baselibrary.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EditUserBaseInfo(
    @Json(name = "a")
     var a:String,

    @Json(name = "b")
     var b:Int,

    @Json(name = "c")
     var c:Int,

    @Json(name = "d")
     var d:String,

    @Json(name = "e")
     var e:String,

    @Json(name = "f")
     var f:String,

    @Json(name = "g")
     var g:String,

    @Json(name = "h")
     var h:String,

    @Json(name = "i")
     var i:String,

    @Json(name = "j")
     var j:String,

    @Json(name = "k")
     var k:String,

    @Json(name = "l")
     var l:String,

    @Json(name = "m")
     var m:Int,

    @Json(name = "n")
     var n:String,

    @Json(name = "o")
     var o:Int,

    @Json(name = "p")
     var p:String,

    @Json(name = "q")
     var q:String,

    @Json(name = "r")
     var r:String,

    @Json(name = "s")
     var s:String,

    @Json(name = "t")
     var t:String,

    @Json(name = "u")
     var u:String,

    @Json(name = "v")
     var v:String
): Parcelable {
  // Read by EditInfoManager for the character and hobby tags (f and g), under these names.
  val phone: String get() = f
  val address: String get() = g

  override fun describeContents(): Int {
    return 0
  }

  /**
   * This sequence is the parcel layout: the writeInt calls at b, c, m and o must line up with the
   * readInt calls in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(a)
    parcel.writeInt(b)
    parcel.writeInt(c)
    parcel.writeString(d)
    parcel.writeString(e)
    parcel.writeString(f)
    parcel.writeString(g)
    parcel.writeString(h)
    parcel.writeString(i)
    parcel.writeString(j)
    parcel.writeString(k)
    parcel.writeString(l)
    parcel.writeInt(m)
    parcel.writeString(n)
    parcel.writeInt(o)
    parcel.writeString(p)
    parcel.writeString(q)
    parcel.writeString(r)
    parcel.writeString(s)
    parcel.writeString(t)
    parcel.writeString(u)
    parcel.writeString(v)
  }

  companion object CREATOR : Parcelable.Creator<EditUserBaseInfo> {
    override fun createFromParcel(parcel: Parcel): EditUserBaseInfo {
      // Each readString is forced non-null with !!, so a parcel holding null in any string slot
      // throws NullPointerException here; writeToParcel of this class can't produce one, since
      // every String field is non-null.
      return EditUserBaseInfo(
              parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
              parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
              parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
              parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    /**
     * Returns an empty typed array of the requested size for the Parcelable.Creator contract.
     */
    override fun newArray(size: Int): Array<EditUserBaseInfo?> {
      return arrayOfNulls(size)
    }
  }
}
