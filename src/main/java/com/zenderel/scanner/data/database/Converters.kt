/*
 * Lets Room store kotlinx Instant values as nullable Long epoch-second columns and read them back,
 * passing null through.
 */
package com.zenderel.scanner.data.database

import androidx.room.TypeConverter
import kotlinx.datetime.Instant

class Converters {
    @TypeConverter
    fun fromInstant(instant: Instant?): Long? {
        // Only whole seconds are kept, so milliseconds are lost on a round trip.
        return instant?.epochSeconds
    }

    @TypeConverter
    fun toInstant(epochSeconds: Long?): Instant? {
        return epochSeconds?.let { Instant.fromEpochSeconds(it) }
    }
}
