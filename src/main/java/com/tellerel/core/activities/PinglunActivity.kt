/*
 * Shows a fixed composer label as the whole screen; start() is the only entry, and it opens the
 * screen from any Context.
 */
package com.tellerel.core.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Post composer, opened by the feed's floating button.
 */
class PinglunActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PinglunActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showText("发布动态")
    }
}
