/*
 * Holds one stored set of numbers as mutable fields: counts of normal and extra numbers, a
 * timestamp, a favourite value, seven integer slots and one string slot. The secondary constructor
 * fills every field except id, which stays 0. Items can be sorted oldest first with
 * COMPARE_BY_THETIME.
 */
package com.brararix.lottoluck.models

import java.util.Comparator

class LottoNumberItems() {
    var id = 0
    var idfragment = 0
    var normalnumbers = 0
    var extranumbers = 0
    var thetime: Long = 0
    var favourite = 0
    var numberone = 0
    var numbertwo = 0
    var numberthree = 0
    var numberfour = 0
    var numberfive = 0
    var numbersix = 0
    var numberseven = 0
    var numbereight = ""

    constructor(
        theidfragment: Int,
        thenormalnumbers: Int,
        theextranumbers: Int,
        thetime: Long,
        thefavourite: Int,
        thenumberone: Int,
        thenumbertwo: Int,
        thenumberthree: Int,
        thenumberfour: Int,
        thenumberfive: Int,
        thenumbersix: Int,
        thenumberseven: Int,
        thenumbereight: String
    ) : this() {
        idfragment = theidfragment
        normalnumbers = thenormalnumbers
        extranumbers = theextranumbers
        this.thetime = thetime
        favourite = thefavourite
        numberone = thenumberone
        numbertwo = thenumbertwo
        numberthree = thenumberthree
        numberfour = thenumberfour
        numberfive= thenumberfive
        numbersix = thenumbersix
        numberseven= thenumberseven
        numbereight = thenumbereight
    }


    /**
     * This is an instance property rather than a companion member, so an item is needed to reach
     * it. It orders by thetime ascending, for example 100 before 200; a null argument throws
     * through !!.
     */
    var COMPARE_BY_THETIME: Comparator<LottoNumberItems> = object : Comparator<LottoNumberItems> {
        override fun compare(one: LottoNumberItems?, other: LottoNumberItems?): Int {
            return java.lang.Long.valueOf(one!!.thetime).compareTo(java.lang.Long.valueOf(other!!.thetime))
        }
    }
}
