/*
 * Lists the launchable system apps that have not been updated, in a RecyclerView. onCreateView
 * sets up the list and its adapter, then starts LoadAppsTask each time the view is created. The
 * task shows a progress dialog, builds one AppItem per matching package off the main thread (uid,
 * label, package name and a Base64 PNG icon), then hides the dialog and replaces the adapter's
 * contents with the result. The task writes the fragment's apps and packageManager fields and
 * reads adapter.
 */
package com.privetix.utilitytools.Fragments;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetix.utilitytools.Activitys.model.AppItem;
import com.privetix.utilitytools.Adapter.SystemAppAdapter;
import com.privetix.utilitytools.Baseclass.BaseFragment;
import com.privetix.utilitytools.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SystemAppFragment extends BaseFragment  {

    @BindView(R.id.listApp)
    RecyclerView listApp;
    List<AppItem> apps = new ArrayList<>();
    private PackageManager packageManager;
    private SystemAppAdapter adapter;
    private static boolean loaded;
    @BindView(R.id.lySysAppMain)
    LinearLayout lySysAppMain;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_system_app, container, false);
        // Must come before listApp is used below, since it is null until bound.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listApp.setLayoutManager(layoutManager);
        listApp.setItemAnimator(new DefaultItemAnimator());
        loaded = true;
        adapter = new SystemAppAdapter(getContext());
        listApp.setAdapter(adapter);
        new LoadAppsTask().execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * An inner class, so it reads and writes the fragment's fields; AsyncTask calls onPreExecute,
     * doInBackground and onPostExecute in that order.
     */
    private class LoadAppsTask extends AsyncTask<Void, Void, List<AppItem>> {

        @Override
        protected List<AppItem> doInBackground(Void... voids) {
            // packageManager is read in onPreExecute on the main thread: the fragment may be
            // detached by the time this runs. Each load starts the list anew.
            apps = new ArrayList<>();
            // Flags 0 asks for basic package data only; each entry's ApplicationInfo is fetched
            // separately below.
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
                    for (PackageInfo packageInfo : packages) {
                        // Any exception for one package skips only that package. An icon that is
                        // not a BitmapDrawable (adaptive, vector) is drawn into a bitmap.
                        try {
                            // Throws NameNotFoundException if the package was removed after the
                            // list was taken; the catch then skips it.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageInfo.packageName, 0);
                            // Only launchable system apps that were not updated
                            if ((packageManager.getLaunchIntentForPackage(applicationInfo.packageName) == null) || ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) || ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1))
                                continue;
                            // Reached only with a launch intent, FLAG_SYSTEM set and
                            // FLAG_UPDATED_SYSTEM_APP clear. For example, a preinstalled app that
                            // has received an update is skipped.
                            String uid = String.valueOf(applicationInfo.uid);
                            String label = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                            Bitmap bitmap = iconBitmap(packageManager.getApplicationIcon(applicationInfo));
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality argument of 100 has no effect for
                            // this format.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            // Base64.DEFAULT wraps lines, so whatever decodes this string must
                            // accept line breaks.
                            String icon = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                            AppItem appInfo = new AppItem();
                            appInfo.setUid(uid);
                            appInfo.setLabel(label);
                            appInfo.setPackageName(packageInfo.packageName);
                            appInfo.setIcon(icon);
                            apps.add(appInfo);
                        } catch (Exception ignored) {
                        }
                    }
             return apps;
        }
        @Override
        protected void onPostExecute(List<AppItem> result) {
            super.onPostExecute(result);
            // Closes the dialog opened in onPreExecute before the list fills.
            hideProgressDialog();
            if (result != null) {
                // Clearing first makes a reload replace the old list rather than append to it.
                adapter.clear();
            }
            adapter.addApps(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground.
            packageManager = getActivity().getPackageManager();
            showProgressDialog();
        }
    }
}
