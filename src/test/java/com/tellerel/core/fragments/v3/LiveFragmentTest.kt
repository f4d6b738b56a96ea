/*
 * Opens MainActivity's live tab and checks the LiveFragment list and its room taps. open() sets
 * the activity and fragment fields, and every test calls it first. Page requests are read back
 * from the backend's log, which all tests of the class share.
 */
package com.tellerel.core.fragments.v3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.core.dao.MMKVConsts
import com.tellerel.core.AppTest
import com.tellerel.core.R
import com.tellerel.core.activities.LoginActivity
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.activities.live.LiveActivity
import com.tellerel.core.databinding.ItemFragmentLiveBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live tab: first load, load-more to max_p, refresh, and the branches of a room tap. */
class LiveFragmentTest : AppTest() {
    private lateinit var activity: MainActivity
    private lateinit var fragment: LiveFragment

    private fun open() {
        waitFor { MMKVConsts.imOpen }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabLive).performClick()
        // as? and == true keep the loop going while the container holds another fragment, the
        // adapter is null or its data is empty.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.container) as? LiveFragment)?.adapter?.data?.isNotEmpty() == true }
        fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as LiveFragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun row(i: Int) = (fragment.requireView().findViewById<RecyclerView>(R.id.rev)
        .findViewHolderForAdapterPosition(i) as BaseDataBindingHolder<ItemFragmentLiveBinding>)

    private fun pages() = sent("live_list").map { it["p"] }

    private fun titles() = fragment.adapter.data.map { it.title }

    @Test
    fun listLoadsPagesThenLocalRoomsAndRefreshes() {
        open()
        val first = titles()
        assertEquals((1..10).map { "直播间 $it" }, first.take(10))
        assertEquals(listOf("全武器教学，带萌新过任务", "开饭啦！"), listOf(first[10], first[19]))
        // The list starts with twenty rows: the ten server rooms of page one, followed by ten with
        // other titles.
        assertEquals(20, first.size)
        with(row(1).dataBinding!!) {
            assertEquals(listOf("直播间 2", "主播2", "10", "未直播"),
                listOf(tvTitle, tvNickname, tvNum, tvLiveState).map { it.text.toString() })
        }
        // status "1" or a room id makes a room live
        assertEquals(listOf("直播中", "直播中"), listOf(0, 2).map { row(it).dataBinding!!.tvLiveState.text.toString() })

        val more = fragment.adapter.loadMoreModule
        more.loadMoreToLoading()
        // End is expected once page two, the last page, has added rooms 11 and 12.
        waitFor { more.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(first + listOf("直播间 11", "直播间 12"), titles())
        assertEquals(listOf("1", "2"), pages())

        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        // setRefreshing(true) does not call the listener, so the private mListener field is read
        // by reflection and called directly. If the library renames that field, getDeclaredField
        // throws.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { titles().size == 20 }
        // The refresh drops the loaded page two and shows the same first twenty rows.
        assertEquals(first, titles())
        // the next load-more asks for page 2 again
        more.loadMoreToLoading()
        // Waits on the request count rather than the load status; asking for page 2 again makes
        // four requests.
        waitFor { pages().size == 4 }
        assertEquals(listOf("1", "2", "1", "2"), pages())
    }

    @Test
    fun tapBranches() {
        open()
        // waitFor { true } passes at once and only idles the main looper, so work posted by the
        // click runs.
        fun tap(i: Int) { row(i).itemView.performClick(); waitFor { true } }
        fun started() = shadowOf(activity).nextStartedActivity?.component?.className

        // An empty uid sends the tap to LoginActivity before any room check.
        MMKVConsts.uid = ""
        tap(0)
        assertEquals(LoginActivity::class.java.name, started())

        MMKVConsts.uid = "u1"
        // With a uid but imOpen false, the tap only toasts.
        MMKVConsts.imOpen = false
        tap(0)
        assertEquals("未配置直播参数", ShadowToast.getTextOfLatestToast())
        MMKVConsts.imOpen = true
        tap(1)
        assertEquals("该房间暂未开播", ShadowToast.getTextOfLatestToast())
        // The login intent was popped above, so null shows the last two taps queued nothing.
        assertEquals(null, started())

        tap(0)
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, live.component?.className)
        assertEquals("room1", live.getStringExtra("room_id"))

        // status "1" without a room id: the IM lookup fails, the session is dropped
        tap(2)
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals("", MMKVConsts.uid)
        assertEquals(LoginActivity::class.java.name, started())
    }
}
