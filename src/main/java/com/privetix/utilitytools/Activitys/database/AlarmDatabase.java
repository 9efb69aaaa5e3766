package com.privetix.utilitytools.Activitys.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privetix.utilitytools.Models.Alarm;

import java.util.ArrayList;

/**
 * Opens "alarms.db", one table of alarms: the time in epoch milliseconds, the label and one 0/1
 * column per day, Monday first. One instance serves the whole app.
 */
public class AlarmDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "alarms.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "alarms";
    private static final String[] DAY_COLUMNS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    private static AlarmDatabase instance;

    private AlarmDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized AlarmDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarms(_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, label TEXT, "
                + "mon INTEGER, tue INTEGER, wed INTEGER, thu INTEGER, fri INTEGER, sat INTEGER, sun INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS alarms");
        onCreate(db);
    }

    private static ContentValues toValues(Alarm alarm) {
        ContentValues cv = new ContentValues();
        cv.put("time", alarm.getTime());
        cv.put("label", alarm.getLabel());
        for (int i = 0; i < 7; i++) {
            cv.put(DAY_COLUMNS[i], alarm.getDay(i + 1) ? 1 : 0);
        }
        return cv;
    }

    /**
     * Stores a new alarm at the current time, with no label and no day, and returns its id.
     */
    public long addAlarm() {
        return getWritableDatabase().insert(TABLE, null, toValues(new Alarm(-1)));
    }

    /**
     * Returns the number of rows changed: 1, or 0 when no row has the alarm's id.
     */
    public int updateAlarm(Alarm alarm) {
        return getWritableDatabase().update(TABLE, toValues(alarm), "_id=?",
                new String[]{String.valueOf(alarm.getId())});
    }

    /**
     * Returns the number of rows removed: 1, or 0 when no row has the alarm's id.
     */
    public int deleteAlarm(Alarm alarm) {
        return getWritableDatabase().delete(TABLE, "_id=?", new String[]{String.valueOf(alarm.getId())});
    }

    public ArrayList<Alarm> getAlarms() {
        ArrayList<Alarm> alarms = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                Alarm alarm = new Alarm(cursor.getLong(cursor.getColumnIndex("_id")),
                        cursor.getLong(cursor.getColumnIndex("time")),
                        cursor.getString(cursor.getColumnIndex("label")));
                for (int i = 0; i < 7; i++) {
                    alarm.setDay(i + 1, cursor.getInt(cursor.getColumnIndex(DAY_COLUMNS[i])) == 1);
                }
                alarms.add(alarm);
            }
        } finally {
            cursor.close();
        }
        return alarms;
    }
}
