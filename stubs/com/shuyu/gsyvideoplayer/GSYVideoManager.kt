// Stand-in for GSYVideoPlayer's GSYVideoManager: tracks the player that owns playback and the one
// in full screen (no decoding).
package com.shuyu.gsyvideoplayer

import android.content.Context
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener

class GSYVideoManager private constructor() {
    private var listener: GSYMediaPlayerListener? = null
    private var lastListener: GSYMediaPlayerListener? = null
    internal var fullscreen: GSYMediaPlayerListener? = null

    /** The new owner of playback; the previous one is stopped. */
    fun setListener(listener: GSYMediaPlayerListener?) {
        val old = this.listener
        this.listener = listener
        if (old != null && old !== listener) old.onCompletion()
    }

    fun setLastListener(listener: GSYMediaPlayerListener?) {
        lastListener = listener
    }

    companion object {
        private val manager = GSYVideoManager()

        @JvmStatic
        fun instance(): GSYVideoManager = manager

        /** Leaves full screen; false when no player is in full screen. */
        @JvmStatic
        fun backFromWindowFull(context: Context): Boolean {
            val player = manager.fullscreen ?: return false
            manager.fullscreen = null
            player.onBackFullscreen()
            manager.lastListener?.let { manager.listener = it }
            manager.lastListener = null
            return true
        }

        @JvmStatic
        fun onPause() {
            manager.listener?.onVideoPause()
        }
    }
}
