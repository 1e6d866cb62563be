package com.callenia.baselibrary.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class IndexTabTipsRepoTest {

    /** The home tab tips (Serializable, to travel in a Bundle, GuideNewPeopleDialog's argument) write out and read back whole, its complete-info and one-yuan parts included. */
    @Test
    fun tipsWithCompleteInfoAndOneYuanSerialize() {
        val tips = IndexTabTipsRepo(IndexTabCompleteInfoRepo(false, "完善信息", null, "去完善", 3, null), IndexTabOneYuanRepo(true, 1, 5, null, null), null)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(tips) } }
        assertEquals(tips, ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() })
    }
}
