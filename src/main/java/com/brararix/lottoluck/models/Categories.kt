/*
 * Holds one category as a mutable pair, with 0 and an empty name until set.
 */
package com.brararix.lottoluck.models

/**
 * One row of the categories table: id at column 0, name at column 1.
 */
class Categories {
    var id = 0
    var categoryName = ""
}
