/*
 * Holds one set of numbers with the same fields as LottoNumberItems: normal and extra counts, a
 * timestamp, a favourite value, seven integer slots and one string slot. It has no comparator.
 * Every custom setter only stores the value it receives, so assignments behave exactly like plain
 * properties.
 */
package com.brararix.lottoluck.models

class OwnNumberItems() {
    var id = 0
    var idfragment = 0
        set(idfragment) {
            field = idfragment
        }
    var normalnumbers = 0
        set(normalnumbers) {
            field = normalnumbers
        }
    var extranumbers = 0
        set(extranumbers) {
            field = extranumbers
        }
    var thetime: Long = 0
        set(thetime) {
            field = thetime
        }
    var favourite = 0
        set(favourite) {
            field = favourite
        }
    var numberone = 0
        set(numberone) {
            field = numberone
        }
    var numbertwo = 0
        set(numbertwo) {
            field = numbertwo
        }
    var numberthree = 0
        set(numberthree) {
            field = numberthree
        }
    var numberfour = 0
        set(numberfour) {
            field = numberfour
        }
    var numberfive = 0
        set(numberfive) {
            field = numberfive
        }
    var numbersix = 0
        set(numbersix) {
            field = numbersix
        }
    var numberseven = 0
        set(numberseven) {
            field = numberseven
        }
    var numbereight = ""
        set(numbereight) {
            field = numbereight
        }

    /**
     * Assigns every field except id, which stays 0. Each assignment runs through the setters
     * above, which store the value unchanged.
     */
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
        numberfive = thenumberfive
        numbersix = thenumbersix
        numberseven = thenumberseven
        numbereight = thenumbereight
    }
}
