/*
 * Builds MainActivity against the backend server started in AppTest, checks that the recommended
 * home tab has loaded, then clicks each other tab, waits for its fragment and list, and saves a
 * PNG of the screen through shot(). Last, the settings button must queue a start of
 * SettingsV3Activity. GraphicsMode NATIVE makes the decor view draw real pixels into the bitmap.
 */
package com.tellerel.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.dao.MMKVConsts
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.activities.settings.SettingsV3Activity
import com.tellerel.core.fragments.v3.HomeOthersFragment
import com.tellerel.core.fragments.v3.HomeRecomFragment
import com.tellerel.core.fragments.v3.LiveFragment
import com.tellerel.core.fragments.v3.QuanZiDynamicFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: the Application's config and member id, the launcher's tabs, a PNG of each tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LauncherTest : AppTest() {
    @Test
    fun launcherShowsEachTab() {
        // The activity is built only once MMKVConsts shows imOpen true and a non-empty sub;
        // waitFor fails with "timed out" after 10 s otherwise.
        waitFor { MMKVConsts.imOpen && MMKVConsts.sub.isNotEmpty() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast throws if the container holds any other fragment, so the recommended tab must
        // be the one shown at start.
        val home = activity.supportFragmentManager.findFragmentById(R.id.container) as HomeRecomFragment
        waitFor { home.adapter.data.isNotEmpty() }
        assertEquals(19, home.adapter.data[0].tuijian.size)
        shot(activity, "home")
        val tabs = mapOf(R.id.tabOthers to HomeOthersFragment::class.java, R.id.tabLive to LiveFragment::class.java,
            R.id.tabCircle to QuanZiDynamicFragment::class.java)
        for ((tab, type) in tabs) {
            activity.findViewById<View>(tab).performClick()
            waitFor { type.isInstance(activity.supportFragmentManager.findFragmentById(R.id.container)) }
            val list = activity.findViewById<View>(R.id.container).findViewById<RecyclerView>(R.id.rev)
            waitFor { (list.adapter?.itemCount ?: 0) > 1 }
            shot(activity, type.simpleName)
        }
        activity.findViewById<View>(R.id.settings).performClick()
        // Robolectric records the started intent instead of launching the activity, and
        // nextStartedActivity pops it.
        assertEquals(SettingsV3Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Draws the whole window into an ARGB_8888 bitmap and writes it to target/launcher-<name>.png,
     * relative to the working directory. createBitmap throws if the decor view was not laid out to
     * a non-zero size.
     */
    private fun shot(activity: MainActivity, name: String) {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        File("target/launcher-$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(File("target/launcher-$name.png").length() > 0)
    }
}
