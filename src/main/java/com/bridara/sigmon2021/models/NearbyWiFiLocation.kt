/*
 * Holds the same address and coordinate fields as NearbyPosCourier, without office, nomor,
 * category and web.
 */
package com.bridara.sigmon2021.models

data class NearbyWiFiLocation(
    val ogc_fid: Int,
    val jenis: String,
    val alamat: String,
    val desa: String,
    val kecamatan: String,
    val kabupaten: String,
    val provinsi: String,
    val longitude: Double,
    val latitude: Double
)
