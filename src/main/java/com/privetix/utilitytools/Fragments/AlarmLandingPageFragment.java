/*
 * Shows the ringing-alarm screen: an animated alarm image and a dismiss button that closes the
 * host activity.
 */
package com.privetix.utilitytools.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.privetix.utilitytools.R;

public class AlarmLandingPageFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.dismiss_btn)
    Button dismissBtn;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_alarm_landing_page2, container, false);
        // The click listener goes on this locally looked-up button. ButterKnife then binds the
        // same view into the dismissBtn field, and unbinder must be set here because onDestroyView
        // calls it.
        Button dismissBtn=v.findViewById(R.id.dismiss_btn);
        ImageView iv=v.findViewById(R.id.aniAlarm);
        dismissBtn.setOnClickListener(this);
        // Glide shows the static alarm_clock drawable until the animated GIF has loaded into the
        // image view.
        Glide.with(this).load(R.drawable.alarmanimation).asGif().placeholder(R.drawable.alarm_clock).into(iv);
        unbinder= ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dismiss_btn :
                // Finishing the host activity is the only action; any other view id is ignored.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
