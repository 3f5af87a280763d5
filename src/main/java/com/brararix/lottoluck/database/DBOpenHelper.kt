/*
 * Defines the app's SQLite schema and builds it the first time the database is opened, through
 * Android's SQLiteOpenHelper. The companion object holds table and column names plus CREATE TABLE
 * statements. onCreate runs the lottery-related statements in a fixed order: it creates the
 * systems table first so the default system row can be inserted into it, then creates the draws,
 * winning, favorites and websites tables. When the stored database version is lower than the
 * version passed to the constructor, onUpgrade runs instead. It changes no schema and only adds
 * the default system row for databases that come from version 1.
 */
package com.brararix.lottoluck.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * dbName and version go straight to SQLiteOpenHelper, which opens the file lazily. onCreate runs
 * once, when the file does not exist yet, and a higher version later makes the helper call
 * onUpgrade with the stored and new numbers. A null factory gives the default cursor type.
 */
class DBOpenHelper(context: Context?, dbName: String, factory: SQLiteDatabase.CursorFactory?,
                   version: Int) : SQLiteOpenHelper(context, dbName, factory, version) {
    /**
     * The framework runs this inside a transaction, so an exception that escapes from here leaves
     * no partial tables behind. The seed insert has to come after the systems table is created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_LOTTOSYSTEMS_TABLE)

        // Seed the default lottery system
        val initialValues = ContentValues()
        // Default system: 5 numbers drawn from the normal pool and 2 from the extra pool. Each
        // pool is stored as text holding two comma-separated numbers, here 1 and 50 for normal and
        // 1 and 12 for extra.
        initialValues.put(LOTTOSYSTEMS_NAME, "Eurolotto")
        initialValues.put(LOTTOSYSTEMS_NORMALCOUNT, 5)
        initialValues.put(LOTTOSYSTEMS_NORMALPOOL, "1,50")
        initialValues.put(LOTTOSYSTEMS_EXTRACOUNT, 2)
        initialValues.put(LOTTOSYSTEMS_EXTRAPOOL, "1,12")

        // On a fresh table the row gets id 1 from AUTOINCREMENT. insert signals failure by
        // returning -1 instead of throwing, so a failed seed does not stop the remaining tables
        // from being created.
        db.insert(LOTTOSYSTEMS_TABLE, null, initialValues)

        db.execSQL(CREATE_LOTTO_TABLE)

        // The winning table uses the same columns as the draws table created just above.
        db.execSQL(CREATE_WINNING_TABLE)

        // A failure here is printed and swallowed. The websites table is still created, and the
        // transaction can still commit without the favorites table.
        try {
            db.execSQL(CREATE_FAVORITES_TABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Unlike the other statements, this one has no IF NOT EXISTS, so it throws if a websites
        // table already exists. On a freshly created file it does not.
        db.execSQL(CREATE_TABLE_WEBSITES)
    }

    /**
     * Only a stored version of exactly 1 causes any work, and that work is one more default system
     * row. Any other old version, for example 2 moving to 3, passes through with no table created
     * or altered.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion == 1) {
            // These are the same values as the seed in onCreate. Nothing in the systems schema
            // makes lname unique, so if the database already holds this system, it gets a second
            // row with the next id.
            val initialValues2 = ContentValues()
            initialValues2.put(LOTTOSYSTEMS_NAME, "Eurolotto")
            initialValues2.put(LOTTOSYSTEMS_NORMALCOUNT, 5)
            initialValues2.put(LOTTOSYSTEMS_NORMALPOOL, "1,50")
            initialValues2.put(LOTTOSYSTEMS_EXTRACOUNT, 2)
            initialValues2.put(LOTTOSYSTEMS_EXTRAPOOL, "1,12")

            db.insert(LOTTOSYSTEMS_TABLE, null, initialValues2)
        }

    }

    /**
     * const val only works where a value is built entirely from compile-time constants. The
     * plain-val CREATE statements are built from plain-val column names, so they are computed when
     * the companion is initialized.
     */
    companion object {
        const val PRODUCTS_TABLE = "products"
        const val CATEGORIES_TABLE = "categories"
        const val NAME_COLUMN = "name"
        const val ID_COLUMN = "id"
        const val USER_TABLE = "user"
        const val EMAIL_COLOMN = "email"
        const val ADDRESS_COLOMN = "address"
        const val PHONE_COLOMN = "phone"
        /**
         * id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns rowids itself and may
         * reuse the largest one after that row is deleted.
         */
        const val CREATE_USER_TABLE = ("CREATE TABLE " + USER_TABLE + "(" + ID_COLUMN
                + " INTEGER PRIMARY KEY, " + NAME_COLUMN
                + " TEXT, " + EMAIL_COLOMN
                + " TEXT, " + ADDRESS_COLOMN
                + " TEXT, " + PHONE_COLOMN
                + " TEXT)")
        const val TABLE_WEBSITES = "websites"
        /**
         * _id is the row-id column name that Android's CursorAdapter requires.
         */
        const val COLUMN_ID_WEBSITE = "_id"
        const val COLUMN_NAME_WEBSITE = "name"
        const val COLUMN_WEBSITEDESCRIPTION = "web_desc"
        const val COLUMN_WEBSITEWEBLINK = "web_weblink"
        const val COLUMN_WEBSITEPICTURE = "web_picture"
        const val COLUMN_WEBSITEOPTION = "web_option"
        const val COLUMN_WEBSITEOPTIONTWO = "web_optiontwo"
        const val COLUMN_DATE_WEBSITE = "web_date"
        /**
         * The date column is NUMERIC with no NOT NULL, so rows may leave it null. Every text
         * column defaults to an empty string, so inserts can omit them.
         */
        private const val CREATE_TABLE_WEBSITES = ("CREATE TABLE " + TABLE_WEBSITES + "("
                + COLUMN_ID_WEBSITE + " integer primary key autoincrement ,"
                + COLUMN_NAME_WEBSITE + " text NOT NULL DEFAULT '',"
                + COLUMN_WEBSITEDESCRIPTION + " text NOT NULL DEFAULT '',"
                + COLUMN_WEBSITEWEBLINK + " text NOT NULL DEFAULT '',"
                + COLUMN_WEBSITEPICTURE + " TEXT NOT NULL DEFAULT '',"
                + COLUMN_WEBSITEOPTION + " TEXT NOT NULL DEFAULT '',"
                + COLUMN_WEBSITEOPTIONTWO + " TEXT NOT NULL DEFAULT '',"
                + COLUMN_DATE_WEBSITE + " NUMERIC);")
        const val LOTTO_TABLE = "lotto"
        /**
         * The winning table reuses these column names exactly, and the favorites constants repeat
         * several of the same strings.
         */
        val LOTTO_ID = "id"
        val LOTTO_IDNUMBER = "idfrag"
        val LOTTO_NORMALNUMBERS = "normalnumbers"
        val LOTTO_EXTRANUMBERS = "extranumbers"
        val LOTTO_FAVORITE = "favorite"
        /**
         * Seven number slots, which fits the seeded system's 5 normal plus 2 extra numbers.
         */
        val LOTTO_NUMBERONE = "number1"
        val LOTTO_NUMBERTWO = "number2"
        val LOTTO_NUMBERTHREE = "number3"
        val LOTTO_NUMBERFOUR = "number4"
        val LOTTO_NUMBERFIVE = "number5"
        val LOTTO_NUMBERSIX = "number6"
        val LOTTO_NUMBERSEVEN = "number7"
        /**
         * thetime is the only nullable column in the draws and winning tables. Every other column
         * defaults to 0 or an empty string.
         */
        val LOTTO_THETIME = "thetime"
        val LOTTO_OPTIONONE = "option1"
        val LOTTO_OPTIONTWO = "option2"
        val LOTTO_OPTIONTHREE = "option3"
        val LOTTO_OPTIONFOUR = "option4"
        val LOTTO_OPTIONFIVE = "option5"
        const val WINNING_TABLE = "winning"
        /**
         * IF NOT EXISTS turns a repeated run against an existing table into a no-op.
         */
        val CREATE_LOTTO_TABLE = "CREATE TABLE IF NOT EXISTS " + LOTTO_TABLE + " (" +
                LOTTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                LOTTO_IDNUMBER + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NORMALNUMBERS + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_EXTRANUMBERS + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_THETIME + " NUMERIC, " +
                LOTTO_FAVORITE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERONE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERTWO + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERTHREE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERFOUR + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERFIVE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERSIX + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERSEVEN + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_OPTIONONE + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONTWO + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONTHREE + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONFOUR + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONFIVE + " TEXT NOT NULL DEFAULT '')"
        /**
         * The column list is identical to CREATE_LOTTO_TABLE and only the table name differs, so
         * the same ContentValues keys fit rows in either table.
         */
        val CREATE_WINNING_TABLE = "CREATE TABLE IF NOT EXISTS " + WINNING_TABLE + " (" +
                LOTTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                LOTTO_IDNUMBER + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NORMALNUMBERS + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_EXTRANUMBERS + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_THETIME + " NUMERIC, " +
                LOTTO_FAVORITE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERONE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERTWO + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERTHREE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERFOUR + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERFIVE + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERSIX + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_NUMBERSEVEN + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTO_OPTIONONE + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONTWO + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONTHREE + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONFOUR + " TEXT NOT NULL DEFAULT '', " +
                LOTTO_OPTIONFIVE + " TEXT NOT NULL DEFAULT '')"
        const val LOTTOSYSTEMS_TABLE = "lsystems"
        val LOTTOSYSTEMS_ID = "id"
        val LOTTOSYSTEMS_NAME = "lname"
        val LOTTOSYSTEMS_NORMALCOUNT = "lnormalcount"
        val LOTTOSYSTEMS_NORMALPOOL = "lnormalpool"
        val LOTTOSYSTEMS_EXTRACOUNT = "eextracount"
        val LOTTOSYSTEMS_EXTRAPOOL = "eextrapool"
        val LOTTOSYSTEMS_OPTIONONE = "option1"
        val LOTTOSYSTEMS_OPTIONTWO = "option2"
        val LOTTOSYSTEMS_OPTIONTHREE = "option3"
        val LOTTOSYSTEMS_OPTIONFOUR = "option4"
        val LOTTOSYSTEMS_OPTIONFIVE = "option5"
        /**
         * Counts are INTEGER and pools are TEXT, matching the value types that onCreate and
         * onUpgrade put into ContentValues. The five option columns default to an empty string.
         */
        val CREATE_LOTTOSYSTEMS_TABLE = "CREATE TABLE IF NOT EXISTS " + LOTTOSYSTEMS_TABLE + " (" +
                LOTTOSYSTEMS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                LOTTOSYSTEMS_NAME + " TEXT NOT NULL DEFAULT '', " +
                LOTTOSYSTEMS_NORMALCOUNT + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTOSYSTEMS_NORMALPOOL + " TEXT NOT NULL DEFAULT '', " +
                LOTTOSYSTEMS_EXTRACOUNT + " INTEGER NOT NULL DEFAULT 0, " +
                LOTTOSYSTEMS_EXTRAPOOL + " TEXT NOT NULL DEFAULT '', " +
                LOTTOSYSTEMS_OPTIONONE + " TEXT NOT NULL DEFAULT '', " +
                LOTTOSYSTEMS_OPTIONTWO + " TEXT NOT NULL DEFAULT '', " +
                LOTTOSYSTEMS_OPTIONTHREE + " TEXT NOT NULL DEFAULT '', " +
                LOTTOSYSTEMS_OPTIONFOUR + " TEXT NOT NULL DEFAULT '', " +
                LOTTOSYSTEMS_OPTIONFIVE + " TEXT NOT NULL DEFAULT '')"
        const val FAVORITES_TABLE = "favorites"
        val FAVORITES_ID = "id"
        val FAVORITES_IDNUMBER = "idfrag"
        val FAVORITES_NORMALNUMBERS = "normalnumbers"
        val FAVORITES_EXTRANUMBERS = "extranumbers"
        val FAVORITES_FAVORITE = "favorite"
        val FAVORITES_OPTIONONE = "option1"
        val FAVORITES_OPTIONTWO = "option2"
        val FAVORITES_OPTIONTHREE = "option3"
        val FAVORITES_OPTIONFOUR = "option4"
        val FAVORITES_OPTIONFIVE = "option5"
        /**
         * Shares the id, idfrag, normalnumbers, extranumbers and favorite columns with the draws
         * table but has no thetime or number1 to number7 columns.
         */
        val CREATE_FAVORITES_TABLE = "CREATE TABLE IF NOT EXISTS " + FAVORITES_TABLE + " (" +
                FAVORITES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                FAVORITES_IDNUMBER + " INTEGER NOT NULL DEFAULT 0, " +
                FAVORITES_NORMALNUMBERS + " INTEGER NOT NULL DEFAULT 0, " +
                FAVORITES_EXTRANUMBERS + " INTEGER NOT NULL DEFAULT 0, " +
                FAVORITES_FAVORITE + " INTEGER NOT NULL DEFAULT 0, " +
                FAVORITES_OPTIONONE + " TEXT NOT NULL DEFAULT '', " +
                FAVORITES_OPTIONTWO + " TEXT NOT NULL DEFAULT '', " +
                FAVORITES_OPTIONTHREE + " TEXT NOT NULL DEFAULT '', " +
                FAVORITES_OPTIONFOUR + " TEXT NOT NULL DEFAULT '', " +
                FAVORITES_OPTIONFIVE + " TEXT NOT NULL DEFAULT '')"
        val PRODUCTS_ID = "id"
        val PRODUCTS_TITLE = "title"
        val PRODUCTS_DESCRIPTION = "description"
        val PRODUCTS_PRICE = "price"
        val PRODUCTS_CATEGORY = "category"
        val PRODUCTS_HASEXTRAS = "hasextras"
        val PRODUCTS_PRICELIST = "pricelist"
        val PRODUCTS_OPTION1 = "option1"
        val PRODUCTS_OPTION2 = "option2"
        val PRODUCTS_OPTION3 = "option3"
        /**
         * price is declared DOUBLE, which SQLite's type-name rules give REAL affinity. category,
         * hasextras and pricelist are integers defaulting to 0.
         */
        val CREATE_PRODUCTS_TABLE = "CREATE TABLE IF NOT EXISTS " + PRODUCTS_TABLE + " (" +
                PRODUCTS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                PRODUCTS_TITLE + " TEXT NOT NULL DEFAULT '', " +
                PRODUCTS_DESCRIPTION + " TEXT NOT NULL DEFAULT '', " +
                PRODUCTS_PRICE + " DOUBLE NOT NULL DEFAULT 0, " +
                PRODUCTS_CATEGORY + " INTEGER NOT NULL DEFAULT 0, " +
                PRODUCTS_HASEXTRAS + " INTEGER NOT NULL DEFAULT 0, " +
                PRODUCTS_PRICELIST + " INTEGER NOT NULL DEFAULT 0, " +
                PRODUCTS_OPTION1 + " TEXT NOT NULL DEFAULT '', " +
                PRODUCTS_OPTION2 + " TEXT NOT NULL DEFAULT '', " +
                PRODUCTS_OPTION3 + " TEXT NOT NULL DEFAULT '')"
        val CATEGORIES_ID = "id"
        val CATEGORIES_TITLE = "title"
        val CATEGORIES_OPTION1 = "option1"
        /**
         * Three columns: an autoincrement id plus title and option1, both text defaulting to an
         * empty string.
         */
        val CREATE_CATEGORIES_TABLE = "CREATE TABLE IF NOT EXISTS " + CATEGORIES_TABLE + " (" +
                CATEGORIES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                CATEGORIES_TITLE + " TEXT NOT NULL DEFAULT '', " +
                CATEGORIES_OPTION1 + " TEXT NOT NULL DEFAULT '')"
        val CARTS_TABLE = "cart"
        val CART_ID = "id"
        val CART_PRODUCTQUANTITY = "productquantity"
        val CART_PRODUCTID = "productid"
        val CART_PRODUCTPRICE = "productprice"
        val CART_TOTALPRICE = "totalprice"
        val CART_PRODUCTTITLE = "producttitle"
        val CART_OPTION1 = "option1"
        val CART_OPTION2 = "option2"
        val CART_OPTION3 = "option3"
        /**
         * Quantity and product id are integers defaulting to 0, and both price columns are DOUBLE
         * with REAL affinity defaulting to 0.
         */
        val CREATE_CART_TABLE = "CREATE TABLE IF NOT EXISTS " + CARTS_TABLE + " ( " +
                CART_ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                CART_PRODUCTQUANTITY + " INTEGER NOT NULL DEFAULT 0, " +
                CART_PRODUCTID + " INTEGER NOT NULL DEFAULT 0, " +
                CART_PRODUCTPRICE + " DOUBLE NOT NULL DEFAULT 0, " +
                CART_TOTALPRICE + " DOUBLE NOT NULL DEFAULT 0, " +
                CART_PRODUCTTITLE + " ITEXT NOT NULL DEFAULT '', " +
                CART_OPTION1 + " TEXT NOT NULL DEFAULT '', " +
                CART_OPTION2 + " TEXT NOT NULL DEFAULT '', " +
                CART_OPTION3 + " TEXT NOT NULL DEFAULT '')"
    }

}
