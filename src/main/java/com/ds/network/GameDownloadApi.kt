/*
 * Supplies a per-request OkHttp client for downloads by copying the globally configured EasyHttp
 * client and raising its read, write and connect timeouts, which leaves the shared client
 * unchanged.
 */
package com.ds.network

import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class GameDownloadApi: IRequestApi, IRequestClient {

    override fun getApi(): String {
        return ""
    }

    override fun getOkHttpClient(): OkHttpClient {
        val builder: OkHttpClient.Builder =
            EasyConfig.getInstance().getClient().newBuilder()
        // Each limit is 120000 ms, which is two minutes per phase.
        builder.readTimeout(120000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(120000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(120000L, TimeUnit.MILLISECONDS)
        return builder.build()
    }


}
