package com.brararix.lottoluck.adapter

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws a blurred circle behind the wrapped drawable, then the drawable itself on top.
 */
class ShadowDrawable(private val drawable: Drawable) : Drawable() {
    private var shadowSize = 8f
    private var shadowColor = Color.BLACK

    fun setShadowSize(size: Float) {
        shadowSize = size
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
    }

    override fun draw(canvas: Canvas) {
        val paint = Paint()
        paint.color = shadowColor
        paint.maskFilter = BlurMaskFilter(shadowSize, BlurMaskFilter.Blur.NORMAL)
        // The circle is centred on the bounds, and its radius is half their width plus shadowSize,
        // so the blur reaches shadowSize past the wrapped drawable's edge.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f + shadowSize, paint)
        // This is drawn after the shadow so it covers the circle's centre.
        drawable.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        drawable.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("deprecation", "DeprecatedCallableAddReplaceWith")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
