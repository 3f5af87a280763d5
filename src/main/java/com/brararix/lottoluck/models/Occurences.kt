/*
 * Pairs an id with a count of occurrences and provides a shared comparator that orders items by
 * that count.
 */
package com.brararix.lottoluck.models

import java.util.Comparator

class Occurences() {
    var id = 0
    var numbercount = 0

    constructor(
        theid : Int,
        thenumbercount: Int
    ) : this() {
        id = theid
        numbercount = thenumbercount
    }

    companion object {
        /**
         * Sorts ascending by numbercount, for example 3 before 7; null arguments throw through !!.
         */
        var COMPARE_BY_NUMBERCOUNT: Comparator<Occurences> = object : Comparator<Occurences> {
            override fun compare(one: Occurences?, other: Occurences?): Int {
                return Integer.valueOf(one!!.numbercount).compareTo(other!!.numbercount)
            }
        }
    }
}
