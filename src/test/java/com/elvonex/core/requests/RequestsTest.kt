/*
 * Tests the request functions group by group. Each test calls requests, checks what their
 * callbacks receive and the query each one sent, then points both base URLs at a closed port and
 * checks the failure path. Results pass through the shared field r: callbacks call set, go
 * launches a request and waits for r, and toast waits for a new Robolectric toast instead. signed
 * checks the common signing parameters, and setup stores uid u1 and waits for sub and imOpen.
 */
package com.elvonex.core.requests

import android.app.Activity
import android.net.Uri
import com.elvonex.core.base.Base
import com.elvonex.core.beans.*
import com.elvonex.core.dao.MMKVConsts
import com.rxlife.coroutine.RxLifeScope
import com.tellerel.core.AppTest
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.net.URL

/** The request layer against the backend stand-in: each group's success and failure branches. */
class RequestsTest : AppTest() {
    /**
     * The values a callback last passed to set; null means no callback has run since the last go
     * or toast.
     */
    private var r: List<Any?>? = null

    /**
     * Packs a callback's arguments into one list so they compare as a whole, e.g. set(p, m,
     * d.size) becomes [1, 1, 4].
     */
    private fun set(vararg v: Any?) { r = v.toList() }

    /** Runs [block] as the app does and waits for a listener to [set] a result. */
    private fun go(block: suspend CoroutineScope.() -> Unit): List<Any?> {
        // Clearing r first makes the wait end only on this request's callback, not on a result
        // left from an earlier one.
        r = null
        RxLifeScope().launch(block)
        waitFor { r != null }
        return r!!
    }

