/*
 * Builds the top-level settings screen. Each row binding gets an icon and a label through setInfo,
 * plus a click handler that opens a sub-screen, a browser page or an update check. An UpdateApp
 * check starts as soon as the screen is built. The account-deletion row is filled in only when
 * MMKVConsts.uid is non-empty, and is hidden otherwise.
 */
package com.tellerel.core.activities.settings

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.elvonex.core.base.Base
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.GlobalKeys
import com.elvonex.core.dao.MMKVConsts
import com.tellerel.core.R
import com.tellerel.core.activities.AboutActivity
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.databinding.ActivitySettingsv3Binding
import com.tellerel.core.databinding.ItemSettingsV3Binding
import com.tellerel.core.utils.UpdateApp
import com.tellerel.core.utils.getTime
import com.tellerel.core.utils.httpSign
import com.tellerel.core.utils.internalStartActivity

class SettingsV3Activity : BaseActivity() {
    private lateinit var binding: ActivitySettingsv3Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here, before initView reads it, because touching the
        // lateinit field earlier would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settingsv3)
        Log.e("initView111: ", MMKVConsts.languageConfig)
        initView()
    }

    private fun initView() {
        // Runs each time this screen is created, with an empty callback, and is separate from the
        // on-tap check in the vUpdate row.
        UpdateApp().updateMain(this) {

        }
        binding.vStandard.let {
            setInfo(it, R.drawable.ic_settings_standard, getString(R.string.normalSetting))
            // Inside these lambdas, this still refers to the activity because neither let nor the
            // click listener supplies a receiver. Here, it is the row binding, and inside the
            // listener it is the clicked view.
            it.root.setOnClickListener {
                internalStartActivity(
                    this, StandardSettingsActivity::class.java
                )
            }
        }
        binding.vNotice.let {
            setInfo(it, R.drawable.ic_settings_notice, getString(R.string.noticeSetting))

            it.root.setOnClickListener {
                internalStartActivity(
                    this, NoticeSettingsActivity::class.java
                )
            }
        }
        binding.vDownload.let {
            setInfo(it, R.drawable.ic_settings_download, getString(R.string.downloadAndInstall))
            it.root.setOnClickListener {
                internalStartActivity(
                    this, DownloadSettingsActivity::class.java
                )
            }
        }
        binding.vPact.let {
            setInfo(it, R.drawable.ic_settings_privacy, getString(R.string.privacyPolicy))
            it.root.setOnClickListener {
                // The privacy page opens in BrowserActivity, with the link and the title passed as
                // GlobalKeys pairs.
                internalStartActivity(
                    this, BrowserActivity::class.java, GlobalKeys.LINK to GlobalConsts.PRIVACY_PACT, GlobalKeys.TITLE to getString(R.string.privacyPolicy)
                )
            }
        }
        binding.vUpdate.let {
            setInfo(it, R.drawable.ic_settings_update, getString(R.string.versionUpdate))
            it.root.setOnClickListener {
                UpdateApp().update(this)
            }
        }
        binding.vAbout.let {
            setInfo(it, R.drawable.ic_settings_about, getString(R.string.aboutUs))
            it.root.setOnClickListener {
                internalStartActivity(
                    this, AboutActivity::class.java
                )
            }
        }
        if (MMKVConsts.uid.isNotEmpty()){
            binding.vLogoff.let {
                setInfo(it, R.drawable.icon_logoff, "账号注销")
                it.root.setOnClickListener {
                    // The URL is built at tap time, so uid and t are read at that moment, and sign
                    // is computed from uid alone. For uid 42 it reads
                    // BASEURL?ct=zhanwu&ac=userdelete&uid=42&t=<time>&sign=<httpSign of 42>.
                    internalStartActivity(
                        this, BrowserActivity::class.java, GlobalKeys.LINK to Base.BASEURL + "?ct=zhanwu" + "&ac=userdelete" + "&uid=${MMKVConsts.uid}" +
                                "&t=${getTime()}" +
                                "&sign=${MMKVConsts.uid.httpSign()}", GlobalKeys.TITLE to "账号注销"
                    )
                }
            }
        } else {
            // GONE is used instead of INVISIBLE, so the hidden row leaves no empty gap in the
            // list.
            binding.vLogoff.root.visibility = View.GONE
        }

    }

    private fun setInfo(item: ItemSettingsV3Binding, icon: Int, text: String) {
        // Puts the icon to the left of the label at its intrinsic size. setText then fills the
        // binding's text variable, which the item layout displays.
        item.tvStart.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, icon), null, null, null
        )
        item.setText(text)
    }

}
