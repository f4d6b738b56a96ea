/*
 * Binds each Game to an item_game_border row by writing only its name into tvName; no list is
 * passed to the constructor.
 */
package com.tellerel.core.adapters.v3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.Game
import com.tellerel.core.R

class GameListBorderAdapter : BaseQuickAdapter<Game, BaseViewHolder>(R.layout.item_game_border) {
    override fun convert(holder: BaseViewHolder, item: Game) {
        holder.setText(R.id.tvName, item.name)
    }
}
