/*
 * Handles file tasks requested from Lua in the Cocos engine: saving an image into the shared
 * gallery, downloading a file checked by MD5, and unzipping an archive. Each public method takes
 * an integer listener handle and answers through LuaNativeBridge. The answer is either a plain
 * string ("0" or an error text) or a Gson-encoded JSON map whose "name" field gives the event
 * kind. Downloads go through EasyHttp on the Cocos activity, and unzipping goes through
 * SeasZipUtils.commonZipFunc, so both usually answer after the method has returned.
 */
package com.ds.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.ds.network.GameDownloadApi
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import java.io.File
import java.util.HashMap
import org.cocos2dx.bridge.LuaNativeBridge
import org.cocos2dx.lib.Cocos2dxActivity

object SeasFileUtils {

    private val TAG = SeasFileUtils::class.java.simpleName

    /**
     * Inserts a new MediaStore image row under the Pictures folder, named with the current
     * millisecond time. It then decodes the source file and re-encodes it as JPEG into that row,
     * so a PNG source is also stored as JPEG. Any exception is caught and its message, or an empty
     * string, goes to the listener instead of "0". That includes a null URI from insert, which
     * fails at the !! operator.
     */
    fun copyImageToGallery(context: Context,filePath:String,listener:Int) {
        try {
            val file = File(filePath)
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            val resolver = context.contentResolver
            val uri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) !!
            val out = resolver.openOutputStream(uri)
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // not an image: the empty entry goes again; compress below fails with the error Lua gets
            if (bitmap == null) {
                out?.close()
                resolver.delete(uri, null, null)
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out!!) // 100 is quality
            out.flush()
            out.close()
            LuaNativeBridge.onCocosResponse(listener, "0")
        } catch (e: Exception) {
            e.printStackTrace()
            LuaNativeBridge.onCocosResponse(listener, e.message ?: "")
        }
    }


    private fun getDiskCacheDir(context: Context): String {
        return context.filesDir.absolutePath
    }

    /**
     * Returns with no response at all when url is empty. Otherwise it either answers at once from
     * an existing file or starts an asynchronous download whose callbacks report to the listener.
     */
    fun downloadFile(url: String, folder: String,filename: String,md5:String, listener: Int) {
        if (url.isEmpty()){
            return
        }

        // Shared by all callbacks so that at most one terminal response (success, fail or
        // interrupt) reaches Lua, and progress reports stop after it.
        var isEnd = false
        val downloadFolder = File(folder)

        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs()
        }

        val currentFile = File(folder,filename)
        // An existing file whose MD5 matches, compared case-insensitively, is reported as
        // downloadSuccess without any network call. A mismatching file is deleted, so resumable
        // transfer cannot build on stale content.
        if (currentFile.exists()) {
            if (StringUtils.equalsIgnoreCase(FileUtils.getFileMD5ToString(currentFile),md5)){
                val success = HashMap<String, Any>()
                success["name"] = "downloadSuccess"
                success["filepath"] = currentFile.toString()
                LuaNativeBridge.onCocosResponse(listener, Gson().toJson(success))
                return
            }else{
                currentFile.delete()
            }
        }



        EasyHttp.download(Cocos2dxActivity.getCompatActivity())
            .method(HttpMethod.GET)
            .api(GameDownloadApi())
            .file(File(downloadFolder, filename))
            .url(url)
            .resumableTransfer(true)
            .md5(md5)
            .listener(object :OnDownloadListener{
                override fun onDownloadStart(file: File?) {
                    super.onDownloadStart(file)
                    val map = HashMap<String, Any>()
                    map["name"] = "downloadStart"
                    // Start and progress events go through toCocosByHandler, while the terminal
                    // events below use onCocosResponse.
                    LuaNativeBridge.toCocosByHandler(listener, Gson().toJson(map))
                }

                override fun onDownloadProgressChange(file: File?, progress: Int) {
                    if (!isEnd){
                        val map = HashMap<String, Any>()
                        map["name"] = "downloadProgress"
                        map["progress"] = progress
                        LuaNativeBridge.toCocosByHandler(listener, Gson().toJson(map))
                    }
                }

                override fun onDownloadSuccess(file: File?) {
                    if (!isEnd){
                        isEnd = true
                        val success = HashMap<String, Any>()
                        success["name"] = "downloadSuccess"
                        success["filepath"] = file.toString()
                        LuaNativeBridge.onCocosResponse(listener, Gson().toJson(success))
                    }
                }

                override fun onDownloadFail(file: File?, e: Throwable?) {
                    // The file is deleted before the guard, so it is removed even if a terminal
                    // event was already sent.
                    file?.delete()
                    if (!isEnd){
                        isEnd = true
                        LogUtil.i(TAG,"${e}")
                        val map = HashMap<String, Any>()
                        map["name"] = "downloadFail"
                        map["msg"] = "${e}"
                        LuaNativeBridge.onCocosResponse(listener, Gson().toJson(map))
                    }
                }

                // isEnd is still false here only when neither success nor fail ran first, and that
                // case is reported as downloadError with a fixed message.
                override fun onDownloadEnd(file: File?) {
                    super.onDownloadEnd(file)
                    if (!isEnd){
                        isEnd = true
                        val map = HashMap<String, Any>()
                        map["name"] = "downloadError"
                        map["msg"] = "download interupt"
                        LuaNativeBridge.onCocosResponse(listener, Gson().toJson(map))
                    }
                }
            }).start()
    }

    /**
     * The isEnd flag allows a single response per call: "0" on success, or the error text from
     * commonZipFunc, such as "file not exists" or an exception string.
     */
    fun unzipFile(file: String, folder: String, listener: Int){
        var isEnd = false
        SeasZipUtils.commonZipFunc(file,folder,{
            if (!isEnd){
                isEnd = true
                LuaNativeBridge.onCocosResponse(listener, "0")
            }
        },{ error ->
            if (!isEnd){
                isEnd = true
                LuaNativeBridge.onCocosResponse(listener, error)
            }
        })
    }

}
