/*
 * Lets Room store LocalDateTime columns as epoch milliseconds, converting both ways through the
 * device's default time zone.
 */
package com.jallavel.db

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeConverter {

    private val formatter: DateTimeFormatter =
        DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @TypeConverter
    fun dateToLong(date: LocalDateTime): Long =
        ZonedDateTime.of(date, ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

    /**
     * A value written under one zone and read back under another comes back shifted by the
     * difference between the two offsets.
     */
    @TypeConverter
    fun longToDate(millis: Long): LocalDateTime =
        Instant
            .ofEpochMilli(millis)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
}
