// Stand-in for the device (see AppHost): where it is. The device stands at one place, drawn at the start and
// printed; Android's location providers (gps, network) report it, and two Wi-Fi access points are in range.
// AMap's location SDK sends what it sees of them to AMap's location servers (apilocate.amap.com), whose
// stand-in here answers that place: the JVM's proxy selector leads those hosts to a local tunnel whose TLS end
// holds a certificate that the device trusts, as a phone with an added authority.
package com.zenvivik.jml.host

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.nio.file.Files
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread
import kotlin.math.roundToInt
import kotlin.random.Random

object HostPlace {
    private const val PASS = "changeit"
    /** The device's place: within mainland China, where AMap locates. */
    val latitude = 22.5 + Random.nextDouble(17.0)
    val longitude = 104.0 + Random.nextDouble(17.0)

    fun begin(app: Application) {
        println("-- device at latitude %.6f, longitude %.6f".format(latitude, longitude))
        val locations = app.getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locations).setProviderEnabled(provider, true)
            shadowOf(locations).simulateLocation(Location(provider).also {
                it.latitude = latitude
                it.longitude = longitude
                it.accuracy = 30f
                it.time = System.currentTimeMillis()
                it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
        val wifi = app.getSystemService(WifiManager::class.java)
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        shadowOf(wifi).setScanResults(listOf(accessPoint("02:1a:11:f0:00:01", "home", -48), accessPoint("02:1a:11:f0:00:02", "neighbour", -67)))
        amapServers()
    }

    @Suppress("DEPRECATION")
    private fun accessPoint(bssid: String, ssid: String, level: Int) = ScanResult().apply {
        BSSID = bssid
        SSID = ssid
        this.level = level
        frequency = 2437
        capabilities = "[WPA2-PSK-CCMP][ESS]"
        timestamp = SystemClock.elapsedRealtime() * 1000
    }

    /** AMap's location servers: a certificate for their names, trusted by this device, and the tunnel to them. */
    private fun amapServers() {
        val dir = Files.createTempDirectory("amap").toFile()
        val keyFile = File(dir, "amap.p12")
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "amap", "-keyalg", "RSA",
            "-keysize", "2048", "-validity", "3650", "-dname", "CN=apilocate.amap.com",
            "-ext", "SAN=dns:apilocate.amap.com,dns:dualstack-a.apilocate.amap.com",
            "-keystore", keyFile.path, "-storetype", "PKCS12", "-storepass", PASS).redirectErrorStream(true).start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { keyFile.inputStream().use { load(it, PASS.toCharArray()) } }
        val trust = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            File(System.getProperty("java.home"), "lib/security/cacerts").inputStream().use { load(it, null) }
            setCertificateEntry("amap", keys.getCertificate("amap"))
        }
        val trustFile = File(dir, "trust.p12").also { f -> f.outputStream().use { trust.store(it, PASS.toCharArray()) } }
        System.setProperty("javax.net.ssl.trustStore", trustFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASS)
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASS.toCharArray()) }.keyManagers, null, null)
        }
        val tunnel = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true, name = "amap-servers") {
            while (true) tunnel.accept().let { s -> thread(isDaemon = true) { runCatching { s.use { serve(it, ssl) } } } }
        }
        val others = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host.orEmpty().endsWith("apilocate.amap.com")) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(tunnel.inetAddress, tunnel.localPort)))
                else others.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: java.io.IOException) = others.connectFailed(uri, sa, ioe)
        })
    }

    /** One request through the tunnel (CONNECT, then HTTPS): the place, in the SDK's binary answer. */
    private fun serve(socket: Socket, ssl: SSLContext) {
        val host = head(socket.getInputStream()).substringAfter("CONNECT ").substringBefore(':')
        socket.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        (ssl.socketFactory.createSocket(socket, host, 443, false) as SSLSocket).use { tls ->
            tls.useClientMode = false
            val request = head(tls.inputStream)
            val length = Regex("(?im)^content-length:\\s*(\\d+)").find(request)?.groupValues?.get(1)?.toInt() ?: 0
            tls.inputStream.readNBytes(length)
            val body = located()
            tls.outputStream.write("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body)
            tls.outputStream.flush()
            println("-- AMap's location server: $host answered the device's place")
        }
    }

    private fun head(input: InputStream): String {
        val out = ByteArrayOutputStream()
        while (!out.toString(Charsets.ISO_8859_1).endsWith("\r\n\r\n")) out.write(input.read().takeIf { it >= 0 } ?: break)
        return out.toString(Charsets.ISO_8859_1)
    }

    /**
     * The SDK's located answer (fields as its parser reads them): the place in millionths of a degree, its
     * accuracy, coordinates already in AMap's (GCJ-02) system, a Wi-Fi fix, and no address, building, time or
     * extras; sealed as the SDK opens it: a fresh AES key, then the answer in AES-CBC under it with the SDK's own IV.
     */
    private fun located(): ByteArray {
        val answer = ByteArrayOutputStream().also { out ->
            DataOutputStream(out).run {
                writeByte(1)
                writeInt((longitude * 1e6).roundToInt())
                writeInt((latitude * 1e6).roundToInt())
                writeShort(30)
                writeByte(1)
                writeByte(1)
                repeat(6) { writeByte(0) }
                repeat(3) { writeShort(0) }
                writeByte(0)
            }
        }.toByteArray()
        val key = Random.nextBytes(16)
        val iv = Class.forName("com.loc.y").getMethod("c").invoke(null) as ByteArray
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
        return key + cipher.doFinal(answer)
    }
}
