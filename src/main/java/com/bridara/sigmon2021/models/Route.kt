/*
 * Defines a Room entity whose rows each hold one network measurement sample (location, cell
 * identifiers, signal strength, throughput and buffering figures), with samples sharing a routeId
 * forming one route.
 */
package com.bridara.sigmon2021.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing a null id on insert lets Room generate the key.
 */
@Entity(tableName = "route_table")
data class Route(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    @ColumnInfo(name = "routeId") var routeId: Int,
    val connType: Int,
    val networkTech: Int,
    val latitude: Double,
    val longitude: Double,
    val lac: Int,
    val cid: Int,
    val signalStrength: Int,
    var throughput: Double = 0.0,
    var upThroughput: Double = 0.0,
    var initialBuffering: Double = 0.0,
    var reBuffering: Double = 0.0,
    val app_version: String,
    val fauthz: Int = 0,
    var pointId: Int = 0,
    val duration : String,
    val ipAddress : String,
    val isp :String,
    val mcc :String,
    val mnc :String
)
