/*
 * Displays a URL in a full-screen WebView built in code; showDoc is the entry point that puts the
 * URL into the intent.
 */
package com.dallatix.xiaoqiuluantan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page at the "url" extra.
 */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // A launch without the "url" extra throws NullPointerException here.
        webView.loadUrl(intent.getStringExtra("url")!!)
    }

    companion object {
        fun showDoc(activity: Activity?, url: String) {
            activity?.startActivity(Intent(activity, WebActivity::class.java).putExtra("url", url))
        }
    }
}