    /** Runs [block] and returns the toast it shows. */
    private fun toast(block: suspend CoroutineScope.() -> Unit): String {
        // Clearing r lets a test assert afterwards that a failing call reached no success
        // callback.
        r = null
        // Counting toasts before launching makes the wait ignore toasts from earlier calls.
        val n = ShadowToast.shownToastCount()
        RxLifeScope().launch(block)
        waitFor { ShadowToast.shownToastCount() > n }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The last query of [ac], checked to carry uid, t and sign = MD5(uid). */
    private fun signed(ac: String) = sent(ac).last().also {
        assertEquals("u1", it["uid"])
        assertEquals("e4774cdda0793f86414e8b9140bb6db4", it["sign"])
        // t must parse as a number above 1 600 000 000, so an empty or zero time fails.
        assertTrue(it["t"]!!.toLong() > 1_600_000_000)
        // The member_id request is sent while sub is still empty, so only that query is not
        // checked for a member id.
        if (ac != "member_id") assertEquals("m1001", it["member_id"])
    }

    /** Points both base URLs at a closed port: every request is refused. */
    private fun down() {
        // Binding a ServerSocket to port 0 and closing it at once yields a port nothing listens
        // on, so every connection is refused.
        Base.BASEURL = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        Base.BASEURLV3 = Base.BASEURL
    }

    private fun refused(block: suspend CoroutineScope.() -> Unit) =
        assertTrue(toast(block).contains("ConnectException"))

    @Before
    fun ready() {
        MMKVConsts.uid = "u1"
        // Every test starts only after these are set, so each request goes out with the uid and
        // member id that signed expects.
        waitFor { MMKVConsts.sub.isNotEmpty() && MMKVConsts.imOpen }
    }

    @Test
    fun app() {
        // Emptying sub and calling getMemberId checks that the member id is fetched and stored
        // again.
        MMKVConsts.sub = ""
        AppRequest.getMemberId()
        waitFor { MMKVConsts.sub == "m1001" }
        signed("member_id")
        // updateApp takes the success lambda second and the failure lambda last; the reply's
        // version_code 2 is above the 1 that was sent.
        assertEquals(2L, (go { AppRequest.updateApp(1, { set(it) }) {} }[0] as UpdateAppBean).version_code)
        assertEquals("1", sent("update").last()["version_code"])
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uri = Uri.parse("content://com.tellerel.files/7")
        // The shadow resolver serves these bytes for the URI, so the returned URL must serve the
        // same text back.
        shadowOf(activity.contentResolver).registerInputStream(uri, "PNG bytes".byteInputStream())
        val url = go { AppRequest.uploadImageOrVideo(activity, uri) { set(it) } }[0] as String
        assertEquals("PNG bytes", URL(url).readText())
        signed("upload")
        down()
        // This time the failure lambda receives the message, and the empty success lambda stays
        // unused.
        assertTrue((go { AppRequest.updateApp(1, {}) { set(it) } }[0] as String).contains("ConnectException"))
        refused { AppRequest.about { set(it) } }
        assertNull(r)
    }

    @Test
    fun games() {
        // Spreading the names into set makes r equal the sort names in order.
        assertEquals(listOf("角色扮演", "策略", "休闲"), go { GameRequest.sort { l -> set(*l.map { it.name }.toTypedArray()) } })
        assertEquals(listOf(1, 1, 4), go { GameRequest.otherSort("2", 1) { p, m, d -> set(p, m, d.size) } })
        assertEquals("2", sent("sort").last()["type"])
        assertEquals(listOf(1, 1, 1, 2), go { GameRequest.groupChat(1, 1) { p, m, my, hot -> set(p, m, my.size, hot.size) } })
        assertEquals(listOf(3), go { GameRequest.chosen(1) { set(it.list.size) } })
        assertEquals(listOf("玩家甲"), go { GameRequest.gameDiscuss("5", 1) { _, _, d -> set(d[0].pet_name) } })
        assertEquals("5", signed("game_pinglun")["id"])
        assertEquals(listOf(YuYue("21", "新游预约一"), YuYue("22", "新游预约二")), go { GameRequest.yuyue { set(*it.toTypedArray()) } })
        signed("yuyue")
        MMKVConsts.gid = "g9"
        // The comment goes to the game whose id is in MMKVConsts.gid, as the add_pinglun check
        // below shows. The no-argument callback leaves r as an empty list.
        assertEquals("ok", toast { gameDiscussAdd("好玩") { set() } })
        assertEquals(emptyList<Any>(), r)
        assertEquals("g9", signed("add_pinglun")["id"])
        down()
        refused { GameRequest.otherSort("2", 1) { _, _, _ -> set() } }
        refused { gameDiscussAdd("好玩") { set() } }
        assertNull(r)
    }

    @Test
    fun homeLiveCircle() {
        // 19 recommended games, which makes 3 pages in the 2×4 grid.
        assertEquals(19, (go { HomeRequest.recom { set(it) } }[0] as HomeV3).tuijian.size)
        assertEquals("1", signed("home")["type"])
        assertEquals(4, (go { HomeRequest.recomNew { set(it) } }[0] as HomeV3).tuijian.size)
        val o = go { HomeRequest.others(2, 3) { set(it) } }[0] as HomeOthers
        assertEquals(listOf(2, 2, "12"), listOf(o.p, o.max_p, o.list.last().id))
        // others takes the page first and the type second, and both are sent as strings.
        assertEquals(listOf("2", "3"), sent("home").last().let { listOf(it["p"], it["type"]) })
        val l = go { LiveRequest.getLiveList(2) { set(it) } }[0] as Codes<*>
        assertEquals(listOf(2, 2, 2), listOf(l.p, l.max_p, l.data.size))
        val d = go { QuanZiRequest.getDynamic(1) { set(it) } }[0] as Codes<*>
        val b = d.data[1] as DynamicBean
        // The second dynamic starts with 1 like and is_zan 1; zan and then unzan must move these
        // to 2 and 1 and back to 1 and 0 in later fetches.
        assertEquals(listOf(10, 1, 1, 1), listOf(d.data.size, b.zan, b.is_zan(), b.color.size))
        assertEquals(listOf(ZanBean(2)), go { QuanZiRequest.zan("2") { set(it) } })
        assertEquals("2", signed("zan")["id"])
        val zanned = (go { QuanZiRequest.getDynamic(1) { set(it) } }[0] as Codes<*>).data[1] as DynamicBean
        assertEquals(listOf(2, 1), listOf(zanned.zan, zanned.is_zan()))
        assertEquals(listOf(ZanBean(1)), go { QuanZiRequest.unzan("2") { set(it) } })
        val unzanned = (go { QuanZiRequest.getDynamic(1) { set(it) } }[0] as Codes<*>).data[1] as DynamicBean
        assertEquals(listOf(1, 0), listOf(unzanned.zan, unzanned.is_zan()))
        assertEquals(4.5f, (go { QuanZiRequest.getDynamicGame { set(it) } }[0] as List<*>).let { it[0] as DynamicGameBean }.tuijianzhishu)
        assertEquals(listOf(QunInfo("q100", "圈子交流群")), go { QuanZiRequest.QuanZiQun { set(it) } })
        down()
        refused { HomeRequest.recom { set(it) } }
        assertNull(r)
        // Unlike recom, getLiveList and zan still call back on failure, passing null; for
        // getLiveList a ConnectException toast is also checked.
        assertEquals(listOf(null), go { LiveRequest.getLiveList(1) { set(it) } })
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"))
        assertEquals(listOf(null), go { QuanZiRequest.zan("2") { set(it) } })
    }

    @Test
    fun wealAndMall() {
        val d = go { dealList(2, "原神", 1, 1) { set(it) } }[0] as DealList
        assertEquals(listOf(1, "原神账号"), listOf(d.max_p, d.list[0].title))
        assertEquals(listOf("2", "原神"), signed("trade").let { listOf(it["sort"], it["keyword"]) })
        // These request objects are built with their callback and then invoked to run.
        assertEquals(listOf(ProductDetail("1", "月卡", "30")), go { WealRequestProductDetail("1") { set(it) }() })
        assertEquals(listOf(1), go { WealRequestSelectProduct("1") { set(it) }() })
        // CouponsCoroutine runs through invokeSuspend rather than invoke.
        assertEquals(listOf(1, 1, 2), go { CouponsCoroutine(1) { p, m, l -> set(p, m, l.size) }.invokeSuspend() })
        signed("coupons")
        assertEquals(listOf(1, 1, 1), go { WealRequestShareHistory(2, 1) { p, m, l -> set(p, m, l.size) }() })
        assertEquals("2", signed("invite_record")["type"])
        down()
        // After the failure SelectProduct still calls back, with 2 where success gave 1.
        assertEquals(listOf(2), go { WealRequestSelectProduct("1") { set(it) }() })
        refused { WealRequestProductDetail("1") { set(it) }() }
        refused { dealList(2, "", 1, 1) { set(it) } }
        assertNull(r)
    }

    @Test
    fun tasks() {
        assertEquals(listOf(listOf(Task("1", "完善资料", 10))), go { newTask { set(it) } })
        signed("xsrenwu")
        assertEquals(listOf(listOf(Task("2", "每日签到", 5))), go { TodayTaskCoroutine { set(it) }.invokeSuspend() })
        // task passes its whole Code, so both the code and the data are checked.
        val c = go { task(Base.context) { set(it) } }[0] as Code<*>
        assertEquals(listOf(1, 120, 1), (c.data as TaskTop).let { listOf(c.code, it.point, it.list.size) })
        signed("goldtask")
        down()
        // On failure task calls back with code 0 and an empty TaskTop; message is blanked before
        // comparing, so its text plays no part.
        assertEquals(listOf(Code(0, TaskTop())), go { task(Base.context) { set(it.copy(message = "")) } })
        refused { TodayTaskCoroutine { set(it) }.invokeSuspend() }
        refused { newTask { set(it) } }
        assertNull(r)
    }

    @Test
    fun user() {
        assertEquals(listOf(UserCenter("玩家", 120)), go { userCenter { set(it) } })
        signed("user_center")
        // The success callback receives true here; the same call gives false once requests fail.
        assertEquals(listOf(true), go { hasNewMessageRequest { set(it) } })
        assertEquals(listOf(1, 1, 2), go { notice { p, m, d -> set(p, m, d.size) } })
        // notice also sends a Version parameter of 3.0 along with the page.
        assertEquals(listOf("1", "3.0"), signed("notice").let { listOf(it["p"], it["Version"]) })
        // The callback takes no value, so the checks are only on the query that was sent.
        go { CollectCancelCoroutine("5", 2) { set() }.invokeSuspend() }
        assertEquals(listOf("5", "2"), signed("shoucang_del").let { listOf(it["id"], it["type"]) })
        down()
        assertEquals(listOf(false), go { hasNewMessageRequest { set(it) } })
        refused { userCenter { set(it) } }
        refused { CollectCancelCoroutine("5", 2) { set() }.invokeSuspend() }
        assertNull(r)
    }

    @Test
    fun videos() {
        // getVideoList calls back with list, page and max in that order, unlike the page-first
        // callbacks above.
        assertEquals(listOf(listOf(Video("1", "新手攻略", "video1.mp4")), 1, 1), go { getVideoList(2, 1) { d, p, m -> set(d, p, m) } })
        assertEquals("2", signed("video_tuijian")["type"])
        assertEquals(listOf(listOf(VideoDiscuss("1", "玩家甲", "精彩"))), go { videoDiscuss("1") { set(it) } })
        go { videoDiscussAdd("1", "好", 4.5f) { set() } }
        // The float score 4.5 is sent as the string 4.5 in the point parameter.
        assertEquals("4.5", signed("add_video_pinglun")["point"])
        down()
        refused { getVideoList(2, 1) { _, _, _ -> set() } }
        refused { videoDiscussAdd("1", "好", 4.5f) { set() } }
        assertNull(r)
    }
}
