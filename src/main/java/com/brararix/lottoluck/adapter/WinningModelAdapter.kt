/*
 * Shows a list of OwnNumberItems in a RecyclerView, one row per item, with each number drawn in
 * its own TickerView. The layout resource and the counts of normal and extra numbers are fixed at
 * construction, and they decide which tickers every row fills, hides or untints. Callers hand over
 * the list through dataSet, then change it through addItem, removeentry, deleteItem or
 * updateEntry, and each of these sends the matching notify call. Row clicks and long clicks go to
 * listeners registered through the two setters, and these must be set before the user can tap a
 * row.
 */
package com.brararix.lottoluck.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.brararix.lottoluck.R
import com.brararix.lottoluck.models.OwnNumberItems
import com.brararix.lottoluck.preferences.Prefs
import com.robinhood.ticker.TickerUtils.provideNumberList
import com.robinhood.ticker.TickerView

/**
 * RecyclerView Adapter for winning numbers
 * There are an onItemClickListener and an onItemLongClickListener
 */
class WinningModelAdapter(
    val context: Context,
    private var mIs24HourFormat: Boolean,
    thelayout: Int, normalnumber: Int, extranumber: Int
) :
    RecyclerView.Adapter<WinningModelAdapter.ViewHolder>() {
    /**
     * Assigned in init from thelayout and inflated for every row, so that layout must contain
     * every id that ViewHolder looks up, except txtmegam48.
     */
    private var layoutResourceId: Int
    /**
     * Stays null until dataSet is assigned. getItemCount reports 0 while it is null, but
     * onBindViewHolder, addItem and deleteItem dereference it with !!.
     */
    private var mList: MutableList<OwnNumberItems>? = null
    /**
     * deleteItem overwrites this item and the position below on each call, so they only ever hold
     * the most recent removal.
     */
    private var mRecentlyDeletedItem: OwnNumberItems? = null
    private var mRecentlyDeletedItemPosition = 0
    private var item = 0
    /**
     * The normal and extra counts choose the branch in onBindViewHolder. Only the pairs 5/0, 5/1,
     * 5/2, 6/0, 6/1, 6/2 and 7/0 are matched, and any other pair leaves the tickers with their
     * layout text or with whatever a recycled holder last showed.
     */
    var thenormalnumbers: Int
    var theextranumbers: Int
    /**
     * Total number of numbers per row, set once in init; for example, 6 normal plus 1 extra gives
     * 7.
     */
    var count: Int
    private val prefs: Prefs

    // inflate the xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(layoutResourceId, parent, false)
        return ViewHolder(this, v)
    }

    /**
     * Called from the row's click handler with the model and the adapter position that were
     * captured when the row was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, model: OwnNumberItems?, position: Int)
    }

    /**
     * Null until setOnItemClickListener is called; the click handler uses !!, so a tap on a row
     * before a listener is set throws a NullPointerException.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View?, model: OwnNumberItems?, position: Int)
    }

    /**
     * The long-click handler uses !! on this listener too, so it must be registered before a row
     * can be long-pressed.
     */
    private var onItemLongClickListener: OnItemLongClickListener? = null
    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * Replaces the list and refreshes the whole adapter
     */
    var dataSet: MutableList<OwnNumberItems>?
        get() = mList
        set(list) {
            // The setter keeps a reference to the caller's list. Changes the caller makes to it
            // later show up only after a notify call.
            mList = list
            // The whole data set is rebound because the old and new lists are not compared.
            notifyDataSetChanged()
        }

    // bind the views with the relevant data
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // get current item
        // and set data to views
        val model = mList!![position]
        // Every filled ticker follows the same three steps. setCharacterLists(provideNumberList())
        // gives it the digit list it scrolls through. Its text is set to "0" and then to the
        // model's value, so the change it shows starts from 0 and not from the number a recycled
        // holder last displayed. With 5 normal numbers, the 0-extra case hides the sixth and
        // seventh tickers, the 1-extra case hides only the seventh, and the 2-extra case fills all
        // seven.
        if (thenormalnumbers == 5) {
            if (theextranumbers == 0) {
                viewHolder.numberseven.visibility = View.GONE
                viewHolder.numbersix.visibility = View.GONE
                viewHolder.numberone.setCharacterLists(provideNumberList())
                viewHolder.numberone.text = "0"
                viewHolder.numberone.text = model.numberone.toString()
                viewHolder.numbertwo.setCharacterLists(provideNumberList())
                viewHolder.numbertwo.text = "0"
                viewHolder.numbertwo.text = model.numbertwo.toString()
                viewHolder.numberthree.setCharacterLists(provideNumberList())
                viewHolder.numberthree.text = "0"
                viewHolder.numberthree.text = model.numberthree.toString()
                viewHolder.numberfour.setCharacterLists(provideNumberList())
                viewHolder.numberfour.text = "0"
                viewHolder.numberfour.text = model.numberfour.toString()
                viewHolder.numberfive.setCharacterLists(provideNumberList())
                viewHolder.numberfive.text = "0"
                viewHolder.numberfive.text = model.numberfive.toString()
                viewHolder.numbersix.setCharacterLists(provideNumberList())
                viewHolder.numbersix.text = "0"
                viewHolder.numbersix.text = model.numbersix.toString()
            }
            // Because every row uses the same counts, every row takes the same branch. Tickers
            // hidden with GONE are therefore never needed again, and no branch sets them back to
            // VISIBLE.
            if (theextranumbers == 1) {
                viewHolder.numberseven.visibility = View.GONE
                viewHolder.numberone.setCharacterLists(provideNumberList())
                viewHolder.numberone.text = "0"
                viewHolder.numberone.text = model.numberone.toString()
                viewHolder.numbertwo.setCharacterLists(provideNumberList())
                viewHolder.numbertwo.text = "0"
                viewHolder.numbertwo.text = model.numbertwo.toString()
                viewHolder.numberthree.setCharacterLists(provideNumberList())
                viewHolder.numberthree.text = "0"
                viewHolder.numberthree.text = model.numberthree.toString()
                viewHolder.numberfour.setCharacterLists(provideNumberList())
                viewHolder.numberfour.text = "0"
                viewHolder.numberfour.text = model.numberfour.toString()
                viewHolder.numberfive.setCharacterLists(provideNumberList())
                viewHolder.numberfive.text = "0"
                viewHolder.numberfive.text = model.numberfive.toString()
                viewHolder.numbersix.setCharacterLists(provideNumberList())
                viewHolder.numbersix.text = "0"
                viewHolder.numbersix.text = model.numbersix.toString()
            }
            if (theextranumbers == 2) {
                viewHolder.numberone.setCharacterLists(provideNumberList())
                viewHolder.numberone.text = "0"
                viewHolder.numberone.text = model.numberone.toString()
                viewHolder.numbertwo.setCharacterLists(provideNumberList())
                viewHolder.numbertwo.text = "0"
                viewHolder.numbertwo.text = model.numbertwo.toString()
                viewHolder.numberthree.setCharacterLists(provideNumberList())
                viewHolder.numberthree.text = "0"
                viewHolder.numberthree.text = model.numberthree.toString()
                viewHolder.numberfour.setCharacterLists(provideNumberList())
                viewHolder.numberfour.text = "0"
                viewHolder.numberfour.text = model.numberfour.toString()
                viewHolder.numberfive.setCharacterLists(provideNumberList())
                viewHolder.numberfive.text = "0"
                viewHolder.numberfive.text = model.numberfive.toString()
                viewHolder.numbersix.setCharacterLists(provideNumberList())
                viewHolder.numbersix.text = "0"
                viewHolder.numbersix.text = model.numbersix.toString()
                viewHolder.numberseven.setCharacterLists(provideNumberList())
                viewHolder.numberseven.text = "0"
                viewHolder.numberseven.text = model.numberseven.toString()
            }
        }
        // With 6 normal numbers the sixth ticker's background tint is cleared with null. The
        // 0-extra case hides the seventh ticker, the 1-extra case fills seven tickers, and the
        // 2-extra case also fills the eighth through safe calls, because that ticker is absent
        // from some layouts.
        if (thenormalnumbers == 6) {
            if (theextranumbers == 0) {
                viewHolder.numbersix.backgroundTintList = null
                viewHolder.numberseven.visibility = View.GONE
                viewHolder.numberone.setCharacterLists(provideNumberList())
                viewHolder.numberone.text = "0"
                viewHolder.numberone.text = model.numberone.toString()
                viewHolder.numbertwo.setCharacterLists(provideNumberList())
                viewHolder.numbertwo.text = "0"
                viewHolder.numbertwo.text = model.numbertwo.toString()
                viewHolder.numberthree.setCharacterLists(provideNumberList())
                viewHolder.numberthree.text = "0"
                viewHolder.numberthree.text = model.numberthree.toString()
                viewHolder.numberfour.setCharacterLists(provideNumberList())
                viewHolder.numberfour.text = "0"
                viewHolder.numberfour.text = model.numberfour.toString()
                viewHolder.numberfive.setCharacterLists(provideNumberList())
                viewHolder.numberfive.text = "0"
                viewHolder.numberfive.text = model.numberfive.toString()
                viewHolder.numbersix.setCharacterLists(provideNumberList())
                viewHolder.numbersix.text = "0"
                viewHolder.numbersix.text = model.numbersix.toString()
            }
            if (theextranumbers == 1) {
                viewHolder.numbersix.backgroundTintList = null
                viewHolder.numberone.setCharacterLists(provideNumberList())
                viewHolder.numberone.text = "0"
                viewHolder.numberone.text = model.numberone.toString()
                viewHolder.numbertwo.setCharacterLists(provideNumberList())
                viewHolder.numbertwo.text = "0"
                viewHolder.numbertwo.text = model.numbertwo.toString()
                viewHolder.numberthree.setCharacterLists(provideNumberList())
                viewHolder.numberthree.text = "0"
                viewHolder.numberthree.text = model.numberthree.toString()
                viewHolder.numberfour.setCharacterLists(provideNumberList())
                viewHolder.numberfour.text = "0"
                viewHolder.numberfour.text = model.numberfour.toString()
                viewHolder.numberfive.setCharacterLists(provideNumberList())
                viewHolder.numberfive.text = "0"
                viewHolder.numberfive.text = model.numberfive.toString()
                viewHolder.numbersix.setCharacterLists(provideNumberList())
                viewHolder.numbersix.text = "0"
                viewHolder.numbersix.text = model.numbersix.toString()
                viewHolder.numberseven.setCharacterLists(provideNumberList())
                viewHolder.numberseven.text = "0"
                viewHolder.numberseven.text = model.numberseven.toString()
            }
            if (theextranumbers == 2) {
                viewHolder.numberone.setCharacterLists(provideNumberList())
                viewHolder.numberone.text = "0"
                viewHolder.numberone.text = model.numberone.toString()
                viewHolder.numbertwo.setCharacterLists(provideNumberList())
                viewHolder.numbertwo.text = "0"
                viewHolder.numbertwo.text = model.numbertwo.toString()
                viewHolder.numberthree.setCharacterLists(provideNumberList())
                viewHolder.numberthree.text = "0"
                viewHolder.numberthree.text = model.numberthree.toString()
                viewHolder.numberfour.setCharacterLists(provideNumberList())
                viewHolder.numberfour.text = "0"
                viewHolder.numberfour.text = model.numberfour.toString()
                viewHolder.numberfive.setCharacterLists(provideNumberList())
                viewHolder.numberfive.text = "0"
                viewHolder.numberfive.text = model.numberfive.toString()
                viewHolder.numbersix.setCharacterLists(provideNumberList())
                viewHolder.numbersix.text = "0"
                viewHolder.numbersix.text = model.numbersix.toString()
                viewHolder.numberseven.setCharacterLists(provideNumberList())
                viewHolder.numberseven.text = "0"
                viewHolder.numberseven.text = model.numberseven.toString()
                viewHolder.numbereight?.setCharacterLists(provideNumberList())
                viewHolder.numbereight?.text = "0"
                viewHolder.numbereight?.text = model.numbereight.toString()
            }
        }
        // With 7 normal numbers the tint is cleared on both the sixth and seventh tickers. Only
        // the 0-extra case is handled, and it fills seven tickers.
        if (thenormalnumbers == 7) {
            Log.e("MioWuff", "Normal 7 called")
            if (theextranumbers == 0) {
                viewHolder.numbersix.backgroundTintList = null
                viewHolder.numberseven.backgroundTintList = null
                viewHolder.numberone.setCharacterLists(provideNumberList())
                viewHolder.numberone.text = "0"
                viewHolder.numberone.text = model.numberone.toString()
                viewHolder.numbertwo.setCharacterLists(provideNumberList())
                viewHolder.numbertwo.text = "0"
                viewHolder.numbertwo.text = model.numbertwo.toString()
                viewHolder.numberthree.setCharacterLists(provideNumberList())
                viewHolder.numberthree.text = "0"
                viewHolder.numberthree.text = model.numberthree.toString()
                viewHolder.numberfour.setCharacterLists(provideNumberList())
                viewHolder.numberfour.text = "0"
                viewHolder.numberfour.text = model.numberfour.toString()
                viewHolder.numberfive.setCharacterLists(provideNumberList())
                viewHolder.numberfive.text = "0"
                viewHolder.numberfive.text = model.numberfive.toString()
                viewHolder.numbersix.setCharacterLists(provideNumberList())
                viewHolder.numbersix.text = "0"
                viewHolder.numbersix.text = model.numbersix.toString()
                viewHolder.numberseven.setCharacterLists(provideNumberList())
                viewHolder.numberseven.text = "0"
                viewHolder.numberseven.text = model.numberseven.toString()
            }
        }

        // row onClick
        viewHolder.itemclick.setOnClickListener { v ->
            listener!!.onItemClick(v, model, position)
        }

        // row long click
        viewHolder.itemclick.setOnLongClickListener {
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            onItemLongClickListener!!.onItemLongClicked(
                it,
                model,
                position
            )
            true
        }
    }

    /**
     * Adds an item to the list at the position passed, and `notifies` the adapter
     *
     * @param item     The item to add
     * @param position The position to add the item in
     */
    fun addItem(item: OwnNumberItems, position: Int) {
        // A null list (through !!) or a position outside 0..size makes add throw. The exception is
        // logged and notifyItemInserted is skipped; for example, with 3 items, position 5 throws
        // and the rows are left unchanged.
        try {
            mList!!.add(position, item)
            notifyItemInserted(position)
        } catch (e: Exception) {
            Log.e("MainActivity", e.message ?: e.toString())
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 before a list is set, so RecyclerView binds nothing until dataSet is assigned.
        return if (mList == null) 0 else mList!!.size
    }

    /**
     * Removes the entry and then rebinds from position onward, so the remaining rows capture their
     * shifted positions. The notify calls run even when the list is null.
     */
    fun removeentry(position: Int) {
        if (mList != null) {
            // removeAt throws IndexOutOfBoundsException when position is outside the list, and in
            // that case neither notify call runs.
            val removedEntry = mList!!.removeAt(position)
        }
        notifyItemRemoved(position)
        // itemCount is read after the removal; for example, removing index 2 from 5 items gives
        // itemCount 4.
        notifyItemRangeChanged(position, itemCount)
    }

    /**
     * Only rebinds the row. The caller must already have changed the item at that position in the
     * list.
     */
    fun updateEntry(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Throws through !! when no list has been set, and throws from the index access when position
     * is out of range. The item and its position are saved before removeAt takes the item out.
     */
    fun deleteItem(position: Int) {
        Log.e("MioWuff", " Delete item clicked")
        // Read before removeAt so that the removed item is the one saved.
        mRecentlyDeletedItem = mList!![position]
        mRecentlyDeletedItemPosition = position
        mList!!.removeAt(position)
        // As in removeentry, later rows are rebound so their click lambdas pick up shifted
        // positions.
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    // a ViewHolder describes an item view and metadata about its place within
    // the RecyclerView
    inner class ViewHolder(adapter: WinningModelAdapter, itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        /**
         * Target view for both the click listener and the long-click listener that
         * onBindViewHolder attaches.
         */
        val itemclick: RelativeLayout = itemView.findViewById(R.id.onClickItem)
        /**
         * The ids txtmegam41 to txtmegam47 map in order to the first through seventh numbers of
         * the model.
         */
        val numberone: TickerView = itemView.findViewById(R.id.txtmegam41)
        val numbertwo: TickerView = itemView.findViewById(R.id.txtmegam42)
        val numberthree: TickerView = itemView.findViewById(R.id.txtmegam43)
        val numberfour: TickerView = itemView.findViewById(R.id.txtmegam44)
        val numberfive: TickerView = itemView.findViewById(R.id.txtmegam45)
        val numbersix: TickerView = itemView.findViewById(R.id.txtmegam46)
        val numberseven: TickerView = itemView.findViewById(R.id.txtmegam47)
        // not every layout contains the eighth number
        val numbereight: TickerView? = itemView.findViewById(R.id.txtmegam48)
    }

    /**
     * Stores the new flag and rebinds every row only when it differs from the stored one, so
     * repeated calls with the same value do nothing.
     */
    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val TAG = "LottoModelAdapter"
    }

    // initializer for WinningModelAdapter
    // sets the layout, the number counts and the preferences
    init {
        // These values and prefs have no initializer, so they are assigned here. The counts never
        // change after construction, which keeps every bind on the same branch; for example, 5 and
        // 2 give count 7.
        layoutResourceId = thelayout
        thenormalnumbers = normalnumber
        theextranumbers = extranumber
        count = normalnumber + extranumber
        // Prefs is built from the context that was passed to the constructor.
        prefs = Prefs(context)
    }
}
