/*
 * Holds one route test record from history, with a location, cell and network readings, the test's
 * results and a list of route points, and makes it Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order, because a Parcel stores values
 * by position and not by name. The companion CREATOR rebuilds instances through that constructor.
 */
package com.bridara.sigmon2021.models

import android.os.Parcel
import android.os.Parcelable
import com.bridara.sigmon2021.util.formatTimestampToReadableDate
import java.io.Serializable

data class HistoryRouteTestDetail(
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
    val isp_type_id: Int,
    val partner_id: Int,
    val client_platform_id: Int,
    val formatted_time: String?,
    val operator_name: String?,
    val connection_name: String?,
    val isp_name: String?,
    val throughput: Number,
    val coordinates: List<RoutePoint>,
) :
    Parcelable {
    /**
     * Reads values in the order writeToParcel wrote them. The `!!` on non-null String fields
     * throws if a null string was written. The nullable fields (rfparam_id, formatted_time,
     * operator_name, connection_name, isp_name) are read without it.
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
        parcel.readSerializable() as Number,
        mutableListOf<RoutePoint>().apply {
            // The count written before the points decides how many RoutePoint entries are read
            // back. A count of 0 gives an empty list.
            repeat(parcel.readInt()) { add(RoutePoint.CREATOR.createFromParcel(parcel)) }
        }
    )

    /**
     * Formats time again on every access. Because it is not a constructor property, it is never
     * written to the Parcel.
     */
    val get_time: String
        get() = formatTimestampToReadableDate(this.time)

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
        // rfparam_id may be null. It is one of the nullable strings that the constructor reads
        // back without `!!`.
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
        // Number is written as a Serializable, so its boxed type comes back through
        // readSerializable. For example, an Int written here is read back as an Int, not a Double.
        parcel.writeSerializable(throughput as Serializable)
        // Writes the size before the points so the reader knows how many to read. Adding or
        // removing a list element without this prefix would break the positional layout.
        parcel.writeInt(coordinates.size)
        for(i in coordinates) {
            i.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryRouteTestDetail> {
        override fun createFromParcel(parcel: Parcel): HistoryRouteTestDetail {
            return HistoryRouteTestDetail(parcel)
        }

        /**
         * Creates a null-filled array of the given size, which the Parcel machinery fills when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<HistoryRouteTestDetail?> {
            return arrayOfNulls(size)
        }
    }

}
