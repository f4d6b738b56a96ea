package com.tellerel.core.activities

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.jetbrains.anko.dip

open class BaseActivity : FragmentActivity() {
    /**
     * Makes one text block the whole screen and returns it; the screens that only show what they
     * were opened with use it.
     */
    protected fun showText(text: CharSequence?): TextView {
        val view = TextView(this)
        view.setPadding(dip(16), dip(16), dip(16), dip(16))
        view.textSize = 16f
        view.text = text
        setContentView(view)
        return view
    }
}
