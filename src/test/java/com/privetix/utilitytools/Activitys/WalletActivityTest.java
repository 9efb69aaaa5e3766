/*
 * Tests the wallet through its two pager tabs (income at index 0, expense at 1), the add and edit
 * entry dialogs, the delete confirmation and the balance popup. A second WalletDatabase on the
 * same context checks what the screens stored. list() idles the main looper and then measures and
 * lays out the tab's list, so its rows exist as child views. rows() turns those rows into strings:
 * "day TOTAL" for a day header and the plain amount for an entry. Entries added without picking a
 * date share one day, so each list opens with one header.
 */
package com.privetix.utilitytools.Activitys;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privetix.utilitytools.Activitys.database.WalletDatabase;
import com.privetix.utilitytools.Activitys.formats.AppConstants;
import com.privetix.utilitytools.R;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet through its screens: the two tabs, the entry dialogs and the balance popup.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * Indices into activity.pagerAdapter.
     */
    private static final int INCOME = 0, EXPENSE = 1;
    private WalletActivity activity;
    private WalletDatabase database;

    @Before
    public void setUp() {
        ScreenTests.reset();
        // Assigned before the activity is built, since the field is static and shared by every
        // test in the run.
        AppConstants.DEFAULT_COUNT_TEXT = "0";
        activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // A separate handle on the same context, so queries here see what the dialogs saved.
        database = new WalletDatabase(activity);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void entriesAppearUnderTheirDayWithTotalsAndTheBalancePopupSumsThem() {
        add(INCOME, "500");
        add(INCOME, "250");
        add(EXPENSE, "300");

        // One day header totals 500 + 250 = 750, followed by each entry in the order added.
        assertEquals("[day 750.0, 500.0, 250.0]", rows(INCOME).toString());
        assertEquals("[day 300.0, 300.0]", rows(EXPENSE).toString());

        activity.findViewById(R.id.imgPlusData).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View balance = popup.getContentView();
        assertEquals("750.0", text(balance, R.id.tvTotalIncome));
        assertEquals("300.0", text(balance, R.id.tvTotalExpense));
        // Remaining is income minus expense: 750 − 300 = 450.
        assertEquals("450.0", text(balance, R.id.tvTotalRemaining));
        balance.findViewById(R.id.btnOK).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void editingAnEntrysAmountChangesItsDayTotalAndKeepsItsDay() {
        fillEntry(EXPENSE, "300");
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.btnDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.btnSaveEntry).performClick();

        // Child 0 is the day header, so child 1 is the first entry; a long click opens its edit
        // dialog.
        list(EXPENSE).getChildAt(1).performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog shows the entry's saved date as day/month/year, and the picker opens on
        // that month, not today's.
        assertEquals("05/03/2026", text(edit.getWindow().getDecorView(), R.id.btnDate));
        edit.findViewById(R.id.btnDate).performClick();
        assertEquals(Calendar.MARCH, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMonth());
        ((EditText) edit.findViewById(R.id.etAmount)).setText("120");
        edit.findViewById(R.id.btnSaveEntry).performClick();

        // Changing 300 to 120 changes the day's total too, and the stored date, with its weekday
        // name appended, stays the same.
        assertEquals("[day 120.0, 120.0]", rows(EXPENSE).toString());
        assertEquals(120.0, database.sumAmountByType("Expense"), 0);
        assertEquals("05/03/2026/Thursday", database.loadDates("Expense").get(0).getDate());
    }

    @Test
    public void deletingAnEntryAfterConfirmingRemovesIt() {
        add(INCOME, "500");

        list(INCOME).getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteEntry).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The list still shows a header with 0.0 while the database holds no dates for Income.
        assertEquals("[day 0.0]", rows(INCOME).toString());
        assertTrue(database.loadDates("Income").isEmpty());
    }

    /**
     * Each tab's dialog for the 500 entry is taken before the adapter is notified and the list
     * laid out again. Confirming afterwards must still delete that entry and leave 250 alone.
     */
    @Test
    public void deletingAnEntryDeletesThatOneThoughTheListIsRedrawnMeanwhile() {
        for (int tab : new int[]{INCOME, EXPENSE}) {
            add(tab, "500");
            add(tab, "250");
            list(tab).getChildAt(1).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteEntry).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            ((BaseExpandableListAdapter) ((ExpandableListView) list(tab)).getExpandableListAdapter())
                    .notifyDataSetChanged();
            list(tab);
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            assertEquals("[day 250.0, 250.0]", rows(tab).toString());
        }
    }

    @Test
    public void anEmptyOrZeroAmountIsRefusedAndNothingIsStored() {
        for (String amount : new String[]{"", "0"}) {
            EditText amountField = fillEntry(INCOME, amount);
            // Cleared first so that a non-null error can only come from this save.
            amountField.setError(null);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveEntry).performClick();
            assertNotNull(amount, amountField.getError());
            // Lets posted work run before the next attempt opens a new dialog.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(database.loadDates("Income").isEmpty());
        // With nothing stored, the income tab keeps its empty-state layout.
        assertEquals(View.VISIBLE, page(INCOME).findViewById(R.id.llNoDataFound).getVisibility());
    }

    @Test
    public void onlyTheFirstOpeningShowsTheInformationDialog() {
        // The information dialog comes from the activity built in setUp.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof SweetAlertDialog && info.isShowing());
        assertEquals("Information!", text(info.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.title_text));
        Robolectric.buildActivity(WalletActivity.class).setup();
        // A second activity shows no new dialog, so the latest one is still the first.
        assertSame(info, ShadowDialog.getLatestDialog());
    }

    private View page(int index) {
        // The view of the fragment the pager adapter holds for that tab.
        return activity.pagerAdapter.getItem(index).getView();
    }

    private ViewGroup list(int index) {
        ShadowLooper.idleMainLooper();
        ViewGroup list = (ViewGroup) page(index).findViewById(R.id.lvIncomeExpense);
        // An exact 480 × 800 measure and layout make the list create child rows; otherwise
        // getChildCount could be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Opens the add dialog of a tab and fills it, leaving the amount as given. */
    private EditText fillEntry(int index, String amount) {
        page(index).findViewById(R.id.add_entry).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amountField = (EditText) dialog.findViewById(R.id.etAmount);
        amountField.setText(amount);
        ((EditText) dialog.findViewById(R.id.etPaymentType)).setText("Cash");
        ((EditText) dialog.findViewById(R.id.etDescription)).setText("note");
        return amountField;
    }

    private void add(int index, String amount) {
        fillEntry(index, amount);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveEntry).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list's rows: "day TOTAL" for a day header, the amount for an entry. */
    private List<String> rows(int index) {
        ViewGroup list = list(index);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only header rows contain tvTotalAmmount, which is how the two row kinds are told
            // apart.
            rows.add(row.findViewById(R.id.tvTotalAmmount) != null
                    ? "day " + text(row, R.id.tvTotalAmmount) : text(row, R.id.tvAmount));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
