/*
 * Stores and reads the app's SQLite data: categories, lotto and winning number rows, favorites,
 * websites, products, notes, last orders and lotto system definitions. Writers turn model objects
 * into ContentValues, and readers turn cursor rows back into models. Each public method opens a
 * database from the shared DBOpenHelper, keeps it in the single db field, runs one insert, update,
 * delete or query, and closes it before returning, so no connection stays open between calls. The
 * two search Range methods are the exception: they take a database from the caller and leave it
 * open. Private mapper methods read cursor columns by position, so they depend on each table's
 * column order. Because every method overwrites and closes the same db field, calls on one
 * instance must not overlap or nest, for example from two threads at once.
 */
package com.brararix.lottoluck.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import com.brararix.lottoluck.database.DBOpenHelper.Companion.FAVORITES_EXTRANUMBERS
import com.brararix.lottoluck.database.DBOpenHelper.Companion.FAVORITES_FAVORITE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.FAVORITES_IDNUMBER
import com.brararix.lottoluck.database.DBOpenHelper.Companion.FAVORITES_NORMALNUMBERS
import com.brararix.lottoluck.database.DBOpenHelper.Companion.FAVORITES_OPTIONONE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTOSYSTEMS_EXTRACOUNT
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTOSYSTEMS_EXTRAPOOL
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTOSYSTEMS_ID
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTOSYSTEMS_NAME
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTOSYSTEMS_NORMALCOUNT
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTOSYSTEMS_NORMALPOOL
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_EXTRANUMBERS
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_FAVORITE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_ID
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_IDNUMBER
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NORMALNUMBERS
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NUMBERFIVE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NUMBERFOUR
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NUMBERONE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NUMBERSEVEN
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NUMBERSIX
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NUMBERTHREE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_NUMBERTWO
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_OPTIONONE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.LOTTO_THETIME
import com.brararix.lottoluck.database.DBOpenHelper.Companion.PRODUCTS_CATEGORY
import com.brararix.lottoluck.database.DBOpenHelper.Companion.PRODUCTS_DESCRIPTION
import com.brararix.lottoluck.database.DBOpenHelper.Companion.PRODUCTS_PRICE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.CATEGORIES_TITLE
import com.brararix.lottoluck.database.DBOpenHelper.Companion.PRODUCTS_TITLE
import com.brararix.lottoluck.models.Categories
import com.brararix.lottoluck.models.LottoNumberItems
import com.brararix.lottoluck.models.LottoSystems
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Thin data-access layer over one DBOpenHelper; it caches no rows, so every read builds a fresh
 * list from the current table contents.
 */
class LottoDatabase(context: Context) {

    /**
     * Created once per instance; each method asks it for writableDatabase or readableDatabase
     * again rather than keeping a connection.
     */
    private val helper: DBOpenHelper
    /**
     * Holds only the connection of the call in progress; it is null before the first call and a
     * closed database after any completed call.
     */
    private var db: SQLiteDatabase? = null

    init {
        // SQLiteOpenHelper compares VERSION with the version stored in the file to decide whether
        // to run its upgrade path, and DBNAME names that file.
        helper = DBOpenHelper(context, DBNAME, null, VERSION)
    }

    /**
     * Puts only the title, so the other columns of the new row, including the id that
     * getAllCategories reads at index 0, come from the table itself; insert's return value is not
     * checked.
     */
    fun addcategory(category: Categories) {

        db = helper.writableDatabase
        val cv = ContentValues()
        cv.put(CATEGORIES_TITLE, category.categoryName)
        db?.insert("categories", null, cv)
        db?.close()

    }

    /**
     * A single DELETE with no WHERE clause clears every category row; the table and its schema
     * remain.
     */
    fun emptyCategories() {
        db = helper.writableDatabase
        db?.execSQL("DELETE FROM categories")
        db?.close()
    }

