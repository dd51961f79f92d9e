/*
 * Carries one point record as immutable data with no logic of its own: an id, a description and
 * numeric values, one Int per kind of test, and create, update and delete audit fields, each with
 * a date, an IP and a user. Every field is non-null.
 */
package com.bridara.sigmon2021.models

data class PointResponse(
    val poin_id: Int,
    val poin_approved: Int,
    val poin_calltest: Int,
    val poin_description: String,
    val poin_facebooktest: Int,
    val poin_fauthz: Int,
    val poin_linetest: Int,
    val poin_messengertest: Int,
    val poin_pathtest: Int,
    val poin_poinc: String,
    val poin_reward: Int,
    val poin_routetest: Int,
    val poin_speedtest: Int,
    val poin_value: Int,
    val poin_videoroutetest: Int,
    val poin_videotest: Int,
    val poin_webtest: Int,
    val poin_create_date: String,
    val poin_create_ip: String,
    val poin_create_user: Int,
    val poin_delete_date: String,
    val poin_delete_ip: String,
    val poin_delete_user: Int,
    val poin_update_date: String,
    val poin_update_ip: String,
    val poin_update_user: Int
)
