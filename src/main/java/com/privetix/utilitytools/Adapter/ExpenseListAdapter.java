/*
 * Backs an expandable list of expense entries grouped by date. Each group row shows the day,
 * month.year and weekday split out of the group entry's stored date, plus that day's expense total
 * queried from the database. Each child row shows one entry's description, payment type and
 * amount. A long press on a child opens an edit dialog whose widgets are kept in fields, so
 * validateInput and the date picker act on the dialog opened last. Delete asks for confirmation
 * and removes the row from the database and then from the in-memory child list. Save validates,
 * rewrites the row with the date plus the weekday name, and reloads the Expense groups and their
 * entries before redrawing.
 */
package com.privetix.utilitytools.Adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.privetix.utilitytools.Activitys.database.WalletDatabase;
import com.privetix.utilitytools.Activitys.model.LedgerEntry;
import com.privetix.utilitytools.Activitys.formats.DateFormats;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DButton;
import com.privetix.utilitytools.widgets.DEditText;
import com.privetix.utilitytools.widgets.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ExpenseListAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Group rows, one LedgerEntry per date; a position here indexes both getGroup and the childMap
     * lookup.
     */
    private List<LedgerEntry> groups;
    /**
     * Entries of each group, keyed by the group object itself; every group in groups must be a
     * key, since getChild and getChildrenCount use the lookup result directly.
     */
    private HashMap<LedgerEntry, List<LedgerEntry>> childMap;
    /**
     * Suggestions for the payment type field; being an AutoCompleteTextView, the field still
     * accepts text that is not in this list.
     */
    String[] paymentTypes={"Cash","Cheque", "DD", "Net Banking", "NEFT", "RTGS", "IMPF",
            "Online Banking", "Credit Cards", "Bank Transfers", "Mobile Payment", "E-Wallet Payment", "Bitcoin Payment",
            "Debit Card", "PayPal", "EPA Direct Debit"};
    /**
     * One calendar shared by every edit dialog: it is set to the entry's date when a dialog opens,
     * read as the picker's start day and updated with the picked day.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Parses the entry's stored date into the calendar and formats the calendar's day onto the
     * date button.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormats.DATE_FORMAT);
    private LayoutInflater inflater = null;
    private String entryType = "Income";
    /**
     * Widgets of the edit dialog opened most recently; each long press reassigns them, so
     * validateInput and showDatePicker work on that dialog.
     */
    private RadioButton incomeButton;
    private RadioGroup walletGroup;
    private RadioButton expenseButton;
    private DEditText descriptionInput;
    private DButton dateButton;
    private DButton saveButton;
    private DButton cancelButton;
    private DButton deleteButton;
    private DEditText amountInput;
    private AutoCompleteTextView paymentTypeInput;
    /**
     * Overwritten by every getChildView and getGroupView call, which is why each dialog listener
     * fetches its entry again by position before using it.
     */
    LedgerEntry selectedEntry;
    /**
     * Created once in the constructor and used for every update, delete, reload and daily total.
     */
    WalletDatabase database;

    /**
     * Keeps references to the caller's list and map; a delete then removes from the caller's child
     * list, while a successful save replaces both with freshly loaded ones.
     */
    public ExpenseListAdapter(Context context, List<LedgerEntry> groups, HashMap<LedgerEntry, List<LedgerEntry>> childMap) {
        this.context = context;
        this.groups = groups;
        this.childMap = childMap;
        database= new WalletDatabase(context);

    }
    /**
     * The picker starts at the shared calendar and writes the chosen day back into it. Each edit
     * dialog first sets the calendar to its entry's day.
     */
    private void showDatePicker() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        // DatePickerDialog months count from 0, as Calendar.MONTH does, so the
                        // value goes into the calendar without adjustment.
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Only the calendar and the button text change here; the entry is written
                        // only when save reads this text.
                        dateButton.setText(dateFormat.format(calendar.getTime()));
                    }
                },
                year, month, day);
        datePickerDialog.show();
    }
    /**
     * Checks amount, then payment type, then description, and marks only the first empty one with
     * an error. Returns true only when all three are non-empty. It reads the current dialog's
     * fields, so a dialog must have been opened first.
     */
    public boolean validateInput(){
        if(amountInput.getString().equalsIgnoreCase("")){
            amountInput.setError("Please Enter Amount");
            amountInput.setFocusable(true);
        }else if(paymentTypeInput.getText().toString().equalsIgnoreCase("")){
            paymentTypeInput.setError("Please Enter Payment Type");
            paymentTypeInput.setFocusable(true);
        }else if(descriptionInput.getString().equalsIgnoreCase("")){
            descriptionInput.setError("Please Enter Some Description");
            descriptionInput.setFocusable(true);
        }else{
            return true;
        }
        return false;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.childMap.get(this.groups.get(groupPosition)).get(childPosition);
    }

    /**
     * Uses the position as the id, which fits hasStableIds returning false: ids shift when a row
     * is removed.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Binds this row's entry into the shared field; listeners created below read the field
        // again later, so they refetch it by position.
        selectedEntry=(LedgerEntry)getChild(groupPosition,childPosition);
        // Inflates only when no recycled row is given; a recycled row keeps its views and only
        // gets new text and a new listener.
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            convertView = inflater.inflate(R.layout.expandable_child_list, null);
        }
        DTextView des = (DTextView)convertView.findViewById(R.id.tvDescription);
        DTextView paymentType = (DTextView)convertView.findViewById(R.id.tvpaymentType);
        DTextView amount = (DTextView)convertView.findViewById(R.id.tvAmount);
        LinearLayout child = (LinearLayout) convertView.findViewById(R.id.lyChildMain);
        des.setText(selectedEntry.getDescription().trim());
        paymentType.setText(selectedEntry.getPaymentType().trim());
        amount.setText(selectedEntry.getAmount()+"");
        // The listener captures the final group and child positions, so a long press edits
        // whatever entry sits at the position this row was last bound to.
        child.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Refetched because other rows may have overwritten selectedEntry since this row
                // was bound.
                selectedEntry =(LedgerEntry)getChild(groupPosition,childPosition);
                final Dialog dialog= new Dialog(context,R.style.CustomAlertDialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().getAttributes().windowAnimations=R.style.DialogTheme;
                View dialogView= inflater.from(context).inflate(R.layout.entry_income_expence_update,null);
                incomeButton=(RadioButton)dialogView.findViewById(R.id.rbIncome);
                // The dialog is fixed to expense: the income choice is disabled and expense is
                // preset.
                incomeButton.setEnabled(false);
                expenseButton=(RadioButton)dialogView.findViewById(R.id.rbExpense);
                expenseButton.setChecked(true);
                walletGroup=(RadioGroup)dialogView.findViewById(R.id.rgWallet);
                amountInput = (DEditText)dialogView.findViewById(R.id.etAmount);
                InputFilter[] filters = new InputFilter[1];
                // Caps the amount text at 8 characters; for example 12345.67 fits, but 123456.78
                // stops at its eighth character.
                filters[0] = new InputFilter.LengthFilter(8);
                amountInput.setFilters(filters);
                paymentTypeInput=(AutoCompleteTextView)dialogView.findViewById(R.id.etPaymentType);
                descriptionInput = (DEditText)dialogView.findViewById(R.id.etDescription);
                dateButton = (DButton)dialogView.findViewById(R.id.btnDate);
                cancelButton=(DButton)dialogView.findViewById(R.id.btnCancelEntry);
                deleteButton=(DButton)dialogView.findViewById(R.id.btnDeleteEntry);
                saveButton=(DButton)dialogView.findViewById(R.id.btnSaveEntry);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,android.R.layout.select_dialog_item,paymentTypes);
                paymentTypeInput.setAdapter(adapter);
                amountInput.setText(String.valueOf(selectedEntry.getAmount()));
                paymentTypeInput.setText(selectedEntry.getPaymentType());
                descriptionInput.setText(selectedEntry.getDescription());
                // This raw stored text is replaced further down, once the calendar has been set
                // from it.
                dateButton.setText(selectedEntry.getDate());
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedEntry =(LedgerEntry)getChild(groupPosition,childPosition);
                        AlertDialog.Builder builder=new AlertDialog.Builder(context,R.style.DeleteAlarmDialogTheme);
                        builder.setTitle(R.string.delete_income_title);
                        builder.setMessage(R.string.delete_income_entry);
                        builder.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                selectedEntry =(LedgerEntry)getChild(groupPosition,childPosition);
                                // Deletes by id, type and stored date; a count above zero means a
                                // row was removed.
                                long deletedRows =database.deleteEntry(selectedEntry.getId(),selectedEntry.getType(),selectedEntry.getDate());
                                if(deletedRows>0){
                                    (childMap.get(groups.get(groupPosition))).remove(childPosition);
                                    // The redraw runs the total query for each group again, so the
                                    // day's sum reflects the deletion.
                                    notifyDataSetChanged();
                                    Toast.makeText(context, "Data Deleted", Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(context, "Data Not Deleted", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        // No only dismisses the confirmation, and the entry stays.
                        builder.setNegativeButton(R.string.no,null);
                        builder.show();
                        // The edit dialog closes as soon as the confirmation appears, so that
                        // confirmation decides what delete does.
                        dialog.cancel();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(validateInput()){
                            selectedEntry=(LedgerEntry)getChild(groupPosition,childPosition);
                            String amount = amountInput.getString();
                            String paymentType = paymentTypeInput.getText().toString().trim();
                            String description = descriptionInput.getString();
                            String date = dateButton.getText().toString();
                            // The button text is parsed as dd/MM/yyyy only to derive the weekday
                            // name; the stored value becomes that text, a slash and the weekday,
                            // e.g. text plus "/Monday".
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Date mDate=null;
                            try {
                                mDate = simpleDateFormat.parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // EEEE gives the full weekday name in the default locale.
                            String day=new SimpleDateFormat("EEEE").format(mDate);
                            // the weekday name is stored after the date
                            long updateRow = database.updateEntry(selectedEntry.getId(),amount,paymentType,description,date+"/"+day);
                            if(updateRow>0){
                                Toast.makeText(context, "Data Updated", Toast.LENGTH_SHORT).show();
                                // Reloads from the database because a changed date can move the
                                // entry into another group.
                                groups = database.loadDates("Expense");

                                // The map is rebuilt only when at least one date comes back;
                                // otherwise groups holds the reload result while childMap keeps
                                // its old contents.
                                if(groups != null && !groups.isEmpty()){

                                    HashMap<LedgerEntry,List<LedgerEntry>> map = new HashMap<>();

                                    for(int i=0;i<groups.size();i++){
                                        // One entries query per date, keyed by the freshly loaded
                                        // group object.
                                        map.put(groups.get(i), database.loadEntries("Expense", groups.get(i).getDate()));
                                    }
                                    childMap = map;
                                }

                                notifyDataSetChanged();

                            }
                            // Closes the dialog whether or not the update changed a row; when
                            // validation fails the dialog stays open for correction.
                            dialog.cancel();
                        }
                    }
                });
                try {
                    // Sets the shared calendar to this entry's date so the picker opens on it; if
                    // parsing fails, the calendar keeps the day it held before.
                    calendar.setTime(dateFormat.parse(selectedEntry.getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Shows the calendar's day in DATE_FORMAT, replacing the raw stored text set
                // earlier.
                dateButton.setText(dateFormat.format(calendar.getTime()));
                dateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker();
                    }
                });
                dialog.setContentView(dialogView);
                dialog.show();
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childMap.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ((ExpandableListView) parent).expandGroup(groupPosition);
        // expandGroup above keeps every drawn group open, and its cast requires the parent to be
        // an ExpandableListView.
        selectedEntry =(LedgerEntry)getGroup(groupPosition);

        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root layout attributes of the row layout are not
            // applied.
            convertView = inflater.inflate(R.layout.adepter_expense_list, null);
        }
        DTextView date= (DTextView)convertView.findViewById(R.id.tvDate);
        DTextView monthYear= (DTextView)convertView.findViewById(R.id.tvMonthYear);
        DTextView day = (DTextView)convertView.findViewById(R.id.tvDay);
        DTextView totalAmount=(DTextView)convertView.findViewById(R.id.tvTotalAmmount);
        totalAmount.setTextColor(Color.parseColor("#d11a1a"));
        // stored date: day/month/year/weekday
        String dateStr=selectedEntry.getDate().trim();
        // Needs at least four slash-separated parts, or indexing throws
        // ArrayIndexOutOfBoundsException; a value shaped dd/MM/yyyy/weekday yields day, month,
        // year and weekday in that order.
        String[] dateParts = dateStr.split("/");
        String dayOfMonth = dateParts[0];
        String monthData = dateParts[1];
        String yearData = dateParts[2];
        String weekday = dateParts[3];
        // The total comes from the database for the Expense type and the whole trimmed stored
        // date, not from the in-memory child list.
        double sum = database.sumAmountByTypeAndDate("Expense",dateStr);
        date.setText(dayOfMonth);
        // Month and year are joined with a dot, so the parts MM and yyyy show as MM.yyyy.
        monthYear.setText(monthData+"."+yearData);
        day.setText(weekday);
        totalAmount.setText(sum+"");

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children cannot be selected; editing is reached only through the long-press listener on the
     * row layout.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
