package com.tellerel.core.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.elvonex.core.dao.GlobalKeys
import org.jetbrains.anko.dip

/**
 * In-app browser: the page at extra GlobalKeys.LINK under the title in extra GlobalKeys.TITLE.
 */
class BrowserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this)
        title.setPadding(dip(16), dip(12), dip(16), dip(12))
        title.textSize = 18f
        title.text = intent.getStringExtra(GlobalKeys.TITLE)
        val web = WebView(this)
        // Links open inside this screen rather than in an outside browser.
        web.webViewClient = WebViewClient()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(title)
        root.addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        web.loadUrl(intent.getStringExtra(GlobalKeys.LINK).orEmpty())
    }
}
