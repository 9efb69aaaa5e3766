/*
 * Keeps small app settings and lists in SharedPreferences: an int pin under "adddata"/"addpin",
 * and lists of PinGroup, ContactItem and AppItem stored as Gson JSON strings, each in its own
 * preferences file and key. Save methods turn a whole list into one JSON string and overwrite the
 * previous value. Load methods read that string back with a TypeToken so Gson rebuilds typed
 * objects. A save and its matching load must use the same file name and key to see each other's
 * data.
 */
package com.privetix.utilitytools.Activitys.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.utilitytools.Activitys.model.AppItem;
import com.privetix.utilitytools.Activitys.model.ContactItem;
import com.privetix.utilitytools.Activitys.model.PinGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrefsStore {



    /**
     * Stores the pin in "adddata"/"addpin", which loadAddPin reads back, and returns the constant
     * 1 whatever happens.
     */
    public static int saveAddPin(Context c, int pin) {

        SharedPreferences pref = c.getSharedPreferences("adddata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("addpin", pin);
        editor.apply();
        editor.commit();

        return 1;
    }

    /**
     * When nothing has been saved, getString yields null and Gson returns null for it, so a fresh
     * list holding one group (id 0, "First List") is returned instead; the result is never null,
     * but a saved empty list still comes back empty.
     */
    public static List<PinGroup> loadPinLists(Context c){
        List<PinGroup> listPinGroup = new ArrayList<PinGroup>();

        SharedPreferences myPrefs = c.getSharedPreferences("pinmain", Context.MODE_PRIVATE);
        final Gson js = new Gson();
        String json = myPrefs.getString("pindata", null);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds PinGroup
        // objects rather than generic maps.
        final Type PinGroupArray = new TypeToken<List<PinGroup>>() {}.getType();

        listPinGroup = js.fromJson(json, PinGroupArray);

        if(listPinGroup == null)
        {
            listPinGroup = new ArrayList<PinGroup>();
            PinGroup rowItem = new PinGroup();
            rowItem.setId(0);
            rowItem.setName("First List");
            listPinGroup.add(rowItem);
        }

        return listPinGroup;
    }

    /**
     * Replaces the whole stored list; saving null writes "null", which loadPinLists then treats
     * like an empty store and answers with the default group.
     */
    public static void savePinLists(Context c,  List<PinGroup> pinGroupList){

        final SharedPreferences myPrefs = c.getSharedPreferences("pinmain", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = myPrefs.edit();

        final Gson js = new Gson();
        final String result = js.toJson(pinGroupList);
        editor.putString("pindata", result);
        editor.apply();
        editor.commit();

    }


    /**
     * Unlike loadPinLists there is no default here, so this returns null until saveContactList has
     * run once, and callers must check for it.
     */
    public static List<ContactItem> loadContactList(Context c){
        List<ContactItem> listContactItem = new ArrayList<ContactItem>();

        SharedPreferences myPrefs = c.getSharedPreferences("tasklistpref", Context.MODE_PRIVATE);
        Gson js = new Gson();
        String json = myPrefs.getString("result", null);

        final Type ContactItemArray = new TypeToken<List<ContactItem>>() {}.getType();

        listContactItem = js.fromJson(json, ContactItemArray);


        return listContactItem;
    }

    public static void saveContactList(Context c,  List<ContactItem> contactItems){

        final SharedPreferences myPrefs = c.getSharedPreferences("tasklistpref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = myPrefs.edit();

        final Gson js = new Gson();
        final String result = js.toJson(contactItems);
        editor.putString("result", result);
        editor.apply();
        editor.commit();

    }




      /**
       * Returns 0 when no pin has been saved yet.
       */
      public static int loadAddPin(Context c) {
          SharedPreferences appPreferences = c.getSharedPreferences("adddata", Context.MODE_PRIVATE);

        return appPreferences.getInt("addpin", 0);
    }


    /**
     * Writes the list to "appmain"/"appdata" and also returns the JSON string, so the caller gets
     * the serialized form without running Gson again.
     */
    public static String  saveAppData(Context c, List<AppItem> appLists) {

        SharedPreferences pref = c.getSharedPreferences("appmain", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        final Gson js = new Gson();
        final String result = js.toJson(appLists);
        editor.putString("appdata", result);
        editor.apply();
        editor.commit();

        return result;
    }


}
