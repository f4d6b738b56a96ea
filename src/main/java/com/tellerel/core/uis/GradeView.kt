package com.tellerel.core.uis

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * A game's recommendation grade (0 to 5) as five stars and the number, e.g. "★★★★☆ 4.0".
 */
class GradeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    fun setGrade(grade: Float) {
        val full = grade.roundToInt().coerceIn(0, 5)
        text = "★".repeat(full) + "☆".repeat(5 - full) + " " + grade
    }
}
