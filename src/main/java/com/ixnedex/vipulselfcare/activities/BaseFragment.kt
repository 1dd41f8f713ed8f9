/*
 * Gives subclasses a random PNG file name and one UCrop option set with themed bars, a title and
 * compression quality 50, built once when the fragment is constructed.
 */
package com.ixnedex.vipulselfcare.activities

import android.graphics.Color

import androidx.fragment.app.Fragment

import com.yalantis.ucrop.UCrop

import java.util.UUID

open class BaseFragment : Fragment() {
    /**
     * The getter runs on every read, so each access gives a new name.
     */
    val fileName: String
        get() = UUID.randomUUID().toString() + ".png"
    val uCropOptionsWithCompress: UCrop.Options

    init {
        val options = UCrop.Options()
        options.setStatusBarColor(Color.parseColor("#38E593"))
        options.setToolbarColor(Color.parseColor("#38E593"))
        options.setToolbarWidgetColor(Color.parseColor("#FFFFFFFF"))
        options.setToolbarTitle("Crop Image")
        options.setCompressionQuality(50)
        uCropOptionsWithCompress = options
    }
}
