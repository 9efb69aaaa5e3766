/*
 * Runs the launch splash. After binding, it shows the app version, then shrinks lySlapContent from
 * three times its size to normal while fading it in over one second. When that animation ends, a 2
 * s delay follows. MainActivity is then started with the bottom-corner transition and this
 * activity finishes, so pressing back from MainActivity does not return here.
 */
package com.privetix.utilitytools.Activitys;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.R;
import com.privetix.utilitytools.widgets.DTextView;

public class SlapScreenActivity extends BaseActivity {
    @BindView(R.id.imgSlap)
    ImageView imgSlap;
    @BindView(R.id.tvSlapAppName)
    DTextView tvSlapAppName;
    @BindView(R.id.tvSlapAppVirsion)
    DTextView tvSlapAppVirsion;
    @BindView(R.id.lySlapContent)
    LinearLayout lySlapContent;
    AnimatorSet animatorSet = new AnimatorSet();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slap_screen);
        ButterKnife.bind(this);
        tvSlapAppVirsion.setText(getAppVersionName());

        // true makes the child animations share the set's interpolator; setDuration on the set
        // applies 1000 ms to both children.
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 2);
        // Scaling from 3 to 1 on both axes, with pivots at 0.5 relative to the view, keeps the
        // content centered as it shrinks into place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(3, 1, 3, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(1000);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Because the delay starts in onAnimationEnd, the splash lasts about 1 s of
                // animation plus 2 s of waiting, roughly 3 s in total.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SlapScreenActivity.this, MainActivity.class);
                        startActivity(intent);
                        slideInFromBottomCorner();
                        // finish() removes the splash from the back stack.
                        finish();
                    }
                }, 2000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        lySlapContent.startAnimation(animationSet);

    }

    @OnClick({R.id.imgSlap, R.id.tvSlapAppName, R.id.tvSlapAppVirsion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSlap:
                break;
            case R.id.tvSlapAppName:
                break;
            case R.id.tvSlapAppVirsion:
                break;
        }
    }
}
