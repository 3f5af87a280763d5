/*
 * Exercises LottoDatabase directly on Robolectric's SQLite. It covers the Eurolotto system a new
 * database holds, adding, updating and deleting systems read back sorted by name, and draws kept
 * per system id. Those draws are read page by page, counted and deleted for one system only. Each
 * test starts from a new database with only Eurolotto.
 */
package com.brararix.lottoluck.database

import com.brararix.lottoluck.models.Calculations
import com.brararix.lottoluck.models.LottoNumberItems
import com.brararix.lottoluck.models.LottoSystems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LottoDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = LottoDatabase(context)

    @Test
    fun newDatabaseHoldsEurolottoBehindThePrompt() {
        val systems = database.getAllLottoSystems()
        assertEquals(1, systems.size)
        with(systems[0]) {
            assertEquals("Eurolotto", lottoname)
            assertEquals(5, normalnumberscount)
            assertEquals("1,50", normalnumberspool)
            assertEquals(2, extranumberscount)
            assertEquals("1,12", extranumberspool)
        }
        // The spinner list puts the prompt string at row 0, before the stored names.
        val entries = Calculations.getAllLottoSystems(context)
        assertEquals(listOf(context.getString(com.brararix.lottoluck.R.string.select_a_lotto_system), "Eurolotto"), entries.toList())
    }

    @Test
    fun systemsAreAddedUpdatedAndDeletedInNameOrder() {
        database.addLottoSystem(LottoSystems("Lotto 6 aus 49", 6, "1,49", 1, "0,9"))
        database.addLottoSystem(LottoSystems("Austria", 6, "1,45", 0, ""))
        // Rows come back sorted by name, not in insertion order, so Austria is first.
        assertEquals(listOf("Austria", "Eurolotto", "Lotto 6 aus 49"), database.getAllLottoSystems().map { it.lottoname })

        val austria = database.getAllLottoSystems()[0]
        // The row read back carries the id that updateLottoSystem addresses.
        austria.lottoname = "Zahlenlotto"
        austria.normalnumberspool = "1,90"
        database.updateLottoSystem(austria)
        val changed = database.getLottoSystemByID(austria.id)
        assertEquals("Zahlenlotto", changed.lottoname)
        assertEquals("1,90", changed.normalnumberspool)
        // The rename to "Zahlenlotto" moves the system from first to last.
        assertEquals(listOf("Eurolotto", "Lotto 6 aus 49", "Zahlenlotto"), database.getAllLottoSystems().map { it.lottoname })

        // delLottoSystem takes a Long, hence the conversion.
        database.delLottoSystem(austria.id.toLong())
        assertEquals(listOf("Eurolotto", "Lotto 6 aus 49"), database.getAllLottoSystems().map { it.lottoname })
    }

    @Test
    fun drawsComePageByPageForTheirOwnSystemAndAreCleared() {
        for (i in 1..25) {
            // numberone is set to i, so the contents of each page can be checked by it.
            database.addlottoItem(LottoNumberItems(1, 5, 2, i.toLong(), 0, i, 2, 3, 4, 5, 6, 7, ""))
        }
        database.addlottoItem(LottoNumberItems(2, 5, 2, 0, 0, 99, 2, 3, 4, 5, 6, 7, ""))

        // Offset 0 with limit 10 gives draws 1 to 10; offset 20 gives only the five left, 21 to
        // 25.
        assertEquals((1..10).toList(), database.getAllLottoItemsByFragmentIDLoadMore(1, 0, 10).map { it.numberone })
        assertEquals((21..25).toList(), database.getAllLottoItemsByFragmentIDLoadMore(1, 20, 10).map { it.numberone })
        assertEquals(25, database.getLottoItemsCountbyFragmentID(1))
        // The draw for system 2 stays apart from system 1's.
        assertEquals(listOf(99), database.getAllLottoItemsByFragmentID(2).map { it.numberone })

        // Deletion reports true and clears system 1 only.
        assertTrue(database.deleteAllLottoItemsByFragmentID(1))
        assertEquals(0, database.getLottoItemsCountbyFragmentID(1))
        assertEquals(1, database.getLottoItemsCountbyFragmentID(2))
    }
}
