/*
 * Helpers for images and navigation: creating a temp PNG in app storage, reading a content URI's
 * name and size through a ContentResolver query, converting sizes, checking a path for "image",
 * and launching a chooser of navigation apps. Each helper is independent, and the object holds no
 * state.
 */
package com.ixnedex.vipulselfcare.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.OpenableColumns
import kotlin.jvm.Throws
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

object AppUtils {

    private const val MB = 1024L * 1024L

    @Throws(IOException::class)
    fun createImageFile(context: Context): File? {
        // File.createTempFile adds a random part between prefix and suffix, so names stay unique
        // within the same second; a null storage directory falls back to the system temp
        // directory.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                "PNG_${timeStamp}_",  /* prefix */
                ".png",  /* suffix */
                storageDir /* directory */
        )
    }

    fun getFileName(): String {
        return "${UUID.randomUUID()}.png"
    }

    /**
     * Reads only the first cursor row; a null uri throws, and a missing cursor or row gives "Not
     * found" with size 0.
     */
    fun getImageNameWithDetails(context: Context, uri: Uri?): Pair<String, Long> {
        var fileName: String? = null
        var fileSize : Long = 0
        val returnCursor = context.contentResolver.query(uri!!, null, null, null, null)
        if (returnCursor != null) {
            if (returnCursor.moveToFirst()) {
                val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                fileName = returnCursor.getString(nameIndex)
                fileSize = returnCursor.getLong(sizeIndex)
            }
            returnCursor.close()
        }
        return Pair(fileName ?: "Not found", fileSize)
    }

    fun getImageSize(context: Context, uri: Uri?): Long {
        var size = 0f
        val returnCursor = context.contentResolver.query(uri!!, null, null, null, null)
        if (returnCursor != null) {
            val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
            if (returnCursor.moveToFirst()) {
                size = returnCursor.getLong(sizeIndex).toFloat()
            }
            returnCursor.close()
        }
        return size.toLong()
    }

    /**
     * True when "image" appears anywhere in the string, e.g. "image/png"; null gives false.
     */
    fun isImageFile(path: String?): Boolean {
        return path?.contains("image") ?: false
    }

    /**
     * Uses integer division by 1,048,576, so 3,145,728 gives 3 and anything below 1,048,576 gives
     * 0.
     */
    fun kBToMB(sizeInKB: Long): Long {
        return sizeInKB / MB
    }

    fun navigateToDestination(context: Context, latitude: Double, longitude: Double) {
        try {
            val sygicIntent = Intent(Intent.ACTION_VIEW, Uri.parse("com.sygic.aura://coordinate|$longitude|$latitude"))
            sygicIntent.setPackage("com.sygic.aura")

            val wazeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=$latitude, $longitude&navigate=yes"))
            wazeIntent.setPackage("com.waze")

            val gmapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=$latitude,$longitude"))
            gmapIntent.setPackage("com.google.android.apps.maps")

            // Google Maps is the main chooser target, and the other two intents are added as extra
            // initial choices; one of them takes longitude before latitude.
            val intent = Intent.createChooser(gmapIntent, "Choose a navigation app")
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(wazeIntent, sygicIntent))
            // NEW_TASK lets a context that is not an Activity start the chooser.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
