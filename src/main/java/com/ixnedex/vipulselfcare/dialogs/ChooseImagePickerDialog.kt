/*
 * Shows a dialog titled "Pick Image" with two tappable rows and reports the user's choice as a
 * string code to a listener. The listener must be registered through setAddBillListener before a
 * row is tapped. Each tap with a listener set sends the code and then dismisses the dialog.
 */
package com.ixnedex.vipulselfcare.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.ixnedex.vipulselfcare.R

class ChooseImagePickerDialog : DialogFragment() {

    interface ChooseImagePickerDialogListener {
        fun onTypeSelect(type: String?)
    }

    private var chooseImagePickerDialogListener: ChooseImagePickerDialogListener? = null

    /**
     * Passing null stops delivery, and after that taps neither report nor close the dialog.
     */
    fun setAddBillListener(chooseImagePickerDialogListener: ChooseImagePickerDialogListener?) {
        this.chooseImagePickerDialogListener = chooseImagePickerDialogListener
    }

    /**
     * These are the codes passed to onTypeSelect, so receivers compare against these strings.
     */
    companion object {
        const val TYPE_CAMERA = "1"
        const val TYPE_GALLERY = "2"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.fragment_choose_image_picker_dialog, null)

        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Pick Image")
        val opdRelativeLayout = view.findViewById<RelativeLayout>(R.id.cv_opd)
        val hospitalizationRelativeLayout = view.findViewById<RelativeLayout>(R.id.cv_hospitalisation)

        builder.setView(view)
        builder.setCancelable(false)

        // The dialog is created before the click handlers so that they can capture and dismiss it.
        val dialog = builder.create()
        // The cv_opd row reports TYPE_GALLERY. With no listener set, the tap does nothing and the
        // dialog stays open.
        opdRelativeLayout.setOnClickListener {
            chooseImagePickerDialogListener?.run {
                chooseImagePickerDialogListener?.onTypeSelect(TYPE_GALLERY)
                dialog.dismiss()
            }
        }
        // The cv_hospitalisation row reports TYPE_CAMERA and follows the same rule when no
        // listener is set.
        hospitalizationRelativeLayout.setOnClickListener {
            chooseImagePickerDialogListener?.run {
                chooseImagePickerDialogListener?.onTypeSelect(TYPE_CAMERA)
                dialog.dismiss()
            }
        }

        return dialog
    }

}
