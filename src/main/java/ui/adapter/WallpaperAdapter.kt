/*
 * One RecyclerView adapter serves two kinds of list, and the constructor chosen decides which.
 * AppItem rows with a click listener use the square card layout, and DpItem rows with a context
 * use the details row layout. ADAPTER_TYPE is fixed at construction and every override branches on
 * it, so viewType is not consulted. The two holders only keep their binding and push the item into
 * it.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.binding.SquareCardItemBinding
import cute.dp.app.R
import listener.ItemClickListener
import cute.sweet.wallpapers.responses.AppItem
import cute.sweet.wallpapers.responses.DpItem

class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 means AppItem rows, and 1 means DpItem rows; each constructor sets exactly one of them.
     */
    private val ADAPTER_TYPE: Int
    /**
     * The list is star-projected, so each access casts it back to the type that ADAPTER_TYPE
     * implies, without checking.
     */
    private var item: List<*>? = null
    private var clickListener : ItemClickListener? = null
    private var context: Context? = null

    /**
     * Type 0 needs a listener, because onBindViewHolder dereferences it with !!.
     */
    constructor(items: ArrayList<AppItem>,listener : ItemClickListener){
        this.ADAPTER_TYPE = 0
        this.item = items
        this.clickListener = listener
    }
    /**
     * Type 1 needs the context, because it inflates the rows and must implement ItemClickListener.
     */
    constructor(context: Context, items: ArrayList<DpItem>){
        this.ADAPTER_TYPE = 1
        this.item = items
        this.context = context
    }

    //-- Number of items in the list
    override fun getItemCount(): Int {
        var num = 0
        when(ADAPTER_TYPE){
            0 -> { num = (item as ArrayList<AppItem>).size }
            1 -> { num = (item as List<DpItem>).size }
        }
        return num
    }

    //-- Called by Layout Manager when it needs a view to be shown
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(ADAPTER_TYPE){
            // Type 0 inflates with the parent's context, while type 1 uses the context stored by
            // its constructor.
            0 -> { AppViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.app_row_item,parent,false)) }
            else -> {DetailViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_details_row,parent,false)) }
        }
    }

    //-- Called by layout manager when view needs to be updated
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (when(ADAPTER_TYPE){
            0 -> {
                val holder = holder as AppViewHolder
                val listener = clickListener
                val appItem = (item as ArrayList<AppItem>)[position]
                // Only the type 0 constructor reaches this branch, and it always sets
                // clickListener, so the !! holds.
                holder.binding.clickHandler = listener!!
                holder.bind(appItem)
            }

            else -> {
                val holder = holder as DetailViewHolder
                val display = item!![position] as DpItem
                // The hosting context has to be the item click listener
                context as ItemClickListener
                holder.bind(display)
            }
        })
    }

    private class AppViewHolder constructor(
        itemView: SquareCardItemBinding
    ) : RecyclerView.ViewHolder(itemView.root) {

        val binding : SquareCardItemBinding

        init {
            binding = itemView
        }

        fun bind(item: AppItem?){
            binding.setItem(item)
            // Applying the bindings immediately keeps a recycled row from showing the previous
            // item's values until the next frame.
            binding.executePendingBindings()
        }
    }

   private class DetailViewHolder constructor(
        itemView: ItemBinding
    ) : RecyclerView.ViewHolder(itemView.root) {

        val binding : ItemBinding

        init {
            binding = itemView
        }

       fun bind(item: DpItem){
           binding.setItem(item)
           binding.executePendingBindings()
       }
    }
}
