/*
 * Opens a screen that shows a post id as plain text: start() stores the id under ID, and
 * onCreate() reads that same key back.
 */
package com.tellerel.core.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Post detail: shows the post id it was opened with.
 */
class DynamicDetailActivity : BaseActivity() {
    companion object {
        private const val ID = "id"

        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, DynamicDetailActivity::class.java).putExtra(ID, id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, orEmpty() leaves only the label with nothing after it.
        showText("动态详情：${intent.getStringExtra(ID).orEmpty()}")
    }
}
