/*
 * Shows an IntArray as a row of round number balls, one ViewHolder per value. setDataSet replaces
 * the array and rebinds everything. onBindViewHolder writes the number and gives the text view an
 * oval background built by getBackground.
 */
package com.brararix.lottoluck.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.R

class NumberAdapter(private val mContext: Context) : RecyclerView.Adapter<NumberAdapter.ViewHolder>() {

    /**
     * Null until setDataSet is called, and getItemCount then reports 0.
     */
    private var numbers: IntArray? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberTextView: TextView

        init {
            numberTextView = itemView.findViewById(R.id.numberTextView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_number, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val number = numbers!![position]
        holder.numberTextView.text = number.toString()
        // A new drawable is built on every bind, so recycled views never share a background
        // instance.
        holder.numberTextView.background = getBackground(position)
    }

    override fun getItemCount(): Int = if (numbers == null) 0 else numbers!!.size

    fun getDataSet(): IntArray? = numbers

    /**
     * As in the other adapters, the new array replaces the old one and every ball is rebound.
     */
    fun setDataSet(list: IntArray?) {
        numbers = list
        notifyDataSetChanged()
    }

    private fun getBackground(position: Int): Drawable {
        val colors = arrayOf(
                Color.parseColor("#FFFFFF")
                )
        // With one color, every position gives index 0: position 4 → 4 % 1 = 0, so every ball gets
        // the same fill.
        val colorIndex = position % colors.size
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.OVAL
        gd.setColor(colors[colorIndex])
        return gd
    }
    private fun getColoredBackground(position: Int): Drawable {
        val colors = arrayOf(
                Color.parseColor("#FFC107"),
                Color.parseColor("#2196F3"),
                Color.parseColor("#4CAF50"),
                Color.parseColor("#FF5722"),
                Color.parseColor("#9C27B0"),
                Color.parseColor("#795548")
        )

        // Colors cycle by position: position 7 → 7 % 6 = 1, the second entry.
        val colorIndex = position % colors.size
        val size = mContext.resources.getDimensionPixelSize(R.dimen.lotto_ball_size)
        val color = colors[colorIndex]

        // The three empty slots are filled below by index. LayerDrawable draws index 0 first, so
        // the ball covers the shadow and the highlight is drawn on top.
        val drawable = LayerDrawable(arrayOfNulls(3))

        // Shadow layer
        val shadow = GradientDrawable()
        shadow.shape = GradientDrawable.OVAL
        shadow.setColor(Color.TRANSPARENT)
        // Stroke widths scale with the ball dimension. For a size of 48 px the shadow ring is 48 /
        // 8 = 6 px and the highlight ring is 48 / 4 = 12 px, both by integer division.
        shadow.setStroke(size / 8, Color.BLACK)
        shadow.gradientType = GradientDrawable.RADIAL_GRADIENT
        shadow.gradientRadius = size / 2f
        drawable.setDrawable(0, shadow)

        // Ball layer
        val ball = GradientDrawable()
        ball.shape = GradientDrawable.OVAL
        ball.setColor(color)
        drawable.setDrawable(1, ball)

        // Highlight layer
        val highlight = GradientDrawable()
        highlight.shape = GradientDrawable.OVAL
        highlight.setColor(Color.TRANSPARENT)
        highlight.setStroke(size / 4, Color.WHITE)
        highlight.gradientType = GradientDrawable.RADIAL_GRADIENT
        highlight.gradientRadius = size / 2f
        drawable.setDrawable(2, highlight)

        return drawable
    }
}
