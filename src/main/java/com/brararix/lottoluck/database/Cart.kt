/*
 * Mutable data holder; new instances start at zero and an empty title.
 */
package com.brararix.lottoluck.database

/**
 * One row of the cart table.
 */
class Cart {
    var quantity = 0
    var itemid = 0
    var itemprice = 0.0
    var totalprice = 0.0
    var itemtitle = ""
}
