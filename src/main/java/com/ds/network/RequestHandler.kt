/*
 * Turns EasyHttp responses and failures into results or typed exceptions with localized messages.
 * requestSuccess checks the requested Java type in a fixed order and returns the raw Response,
 * headers, body, bytes, stream or Bitmap before any text is read. Otherwise it reads the body once
 * as text, inflating it first when gzip is flagged, rewrites JSON objects that carry a code field,
 * and maps the result with the shared Gson. requestFail maps network exceptions to EasyHttp's
 * timeout and cancel exceptions, and every message ends with the value from getTid.
 */
package com.ds.network

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ds.voiceyami.R
import com.google.gson.JsonSyntaxException
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyConfig
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.CancelException
import com.hjq.http.exception.DataException
import com.hjq.http.exception.NullBodyException
import com.hjq.http.exception.ResponseException
import com.hjq.http.exception.TimeoutException
import com.hjq.http.request.HttpRequest
import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.zip.GZIPInputStream

class RequestHandler(var application: Application) : IRequestHandler {


    override fun requestSuccess(
        httpRequest: HttpRequest<*>,
        response: Response,
        type: Type
    ): Any {
        var tid = getTid(httpRequest)
        // 接口要求返回 Response 对象时直接返回
        if (Response::class.java == type) {
            return response
        }

        // A raw Response is returned above even when the status is unsuccessful; every other type
        // requires a successful status here.
        if (!response.isSuccessful) {
            if (response.code == 403) {
                // A 403 resets the global EasyHttp server to baseHost before the error is thrown,
                // so later requests use that host.
                EasyConfig.getInstance().setServer(baseHost)
            }
            throw ResponseException(String.format(application.getString(
                R.string.http_response_error) + tid , response.code, response.message), response)
        }

        // 如果是 Header 类型，直接获取 Header 即可
        if (Headers::class.java == type) {
            return response.headers
        }
        // 获取服务器返回的数据
        val body: ResponseBody = response.body
            ?: throw NullBodyException(
            application.getString(R.string.http_response_null_body) + tid)
        if (ResponseBody::class.java == type) {
            return body
        }

        // 如果是字节数组类型，直接返回字节数组
        if (type is GenericArrayType) {
            if (Byte::class.javaPrimitiveType == type.genericComponentType) {
                return body.bytes()
            }
        }

        // 如果是字节输入流，直接返回
        if (InputStream::class.java == type) {
            return body.byteStream()
        }

        // 如果是位图类型，解码后直接返回
        if (Bitmap::class.java == type) {
            return BitmapFactory.decodeStream(body.byteStream())
        }
        // A body can be consumed only once, so every branch below works on this one string.
        var json: String  = try {
            //获取第一层代理数据，判断是否启用gzip
            if ((response.networkResponse?.headers("accept-data-encoding")?.contains("gzip") == true)) {

                // The gzip flag is read from the network response's headers, not the final
                // response's. When it is set, the body is inflated and read line by line, and
                // readLine drops the line breaks from the joined text.
                val stream = body.byteStream()
                val gzip = GZIPInputStream(stream)
                val reader = BufferedReader(InputStreamReader(gzip))
                val sb = StringBuilder()
                var line: String?

                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }

                reader.close()
                gzip.close()
                sb.toString()

            } else {

                body.string()

            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw DataException(
                application.getString(R.string.http_data_explain_error) + tid, e
            )
        }

        EasyLog.printJson(httpRequest, json)
        // 如果是字符串类型，直接返回
        if (String::class.java == type) {
            return json
        }

        // 空数据视为解析失败
        if (json.isEmpty()) {
            // A String caller has already received the empty text above, so empty data is an error
            // only for the other types.
            throw DataException(
                application.getString(R.string.http_data_explain_error) + tid,null)
        }

        //join string data info
        try {
            // Only a JSON object with a code key is rewritten, and it gains a tid entry. For code
            // 242 the data value is copied to mute_data and data becomes an empty string, so data
            // [1] ends up under mute_data. Objects without code keep their original text.
            json = JSONObject(json).run {
                if (has("code")) {
                    //append tid
                    putOpt("tid", tid)
                    // code 为 242 时，把 data 移到 mute_data，并清空 data
                    if (get("code")  == 242) {
                        putOpt("mute_data",get("data"))
                        putOpt("data","")
                    }
                    toString()
                } else
                    json
            }
        } catch (e: JSONException) {
            // a JSON array has no code to join: Gson maps it below, as the asked type or a DataException
            if (!json.trimStart().startsWith("[")) {
                throw DataException(
                    application.getString(R.string.http_data_explain_error) + tid,  e
                )
            }
        }

        // Gson maps the text, rewritten or not, to the requested type. Syntax errors become a
        // DataException, and other runtime errors propagate unchanged.
        return try {
            // 返回 Json 映射的数据对象
            GsonFactory.getSingletonGson().fromJson<Any>(json, type)
        } catch (e: JsonSyntaxException) {
            throw DataException(application.getString(
                R.string.http_data_explain_error) + tid,  e)
        }
    }



    override fun requestFail(httpRequest: HttpRequest<*>, e: Throwable): Throwable {
        val tid  = getTid(httpRequest)
        // SocketTimeoutException is a subclass of IOException, so it must be tested first or
        // timeouts would be reported as cancellations.
        return  when (e) {
            // 返回请求超时异常对象
            is SocketTimeoutException -> {
                TimeoutException(
                    application.getString(R.string.http_server_out_time) + tid, e

                )
            }

            // 返回请求取消异常对象
            is IOException -> {
                CancelException(
                    application.getString(R.string.http_request_cancel) + tid, e
                )
            }

            // 返回未知的异常对象
            else -> {

                e
            }
        }
    }

    /**
     * Supplies the suffix for every error message and the tid value added to JSON objects, and its
     * result never depends on the request.
     */
    private fun getTid(httpRequest: HttpRequest<*>): String {
        return ""
    }
}
