/*
 * Builds prompt-first option arrays for number counts and saved lotto systems, and draws distinct
 * random numbers. Each array-building method puts a localized prompt at index 0, so in the numeric
 * lists a chosen index equals its count. getAllLottoSystems reads names from LottoDatabase. The
 * three generators collect distinct values in draw order: the first uses SecureRandom within a
 * given range, and the other two draw from 1..90 with Kotlin's default random.
 */
package com.brararix.lottoluck.models

import android.content.Context
import com.brararix.lottoluck.R
import com.brararix.lottoluck.database.LottoDatabase
import java.security.SecureRandom

object Calculations {

    /**
     * Returns eight entries: the prompt, then "1" to "7".
     */
    fun getMaxNumbersToGenerate(mContext: Context): Array<String> {
        val tempList: MutableList<String> = ArrayList()

        // set the selectstring to the array
        val selectstring = mContext.resources.getString(R.string.numbers_to_be_picked_text)
        tempList.add(selectstring)
        for (i in 1..7) {
            tempList.add(i.toString())
        }
        return tempList.toTypedArray()
    }

    /**
     * Returns the prompt followed by "1" and "2".
     */
    fun getExtraNumbersToGenerate(mContext: Context): Array<String> {
        val tempList: MutableList<String> = ArrayList()

        // set the selectstring to the array
        val selectstring = mContext.resources.getString(R.string.numbers_to_be_picked_text)
        tempList.add(selectstring)
        for (i in 1..2) {
            tempList.add(i.toString())
        }
        return tempList.toTypedArray()
    }

    /**
     * Prompt first, then each system's lottoname in the order the database returns them; with no
     * systems, only the prompt is returned.
     */
    fun getAllLottoSystems(mContext: Context): Array<String?> {
        val tempList: MutableList<String?> = ArrayList()
        val selectstring = mContext.resources.getString(R.string.select_a_lotto_system)
        tempList.add(selectstring)
        val myDatabase = LottoDatabase(mContext)
        val systemsList = myDatabase.getAllLottoSystems()
        if (systemsList.isNotEmpty()) {
            for (i in systemsList.indices) {
                tempList.add(systemsList[i].lottoname)
            }
        }
        return tempList.toTypedArray()
    }

     /**
      * The require guarantees the loop can finish, because the set ignores repeats and grows only
      * on new values. nextInt(last - first + 1) + first covers the range inclusively: for 1..49,
      * nextInt(49) yields 0..48, shifted to 1..49. The set keeps insertion order, so the array is
      * in draw order, not sorted. A count of zero or less returns an empty array.
      */
     fun generateUniqueRandomNumbers(range: IntRange = 1..49, count: Int = 6): IntArray {
        require(count <= range.count()) { "Count must be less than or equal to the range size" }

        val uniqueNumbers = mutableSetOf<Int>()
        val random = SecureRandom()

        while (uniqueNumbers.size < count) {
            val number = random.nextInt(range.last - range.first + 1) + range.first
            uniqueNumbers.add(number)
        }

        return uniqueNumbers.toIntArray()
    }

    /**
     * count must not exceed 90, because the loop ends only after that many distinct values from
     * 1..90 are found; the list keeps draw order.
     */
    fun generateRandomNumbers(count: Int): List<Int> {
        val numbers = mutableListOf<Int>()
        while (numbers.size < count) {
            val number = (1..90).random()
            if (number !in numbers) {
                numbers.add(number)
            }
        }
        return numbers
    }

    /**
     * Values are distinct and drawn from 1..90 in draw order, and count must be at most 90 for the
     * loop to end.
     */
    fun generateExtraNumbers(count: Int): List<Int> {
        val extraNumbers = mutableListOf<Int>()
        while (extraNumbers.size < count) {
            val number = (1..90).random()
            if (number !in extraNumbers) {
                extraNumbers.add(number)
            }
        }
        return extraNumbers
    }
}
