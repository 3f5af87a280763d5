/*
 * Builds a printable HTML page of lottery numbers read from LottoDatabase and passes it to
 * PrintTools.doWebViewPrint. Both print methods take the same path: construct the database from
 * the context, fetch the list for a fragid and build a fixed CSS head with the app name. They then
 * pick a header row whose cell count matches the requested number count, append one table row of
 * circled numbers per item, and concatenate head, icon, header, rows and closing tags. printAsHtml
 * uses only the count of normal numbers, while printAsHtmlWinningItems also uses the count of
 * extra numbers and draws those extras with a second CSS class. The object keeps no state, and
 * each call builds its own local strings.
 */
package com.brararix.lottoluck.printtools

import android.content.Context
import android.util.Log
import com.brararix.lottoluck.R
import com.brararix.lottoluck.database.LottoDatabase

/**
 * Because this is a Kotlin object there is a single instance, and callers invoke the methods
 * directly on PrintNumbers. It declares no fields, so one call cannot affect another.
 */
object PrintNumbers {

    /**
     * Prints the stored list for fragid as a table with thenormalnumbers columns, each number
     * drawn in a white circle. Only counts 1 through 7 have a header and a row template. Any other
     * count leaves both the header and the rows empty, so the page carries just the title, icon
     * and closing tags. The finished page is handed on for printing rather than returned.
     */
    fun printAsHtml(
        fragid: Int,
        thenormalnumbers: Int,
        theextranumbers: Int,
        context: Context
    ) {
        // A fresh LottoDatabase is constructed from the caller's context on each call and used
        // only for the single query below.
        val mydb: LottoDatabase = LottoDatabase(context)
        val resources = context.resources
        // allItems is the list the database returns for fragid. The loop reads fields numberone
        // onward from each element, and the list is later emptied with clear(), so it has to be a
        // mutable list. An empty list yields a header with no data rows.
        val allItems = mydb.getAllLottoItemsByFragmentID(fragid)

        // The app name is resolved through the context's resources, so it follows the device's
        // current locale. It becomes the page heading.
        val appName = resources.getString(R.string.app_name)

        // Fixed page head. The two circle classes share the same 50px box: border-radius 50% turns
        // that square into a round ball, and a line-height equal to the height centres the
        // single-line number vertically. circle has a white background and circleorange a coloured
        // one; this method only ever uses circle. The table rules keep cells separate with 15px
        // spacing, centre the table with auto side margins and stop numbers and headings from
        // wrapping.
        val htmlHead = "<html>\n" +
                "<body>\n" +
                "\n" +
                "<style>\n" +
                "\n" +
                "\n" +
                ".circle {\n" +
                "  width: 50px;\n" +
                "  height: 50px;\n" +
                "  line-height: 50px;\n" +
                "   border: 2px solid #000;\n" +
                "  border-radius: 50%;\n" +
                "  font-size: 20px;\n" +
                "  color: #000;\n" +
                "  text-align: center;\n" +
                "  background: #FFF\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".circleorange {\n" +
                "  width: 50px;\n" +
                "  height: 50px;\n" +
                "  line-height: 50px;\n" +
                "   border: 2px solid #000;\n" +
                "  border-radius: 50%;\n" +
                "  font-size: 20px;\n" +
                "  color: #000;\n" +
                "  text-align: center;\n" +
                "  background: #fecc45\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "table {\n" +
                "    table-layout: auto;\n" +
                "    #border-collapse: collapse;\n" +
                "    \n" +
                "     border-collapse: separate;\n" +
                "    border-spacing: 15px;\n" +
                "     margin-left:auto; \n" +
                "    margin-right:auto;\n" +
                "    \n" +
                "  }  \n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "table td {\n" +
                "    border: 0px solid #ccc;\n" +
                "     white-space:nowrap;\n" +
                "}\n" +
                "table .absorbing-column {\n" +
                "    width: 100%;\n" +
                "}\n" +
                "\n" +
                "table th {\n" +
                "    text-align: center;\n" +
                "     white-space:nowrap;\n" +
                "  border: 1px solid #ccc;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<h2>$appName</h2>" +
                "\n" +
                "\n" +
                "\n"

        // columnName carries the opening table tag as well as the header row. It stays empty
        // unless one of the count branches below matches.
        var columnName = ""
        // rowText accumulates one tr element per item, in list order.
        var rowText = ""
        // The header branches are separate if statements rather than an else chain, but each tests
        // a different value of thenormalnumbers, so at most one of them runs. Each branch emits
        // exactly thenormalnumbers th cells, labelled from the numberone, numbertwo and following
        // string resources. That count matches the row template for the same value further down,
        // so changing one side without the other misaligns the columns.
        if (thenormalnumbers == 1) {
            columnName =
                "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                    R.string.numberone
                ) + " </th>\n" +
                        "   \n" +
                        "    </tr>\n"
        }

        if (thenormalnumbers == 2) {
            columnName =
                "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                    R.string.numberone
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numbertwo
                ) + " </th>\n" +
                        "   \n" +
                        "    </tr>\n"
        }

        if (thenormalnumbers == 3) {
            columnName =
                "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                    R.string.numberone
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numbertwo
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numberthree
                ) + " </th>\n" +
                        "     \n" +
                        "    </tr>\n"
        }

        // Each header branch repeats all the headings of the smaller counts and adds one more. The
        // label order therefore always follows the field order numberone, numbertwo and so on.
        if (thenormalnumbers == 4) {
            columnName =
                "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                    R.string.numberone
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numbertwo
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numberthree
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numberfour
                ) + " </th>\n" +
                        "      \n" +
                        "    </tr>\n"
        }

