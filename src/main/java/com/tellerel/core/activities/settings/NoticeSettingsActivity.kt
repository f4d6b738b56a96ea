/*
 * Fills the screen with the noticeSetting string resource as a single text block through
 * showText().
 */
package com.tellerel.core.activities.settings

import android.os.Bundle
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity

class NoticeSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showText(getString(R.string.noticeSetting))
    }
}
