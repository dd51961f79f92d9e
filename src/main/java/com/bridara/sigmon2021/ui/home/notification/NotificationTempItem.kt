/*
 * The same two row kinds, except each detail row wraps a HistoryTestItem.
 */
package com.bridara.sigmon2021.ui.home.notification

import com.bridara.sigmon2021.models.HistoryTestItem

sealed class NotificationTempItem {
    data class SectionHeader(val title: String) : NotificationTempItem()
    data class NotificationTempDetail(val notification: HistoryTestItem) : NotificationTempItem()
}
