/*
 * Holds one banner record as a plain data class, with snake_case property names.
 */
package com.bridara.sigmon2021.models

/**
 * The update date, IP and user are nullable, unlike their create counterparts.
 */
data class Banner(
    val banner_id: Int,
    val nama_banner: String,
    val path_foto: String,
    val link_foto: String,
    val link_banner: String,
    val status: Int,
    val foto: String,
    val ms_banner_create_date : String,
    val ms_banner_create_ip : String,
    val ms_banner_create_user : Int,
    val ms_banner_update_date : String?,
    val ms_banner_update_ip : String?,
    val ms_banner_update_user : Int?
)
