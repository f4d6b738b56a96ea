package com.elvonex.core.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A game card in the circle feed; the feed sets itemType to 1 when it mixes the card in.
 */
data class DynamicGameBean(
    val id: String? = null,
    val name: String = "",
    val icon: String = "",
    val tuijianzhishu: Float = 0f,
    val point: String = "",
    val type: String = "",
    val size: String = "",
    override var itemType: Int = 0
) : MultiItemEntity

/** Like count of a post after a like or unlike. */
data class ZanBean(val counts: Int = 0)
