package com.tellerel.core.utils

import android.view.View
import com.elvonex.core.getTime as coreTime
import com.elvonex.core.httpSign as coreHttpSign
import com.elvonex.core.toast as coreToast

// The app's helpers delegate to the single implementation in com.elvonex.core.

fun toast(msg: String?) = coreToast(msg)

fun getTime(): String = coreTime()

/** The request sign of this uid. */
fun String.httpSign(): String = coreHttpSign(this)

/** true → VISIBLE, false → GONE. */
fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
