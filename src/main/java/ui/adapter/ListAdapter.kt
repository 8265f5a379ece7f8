/*
 * Binds each entry of the shared list to a card_item view. Every bind sets the click handler and
 * the item, then runs the pending bindings.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DpItemBinding
import cute.dp.app.R
import cute.sweet.wallpapers.responses.DpItem
import listener.ItemClickListener

/**
 * The main grid: one card_item per DpItem, its taps handed to the listener.
 */
class ListAdapter(private val items: ArrayList<*>, private val listener: ItemClickListener) :
    RecyclerView.Adapter<ListAdapter.CardViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.card_item, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.binding.clickHandler = listener
        // The cast expects every entry to be a DpItem; an entry of any other type throws
        // ClassCastException here.
        holder.binding.setItem(items[position] as DpItem)
        // The bindings run at once, so the card shows this item before layout instead of on the
        // next frame.
        holder.binding.executePendingBindings()
    }

    class CardViewHolder(val binding: DpItemBinding) : RecyclerView.ViewHolder(binding.root)
}
