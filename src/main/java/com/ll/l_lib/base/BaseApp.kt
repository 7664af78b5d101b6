/*
 * On creation this Application publishes itself as a static instance, runs the initNormal hook and
 * then initializes MMKV; its third-party SDK setup points the video player at the Ijk engine and
 * installs a TLS socket factory for HTTPS connections.
 */
package com.ll.l_lib.base

import android.util.Log
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.tencent.mmkv.MMKV
import com.viterbi.common.base.VTBApplication
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

open class BaseApp : VTBApplication() {
    companion object {
        /**
         * Null until onCreate runs; the setter is private, so only this class can assign it.
         */
        var application: BaseApp? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // This runs before MMKV.initialize, so an override of initNormal must not touch MMKV.
        initNormal()
        MMKV.initialize(this)
    }

    override fun initNormalSdkInfo() {
    }

    /**
     * Empty here; subclasses override it for their own startup work.
     */
    open fun initNormal() {
    }

    //Initialize third-party sdk
    override fun initThirdSdk() {
        Log.d("BaseApp","initThirdSdk")
        val factory = IjkPlayerFactory.create()
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(factory)
                .build()
        )

        // HTTPS验证
        handleSSLHandshake()
    }

    private fun handleSSLHandshake() {
        // If the TLS context cannot be created or initialized, the error is swallowed and the
        // default factory stays as it was.
        try {
            // Default trust managers, so certificates are checked against the system trust store
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, null, SecureRandom())
            // This affects every HttpsURLConnection opened afterwards in the process.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
        } catch (ignored: Exception) { // NoSuchAlgorithmException  KeyManagementException
        }
    }
}
