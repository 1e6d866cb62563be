package zyxd.fish.live

import com.zenvivik.jml.host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore

/** The walk from the start on a 360x740 dp phone (the start's host, strict): privacy consent, one-key login,
 * registration, then the home page's tabs and their first dialogs. Each tapped control has an area on screen and a
 * touch at its centre reaches it, and each page starts. */
class StartWalkTest {

    @Test
    fun eachTapOfTheWalkReachesItsControl() {
        val walk = """
            wait 8
            tap 同意并进入
            wait 6
            tap loginByPhone
            wait 3
            tap loginAgreeContinue
            wait 5
            type registerEtName2 阿杰
            tap registerNextParent
            wait 5
            tap 取消
            wait 3
            tap 动态
            wait 2
            tap ivClose
            tap 娱乐
            wait 2
            tap 消息
            wait 2
            tap 我的
            wait 2
            tap 立即领取
            wait 2
            tap 缘分
        """.trimIndent()
        val input = System.`in`
        System.setProperty("host.strict", "true")
        System.setIn(walk.byteInputStream())
        try {
            val result = JUnitCore.runClasses(AppHost::class.java)
            assertTrue(result.failures.joinToString("\n") { it.trace }, result.wasSuccessful())
        } finally {
            System.setIn(input)
            System.clearProperty("host.strict")
        }
    }
}
