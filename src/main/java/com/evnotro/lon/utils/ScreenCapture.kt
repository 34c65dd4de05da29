/*
 * Renders a View into an ARGB_8888 bitmap on a white fill, and writes bitmaps as full-quality JPEG
 * files under subfolders of the app's external files directory. saveBitmapToGallery also registers
 * the file with MediaStore, shows a Toast and sends a broadcast carrying the file's Uri, while
 * saveBitmapToFiles only writes the file. Both build a name from the formatted current time plus
 * eight random characters and keep it in the singleton's shared fields, which the getters return
 * until the next save or setter call.
 */
package com.evnotro.lon.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import shield.runtime.strings.strings.StringDecoder

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

object ScreenCapture {
    /**
     * Sizes the bitmap from the view's current width and height, so the view must already be
     * measured and laid out; a zero width or height makes createBitmap throw.
     */
    private fun captureView(v: View): Bitmap {
        // 创建一个与view一样大小的bitmap。
        val screenShoot = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        // 实例化一个画布，让view把内容画到bitmap上
        val canvas = Canvas(screenShoot)
        canvas.drawColor(Color.WHITE) //背景填充纯白
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(canvas)
        return screenShoot
    }

    /**
     * 把一个View转换成图片
     */
    fun getViewBitmap(vall: View): Bitmap {
        vall.setDrawingCacheEnabled(true)
        vall.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        vall.setDrawingCacheBackgroundColor(Color.WHITE)
        return captureView(vall)
    }

    /**
     * Subfolder used by saveBitmapToGallery; secondaryDirName is the one used by
     * saveBitmapToFiles.
     */
    @JvmField
    val primaryDirName = StringDecoder.decode("", "")
    @JvmField
    val secondaryDirName = StringDecoder.decode("", "")
    private var namePrefix: String = ""
    private var displayName: String = ""
    private var fileName: String = ""

    /**
     * Picks each of the length characters by a random index from 0 to 61 in the decoded alphabet,
     * so that alphabet must hold at least 62 characters; a length of 0 gives an empty string.
     */
    fun randomString(length: Int): String {
        val str = StringDecoder.decode("", "")
        val random = Random()
        val sb = StringBuffer()
        for (i in 0 until length) {
            val number = random.nextInt(62)
            sb.append(str[number])
        }
        return sb.toString()
    }

    fun setNamePrefix(namePrefix: String) {
        this.namePrefix = namePrefix
    }

    fun getNamePrefix(): String {
        return namePrefix
    }

    fun setDisplayName(name: String) {
        displayName = name
    }

    fun getDisplayName(): String {
        return displayName
    }

    /**
     * Reads the same field as getDisplayName, so after a gallery save both return the generated
     * name.
     */
    fun getLastDisplayName(): String {
        return displayName
    }

    fun setFileName(name: String) {
        fileName = name
    }

    fun getFileName(): String {
        return fileName
    }

    fun saveBitmapToGallery(bitmap: Bitmap, context: Context?) {
        if (context == null) return

        val basePath = context.getExternalFilesDir("").toString()
        val saveImgPath = File(basePath, primaryDirName)
        //保存为jpg格式
        if (!saveImgPath.exists()) {
            // mkdir creates only the last folder; if that fails, the exists check below skips the
            // save without any message.
            saveImgPath.mkdir()
        }
        if (saveImgPath.exists()) {
            // Two saves within the same time unit still get different names because of the eight
            // random characters.
            displayName = SimpleDateFormat(StringDecoder.decode("", "")).format(Date(System.currentTimeMillis())) + randomString(8) + StringDecoder.decode("", "")
            val saveImageFile = File(saveImgPath.toString(), displayName)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(saveImageFile)
                // Quality 100 is the highest JPEG setting, and JPEG keeps no alpha, so transparent
                // areas come out as the white fill from captureView.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                try {
                    // Only a FileNotFoundException from the insert is handled here and shows the
                    // second message; any other failure goes to the outer catch and skips the
                    // broadcast.
                    MediaStore.Images.Media.insertImage(context.contentResolver, saveImageFile.absolutePath, displayName, null)
                    Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                } catch (e: FileNotFoundException) {
                    Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
                //保存图片后发送广播
                context.sendBroadcast(Intent(StringDecoder.decode("", ""), Uri.fromFile(File(saveImageFile.path))))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the stream even when compress or the insert throws;
                // an error from close is only logged.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun saveBitmapToFiles(bitmap: Bitmap, context: Context?) {
        if (context == null) return

        val basePath = context.getExternalFilesDir("").toString()
        val saveImgPath = File(basePath, secondaryDirName)
        //保存为jpg格式
        if (!saveImgPath.exists()) {
            saveImgPath.mkdir()
        }
        if (saveImgPath.exists()) {
            // Same naming scheme as the gallery save, but the name is stored in fileName for
            // getFileName, with no MediaStore entry or broadcast.
            fileName = SimpleDateFormat(StringDecoder.decode("", "")).format(Date(System.currentTimeMillis())) + randomString(8) + StringDecoder.decode("", "")
            val saveImageFile = File(saveImgPath.toString(), fileName)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(saveImageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
