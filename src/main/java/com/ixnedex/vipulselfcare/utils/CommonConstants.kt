/*
 * Holds a single constant, the FILE_PROVIDER authority string.
 */
package com.ixnedex.vipulselfcare.utils

object CommonConstants {
    const val FILE_PROVIDER: String = "com.ixnedex.vipulselfcare.fileprovidernew"
}
