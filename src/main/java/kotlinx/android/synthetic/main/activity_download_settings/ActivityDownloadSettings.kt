/*
 * Extension properties that look up each view of activity_download_settings by id on an Activity.
 * Every read calls findViewById again with no cache, so the activity's content view must hold
 * these ids whenever they are read.
 */
package kotlinx.android.synthetic.main.activity_download_settings

import android.app.Activity
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.tellerel.core.R

// The views of activity_download_settings, as the removed kotlin-android-extensions plugin
// generated them for `import kotlinx.android.synthetic.main.activity_download_settings.*`.

val Activity.select_net: Switch get() = findViewById(R.id.select_net)

val Activity.select_delete: Switch get() = findViewById(R.id.select_delete)

val Activity.select_download_count: TextView get() = findViewById(R.id.select_download_count)

val Activity.select_download_count_root: View get() = findViewById(R.id.select_download_count_root)

val Activity.select_download_dir: TextView get() = findViewById(R.id.select_download_dir)
