/*
 * Checks WalletDatabase on a Robolectric application context: entries are inserted with amount,
 * type, a date string, payment type and description, then listed by type, listed by type and date,
 * summed, updated and deleted by id. Each test gets its own WalletDatabase through the field
 * initializer and inserts its rows before reading any back.
 */
package com.privetix.utilitytools.Activitys.database;

import com.privetix.utilitytools.Activitys.model.LedgerEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletDatabaseTest {
    /**
     * The two date strings only need to differ, so that the per-date listings and sums can be told
     * apart.
     */
    private static final String MONDAY = "01/06/2026/Monday";
    private static final String TUESDAY = "02/06/2026/Tuesday";
    private final WalletDatabase database = new WalletDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void entriesAreListedAndSummedByTypeAndDate() {
        database.insertEntry(12.5, "Income", MONDAY, "Cash", "salary");
        database.insertEntry(7.5, "Income", TUESDAY, "Card", "gift");
        database.insertEntry(3, "Expense", MONDAY, "Cash", "bus");

        // The two Income rows are on different dates, and the Expense row is a different type and
        // must not be counted, so 2 is expected.
        List<LedgerEntry> dates = database.loadDates("Income");
        assertEquals(2, dates.size());
        List<LedgerEntry> monday = database.loadEntries("Income", MONDAY);
        assertEquals(1, monday.size());
        LedgerEntry entry = monday.get(0);
        assertEquals(12.5, entry.getAmount(), 0);
        assertEquals("Cash", entry.getPaymentType());
        assertEquals("salary", entry.getDescription());
        assertEquals("Income", entry.getType());

        // Worked sums: Income is 12.5 + 7.5 = 20.0 and Expense is only the 3 of the bus row.
        // Expense on TUESDAY has no rows and is expected to give 0.0 rather than an error.
        assertEquals(20.0, database.sumAmountByType("Income"), 0);
        assertEquals(3.0, database.sumAmountByType("Expense"), 0);
        assertEquals(12.5, database.sumAmountByTypeAndDate("Income", MONDAY), 0);
        assertEquals(0.0, database.sumAmountByTypeAndDate("Expense", TUESDAY), 0);
    }

    @Test
    public void updateAndDeleteWorkOnOneEntryById() {
        database.insertEntry(10, "Expense", MONDAY, "Cash", "lunch");
        // The id is read back from the listing because the return value of insertEntry is not
        // used.
        int id = database.loadEntries("Expense", MONDAY).get(0).getId();

        // updateEntry takes the amount as a string and can change the date too. The 1 it returns
        // is the count of changed rows, and MONDAY becoming empty confirms that the row moved.
        assertEquals(1, database.updateEntry(id, "15", "Card", "dinner", TUESDAY));
        assertTrue(database.loadEntries("Expense", MONDAY).isEmpty());
        LedgerEntry moved = database.loadEntries("Expense", TUESDAY).get(0);
        assertEquals(15.0, moved.getAmount(), 0);
        assertEquals("dinner", moved.getDescription());

        // Only one row exists, so id + 1 matches nothing and must return 0 before the real delete
        // returns 1. The Expense sum then falls to 0.0.
        assertEquals(0, database.deleteEntry(id + 1, "Expense", TUESDAY));
        assertEquals(1, database.deleteEntry(id, "Expense", TUESDAY));
        assertEquals(0.0, database.sumAmountByType("Expense"), 0);
    }
}
