/*
 * Checks SettingsV3Activity and DownloadSettingsActivity, which read their state from MMKVConsts
 * and MMKV, so each test sets the values it needs before building its activity. The first test
 * reads each row's label and icon, pops the intent each click queues, and counts the dialogs from
 * the version check. The others check that stored values are shown, that switch clicks are stored
 * at once, and that bad counts are refused with a toast.
 */
package com.tellerel.core.activities.settings

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elvonex.core.base.Base
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.GlobalKeys
import com.elvonex.core.dao.MMKVConsts
import com.tellerel.core.AppTest
import com.tellerel.core.R
import com.tellerel.core.activities.AboutActivity
import com.tellerel.core.activities.BrowserActivity
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_download_settings.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings rows and their screens, the version check; download settings and the count dialog. */
class SettingsTest : AppTest() {
    /**
     * Gives the last AlertDialog Robolectric saw shown, so each call after a click gets the dialog
     * that click opened.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    @Test
    fun settingsRowsOpenTheirScreens() {
        var a = Robolectric.buildActivity(SettingsV3Activity::class.java).setup().get()
        // Before this test sets a uid, the account-deletion row is hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.vLogoff).visibility)
        MMKVConsts.uid = "u1"
        // A second activity is built so it starts with uid u1 in place.
        a = Robolectric.buildActivity(SettingsV3Activity::class.java).setup().get()
        // the check at each opening finds version 2 newer than 1
        waitFor { ShadowDialog.getShownDialogs().size == 2 }
        val rows = mapOf(R.id.vStandard to "常规设置", R.id.vNotice to "通知设置", R.id.vDownload to "下载与安装",
            R.id.vPact to "隐私政策", R.id.vUpdate to "版本更新", R.id.vLogoff to "账号注销", R.id.vAbout to "关于我们")
        for ((id, label) in rows) {
            val tv = a.findViewById<View>(id).findViewById<TextView>(R.id.tvStart)
            assertEquals(label, tv.text.toString())
            assertNotNull(tv.compoundDrawables[0])
        }
        val opens = mapOf(R.id.vStandard to StandardSettingsActivity::class.java, R.id.vNotice to NoticeSettingsActivity::class.java,
            R.id.vDownload to DownloadSettingsActivity::class.java, R.id.vAbout to AboutActivity::class.java,
            R.id.vPact to BrowserActivity::class.java, R.id.vLogoff to BrowserActivity::class.java)
        // mapValues runs in the map's order and pops each started intent right after its click, so
        // each intent is paired with the row that queued it.
        val started = opens.mapValues { (id, cls) ->
            a.findViewById<View>(id).performClick()
            shadowOf(a).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }
        }
        assertEquals(GlobalConsts.PRIVACY_PACT, started[R.id.vPact]!!.getStringExtra(GlobalKeys.LINK))
        assertEquals("隐私政策", started[R.id.vPact]!!.getStringExtra(GlobalKeys.TITLE))
        val off = started[R.id.vLogoff]!!
        assertEquals("账号注销", off.getStringExtra(GlobalKeys.TITLE))
        // Regex.escape makes the base URL and fixed query match literally, leaving only the
        // timestamp t free. The sign must equal md5 of the uid, the check the backend applies to
        // any request carrying a sign.
        assertTrue(Regex(Regex.escape(Base.BASEURL + "?ct=zhanwu&ac=userdelete&uid=u1&t=") +
            "\\d+&sign=e4774cdda0793f86414e8b9140bb6db4").matches(off.getStringExtra(GlobalKeys.LINK)!!)) // md5 of "u1"
        a.findViewById<View>(R.id.vUpdate).performClick()
        // The update row runs the check a third time, and its dialog shows the update notes.
        waitFor { ShadowDialog.getShownDialogs().size == 3 }
        assertEquals("1. 新增圈子动态\n2. 修复已知问题", shadowOf(dialog()).message)
    }

    @Test
    fun downloadSettingsShowAndStore() {
        MMKVConsts.selectNetwork = false
        MMKVConsts.selectDownloadNumber = 4
        MMKV.defaultMMKV().encode("downloadDir", "/storage/emulated/0/Games/")
        val a = Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup().get()
        assertFalse(a.select_net.isChecked || a.select_delete.isChecked)
        assertEquals("4个", a.select_download_count.text)
        // From the stored /storage/emulated/0/Games/, the screen is expected to show only /Games/.
        assertEquals("/Games/", a.select_download_dir.text)
        a.select_net.performClick()
        a.select_delete.performClick()
        assertTrue(MMKVConsts.selectNetwork && MMKVConsts.selectDeleteFile)
    }

    @Test
    fun countDialogChecksTheEntry() {
        MMKVConsts.selectDownloadNumber = 4
        val a = Robolectric.buildActivity(DownloadSettingsActivity::class.java).setup().get()
        // Cases are empty, zero, more than 5, a number past Int's 2147483647 that must still give
        // the over-5 toast, and 3, the only accepted entry.
        val cases = listOf("" to "数量不能为空", "0" to "数量必须是正整数", "6" to "数量不能超过5", "99999999999" to "数量不能超过5", "3" to "重启应用后生效")
        for ((entry, toast) in cases) {
            a.select_download_count_root.performClick()
            (shadowOf(dialog()).view as EditText).setText(entry)
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Runs the main looper so work posted by the button click is done before the toast and
            // the row text are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            val n = if (entry == "3") 3 else 4 // a refused entry keeps the stored 4
            assertEquals(n, MMKVConsts.selectDownloadNumber)
            assertEquals("${n}个", a.select_download_count.text.toString())
        }
    }
}
