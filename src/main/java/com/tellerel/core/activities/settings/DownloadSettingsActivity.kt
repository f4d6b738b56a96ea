/*
 * Lets the user change download preferences. Two switches write straight through to MMKVConsts
 * flags, and one row opens a numeric dialog that stores a download count from 1 to 5. The download
 * directory is shown for reading only. Stored values are read once, in initView, when the screen
 * is created.
 */
package com.tellerel.core.activities.settings

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import com.elvonex.core.dao.MMKVConsts
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.utils.toast
import kotlinx.android.synthetic.main.activity_download_settings.*

/**
 * 下载设置
 */
class DownloadSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_settings)

        initView()
    }

    private fun initView() {
        select_net.isChecked = MMKVConsts.selectNetwork
        select_delete.isChecked = MMKVConsts.selectDeleteFile
        // The listeners are attached after the stored isChecked values are applied, so loading the
        // saved state does not trigger a write back, and each later toggle is saved at once.
        select_net.setOnCheckedChangeListener { _, isChecked -> MMKVConsts.selectNetwork = isChecked }
        select_delete.setOnCheckedChangeListener { _, isChecked -> MMKVConsts.selectDeleteFile = isChecked }
        select_download_count.text = getString(R.string.giftNum, MMKVConsts.selectDownloadNumber.toString()).format()
        select_download_count_root.setOnClickListener { inputCount() }
        select_download_dir.text = MMKVConsts.downloadDir.substring(19)
    }

    private fun inputCount() {
        val editText = EditText(this)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.pleaseInputDownloadNum))
            .setView(editText)
            .setPositiveButton(getString(R.string.sure)) { _, _ ->
                val input = editText.text.toString()
                // Input made only of whitespace counts as empty and only shows a toast, so nothing
                // is saved.
                if (input.trim().isNotEmpty()) {
                    // The field takes digits only, so a number past Int range is more than five.
                    val v = editText.text.toString().trim { it <= ' ' }.toIntOrNull() ?: Int.MAX_VALUE
                    // Input limited to digits cannot be negative, so this check catches zero; for
                    // example, "0" and "000" both parse to 0 and are rejected.
                    if (v < 1) {
                        toast(getString(R.string.numberMustBePositiveInteger))
                        return@setPositiveButton
                    }
                    // Values such as 7, and oversized input mapped to Int.MAX_VALUE, stop here.
                    // The dialog still closes, because AlertDialog buttons dismiss on click, so
                    // the user must reopen it to try again.
                    if (v > 5) {
                        toast(getString(R.string.numberNotMoreThanFive))
                        return@setPositiveButton
                    }
                    select_download_count.text = getString(R.string.giftNum).format(v.toString())
                    // The label and the stored count change together, and only after both range
                    // checks pass; for example, input 3 shows 3 and saves 3.
                    MMKVConsts.selectDownloadNumber = v
                    toast(getString(R.string.restartingAppToSave))
                } else {
                    toast(getString(R.string.numberIsNotEmpty))
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->

            }.show()
    }
}
