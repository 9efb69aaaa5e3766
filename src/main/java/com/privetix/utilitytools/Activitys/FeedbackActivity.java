/*
 * Collects an email, name and description, checks them, and posts them with the device id and
 * model through the inherited service instance. Clicks reach onViewClicked(View). The send button
 * calls validateFields first and then sendFeedback, which shows a progress dialog and queues the
 * request. sendCallback hides that dialog. It stores the response in feedbackResponse, which
 * showSuccessDialog then reads. Confirming the success dialog clears the form and leaves the
 * screen, and leaving shows an interstitial ad.
 */
package com.privetix.utilitytools.Activitys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.privetix.utilitytools.Activitys.model.FeedbackResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DEditText;
import com.privetix.utilitytools.widgets.DTextView;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgPlusData)
    LinearLayout imgPlusData;
    @BindView(R.id.etEmailID)
    DEditText etEmailID;
    @BindView(R.id.etName)
    DEditText etName;
    @BindView(R.id.etDescription)
    DEditText etDescription;
    @BindView(R.id.imgOption)
    ImageView imgOption;
    @BindView(R.id.ivSendFB)
    ImageView ivSendFB;
    Context activityContext;

    String deviceId,deviceModel;
    String name,description,email;

    private InterstitialAdManager adManager;
    private AlphaAnimation clickAnimation;
    private Animation slideAnimation;
    FeedbackResponse feedbackResponse;

    /**
     * One callback object is shared by every send. Both branches close the progress dialog that
     * sendFeedback opened before it queued the request.
     */
    private Callback<FeedbackResponse> sendCallback = new Callback<FeedbackResponse>() {
        @Override
        public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
            hideProgressDialog();
            // The body is stored in a field, not a local, because showSuccessDialog reads its
            // message later.
            feedbackResponse = response.body();
            // An HTTP error status leaves no body. Only status 0 counts as success. Any other
            // status shows the server's message as a warning.
            if (feedbackResponse == null) {
                showSweetAlert("error", getString(R.string.opps), "Server error " + response.code());
            } else if (feedbackResponse.getStatus() == 0) {
                showSuccessDialog();
            } else {
                showSweetAlert("warning", getString(R.string.opps), feedbackResponse.getMessage());
                Log.i("Responce Message",feedbackResponse.getMessage());
            }
        }

        @Override
        public void onFailure(Call<FeedbackResponse> call, Throwable t) {
            hideProgressDialog();
           showSweetAlert("error", "Failed to Connect to Server", "You will not be able to load data.");
        }
    };

    /**
     * Returns false only when the system reports no active network. In that case it also shows a
     * no-internet dialog on the given context before returning, so callers get a visible prompt as
     * well as the result.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setTitleText(context.getString(R.string.title_no_internet))
                    .setContentText(context.getString(R.string.msg_no_internet))
                    .setCustomImage(R.drawable.ic_no_internet).show();
            return false;
        }
        return true;
    }

    /**
     * Needs feedbackResponse to be non-null. The callback only calls it after checking the body
     * and finding status 0. Confirming dismisses the dialog, empties the form and then leaves
     * through onBackPressed.
     */
    private void showSuccessDialog() {
        new SweetAlertDialog(activityContext, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success..!")
                .setContentText(feedbackResponse.getMessage())
                .setConfirmText(getString(R.string.ok))
                .setCustomImage(R.drawable.bg_btn_remainbalance).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                alertDialog.dismiss();
                clearFields();
                onBackPressed();
            }
        }).show();
    }

    /**
     * Runs only after validateFields has passed. Name and email are trimmed. The description is
     * read through the widget's own getString. Each value is copied into a field just before the
     * request.
     */
    private void sendFeedback() {
        deviceId = Settings.Secure.getString(activityContext.getContentResolver(),Settings.Secure.ANDROID_ID);
        deviceModel = Build.MODEL;
        name=etName.getText().toString().trim();
        email=etEmailID.getText().toString().trim();
        description = etDescription.getString();
        if (isNetworkAvailable(activityContext)) {
            hideKeyboard();
            showProgressDialog();
            // enqueue returns at once. The result reaches sendCallback later, and the progress
            // dialog stays up until one of its methods runs.
            serviceInstance.sendFeedback("Utility",deviceId,deviceModel,name,email,description).enqueue(sendCallback);

        }else {
            showNoInternetDialog();
        }

    }

    public void clearFields() {
        etEmailID.setText("");
        etName.setText("");
        etDescription.setText("");
        // Only makes the name field able to take focus again. It does not move focus there.
        etName.setFocusable(true);
    }

    /**
     * The checks run in order and stop at the first failure, so only one problem is reported per
     * tap. An empty field gets an inline error. A badly formed email, such as "abc" with no @
     * sign, gets an alert dialog instead, and name and description are not checked until the email
     * passes.
     */
    public boolean validateFields() {
        boolean isValid = false;

        if (etEmailID.getString().equalsIgnoreCase("")) {
            etEmailID.setError(getString(R.string.str_Required_Email_Id));
            etEmailID.setFocusable(true);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmailID.getText().toString()).matches()) {
            showSweetAlert("warning", getString(R.string.opps), getString(R.string.str_Valis_Email_Id));
        } else if (etName.getString().equalsIgnoreCase("")) {
            etName.setError(getString(R.string.str_Required_Name));
            etName.setFocusable(true);
        } else if (etDescription.getString().equalsIgnoreCase("")) {
            etDescription.setError(getString(R.string.str_Required_Description));
            etDescription.setFocusable(true);
        }else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adManager.showRandomAd(this);
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        imgOption.setImageResource(R.drawable.ic_reset);
        tvTitle.setText(R.string.feedback);
        activityContext = this;
        adManager = new InterstitialAdManager();
        // Fades a tapped control from 30% to full opacity over 500 ms.
        clickAnimation = new AlphaAnimation(0.3F, 1.0F);
        clickAnimation.setDuration(500);
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_bottom_corner);
    }


    /**
     * Has no body. The generated binding calls it after the View overload on each send tap, so the
     * sending work lives in the other method.
     */
    @OnClick(R.id.ivSendFB)
    public void onViewClicked() {
    }
    @OnClick({R.id.imgBack, R.id.ivSendFB,R.id.imgPlusData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                imgBack.startAnimation(slideAnimation);
                onBackPressed();
                break;
            case R.id.ivSendFB:
                ivSendFB.startAnimation(clickAnimation);
                if (validateFields()) {
                    sendFeedback();
                }
                break;

            // Works as the form reset control, which is why onCreate gives imgOption the reset
            // icon.
            case R.id.imgPlusData:
                imgPlusData.startAnimation(clickAnimation);
                clearFields();
                break;
        }
    }
}
