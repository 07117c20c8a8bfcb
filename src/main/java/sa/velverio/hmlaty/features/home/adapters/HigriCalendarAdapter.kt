/*
 * Shows Hijri calendar days in a RecyclerView and tracks a single selected day in
 * lastSelectedDayItem. Each row sets the same day text on two views: the card layout is shown only
 * on the selected row, and the plain text only on the others. A click clears isSelected on the
 * previous choice, tells the listener, stores the new choice and redraws all rows. Clicking the
 * day that is already selected does nothing. updateData swaps in a new list and redraws.
 */
package sa.velverio.hmlaty.features.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import sa.velverio.hmlaty.R
import sa.velverio.hmlaty.core.events.RVItemClickListener
import sa.velverio.hmlaty.models.HijraCalndarDayItem

class HigriCalendarAdapter(private val mContext: Context, var items: ArrayList<HijraCalndarDayItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var itemClickListener: RVItemClickListener? = null
    /**
     * Rows are matched to this with ==, so HijraCalndarDayItem equality decides which row shows
     * the card. It is not reset by updateData, so an equal item in new data stays selected.
     */
    var lastSelectedDayItem: HijraCalndarDayItem? = null

    /**
     * Returns the adapter itself, so the listener can be set in the same expression that builds
     * it.
     */
    fun withItemClickListener(rvItemClickListener: RVItemClickListener): HigriCalendarAdapter {
        this.itemClickListener = rvItemClickListener
        return this
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_hijri_calendar, parent, false)
        return DayViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as DayViewHolder).setData(position)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the passed list reference rather than copying it, and redraws every row because no
     * diff is computed.
     */
    fun updateData(data: ArrayList<HijraCalndarDayItem>) {
        items = data
        notifyDataSetChanged()
    }

    inner class DayViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var mDayItem: HijraCalndarDayItem? = null
        internal var cardLayout: View? = null
        internal var dayTv: TextView? = null
        internal var cardDayTv: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
            cardLayout = itemView.findViewById(R.id.layout_card)
            dayTv = itemView.findViewById(R.id.tv_day)
            cardDayTv = itemView.findViewById(R.id.tv_day_card)
            // Registered once per holder, it reads mDayItem at click time, so it acts on the item
            // that setData bound last.
            itemView.setOnClickListener {
                if (lastSelectedDayItem != null) {
                    // Tapping the current selection returns early, with no listener call and no
                    // redraw.
                    if (lastSelectedDayItem == mDayItem) {
                        return@setOnClickListener
                    } else {
                        lastSelectedDayItem?.isSelected = false
                    }
                }
                itemClickListener?.onItemClick(mDayItem)

                lastSelectedDayItem = mDayItem
                // A full redraw is needed so both the old and the new selected rows update their
                // visibility.
                notifyDataSetChanged()
            }
        }


        fun setData(position: Int) {
            mDayItem = items[position]
            dayTv?.text = mDayItem?.dateFromat.toString()
            cardDayTv?.text = mDayItem?.dateFromat.toString()

            cardLayout?.visibility = if (lastSelectedDayItem == mDayItem) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the plain text's space in the row layout.
            dayTv?.visibility = if (lastSelectedDayItem == mDayItem) View.INVISIBLE else View.VISIBLE

        }
    }

}
