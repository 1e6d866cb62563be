// Stand-in for the device that the app runs on: Robolectric is the Android host, and this is its touch
// screen. It creates the app from the manifest, starts the launcher activity, follows the activities
// that the app itself starts and finishes (with their results; FLAG_ACTIVITY_CLEAR_TASK finishes those
// below), and after each step prints the screen (activity, its shown dialogs and floating windows, the texts and id
// names of the views on screen, each with its visible place in its window and its size) and writes a PNG screenshot
// to app/target/screens. It reads the user's actions from standard input, one a line, and ends at the end of its input:
//   tap <text or id name>[#<n>]    hold <text or id name> <seconds>    type <id name> <text>    swipe up|down [<text or id name>]    back    launch    wait <seconds>
//   peer <phone> say <text>|call|answer|live|room <name>|end    notice <text>
// A tap touches (down, up) the centre of the view's on-screen area through the top window (the last
// shown dialog of the top page, else the page), `#<n>` the n-th view of that text or id (rows of a list); `hold` presses
// there for that many seconds, then lifts (a hold-to-talk button); `swipe`
// drags a finger up or down the top window (a list or page scrolls), or within a view's list or wheel; `back` presses
// the back key (down, up) through the top window; `launch` taps the app's icon (its launcher activity opens in the running
// app, as after leaving it with back); `type` fills a field on screen. In typed text,
// {sms:<phone>} is the last SMS code that the backend stand-in sent to that phone (what the user reads
// off the phone's messages). Its display shows a frame when the app's clock reaches the next vsync
// (every 15 ms), as a phone's does, so an endless animation doesn't keep the main looper busy.
// HostDevice answers permission requests, the media store and the camera, HostMicrophone records;
// ShadowKeyboardView is its soft keyboard; Peer acts for other users' phones, SystemNotice for the app's server.
package com.zenvivik.jml.host

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowTRTCCloud::class, ShadowV2TXLivePlayer::class, ShadowV2TXLivePusher::class, ShadowKeyboardView::class, HostDevice.RequestsShadow::class,
    HostMicrophone.RecorderShadow::class], qualifiers = "w360dp-h740dp")
class AppHost {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val screens = File(System.getProperty("host.screens", "target/screens")).apply { mkdirs() }
    private var shown = 0
    private var toasts = 0
    /** host.strict (the walk test): a failed action or a page that fails to start ends the run. */
    private val strict = System.getProperty("host.strict") == "true"

    @Test
    fun run() {
        ShadowChoreographer.setPaused(true)
        HostStart.beforeLaunch(RuntimeEnvironment.getApplication())
        HostDevice.begin()
        HostPlace.begin(RuntimeEnvironment.getApplication())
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
                if (strict) throw AssertionError("$action: ${e.message}", e)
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
            "tap" -> touch(find(arg))
            "hold" -> hold(find(arg.substringBeforeLast(' ')), arg.substringAfterLast(' ').toDoubleOrNull() ?: 1.0)
            "type" -> {
                val view = find(arg.substringBefore(' ')) as? EditText ?: error("no field \"${arg.substringBefore(' ')}\"")
                view.requestFocus()
                view.setText(Regex("""\{sms:(\d+)}""").replace(arg.substringAfter(' ', "")) { HostStart.backend.smsCode(it.groupValues[1]).orEmpty() })
            }
            "swipe" -> swipe(if (arg.substringBefore(' ') == "down") -1 else 1, arg.substringAfter(' ', "").takeIf { it.isNotEmpty() }?.let { find(it) })
            "back" -> key(KeyEvent.KEYCODE_BACK)
            "launch" -> RuntimeEnvironment.getApplication().let { open(it.packageManager.getLaunchIntentForPackage(it.packageName)!!) }
            "wait" -> settle(((arg.toDoubleOrNull() ?: 1.0) * 10).toInt())
            "peer" -> Peer.act(arg.substringBefore(' '), arg.substringAfter(' ', ""))
            "notice" -> SystemNotice.send(arg)
            else -> error("unknown action; use tap, hold, type, swipe, back, launch, wait, peer or notice")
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
            stack.forEach { HostDevice.allow(it.get()) }
            val gone = stack.filter { it.get().isFinishing || it.get().isDestroyed }
            if (gone.isEmpty()) return
            val top = stack.last()
            stack.removeAll(gone)
            for (c in gone) {
                if (c == top) c.pause().stop()
                // The page under it gets the result that it set (startActivityForResult).
                stack.lastOrNull()?.let { runCatching { shadowOf(it.get()).receiveResult(c.get().intent, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent) } }
                if (!c.get().isDestroyed) c.destroy()
            }
            if (top in gone) stack.lastOrNull()?.restart()?.resume()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        if (HostDevice.camera(intent, stack.lastOrNull()?.get()) || HostDevice.overlaySettings(intent, stack.lastOrNull())) return
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val type = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (type == null || !Activity::class.java.isAssignableFrom(type)) {
            println("-- outside the app: $intent")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        stack.lastOrNull()?.pause()?.stop()
        ShadowKeyboardView.hide()
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent)
        stack.add(controller)
        try {
            controller.setup()
        } catch (e: Exception) {
            if (strict) throw e
            println("!! ${type.name} failed to start: ${e.javaClass.simpleName}: ${e.message}")
            e.printStackTrace()
        }
    }

