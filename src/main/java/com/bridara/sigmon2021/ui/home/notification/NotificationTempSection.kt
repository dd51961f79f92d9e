/*
 * Pairs a date-category label with the HistoryTestItem entries listed under it.
 */
package com.bridara.sigmon2021.ui.home.notification

import com.bridara.sigmon2021.models.HistoryTestItem

data class NotificationTempSection(
    val dateCategory: String, // Kategori tanggal
    val notifications: List<HistoryTestItem> // Daftar notifikasi
)
