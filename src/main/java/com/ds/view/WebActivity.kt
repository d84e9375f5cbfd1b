/*
 * Shows a titled web page in a Tencent WebView, opened through navigate, which puts the title and
 * url into the Intent extras that initView reads back. onCreate must inflate the binding before
 * initView runs, because every view access goes through it. The page gets a "cocos" JavaScript
 * bridge. The title bar's back button tells WebViewCocos "999" and then closes the screen.
 */
package com.ds.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import com.ds.cocos.JsToAndroidInterfaceWeb
import com.ds.cocos.WebViewCocos
import com.ds.voiceyami.databinding.ActivityWebBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebActivity:Activity() {

    private lateinit var binding:ActivityWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    companion object{
        /**
         * The extra keys "url" and "title" must match the ones initView reads.
         */
        fun navigate(title:String,url:String,context: Context){
            val intent = Intent()
            intent.setClass(context,WebActivity::class.java)
            intent.putExtra("url",url)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }


    private fun initView() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        binding.titleBar.centerTextView.text = title

        binding.titleBar.leftImageButton.setOnClickListener {
            WebViewCocos.toCocos("999")
            finish()
        }

        val webSettings = binding.webView.settings
        binding.webView.webChromeClient = WebChromeClient()
        // The "cocos" bridge stays with the page's own origin: a link elsewhere opens in the browser.
        val home = Uri.parse(url ?: "")
        // Returning false lets the WebView load the link itself. Returning true means the link has
        // already been handed to an ACTION_VIEW Intent. A link with the same scheme and host but
        // another path stays in the WebView, while one that differs only as http versus https
        // leaves.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, link: String): Boolean {
                val target = Uri.parse(link)
                if (target.scheme == home.scheme && target.authority == home.authority) return false
                startActivity(Intent(Intent.ACTION_VIEW, target))
                return true
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//关闭混合模式
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW //https 页面不加载 http 内容
        }

        // Wide viewport and overview mode fit the page's width to the screen when it loads. Zoom
        // is enabled but the on-screen buttons are hidden, so only pinch zoom works.
        webSettings.useWideViewPort = true

        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        //设置DOM storage开启
        webSettings.domStorageEnabled = true

        //对于webview的网页支持多个窗口开启
        webSettings.setSupportMultipleWindows(true)

        // JavaScript must be enabled or the page cannot call the bridge added below.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        binding.webView.addJavascriptInterface(
            JsToAndroidInterfaceWeb(this),"cocos"
        )

        // With no url extra, nothing is loaded and the page stays blank.
        if (url != null) {
            binding.webView.loadUrl(url)
        }

    }
}
