/*
 * Gives every activity that extends it shared helpers: dialogs, toasts, screen transitions,
 * keyboard hiding and a result handler for request code 10. onCreate builds the shared objects
 * (toast, service, preferences, permission helper, animations), so subclasses must call
 * super.onCreate before using showToast or those fields. Each showToast call changes the text of
 * one shared toast instead of making a new one. The progress dialog lives in a field, so
 * showProgressDialog and hideProgressDialog, called from anywhere in the activity, act on the same
 * dialog.
 */
package com.privetix.utilitytools.Baseclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.utilitytools.Activitys.formats.AppConstants;
import com.privetix.utilitytools.Activitys.formats.LogTag;
import com.privetix.utilitytools.Activitys.formats.PermissionHelper;
import com.privetix.utilitytools.Activitys.formats.PreferenceStore;
import com.privetix.utilitytools.Activitys.services.AppService;
import com.privetix.utilitytools.Activitys.services.ServiceLocator;
import com.privetix.utilitytools.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * activity contain app level common method
 */

public abstract class BaseActivity extends AppCompatActivity {
    static {
        // Lets vector drawables be loaded from resources through AppCompat on older platforms; it
        // runs once when the class loads, before any subclass activity is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set in onCreate from ServiceLocator and null until then.
     */
    public AppService serviceInstance;
    public PreferenceStore preferenceStore;
    public LogTag logTag;
    /**
     * Holds the progress dialog between showProgressDialog and hideProgressDialog; the SweetAlert
     * progress dialog in showSweetAlert is a local of the same name and is never stored here.
     */
    AlertDialog progressDialog;
    public PermissionHelper runtimePermissions;
    /**
     * Made once in onCreate with empty text; showToast reuses it for every message.
     */
    private Toast toast;
    /**
     * Configured in onCreate to fade a view from 30 percent to full opacity.
     */
    public AlphaAnimation fadeAnimation;
    public Animation blinkAnimation;
    int requestCode = 123;

    /**
     * Picks a dialog style by the dialogType string; an unmatched string shows nothing, and a null
     * one throws NullPointerException from the string switch. title and msg are used only by basic
     * (title only), error, warning and success; the other cases use fixed text or string
     * resources.
     */
    public void showSweetAlert(String dialogType, String title, String msg) {
        switch (dialogType) {
            case "basic":
                // Can be closed by back press or by touching outside the dialog.
                SweetAlertDialog pDialog = new SweetAlertDialog(this);
                pDialog.setTitle(title);
                pDialog.setCancelable(true);
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.show();
                break;
            case "under":
                // Ignores title and msg and shows fixed content text.
                new SweetAlertDialog(this)
                        .setContentText("It's pretty, isn't it?")
                        .show();
                break;
            case "error":
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(title)
                        .setContentText(msg)
                        .show();
                break;
            case "warning":
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(title)
                        .setContentText(msg)
                        .show();
                break;
            case "success":
                new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(title)
                        .setContentText(msg)
                        .show();
                break;
            case "warning_confirm":
                // The confirm button turns this same dialog into a success alert in place,
                // clearing its listener so a second press does not run the change again.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Won't be able to recover this file!")
                        .setConfirmText("Yes,delete it!")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.setTitleText("Deleted!")
                                        .setContentText("Your imaginary file has been deleted!")
                                        .setConfirmText("OK")
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        })
                        .show();
                break;
            case "warning_cancel":
                // Cancel turns the dialog into an error-type cancelled alert, confirm into a
                // success alert; both hide the cancel button and clear both listeners, so the
                // dialog ends with a single OK state either way.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Won't be able to recover this file!")
                        .setCancelText("No,cancel plz!")
                        .setConfirmText("Yes,delete it!")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.setTitleText("Cancelled!")
                                        .setContentText("Your imaginary file is safe :)")
                                        .setConfirmText("OK")
                                        .showCancelButton(false)
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.setTitleText("Deleted!")
                                        .setContentText("Your imaginary file has been deleted!")
                                        .setConfirmText("OK")
                                        .showCancelButton(false)
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        })
                        .show();
                break;
            case "internet":
                // Uses the no-internet strings and image from resources instead of title and msg.
                new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText(getString(R.string.title_no_internet))
                        .setContentText(getString(R.string.msg_no_internet))
                        .setCustomImage(R.drawable.ic_no_internet)
                        .show();
                break;
            case "progress_dialog":
                // Not cancelable, so it stays up until the timer below finishes; being a local, it
                // is separate from the progressDialog field.
                final SweetAlertDialog progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                        .setTitleText("Loading");
                progressDialog.show();
                progressDialog.setCancelable(false);
                // Runs 5600 ms (800 × 7) with a tick about every 800 ms, so roughly seven ticks
                // with counts 0 to 6 each set a different bar colour; a count outside 0 to 6
                // matches no case and leaves the colour as it was.
                new CountDownTimer(800 * 7, 800) {
                    // Starts at -1 so the first tick raises it to 0. Each timer keeps its own
                    // count, so two progress dialogs running at once do not share one.
                    private int tickCount = -1;

                    public void onTick(long millisUntilFinished) {
                        tickCount++;
                        switch (tickCount) {
                            case 0:
                                progressDialog.getProgressHelper()
                                        .setBarColor(getResources().getColor(R.color.blue_btn_bg_color));
                                break;
                            case 1:
                                progressDialog.getProgressHelper()
                                        .setBarColor(getResources().getColor(R.color.material_deep_teal_50));
                                break;
                            case 2:
                                progressDialog.getProgressHelper()
                                        .setBarColor(getResources().getColor(R.color.success_stroke_color));
                                break;
                            case 3:
                                progressDialog.getProgressHelper()
                                        .setBarColor(getResources().getColor(R.color.material_deep_teal_20));
                                break;
                            case 4:
                                progressDialog.getProgressHelper()
                                        .setBarColor(getResources().getColor(R.color.material_blue_grey_80));
                                break;
                            case 5:
                                progressDialog.getProgressHelper()
                                        .setBarColor(getResources().getColor(R.color.warning_stroke_color));
                                break;
                            case 6:
                                progressDialog.getProgressHelper()
                                        .setBarColor(getResources().getColor(R.color.success_stroke_color));
                                break;
                        }
                    }

                    // When the 5600 ms are up, the same dialog turns into a success alert with an
                    // OK button.
                    public void onFinish() {
                        progressDialog.setTitleText("Success!")
                                .setConfirmText("OK")
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    }
                }.start();
                break;
        }
    }

    /**
     * Posts to the UI thread so it can be called from background threads; it needs onCreate to
     * have run, because the toast is made there. shortDuration true gives LENGTH_SHORT, false
     * gives LENGTH_LONG.
     */
    public void showToast(final String message, final boolean shortDuration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast.setText(message);
                toast.setDuration(shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }


    /**
     * Each slideIn method sets the enter and exit animations of the transition just started, so it
     * must be called right after startActivity or finish.
     */
    public void slideInFromLeft() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void slideInFromRight() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void slideInFromBottomCorner() {
        overridePendingTransition(R.anim.slide_from_bottom_corner, R.anim.slide_to_up_corner);
    }

    public void slideInFromBottom() {
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_up);
    }

    public void slideInFromUp() {
        overridePendingTransition(R.anim.slide_from_up, R.anim.slide_to_bottom);
    }

    /**
     * Reads versionName from this app's own package info; flags of 0 ask for no extra data.
     */
    public String getAppVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    public void showProgressDialog() {
        // A dialog already showing is kept, so hideProgressDialog still reaches the one on screen.
        if (progressDialog != null && progressDialog.isShowing())
            return;
        // Inflated with no parent; the view joins a window only through setView on the dialog.
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_progress, null);
        progressDialog = new AlertDialog.Builder(getBaseActivity())
                .setView(dialogView)
                .create();
        // A transparent window background leaves only the layout's own drawing visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back press does not close it; hideProgressDialog is the way to close it here.
        progressDialog.setCancelable(false);

        // The dialog was just created and not shown yet, so this check always passes and it is
        // shown.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was made or it is already closed, so it may be called more
        // than once.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = this.getCurrentFocus();
            if (view != null) {
                // Flags of 0 hide the keyboard however it was shown. With no focused view, nothing
                // is hidden.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            // A failure while hiding is only printed, so callers get no exception from this
            // method.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delivers the results of requests that fragments started.
        super.onActivityResult(requestCode, resultCode, data);
        // Check the request code matches the one we're using
        switch (requestCode) {
            // Only request code 10 is handled. Result codes other than OK and CANCELED leave
            // AppConstants.nearbySearchEnabled unchanged. The flag is static, so the value carries
            // across activities.
            case 10:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.e("Settings", "Result OK");

                        AppConstants.nearbySearchEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.e("Settings", "Result Cancel");

                        AppConstants.nearbySearchEnabled = false;
                        // Only the cancel path tells the user; the OK path just sets the flag.
                        showToast("You're no longer able to near by Search ", true);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks every subclass activity to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toast = Toast.makeText(getBaseActivity(), "", Toast.LENGTH_LONG);
        serviceInstance = ServiceLocator.getInstance().create(AppService.class);
        // Tagged with the runtime subclass, not with BaseActivity.
        logTag = new LogTag(getClass());
        preferenceStore = new PreferenceStore(this);
        runtimePermissions = new PermissionHelper(getBaseActivity());
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_onclick);
        // Fades from 0.3 to full alpha over 500 ms after a 50 ms start delay; fillAfter keeps the
        // view at full alpha when the animation ends.
        fadeAnimation = new AlphaAnimation(.3f, 1f);
        fadeAnimation.setDuration(500);
        fadeAnimation.setStartOffset(50);
        fadeAnimation.setFillAfter(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like back; returning true reports the event handled.
        onBackPressed();
        return true;
    }

    /**
     * Returns this typed as BaseActivity, so code inside anonymous classes can reach the activity
     * directly.
     */
    public BaseActivity getBaseActivity() {
        return this;
    }

    public void showNoInternetDialog() {
        try {
            // Not cancelable by back or outside touch, so the accept button is its only way out,
            // and that button also finishes the activity.
            final Dialog dialog = new Dialog(getBaseActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_internet);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            // Views are looked up through the dialog's window because they live in its content
            // view, not in the activity's layout.
            TextView textViewTitle = (TextView) dialogWindow.findViewById(R.id.textviewTitle);
            TextView textViewMsg = (TextView) dialogWindow.findViewById(R.id.textviewMessage);
            Button btnAccept = (Button) dialogWindow.findViewById(R.id.buttonAccept);

            textViewTitle.setText(getString(R.string.title_no_internet));
            textViewMsg.setText(getString(R.string.msg_no_internet));
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    getBaseActivity().finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged instead of thrown.
            Log.e("error-->>", e.getMessage());
        }
    }

    // set hideKeyboard method to all activities
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false lets the touch carry on to the view's own handling after the
            // keyboard is hidden; this listener replaces any touch listener already set on the
            // view.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Walks every descendant depth-first, so one call on the root covers the whole layout;
            // EditText views get no listener, so touching a field does not hide the keyboard.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }
}
