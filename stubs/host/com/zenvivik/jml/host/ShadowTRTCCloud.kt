// Stand-in for the device (see AppHost): LiteAV's TRTC engine is native code for Android devices, which
// doesn't load on this JVM host. So the host's engine has no camera, microphone or network: it takes every
// call (entering and leaving rooms, views, audio routes, settings) and does nothing, reports no events but another
// user's phone entering the room that it is in (`enteredAs`, a peer answering a call: onRemoteUserEnterRoom), and
// answers zero, false or nothing; its managers (beauty, device, audio effects) do nothing likewise, but for the audio
// effects' music player, which plays the audio files that the device reads (HostMicrophone) for their length.
package com.zenvivik.jml.host

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes.*
import org.objectweb.asm.Type
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

@Implements(TRTCCloud::class)
class ShadowTRTCCloud {
    companion object {
        private var engine: HostTRTCCloud? = null

        @JvmStatic
        @Implementation
        fun sharedInstance(context: Context?): TRTCCloud = engine ?: (subclass(HostTRTCCloud::class.java) as HostTRTCCloud).also { engine = it }

        /** Another user's phone enters [room] on TRTC's server: the engine in that room hears that the user entered, on the main thread. */
        fun enteredAs(userId: String, room: String) {
            val heard = engine?.takeIf { it.room == room }?.heard ?: return
            println("-- TRTC: $userId enters room $room")
            Handler(Looper.getMainLooper()).post { heard.onRemoteUserEnterRoom(userId) }
        }

        @JvmStatic
        @Implementation
        fun destroySharedInstance() {
            engine = null
        }

        /**
         * The audio effects' music player: a file whose length the device reads plays, its observer told of its start and,
         * after that length of the app's clock (each loop), of its end; it pauses, resumes and stops. Other files don't play.
         */
        private val music: TXAudioEffectManager by lazy {
            val observers = HashMap<Int, TXAudioEffectManager.TXMusicPlayObserver>()
            val ends = HashMap<Int, Pair<Runnable, Long>>()
            val paused = HashMap<Int, Long>()
            val main = Handler(Looper.getMainLooper())
            fun end(id: Int, after: Long) {
                val r = Runnable { ends.remove(id); observers[id]?.onComplete(id, 0) }
                ends[id] = r to SystemClock.uptimeMillis() + after
                main.postDelayed(r, after)
            }
            fun stop(id: Int) {
                ends.remove(id)?.let { main.removeCallbacks(it.first) }
                paused.remove(id)
            }
            Proxy.newProxyInstance(TXAudioEffectManager::class.java.classLoader, arrayOf(TXAudioEffectManager::class.java)) { _, m, a ->
                val id = a?.getOrNull(0) as? Int ?: -1
                when (m.name) {
                    "setMusicObserver" -> (a[1] as? TXAudioEffectManager.TXMusicPlayObserver)?.let { observers[id] = it } ?: observers.remove(id)
                    "startPlayMusic" -> (a[0] as TXAudioEffectManager.AudioMusicParam).let { p ->
                        val ms = HostMicrophone.length(p.path) ?: return@let false
                        println("-- music: plays ${p.path} ($ms ms)")
                        stop(p.id)
                        main.post { observers[p.id]?.onStart(p.id, 0) }
                        end(p.id, ms.toLong() * (p.loopCount + 1))
                        true
                    }
                    "stopPlayMusic" -> stop(id)
                    "pausePlayMusic" -> ends.remove(id)?.let { (r, at) -> main.removeCallbacks(r); paused[id] = at - SystemClock.uptimeMillis() }
                    "resumePlayMusic" -> paused.remove(id)?.let { end(id, it) }
                    "getMusicDurationInMS" -> (HostMicrophone.length(a[0] as String) ?: 0).toLong()
                    else -> zero(m.returnType)
                }.takeIf { m.returnType != Void.TYPE }
            } as TXAudioEffectManager
        }

        /** What the engine gives back for a type: an interface or abstract class that does nothing, else null. */
        @JvmStatic
        fun nothing(type: Class<*>): Any? = when {
            type == TXAudioEffectManager::class.java -> music
            type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> zero(m.returnType) }
            Modifier.isAbstract(type.modifiers) && !type.isArray && !type.isPrimitive -> subclass(type)
            else -> null
        }

        private fun zero(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Byte.TYPE -> 0.toByte()
            Character.TYPE -> 0.toChar()
            else -> nothing(type)
        }

        /** A subclass of [base] whose abstract methods return zero, or [nothing] of their type. */
        private fun subclass(base: Class<*>): Any {
            val name = "com/zenvivik/jml/host/No" + base.simpleName
            val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
            writer.visit(V1_8, ACC_PUBLIC, name, null, Type.getInternalName(base), null)
            writer.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null).run {
                visitVarInsn(ALOAD, 0)
                visitMethodInsn(INVOKESPECIAL, Type.getInternalName(base), "<init>", "()V", false)
                visitInsn(RETURN)
                visitMaxs(0, 0)
            }
            (base.methods + base.declaredMethods).filter { Modifier.isAbstract(it.modifiers) }.distinctBy { it.name + Type.getMethodDescriptor(it) }.forEach { m ->
                val r = Type.getType(m.returnType)
                writer.visitMethod(ACC_PUBLIC, m.name, Type.getMethodDescriptor(m), null, null).run {
                    when (r.sort) {
                        Type.VOID -> visitInsn(RETURN)
                        Type.OBJECT, Type.ARRAY -> {
                            visitLdcInsn(r)
                            visitMethodInsn(INVOKESTATIC, Type.getInternalName(ShadowTRTCCloud::class.java), "nothing", "(Ljava/lang/Class;)Ljava/lang/Object;", false)
                            visitTypeInsn(CHECKCAST, r.internalName)
                            visitInsn(ARETURN)
                        }
                        else -> {
                            visitInsn(when (r.sort) { Type.LONG -> LCONST_0; Type.FLOAT -> FCONST_0; Type.DOUBLE -> DCONST_0; else -> ICONST_0 })
                            visitInsn(r.getOpcode(IRETURN))
                        }
                    }
                    visitMaxs(0, 0)
                }
            }
            val bytes = writer.toByteArray()
            val loader = object : ClassLoader(base.classLoader) {
                fun define(): Class<*> = defineClass(name.replace('/', '.'), bytes, 0, bytes.size)
            }
            return loader.define().getDeclaredConstructor().newInstance()
        }
    }
}

/** The engine's room (enterRoom's strRoomId, else its number) until exitRoom, and its listener. */
abstract class HostTRTCCloud : TRTCCloud() {
    var heard: TRTCCloudListener? = null
    var room: String? = null

    override fun setListener(listener: TRTCCloudListener?) {
        heard = listener
    }

    override fun enterRoom(param: TRTCCloudDef.TRTCParams?, scene: Int) {
        room = param?.strRoomId?.takeIf { it.isNotEmpty() } ?: "${param?.roomId}"
    }

    override fun exitRoom() {
        room = null
    }
}
