/*
 * Shows a list that mixes section headers and notification rows, and finds item changes with
 * NotificationDiffCallback. getItemViewType maps each item subtype to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * checking the item's subtype. These three steps must agree for every position. A click on a row
 * hands its Notification to onItemClick.
 */
package com.bridara.sigmon2021.ui.home.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bridara.sigmon2021.databinding.ItemNotificationBinding
import com.bridara.sigmon2021.databinding.ItemSectionNotificationBinding
import com.bridara.sigmon2021.models.HistoryTestRecord
import com.bridara.sigmon2021.util.formatTimestampToReadableDate

class NotificationAdapter(
    private val listStoredNotificationHistory: List<HistoryTestRecord>,
    private val onItemClick: (Notification) -> Unit,
) : ListAdapter<NotificationItem, RecyclerView.ViewHolder>(NotificationDiffCallback()) {
    private var VIEW_TYPE_SECTION_HEADER = 0
    private val VIEW_TYPE_NOTIFICATION = 1

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NotificationItem.SectionHeader -> VIEW_TYPE_SECTION_HEADER
            is NotificationItem.NotificationDetail -> VIEW_TYPE_NOTIFICATION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the header value is checked; any other view type gets a notification row.
        return if (viewType == VIEW_TYPE_SECTION_HEADER) {
            val binding = ItemSectionNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SectionViewHolder(binding)
        } else {
            val binding = ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            NotificationViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen this holder's type for the same
        // position; a mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            is NotificationItem.SectionHeader -> (holder as SectionViewHolder).bind(item.title)
            is NotificationItem.NotificationDetail -> (holder as NotificationViewHolder).bind(
                item.notification,
                onItemClick,
                listStoredNotificationHistory
            )
        }
    }

    class SectionViewHolder(val binding: ItemSectionNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.sectionTitle.text = title
        }
    }

    class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: Notification,
            onItemClick: (Notification) -> Unit,
            listStoredNotificationHistory: List<HistoryTestRecord>
        ) {

            // "multitest" is not listed here, so its title comes from payload_title.
            val title = when (item.test_type) {
                "speedtest" -> "Speed Test"
                "videotest" -> "Video Test"
                "webtest" -> "Web Test"
                "routetest" -> "Route Test"
                else -> {
                    item.payload_title
                }
            }

            // These points can differ from Notification.points: "multitest" shows 0 here against
            // 225 there, and an unknown type shows 0 against 100.
            val points = when (item.test_type) {
                "speedtest" -> 100
                "videotest" -> 100
                "webtest" -> 25
                "routetest" -> 100
                else -> {
                    0
                }
            }

            binding.icon.setImageResource(item.iconResId)
            // The dot shows only while is_new is true and is hidden with GONE otherwise.
            binding.titleDot.visibility = if (item.is_new) View.VISIBLE else View.GONE
            binding.title.text = title
            binding.time.text = formatTimestampToReadableDate(item.created_at)
            binding.points.text = "+${points} Points"
            // The listener is set again on each bind, so a recycled row reports the notification
            // it currently shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
