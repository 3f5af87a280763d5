package com.brararix.lottoluck.database

import com.brararix.lottoluck.models.OwnNumberItems

/**
 * A row of the winning table holds the same fields as OwnNumberItems, which WinningModelAdapter
 * shows, so both names stand for one class.
 */
typealias WinningNumberItems = OwnNumberItems
