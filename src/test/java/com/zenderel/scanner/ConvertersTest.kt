/*
 * Checks that Converters drops sub-second parts: 1,900 ms is stored as 1 and reads back as exactly
 * 1 second, losing 900 ms. Null maps to null in both directions.
 */
package com.zenderel.scanner

import com.zenderel.scanner.data.database.Converters
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Room stores times through these converters, in whole seconds. */
class ConvertersTest {
    @Test
    fun instantsAreStoredInWholeSeconds() {
        val converters = Converters()
        assertEquals(1L, converters.fromInstant(Instant.fromEpochMilliseconds(1_900)))
        assertEquals(Instant.fromEpochSeconds(1), converters.toInstant(converters.fromInstant(Instant.fromEpochMilliseconds(1_900))))
        assertNull(converters.fromInstant(null))
        assertNull(converters.toInstant(null))
    }
}
