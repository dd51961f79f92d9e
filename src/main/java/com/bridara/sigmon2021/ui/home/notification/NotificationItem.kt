/*
 * Two row kinds for a sectioned notification list: a header and one notification.
 */
package com.bridara.sigmon2021.ui.home.notification

sealed class NotificationItem {
    data class SectionHeader(val title: String) : NotificationItem()
    data class NotificationDetail(val notification: Notification) : NotificationItem()
}
