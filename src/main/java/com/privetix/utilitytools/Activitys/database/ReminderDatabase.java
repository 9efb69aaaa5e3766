package com.privetix.utilitytools.Activitys.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privetix.utilitytools.Activitys.model.Reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens "ReminderManager.db", which holds the reminders in one table, Reminder. The id is also the
 * request code of the reminder's alarm and the id of its notification.
 */
public class ReminderDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ReminderManager.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "Reminder";

    public ReminderDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Reminder(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, date TEXT, time TEXT,"
                + " repeat TEXT, repeat_no TEXT, repeat_type TEXT, active TEXT)");
    }

    /**
     * Drops the table and rebuilds it empty, so no reminder survives a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Reminder");
        onCreate(db);
    }

    /**
     * Stores a new reminder and returns the id SQLite gave it.
     */
    public int addReminder(Reminder reminder) {
        return (int) getWritableDatabase().insert(TABLE, null, toValues(reminder));
    }

    /**
     * Returns the reminder with this id, or null when there is none.
     */
    public Reminder getReminder(int id) {
        List<Reminder> found = query("id=?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Every stored reminder, in id order.
     */
    public List<Reminder> getAllReminders() {
        return query(null, null);
    }

    /**
     * Returns the number of rows changed, 0 when the id matches nothing.
     */
    public int updateReminder(Reminder reminder) {
        return getWritableDatabase().update(TABLE, toValues(reminder), "id=?",
                new String[]{String.valueOf(reminder.getId())});
    }

    /**
     * Returns the number of rows removed, 0 when the id matches nothing.
     */
    public int deleteReminder(Reminder reminder) {
        return getWritableDatabase().delete(TABLE, "id=?", new String[]{String.valueOf(reminder.getId())});
    }

    private ContentValues toValues(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put("title", reminder.getTitle());
        values.put("date", reminder.getDate());
        values.put("time", reminder.getTime());
        values.put("repeat", reminder.getRepeat());
        values.put("repeat_no", reminder.getRepeatNo());
        values.put("repeat_type", reminder.getRepeatType());
        values.put("active", reminder.getActive());
        return values;
    }

    private List<Reminder> query(String selection, String[] args) {
        List<Reminder> reminders = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            Reminder reminder = new Reminder();
            reminder.setId(cursor.getInt(cursor.getColumnIndex("id")));
            reminder.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            reminder.setDate(cursor.getString(cursor.getColumnIndex("date")));
            reminder.setTime(cursor.getString(cursor.getColumnIndex("time")));
            reminder.setRepeat(cursor.getString(cursor.getColumnIndex("repeat")));
            reminder.setRepeatNo(cursor.getString(cursor.getColumnIndex("repeat_no")));
            reminder.setRepeatType(cursor.getString(cursor.getColumnIndex("repeat_type")));
            reminder.setActive(cursor.getString(cursor.getColumnIndex("active")));
            reminders.add(reminder);
        }
        cursor.close();
        return reminders;
    }
}
