/*
 * Taps on each tab id put a new fragment into R.id.container, and the settings button opens
 * SettingsV3Activity. The home fragment is placed only on a fresh launch.
 */
package com.tellerel.core.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.tellerel.core.R
import com.tellerel.core.activities.settings.SettingsV3Activity
import com.tellerel.core.fragments.v3.HomeOthersFragment
import com.tellerel.core.fragments.v3.HomeRecomFragment
import com.tellerel.core.fragments.v3.LiveFragment
import com.tellerel.core.fragments.v3.QuanZiDynamicFragment

/** The launcher: four tabs over one fragment container, and the settings entry. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.tabHome).setOnClickListener { show(HomeRecomFragment()) }
        findViewById<View>(R.id.tabOthers).setOnClickListener { show(HomeOthersFragment.newInstance(2)) }
        findViewById<View>(R.id.tabLive).setOnClickListener { show(LiveFragment.newInstance()) }
        findViewById<View>(R.id.tabCircle).setOnClickListener { show(QuanZiDynamicFragment.newInstance()) }
        findViewById<View>(R.id.settings).setOnClickListener {
            startActivity(Intent(this, SettingsV3Activity::class.java))
        }
        // Only on a fresh start: after recreation the fragment manager restores the fragment that
        // was showing, and calling show() here would throw it away for home.
        if (savedInstanceState == null) show(HomeRecomFragment())
    }

    private fun show(fragment: Fragment) {
        // replace() drops whatever sits in the container, and each tap builds a new fragment, so a
        // tab keeps no state when the user switches away and back.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
