// Stand-in for the AdMob native-ads RecyclerView adapter (no registry serves it). It wraps the
// given adapter and would put a native ad row after every adItemInterval rows; nothing can load
// here, so it adds no ad rows and shows exactly the wrapped adapter's rows.
package com.google.android.ads.rvadapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AdmobNativeAdAdapter private constructor(
    wrappedAdapter: RecyclerView.Adapter<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private val adapter = wrappedAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    init {
        // Changes of the wrapped adapter's data reach the list through this adapter.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemMoved(fromPosition, toPosition)
        })
    }

    override fun getItemCount(): Int = adapter.itemCount

    override fun getItemViewType(position: Int): Int = adapter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        adapter.onBindViewHolder(holder, position)

    class Builder private constructor(private val adapter: RecyclerView.Adapter<*>) {

        fun adItemInterval(interval: Int): Builder = this

        fun build(): AdmobNativeAdAdapter = AdmobNativeAdAdapter(adapter)

        companion object {
            /**
             * [layout] names the native ad template ("small" or "medium"); [adUnitId] and
             * [context] would load the ads.
             */
            @JvmStatic
            fun with(
                adUnitId: String,
                adapter: RecyclerView.Adapter<*>,
                layout: String,
                context: Context
            ): Builder = Builder(adapter)
        }
    }
}
