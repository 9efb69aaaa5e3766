package com.privetix.utilitytools.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.privetix.utilitytools.Activitys.SpeedoMiterActivity;

import java.util.Locale;

/**
 * Bound service behind SpeedoMiterActivity. While bound it takes GPS fixes, and for each fix shows
 * the speed in km/h and the distance covered since binding on the activity's static views.
 * SpeedoMiterActivity has the location permission granted and GPS on before it binds.
 */
public class LocationService extends Service implements LocationListener {

    private final IBinder binder = new LocationBinder();
    private LocationManager locationManager;
    private Location lastLocation;
    /**
     * Metres covered since binding.
     */
    private float distance = 0;

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        locationManager.removeUpdates(this);
        return super.onUnbind(intent);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (lastLocation == null) {
            // The first fix ends the "Getting Location..." wait.
            SpeedoMiterActivity.locationProgressDialog.dismiss();
        } else {
            distance += lastLocation.distanceTo(location);
        }
        lastLocation = location;

        float speed = location.getSpeed() * 3.6f;
        SpeedoMiterActivity.currentSpeed = Math.round(speed);
        SpeedoMiterActivity.speedometer.speedTo(speed);
        SpeedoMiterActivity.distanceText.setText(String.format(Locale.US, "%.2f km", distance / 1000));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
