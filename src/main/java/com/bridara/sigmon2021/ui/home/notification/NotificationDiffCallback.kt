/*
 * Lets DiffUtil match old and new entries by identity, then compare their contents with equals. A
 * header and a detail never match, so a change of kind at one position becomes a removal plus an
 * insertion.
 */
package com.bridara.sigmon2021.ui.home.notification

import androidx.recyclerview.widget.DiffUtil

/** NotificationAdapter's diff: a header is the same item by its title, a notification by its id. */
class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
    override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean =
        when {
            oldItem is NotificationItem.SectionHeader && newItem is NotificationItem.SectionHeader -> oldItem.title == newItem.title
            oldItem is NotificationItem.NotificationDetail && newItem is NotificationItem.NotificationDetail ->
                oldItem.notification.id == newItem.notification.id
            else -> false
        }

    override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean = oldItem == newItem
}
