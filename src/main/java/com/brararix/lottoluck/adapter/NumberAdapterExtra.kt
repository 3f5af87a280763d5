/*
 * Shows an IntArray as round number balls, the same way NumberAdapter does but with its own fill
 * color. setDataSet replaces the array and rebinds every ball, and getItemCount reports 0 while
 * the array is null.
 */
package com.brararix.lottoluck.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.R

class NumberAdapterExtra(private val mContext: Context) : RecyclerView.Adapter<NumberAdapterExtra.ViewHolder>() {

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
        // position is below getItemCount, which is the size of the array set last, so the index
        // stays inside it.
        val number = numbers!![position]
        holder.numberTextView.text = number.toString()
        holder.numberTextView.background = getBackground(position)
    }

    override fun getItemCount(): Int = if (numbers == null) 0 else numbers!!.size

    fun getDataSet(): IntArray? = numbers

    /**
     * The new array replaces the old one, and every ball is rebound.
     */
    fun setDataSet(list: IntArray?) {
        numbers = list
        notifyDataSetChanged()
    }

    private fun getBackground(position: Int): Drawable {
        val colors = arrayOf(
                Color.parseColor("#FFC107")
        )
        // A one-entry color array makes the index 0 for every position, for example 3 % 1 = 0. A
        // fresh oval is built on each bind, so holders never share one.
        val colorIndex = position % colors.size
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.OVAL
        gd.setColor(colors[colorIndex])
        return gd
    }
}