    /**
     * Reads every category in whatever order SQLite returns, since no ORDER BY is given, mapping
     * column 0 to id and column 1 to the name; an empty table gives an empty list because
     * moveToFirst returns false.
     */
    fun getAllCategories(): ArrayList<Categories> {
        val categories = ArrayList<Categories>()
        db = helper.readableDatabase
        // All-null arguments select every column of every row, and the eighth argument is a null
        // limit.
        val cur = db!!.query(
            "categories",
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        // The do/while reads the row moveToFirst landed on before advancing, so the first row is
        // not skipped.
        if (cur.moveToFirst()) {
            do {

                val cat = Categories()

                cat.id = cur.getInt(0)
                cat.categoryName = cur.getString(1)

                categories.add(cat)
            } while (cur.moveToNext())
        }
        cur.close()
        db!!.close()

        return categories
    }


    /**
     * Writes a full lotto row except the id; numbereight goes into the LOTTO_OPTIONONE column,
     * which getallLottoItemsFromCursor reads back as a string at index 13.
     */
    fun addlottoItem(lottoitem: LottoNumberItems) {

        db = helper.writableDatabase
        val cv = ContentValues()
        cv.put(LOTTO_IDNUMBER, lottoitem.idfragment)
        cv.put(LOTTO_NORMALNUMBERS, lottoitem.normalnumbers)
        cv.put(LOTTO_EXTRANUMBERS, lottoitem.extranumbers)
        cv.put(LOTTO_THETIME, lottoitem.thetime)
        cv.put(LOTTO_FAVORITE, lottoitem.favourite)
        cv.put(LOTTO_NUMBERONE, lottoitem.numberone)
        cv.put(LOTTO_NUMBERTWO, lottoitem.numbertwo)
        cv.put(LOTTO_NUMBERTHREE, lottoitem.numberthree)
        cv.put(LOTTO_NUMBERFOUR, lottoitem.numberfour)
        cv.put(LOTTO_NUMBERFIVE, lottoitem.numberfive)
        cv.put(LOTTO_NUMBERSIX, lottoitem.numbersix)
        cv.put(LOTTO_NUMBERSEVEN, lottoitem.numberseven)
        cv.put(LOTTO_OPTIONONE, lottoitem.numbereight)
        db?.insert("lotto", null, cv)
        db?.close()

    }

    /**
     * Overwrites every stored column of the row whose id equals lottoitem.id; if no row has that
     * id, update changes nothing and raises no error.
     */
    fun updateLottoItem(lottoitem: LottoNumberItems) {
        db = helper.writableDatabase

        val uid = lottoitem.id
        val cv = ContentValues()

        cv.put(LOTTO_IDNUMBER, lottoitem.idfragment)
        cv.put(LOTTO_NORMALNUMBERS, lottoitem.normalnumbers)
        cv.put(LOTTO_EXTRANUMBERS, lottoitem.extranumbers)
        cv.put(LOTTO_THETIME, lottoitem.thetime)
        cv.put(LOTTO_FAVORITE, lottoitem.favourite)
        cv.put(LOTTO_NUMBERONE, lottoitem.numberone)
        cv.put(LOTTO_NUMBERTWO, lottoitem.numbertwo)
        cv.put(LOTTO_NUMBERTHREE, lottoitem.numberthree)
        cv.put(LOTTO_NUMBERFOUR, lottoitem.numberfour)
        cv.put(LOTTO_NUMBERFIVE, lottoitem.numberfive)
        cv.put(LOTTO_NUMBERSIX, lottoitem.numbersix)
        cv.put(LOTTO_NUMBERSEVEN, lottoitem.numberseven)
        cv.put(LOTTO_OPTIONONE, lottoitem.numbereight)
        // The id is bound as a string argument, so id 42 becomes "42" matched against "id = ?".
        db?.update("lotto", cv, "id = ?", arrayOf(uid.toString()))
        db?.close()
    }

    /**
     * Returns one page of a fragment's lotto rows in ascending id order for incremental loading; a
     * caller steps start forward by count to get the next page, and a start past the last row
     * yields an empty list. Any exception is logged, and the rows read before it are still
     * returned.
     */
    fun getAllLottoItemsByFragmentIDLoadMore(fragid: Int, start: Int, count: Int): ArrayList<LottoNumberItems> {
        val lottosItemslist = ArrayList<LottoNumberItems>()
        db = helper.readableDatabase

        var cur: Cursor? = null
        Log.e("LottoDebug", "Database start is $start")
        try {
            // The limit "start,count" is SQLite's offset,count form. For example, start 20 and
            // count 10 return the 21st to 30th matching rows in id order.
            cur = db?.query(
                "lotto",
                null,
                "idfrag = ?",
                arrayOf(fragid.toString()),
                null,
                null,
                "$LOTTO_ID COLLATE NOCASE asc ",
                start.toString() + "," + count
            )
            // When moveToFirst is false no row matched, and the list stays empty.
            if (cur != null && cur.moveToFirst()) {
                if (!cur.isAfterLast) {
                    do {
                        val item = getallLottoItemsFromCursor(cur)
                        lottosItemslist.add(item)
                    } while (cur.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())

        } finally {
            // Runs on both the success and the error path, closing the cursor before the database
            // it came from.
            if (cur != null) cur.close()
            db?.close()
        }
        return lottosItemslist
    }

    /**
     * Counts a fragment's lotto rows by loading every matching row into a cursor and reading its
     * count; it returns 0 when none match. It has no try block, so a query error reaches the
     * caller.
     */
    fun getLottoItemsCountbyFragmentID(fragid: Int): Int {

        db = helper.readableDatabase
        val cursor = db!!.query(
            "lotto", null,
            "idfrag = ?", arrayOf(fragid.toString()),
            null, null,
            null
        )
        var items = 0
        // Both branches close the cursor and the database; only the matching branch copies the
        // count.
        if (cursor != null && cursor.count > 0) {
            items = cursor.count
            cursor.close()

            db!!.close()
        } else {
            if (cursor != null) cursor.close()

            db!!.close()
        }
        return items
    }

    /**
     * Same reading loop as the paged variant but with no limit and no ORDER BY, so all of the
     * fragment's rows load at once in SQLite's default order.
     */
    fun getAllLottoItemsByFragmentID(fragid: Int): ArrayList<LottoNumberItems> {
        val lottosItemslist = ArrayList<LottoNumberItems>()
        db = helper.readableDatabase

        var cur: Cursor? = null
        try {
            cur = db?.query(
                "lotto",
                null,
                "idfrag = ?",
                arrayOf(fragid.toString()),
                null,
                null,
                null
            )
            if (cur != null && cur.moveToFirst()) {
                if (!cur.isAfterLast) {
                    do {
                        val item = getallLottoItemsFromCursor(cur)
                        lottosItemslist.add(item)
                    } while (cur.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())

        } finally {
            if (cur != null) cur.close()
            db?.close()
        }
        return lottosItemslist
    }

    /**
     * Deletes the lotto row with this id and returns true whether one row or none matched; false
     * comes only from an SQLException thrown by delete.
     */
    fun deleteLottoItemByID(id: Int): Boolean {
        db = helper.writableDatabase
        try {

            db?.delete("lotto", "id=?", arrayOf(id.toString()))
        } catch (exception: SQLException) {
            return false
        }

        db?.close()
        return true
    }

    /**
     * Removes every lotto row of one fragment, so id 3 deletes all rows whose idfrag is "3"; the
     * return value means the same as in deleteLottoItemByID.
     */
    fun deleteAllLottoItemsByFragmentID(id: Int): Boolean {
        db = helper.writableDatabase
        try {

            db?.delete("lotto", "idfrag=?", arrayOf(id.toString()))
        } catch (exception: SQLException) {
            return false
        }

        db?.close()
        return true
    }

    /**
     * Maps one lotto cursor row by position: 0 id, 1 fragment id, 2 normalnumbers, 3 extranumbers,
     * 4 thetime as a long, 5 favourite, 6 to 12 the seven numbers and 13 the string numbereight. A
     * change in the table's column order would shift every value without any error.
     */
    private fun getallLottoItemsFromCursor(cur: Cursor): LottoNumberItems {
        val lottoitem = LottoNumberItems()

        lottoitem.id = cur.getInt(0)
        lottoitem.idfragment = cur.getInt(1)
        lottoitem.normalnumbers = cur.getInt(2)
        lottoitem.extranumbers = cur.getInt(3)
        lottoitem.thetime = cur.getLong(4)
        lottoitem.favourite = cur.getInt(5)
        lottoitem.numberone = cur.getInt(6)
        lottoitem.numbertwo = cur.getInt(7)
        lottoitem.numberthree = cur.getInt(8)
        lottoitem.numberfour = cur.getInt(9)
        lottoitem.numberfive = cur.getInt(10)
        lottoitem.numbersix = cur.getInt(11)
        lottoitem.numberseven = cur.getInt(12)
        lottoitem.numbereight = cur.getString(13)


        return lottoitem
    }


    /**
     * Adds one favorite row; title is stored in the FAVORITES_OPTIONONE column, which
     * getFavoritesItemsFromCursor reads back as a string at index 5.
     */
    fun addFavoriteItem(favoriteitem: FavoritesItems) {

        db = helper.writableDatabase
        val cv = ContentValues()
        cv.put(FAVORITES_IDNUMBER, favoriteitem.idfragment)
        cv.put(FAVORITES_NORMALNUMBERS, favoriteitem.normalnumbers)
        cv.put(FAVORITES_EXTRANUMBERS, favoriteitem.extranumbers)
        cv.put(FAVORITES_FAVORITE, favoriteitem.favorite)
        cv.put(FAVORITES_OPTIONONE, favoriteitem.title)
        db?.insert("favorites", null, cv)
        Log.e("LottoDebug","Fav added to db")
        db?.close()

    }

    /**
     * Overwrites the favorite row matched on favoriteitem.id; a missing id changes nothing.
     */
    fun updateFavoriteItem(favoriteitem: FavoritesItems) {
        db = helper.writableDatabase

        val uid = favoriteitem.id
        val cv = ContentValues()

        cv.put(FAVORITES_IDNUMBER, favoriteitem.idfragment)
        cv.put(FAVORITES_NORMALNUMBERS, favoriteitem.normalnumbers)
        cv.put(FAVORITES_EXTRANUMBERS, favoriteitem.extranumbers)
        cv.put(FAVORITES_FAVORITE, favoriteitem.favorite)
        cv.put(FAVORITES_OPTIONONE, favoriteitem.title)
        db?.update("favorites", cv, "id = ?", arrayOf(uid.toString()))
        db?.close()
    }

    /**
     * Reads every favorite of every fragment in default order; an error is logged and leaves a
     * partial or empty list.
     */
    fun getAllFavoriteItems(): ArrayList<FavoritesItems> {
        val favoritesItemslist = ArrayList<FavoritesItems>()
        db = helper.readableDatabase

        var cur: Cursor? = null
        try {
            cur = db?.query(
                "favorites",
                null,
                null,
                null,
                null,
                null,
                null
            )
            if (cur != null && cur.moveToFirst()) {
                if (!cur.isAfterLast) {
                    do {
                        val item = getFavoritesItemsFromCursor(cur)
                        favoritesItemslist.add(item)
                    } while (cur.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())

        } finally {
            if (cur != null) cur.close()
            db?.close()
        }
        return favoritesItemslist
    }

    // Returns null when no favorite is stored for the fragment.
    fun getFavoriteItemByFragmentID(fragid: Int): List<FavoritesItems>? {

        db = helper.readableDatabase
        val favoritesItemlist = ArrayList<FavoritesItems>()
        var cur: Cursor? = null
        try {

            // The limit "1" reads at most one row even when several favorites share the fragment
            // id, so a non-null result holds one item, or none if the query threw.
            cur = db?.query(
                "favorites",
                null,
                "idfrag = ?",
                arrayOf(fragid.toString()),
                null,
                null,
                null,
                "1"
            )


            if (cur != null && cur.moveToFirst()) {
                Log.e("LottoDebug","Cur is not null from getfav")
                val fav = getFavoritesItemsFromCursor(cur)

                favoritesItemlist.add(fav)
            } else {
                Log.e("LottoDebug","Cur is null from getfav")
                // A return inside try still runs the finally block, so the cursor and database
                // close before null reaches the caller.
                return null
            }

        } catch (e: Exception) {
            // After an exception the method falls through to return an empty list, not null, so
            // callers can get two different kinds of empty result.
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())
        } finally {

            if (cur != null) cur.close()

            db?.close()

        }
        Log.e("LottoDebug","db count is "+favoritesItemlist.size)
        return favoritesItemlist

    }

    /**
     * Deletes one favorite by row id; true unless delete throws SQLException, even when no row
     * matched.
     */
    fun deleteFavoriteItemByID(id: Int): Boolean {
        db = helper.writableDatabase
        try {

            db?.delete("favorites", "id=?", arrayOf(id.toString()))
        } catch (exception: SQLException) {
            return false
        }

        db?.close()
        return true
    }

    /**
     * Deletes every favorite of one fragment; the return value means the same as in
     * deleteFavoriteItemByID.
     */
    fun deleteFavoriteItemByFragmentID(id: Int): Boolean {
        db = helper.writableDatabase
        try {

            db?.delete("favorites", "idfrag=?", arrayOf(id.toString()))
        } catch (exception: SQLException) {
            return false
        }
        Log.e("LottoDebug","Fav removed from db")

        db?.close()
        return true
    }

    /**
     * Favorite rows map by position: 0 id, 1 fragment id, 2 normalnumbers, 3 extranumbers, 4
     * favorite flag and 5 title as a string.
     */
    private fun getFavoritesItemsFromCursor(cur: Cursor): FavoritesItems {
        val favoriteitem = FavoritesItems()

        favoriteitem.id = cur.getInt(0)
        favoriteitem.idfragment = cur.getInt(1)
        favoriteitem.normalnumbers = cur.getInt(2)
        favoriteitem.extranumbers = cur.getInt(3)
        favoriteitem.favorite = cur.getInt(4)
        favoriteitem.title = cur.getString(5)


        return favoriteitem
    }

    /**
     * Writes into the winning table with the lotto column constants, so the winning rows share the
     * lotto column layout and are read with the same indexes.
     */
    fun addWinningItem(winningitem: WinningNumberItems) {

        db = helper.writableDatabase
        val cv = ContentValues()
        cv.put(LOTTO_IDNUMBER, winningitem.idfragment)
        cv.put(LOTTO_NORMALNUMBERS, winningitem.normalnumbers)
        cv.put(LOTTO_EXTRANUMBERS, winningitem.extranumbers)
        cv.put(LOTTO_THETIME, winningitem.thetime)
        cv.put(LOTTO_FAVORITE, winningitem.favourite)
        cv.put(LOTTO_NUMBERONE, winningitem.numberone)
        cv.put(LOTTO_NUMBERTWO, winningitem.numbertwo)
        cv.put(LOTTO_NUMBERTHREE, winningitem.numberthree)
        cv.put(LOTTO_NUMBERFOUR, winningitem.numberfour)
        cv.put(LOTTO_NUMBERFIVE, winningitem.numberfive)
        cv.put(LOTTO_NUMBERSIX, winningitem.numbersix)
        cv.put(LOTTO_NUMBERSEVEN, winningitem.numberseven)
        cv.put(LOTTO_OPTIONONE, winningitem.numbereight)
        db?.insert("winning", null, cv)
        db?.close()

    }

    /**
     * Overwrites the winning row matched on winningitem.id; a missing id changes nothing.
     */
    fun updateWinningItem(winningitem: WinningNumberItems) {
        db = helper.writableDatabase

        val uid = winningitem.id
        val cv = ContentValues()

        cv.put(LOTTO_IDNUMBER, winningitem.idfragment)
        cv.put(LOTTO_NORMALNUMBERS, winningitem.normalnumbers)
        cv.put(LOTTO_EXTRANUMBERS, winningitem.extranumbers)
        cv.put(LOTTO_THETIME, winningitem.thetime)
        cv.put(LOTTO_FAVORITE, winningitem.favourite)
        cv.put(LOTTO_NUMBERONE, winningitem.numberone)
        cv.put(LOTTO_NUMBERTWO, winningitem.numbertwo)
        cv.put(LOTTO_NUMBERTHREE, winningitem.numberthree)
        cv.put(LOTTO_NUMBERFOUR, winningitem.numberfour)
        cv.put(LOTTO_NUMBERFIVE, winningitem.numberfive)
        cv.put(LOTTO_NUMBERSIX, winningitem.numbersix)
        cv.put(LOTTO_NUMBERSEVEN, winningitem.numberseven)
        cv.put(LOTTO_OPTIONONE, winningitem.numbereight)
        db?.update("winning", cv, "id = ?", arrayOf(uid.toString()))
        db?.close()
    }

    /**
     * Lists a fragment's winning rows ordered by thetime descending, so the row with the largest
     * stored time comes first.
     */
    fun getAllWinningItemsByFragmentID(fragid: Int): ArrayList<WinningNumberItems> {
        val winningItemslist = ArrayList<WinningNumberItems>()
        db = helper.readableDatabase

        var cur: Cursor? = null
        try {
            cur = db?.query(
                "winning",
                null,
                "idfrag = ?",
                arrayOf(fragid.toString()),
                null,
                null,
                "thetime desc"
            )
            if (cur != null && cur.moveToFirst()) {
                if (!cur.isAfterLast) {
                    do {
                        val item = getallWinningItemsFromCursor(cur)
                        winningItemslist.add(item)
                    } while (cur.moveToNext())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())

        } finally {
            if (cur != null) cur.close()
            db?.close()
        }
        return winningItemslist
    }

    /**
     * Counts a fragment's winning rows by loading them all into a cursor; 0 when none match, and
     * query errors propagate.
     */
    fun getWinningItemsCountbyFragmentID(fragid: Int): Int {

        db = helper.readableDatabase
        val cursor = db!!.query(
            "winning", null,
            "idfrag = ?", arrayOf(fragid.toString()),
            null, null,
            null
        )
        var items = 0
        if (cursor != null && cursor.count > 0) {
            items = cursor.count
            cursor.close()

            db!!.close()
        } else {
            if (cursor != null) cursor.close()

            db!!.close()
        }
        return items
    }

    /**
     * Deletes one winning row by id; true unless delete throws SQLException.
     */
    fun deleteWinningItemByID(id: Int): Boolean {
        db = helper.writableDatabase
        try {

            db?.delete("winning", "id=?", arrayOf(id.toString()))
        } catch (exception: SQLException) {
            return false
        }

        db?.close()
        return true
    }

    /**
     * Deletes all winning rows of one fragment; true unless delete throws SQLException.
     */
    fun deleteAllWinningItemsByFragmentID(id: Int): Boolean {
        db = helper.writableDatabase
        try {

            db?.delete("winning", "idfrag=?", arrayOf(id.toString()))
        } catch (exception: SQLException) {
            return false
        }

        db?.close()
        return true
    }

    /**
     * Same positional layout as getallLottoItemsFromCursor, producing a WinningNumberItems:
     * indexes 0 to 12 as numbers and 13 as a string.
     */
    private fun getallWinningItemsFromCursor(cur: Cursor): WinningNumberItems {
        val winningitem = WinningNumberItems()

        winningitem.id = cur.getInt(0)
        winningitem.idfragment = cur.getInt(1)
        winningitem.normalnumbers = cur.getInt(2)
        winningitem.extranumbers = cur.getInt(3)
        winningitem.thetime = cur.getLong(4)
        winningitem.favourite = cur.getInt(5)
        winningitem.numberone = cur.getInt(6)
        winningitem.numbertwo = cur.getInt(7)
        winningitem.numberthree = cur.getInt(8)
        winningitem.numberfour = cur.getInt(9)
        winningitem.numberfive = cur.getInt(10)
        winningitem.numbersix = cur.getInt(11)
        winningitem.numberseven = cur.getInt(12)
        winningitem.numbereight = cur.getString(13)


        return winningitem
    }

    /**
     * Looks up one winning row by id, with three outcomes: a filled item when the row exists, null
     * when none matches, and the blank item created below when the query throws, because the catch
     * falls through to the final return.
     */
    fun getWinningNumberByID(theid: Int): WinningNumberItems? {

        db = helper.readableDatabase
        var winningitem = WinningNumberItems()
        var cursor: Cursor? = null

        try {

            cursor = db?.query(
                "winning", null,
                "id=?", arrayOf(theid.toString()),
                null, null,
                null,
                "1"
            )


            // The return inside try still runs finally, so the cursor and database close before
            // the value goes back.
            return if (cursor != null && cursor.moveToFirst()) {
                Log.e("LottoDebug","Cur is not null from winningitem")
                winningitem.id = cursor.getInt(0)
                winningitem.idfragment = cursor.getInt(1)
                winningitem.normalnumbers = cursor.getInt(2)
                winningitem.extranumbers = cursor.getInt(3)
                winningitem.thetime = cursor.getLong(4)
                winningitem.favourite = cursor.getInt(5)
                winningitem.numberone = cursor.getInt(6)
                winningitem.numbertwo = cursor.getInt(7)
                winningitem.numberthree = cursor.getInt(8)
                winningitem.numberfour = cursor.getInt(9)
                winningitem.numberfive = cursor.getInt(10)
                winningitem.numbersix = cursor.getInt(11)
                winningitem.numberseven = cursor.getInt(12)
                winningitem.numbereight = cursor.getString(13)

                winningitem
            } else {
                Log.e("LottoDebug","Cur is null from getfav")

                null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())
        } finally {

            if (cursor != null) cursor.close()

            db?.close()

        }
        return winningitem

    }

    /**
     * Inserts a website row with column names written out rather than taken from DBOpenHelper
     * constants; they must match getWebsiteColumns. SQLiteDatabase.insert returns -1 on failure
     * instead of throwing, and here that id is only logged; finally still closes the database.
     */
    fun addWebsite(website: WebsiteModel) {
        db = helper.writableDatabase

        val values = ContentValues()

        values.put("name", website.name)
        values.put("web_desc", website.description)
        values.put("web_weblink", website.weblink)
        values.put("web_picture", website.picture)
        values.put("web_option", website.option)
        values.put("web_optiontwo", website.optiontwo)
        values.put("web_date", website.lastedit)

        try {
            val id = db!!.insert("websites", null, values)
            Log.e("LottoDebug","row inserted, ID = $id")
        } finally {
            db!!.close()
        }
    }

    /**
     * Builds the WHERE clause by concatenating the Long id, so id 5 gives "_id = 5" with no bound
     * arguments; the deleted-row count is only logged.
     */
    fun delWebsite(id: Long) {
        db = helper.writableDatabase
        try {
            val rows = db!!.delete("websites", "_id = " + id, null)
            Log.d("LottoDebug", "deleted rows count = $rows")
        } finally {
            db!!.close()
        }
    }

    /**
     * Matches on the "_id" column, unlike the tables keyed on "id", and overwrites all seven data
     * columns.
     */
    fun updateWebsite(website: WebsiteModel) {
        db = helper.writableDatabase

        val values = ContentValues()
        values.put("name", website.name)
        values.put("web_desc", website.description)
        values.put("web_weblink", website.weblink)
        values.put("web_picture", website.picture)
        values.put("web_option", website.option)
        values.put("web_optiontwo", website.optiontwo)
        values.put("web_date", website.lastedit)

        try {
            db!!.update(
                "websites",
                values,
                "_id = ?", arrayOf(website.id.toString())
            )
        } finally {
            db!!.close()
        }
    }

    /**
     * Returns a blank WebsiteModel rather than null when no row has this _id or the query fails,
     * so the result alone does not show whether the row exists.
     */
    fun getWebsitebyID(userid: Int): WebsiteModel {
        var model = WebsiteModel()
        db = helper.readableDatabase
        var cursor: Cursor? = null
        try {

            cursor = db!!
                .query(
                    "websites",
                    null,
                    "_id = ?",
                    arrayOf(userid.toString()),
                    null,
                    null,
                    null
                )
            if (cursor != null && cursor.moveToFirst()) {
                model = getWebsiteFromCursor(cursor)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())
        } finally {

            cursor?.close()

            db!!.close()
        }
        return model
    }

    /**
     * Lists every website sorted by name with NOCASE collation, so "alpha" sorts before "Beta"
     * instead of uppercase letters coming first.
     */
    fun getAllWebsites(): ArrayList<WebsiteModel> {
        val weblist = ArrayList<WebsiteModel>()
        db = helper.readableDatabase
        var cursor: Cursor? = null
        try {
            cursor = db!!.query("websites", null, null, null, null, null, "name COLLATE NOCASE asc")

            if (cursor != null && cursor.moveToFirst()) {
                if (!cursor.isAfterLast) {
                    do {
                        val model = getWebsiteFromCursor(cursor)
                        weblist.add(model)
                    } while (cursor.moveToNext())
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())


        } finally {

            cursor?.close()

            db!!.close()

        }
        return weblist
    }

    /**
     * Expects _id, name, web_desc, web_weblink, web_picture, web_option, web_optiontwo and
     * web_date at indexes 0 to 7, the order getWebsiteColumns lists; web_date is read as a long.
     */
    private fun getWebsiteFromCursor(cur: Cursor): WebsiteModel {
        val model = WebsiteModel()
        model.id = cur.getInt(0)
        model.name = cur.getString(1)
        model.description = cur.getString(2)
        model.weblink = cur.getString(3)
        model.picture = cur.getString(4)
        model.option = cur.getString(5)
        model.optiontwo = cur.getString(6)
        model.lastedit = cur.getLong(7)


        return model
    }


    /**
     * Counts websites by selecting every row; 0 for an empty table.
     */
    fun getWebsitesCount(): Int {

        var items = 0
        db = helper.readableDatabase

        val cursor = db!!.rawQuery("SELECT * FROM websites", null)


        if (cursor.count > 0) {
            items = cursor.count
            cursor.close()

            db!!.close()
        } else {
            cursor.close()

            db!!.close()
        }
        return items
    }

    /**
     * Deletes every website row; an error is printed and swallowed, and the database closes either
     * way.
     */
    fun emptyWebsitesTable() {

        db = helper.readableDatabase
        try {

            db!!.execSQL("DELETE FROM websites")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db!!.close()
        }
    }

    /**
     * Opens a database, hands it to searchAllWebsitesRange and closes it in finally. The catch
     * only rethrows, so callers get the original exception while the connection still closes, and
     * a null result means nothing matched.
     */
    @Throws(SQLiteException::class, IllegalArgumentException::class)
    fun searchAllWebsites(where: String): ArrayList<WebsiteModel>? {
        var list: ArrayList<WebsiteModel>?
        db = helper.readableDatabase

        try {

            list = searchAllWebsitesRange(db!!, where)
        } catch (e: Exception) {
            throw e
        } finally {

            db!!.close()
        }
        return list

    }

    /**
     * Substring search: the term becomes %term% and is matched against the name or the
     * description, so "lot" matches "Lotto site", and SQLite's LIKE ignores ASCII case by default.
     * Results are sorted by name descending, and null comes back when nothing matches. Only the
     * cursor is closed here; the database belongs to the caller.
     */
    @Throws(SQLiteException::class, IllegalArgumentException::class)
    fun searchAllWebsitesRange(readableDatabase: SQLiteDatabase, where: String): ArrayList<WebsiteModel>? {
        val cursor = readableDatabase.query(
            "websites", null, "name like ? " +
                    "OR web_desc like ? ", arrayOf("%$where%", "%$where%")
            , null, null, "name COLLATE NOCASE DESC"
        )
        try {
            if (!cursor.moveToFirst()) {
                return null
            }

            Log.d(
                "LottoDebug", MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.count
                )
            )

            // Sized to cursor.count in advance, so the list does not grow while it fills.
            val weblist =
                ArrayList<WebsiteModel>(cursor.count)

            do {
                val model = getWebsiteFromCursor(cursor)
                weblist.add(model)
            } while (cursor.moveToNext())

            return weblist

        } finally {

            cursor.close()
        }
    }

    /**
     * Website column names in the order getWebsiteFromCursor reads them, for callers that need an
     * explicit projection.
     */
    fun getWebsiteColumns(): Array<String> {
        return arrayOf(
            "_id",
            "name",
            "web_desc",
            "web_weblink",
            "web_picture",
            "web_option",
            "web_optiontwo",
            "web_date"
        )
    }


    /**
     * Writes title, description, price and category only; hasExtras and extrasPricelist, read at
     * indexes 5 and 6 by getProductsfromcursor, are left to whatever the table gives a new row.
     */
    fun addproduct(product: LottoItems) {
        db = helper.writableDatabase
        val cv = ContentValues()
        cv.put(PRODUCTS_TITLE, product.itemTitle)
        cv.put(PRODUCTS_DESCRIPTION, product.itemShortDescription)
        cv.put(PRODUCTS_PRICE, product.itemPrice)
        cv.put(PRODUCTS_CATEGORY, product.itemCategory)
        db?.insert("products", null, cv)
        db?.close()
    }

    /**
     * Matched on itemid against the "id" column; the two extras columns are not put, so they keep
     * their stored values.
     */
    fun updateProduct(product: LottoItems) {
        db = helper.writableDatabase

        val uid = product.itemid
        val cv = ContentValues()
        cv.put(PRODUCTS_TITLE, product.itemTitle)
        cv.put(PRODUCTS_DESCRIPTION, product.itemShortDescription)
        cv.put(PRODUCTS_PRICE, product.itemPrice)
        cv.put(PRODUCTS_CATEGORY, product.itemCategory)
        db?.update("products", cv, "id = ?", arrayOf(uid.toString()))
        db?.close()


    }

    /**
     * Reads the products whose category column equals catid, bound as a string so 2 becomes "2";
     * no ORDER BY, and errors leave a partial or empty list.
     */
    fun getProductsByCategory(catid: Int): ArrayList<LottoItems> {

        db = helper.readableDatabase
        val items = ArrayList<LottoItems>()
        var cur: Cursor? =null
        try {
            cur = db?.query(
                "products",
                null,
                "category = ?",
                arrayOf(catid.toString()),
                null,
                null,
                null
            )

            if (cur != null && cur.moveToFirst()) {
                if (!cur.isAfterLast) {
                    do {
                        val temp = getProductsfromcursor(cur)
                        items.add(temp)
                    } while (cur.moveToNext())

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())


        } finally {
            if (cur != null) cur.close()
            db?.close()
        }
        return items
    }

    /**
     * Reads every product in default order; errors are logged and swallowed.
     */
    fun getProducts(): ArrayList<LottoItems> {

        db = helper.readableDatabase
        val itemslist = ArrayList<LottoItems>()
        var cur: Cursor? =null
        try {
            cur = db?.query(
                "products",
                null,
                null,
                null,
                null,
                null,
                null
            )

            if (cur != null && cur.moveToFirst()) {
                if (!cur.isAfterLast) {
                    do {
                        val temp = getProductsfromcursor(cur)
                        itemslist.add(temp)
                    } while (cur.moveToNext())

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())


        } finally {
            if (cur != null) cur.close()
            db?.close()
        }
        return itemslist
    }

    /**
     * Product rows map by position: 0 itemid, 1 title, 2 short description, 3 price as a double, 4
     * category, 5 hasExtras and 6 extrasPricelist.
     */
    private fun getProductsfromcursor(cur: Cursor): LottoItems {

        val product = LottoItems()

        product.itemid = cur.getInt(0)
        product.itemTitle = cur.getString(1)
        product.itemShortDescription = cur.getString(2)
        product.itemPrice = cur.getDouble(3)
        product.itemCategory = cur.getInt(4)
        product.hasExtras = cur.getInt(5)
        product.extrasPricelist = cur.getInt(6)

        return product
    }

    /**
     * Starts at index 1, so the first column of the cart row is not copied: 1 quantity, 2 item id,
     * 3 and 4 the prices as doubles, 5 the title.
     */
    private fun getCartItemsfromcursor(cur: Cursor): Cart {

        val cartitem = Cart()

        cartitem.quantity = cur.getInt(1)
        cartitem.itemid = cur.getInt(2)
        cartitem.itemprice = cur.getDouble(3)
        cartitem.totalprice = cur.getDouble(4)
        cartitem.itemtitle = cur.getString(5)


        return cartitem
    }

    /**
     * Case-insensitive substring search over title or description, so "luck" matches "Good Luck
     * Pack", sorted by title ascending. Unlike searchAllWebsitesRange it returns an empty list
     * rather than null when nothing matches, and it swallows errors.
     */
    fun searchProducts(search: String): ArrayList<LottoItems> {

        db = helper.readableDatabase
        val itemslist = ArrayList<LottoItems>()
        var cur: Cursor? =null
        try {
            cur = db?.query(
                "products",
                null,
                "$PRODUCTS_TITLE like ?" +
                        " OR $PRODUCTS_DESCRIPTION like ? ",
                arrayOf("%$search%", "%$search%"),
                null,
                null,
                "$PRODUCTS_TITLE COLLATE NOCASE ASC"
            )

            if (cur != null && cur.moveToFirst()) {
                if (!cur.isAfterLast) {
                    do {
                        val temp = getProductsfromcursor(cur)
                        itemslist.add(temp)
                    } while (cur.moveToNext())

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())


        } finally {
            if (cur != null) cur.close()
            db?.close()
        }
        return itemslist
    }


    /**
     * One DELETE with no WHERE clause removes every product row.
     */
    fun emptyProducts() {
        db = helper.writableDatabase
        db?.execSQL("DELETE FROM products")
        db?.close()
    }



    /**
     * Reads every t_note row, highest id first, into maps keyed id, title, content, time,
     * bigpicture and weburl, each value read as a string from positions 0 to 5.
     */
    fun getAllData(): ArrayList<HashMap<String, Any>> {

        db = helper.writableDatabase
        val cursor = db!!
            .rawQuery("select * from t_note order by id desc", null)
        val count = cursor!!.columnCount
        val dbArrayList = ArrayList<HashMap<String, Any>>()
        // moveToNext starts before the first row, so an empty result gives an empty list with no
        // separate check.
        while (cursor.moveToNext()) {
            val map = HashMap<String, Any>()
            for (j in 0 until count) {
                map["id"] = cursor!!.getString(0)
                map["title"] = cursor!!.getString(1)
                map["content"] = cursor!!.getString(2)
                map["time"] = cursor!!.getString(3)
                map["bigpicture"] = cursor!!.getString(4)
                map["weburl"] = cursor!!.getString(5)
            }
            dbArrayList.add(map)
        }
        cursor.close()
        db!!.close()
        return dbArrayList
    }

    /**
     * Reads last_orders, highest id first; the title value joins column 1, a space and the id, so
     * "Order" with id 7 becomes "Order 7".
     */
    fun getAllLastOrders(): ArrayList<HashMap<String, Any>> {

        db = helper.writableDatabase
        val cursor = db!!
            .rawQuery(
                "select * from last_orders order by id desc",
                null
            )
        val count = cursor!!.columnCount
        val dbArrayList = ArrayList<HashMap<String, Any>>()
        while (cursor.moveToNext()) {
            val map = HashMap<String, Any>()
            for (j in 0 until count) {
                map["id"] = cursor!!.getString(0)
                map["title"] = cursor!!.getString(1) + " " + cursor!!.getString(0)
                map["content"] = cursor!!.getString(2)
                map["time"] = cursor!!.getString(3)
            }
            dbArrayList.add(map)
        }
        cursor.close()
        db!!.close()
        return dbArrayList
    }

    /**
     * Returns t_note rows whose time lies between fromTime and now, both ends included by BETWEEN.
     * Now is formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone, and the
     * comparison is textual, so fromTime must use the same zero-padded format for text order to
     * match time order.
     */
    fun getDataByCondition(fromTime: String): ArrayList<HashMap<String, Any>> {

        val toTime =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        db = helper.writableDatabase
        val cursor = db!!
            .rawQuery(
                "select * from t_note where time between ? and ? order by id desc",
                arrayOf(fromTime, toTime)
            )

        val count = cursor!!.columnCount
        val dbArrayList = ArrayList<HashMap<String, Any>>()
        while (cursor.moveToNext()) {
            val map = HashMap<String, Any>()
            for (j in 0 until count) {
                map["id"] = cursor!!.getString(0)
                map["title"] = cursor!!.getString(1)
                map["content"] = cursor!!.getString(2)
                map["time"] = cursor!!.getString(3)
                map["bigpicture"] = cursor!!.getString(4)
                map["weburl"] = cursor!!.getString(5)

            }
            dbArrayList.add(map)
        }
        cursor.close()
        db!!.close()
        return dbArrayList
    }

    /**
     * Deletes one t_note row by id; true unless delete throws SQLException, even when no row
     * matched.
     */
    fun delete(id: Int): Boolean {
        db = helper.writableDatabase
        try {

            db?.delete("t_note", "id=?", arrayOf(id.toString()))
        } catch (exception: SQLException) {
            return false
        }

        db?.close()
        return true
    }

    /**
     * Inserts one lotto system; the pools are stored as given and later read back as strings at
     * indexes 3 and 5. The returned row id is only logged.
     */
    fun addLottoSystem(lottosystem: LottoSystems) {
        db = helper.writableDatabase

        val values = ContentValues()

        values.put(LOTTOSYSTEMS_NAME, lottosystem.lottoname)
        values.put(LOTTOSYSTEMS_NORMALCOUNT, lottosystem.normalnumberscount)
        values.put(LOTTOSYSTEMS_NORMALPOOL, lottosystem.normalnumberspool)
        values.put(LOTTOSYSTEMS_EXTRACOUNT, lottosystem.extranumberscount)
        values.put(LOTTOSYSTEMS_EXTRAPOOL, lottosystem.extranumberspool)
        try {
            val id = db!!.insert("lsystems", null, values)
            Log.e("LottoDebug","row inserted, ID = $id")
        } finally {
            db!!.close()
        }
    }

    /**
     * Concatenates the id into the clause, so id 4 yields the LOTTOSYSTEMS_ID column name followed
     * by " = 4"; the deleted-row count is only logged.
     */
    fun delLottoSystem(id: Long) {
        db = helper.writableDatabase
        try {
            val rows = db!!.delete(
                "lsystems",
                LOTTOSYSTEMS_ID + " = " + id, null
            )
            Log.d("LottoDebug", "deleted rows count = $rows")
        } finally {
            db!!.close()
        }
    }

    /**
     * Matched on lottosystem.id. Every other system field is overwritten.
     */
    fun updateLottoSystem(lottosystem: LottoSystems) {
        db = helper.writableDatabase

        val values = ContentValues()

        values.put(LOTTOSYSTEMS_NAME, lottosystem.lottoname)
        values.put(LOTTOSYSTEMS_NORMALCOUNT, lottosystem.normalnumberscount)
        values.put(LOTTOSYSTEMS_NORMALPOOL, lottosystem.normalnumberspool)
        values.put(LOTTOSYSTEMS_EXTRACOUNT, lottosystem.extranumberscount)
        values.put(LOTTOSYSTEMS_EXTRAPOOL, lottosystem.extranumberspool)

        try {
            db!!.update(
                "lsystems", values, "id = ?", arrayOf(lottosystem.id.toString())
            )
        } finally {
            db!!.close()
        }
    }

    /**
     * Returns a blank LottoSystems rather than null when no row has this id or the query fails.
     */
    fun getLottoSystemByID(lottoid: Int): LottoSystems{
        var lottosystems = LottoSystems()
        db = helper.readableDatabase
        var cursor: Cursor? = null
        try {

            cursor = db!!
                .query(
                    "lsystems", null, "id = ?",
                    arrayOf(lottoid.toString()), null, null, null
                )
            if (cursor != null && cursor.moveToFirst()) {
                lottosystems = getLottoSystemFromCursor(cursor)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())
        } finally {

            if (cursor != null)
                cursor.close()

            db!!.close()
        }
        return lottosystems
    }

    /**
     * Lists every lotto system sorted by name, ignoring case through NOCASE collation; errors are
     * logged and leave a partial or empty list.
     */
    fun getAllLottoSystems(): ArrayList<LottoSystems> {
        val lottoSystemList = ArrayList<LottoSystems>()
        db = helper.readableDatabase
        var cursor: Cursor? = null
        try {
            cursor = db!!.query(
                "lsystems", null, null, null, null, null,
                LOTTOSYSTEMS_NAME + " COLLATE NOCASE asc"
            )

            if (cursor != null && cursor.moveToFirst()) {
                if (!cursor.isAfterLast) {
                    do {
                        val thesystem = getLottoSystemFromCursor(cursor)
                        lottoSystemList.add(thesystem)
                    } while (cursor.moveToNext())
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DB ERROR", e.toString())


        } finally {

            cursor?.close()

            db!!.close()

        }
        return lottoSystemList
    }

    /**
     * Lotto system rows map by position: 0 id, 1 name, 2 and 4 the counts as ints, 3 and 5 the
     * pools as strings.
     */
    private fun getLottoSystemFromCursor(cur: Cursor): LottoSystems {
        val model = LottoSystems()
        model.id = cur.getInt(0)
        model.lottoname = cur.getString(1)
        model.normalnumberscount = cur.getInt(2)
        model.normalnumberspool = cur.getString(3)
        model.extranumberscount = cur.getInt(4)
        model.extranumberspool = cur.getString(5)




        return model
    }


    /**
     * Counts lotto systems by selecting every row; 0 for an empty table.
     */
    fun getLottoSystemsCount(): Int {

        var items = 0
        db = helper.readableDatabase

        val cursor = db!!.rawQuery("SELECT * FROM lsystems", null)


        if (cursor.count > 0) {
            items = cursor.count
            cursor.close()

            db!!.close()
        } else {
            cursor.close()

            db!!.close()
        }
        return items
    }

    /**
     * Deletes every lotto system row; errors are printed and swallowed, and the database closes
     * either way.
     */
    fun emptyLottoSystemsTable() {

        db = helper.readableDatabase
        try {

            db!!.execSQL("DELETE FROM lsystems")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db!!.close()
        }
    }

    /**
     * Opens a database, delegates to searchAllLottoSystemsRange and closes it in finally,
     * rethrowing any exception unchanged; null means no system matched.
     */
    fun searchAllLottoSystems(where: String): ArrayList<LottoSystems>? {
        var list: ArrayList<LottoSystems>?
        db = helper.readableDatabase

        try {

            list = searchAllLottoSystemsRange(db!!, where)
        } catch (e: Exception) {
            throw e
        } finally {

            db!!.close()
        }
        return list

    }

    /**
     * Matches names only against %term%, sorted by name descending, and returns null when nothing
     * matches; only the cursor is closed, and the caller closes the database.
     */
    @Throws(SQLiteException::class, IllegalArgumentException::class)
    fun searchAllLottoSystemsRange(readableDatabase: SQLiteDatabase, where: String): ArrayList<LottoSystems>? {
        val cursor = readableDatabase.query(
            "lsystems", null, "$LOTTOSYSTEMS_NAME like ? ",
            arrayOf("%$where%"), null, null, "$LOTTOSYSTEMS_NAME COLLATE NOCASE DESC"
        )
        try {
            if (!cursor.moveToFirst()) {
                return null
            }

            Log.d(
                "LottoDebug", MessageFormat.format(
                    "There are {0,number,integer} records between {1} and {2}.",
                    cursor.count
                )
            )

            val systemslist =
                ArrayList<LottoSystems>(cursor.count)

            do {
                val model = getLottoSystemFromCursor(cursor)
                systemslist.add(model)
            } while (cursor.moveToNext())

            return systemslist

        } finally {

            cursor.close()
        }
    }

    companion object {
        /**
         * File name under which DBOpenHelper creates and opens the database.
         */
        const val DBNAME = "lottoluck.db"
        /**
         * Schema version given to DBOpenHelper; raising it makes SQLiteOpenHelper run its upgrade
         * callback the next time an existing database file with a lower version is opened.
         */
        private const val VERSION = 2
    }
}
