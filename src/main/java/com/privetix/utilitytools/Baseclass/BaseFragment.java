package com.privetix.utilitytools.Baseclass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.privetix.utilitytools.Activitys.formats.LogTag;
import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Activitys.formats.PreferenceStore;
import com.privetix.utilitytools.R;

/**
 * fragments level common methods
 */


public class BaseFragment extends Fragment {
    static {
        // Enables vector drawables from resources once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public PreferenceStore dataHelper;
    public LogTag screenTracker;
    AlertDialog progressDialog;
    public PermissionHelper sessionHelper;
    private Toast toast;


    public void showProgressDialog() {
        // A dialog already showing is kept, so hideProgressDialog still reaches the one on screen.
        if (progressDialog != null && progressDialog.isShowing())
            return;
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        progressDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void slideInFromBottomCorner() {
        // Requires an attached fragment, since getActivity() is null otherwise.
        getActivity().overridePendingTransition(R.anim.slide_from_bottom_corner, R.anim.slide_to_up_corner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        dataHelper = new PreferenceStore(getActivity());
        screenTracker = new LogTag(getActivity().getClass());
        sessionHelper = new PermissionHelper(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
