// Stand-in for the device that the app runs on: Robolectric is the Android host, and this is its touch
// screen. It creates the app from the manifest, starts the launcher activity, follows the activities
// that the app itself starts, and after each step prints the screen (activity, visible texts, views by
// id name) and writes a PNG screenshot to app/target/screens. It reads the user's actions from standard
// input, one a line, and ends at the end of its input:
//   tap <text or id name>    type <id name> <text>    back    wait <seconds>
// In typed text, {sms:<phone>} is the last SMS code that the backend stand-in sent to that phone (what
// the user reads off the phone's messages).
package com.zenvivik.jml.host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowTRTCCloud::class, ShadowV2TXLivePlayer::class])
class AppHost {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val screens = File(System.getProperty("host.screens", "target/screens")).apply { mkdirs() }
    private var shown = 0
    private var toasts = 0

    @Test
    fun run() {
        HostStart.beforeLaunch(RuntimeEnvironment.getApplication())
        val app = RuntimeEnvironment.getApplication()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity"))
        settle(1)
        show("start")
        System.`in`.bufferedReader().forEachLine { line ->
            val action = line.trim()
            if (action.isEmpty() || action.startsWith("#")) return@forEachLine
            try {
                act(action)
            } catch (e: Exception) {
                println("!! $action: ${e.javaClass.simpleName}: ${e.message}")
            }
            settle(1)
            show(action)
        }
        stack.asReversed().forEach { it.pause().stop().destroy() }
    }

    private fun act(action: String) {
        val verb = action.substringBefore(' ')
        val arg = action.substringAfter(' ', "")
        when (verb) {
            "tap" -> clickable(find(arg) ?: error("no view with the text or id name \"$arg\"")).performClick()
            "type" -> {
                val view = find(arg.substringBefore(' ')) as? EditText ?: error("no field \"${arg.substringBefore(' ')}\"")
                view.requestFocus()
                view.setText(Regex("""\{sms:(\d+)}""").replace(arg.substringAfter(' ', "")) { HostStart.backend.smsCode(it.groupValues[1]).orEmpty() })
            }
            "back" -> dialogs().lastOrNull()?.onBackPressed() ?: stack.last().get().onBackPressed()
            "wait" -> settle(((arg.toDoubleOrNull() ?: 1.0) * 10).toInt())
            else -> error("unknown action; use tap, type, back or wait")
        }
    }

    /** Runs the main looper for [tenths] tenths of a second of the app's clock and of real time
     * (network answers come on other threads), then follows the activities that were started or finished. */
    private fun settle(tenths: Int) {
        repeat(tenths.coerceAtLeast(1)) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
        }
    }

    private fun follow() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                open(next)
                continue
            }
            val top = stack.lastOrNull() ?: return
            if (!top.get().isFinishing && !top.get().isDestroyed) return
            stack.removeAt(stack.size - 1)
            top.pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val type = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (type == null || !Activity::class.java.isAssignableFrom(type)) {
            println("-- outside the app: $intent")
            return
        }
        stack.lastOrNull()?.pause()?.stop()
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent)
        stack.add(controller)
        try {
            controller.setup()
        } catch (e: Exception) {
            println("!! ${type.name} failed to start: ${e.javaClass.simpleName}: ${e.message}")
            e.printStackTrace()
        }
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun windows(): List<View> =
        listOfNotNull(stack.lastOrNull()?.get()?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView }

    private fun find(key: String): View? {
        for (root in windows().asReversed()) {
            val views = ArrayList<View>().also { collect(root, it) }
            views.firstOrNull { it is TextView && it.text?.toString()?.trim() == key }?.let { return it }
            views.firstOrNull { idName(it) == key }?.let { return it }
        }
        return null
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    private fun collect(view: View, out: MutableList<View>) {
        if (!view.isShown) return
        out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun show(after: String) {
        val top = stack.lastOrNull()?.get()
        shown++
        println("== screen $shown after \"$after\": ${top?.javaClass?.name ?: "(no activity)"}" +
            dialogs().joinToString("") { " + dialog ${it.javaClass.name}" })
        val toastCount = ShadowToast.shownToastCount()
        if (toastCount > toasts) println("   toast \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = toastCount
        for (root in windows()) {
            val views = ArrayList<View>().also { collect(root, it) }
            for (v in views) {
                val text = (v as? TextView)?.let { if (it is EditText && it.text.isEmpty()) it.hint else it.text }?.toString()?.trim()
                val id = idName(v)
                if (id == null && text.isNullOrEmpty()) continue
                println("   ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") + (if (text.isNullOrEmpty()) "" else " \"$text\""))
            }
        }
        val root = top?.window?.decorView ?: return
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        for (d in dialogs()) {
            val v = d.window?.decorView ?: continue
            canvas.save()
            canvas.translate(((w - v.width) / 2).toFloat(), ((h - v.height) / 2).toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        val file = File(screens, "screen-%03d.png".format(shown))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot ${file.path}")
    }
}
