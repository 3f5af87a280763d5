/*
 * Mutable holder; every field starts at zero or empty until filled from a row.
 */
package com.brararix.lottoluck.database

/**
 * One row of the favorites table. The title is stored in the FAVORITES_OPTIONONE column.
 */
class FavoritesItems {
    var id = 0
    var idfragment = 0
    var normalnumbers = 0
    var extranumbers = 0
    var favorite = 0
    var title = ""
}
