/*
 * Holds one route test history record (device, network, position, usage and ISP fields plus a list
 * of route points) and passes it between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order and ends with the point count and each point. The parcel
 * constructor reads them back in exactly that order, so any field added, removed or reordered must
 * change in both places together. The nested Creator, exposed as CREATOR, is what the framework
 * uses to rebuild instances.
 */
package com.bridara.sigmon2021.models

import android.os.Parcel
import android.os.Parcelable

import com.bridara.sigmon2021.util.formatTimestampToReadableDate

data class HistoryRouteTest(
    val id: Int,
    val device: String,
    val deviceId: String,
    val connType: Int,
    val networkTech: Int,
    val time: String,
    val latitude: Double,
    val longitude: Double,
    val lac: Int,
    val cid: Int,
    val signalStrength: Int,
    val mcc: String,
    val mnc: String,
    val imsi: String,
    val imei: String,
    val msisdn: String,
    val app_version: String,
    val mode: String,
    val duration: String,
    val distance: Double,
    val usage: Double,
    val rfparam_id: String?,
    val average: Double,
    val fauthz: Int,
    val ipAddress: String,
    val isp: String,
    val route: String,
    val isp_type_id : Int,
    val partner_id : Int,
    val client_platform_id: Int,
    val formatted_time: String?,
    val operator_name : String?,
    val connection_name : String?,
    val isp_name : String?,
    val coordinates : List<RoutePoint>
) : Parcelable {
    /**
     * Each read must match the write at the same position in writeToParcel. The !! calls throw if
     * a String stored for a non-null property comes back null. rfparam_id and the last four
     * strings stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Size followed by each point, without per-item null markers
        List(parcel.readInt()) { RoutePoint.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Formatted again on every access from the raw time string. It is not parceled, so it leaves
     * the parcel layout unchanged.
     */
    val get_time : String
        get() = formatTimestampToReadableDate(time)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(device)
        parcel.writeString(deviceId)
        parcel.writeInt(connType)
        parcel.writeInt(networkTech)
        parcel.writeString(time)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(lac)
        parcel.writeInt(cid)
        parcel.writeInt(signalStrength)
        parcel.writeString(mcc)
        parcel.writeString(mnc)
        parcel.writeString(imsi)
        parcel.writeString(imei)
        parcel.writeString(msisdn)
        parcel.writeString(app_version)
        parcel.writeString(mode)
        parcel.writeString(duration)
        parcel.writeDouble(distance)
        parcel.writeDouble(usage)
        parcel.writeString(rfparam_id)
        parcel.writeDouble(average)
        parcel.writeInt(fauthz)
        parcel.writeString(ipAddress)
        parcel.writeString(isp)
        parcel.writeString(route)
        parcel.writeInt(isp_type_id)
        parcel.writeInt(partner_id)
        parcel.writeInt(client_platform_id)
        parcel.writeString(formatted_time)
        parcel.writeString(operator_name)
        parcel.writeString(connection_name)
        parcel.writeString(isp_name)
        // The count goes first so the constructor's List(parcel.readInt()) knows how many points
        // to read. For example, three points write 3 followed by three point records, and an empty
        // list writes only 0.
        parcel.writeInt(coordinates.size)
        for (point in coordinates) {
            point.writeToParcel(parcel, flags)
        }

    }

    /**
     * Returning 0 declares that no field holds special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework calls createFromParcel to rebuild one record and newArray to allocate typed
     * arrays of nulls.
     */
    class Creator : Parcelable.Creator<HistoryRouteTest> {
        override fun createFromParcel(parcel: Parcel): HistoryRouteTest {
            return HistoryRouteTest(parcel)
        }

        override fun newArray(size: Int): Array<HistoryRouteTest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRouteTest> = Creator()
    }
}
