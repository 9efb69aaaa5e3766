/*
 * Lists the stored reminders sorted by date and time, lets a tap open a reminder for editing, and
 * lets a long press followed by the context menu delete one. loadReminders builds the rows in
 * sorted order and fills positionToIdMap from list position to database id; both click handlers
 * turn an adapter position into an id through that map, so the rows and the map must come from the
 * same load. A long press stores selectedReminderId, and the context menu's dlt item then opens a
 * dialog that deletes that reminder, cancels its alarm and re-attaches the fragment. onResume and
 * onActivityResult reload the list so changes made in the add and edit screens appear. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.privetix.utilitytools.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.privetix.utilitytools.Activitys.model.Reminder;
import com.privetix.utilitytools.Activitys.ReminderAddActivity;
import com.privetix.utilitytools.Activitys.ReminderEditActivity;
import com.privetix.utilitytools.Activitys.database.ReminderDatabase;
import com.privetix.utilitytools.Activitys.lettericon.LetterIconFactory;
import com.privetix.utilitytools.Activitys.palette.ColorPalette;
import com.privetix.utilitytools.Baseclass.BaseFragment;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.AlarmReminderReceiver;
import com.privetix.utilitytools.Services.IndexedValue;
import com.privetix.utilitytools.widgets.DTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class TimerFragment extends BaseFragment {


    Handler handler;
    @BindView(R.id.reminder_list)
    RecyclerView reminderList;

    @BindView(R.id.no_reminder_text)
    DTextView noReminderText;
    @BindView(R.id.add_reminder)
    FloatingActionButton addReminder;
    @BindView(R.id.lyReminderMain)
    RelativeLayout lyReminderMain;

    private ReminderDatabase reminderDatabase;
    private ReminderAdapter adapter;
    private View rootView;
    private AlarmReminderReceiver alarmReceiver;
    /**
     * Maps sorted list position to database id. Each load overwrites keys 0 to n-1 in place; keys
     * past n keep the ids from an earlier, longer load.
     */
    private LinkedHashMap<Integer, Integer> positionToIdMap = new LinkedHashMap<>();
    /**
     * Shared by every row holder. tapSelection returns true when it handled the tap as a selection
     * change.
     */
    private MultiSelector multiSelector = new MultiSelector();
    private int clickedPosition;
    /**
     * Written by the long-press handler and read by the delete dialog; stays 0 until a long press
     * has happened.
     */
    private int selectedReminderId;
    private Unbinder binder;
    /**
     * String form of the id last opened for editing.
     */
    String reminderId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only dlt triggers an action; the result always comes from the superclass.
        switch (item.getItemId()){
            case R.id.dlt:
                showDeleteDialog();
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_remindermain, container, false);
        binder = ButterKnife.bind(this, rootView); handler = new Handler();
        reminderDatabase = new ReminderDatabase(getContext());
        // Only shows the empty text; onResume is the place that also hides it.
        if (reminderDatabase.getAllReminders().isEmpty())
            noReminderText.setVisibility(View.VISIBLE);
        reminderList.setLayoutManager(createLayoutManager());
        adapter = new ReminderAdapter();
        // Loads the rows, and with them positionToIdMap, before the adapter is attached.
        adapter.reloadReminders(getReminderType());
        reminderList.setAdapter(adapter);
        alarmReceiver = new AlarmReminderReceiver();
        // Lets an unconsumed long press on a row open the menu built in onCreateContextMenu.
        registerForContextMenu(reminderList);
        return rootView;
    }

   @Override
   public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
       MenuInflater inflater = getActivity().getMenuInflater();
       // This menu must contain the dlt item for onContextItemSelected to reach the delete dialog.
       inflater.inflate(R.menu.contry_spinner, menu);
       super.onCreateContextMenu(menu, v, menuInfo);
   }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.DeleteAlarmDialogTheme);
        builder.setTitle(R.string.delete_dialog_reminder);
        builder.setMessage(R.string.delete_dialog_content_reminder);


        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The id captured by the last long press, resolved through positionToIdMap at that
                // moment.
                int reminderId = selectedReminderId;
                Log.i("Reminder ID", "" + reminderId);
                Reminder reminder = reminderDatabase.getReminder(reminderId);
                long deletedRows = reminderDatabase.deleteReminder(reminder);
                // The alarm is cancelled whatever deleteReminder reports.
                alarmReceiver.cancelReminder(getContext(), reminderId);
                adapter.notifyDataSetChanged();
                // notifyDataSetChanged alone redraws the old rows, since items is not reloaded.
                // Detaching and re-attaching tears down and recreates the view, and onCreateView
                // rebuilds the list from the database.
                getFragmentManager().beginTransaction().detach(TimerFragment.this).attach(TimerFragment.this).commit();
                if (deletedRows > 0) {
                    // A Snackbar duration is given in milliseconds here: three seconds.
                    Snackbar.make(lyReminderMain, "Reminder Delete Successfully", 3000).show();
                } else {
                    Snackbar.make(lyReminderMain, "Reminder Not Delete", 3000).show();
                }
            }
        });
        builder.setNegativeButton(R.string.no, null);
        builder.show();
    }
    /**
     * A vertical list in normal order; protected so a subclass can supply another layout.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, hiding the empty text once reminders exist and
        // showing it when none are left.
        if (reminderDatabase.getAllReminders().isEmpty())
            noReminderText.setVisibility(View.VISIBLE);
        else
            noReminderText.setVisibility(View.GONE);
        // Picks up reminders added or edited in other activities.
        adapter.reloadReminders(getReminderType());
    }

    protected int getReminderType() {
        return 100;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with bind in onCreateView and nulls the bound view fields; unbinding a second time
        // throws.
        binder.unbind();
    }

    @OnClick(R.id.add_reminder)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), ReminderAddActivity.class));
        slideInFromBottomCorner();
    }


    /**
     * Holds the sorted rows and builds and binds the row holders.
     */
    public class ReminderAdapter extends RecyclerView.Adapter {

        /**
         * Database id of the row last tapped for editing.
         */
        int lastSelectedId = 0;

        private ArrayList<ReminderItem> items = new ArrayList<ReminderItem>();

        public ReminderViewHolder createReminderViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.recycle_items, parent, false);
            return new ReminderViewHolder(itemView, this);
        }

        /**
         * Clears, refills and then notifies, so the RecyclerView never sees a half-built list.
         * loadReminders also rewrites positionToIdMap as a side effect.
         */
        public void reloadReminders(int reminderType) {
            items.clear();
            items.addAll(loadReminders(reminderType));
            notifyDataSetChanged();
        }

        public void bindReminder(ReminderViewHolder reminderviewHolder, int position) {
            ReminderItem item = items.get(position);
            reminderviewHolder.setTitle(item.title);
            reminderviewHolder.setTime(item.time);
            reminderviewHolder.setRepeatInfo(item.repeatEnabled, item.repeatInterval, item.repeatUnit);
            reminderviewHolder.setActiveIcon(item.activeFlag);
        }

        /**
         * Gathers parallel lists in database order and pairs each date-time string with its
         * database index in an IndexedValue. It sorts those pairs by parsed time, then rebuilds
         * the rows in sorted order through the saved indexes. For example, if the database holds A
         * then B and B's time is earlier, the rows come out B, A and the map reads 0→B's id, 1→A's
         * id.
         */
        public List<ReminderItem> loadReminders(int reminderType) {
            List<ReminderItem> reminderItems = new ArrayList<ReminderItem>();
            List<Reminder> reminders = reminderDatabase.getAllReminders();
            Log.i("Reminder get DAtabase", "" + reminders);
            List<String> reminderTitle = new ArrayList<String>();
            List<String> repeatEnabled = new ArrayList<String>();
            List<String> repeatInterval = new ArrayList<String>();
            List<String> repeatUnit = new ArrayList<String>();
            List<String> activeFlag = new ArrayList<String>();
            List<Integer> reminderId = new ArrayList<Integer>();
            List<String> dateTime = new ArrayList<String>();
            List<IndexedValue> indexedReminderTime = new ArrayList<IndexedValue>();

            // ReminderItem takes the values positionally as time, repeatEnabled, repeatInterval,
            // repeatUnit and activeFlag: date plus time, repeat, repeat number, repeat type and active.
            for (Reminder reminder : reminders) {
                reminderTitle.add(reminder.getTitle());
                // Date and time are joined by one space to fit the comparator's "dd/MM/yyyy HH:mm"
                // pattern.
                dateTime.add(reminder.getDate() + " " + reminder.getTime());
                repeatEnabled.add(reminder.getRepeat());
                repeatInterval.add(reminder.getRepeatNo());
                repeatUnit.add(reminder.getRepeatType());
                activeFlag.add(reminder.getActive());
                reminderId.add(reminder.getId());
            }
            int index = 0;
            // index always equals r here, so each IndexedValue points back at its slot in the
            // parallel lists.
            for (int r = 0; r < reminderTitle.size(); r++) {
                indexedReminderTime.add(new IndexedValue(index, dateTime.get(r)));
                index++;
            }
            // sort by the reminder's date and time, keeping the original index
            Collections.sort(indexedReminderTime, new ReminderTimeComparator());
            int newPosition = 0;
            for (IndexedValue iVal : indexedReminderTime) {
                int originalPosition = iVal.getIndex();
                ReminderItem reminderItem = new ReminderItem(reminderTitle.get(originalPosition),
                        dateTime.get(originalPosition),
                        repeatEnabled.get(originalPosition),
                        repeatInterval.get(originalPosition),
                        repeatUnit.get(originalPosition),
                        activeFlag.get(originalPosition));
                reminderItems.add(reminderItem);
                // The key is the row's place in the sorted list, matching what
                // getChildAdapterPosition returns for that row.
                positionToIdMap.put(newPosition, reminderId.get(originalPosition));
                newPosition++;
            }
            return reminderItems;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindReminder((ReminderViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createReminderViewHolder(parent, viewType);
        }

        public class ReminderTimeComparator implements Comparator<IndexedValue> {
            /**
             * Parses in the device's default time zone; only the comparison of the resulting Dates
             * matters.
             */
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            public int compare(IndexedValue o1, IndexedValue o2) {
                String reminderTime1 = o1.getValue();
                String reminderTime2 = o2.getValue();
                try {
                    return format.parse(reminderTime1).compareTo(format.parse(reminderTime2));
                } catch (ParseException e) {
                    // compare cannot throw a checked exception, so the parse failure is wrapped in
                    // an unchecked one.
                    throw new IllegalArgumentException(e);
                }
            }
        }

        /**
         * Display values for one row; repeat and active are held as the text "true" or "false".
         */
        public class ReminderItem {
            public String title;
            public String time;
            public String repeatEnabled;
            public String repeatInterval;
            public String repeatUnit;
            public String activeFlag;

            public ReminderItem(String title, String time, String repeatEnabled, String repeatInterval, String repeatUnit,String activeFlag) {
                this.title = title;
                this.time = time;
                this.repeatEnabled = repeatEnabled;
                this.repeatInterval = repeatInterval;
                this.repeatUnit = repeatUnit;
                this.activeFlag = activeFlag;
            }
        }


        /**
         * Row holder. A tap edits the reminder and a long press selects it for deletion, unless
         * multiSelector takes the tap.
         */
        public class ReminderViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener {
            private TextView titleView;
            private TextView timeView;
            private TextView repeatView;
            private ImageView activeImage;
            private ReminderAdapter adapter;
            public CardView cardView;
            public RelativeLayout backgroundView;
            /**
             * Each setTitle takes the next colour from this palette.
             */
            private ColorPalette colorPalette = ColorPalette.DEFAULT;
            private LetterIconFactory letterIcon;

            public ReminderViewHolder(View view, ReminderAdapter adapter) {
                super(view, multiSelector);
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
                view.setLongClickable(true);
                this.adapter = adapter;

                titleView = (TextView) view.findViewById(R.id.tvRecycleTitle);
                timeView = (TextView) view.findViewById(R.id.tvRecycleTime);
                repeatView = (TextView) view.findViewById(R.id.tvRecycleRepeatinfo);
                activeImage = (ImageView) view.findViewById(R.id.active_image);
                backgroundView = (RelativeLayout) view.findViewById(R.id.view_background);
                cardView = (CardView) view.findViewById(R.id.lyFourgroundReminder);
            }

            public void setTitle(String title) {

                titleView.setText(title);
                // generate the background letter icon
                String fstChar = "A";
                if (title != null && !title.isEmpty()) {
                    fstChar = title.substring(0, 1);
                }
                int color = colorPalette.nextColor();
                // Builds the icon from the first character and the palette colour and stores it in
                // the field.
                letterIcon = LetterIconFactory.builder().build(fstChar, color);
            }

            public void setRepeatInfo(String repeatEnabled, String repeatInterval, String repeatUnit) {
                // For example, "true" with interval "2" and unit "Hour" shows "Every 2 Hour(s)". A
                // value other than "true" or "false" leaves the text from the row's previous
                // binding, and null throws.
                if (repeatEnabled.equals("true"))
                    repeatView.setText("Every " + repeatInterval + " " + repeatUnit + "(s)");
                else if (repeatEnabled.equals("false"))
                    repeatView.setText("Repeat Off");
            }

            public void setTime(String time) {
                timeView.setText(time);
            }

            public void setActiveIcon(String activeFlag) {
                // As with repeat, any other value leaves the previous icon on a recycled row.
                if (activeFlag.equals("true"))
                    activeImage.setImageResource(R.drawable.ic_turn_notifications_on_color);
                else if (activeFlag.equals("false"))
                    activeImage.setImageResource(R.drawable.ic_turn_notifications_off);
            }

            @Override
            public void onClick(View view) {
                // When multiSelector does not take the tap, the row opens for editing.
                // Otherwise the list is reloaded once the selection becomes empty.
                if (!multiSelector.tapSelection(this)) {
                    // The map lookup is unboxed to int, so it throws if no entry exists for this
                    // position.
                    clickedPosition = reminderList.getChildAdapterPosition(view);
                    lastSelectedId = positionToIdMap.get(clickedPosition);
                    // Passes the database id, not the list position.
                    openEditReminder(lastSelectedId);
                } else {
                    if (multiSelector.getSelectedPositions().isEmpty()) {
                        adapter.reloadReminders(getReminderType());
                    }
                }
            }

            @Override
            public boolean onLongClick(View view) {
                if (!multiSelector.tapSelection(this)) {
                    clickedPosition = reminderList.getChildAdapterPosition(view);
                    // Only records the id; deletion waits for the context menu and the
                    // confirmation dialog.
                    selectedReminderId = positionToIdMap.get(clickedPosition);
                } else {
                    if (multiSelector.getSelectedPositions().isEmpty()) {
                        adapter.reloadReminders(getReminderType());
                    }
                }
                // Returning false leaves the long press unconsumed, so the context menu registered
                // on reminderList opens.
                return false;
            }
        }
    }

/**
 * Method to open a reminder item for editing
 */
        private void openEditReminder(int id) {
            // The id goes in twice, as a string under "Reminder_ID" and as an int under
            // "Position". Request code 1 is not checked in onActivityResult.
            reminderId = Integer.toString(id);
            Log.i("Reminder ID", "" + reminderId);
            Intent intent = new Intent(getActivity(), ReminderEditActivity.class);
            intent.putExtra("Reminder_ID", reminderId);
            intent.putExtra("Position",id);
            startActivityForResult(intent, 1);
        }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on every result, whatever the request or result code.
        adapter.reloadReminders(getReminderType());
    }
}
