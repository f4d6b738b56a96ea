package com.elvonex.core

import android.widget.Toast
import com.elvonex.core.base.Base

/**
 * Shows msg as a short toast through the application context; call it on the main thread.
 */
fun toast(msg: String?) {
    Toast.makeText(Base.context, msg, Toast.LENGTH_SHORT).show()
}
