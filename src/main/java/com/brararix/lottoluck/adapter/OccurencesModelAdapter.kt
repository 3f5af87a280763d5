/*
 * Shows how often numbers occurred, one row per Occurences item, using a row layout id chosen by
 * the caller. Each bind puts the item's id into a TickerView and writes a line with its count, the
 * total passed in as entries, and the integer percentage of the two. Callers change the shown list
 * through addItem, removeentry, deleteItem and updateEntry, and each of these notifies only the
 * affected rows. setBGColor recolors the row held in v, which is the one inflated most recently.
 */
package com.brararix.lottoluck.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.card.MaterialCardView
import com.brararix.lottoluck.R
import com.brararix.lottoluck.models.Occurences
import com.brararix.lottoluck.preferences.Prefs
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView

class OccurencesModelAdapter(val context: Context, private var mIs24HourFormat: Boolean, thelayout: Int, entries: Int) :
        RecyclerView.Adapter<OccurencesModelAdapter.ViewHolder>() {

    private var mList: MutableList<Occurences>? = null
    /**
     * Overwritten by every onCreateViewHolder call, so it refers to the last row inflated and not
     * to any particular item. Reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var v: View
    private val prefs: Prefs
    private var layoutResourceId: Int
    /**
     * The total used as the divisor in onBindViewHolder. It must not be 0, or the integer division
     * throws ArithmeticException.
     */
    private var theentries: Int
    var count: Int = 0
    private var mRecentlyDeletedItem: Occurences? = null
    private var mRecentlyDeletedItemPosition: Int = 0
    private var item: Int = 0
    interface OnItemClickListener {
        fun onItemClick(view: View, model: Occurences, position: Int)
    }
    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View, model: Occurences, position: Int)
    }
    private var listener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null


    inner class ViewHolder(adapter: OccurencesModelAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemclick: RelativeLayout
        val numberone: TickerView
        val cardview: MaterialCardView
        val occurences: TextView
        val nativetemplate: TemplateView

        init {
            numberone = itemView.findViewById(R.id.txtmegam41)
            cardview = itemView.findViewById(R.id.card_view)
            nativetemplate = itemView.findViewById(R.id.native_template)
            occurences = itemView.findViewById(R.id.occurences)
            itemclick = itemView.findViewById(R.id.onClickItem)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         v = LayoutInflater.from(parent.context)
                .inflate(layoutResourceId, parent, false)
        return ViewHolder(this,v)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = mList!![position]
            // The character list tells the ticker which digits it may scroll through when its text
            // changes.
            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = "0"
            viewHolder.numberone.text = item.id.toString()
            // Integer arithmetic truncates: 7 occurrences out of 40 entries gives 700 / 40 = 17,
            // not 17.5. Multiplying first keeps small counts from collapsing to 0, as 7 / 40 * 100
            // would.
            val percentage = item.numbercount * 100 / theentries
            viewHolder.occurences.text = item.numbercount.toString() + " " + context.getString(R.string.occurences_from) +  " " + theentries + " " + context.getString(R.string.generated_numbers) + " = " + percentage + " %"

    }

    override fun getItemCount(): Int = if (mList == null) 0 else mList!!.size

    fun getDataSet(): MutableList<Occurences>? = mList
    fun setDataSet(list: MutableList<Occurences>?) {
        mList = list
        notifyDataSetChanged()
    }
    fun addItem(item: Occurences, position: Int) {
        // A null list or a position outside 0..size is caught and only logged, so the list and the
        // view stay as they were; position 5 in a list of 3 is one such case.
        try {
            mList!!.add(position, item)
            notifyItemInserted(position)
        }catch (e: Exception){
            Log.e("MainActivity", e.message ?: e.toString())
        }
    }

    fun removeentry(position: Int) {
        val item: Occurences
        if (mList != null) {
            item = mList!!.removeAt(position)
        }
        notifyItemRemoved(position)
        // Rebinding from position onward refreshes the rows that moved up by one.
        notifyItemRangeChanged(position, itemCount)
    }

    fun updateEntry(position: Int) {
        notifyItemChanged(position)
    }

    fun deleteItem(position: Int) {
        Log.e("MioWuff", " Delete item clicked")
        // The item and its position are stored before the removal, and only the removal itself is
        // notified.
        mRecentlyDeletedItem = mList!![position]
        mRecentlyDeletedItemPosition = position
        mList!!.removeAt(position)
        notifyItemRemoved(position)
    }
    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        // Starts from the value given to the constructor, and rows are rebound only when it
        // changes.
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged()
        }
    }
    fun setBGColor (){

            val clickitem = v.findViewById<RelativeLayout>(R.id.onClickItem)
            clickitem.setBackgroundColor(context.resources.getColor(R.color.white))
            val tableroot = v.findViewById<TableLayout>(R.id.tableroot)
        tableroot.setBackgroundColor(context.resources.getColor(R.color.white))
            val cardView = v.findViewById<MaterialCardView>(R.id.card_view)
        cardView.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.secondaryColor))
            cardView.setCardBackgroundColor(0xFF2ECC71.toInt())


    }
    companion object {

        private val TAG = "LottoModelAdapter"
    }

    init {
        prefs = Prefs(context)
        layoutResourceId = thelayout
        theentries = entries
    }
}
