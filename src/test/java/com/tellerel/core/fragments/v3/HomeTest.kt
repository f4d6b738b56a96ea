/*
 * Checks the home tabs inside a freshly built MainActivity: the recommended grid with its page
 * indicator and item clicks, and the others tab's load-more. until() wraps AppTest.waitFor and
 * advances the main looper's clock by 50 ms before each check. That way timed work, such as scroll
 * animation and snapping, moves on while the test waits.
 */
package com.tellerel.core.fragments.v3

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tellerel.core.AppTest
import com.tellerel.core.R
import com.tellerel.core.activities.GameDetailActivity
import com.tellerel.core.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home tabs as the launcher shows them: recommended grid and indicator, others' load-more. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest : AppTest() {
    /**
     * This is a getter, so each read builds a new activity; tests read it once into a val.
     */
    private val main get() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun until(done: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** The launcher's home tab once its indicator is built. */
    private fun recom(): Pair<MainActivity, RecyclerView> {
        val a = main
        // The safe calls keep the loop running while revLin is not yet in the view tree or has no
        // adapter.
        until { a.findViewById<RecyclerView>(R.id.revLin)?.adapter != null }
        return a to a.findViewById(R.id.revGrid)
    }

    @Test
    fun indicatorFollowsThePage() {
        val (a, grid) = recom()
        val marks = (a.findViewById<RecyclerView>(R.id.revLin).adapter as BaseQuickAdapter<*, *>).data
        // There is one mark per page, with 1 on the current one. With eight items per page
        // (positions 8 to 15 form page two below), position 9 falls on the second page.
        assertEquals(listOf(1, 0, 0), marks)
        grid.smoothScrollToPosition(9)
        until { marks == listOf(0, 1, 0) }
        grid.scrollToPosition(0)
        until { marks == listOf(1, 0, 0) }
        // a quick flick, 250 px in 30 ms, turns one page
        val t = SystemClock.uptimeMillis()
        for ((i, a) in listOf(ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP).withIndex())
            // Inside the loop, a is the action, not the activity. x goes 300, 216.7, 133.3, 50 at
            // 0, 10, 20 and 30 ms.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, a, 300f - i * 250 / 3f, 100f, 0))
        until { grid.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        assertEquals(listOf(0, 1, 0), marks)
        assertEquals((8..15).toList(), (0 until grid.childCount).map { grid.getChildAdapterPosition(grid.getChildAt(it)) })
    }

    @Test
    fun recommendedClickOpensGameOrToasts() {
        val (a, grid) = recom()
        // findViewHolderForAdapterPosition gives null for a row not laid out, so only first-page
        // positions, 0 and 7, are tapped.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, started.component!!.className)
        assertEquals("1", started.getStringExtra("id"))
        // the eighth game in the data has no id
        grid.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        assertEquals("未配置游戏", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun othersLoadMoreToTheLastPageAndPast() {
        val a = main
        a.findViewById<View>(R.id.tabOthers).performClick()
        until { (a.findViewById<RecyclerView>(R.id.rev)?.adapter?.itemCount ?: 0) == 10 }
        val srl = a.findViewById<SmartRefreshLayout>(R.id.srlRoot)
        // Re-reads the server's log on each call and returns the p of every home request with type
        // 2.
        val pages = { sent("home").filter { it["type"] == "2" }.map { it["p"] } }
        srl.autoLoadMore()
        // That is ten rows from page one plus two from page two. For a twelve-row list, the
        // backend's max_p is (12 + 9) / 10 = 2.
        until { a.findViewById<RecyclerView>(R.id.rev).adapter!!.itemCount == 12 && srl.state == RefreshState.None }
        assertEquals(listOf("1", "2"), pages())
        srl.autoLoadMore()
        until { ShadowToast.getTextOfLatestToast() == "没有更多了" && srl.state == RefreshState.None }
        // No third request is sent; at the last page, load-more only toasts.
        assertEquals(listOf("1", "2"), pages())
    }
}
