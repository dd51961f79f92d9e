package com.bridara.sigmon2021.util

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Throws ParseException when dateString does not match format; only the calendar date in the
 * default time zone is compared, not the time.
 */
@Throws(ParseException::class)
fun isToday(dateString: String, format: String = "dd/MM/yyyy, HH:mm:ss"): Boolean {
    val sdf = SimpleDateFormat(format, Locale.getDefault())

    // Parse the date string
    val dateToCheck = sdf.parse(dateString)

    // Get today's date
    val today = Calendar.getInstance()

    // Get the date to check
    val dateToCheckCalendar = Calendar.getInstance()
    // If parsing yields null, the calendar keeps the current time, so the result is true rather
    // than false.
    if (dateToCheck != null) {
        dateToCheckCalendar.time = dateToCheck
    }

    // Compare the year and day of the year of both dates
    return today.get(Calendar.YEAR) == dateToCheckCalendar.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == dateToCheckCalendar.get(Calendar.DAY_OF_YEAR)
}

/**
 * Returns "-" for null, empty or unparseable input; timestamp must be ISO zoned, e.g.
 * "2021-01-01T00:00:00Z" at UTC+7 gives "01/01/2021, 07:00:00".
 */
fun convertTimestampToFormattedDate(timestamp: String?, format :String = "dd/MM/yyyy, HH:mm:ss"): String {
    var lastTime = "-"
    try{
        if(timestamp == null || timestamp.isEmpty())
            return lastTime

        // Convert the timestamp to a local date and time
        lastTime = ZonedDateTime.parse(timestamp)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(format))
    }catch (e: Exception){
        e.printStackTrace()
    }
    return lastTime
}

/** The same conversion called on the timestamp itself. */
@JvmName("convertTimestampToFormattedDateOf")
fun String?.convertTimestampToFormattedDate(format: String = "dd/MM/yyyy, HH:mm:ss"): String =
    convertTimestampToFormattedDate(this, format)

/**
 * Month names follow the default locale; returns "-" for null, empty or unparseable input.
 */
fun formatTimestampToReadableDate(timestamp: String?): String {
    var lastTime = "-"
    try{
        if(timestamp == null || timestamp.isEmpty())
            return lastTime

        // Parse the input timestamp string to ZonedDateTime
        val dateTime: ZonedDateTime = ZonedDateTime.parse(timestamp)

        // Convert it to the system default time zone
        val zonedDateTime: ZonedDateTime = dateTime.withZoneSameInstant(ZoneId.systemDefault())

        // Define the formatter to extract the desired date format
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm:ss")

        // Format the ZonedDateTime to the desired string format
        lastTime = zonedDateTime.format(formatter)
    }catch (e: Exception){
        e.printStackTrace()
    }
    return lastTime
}

fun formatTimestampToReadableDate2(timestamp: String?) : String {
    var lastTime = "-"
    try{
        if(timestamp == null || timestamp.isEmpty())
            return lastTime

        // Define the formatter to extract the desired date format
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")

        // Parse the input timestamp string to ZonedDateTime
        val dateTime: ZonedDateTime = ZonedDateTime.parse(timestamp)

        // Convert it to the system default time zone unless it is already UTC
        var zonedDateTime: ZonedDateTime = dateTime
        val zoneId = ZoneId.systemDefault()
        // A timestamp already at UTC (offset Z or +00:00) is formatted as UTC and not shifted to
        // the device zone; any other offset is converted.
        if (zonedDateTime.zone != ZoneOffset.UTC) {
            Log.i("LOG_INFO", "utcDateTime is different as UTC: $timestamp not same with $zonedDateTime")
            zonedDateTime = zonedDateTime.withZoneSameInstant(zoneId)
        } else {
            Log.i("LOG_INFO", "utcDateTime is same as UTC: $timestamp same as $zonedDateTime")
        }

        // Format the ZonedDateTime to the desired string format
        lastTime = zonedDateTime.format(formatter)
    }catch (e: Exception){
        e.printStackTrace()
    }
    return lastTime
}


/**
 * Throws DateTimeParseException if inputDate is not yyyy-MM-dd; e.g. "2021-08-17" gives "17
 * Agustus 2021".
 */
fun formatDate(inputDate: String): String {
    // Define input date format
    val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())

    // Define the desired output format
    val outputFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale("id", "ID"))

    // Parse the input date string and format it
    val date = LocalDate.parse(inputDate, inputFormatter)
    return date.format(outputFormatter) // Format date as "dd MMMM yyyy" in Indonesian
}

/**
 * Treats the receiver as epoch milliseconds and formats it in the device's local zone.
 */
fun Long.toFormattedDateTime(): String {
    val formatter = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault())
    return formatter.format(Date(this))
}

fun getCurrentTime(): String{
    // The 'Z' is a literal letter, so the time is formatted in UTC for the suffix to hold.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(Date())
}
