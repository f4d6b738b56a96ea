/*
 * Opens the detail screen of a recommended game when its view is tapped, or shows a message when
 * the game has no id.
 */
package com.tellerel.core.fragments.v3

import android.view.View
import com.elvonex.core.beans.TuijianGame
import com.tellerel.core.activities.GameDetailActivity
import com.tellerel.core.utils.toast

internal class TuijianClickListener(private val adapter: HomeRecomFragment.TuijianAdapter, private val game: TuijianGame) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // A null or empty id stops the tap here, so the detail screen never gets an empty id.
        if (game.id.isNullOrEmpty()) {
            toast("未配置游戏")
            return
        }
        GameDetailActivity.start(adapter.fragment.requireContext(), game.id)
    }
}
