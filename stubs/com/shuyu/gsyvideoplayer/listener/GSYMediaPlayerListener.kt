// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what GSYVideoManager tells the player
// that currently owns playback.
package com.shuyu.gsyvideoplayer.listener

interface GSYMediaPlayerListener {
    fun onCompletion()
    fun onVideoPause()
    fun onVideoResume(seek: Boolean)
    fun onBackFullscreen()
}
