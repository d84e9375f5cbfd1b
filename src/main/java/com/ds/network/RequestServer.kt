/*
 * Points EasyHttp at the fixed baseHost, which RequestHandler also restores after a 403.
 */
package com.ds.network

import com.hjq.http.config.IRequestServer

const val baseHost = "http://conf-v1.example"

class RequestServer : IRequestServer {
    override fun getHost(): String {
        return baseHost
    }
}
