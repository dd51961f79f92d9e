/*
 * Holds one news item that Android can pass between components in a Parcel. The Parcel constructor
 * reads the fields back in the order writeToParcel writes them, and CREATOR lets the framework
 * call that constructor. The computed properties shorten the title and body and format the two
 * dates for display.
 */
package com.bridara.sigmon2021.models

import android.os.Parcel
import android.os.Parcelable
import com.bridara.sigmon2021.util.convertTimestampToFormattedDate
import com.bridara.sigmon2021.util.formatDate

data class News(
    val news_id: Int,
    val news_judul: String, val news_isi: String,
    val type: String,
    val news_author: String,
    val news_sumber: String,
    val news_image: String,
    val news_date: String,
    val news_create_date: String,
    val news_create_ip: String?,
    val news_create_user: String?,
    val news_update_date: String?,
    val news_update_ip: String?,
    val news_update_user: String?,
    val news_look_up: Int?,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing the order in
     * one place alone breaks decoding. The !! reads throw if a required string comes back null.
     * The last field reads a presence flag first: 0 gives null, and any other value means the next
     * int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Nullable strings are written as they are. Only news_look_up needs the extra flag int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(news_id)
        parcel.writeString(news_judul)
        parcel.writeString(news_isi)
        parcel.writeString(type)
        parcel.writeString(news_author)
        parcel.writeString(news_sumber)
        parcel.writeString(news_image)
        parcel.writeString(news_date)
        parcel.writeString(news_create_date)
        parcel.writeString(news_create_ip)
        parcel.writeString(news_create_user)
        parcel.writeString(news_update_date)
        parcel.writeString(news_update_ip)
        parcel.writeString(news_update_user)
        // presence flag (0 = null) followed by the value
        if (news_look_up == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(news_look_up)
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Cuts the body at 60 characters and adds "...". A 75-character body gives 63 characters,
     * while a body of exactly 60 comes back unchanged.
     */
    val get_excerpt: String
        get() {
            return if (news_isi.length > 60) news_isi.substring(0, 60) + "..." else news_isi
        }

    /**
     * Same rule as get_excerpt with a 40-character limit, so a 50-character title becomes 43
     * characters.
     */
    val get_title: String
        get() {
            return if (news_judul.length > 40) news_judul.substring(0, 40) + "..." else news_judul
        }
    val get_time: String
        get() {
            // Formats news_create_date as day/month/year with a 24-hour time.
            return news_create_date.convertTimestampToFormattedDate("dd/MM/yyyy, HH:mm")
        }

    val get_date: String
        get() {
            return formatDate(news_date)
        }

    /**
     * Android looks up this object by the name CREATOR when it rebuilds News from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(parcel)
        }

        /**
         * Gives the framework an empty array that it fills itself.
         */
        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