    /** The shown dialogs of the page on top (or of no page); a finishing page's windows are gone. Robolectric lists a
     * dialog at each show(), and a DialogFragment's page coming back shows its hidden dialog again: one window, once. */
    private fun dialogs(): List<Dialog> {
        val top = stack.lastOrNull()?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
        return ShadowDialog.getShownDialogs().distinct().filter { it.isShowing && activityOf(it.context).let { a -> a == null || a == top } }
    }

    private fun activityOf(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    private fun topDialog(): Dialog? = dialogs().lastOrNull()

    private fun windows(): List<View> =
        listOfNotNull(stack.lastOrNull()?.get()?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView }

    /** Windows that float over the top page (EasyWindow's, a minimized room): neither a page's nor a dialog's. */
    private fun floats(): List<View> {
        val top = stack.lastOrNull()?.get() ?: return emptyList()
        val others = stack.map { it.get().window.decorView } + ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }
        return WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it !in others && activityOf(it.context) == top }
    }

    /** The view with the text (else the id name) among those drawn on screen in the top window; `<key>#<n>`: the n-th
     * of them (rows of a list that share an id). */
    private fun find(name: String): View {
        val nthOf = Regex("(.+)#(\\d+)").matchEntire(name)?.groupValues
        val key = nthOf?.get(1) ?: name
        val nth = nthOf?.get(2)?.toInt()?.minus(1) ?: 0
        val root = windows().lastOrNull() ?: error("no window on screen")
        val all = ArrayList<View>().also { collect(root, it) }
        val views = all.filter { area(it) != null }
        return views.filter { it is TextView && it.text?.toString()?.trim() == key }.getOrNull(nth)
            ?: views.filter { idName(it) == key }.getOrNull(nth)
            ?: if (all.any { (it as? TextView)?.text?.toString()?.trim() == key || idName(it) == key })
                error("\"$key\" has no area on screen") else error("no view with the text or id name \"$key\" on screen")
    }

    /** The view's visible rectangle in its window, or null when none of it is on screen. */
    private fun area(view: View): Rect? {
        val r = Rect()
        val root = view.rootView
        return r.takeIf { view.isShown && view.getGlobalVisibleRect(it) && it.intersect(0, 0, root.width, root.height) && !it.isEmpty }
    }

    /** A finger's touch (down, then up) at the centre of the view's area, through the top window; an error after it
     * when the view that takes a touch there is neither the view, one of its parents, nor inside it (covered by another). */
    private fun touch(view: View) {
        val r = area(view) ?: error("no area on screen")
        val hit = landsOn(view.rootView, r.centerX(), r.centerY())
        val t = SystemClock.uptimeMillis()
        val dialog = topDialog()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 60)) {
            finger(dialog, MotionEvent.obtain(t, time, action, r.exactCenterX(), r.exactCenterY(), 0), 60)
        }
        fun upFrom(v: View) = generateSequence(v) { it.parent as? View }
        if (hit == null || upFrom(hit).none { it === view } && upFrom(view).none { it === hit })
            error("the touch lands on " + (hit?.let { it.javaClass.simpleName + (idName(it)?.let { n -> " #$n" } ?: "") } ?: "nothing that takes it"))
    }

    /** The view that a touch at ([x], [y]) of the window goes to: the top one there that takes touches (clickable,
     * long-clickable), found as the window hands a touch down, last child first. */
    private fun landsOn(view: View, x: Int, y: Int): View? {
        val r = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(r) || !r.contains(x, y)) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) landsOn(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /** A finger pressed at the centre of the view's area for [seconds] (the app's clock and real time run, as in `wait`), then lifted. */
    private fun hold(view: View, seconds: Double) {
        val r = area(view) ?: error("no area on screen")
        val dialog = topDialog()
        val t = SystemClock.uptimeMillis()
        finger(dialog, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0), 0)
        settle((seconds * 10).toInt())
        finger(dialog, MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0), 60)
    }

    /** One event of a finger through the top window ([dialog], else the page), then [millis] of the app's clock. */
    private fun finger(dialog: Dialog?, e: MotionEvent, millis: Long) {
        if (dialog != null) dialog.dispatchTouchEvent(e) else stack.last().get().dispatchTouchEvent(e)
        e.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** A key's press (down, then up) through the top window ([topDialog], else the page), as a phone's button sends it. */
    private fun key(code: Int) {
        val dialog = topDialog()
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(KeyEvent.ACTION_DOWN to t, KeyEvent.ACTION_UP to t + 60)) {
            val e = KeyEvent(t, time, action, code, 0)
            if (dialog != null) dialog.dispatchKeyEvent(e) else stack.last().get().dispatchKeyEvent(e)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        }
    }

    /** A finger's slow drag through the top window, from three quarters of the height to a quarter (up: the
     * page moves up to show what is below), or back (down): of the window, or of the area of [view]'s list or
     * wheel (the first of it and its parents that scrolls, else the view itself). */
    private fun swipe(dir: Int, view: View?) {
        val dialog = topDialog()
        val root = (dialog?.window ?: stack.last().get().window).decorView
        val r = if (view == null) Rect(0, 0, root.width, root.height)
            else area(generateSequence(view) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) } ?: view) ?: error("no area on screen")
        val t = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            finger(dialog, MotionEvent.obtain(t, t + i * 50L, action, r.exactCenterX(), r.top + r.height() * (0.5f + dir * (0.25f - 0.05f * i)), 0), 50)
        }
    }

    private fun collect(view: View, out: MutableList<View>) {
        if (!view.isShown) return
        out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id ushr 24 == 0) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun show(after: String) {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()) // the next frame lays out what the step changed
        val top = stack.lastOrNull()?.get()
        shown++
        println("== screen $shown after \"$after\": ${top?.javaClass?.name ?: "(no activity)"}" +
            dialogs().joinToString("") { " + dialog ${it.javaClass.name}" })
        val toastCount = ShadowToast.shownToastCount()
        if (toastCount > toasts) println("   toast \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = toastCount
        for (root in windows() + floats()) {
            val views = ArrayList<View>().also { collect(root, it) }
            for (v in views) {
                val at = area(v) ?: continue
                val text = (v as? TextView)?.let { if (it is EditText && it.text.isEmpty()) it.hint else it.text }?.toString()?.trim()
                val id = idName(v)
                if (id == null && text.isNullOrEmpty()) continue
                println("   ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") + (if (text.isNullOrEmpty()) "" else " \"$text\"") +
                    " [${at.left},${at.top} ${v.width}x${v.height}]")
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
        for (v in floats()) {
            val lp = v.layoutParams as WindowManager.LayoutParams
            val at = Rect().also { Gravity.apply(lp.gravity, v.width, v.height, Rect(0, 0, w, h), lp.x, lp.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        val file = File(screens, "screen-%03d.png".format(shown))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot ${file.path}")
    }
}
