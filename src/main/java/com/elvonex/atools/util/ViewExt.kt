package com.elvonex.atools.util

import android.view.View
import android.view.ViewGroup

/** Sets the view's layout width in pixels. */
fun View.setWidth(width: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    layoutParams = params
}
