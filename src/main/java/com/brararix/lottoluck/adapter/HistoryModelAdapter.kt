/*
 * A RecyclerView adapter that shows saved lottery number sets, one row per LottoNumberItems, in
 * animated TickerView slots. The number of visible slots is fixed per adapter by the normal-number
 * count from the constructor. Unless Prefs reports a purchase, every fourth row also shows a
 * native ad template. The list arrives through setDataSet, and addItem, removeentry and deleteItem
 * then change it in place and send the matching notify call. Both click listeners must be set
 * before a row is tapped, because the bound lambdas dereference them with !!.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.card.MaterialCardView
import com.brararix.lottoluck.R
import com.brararix.lottoluck.admobstuff.MyNativeAds
import com.brararix.lottoluck.models.LottoNumberItems
import com.brararix.lottoluck.preferences.Prefs
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView

/**
 * thelayout is the row layout inflated for every row, normalnumber picks which slot-filling block
 * runs in onBindViewHolder, and extranumber is only added into count; mIs24HourFormat is read only
 * by refreshIfTimeFormatChanged.
 */
class HistoryModelAdapter(
    val context: Context,
    private var mIs24HourFormat: Boolean,
    thelayout: Int,
    normalnumber: Int,
    extranumber: Int
) : RecyclerView.Adapter<HistoryModelAdapter.ViewHolder>() {



    /**
     * Holds the row view most recently inflated, not every row; because it is lateinit, reading it
     * in setBGColor before any onCreateViewHolder call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var v: View
    /**
     * Set once in init as normal plus extra count, for example 5 and 1 give 6.
     */
    var count = 0
    /**
     * Grows on each bind of an ad row, so it counts bindings rather than distinct ad rows:
     * scrolling an ad row away and back counts it again.
     */
    var countads = 0
    private var item = 0


    /**
     * Values from 1 to 7 select one block in onBindViewHolder; any other value matches none, so
     * the tickers keep what the inflated layout shows.
     */
    var thenormalnumbers = 0
    var theextranumbers = 0

    /**
     * Null until setDataSet is called; getItemCount reports 0 then, while the other mutators use
     * !! and throw on null.
     */
    private var mList: MutableList<LottoNumberItems>? = null
    /**
     * Written only by deleteItem, together with the position the item had.
     */
    private var mRecentlyDeletedItem: LottoNumberItems? = null
    private var mRecentlyDeletedItemPosition = 0

    // interface to allow item clicks
    interface OnItemClickListener {
        /**
         * Gets the clicked view, the model bound to that row and the adapter position captured at
         * bind time.
         */
        fun onItemClick(view: View?, model: LottoNumberItems?, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    // interface to allow long item clicks
    interface OnItemLongClickListener {
        fun onItemLongClicked(view: View?, model: LottoNumberItems?, position: Int)
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * Built in init from the constructor context and read on every bind to decide whether ad rows
     * are shown.
     */
    private val prefs: Prefs
    private var listener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var layoutResourceId = thelayout
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemclick: RelativeLayout = itemView.findViewById(R.id.onClickItem)
        val numberone: TickerView = itemView.findViewById(R.id.txtmegam41)
        val numbertwo: TickerView = itemView.findViewById(R.id.txtmegam42)
        val numberthree: TickerView = itemView.findViewById(R.id.txtmegam43)
        val numberfour: TickerView = itemView.findViewById(R.id.txtmegam44)
        val numberfive: TickerView = itemView.findViewById(R.id.txtmegam45)
        val numbersix: TickerView = itemView.findViewById(R.id.txtmegam46)
        val numberseven: TickerView = itemView.findViewById(R.id.txtmegam47)
        val numbereight: TickerView? = itemView.findViewById(R.id.txtmegam48)
        val cardview: MaterialCardView = itemView.findViewById(R.id.card_view)
        val nativetemplate: TemplateView = itemView.findViewById(R.id.native_template)


    }

    init {

        // prefs is assigned here rather than at its declaration, so init must keep this
        // assignment.
        prefs = Prefs(context)
        this.thenormalnumbers = normalnumber
        this.theextranumbers = extranumber
        this.count = normalnumber + extranumber


    }
    // Create new views (invoked by the layout manager)
    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        val v = LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)

        // The field keeps the newest row, which setBGColor later changes.
        this.v = v
        return ViewHolder(v)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        // every fourth row shows a native ad unless the app was purchased
        if (!prefs.isPurchased) {
            // Positions 3, 7, 11 and so on give (position + 1) % 4 == 0, so the fourth, eighth and
            // twelfth rows show the ad and the rest hide it; when purchased, this whole block is
            // skipped and the template's visibility is left as inflated or as a recycled row last
            // had it.
            if ((position + 1) % 4 == 0 && position != 0) {
                viewHolder.nativetemplate.visibility = View.VISIBLE
                countads++
                MyNativeAds().initNativeAds(context, viewHolder.nativetemplate)
            } else {
                viewHolder.nativetemplate.visibility = View.GONE
            }

        }


        // Safe to dereference here because with a null list getItemCount is 0 and no row is bound.
        val model = mList!![position]

        // Each block fills the first N tickers and hides the rest. For example, N = 1 shows only
        // numberone and sets two through seven to GONE. Each ticker first gets the digit character
        // list, then the text "0", then the real number, so the last value before the number is 0
        // rather than what a recycled row showed. Hidden slots are never made VISIBLE again, and
        // numbereight is never touched.
        if (thenormalnumbers == 1){
            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = 0.toString()
            viewHolder.numberone.text = model.numberone.toString()
            viewHolder.numbertwo.visibility = View.GONE
            viewHolder.numberthree.visibility = View.GONE
            viewHolder.numberfour.visibility = View.GONE
            viewHolder.numberfive.visibility = View.GONE
            viewHolder.numbersix.visibility = View.GONE
            viewHolder.numberseven.visibility = View.GONE
        }
        if (thenormalnumbers == 2){
            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = 0.toString()
            viewHolder.numberone.text = model.numberone.toString()
            viewHolder.numbertwo.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbertwo.text = 0.toString()
            viewHolder.numbertwo.text = model.numbertwo.toString()
            viewHolder.numberthree.visibility = View.GONE
            viewHolder.numberfour.visibility = View.GONE
            viewHolder.numberfive.visibility = View.GONE
            viewHolder.numbersix.visibility = View.GONE
            viewHolder.numberseven.visibility = View.GONE
        }
        if (thenormalnumbers == 3)
        {
            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = 0.toString()
            viewHolder.numberone.text = model.numberone.toString()
            viewHolder.numbertwo.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbertwo.text = 0.toString()
            viewHolder.numbertwo.text = model.numbertwo.toString()
            viewHolder.numberthree.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberthree.text = 0.toString()
            viewHolder.numberthree.text = model.numberthree.toString()
            viewHolder.numberfour.visibility = View.GONE
            viewHolder.numberfive.visibility = View.GONE
            viewHolder.numbersix.visibility = View.GONE
            viewHolder.numberseven.visibility = View.GONE

        }

        if (thenormalnumbers == 4){
            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = 0.toString()
            viewHolder.numberone.text = model.numberone.toString()
            viewHolder.numbertwo.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbertwo.text = 0.toString()
            viewHolder.numbertwo.text = model.numbertwo.toString()
            viewHolder.numberthree.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberthree.text = 0.toString()
            viewHolder.numberthree.text = model.numberthree.toString()
            viewHolder.numberfour.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberfour.text = 0.toString()
            viewHolder.numberfour.text = model.numberfour.toString()
            viewHolder.numberfive.visibility = View.GONE
            viewHolder.numbersix.visibility = View.GONE
            viewHolder.numberseven.visibility = View.GONE

        }
        if (thenormalnumbers == 5){
            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = 0.toString()
            viewHolder.numberone.text = model.numberone.toString()
            viewHolder.numbertwo.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbertwo.text = 0.toString()
            viewHolder.numbertwo.text = model.numbertwo.toString()
            viewHolder.numberthree.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberthree.text = 0.toString()
            viewHolder.numberthree.text = model.numberthree.toString()
            viewHolder.numberfour.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberfour.text = 0.toString()
            viewHolder.numberfour.text = model.numberfour.toString()
            viewHolder.numberfive.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberfive.text = 0.toString()
            viewHolder.numberfive.text = model.numberfive.toString()
            viewHolder.numbersix.visibility = View.GONE
            viewHolder.numberseven.visibility = View.GONE


        }

        if (thenormalnumbers == 6){

            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = 0.toString()
            viewHolder.numberone.text = model.numberone.toString()
            viewHolder.numbertwo.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbertwo.text = 0.toString()
            viewHolder.numbertwo.text = model.numbertwo.toString()
            viewHolder.numberthree.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberthree.text = 0.toString()
            viewHolder.numberthree.text = model.numberthree.toString()
            viewHolder.numberfour.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberfour.text = 0.toString()
            viewHolder.numberfour.text = model.numberfour.toString()
            viewHolder.numberfive.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberfive.text = 0.toString()
            viewHolder.numberfive.text = model.numberfive.toString()
            viewHolder.numbersix.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbersix.text = 0.toString()
            viewHolder.numbersix.text = model.numbersix.toString()
            viewHolder.numberseven.visibility = View.GONE

        }

        // With seven numbers every slot is filled and none is hidden.
        if (thenormalnumbers == 7){
            viewHolder.numberone.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberone.text = 0.toString()
            viewHolder.numberone.text = model.numberone.toString()
            viewHolder.numbertwo.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbertwo.text = 0.toString()
            viewHolder.numbertwo.text = model.numbertwo.toString()
            viewHolder.numberthree.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberthree.text = 0.toString()
            viewHolder.numberthree.text = model.numberthree.toString()
            viewHolder.numberfour.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberfour.text = 0.toString()
            viewHolder.numberfour.text = model.numberfour.toString()
            viewHolder.numberfive.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberfive.text = 0.toString()
            viewHolder.numberfive.text = model.numberfive.toString()
            viewHolder.numbersix.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numbersix.text = 0.toString()
            viewHolder.numbersix.text = model.numbersix.toString()
            viewHolder.numberseven.setCharacterLists(TickerUtils.provideNumberList())
            viewHolder.numberseven.text = 0.toString()
            viewHolder.numberseven.text = model.numberseven.toString()


        }


        // The lambda captures model and position at bind time; after a removal,
        // notifyItemRangeChanged rebinds later rows so their captured positions move along.
        viewHolder.itemclick.setOnClickListener {
            listener!!.onItemClick(it, model, position)
        }
        viewHolder.itemclick.setOnLongClickListener {
            // Returning true consumes the long press, so no ordinary click follows it.
            onItemLongClickListener!!.onItemLongClicked(it, model, position)
            true
        }
    }



    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return if (mList == null) 0
        else mList!!.size
    }

    /**
     * Returns the adapter's own list reference, so changes made through it are not seen by the
     * adapter until a notify call.
     */
    fun getDataSet(): MutableList<LottoNumberItems>? {
        return mList
    }

    fun setDataSet(list: MutableList<LottoNumberItems>?) {
        mList = list
        // The new list replaces the old one, which may be the same list grown in place, so every
        // row is rebound.
        notifyDataSetChanged()

    }



    /**
     * Inserts at position and animates the insertion. A null list or an out-of-range index throws,
     * and the exception is caught and logged under the tag "MainActivity" without any notify call.
     */
    fun addItem(item: LottoNumberItems, position: Int) {
        try {

            mList!!.add(position,item)

            notifyItemInserted(position)


        }catch (e : Exception)
        {
            Log.e("MainActivity", e.message ?: e.toString())
        }

    }

    fun removeentry(position: Int) {
        if (mList !=  null)
        {
            mList!!.removeAt(position)
        }
        // The remove notify runs even when the list is null.
        notifyItemRemoved(position)
        // Rebinds from the removed position to the end. For example, removing index 1 from 5 items
        // leaves 4, giving the range (1, 4), so the rows now at 1 to 3 get their new positions.
        notifyItemRangeChanged(position, itemCount)
    }


    /**
     * Only asks for a rebind, so the caller must already have changed the item in the list.
     */
    fun updateEntry(position: Int) {
        notifyItemChanged(position)

    }

    /**
     * Both mList!! uses throw if no list was set, and an out-of-range position throws before
     * anything is stored.
     */
    fun deleteItem(position: Int) {
        Log.e("MioWuff", " Delete item clicked")
        // Only the latest deletion is kept, and each call overwrites the previous one. As in
        // removeentry, rows after this position are rebound with their shifted positions.
        mRecentlyDeletedItem = mList!![position]
        mRecentlyDeletedItemPosition = position
        mList!!.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }


    /**
     * A call with the same flag does nothing; a changed flag is stored and every row is rebound.
     */
    fun refreshIfTimeFormatChanged(is24HourFormat: Boolean) {
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat
            notifyDataSetChanged()
        }
    }

    /**
     * Recolours only the view held in v, the last row inflated. Other rows keep their colours, and
     * a later rebind of that view does not reset them. On the card, the tint from secondaryColor
     * is applied first and then the card background is set from a fixed ARGB literal.
     */
    fun setBGColor() {

        v.findViewById<RelativeLayout>(R.id.onClickItem).setBackgroundColor(context.resources.getColor(R.color.white))
        v.findViewById<TableLayout>(R.id.tableroot).setBackgroundColor(context.resources.getColor(R.color.white))
        v.findViewById<MaterialCardView>(R.id.card_view).backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.secondaryColor))
        v.findViewById<MaterialCardView>(R.id.card_view).setCardBackgroundColor(0xff2ecc71.toInt())
    }

    companion object {
        /**
         * TAG is private to this adapter, while the log calls in addItem and deleteItem use their
         * own literal tags.
         */
        private const val TAG = "HistoryModelAdapter"
    }

}
