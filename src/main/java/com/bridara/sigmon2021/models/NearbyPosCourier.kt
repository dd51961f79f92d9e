/*
 * Immutable record of one nearby office with its address fields and coordinates; data class
 * equality compares all thirteen properties.
 */
package com.bridara.sigmon2021.models

data class NearbyPosCourier(
    val ogc_fid: Int,
    val office: String,
    val jenis: String,
    val alamat: String,
    val desa: String,
    val kecamatan: String,
    val kabupaten: String,
    val provinsi: String,
    val longitude: Double,
    val latitude: Double,
    val nomor: String,
    val category: String,
    val web: String
)
