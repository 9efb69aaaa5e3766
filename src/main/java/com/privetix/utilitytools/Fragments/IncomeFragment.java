/*
 * Shows income records grouped by date in an expandable list and lets the user add a new income
 * record through a dialog. onCreateView loads the rows from loadDates, fetches each row's records
 * for its date into a map keyed by that row, and switches between the list and an empty-state
 * layout. Tapping the add button builds the dialog. On save, the inputs are checked, the record is
 * written with its weekday appended to the date, and the fragment is detached and reattached so
 * onCreateView runs again and reloads the list. The calendar field is shared by the dialog's date
 * button and the date picker.
 */
package com.privetix.utilitytools.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.privetix.utilitytools.Adapter.IncomeListAdapter;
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

 public class IncomeFragment extends BaseFragment {

    WalletDatabase database;

    @BindView(R.id.lvIncomeExpense) ExpandableListView lvIncomeExpense;
    @BindView(R.id.add_entry) FloatingActionButton addEntry;
    @BindView(R.id.llNoDataFound) LinearLayout llNoDataFound;
    @BindView(R.id.imgNodata) ImageView imgNodata;
    IncomeListAdapter adapter;
    List<LedgerEntry> entries;
    public Animation blinkAnimation;

    private DButton dateButton,saveButton,cancelButton;
    private RadioButton incomeButton,expenseButton;
    private DEditText amountInput,descriptionInput;
    private AutoCompleteTextView paymentTypeInput;
    private RadioGroup walletGroup;
    /**
     * saveEntry copies the inputs into this object, but the database insert reads the input views
     * directly.
     */
    private LedgerEntry entry;
    /**
     * Only suggestions for the payment-type field; the auto-complete view still accepts any typed
     * text.
     */
    String[] paymentTypes = { "Cash", "Cheque", "DD", "Net Banking", "NEFT","RTGS", "IMPF", "Online Banking","Credit Cards","Bank Transfers",
            "Mobile Payment","E-Wallet Payment", "Bitcoin Payment","Debit Card","PayPal","EPA Direct Debit"};
    /**
     * Not reassigned anywhere in this class, so every record inserted from here is typed Income.
     */
    private String transactionType = "Income";
    /**
     * The date currently chosen in the dialog. It starts as the moment the fragment was created
     * and changes only through the date picker, so a picked date carries over into the next dialog
     * of this fragment.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Formats the date button's text. saveEntry parses that text with dd/MM/yyyy, so the two
     * patterns must agree, or the parse fails and nothing is inserted.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormats.DATE_FORMAT);

     Unbinder binder;

     /**
      * Opens a picker at the calendar's current date. On confirm it stores the chosen day in
      * calendar and shows it on the date button. Saving reads the button text, not the calendar.
      */
     private void showDatePicker(){
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on without
        // adjustment.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        dateButton.setText(dateFormat.format(calendar.getTime()));
                    }
                }, year, month, day);

         dialog.show();

     }

     /**
      * Checks amount, payment type, description and date in that order and puts an error on the
      * first field that fails, writing nothing. Only when all pass is the record stored. Example:
      * amount text "abc" parses to 0.0, fails isNonZero, and only the amount error is set.
      */
     private void saveEntry(){
         double amount = parseAmount(amountInput.getString());
         String paymentType = paymentTypeInput.getText().toString();
         String desc = descriptionInput.getString();
         String date = dateButton.getText().toString();

         if (!isNonZero(amount)) {
             amountInput.setError("This fiels is required");
         } else if (!isNotEmpty(paymentType)) {
             paymentTypeInput.setError("Please enter any payment type");
         } else if (!isNotEmpty(desc)) {
             descriptionInput.setError("enter any description");
         } else if (!isNotEmpty(date)) {
             dateButton.setError("Please select any date");
         }else {
             entry.setAmount(parseAmount(amountInput.getString()));
             entry.setPaymentType(paymentTypeInput.getText().toString());
             entry.setDescription(descriptionInput.getString());
             entry.setDate(dateButton.getText().toString());

             // Get day from given date
             SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
             Date inputDate = null;
             try {
                 // Derives the weekday name in the default locale from the date text. With the day
                 // name Monday, the stored date becomes the button text followed by "/Monday".
                 inputDate = inputFormat.parse(date);
                 SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE");
                 String weekday = outputFormat.format(inputDate);
                 database.insertEntry(parseAmount(amountInput.getString()),transactionType,dateButton.getText().toString()+"/"+weekday,paymentTypeInput.getText().toString(),
                         descriptionInput.getString());
             } catch (ParseException e) {
                 e.printStackTrace();
             }
         }

     }
     /**
      * Shows the list when there is at least one entry and the empty-state layout otherwise.
      * entries must be set before this runs.
      */
     private void updateEmptyState() {
         if (entries.size() > 0) {
             // show list
             lvIncomeExpense.setVisibility(View.VISIBLE);
             llNoDataFound.setVisibility(View.GONE);

         } else {
             // show no data image and text
             lvIncomeExpense.setVisibility(View.GONE);
             llNoDataFound.setVisibility(View.VISIBLE);
         }
     }

     /**
      * Non-numeric text, including empty input, falls back to 0.0, so the zero check in validation
      * also rejects blank or malformed amounts. Example: "" and "12a" give 0.0, and "12.5" gives
      * 12.5.
      */
     public double parseAmount(String value) {
         try {
             return Double.parseDouble(value);
         } catch (NumberFormatException e) {
             return 0.0;
         }
     }

     /**
      * Exact comparison: only 0.0 and -0.0 fail. A small value such as 0.001 passes, and so does
      * any negative amount.
      */
     public boolean isNonZero(double value) {
         return !(value == 0.0);
     }

     /**
      * Null and zero-length strings count as empty, but whitespace-only text such as " " passes.
      */
     public boolean isNotEmpty(String value) {
         return !(value == null || value == "" || value.isEmpty());
     }

     /**
      * Checked before the dialog closes, so each error stays in view: a nonzero amount, payment
      * type and description. The date is not checked here.
      */
     public boolean validateInputs(){
         boolean isValid = false;
         if(!isNonZero(parseAmount(amountInput.getString()))){
             amountInput.setError("Please Enter Amount");
             amountInput.setFocusable(true);
         }else if(paymentTypeInput.getText().toString().equalsIgnoreCase("")){
             paymentTypeInput.setError("Please Enter Payment Type");
             paymentTypeInput.setFocusable(true);
         }else if(descriptionInput.getString().equalsIgnoreCase("")){
             descriptionInput.setError("Please Enter Some Description");
             descriptionInput.setFocusable(true);
         }else{
             isValid = true;
        }
         return isValid;
     }
    /**
     * Runs on every view creation, including the one triggered by the save's detach and attach, so
     * the list always reflects the database. Each row from loadDates becomes a group key whose
     * children are the records loadEntries returns for that row's date.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_incame_expense, container, false);
        binder = ButterKnife.bind(this, v);

        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink_onwebvisit);
        database = new WalletDatabase(getActivity());
        entry = new LedgerEntry();

        entries = database.loadDates("Income");
        // The blink starts whenever the image is enabled, even when the empty-state layout ends up
        // hidden.
        if(imgNodata.isEnabled())
            imgNodata.startAnimation(blinkAnimation);

        // With no rows, no adapter is built here; updateEmptyState hides the list instead.
        if (entries != null && !entries.isEmpty()) {
            HashMap<LedgerEntry, List<LedgerEntry>> listHashMap = new HashMap<>();

            for (int i = 0; i < entries.size(); i++) {
                String date = entries.get(i).getDate();
                listHashMap.put(entries.get(i), database.loadEntries("Income", date));
            }
            adapter = new IncomeListAdapter(getActivity(), entries, listHashMap);
        }
         updateEmptyState();
        lvIncomeExpense.setAdapter(adapter);
        return v;
    }

     /**
      * After unbind, the bound view fields are null until onCreateView binds again.
      */
     @Override
     public void onDestroyView() {
         super.onDestroyView();
         binder.unbind();
     }

     /**
      * Builds a fresh dialog on each tap and reassigns the input fields, so saveEntry and
      * validateInputs read this dialog's views.
      */
     @OnClick(R.id.add_entry)
    public void onViewClicked() {
        final Dialog dialog = new Dialog(getContext(),R.style.CustomAlertDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        getLayoutInflater();

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.entry_income_expence,null);
        incomeButton = (RadioButton)dialogView.findViewById(R.id.rbIncome);
        // Income is preselected and expense is disabled, so this dialog records only income.
        incomeButton.setChecked(true);
        expenseButton = (RadioButton)dialogView.findViewById(R.id.rbExpense);
        expenseButton.setEnabled(false);
        walletGroup = (RadioGroup)dialogView.findViewById(R.id.rgWallet);
        amountInput = (DEditText)dialogView.findViewById(R.id.etAmount);
        InputFilter[] filterArray = new InputFilter[1];
        // Caps the amount text at 8 characters, for example 99999.99.
        filterArray[0] = new InputFilter.LengthFilter(8);
        amountInput.setFilters(filterArray);
        paymentTypeInput = (AutoCompleteTextView)dialogView.findViewById(R.id.etPaymentType);
        descriptionInput = (DEditText)dialogView.findViewById(R.id.etDescription);
        dateButton = (DButton)dialogView.findViewById(R.id.btnDate);
        cancelButton = (DButton)dialogView.findViewById(R.id.btnCancelEntry);
        saveButton = (DButton)dialogView.findViewById(R.id.btnSaveEntry);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getContext(),android.R.layout.select_dialog_item,paymentTypes);
        paymentTypeInput.setAdapter(adapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only after validation passes. Detaching and reattaching the
                // fragment then destroys and recreates its view, so onCreateView reloads the list
                // with the new record.
                if(validateInputs()){
                    saveEntry();
                    dialog.cancel();

                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction tx = fragmentManager.beginTransaction();
                    tx.detach(IncomeFragment.this).attach(IncomeFragment.this).commit();
                }
            }
        });
        // Starts with the calendar's date, which is whatever was last picked in this fragment
        // instance.
        dateButton.setText(dateFormat.format(calendar.getTime()));
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }
}
