package com.tellerel.core.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.elvonex.core.dao.MMKVConsts
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.utils.toast
import org.jetbrains.anko.dip

/**
 * Sign-in stand-in: the account typed in becomes the uid, then "login" true is posted (the circle
 * feed reloads on it) and the screen closes.
 */
class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = EditText(this)
        account.hint = "账号"
        account.setSingleLine()
        val login = Button(this)
        login.text = "登录"
        login.setOnClickListener {
            val uid = account.text.toString().trim()
            if (uid.isEmpty()) {
                toast("请输入账号")
                return@setOnClickListener
            }
            MMKVConsts.uid = uid
            LiveEventBus.get<Boolean>("login").post(true)
            finish()
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(dip(16), dip(16), dip(16), dip(16))
        root.addView(account)
        root.addView(login)
        setContentView(root)
    }
}
