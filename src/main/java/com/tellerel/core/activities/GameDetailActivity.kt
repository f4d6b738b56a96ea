package com.tellerel.core.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elvonex.core.dao.MMKVConsts

/**
 * Game detail: shows the game id it was opened with and stores it as MMKVConsts.gid.
 */
class GameDetailActivity : BaseActivity() {
    companion object {
        private const val ID = "id"

        fun start(context: Context, id: String?) {
            context.startActivity(Intent(context, GameDetailActivity::class.java).putExtra(ID, id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra(ID).orEmpty()
        MMKVConsts.gid = id
        showText("游戏详情：$id")
    }
}