        if (thenormalnumbers == 5) {
            columnName =
                "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                    R.string.numberone
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numbertwo
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numberthree
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numberfour
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numberfive
                ) + " </th>\n" +
                        "     \n" +
                        "    </tr>\n"
        }

        if (thenormalnumbers == 6) {
            columnName =
                "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                    R.string.numberone
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numbertwo
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numberthree
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numberfour
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numberfive
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numbersix
                ) + "</th>\n" +
                        "      \n" +
                        "    </tr>\n"
        }

        // Seven is the largest count with a template here. The Log.e call writes a fixed message
        // under the tag MioWuff every time this header is built.
        if (thenormalnumbers == 7) {
            Log.e("MioWuff", "Normal 7 called")
            columnName =
                "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(R.string.numberone) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numbertwo
                ) + " </th>\n" +
                        "    <th align=\"center\">" + resources.getString(
                    R.string.numberthree
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numberfour
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numberfive
                ) + " </th>\n" +
                        "      <th align=\"center\">" + resources.getString(
                    R.string.numbersix
                ) + "</th>\n" +
                        "       <th align=\"center\">" + resources.getString(
                    R.string.numberseven
                ) + "</th>\n" +
                        "    </tr>\n"
        }

        // The try block covers both the row loop and the clear() call. If reading any item throws,
        // the stack trace is printed and the method still goes on to print. Each += builds the
        // whole row string before assigning it, so rowText then holds only the complete rows of
        // the items before the failing one. For example, a failure while reading the third item
        // leaves two rows in the table.
        try {
            // The same thenormalnumbers test is repeated for every item. All rows therefore share
            // one column count, and that count equals the number of headings built above.
            for (thisItem in allItems) {
                // One cell per number: each value sits in a div of class circle inside a
                // left-aligned td. It is inserted by plain string concatenation, with no
                // formatting step here.
                if (thenormalnumbers == 1) {
                    rowText += " \n" +
                            "  <tr>\n" +
                            "    \n" +
                            "    <td align=\"left\"> <div class=\"circle\">" +
                            thisItem.numberone + "</div> </td>\n" +
                            "    \n" +
                            "    \n" +
                            "  </tr>\n" +
                            "    \n"
                }

                // The templates for 2 to 5 each grow by one cell, always starting at numberone and
                // adding the next field in order. Fields beyond the requested count are never
                // read.
                if (thenormalnumbers == 2) {
                    rowText += " \n" +
                            "  <tr>\n" +
                            "    \n" +

                            "    <td align=\"left\"> <div class=\"circle\">" +
                            thisItem.numberone + "</div> </td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numbertwo + " </div></td>\n" +

                            "    \n" +
                            "    \n" +
                            "  </tr>\n" +
                            "    \n"
                }

                if (thenormalnumbers == 3) {
                    rowText += " \n" +
                            "  <tr>\n" +
                            "    \n" +

                            "    <td align=\"left\"> <div class=\"circle\">" +
                            thisItem.numberone + "</div> </td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numbertwo + " </div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberthree + "</div></td>\n" +

                            "    \n" +
                            "    \n" +
                            "  </tr>\n" +
                            "    \n"
                }

                if (thenormalnumbers == 4) {
                    rowText += " \n" +
                            "  <tr>\n" +
                            "    \n" +

                            "    <td align=\"left\"> <div class=\"circle\">" +
                            thisItem.numberone + "</div> </td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numbertwo + " </div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberthree + "</div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberfour + " </div></td>  \n" +

                            "    \n" +
                            "    \n" +
                            "  </tr>\n" +
                            "    \n"
                }

                if (thenormalnumbers == 5) {
                    rowText += " \n" +
                            "  <tr>\n" +
                            "    \n" +

                            "    <td align=\"left\"> <div class=\"circle\">" +
                            thisItem.numberone + "</div> </td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numbertwo + " </div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberthree + "</div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberfour + " </div></td>  \n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberfive + "</div></td> \n" +
                            "  \n" +

                            "    \n" +
                            "  </tr>\n" +
                            "    \n"
                }

                // The six-number template first copies the six fields into locals. The markup it
                // produces has the same shape as the other branches.
                if (thenormalnumbers == 6) {
                    val numberone = thisItem.numberone
                    val numbertwo = thisItem.numbertwo
                    val numberthree = thisItem.numberthree
                    val numberfour = thisItem.numberfour
                    val numberfive = thisItem.numberfive
                    val numbersix = thisItem.numbersix
                    rowText += " \n" +
                            "  <tr>\n" +
                            "    \n" +

                            "    <td align=\"left\"> <div class=\"circle\">" +
                            numberone + "</div> </td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            numbertwo + " </div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            numberthree + "</div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            numberfour + " </div></td>  \n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            numberfive + "</div></td> \n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            numbersix + "</div></td> \n" +

                            "   \n" +
                            "    \n" +
                            "  </tr>\n" +
                            "    \n"
                }

                // Seven cells, numberone through numberseven, matching the seven headings of the
                // last header branch.
                if (thenormalnumbers == 7) {
                    rowText += " \n" +
                            "  <tr>\n" +
                            "    \n" +

                            "    <td align=\"left\"> <div class=\"circle\">" +
                            thisItem.numberone + "</div> </td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numbertwo + " </div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberthree + "</div></td>\n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberfour + " </div></td>  \n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberfive + "</div></td> \n" +

                            "    <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numbersix + "</div></td> \n" +

                            "     <td align=\"left\"><div class=\"circle\">" +
                            thisItem.numberseven + "</div></td> \n" +

                            "    \n" +
                            "  </tr>\n" +
                            "    \n"
                }
            }
            // Empties the list returned by the database once every row has been built. This runs
            // only if the loop completed, because an exception skips straight to the catch.
            allItems.clear()
        } catch (e: Exception) {
            // A failure is only reported as a printed stack trace. The caller receives no signal,
            // and the page is still assembled and printed with the rows built so far.
            e.printStackTrace()
        }

        val iconparagraph =
            "<p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>"
        // Closes the table that columnName opened, then the body and html elements. The header
        // string therefore has to come before the rows in the final concatenation.
        val htmlBottom = "  \n" +
                "    \n" +
                "    \n" +
                "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>"

        // Assembly order is head and style, icon paragraph, opening table with header row, data
        // rows, then closing tags. For thenormalnumbers 3 and two stored items, this gives a
        // three-column header followed by two rows of three white circles.
        val finalString = htmlHead + iconparagraph + columnName + rowText + htmlBottom

        // The complete HTML string and the context go to PrintTools.doWebViewPrint, and nothing is
        // returned to the caller.
        PrintTools.doWebViewPrint(finalString, context)

    }

    /**
     * Same page layout as printAsHtml, but built from getAllWinningItemsByFragmentID, with extra
     * numbers drawn in the circleorange style after the normal ones. The column count is
     * thenormalnumbers plus theextranumbers for the supported pairs: 5 with 0, 1 or 2; 6 with 0, 1
     * or 2; and 7 with 0. Any other pair produces neither a header nor rows.
     */
    fun printAsHtmlWinningItems(
        fragid: Int,
        thenormalnumbers: Int,
        theextranumbers: Int,
        context: Context
    ) {

        // This method constructs its own LottoDatabase from the context, separate from any
        // instance printAsHtml creates.
        val mydb: LottoDatabase = LottoDatabase(context)
        val resources = context.resources
        var columnName = ""
        var rowText = ""

        // The winning-items query is keyed by the same fragid parameter. Each element may be read
        // for up to eight fields, numberone through numbereight, depending on the counts.
        val allItems = mydb.getAllWinningItemsByFragmentID(fragid)
        val appName = resources.getString(R.string.app_name)

        // This head is a separate copy of the one in printAsHtml, so a style change must be made
        // in both. Here circleorange is actually used, for the extra-number cells.
        val htmlHead = "<html>\n" +
                "<body>\n" +
                "\n" +
                "<style>\n" +
                "\n" +
                "\n" +
                ".circle {\n" +
                "  width: 50px;\n" +
                "  height: 50px;\n" +
                "  line-height: 50px;\n" +
                "   border: 2px solid #000;\n" +
                "  border-radius: 50%;\n" +
                "  font-size: 20px;\n" +
                "  color: #000;\n" +
                "  text-align: center;\n" +
                "  background: #FFF\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".circleorange {\n" +
                "  width: 50px;\n" +
                "  height: 50px;\n" +
                "  line-height: 50px;\n" +
                "   border: 2px solid #000;\n" +
                "  border-radius: 50%;\n" +
                "  font-size: 20px;\n" +
                "  color: #000;\n" +
                "  text-align: center;\n" +
                "  background: #fecc45\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "table {\n" +
                "    table-layout: auto;\n" +
                "    #border-collapse: collapse;\n" +
                "    \n" +
                "     border-collapse: separate;\n" +
                "    border-spacing: 15px;\n" +
                "     margin-left:auto; \n" +
                "    margin-right:auto;\n" +
                "    \n" +
                "  }  \n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "table td {\n" +
                "    border: 0px solid #ccc;\n" +
                "     white-space:nowrap;\n" +
                "}\n" +
                "table .absorbing-column {\n" +
                "    width: 100%;\n" +
                "}\n" +
                "\n" +
                "table th {\n" +
                "    text-align: center;\n" +
                "     white-space:nowrap;\n" +
                "  border: 1px solid #ccc;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<h2>$appName</h2>" +
                "\n" +
                "\n" +
                "\n"

        // Header selection nests the extra count inside the normal count. With five normal numbers
        // the header has 5, 6 or 7 cells for 0, 1 or 2 extras. The headings are numbered
        // consecutively and do not mark which columns hold extras.
        if (thenormalnumbers == 5) {
            if (theextranumbers == 0) {
                columnName =
                    "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                        R.string.numberone
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numbertwo
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numberthree
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfour
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfive
                    ) + " </th>\n" +
                            "    </tr>\n"
            }

            // Five plus one gives six headings. The last one sits above the orange cell that shows
            // numbersix.
            if (theextranumbers == 1) {
                columnName =
                    "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                        R.string.numberone
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numbertwo
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numberthree
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfour
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfive
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numbersix
                    ) + "</th>\n" +
                            "    </tr>\n"
            }

            // Five plus two gives seven headings. numbersix and numberseven are the extra cells in
            // each row.
            if (theextranumbers == 2) {
                columnName =
                    "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                        R.string.numberone
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numbertwo
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numberthree
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfour
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfive
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numbersix
                    ) + "</th>\n" +
                            "       <th align=\"center\">" + resources.getString(
                        R.string.numberseven
                    ) + "</th>\n" +
                            "    </tr>\n"
            }
        }


        // With six normal numbers there are 6, 7 or 8 headings for 0, 1 or 2 extras. The
        // numbereight heading appears only in the six-plus-two case.
        if (thenormalnumbers == 6) {
            if (theextranumbers == 0) {
                columnName =
                    "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                        R.string.numberone
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numbertwo
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numberthree
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfour
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfive
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numbersix
                    ) + "</th>\n" +
                            "    </tr>\n"
            }

            // Six plus one gives seven headings, the seventh above the orange numberseven cell.
            if (theextranumbers == 1) {
                columnName =
                    "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                        R.string.numberone
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numbertwo
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numberthree
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfour
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfive
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numbersix
                    ) + "</th>\n" +
                            "       <th align=\"center\">" + resources.getString(
                        R.string.numberseven
                    ) + "</th>\n" +
                            "    </tr>\n"
            }

            if (theextranumbers == 2) {
                columnName =
                    "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(
                        R.string.numberone
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numbertwo
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numberthree
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfour
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfive
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numbersix
                    ) + "</th>\n" +
                            "       <th align=\"center\">" + resources.getString(
                        R.string.numberseven
                    ) + "</th>\n" +
                            "       <th align=\"center\">" + resources.getString(
                        R.string.numbereight
                    ) + "</th>\n" +
                            "    </tr>\n"
            }

        }

        // Seven normal numbers only get a header when there are no extras. With theextranumbers 1
        // or 2, columnName stays empty.
        if (thenormalnumbers == 7) {
            Log.e("MioWuff", "Normal 7 called")
            if (theextranumbers == 0) {
                columnName =
                    "<table>\n" + "  <tr>\n" + "    <th align=\"center\">" + resources.getString(R.string.numberone) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numbertwo
                    ) + " </th>\n" +
                            "    <th align=\"center\">" + resources.getString(
                        R.string.numberthree
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfour
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numberfive
                    ) + " </th>\n" +
                            "      <th align=\"center\">" + resources.getString(
                        R.string.numbersix
                    ) + "</th>\n" +
                            "       <th align=\"center\">" + resources.getString(
                        R.string.numberseven
                    ) + "</th>\n" +
                            "    </tr>\n"
            }
        }

        // As in printAsHtml, a failure while reading an item prints the stack trace and keeps the
        // rows already completed, and the page is still printed.
        try {
            for (thisItem in allItems) {
                // With five normal numbers the extras are numbersix and numberseven. They get
                // class circleorange, so they render with the coloured background instead of
                // white.
                if (thenormalnumbers == 5) {
                    // No extras gives five white circles, matching the five-heading header.
                    if (theextranumbers == 0) {
                        rowText += " \n" +
                                "  <tr>\n" +
                                "    \n" +

                                "    <td align=\"left\"> <div class=\"circle\">" +
                                thisItem.numberone + "</div> </td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbertwo + " </div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberthree + "</div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfour + " </div></td>  \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfive + "</div></td> \n" +

                                "    \n" +
                                "  </tr>\n" +
                                "    \n"
                    }

                    // Example: a stored row of 3, 12, 19, 27, 41 with extra 8 prints five white
                    // circles followed by one orange circle showing 8.
                    if (theextranumbers == 1) {
                        rowText += " \n" +
                                "  <tr>\n" +
                                "    \n" +

                                "    <td align=\"left\"> <div class=\"circle\">" +
                                thisItem.numberone + "</div> </td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbertwo + " </div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberthree + "</div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfour + " </div></td>  \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfive + "</div></td> \n" +

                                "    <td align=\"left\"><div class=\"circleorange\">" +
                                thisItem.numbersix + "</div></td> \n" +
                                "    \n" +
                                "  </tr>\n" +
                                "    \n"
                    }

                    // Two extras: numbersix and numberseven are both orange, for seven cells in
                    // all.
                    if (theextranumbers == 2) {
                        rowText += " \n" +
                                "  <tr>\n" +
                                "    \n" +

                                "    <td align=\"left\"> <div class=\"circle\">" +
                                thisItem.numberone + "</div> </td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbertwo + " </div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberthree + "</div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfour + " </div></td>  \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfive + "</div></td> \n" +

                                "    <td align=\"left\"><div class=\"circleorange\">" +
                                thisItem.numbersix + "</div></td> \n" +

                                "     <td align=\"left\"><div class=\"circleorange\">" +
                                thisItem.numberseven + "</div></td> \n" +

                                "    \n" +
                                "  </tr>\n" +
                                "    \n"
                    }
                }

                // With six normal numbers, numbersix stays white and the extras move to
                // numberseven and numbereight. The same field can therefore be a normal or an
                // extra number, depending on thenormalnumbers.
                if (thenormalnumbers == 6) {
                    if (theextranumbers == 0) {
                        rowText += " \n" +
                                "  <tr>\n" +
                                "    \n" +

                                "    <td align=\"left\"> <div class=\"circle\">" +
                                thisItem.numberone + "</div> </td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbertwo + " </div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberthree + "</div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfour + " </div></td>  \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfive + "</div></td> \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbersix + "</div></td> \n" +

                                "    \n" +
                                "  </tr>\n" +
                                "    \n"
                    }

                    // Six plus one gives seven cells, with only numberseven drawn orange.
                    if (theextranumbers == 1) {
                        rowText += " \n" +
                                "  <tr>\n" +
                                "    \n" +

                                "    <td align=\"left\"> <div class=\"circle\">" +
                                thisItem.numberone + "</div> </td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbertwo + " </div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberthree + "</div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfour + " </div></td>  \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfive + "</div></td> \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbersix + "</div></td> \n" +

                                "     <td align=\"left\"><div class=\"circleorange\">" +
                                thisItem.numberseven + "</div></td> \n" +

                                "    \n" +
                                "  </tr>\n" +
                                "    \n"
                    }

                    // Six plus two is the only template that reads numbereight. It gives eight
                    // cells, the last two orange.
                    if (theextranumbers == 2) {
                        rowText += " \n" +
                                "  <tr>\n" +
                                "    \n" +

                                "    <td align=\"left\"> <div class=\"circle\">" +
                                thisItem.numberone + "</div> </td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbertwo + " </div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberthree + "</div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfour + " </div></td>  \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfive + "</div></td> \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbersix + "</div></td> \n" +

                                "     <td align=\"left\"><div class=\"circleorange\">" +
                                thisItem.numberseven + "</div></td> \n" +

                                "     <td align=\"left\"><div class=\"circleorange\">" +
                                thisItem.numbereight + "</div></td> \n" +

                                "    \n" +
                                "  </tr>\n" +
                                "    \n"
                    }
                }

                // Seven normal numbers with no extras give seven white circles. Any other extra
                // count appends nothing for the item, but the log line above the inner test still
                // runs once per item.
                if (thenormalnumbers == 7) {
                    Log.e("MioWuff", "Normal 7 called")
                    if (theextranumbers == 0) {
                        rowText += " \n" +
                                "  <tr>\n" +
                                "    \n" +

                                "    <td align=\"left\"> <div class=\"circle\">" +
                                thisItem.numberone + "</div> </td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbertwo + " </div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberthree + "</div></td>\n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfour + " </div></td>  \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberfive + "</div></td> \n" +

                                "    <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numbersix + "</div></td> \n" +

                                "     <td align=\"left\"><div class=\"circle\">" +
                                thisItem.numberseven + "</div></td> \n" +

                                "    \n" +
                                "  </tr>\n" +
                                "    \n"
                    }
                }

            }
            // Reached only when every item has been turned into a row. It clears the list object
            // returned by getAllWinningItemsByFragmentID.
            allItems.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Same icon paragraph as the plain listing, placed between the heading and the table.
        val iconparagraph =
            "<p align=\"center\" \"><img src=file:///android_res/drawable/printicon.png width='100' height='100'><br></p>"
        val htmlBottom = "  \n" +
                "    \n" +
                "    \n" +
                "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>"

        // For 6 normal and 2 extra numbers, the result is an eight-column table whose rows show
        // six white circles followed by two orange ones.
        val finalString = htmlHead + iconparagraph + columnName + rowText + htmlBottom


        // Printing goes through the same call as in printAsHtml, so both pages share one output
        // path.
        PrintTools.doWebViewPrint(finalString, context)

    }

    fun shareText() {

    }

}
