/*
 * Opens MainActivity's circle tab and checks QuanZiDynamicFragment's feed. f.list mixes posts and
 * game cards, and the tests cover card text and clicks, likes shown before and after the server's
 * answer, a login-event reload followed by load-more, and image and video rows. open() sets c and
 * f, and @After closes c. row() scrolls to a position and flushes data binding, so the views read
 * hold their bound values.
 */
package com.tellerel.core.fragments.v3

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.core.base.Base
import com.elvonex.core.beans.DynamicBean
import com.elvonex.core.beans.DynamicGameBean
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.Companion.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.Companion.CURRENT_STATE_PLAYING
import com.tellerel.core.AppTest
import com.tellerel.core.R
import com.tellerel.core.activities.DynamicDetailActivity
import com.tellerel.core.activities.GameDetailActivity
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.activities.PinglunActivity
import com.tellerel.core.databinding.ItemDynamicBinding
import com.tellerel.core.databinding.ItemDynamicGameBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The circle tab's feed: order with game cards, likes, reload then load-more, image and video posts. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuanZiDynamicFragmentTest : AppTest() {
    private lateinit var c: ActivityController<MainActivity>
    private lateinit var f: QuanZiDynamicFragment
    private val rev get() = f.requireView().findViewById<RecyclerView>(R.id.rev)

    @After
    fun close() = c.close()

    private fun open() {
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().findViewById<View>(R.id.tabCircle).performClick()
        waitFor { c.get().supportFragmentManager.findFragmentById(R.id.container) is QuanZiDynamicFragment }
        f = c.get().supportFragmentManager.findFragmentById(R.id.container) as QuanZiDynamicFragment
        // Waits for both the feed data and laid-out rows, since row() needs view holders.
        waitFor { f.list.isNotEmpty() && rev.childCount > 0 }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> row(i: Int): B {
        // Scrolling first lets the holder for position i be created; a row off screen has none.
        rev.scrollToPosition(i)
        waitFor { rev.findViewHolderForAdapterPosition(i) != null }
        val h = rev.findViewHolderForAdapterPosition(i) as BaseDataBindingHolder<*>
        // executePendingBindings applies queued binding writes now, so the texts read are current.
        // The cast to B is unchecked and fails only where the binding is used as the wrong type.
        return h.dataBinding!!.apply { executePendingBindings() } as B
    }

    private fun started() = shadowOf(c.get()).nextStartedActivity

    @Test
    fun feedPutsEveryGameAfterEachThirdPost() {
        open()
        // itemType 0 is a post and 1 a game card. The order is posts 0-2, card 3, posts 4-6, card
        // 7, posts 8-10, card 11, post 12: ten posts and three cards.
        assertEquals("0001000100010", f.list.joinToString("") { "${it.itemType}" })
        assertEquals(listOf("1", "2", "3"), f.list.filterIsInstance<DynamicGameBean>().map { it.id })
        val g = row<ItemDynamicGameBinding>(3)
        assertEquals("原神", g.tvName.text.toString())
        assertEquals("★★★★★ 4.5", g.rb.text.toString())
        assertEquals("9.0分  角色扮演   100MB", g.tvType.text.toString())
        // Both the card and its download button start GameDetailActivity with the card's id.
        for (v in listOf(g.root, g.tvDown)) {
            v.performClick()
            val i = started()
            assertEquals(GameDetailActivity::class.java.name, i.component!!.className)
            assertEquals("1", i.getStringExtra("id"))
        }
        // a reload whose game list fails shows the posts alone
        val data = JsonParser.parseString(File("stubs/backend-data.json").readText()).asJsonObject.apply { remove("dynamic_game") }
        val noGames = BackendServer.start(File.createTempFile("backend", ".json").apply { writeText(data.toString()) })
        // Points the fragment's next requests at the second server.
        Base.BASEURLV3 = noGames.url + "/api/app/v3/"
        LiveEventBus.get<Boolean>("login").post(true)
        // Ten rows means posts only, with no cards.
        waitFor { (rev.adapter as BaseQuickAdapter<*, *>).data.size == 10 }
        noGames.stop()
        // Position 3, which held a card before, now holds the fourth post.
        assertEquals("第4条动态", row<ItemDynamicBinding>(3).tvContent.text.toString())
    }

    private fun likeShows(b: ItemDynamicBinding, icon: Int, count: String) {
        assertEquals(icon, shadowOf(b.tvZan.compoundDrawables[0]).createdFromResId)
        assertEquals(count, b.tvZan.text.toString())
    }

    @Test
    fun likeAndUnlikeShowAtOnce() {
        open()
        var redrawn = 0
        // onChanged counts whole-list notifications only, not item-range ones.
        rev.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redrawn++ }
        })
        for ((ac, icon, count) in listOf(Triple("zan", R.drawable.ic_zan1, "1"), Triple("unzan", R.drawable.ic_nozan, "0"))) {
            val k = redrawn
            val b = row<ItemDynamicBinding>(0)
            b.tvZan.performClick()
            // Checked right after the click, before any reply: the count and icon change at once,
            // from 0 to 1 on zan and back to 0 on unzan.
            likeShows(b, icon, count)
            waitFor { redrawn > k } // the server's count is in
            assertEquals("1", sent(ac).last()["id"])
            // Read again from a fresh binding after the redraw, the row must still show the same
            // values, now from the server's count.
            likeShows(row(0), icon, count)
        }
    }

    @Test
    fun loginReloadsPageOneThenLoadMoreShowsPageTwo() {
        // Taken before open(), so only this test's dynamic requests are counted in the class-wide
        // log.
        val n = sent("dynamic").size
        open()
        val shown = { (rev.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<DynamicBean>().map { it.id } }
        // Keeps scrolling to the last row until k dynamic requests have been sent since n.
        val loadMore = { k: Int ->
            waitFor {
                rev.scrollToPosition(rev.adapter!!.itemCount - 1)
                sent("dynamic").size == n + k
            }
        }
        // Two requests: page 1 from open() and page 2.
        loadMore(2)
        waitFor { shown() == (1..12).map { "$it" } }
        LiveEventBus.get<Boolean>("login").post(true)
        rev.scrollBy(0, 2000) // the emptied list is drawn before page 1 comes again
        // Four requests: two more, page 1 on the reload and page 2 again.
        loadMore(4)
        waitFor { shown() == (1..12).map { "$it" } }
        // Three cards come before post 12, so it sits at 12 + 3 - 1 = 14.
        assertEquals("第12条动态", row<ItemDynamicBinding>(14).tvContent.text.toString())
        assertEquals(listOf("1", "2", "1", "2"), sent("dynamic").drop(n).map { it["p"] })
    }

    @Test
    fun imageAndVideoPosts() {
        open()
        val img = row<ItemDynamicBinding>(2)
        val h = rev.findViewHolderForAdapterPosition(2) as BaseDataBindingHolder<*>
        assertEquals(View.VISIBLE, img.revImg.visibility)
        assertEquals(View.GONE, img.videoPlayer.visibility)
        (rev.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(h, 2)
        waitFor { img.revImg.childCount == 2 }
        assertEquals(1, img.revImg.itemDecorationCount)
        img.revImg.getChildAt(1).performClick()
        val viewer = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The viewer opened on the second of two images.
        assertEquals("2/2", (viewer.getChildAt(1) as TextView).text.toString())

        val video = row<ItemDynamicBinding>(5)
        assertEquals(View.GONE, video.revImg.visibility)
        val player = video.videoPlayer
        assertEquals(View.VISIBLE, player.visibility)
        val states = listOf(1, 2, 3).map { player.getStartButton().performClick(); player.getCurrentState() }
        // Three start clicks: play, pause, play again.
        assertEquals(listOf(CURRENT_STATE_PLAYING, CURRENT_STATE_PAUSE, CURRENT_STATE_PLAYING), states)
        player.getFullscreenButton().performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, c.get().requestedOrientation)
        video.root.performClick()
        val i = started()
        assertEquals(DynamicDetailActivity::class.java.name, i.component!!.className)
        assertEquals("5", i.getStringExtra("id"))
        f.requireView().findViewById<View>(R.id.fab).performClick()
        assertEquals(PinglunActivity::class.java.name, started().component!!.className)
        c.pause()
        // Pausing the activity pauses the playing video.
        assertEquals(CURRENT_STATE_PAUSE, player.getCurrentState())
        // the video's row, recycled for a post with neither video nor images
        (rev.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(rev.findViewHolderForAdapterPosition(5)!!, 0)
        assertEquals(View.GONE, player.visibility)
    }
}
