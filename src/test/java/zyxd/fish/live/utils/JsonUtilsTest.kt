package zyxd.fish.live.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's lenient Gson: numbers read as the JSON gives them. */
@RunWith(RobolectricTestRunner::class)
class JsonUtilsTest {

    private class Change(val amount: Int?, val left: Int?)

    @Test
    fun negativeIntegerKeepsItsSign() {
        val read = JsonUtils.fromJson("""{"amount":-5,"left":"-12"}""", Change::class.java)!!
        assertEquals(listOf(-5, -12), listOf(read.amount, read.left))
    }
}
