/*
 * Mutable holder; itemPrice is a Double and the other numbers are Ints, all starting at zero.
 */
package com.brararix.lottoluck.database

/**
 * One row of the products table.
 */
class LottoItems {
    var itemid = 0
    var itemTitle = ""
    var itemShortDescription = ""
    var itemPrice = 0.0
    var itemCategory = 0
    var hasExtras = 0
    var extrasPricelist = 0
}
