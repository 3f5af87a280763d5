/*
 * Shows a list of LottoSystems as rows, each with a title, an edit button and a clickable area.
 * The list comes in through setDataSet and is read by getItemCount and onBindViewHolder.
 * onCreateViewHolder inflates a row, and ViewHolder caches its views. Binding wires the edit
 * button to open AddEditLottoActivity in edit mode for that row's id, and wires the row click to
 * the listener from setOnItemClickListener. deleteAnEventAt removes a row in place after checking
 * that the id at that position still matches.
 */
package com.brararix.lottoluck.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.R
import com.brararix.lottoluck.addedit.AddEditLottoActivity
import com.brararix.lottoluck.models.LottoSystems
import com.brararix.lottoluck.preferences.Prefs
import java.text.MessageFormat

class LottoSystemsModelAdapter(private val mContext: Context) : RecyclerView.Adapter<LottoSystemsModelAdapter.ViewHolder>() {

    private var mIs24HourFormat: Boolean = false
    private val prefs: Prefs
    private var context: Context
    /**
     * Null until setDataSet is called, and getItemCount then reports 0, so no row is bound and the
     * !! reads in onBindViewHolder are not reached.
     */
    private var mList: ArrayList<LottoSystems>? = null
    interface OnItemClickListener {
        fun onItemClick(view: View, modelid: Int, position: Int)
    }
    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, model: LottoSystems)
    }
    private var listener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null


    /**
     * Looks up each view once when a row is inflated, so rebinding a recycled row only sets text
     * and listeners.
     */
    inner class ViewHolder(adapter: LottoSystemsModelAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lottosystemtitle: TextView
        val editbutton: Button
        val item_subtitle: TextView
        val imageIcon: ImageView
        val itemclick: RelativeLayout
        init {
            imageIcon = itemView.findViewById(R.id.recipeimage)
            lottosystemtitle = itemView.findViewById(R.id.lottosystemtitle)
            editbutton = itemView.findViewById(R.id.editrecipecat)
            item_subtitle = itemView.findViewById(R.id.item_subtitle)
            itemclick = itemView.findViewById(R.id.onClickItem)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_lotto_system, parent, false)
        return ViewHolder(this,itemView)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val lottosystem = mList!![position]
            holder.lottosystemtitle.text = lottosystem.lottoname
            // The lambda captures this bind's lottosystem, so the edit screen gets the id of the
            // item last bound to this holder; each rebind replaces the listener.
            holder.editbutton.setOnClickListener {
                val intent = Intent(mContext, AddEditLottoActivity::class.java)
                        .putExtra("lottosystemid",lottosystem.id)
                        .putExtra("startmode","edit")
                mContext.startActivity(intent)
            }
            // The id and position are the values from this bind. setOnItemClickListener must have
            // been called before a row is tapped, because the !! throws NullPointerException when
            // no listener is set.
            holder.itemclick.setOnClickListener { view ->
                listener!!.onItemClick(view, lottosystem.id,position)
            }
            // Returning true marks the long press as consumed, so it does not also fire the row's
            // click listener.
            holder.itemclick.setOnLongClickListener {
                Log.e("MioWuff", " RecipeCatsModelAdapter longclick")
                true
            }
        }

    override fun getItemCount(): Int = if (mList == null) 0 else mList!!.size

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not shown until the
     * adapter is notified.
     */
    fun getDataSet(): ArrayList<LottoSystems>? = mList

    /**
     * The new list replaces the old one, and every row is rebound.
     */
    fun setDataSet(list: ArrayList<LottoSystems>?) {
        mList = list
        notifyDataSetChanged()
    }

    // Animates the removal of an event from its position in the list.
    // This method will ensure that the correct event is removed in
    // case the event's position has been shifted since it was disposed.
    fun deleteAnEventAt(deletedEvent: LottoSystems, position: Int) {
        // Example: if rows have shifted and position 2 now holds id 7 while deletedEvent has id 5,
        // the method logs and returns and the list is left untouched. position must lie inside the
        // list, or this lookup throws.
        if (mList!![position].id != deletedEvent.id) {
            Log.d(TAG, MessageFormat.format(
                    "Deleted item ID {0} does NOT match with the specified position {1}.",
                    deletedEvent.id, position))
            return
        }

        mList!!.removeAt(position)
        // This is notified after removeAt so RecyclerView reads the already shortened list. The
        // rows below are rebound, so their clicks report their shifted positions.
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)

        Log.d(TAG, MessageFormat.format(
                "Removed an item at the position {0}.", position))
    }

    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        // Rows are rebound only when the flag actually flips, so repeated calls with the same
        // value do nothing.
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged()
        }
    }

    private fun convertToBitmap(b: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(b, 0, b.size)
    }

    companion object {

        private const val TAG = "LottoSystemsModelAdapter"
    }

    init {
        context = mContext
        prefs = Prefs(mContext)
    }

}
