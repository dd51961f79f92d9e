/*
 * Carries a single map point and its connection type across Android Parcel boundaries, writing and
 * reading its three fields by hand.
 */
package com.bridara.sigmon2021.models

import android.os.Parcel
import android.os.Parcelable

data class RoutePoint(val latitude : Double, val longitude : Double, val connType : Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(connType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoutePoint> {
        /**
         * Reads in the same order writeToParcel writes: two doubles, then an int; changing either
         * order alone corrupts the values.
         */
        override fun createFromParcel(parcel: Parcel): RoutePoint {
            return RoutePoint(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoutePoint?> {
            return arrayOfNulls(size)
        }
    }
}
