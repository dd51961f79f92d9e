/*
 * Holds one web test entry as a Parcelable value: a URL and title plus server create, update and
 * delete records, with defaults for every field so it can be built with no arguments.
 */
package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write code from the primary constructor properties, so
 * only these properties pass between Android components.
 */
@Parcelize
data class WebTestSetting(

        val id : Int = 4,

        val url : String = "https://www.google.com/webhp?igu=1",

        val title : String = "Google.com",

        val server_web_create_date : String = "2021-04-14T14:49:56.000Z",

        val server_web_create_ip : String = "10.184.0.2",

        val server_web_create_user : String = "1",

        val server_web_delete_date : String? = null,

        val server_web_delete_ip : String? = null,

        val server_web_delete_user : String? = null,

        val server_web_update_date : String? = "2022-11-22T11:44:32.000Z",

        val server_web_update_ip : String? = "203.0.113.10",

        val server_web_update_user : Int? = 1

) : Parcelable
