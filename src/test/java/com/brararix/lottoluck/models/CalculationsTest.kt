/*
 * Checks generateUniqueRandomNumbers: draws are distinct and inside the range, asking for the
 * whole range returns all of it, and a count above the range size throws IllegalArgumentException.
 */
package com.brararix.lottoluck.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CalculationsTest {

    @Test
    fun uniqueRandomNumbersAreDistinctAndInsideTheRange() {
        repeat(50) {
            val numbers = Calculations.generateUniqueRandomNumbers(1..12, 12)
            assertEquals((1..12).toSet(), numbers.toSet())
            val draw = Calculations.generateUniqueRandomNumbers(5..9, 3)
            assertEquals(3, draw.toSet().size)
            assertTrue(draw.all { it in 5..9 })
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun aCountLargerThanTheRangeIsRefused() {
        Calculations.generateUniqueRandomNumbers(1..5, 6)
    }
}
