// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout with a thumbnail, a
// start/pause button, a back button and a full-screen button (no decoding).
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GSYVideoView(context, attrs) {
    private val thumb = FrameLayout(context)
    private val startButton = button(Gravity.CENTER)
    private val backButton = button(Gravity.TOP or Gravity.START).apply { text = "BACK" }
    private val fullscreenButton = button(Gravity.BOTTOM or Gravity.END)
    private var thumbPlay = false

    init {
        setBackgroundColor(Color.BLACK)
        fullscreenButton.setBackgroundColor(Color.DKGRAY)
        backButton.setBackgroundColor(Color.DKGRAY)
        addView(thumb, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        thumb.setOnClickListener { if (thumbPlay) startPlayLogic() }
        startButton.setOnClickListener {
            when (getCurrentState()) {
                CURRENT_STATE_PLAYING -> onVideoPause()
                CURRENT_STATE_PAUSE -> onVideoResume(false)
                else -> startPlayLogic()
            }
        }
        backButton.setOnClickListener { GSYVideoManager.backFromWindowFull(context) }
        // Full screen here only sets a flag on this same view and relabels its buttons, whereas
        // the real player opens a separate full-screen copy of itself over the activity's content.
        fullscreenButton.setOnClickListener {
            if (isIfCurrentIsFullscreen()) GSYVideoManager.backFromWindowFull(context)
            else startWindowFullscreen(context, false, false)
        }
        updateUi()
    }

    private fun button(gravity: Int) = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(24, 12, 24, 12)
        this@StandardGSYVideoPlayer.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
    }

    override fun updateUi() {
        val playing = getCurrentState() == CURRENT_STATE_PLAYING
        startButton.text = if (playing) "PAUSE" else "PLAY"
        startButton.setBackgroundColor(if (playing) Color.rgb(0xE5, 0x39, 0x35) else Color.rgb(0x43, 0xA0, 0x47))
        thumb.visibility = if (getCurrentState() == CURRENT_STATE_NORMAL) View.VISIBLE else View.INVISIBLE
        fullscreenButton.text = if (isIfCurrentIsFullscreen()) "EXIT" else "FULL"
        backButton.visibility = if (isIfCurrentIsFullscreen()) View.VISIBLE else View.GONE
    }

    fun setThumbImageView(view: View) {
        thumb.removeAllViews()
        thumb.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getStartButton(): View = startButton
    /**
     * The back and full-screen buttons are TextViews returned as View here, whereas the real
     * player returns both as ImageViews from its layout.
     */
    fun getBackButton(): View = backButton
    fun getFullscreenButton(): View = fullscreenButton

    fun setThumbPlay(thumbPlay: Boolean) {
        this.thumbPlay = thumbPlay
    }

    // Options of the real player's decoding, gestures and animations, none of which this stand-in
    // has: they change nothing here.
    fun setNeedShowWifiTip(needShowWifiTip: Boolean) {}
    fun setDismissControlTime(dismissControlTime: Int) {}
    fun setIsTouchWiget(touchWidget: Boolean) {}
    fun setLockLand(lockLand: Boolean) {}
    fun setAutoFullWithSize(autoFullWithSize: Boolean) {}
    fun setShowFullAnimation(showFullAnimation: Boolean) {}
}
