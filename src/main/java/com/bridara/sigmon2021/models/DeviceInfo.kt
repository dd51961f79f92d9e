/*
 * Groups device identifiers, location, cell identity and signal readings into one immutable value,
 * with generated equals, hashCode, toString and copy.
 */
package com.bridara.sigmon2021.models

/**
 * Only rxqual, ecno, rxlev and rscp are nullable, so every other field must be supplied non-null
 * at construction.
 */
data class DeviceInfo(
    val device:String,
    val deviceId:String,
    val connType:Int,
    val networkTech:Int,
    val latitude:Double,
    val longitude:Double,
    val lac:Int,
    val cid:Int,
    val signalStrength:Int,
    val mcc:String,
    val mnc:String,
    val imsi:String,
    val imei:String,
    val msisdn:String,
    val version:String,
    val quality:Int,
    val rxqual:Int?,
    val ecno:Int?,
    val rsrq:Int,
    val rxlev:Int?,
    val rscp:Int?,
    val rsrp:Int,
    val lteRssi:Int,
    val pc:String,
    val lteCqi:Int,
    val lteSnr:Double,
    val rnc:Int,
    val rfparamId:String,
    val fauthz:Int,
    val ip_address:String,
    val type:String

)
