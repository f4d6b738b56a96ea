/*
 * Builds a full-screen image viewer in code: a black FrameLayout with the image filling it and a
 * white position label centred at the top. This goes into a Dialog with a no-title full-screen
 * theme. Glide loads the image with the fragment as its lifecycle owner.
 */
package com.tellerel.core.utils

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.jetbrains.anko.dip

/**
 * Image viewer: a full-screen dialog with images[position] and "position+1/size"; a tap closes it.
 */
fun reviewImages(fragment: Fragment, images: List<String>, position: Int) {
    val context = fragment.requireContext()
    val image = ImageView(context)
    // position must be a valid index into images; an out-of-range value throws before any dialog
    // is built.
    Glide.with(fragment).load(images[position]).into(image)
    val index = TextView(context)
    index.setTextColor(Color.WHITE)
    index.setPadding(0, context.dip(16), 0, 0)
    // E.g. position 0 of 3 images shows 1/3.
    index.text = "${position + 1}/${images.size}"
    val root = FrameLayout(context)
    root.setBackgroundColor(Color.BLACK)
    root.addView(image, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    root.addView(index, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    dialog.setContentView(root)
    // The listener sits on the root; the image and the label have no click handling of their own,
    // so a tap on either of them reaches the root.
    root.setOnClickListener { dialog.dismiss() }
    dialog.show()
}
