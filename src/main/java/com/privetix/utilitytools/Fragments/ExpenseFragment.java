/*
 * Shows expense ledger entries grouped by date and adds new ones through a dialog. onCreateView
 * loads the expense dates from WalletDatabase as group rows, loads each date's entries as
 * children, and switches between the list and a blinking no-data view. The floating button opens a
 * dialog whose save button runs validateInputs, then saveEntry, which checks again and inserts the
 * row. The fragment is then detached and re-attached so onCreateView reloads from the database.
 * The shared calendar and date format supply the dialog's default date and receive the picker's
 * choice, so a picked date carries over to the next dialog.
 */
package com.privetix.utilitytools.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privetix.utilitytools.Activitys.model.LedgerEntry;
import com.privetix.utilitytools.Activitys.database.WalletDatabase;
import com.privetix.utilitytools.Activitys.formats.DateFormats;
import com.privetix.utilitytools.Adapter.ExpenseListAdapter;
import com.privetix.utilitytools.Baseclass.BaseFragment;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DButton;
import com.privetix.utilitytools.widgets.DEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class ExpenseFragment extends BaseFragment {
    public  Animation blinkAnimation;
    @BindView(R.id.lvIncomeExpense)
    ExpandableListView lvIncomeExpense;
    @BindView(R.id.add_entry)
    FloatingActionButton addEntry;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.imgNodata)
    ImageView imgNodata;
    Unbinder unbinder;
    ExpenseListAdapter adapter;
    WalletDatabase dbHelper;
    List<LedgerEntry> entries;
    private RadioGroup walletGroup;
    private RadioButton incomeButton;
    private RadioButton expenseButton;
    private AutoCompleteTextView paymentTypeField;
    private DButton dateButton;
    private DButton saveButton;
    private DButton cancelButton;
    private LedgerEntry entry;
    private DEditText amountField;
    private DEditText descriptionField;


    /**
     * These are only suggestions for the auto-complete field; any typed text is still accepted as
     * a payment type.
     */
    String[] paymentTypes = {"Cash", "Cheque", "DD", "Net Banking", "NEFT", "RTGS", "IMPF",
            "Online Banking", "Credit Cards", "Bank Transfers", "Mobile Payment",
            "E-Wallet Payment", "Bitcoin Payment", "Debit Card", "PayPal", "EPA Direct Debit"
    };
    /**
     * Every insert from this screen uses this fixed type, matching the "Expense" queries in
     * onCreateView.
     */
    private String entryType = "Expense";
    /**
     * Created once per fragment instance. showDatePicker opens on it and writes the chosen date
     * back into it.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormats.DATE_FORMAT);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incame_expense, container, false);
        unbinder= ButterKnife.bind(this,view);
        entry = new LedgerEntry();
        blinkAnimation= AnimationUtils.loadAnimation(getContext(),R.anim.blink_onwebvisit);
        // The blink starts only when the no-data image is enabled, whether or not it ends up
        // visible.
        if(imgNodata.isEnabled()){
            imgNodata.startAnimation(blinkAnimation);
        }
        dbHelper = new WalletDatabase(getActivity());
        // Each returned entry stands for one date and becomes a group header. Its children come
        // from one more query per date, so n dates cost n+1 queries.
        entries = dbHelper.loadDates("Expense");
        if(entries != null && !entries.isEmpty()) {
            HashMap<LedgerEntry, List<LedgerEntry>> listDataChild = new HashMap<>();
            for (int i = 0; i < entries.size(); i++) {
                listDataChild.put(entries.get(i), dbHelper.loadEntries("Expense", entries.get(i).getDate()));
            }
             adapter = new ExpenseListAdapter(getActivity(), entries, listDataChild);
            lvIncomeExpense.setAdapter(adapter);
        }
        updateEmptyState();

        lvIncomeExpense.setAdapter(adapter);
        lvIncomeExpense.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the ExpandableListView's default expand and collapse
                // handling in place.
                return false;
            }
        });


        return view;
    }


    private void saveEntry() {

            // parseAmount turns unparsable text into 0, so an entry like "abc" fails the positive
            // check below.
            double amount = parseAmount(amountField.getString());

            String paymentType =  paymentTypeField.getText().toString();
            String description = descriptionField.getString();
            String date =   dateButton.getText().toString();

            // Zero and negative amounts are rejected.
            if(!isPositive(amount)){

                amountField.setError("This fiels is required");

            }   else if(!isNonEmpty(paymentType)){

                paymentTypeField.setError("Please enter any payment type");

            } else if(!isNonEmpty(description)){
                descriptionField.setError("enter any description");

            }
            else if(!isNonEmpty(date)){

                dateButton.setError("Please select any date");

            }else{

            // The values are read from the widgets again rather than from the locals above, so
            // they match what passed validation.
            entry.setAmount(parseAmount(amountField.getString()));
            entry.setPaymentType(paymentTypeField.getText().toString());
            entry.setDescription(descriptionField.getString());
            entry.setDate(dateButton.getText().toString());

            // The date text must match dd/MM/yyyy. It is stored with a slash and the full weekday
            // name appended, for example "dd/MM/yyyy/Friday".
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date parsedDate = formatter.parse(date);
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
               String  weekday = simpleDateformat.format(parsedDate);
                dbHelper.insertEntry(parseAmount(amountField.getString()),entryType,
                        dateButton.getText().toString() + "/" + weekday,
                        paymentTypeField.getText().toString(), descriptionField.getString());

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }


    private void showDatePicker() {
        // The picker opens at the calendar's current value: the last picked date, or the moment
        // the fragment was created.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener listener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        // The picker's month is 0-based like Calendar.MONTH, so it passes straight
                        // through.
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        dateButton.setText(dateFormat.format(calendar.getTime()));
                    }
                };

        new DatePickerDialog(getActivity(), listener, year, month, day).show();
    }
    private void updateEmptyState() {
        // entries must already be loaded here; the list shows only when at least one date group
        // exists.
        if (entries.size() > 0) {
            lvIncomeExpense.setVisibility(View.VISIBLE);
            llNoDataFound.setVisibility(View.GONE);
        } else {
            lvIncomeExpense.setVisibility(View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 0 for text that isn't a number, such as an empty field; "12.5" gives 12.5.
     */
    public double parseAmount(String amount) {
        double value = 0;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
        }
        return value;
    }

    /**
     * True only for a value above zero, e.g. -3.5 returns false.
     */
    public boolean isPositive(double value) {
        return (value > 0);
    }

    public boolean isNonEmpty(String input) {
        // Whitespace-only input such as " " counts as non-empty.
        return (input != null && input != "" && !input.isEmpty()) ? true : false;
    }
    /**
     * Checks that the amount is above zero and that payment type and description are non-empty,
     * so the dialog stays open to show the error.
     */
    public boolean validateInputs() {
        // Only the first failing field gets an error, checked in the order amount, payment type,
        // description. The date is not checked here.
        boolean isValid = false;
        if (!isPositive(parseAmount(amountField.getString()))) {

            amountField.setError("Please Enter Amount");
            amountField.setFocusable(true);
        }
        else if (paymentTypeField.getText().toString().equalsIgnoreCase("")) {

            paymentTypeField.setError("Please Enter Payment Type");
            paymentTypeField.setFocusable(true);
        }
        else if (descriptionField.getString().equalsIgnoreCase("")) {

            descriptionField.setError("Please Enter Some Description");
            descriptionField.setFocusable(true);
        }
        else {
            isValid = true;
        }
        return isValid;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * ButterKnife wires this method to the add_entry button, so each tap builds a fresh dialog and
     * new field references.
     */
    @OnClick(R.id.add_entry)
    public void onViewClicked() {
        final Dialog dialog = new Dialog(getContext(),R.style.CustomAlertDialog);
        // The transparent background lets the layout's own shape show; the title bar is removed
        // before content is set.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        getLayoutInflater();
        View dialogview = LayoutInflater.from(getContext()).inflate(R.layout.entry_income_expence, null);

            incomeButton = (RadioButton)dialogview.findViewById(R.id.rbIncome);
            // Income is disabled and Expense pre-checked, so this dialog only ever records
            // expenses.
            incomeButton.setEnabled(false);
            expenseButton = (RadioButton) dialogview.findViewById(R.id.rbExpense);
            expenseButton.setChecked(true);
            walletGroup = (RadioGroup)dialogview.findViewById(R.id.rgWallet);
            amountField = (DEditText) dialogview.findViewById(R.id.etAmount);
            //set maximum 8 characters
            InputFilter[] filters = new InputFilter[1];
            // The filter caps input at 8 characters, decimal point included, for example
            // "12345.67".
            filters[0] = new InputFilter.LengthFilter(8);
            amountField.setFilters(filters);
            paymentTypeField = (AutoCompleteTextView)dialogview.findViewById(R.id.etPaymentType);
            descriptionField = (DEditText)dialogview.findViewById(R.id.etDescription);
            dateButton = (DButton)dialogview.findViewById(R.id.btnDate);
            cancelButton = (DButton)dialogview.findViewById(R.id.btnCancelEntry);
            saveButton = (DButton)dialogview.findViewById(R.id.btnSaveEntry);

        ArrayAdapter adapter = new ArrayAdapter (getContext(),android.R.layout.select_dialog_item, paymentTypes);

        paymentTypeField.setAdapter(adapter);


        cancelButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    dialog.cancel();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // If validation fails, the dialog stays open with the field error showing.
                    if (!validateInputs()) {
                    } else {
                        saveEntry();
                        dialog.cancel();
                        // Detaching and re-attaching re-runs onCreateView, which reloads the dates
                        // and entries from the database.
                        getFragmentManager().beginTransaction().detach(ExpenseFragment.this).attach(ExpenseFragment.this).commit();
                    }

                }
            });


            // The dialog's date starts at the shared calendar's value in DateFormats.DATE_FORMAT.
            dateButton.setText(dateFormat.format(calendar.getTime()));

            dateButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });

        dialog.setContentView(dialogview);
        dialog.show();
    }



}
