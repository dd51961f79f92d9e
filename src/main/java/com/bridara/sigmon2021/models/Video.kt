/*
 * Immutable record holding one video's link, title, author, date text, thumbnail number and view
 * count.
 */
package com.bridara.sigmon2021.models

data class Video (
    val url : String,
    val thumbnail : Int,
    val title: String,
    val author: String,
    val date: String,
    val viewCount: Int
)
