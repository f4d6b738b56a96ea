package com.tellerel.core.activities

import android.os.Bundle
import com.elvonex.core.requests.AppRequest
import com.tellerel.core.R

/**
 * 关于我们: the title until the about text arrives from the backend.
 */
class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = showText(getString(R.string.aboutUs))
        AppRequest.about { text.text = it.content }
    }
}
