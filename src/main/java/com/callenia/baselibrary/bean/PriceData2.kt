/*
 * An id with a mutable status whose value 1 means checked.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PriceData2(
    @Json(name = "a") val id: Int,
    @Json(name = "b") var status: Int
) {
    /**
     * Any status other than 1 reads as unchecked.
     */
    fun isChecked(): Boolean{
       return status==1
    }

    fun updateChecked(status: Boolean){
        if (status){
            this.status=1
        }else{
            this.status=0
        }
    }
}
