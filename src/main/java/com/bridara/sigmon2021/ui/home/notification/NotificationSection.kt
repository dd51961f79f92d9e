package com.bridara.sigmon2021.ui.home.notification

data class NotificationSection(
    val dateCategory: String, // Kategori tanggal
    val notifications: List<Notification> // Daftar notifikasi
)
