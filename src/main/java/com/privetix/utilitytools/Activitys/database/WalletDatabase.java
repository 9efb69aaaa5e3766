/*
 * SQLite helper for a single Wallet table of ledger rows with an amount, a type, a date, a payment
 * type and a description. Rows are inserted, edited and deleted by id, listed, and summed.
 * loadDates gives the distinct dates for one type; each date can then be passed to loadEntries and
 * sumAmountByTypeAndDate to get that group's rows and total. Type and date are matched as exact
 * text, so callers must pass the same strings that were used at insert time.
 */
package com.privetix.utilitytools.Activitys.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.privetix.utilitytools.Activitys.model.LedgerEntry;

import java.util.ArrayList;
import java.util.List;

public class WalletDatabase extends SQLiteOpenHelper {

    Context context;
    private static String DATABASE_NAME = "WalletManager.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and every
     * stored row.
     */
    private static int DATABASE_VERSION = 1;

    /**
     * With AUTOINCREMENT, user_id values rise steadily and are not handed out again after a
     * delete; user_date is TEXT, so dates only group and match by identical strings.
     */
    private String createTableSql = "CREATE TABLE Wallet(user_id INTEGER PRIMARY KEY AUTOINCREMENT, user_title TEXT, user_amount DOUBLE, user_type TEXT, user_date TEXT, user_paymenttype TEXT, user_description TEXT)";

    private String dropTableSql = "DROP TABLE IF EXISTS Wallet";

    public WalletDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Called by SQLiteOpenHelper only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("Table Crated", "" + createTableSql);
        db.execSQL(createTableSql);

    }

    /**
     * Keeps no data across versions: the table is dropped and rebuilt empty from createTableSql.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL(dropTableSql);
        onCreate(db);

    }



    /**
     * Matches on user_id alone and returns the number of rows removed, 0 when no row has that id.
     */
    public long deleteEntry(int id, String queryTYpe, String date) {
        SQLiteDatabase db = this.getWritableDatabase();


        return db.delete("Wallet", "user_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Changes amount, payment type, description and date of row id, leaving title and type as they
     * are. The amount arrives as text; SQLite's DOUBLE column affinity stores numeric text such as
     * "12.5" as a real number. Returns 1 if the row existed, else 0.
     */
    public long updateEntry(int id, String amount, String paymentType, String description, String date ) {
        SQLiteDatabase db = this.getWritableDatabase();
        String itemUpdate ="" + id;
        ContentValues cv = new ContentValues();
        cv.put("user_amount", amount);
        cv.put("user_paymenttype", paymentType);
        cv.put("user_description", description);
        cv.put("user_date",date);
         long AFFECTED = db.update("Wallet", cv, "user_id" + "=?", new String[]{itemUpdate});
        db.close();
        return AFFECTED;
    }




    /**
     * Builds one LedgerEntry per distinct date of the given type, with only the date set; rows of
     * that type dated D1, D1 and D2 give two entries. Any exception is swallowed and the list
     * gathered so far is returned.
     */
    public List<LedgerEntry> loadDates(String queryType) {

        List<LedgerEntry> listOfHeader = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT DISTINCT user_date FROM Wallet WHERE user_type = ?";
        try {

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(queryType)});
            // looping through all rows and adding to list
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {

                    LedgerEntry itemHeader = new LedgerEntry();
                    itemHeader.setDate(cursor.getString(cursor.getColumnIndex("user_date")));
                    listOfHeader.add(itemHeader);

                    Log.i("Header Date:-", "" + cursor.getString(cursor.getColumnIndex("user_date")));

                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {

        }
        return listOfHeader;
    }

    /**
     * Rows created by insertEntry have no title, so setTitle receives null for them.
     */
    public List<LedgerEntry> loadEntries(String queryType, String Date) {

        List<LedgerEntry> listOfItem = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM Wallet WHERE user_type = ? AND user_date = ?";
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(queryType), String.valueOf(Date)});
            // looping through all rows and adding to list
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {

                    LedgerEntry itemChild = new LedgerEntry();
                    itemChild.setId(cursor.getInt(cursor.getColumnIndex("user_id")));
                    itemChild.setTitle(cursor.getString(cursor.getColumnIndex("user_title")));
                    itemChild.setAmount(cursor.getDouble(cursor.getColumnIndex("user_amount")));
                    itemChild.setType(cursor.getString(cursor.getColumnIndex("user_type")));
                    itemChild.setDate(cursor.getString(cursor.getColumnIndex("user_date")));
                    itemChild.setPaymentType(cursor.getString(cursor.getColumnIndex("user_paymenttype")));
                    itemChild.setDescription(cursor.getString(cursor.getColumnIndex("user_description")));
                    listOfItem.add(itemChild);

                    Log.i("ChildDataId", ""+ cursor.getInt(cursor.getColumnIndex("user_id")));

                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {

        }
        return listOfItem;
    }



    /**
     * The title is left NULL and user_id is assigned by SQLite. setTransactionSuccessful is
     * reached only if execSQL succeeds; otherwise endTransaction rolls back and the exception is
     * swallowed, so the caller cannot tell that nothing was stored.
     */
    public void insertEntry(double amount, String type, String date, String paymenttype,String description) {
        SQLiteDatabase db = this.getWritableDatabase();


        String insertQuery = "insert into Wallet(user_amount, user_type, user_date, user_paymenttype, user_description) values(?,?,?,?,?)";
        db.beginTransaction();

        try {
            // String.valueOf turns a null argument into the text "null" rather than SQL NULL.
            db.execSQL(insertQuery, new Object[]{amount, String.valueOf(type), String.valueOf(date), String.valueOf(paymenttype), String.valueOf(description)});
            db.setTransactionSuccessful();

        } catch (Exception e) {

        } finally {
            db.endTransaction();
        }

    }



    /**
     * Main SUM Amount Query
     */

    public double sumAmountByType(String queryType) {
        // SUM returns exactly one row even when nothing matches, so moveToFirst succeeds; rows of
        // this type with amounts 10.5 and 4.5 give 15.0.
        double sumAmount = 0.0;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT SUM(user_amount) FROM Wallet WHERE user_type = ?";
        Log.v("selectQuery", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(queryType)});
        if(cursor.moveToFirst())
        {
            sumAmount = cursor.getDouble(0);
        }
        cursor.close();
        return sumAmount;
    }




    /**
     * Main SUM Amount Query
     */

    public double sumAmountByTypeAndDate(String queryType,String date) {
        // Same as sumAmountByType but limited to a single date, giving the total for one group
        // from loadDates.
        double sumAmount = 0.0;

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT SUM(user_amount) FROM Wallet WHERE user_type = ? AND user_date = ?";
        Log.i("selectQuery", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(queryType), String.valueOf(date)});
        if(cursor.moveToFirst())
        {
            sumAmount = cursor.getDouble(0);
        }
        cursor.close();
        return sumAmount;
    }


}
