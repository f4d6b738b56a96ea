package com.tellerel.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.elvonex.core.base.Base
import com.elvonex.core.dao.MMKVConsts
import com.tellerel.core.activities.LoginActivity
import java.io.Serializable

/** Starts activity with the pairs as Intent extras. */
fun internalStartActivity(ctx: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
    internalStartActivity(ctx, activity, params)
}

/** The same for an array of pairs (Anko's AnkoInternals.internalStartActivity form). */
@JvmName("internalStartActivityArray")
fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
    val intent = Intent(ctx, activity)
    params.forEach { (key, value) ->
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Serializable -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
    ctx.startActivity(intent)
}

/** true when a uid is stored; else opens LoginActivity and returns false. */
fun startLogin(): Boolean {
    if (MMKVConsts.uid.isNotEmpty()) return true
    val intent = Intent(Base.context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    Base.context.startActivity(intent)
    return false
}
