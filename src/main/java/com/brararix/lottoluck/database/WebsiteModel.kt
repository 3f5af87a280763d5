/*
 * Mutable holder with empty or zero defaults; lastedit alone is a Long.
 */
package com.brararix.lottoluck.database

/**
 * One row of the websites table; lastedit is stored in web_date as a number.
 */
class WebsiteModel {
    var id = 0
    var name = ""
    var description = ""
    var weblink = ""
    var picture = ""
    var option = ""
    var optiontwo = ""
    var lastedit: Long = 0
}
