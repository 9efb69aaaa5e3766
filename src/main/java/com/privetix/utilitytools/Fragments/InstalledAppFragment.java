/*
 * Lists launchable user-installed apps and updated system apps in a RecyclerView. onCreateView
 * sets up the list with an empty adapter and starts an AppLoadTask. The task reads the
 * PackageManager and shows a progress dialog on the main thread, then scans installed packages in
 * the background. It turns each kept package into an AppItem whose icon is Base64 PNG text. Back
 * on the main thread, it saves the list through PrefsStore and hands it to the adapter. The apps
 * field is written by the background scan and returned to the result step.
 */
package com.privetix.utilitytools.Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetix.utilitytools.Activitys.model.AppItem;
import com.privetix.utilitytools.Activitys.database.PrefsStore;
import com.privetix.utilitytools.Adapter.AppListAdapter;
import com.privetix.utilitytools.Baseclass.BaseFragment;
import com.privetix.utilitytools.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

 public class InstalledAppFragment extends BaseFragment {

     private AppListAdapter appAdapter;
     /**
      * Set in onPreExecute on the main thread before the background scan reads it.
      */
     private PackageManager packageManager;
     /**
      * Each AppLoadTask starts this list anew and fills it.
      */
     List<AppItem> apps = new ArrayList<>();
     /**
      * Holds what PrefsStore.saveAppData returned for the last non-null result.
      */
     String preferenceData;

     @BindView(R.id.listApp) RecyclerView listApp;
     @BindView(R.id.lyInstAppMain) LinearLayout lyInstAppMain;
     Unbinder binder;

    public InstalledAppFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_installed_app, container, false);
        binder = ButterKnife.bind(this, v);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listApp.setLayoutManager(layoutManager);
        listApp.setItemAnimator(new DefaultItemAnimator());

        appAdapter = new AppListAdapter(getContext());
        listApp.setAdapter(appAdapter);
        // A new task runs each time the view is created, so every return to this screen rescans
        // all packages.
        new AppLoadTask().execute();
        return  v;
    }

     @Override
     public void onDestroyView() {
         super.onDestroyView();
         binder.unbind();
     }

     /**
      * A task instance can run only once, so each view creation builds a new one.
      */
     private class AppLoadTask extends AsyncTask<Void, Void, List<AppItem>> {

            @SuppressLint("WrongConstant")
            @Override
            protected List<AppItem> doInBackground(Void... params) {
                // packageManager is read in onPreExecute on the main thread: the fragment may be
                // detached by the time this runs.
                apps = new ArrayList<>();
                List<PackageInfo> packList = packageManager.getInstalledPackages(0);
                Log.i("Installed App", "" +  packList);

                for (int i=0; i < packList.size(); i++)
                {
                    PackageInfo packInfo = packList.get(i);
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packInfo.packageName,0);
                        Log.i("PACKmanager", ""+ packInfo.packageName);
                        Intent launchIntent = packageManager.getLaunchIntentForPackage(applicationInfo.packageName);
                        // Packages without a launch intent, meaning no launcher entry, are
                        // skipped.
                        if (launchIntent != null) {
                            // system app that was updated by the user
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                                Log.i("PACKmanagerSU", ""+ packInfo.packageName);
                                String appUid = String.valueOf(applicationInfo.uid);
                                String appName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                                Drawable appIcon = packageManager.getApplicationIcon(applicationInfo);
                                // Icons that are not BitmapDrawable (adaptive, vector) are drawn
                                // into a bitmap.
                                Bitmap bitmap = iconBitmap(appIcon);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                // The icon is stored as Base64 PNG text. Base64.DEFAULT inserts
                                // line breaks.
                                String converted = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                                AppItem app = new AppItem();
                                app.setUid(appUid);
                                app.setLabel(appName);
                                app.setPackageName(packInfo.packageName);
                                app.setIcon(converted);
                                apps.add(app);
                            } else if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) ==1){
                                Log.i("PACKmanagerSYS", ""+ packInfo.packageName);
                            } else {
                                Log.i("PACKmanager", ""+ packInfo.packageName);
                                String appUid = String.valueOf(applicationInfo.uid);
                                String appName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                                Drawable appIcon = packageManager.getApplicationIcon(applicationInfo);
                                Bitmap bitmap = iconBitmap(appIcon);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                String converted = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                                AppItem app = new AppItem();
                                app.setUid(appUid);
                                app.setLabel(appName);
                                app.setPackageName(packInfo.packageName);
                                app.setIcon(converted);
                                apps.add(app);
                            }
                        }
                    }
                    catch (Exception e) {
                    }
                }
                return apps;
            }

            /**
             * Called from onPostExecute on the main thread. Replaces the adapter contents with the
             * scanned list, unless the user has left the screen meanwhile.
             */
            protected void showResults(List<AppItem> result) {
                super.onPostExecute(result);
                // getActivity() is null once the fragment is detached; returning here avoids
                // touching the context and the adapter.
                if (getActivity() == null) return;
                hideProgressDialog();
                if(result != null) {
                    // The stored preference text is refreshed only for a non-null result.
                    preferenceData = PrefsStore.saveAppData(getContext(), result);
                }
                Log.i("PrefrenceDAta", preferenceData);
                // Clearing first makes this a replacement, so a rescan does not duplicate rows.
                appAdapter.clear();
                appAdapter.addApps(result);
            }

            @Override
            protected void onPostExecute(List<AppItem> values) {
                 showResults(values);
            }


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Needs the fragment to be attached, because getActivity() is dereferenced
                // directly. The progress dialog shown next is hidden again in showResults.
                packageManager = getActivity().getPackageManager();
                showProgressDialog();
            }

        }
}
