// Stand-in for GSYVideoPlayer's GSYVideoView: the base player view holding the play state and
// the full-screen flag (no decoding: starting marks it playing and reports it prepared).
package com.shuyu.gsyvideoplayer.video.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

abstract class GSYVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    GSYMediaPlayerListener {
    private var state = CURRENT_STATE_NORMAL
    private var fullscreen = false
    private var url: String? = null
    private var title: String? = null
    private var callBack: VideoAllCallBack? = null

    /** Redraws the controls after a change of state or full screen. */
    protected abstract fun updateUi()

    fun getCurrentState(): Int = state

    fun isIfCurrentIsFullscreen(): Boolean = fullscreen

    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        this.title = title
        setState(CURRENT_STATE_NORMAL)
        return true
    }

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {
        this.callBack = callBack
    }

    // Nothing is decoded, so there is no clip to loop and no list position to report.
    fun setLooping(looping: Boolean) {}
    fun setPlayPosition(position: Int) {}

    fun startPlayLogic() {
        GSYVideoManager.instance().setListener(this)
        setState(CURRENT_STATE_PLAYING)
        callBack?.onPrepared(url, title, this)
    }

    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean) {
        fullscreen = true
        GSYVideoManager.instance().fullscreen = this
        updateUi()
        callBack?.onEnterFullscreen(url, title, this)
    }

    override fun onBackFullscreen() {
        fullscreen = false
        updateUi()
        callBack?.onQuitFullscreen(url, title, this)
    }

    override fun onCompletion() = setState(CURRENT_STATE_NORMAL)

    override fun onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE)
    }

    override fun onVideoResume(seek: Boolean) {
        if (state == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING)
    }

    private fun setState(state: Int) {
        this.state = state
        updateUi()
    }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PAUSE = 5
    }
}
