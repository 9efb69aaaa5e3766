/*
 * Lists saved alarms in a RecyclerView, with a floating button to add one and a left swipe to
 * delete one. The receiver created in onCreate is registered in onStart before LoadAlarmsService
 * is launched, so the service's ACTION_COMPLETE broadcast reaches onAlarmsLoaded, which hands the
 * list to the adapter. The receiver is unregistered again in onStop. Swipes arrive from
 * CardSwipeCallback in onSwipe, which deletes through the adapter and then rebuilds this
 * fragment's view.
 */
package com.privetix.utilitytools.Fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetix.utilitytools.Activitys.AddEditAlarmActivity;
import com.privetix.utilitytools.Activitys.util.AlarmIds;
import com.privetix.utilitytools.Adapter.AlarmAdapter;
import com.privetix.utilitytools.Baseclass.BaseFragment;
import com.privetix.utilitytools.Models.Alarm;
import com.privetix.utilitytools.Models.CardSwipeCallback;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.Reciver.LoadAlarmsReceiver;
import com.privetix.utilitytools.Services.LoadAlarmsService;

import java.util.ArrayList;

public class AlarmMainFragment extends BaseFragment implements CardSwipeCallback.CardSwipeListener, LoadAlarmsReceiver.AlarmsLoadedListener {

    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.add_alarm)
    FloatingActionButton fab;
    @BindView(R.id.lyAlrmListMain)
    RelativeLayout lyAlrmListMain;
    Unbinder unbinder;

    private LoadAlarmsReceiver alarmsReceiver;
    private AlarmAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is created once per fragment instance and reused for every onStart/onStop
        // registration pair.
        alarmsReceiver = new LoadAlarmsReceiver(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_alarm_main, container, false);
        unbinder=ButterKnife.bind(this,view);
        // The adapter starts empty and gets rows only when onAlarmsLoaded delivers the list.
        adapter = new AlarmAdapter();
        rv.setLayoutManager(createLayoutManager());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AlarmIds is initialised before the add screen starts, and the ADD_ALARM mode
                // tells AddEditAlarmActivity to create rather than edit.
                AlarmIds.init(getActivity());
                Intent intent = AddEditAlarmActivity.buildIntent(getContext(), AddEditAlarmActivity.ADD_ALARM);
                startActivity(intent);
                slideInFromBottomCorner();

            }
        });
        // Drag directions are 0, so items can't be reordered; only a left swipe triggers onSwipe.
        CardSwipeCallback swipe = new CardSwipeCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipe);
        itemTouchHelper.attachToRecyclerView(rv);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSwipe(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof AlarmAdapter.AlarmViewHolder) {
            boolean delete = adapter.deleteAlarm(getContext(), position);
            // The swipe position is passed straight to the adapter's delete, which reports success
            // as a boolean that chooses the Snackbar text below.
            adapter.notifyDataSetChanged();

            // Detaching and re-attaching the fragment runs onDestroyView and onCreateView again,
            // so the list is rebuilt with a new adapter.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();

            if (delete == true)
                Snackbar.make(lyAlrmListMain, "Alarm Delete Successfully", 3000).show();
            else {
                Snackbar.make(lyAlrmListMain, "Alarm Not Delete", 3000).show();
            }
        }
    }

    @Override
    public void onAlarmsLoaded(ArrayList<Alarm> alarms) {
        // Each broadcast replaces the adapter's whole list with the freshly loaded alarms.
        adapter.setAlarms(alarms);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(LoadAlarmsService.ACTION_COMPLETE);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(alarmsReceiver, filter);
        // The launch comes after registration, so a fast completion broadcast is not missed.
        LoadAlarmsService.launchLoadAlarmsService(getContext());
    }


    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(alarmsReceiver);
    }

    /**
     * Subclasses can override this; the default is a vertical, non-reversed list.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
}
