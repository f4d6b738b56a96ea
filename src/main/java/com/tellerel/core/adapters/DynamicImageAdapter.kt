package com.tellerel.core.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

/** Rotation helper of the feed's full-screen video; whoever shows a player in full screen sets it. */
var orientationUtils: OrientationUtils? = null

/**
 * A post's image grid: each item view (an ImageView) shows one image; video is the post's video,
 * kept as the caller passes it.
 */
class DynamicImageAdapter(layoutResId: Int, img: List<String>, val video: String?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, img.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(holder.itemView).load(item).into(holder.itemView as ImageView)
    }
}
