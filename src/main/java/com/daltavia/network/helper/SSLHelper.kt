/*
 * Supplies TLS pieces for an HTTP client built from platform defaults. The trust manager is built
 * lazily once and shared by the getter and every socket factory, so the client gets a matching
 * pair.
 */
package com.daltavia.network.helper

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings of the http client: the platform's trusted certificates and host name check.
 */
object SSLHelper {

    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null key store makes the factory use the platform's default trusted
        // certificates.
        factory.init(null as KeyStore?)
        // first() throws if the factory returns no X509 trust manager.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun getX509TrustManager(): X509TrustManager = trustManager

    fun getSslSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory

    fun getHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
