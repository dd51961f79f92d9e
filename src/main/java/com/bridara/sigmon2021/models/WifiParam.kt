/*
 * Carries one Wi-Fi reading (network identity, radio settings, location, signal and addresses) and
 * flattens it into an Android Parcel so it can pass between components. writeToParcel writes the
 * fields in a fixed order, and the nested Creator reads them back in that same order. The CREATOR
 * companion field is what Android looks up to rebuild instances. Any field added or reordered must
 * be changed on both sides together.
 */
package com.bridara.sigmon2021.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class WifiParam(
        var id: Int = 0,
        val deviceId: String,
        val connType : Int = 0,
        val ssid: String,
        val bssid: String,
        val manufacturer: String,
        val wifiStandard: String,
        val wifiEncript: String,
        val wifiSpeed: String,
        val freq: String,
        val channel: String,
        val channelWidth: String,
        var channelRange: Pair<Int,Int> = Pair(0,0),
        val a: Int,
        val v: Int,
        val time: String,
        val latitude: Double,
        val longitude: Double,
        val signalStrength: String,
        val fauthz: Int,
        val ipAddress: String,
        val macAddress: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(deviceId)
        parcel.writeInt(connType)
        parcel.writeString(ssid)
        parcel.writeString(bssid)
        parcel.writeString(manufacturer)
        parcel.writeString(wifiStandard)
        parcel.writeString(wifiEncript)
        parcel.writeString(wifiSpeed)
        parcel.writeString(freq)
        parcel.writeString(channel)
        parcel.writeString(channelWidth)
        // Parcel has no pair writer, so channelRange is written as a Serializable object; Kotlin's
        // Pair implements Serializable, so the cast succeeds.
        parcel.writeSerializable(channelRange as Serializable)
        parcel.writeInt(a)
        parcel.writeInt(v)
        parcel.writeString(time)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(signalStrength)
        parcel.writeInt(fauthz)
        parcel.writeString(ipAddress)
        parcel.writeString(macAddress)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WifiParam> {
        override fun createFromParcel(parcel: Parcel): WifiParam {
            // Reads must follow writeToParcel's order exactly, or every later value shifts into
            // the wrong field; each !! throws if that string was written as null.
            return WifiParam((parcel.readInt()), parcel.readString()!!, (parcel.readInt()), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readSerializable() as Pair<Int, Int>, parcel.readInt(), parcel.readInt(),
                    parcel.readString()!!, parcel.readDouble(), parcel.readDouble(), parcel.readString()!!,
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<WifiParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiParam> = Creator()
    }
}
