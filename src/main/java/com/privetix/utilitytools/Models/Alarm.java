package com.privetix.utilitytools.Models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * One alarm: its database id, its time in epoch milliseconds, its label and the days it repeats
 * on. days always holds the keys 1 (Monday) to 7 (Sunday) in that order, so position i is day
 * i + 1; with no day set the alarm rings once.
 */
public class Alarm implements Parcelable {

    private final long id;
    private long time;
    private String label;
    private SparseBooleanArray days;

    public Alarm(long id) {
        this(id, System.currentTimeMillis(), "");
    }

    public Alarm(long id, long time, String label) {
        this.id = id;
        this.time = time;
        this.label = label;
        days = new SparseBooleanArray(7);
        for (int day = 1; day <= 7; day++) {
            days.put(day, false);
        }
    }

    private Alarm(Parcel in) {
        id = in.readLong();
        time = in.readLong();
        label = in.readString();
        days = in.readSparseBooleanArray();
    }

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getDay(int day) {
        return days.get(day);
    }

    public void setDay(int day, boolean enabled) {
        days.put(day, enabled);
    }

    public SparseBooleanArray getDays() {
        return days;
    }

    @Override
    public String toString() {
        return "Alarm{id=" + id + ", time=" + time + ", label='" + label + "', days=" + days + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(time);
        dest.writeString(label);
        dest.writeSparseBooleanArray(days);
    }

    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };
}
