package com.ds.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.ds.cocos.JsToAndroidInterfaceWeb
import com.ds.cocos.WebViewCocos
import com.ds.voiceyami.databinding.ActivityWebBinding
import com.tencent.smtt.sdk.WebChromeClient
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
        binding.webView.webViewClient = WebViewClient()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//开启混合模式
            webSettings.mixedContentMode = 0 //全部允许加载 http 和 https
        }

        webSettings.useWideViewPort = true

        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        //设置DOM storage开启
        webSettings.domStorageEnabled = true

        //对于webview的网页支持多个窗口开启
        webSettings.setSupportMultipleWindows(true)

        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        binding.webView.addJavascriptInterface(
            JsToAndroidInterfaceWeb(this),"cocos"
        )

        if (url != null) {
            binding.webView.loadUrl(url)
        }

    }
}
