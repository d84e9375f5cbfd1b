/*
 * Extracts a zip archive into a folder on a background coroutine and reports the outcome through
 * success and fail callbacks. commonZipFunc checks the archive path and creates the target folder.
 * It then extracts on Dispatchers.IO inside the Cocos activity's lifecycleScope and switches to
 * the main thread to invoke a callback. The other helpers are small existence checks on files,
 * folders and assets.
 */
package com.ds.utils

import android.content.Context
import android.content.res.AssetManager
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.cocos2dx.lib.Cocos2dxActivity

object SeasZipUtils {
    private val TAG = SeasZipUtils::class.java.simpleName
    private fun isAssetExists(context: Context,pathInAssetsDir: String?): Boolean {
        val assetManager: AssetManager = context.resources.assets
        var `in`: InputStream? = null
        try {
            `in` = assetManager.open(pathInAssetsDir!!)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        if (`in` == null) {
            return true
        }
        try {
            `in`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * True only for an existing directory; an ordinary file at that path yields false.
     */
    fun isFolderExists(filePath: String): Boolean {
        val file = File(filePath)
        return if (file.exists() && file.isDirectory) {
            true
        } else false
    }

    private fun isFileExists(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    /**
     * A missing archive fails at once on the caller's thread, before any coroutine starts, and
     * every other outcome arrives later on Main. The work is tied to the activity's
     * lifecycleScope, so if that scope is cancelled first, no callback fires.
     */
    fun commonZipFunc(file: String, folder: String, success: () -> Unit, fail: (String) -> Unit) {
        if (!isFileExists(file)) {
            fail("file not exists")
            return
        }

        if (!isFolderExists(folder)){
            File(folder).mkdirs()
        }

        val scope = Cocos2dxActivity.getCompatActivity().lifecycleScope
        scope.launch(context = Dispatchers.IO) {
            try {
                val zipFile = ZipFile(file)
                zipFile.use { zip ->
                    zip.entries().asSequence().forEach { entry ->
                        val entryDestination = File(folder, entry.name)
                        // skip entries that would land outside the target folder
                        if (entryDestination.canonicalPath.startsWith(File(folder).canonicalPath + File.separator)){
                            // With folder /data/out, an entry named ../x resolves to /data/x and
                            // fails the prefix test against /data/out/. It is skipped without
                            // error. Appending the separator also rejects a sibling such as
                            // /data/out2.
                            if (entry.isDirectory) {
                                entryDestination.mkdirs()
                            } else {
                                // Parent folders are created here because a file's directory entry
                                // may be absent or may come later in the archive.
                                entryDestination.parentFile?.let {
                                    if (!it.exists()) {
                                        it.mkdirs()
                                    }
                                }
                                zip.getInputStream(entry).use { input ->
                                    FileOutputStream(entryDestination).use { output -> input.copyTo(output) }
                                }
                            }
                        }

                    }
                    // Reached after every entry has been visited, so skipped out-of-folder entries
                    // still end in success.
                    LogUtil.i(TAG,"解压成功")
                    withContext(Dispatchers.Main){
                        success()
                    }
                }
            } catch (e: Exception) {
                LogUtil.i(TAG,"解压失败")
                // An exception, such as a corrupt archive or a failed write, stops extraction
                // part-way. Files already written stay in place, and fail receives the exception's
                // string form.
                withContext(Dispatchers.Main){
                    fail(e.toString())
                }
            }
        }
    }

}
