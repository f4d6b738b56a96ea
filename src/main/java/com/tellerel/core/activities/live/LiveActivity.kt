package com.tellerel.core.activities.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tellerel.core.activities.BaseActivity

/**
 * Live room: shows the room id (its IM group) it was opened with.
 */
class LiveActivity : BaseActivity() {
    companion object {
        private const val ROOM_ID = "room_id"

        fun start(context: Context, roomId: String?) {
            context.startActivity(Intent(context, LiveActivity::class.java).putExtra(ROOM_ID, roomId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showText("直播间：${intent.getStringExtra(ROOM_ID).orEmpty()}")
    }
}
