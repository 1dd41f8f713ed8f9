/*
 * Adds an EditText extension that registers a TextWatcher and hands the text to a callback after
 * every change, leaving the other two hooks empty; each call adds a new watcher.
 */
@file:JvmName("ExtensionsKt")

package com.ixnedex.vipulselfcare.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Extension function for EditText views
fun EditText.afterTextChanged(afterTextChanged: ((String) -> Unit)) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null".
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
