/*
 * Lists the saved pin groups in a grid, reloading them from PrefsStore each time the screen
 * resumes. TaskAdapter keeps its own list, fed by clearTasks and addTasks, and builds one cell per
 * group. Tapping a named cell opens FullTaskActivity with that cell's position. The cell for the
 * group named "First List" shows only the plus icon, which opens FullTaskActivity with no
 * position. Back shows an interstitial ad and slides out.
 */
package com.privetix.utilitytools.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.model.PinGroup;
import com.privetix.utilitytools.Activitys.database.PrefsStore;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseActivity {

    PinGroup currentTask;
    List<PinGroup> tasks;
    Context context;
    TaskAdapter adapter;
    int selectedIndex = 1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.gvTaskList)
    GridView gvTaskList;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    private InterstitialAdManager adManager;

    @Override
    public void onBackPressed() {
        adManager.showRandomAd(TaskListActivity.this);
        super.onBackPressed();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        ButterKnife.bind(TaskListActivity.this);
        tvTitle.setText(getString(R.string.task_list));
        imgPlusData.setVisibility(View.GONE);
        context = this;
        currentTask = new PinGroup();
        tasks = new ArrayList<PinGroup>();
        adapter = new TaskAdapter(context);
        gvTaskList.setAdapter(adapter);
        adManager = new InterstitialAdManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading again on every resume lets the grid show whatever was stored while another
        // screen was in front; the adapter is cleared first so the groups are not appended twice.
        tasks = PrefsStore.loadPinLists(context);
        adapter.clearTasks();
        adapter.addTasks(tasks);
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        imgBack.startAnimation(blinkAnimation);
        onBackPressed();
    }

    /**
     * Holds its own copy of the list rather than the activity's tasks field; each change notifies
     * the grid so it redraws.
     */
    public class TaskAdapter extends BaseAdapter {

        private List<PinGroup> items = new ArrayList<PinGroup>();
        private LayoutInflater inflater = null;
        PinGroup currentTask = new PinGroup();
        Context context;

        public TaskAdapter(Context activity) {
            this.context = activity;
        }

        public void clearTasks() {
            items.clear();
            notifyDataSetChanged();
        }

        public void addTasks(List<PinGroup> tasks) {
            items.addAll(tasks);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, so the recycled convertView is never reused
            // and the holder lives only for this call.
            TaskViewHolder holder = new TaskViewHolder();
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_grid_activity, null);
            holder.title = (DTextView) convertView.findViewById(R.id.tvList);
            holder.icon = (ImageView) convertView.findViewById(R.id.ivPlus);
            holder.card = (CardView) convertView.findViewById(R.id.cvTask);
            // Overwrites the adapter-wide currentTask with this row's group; a group with a null
            // name fails at the getName check below.
            currentTask = items.get(position);
            Log.i("TaskListDAta", "" + currentTask);
            // The "First List" entry is shown as the add button.
            if (currentTask.getName().equalsIgnoreCase("First List")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.GONE);
                // With the title hidden, the title click listener below can never fire for this
                // cell.
                holder.card.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.card.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(currentTask.getName());
            }

            currentTask.getTasks();
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("Values", "" + position);
                    Intent i = new Intent(context, FullTaskActivity.class);
                    // The extra is the index in items, which follows the order that
                    // PrefsStore.loadPinLists returned.
                    i.putExtra("Position", position);
                    context.startActivity(i);
                }
            });
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Started without a "Position" extra, unlike the title click.
                    context.startActivity(new Intent(context, FullTaskActivity.class));
                }
            });
            return convertView;
        }

        public class TaskViewHolder {
            DTextView title;
            ImageView icon;
            CardView card;
        }
    }
}
