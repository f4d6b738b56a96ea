package com.tellerel.core.uis

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

/**
 * A TextView whose text can be painted with a left-to-right gradient (a member's coloured name).
 */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    private var colors: IntArray? = null

    /** On with two or more colours: the text is painted with their gradient; else plain. */
    fun setHasColors(hasColors: Boolean, colors: IntArray?) {
        this.colors = if (hasColors && colors != null && colors.size >= 2) colors else null
        updateShader()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    /** The gradient spans the view's width, so it is made anew only when colours or width change. */
    private fun updateShader() {
        paint.shader = colors?.let { LinearGradient(0f, 0f, width.toFloat(), 0f, it, null, Shader.TileMode.CLAMP) }
        invalidate()
    }
}
