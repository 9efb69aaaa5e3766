/*
 * Mutable holder for one stored reminder, keeping every value but the id as a string; BootReceiver
 * parses the date and time together with the pattern dd/MM/yyyy HH:mm and compares repeat and
 * active against the literal "true".
 */
package com.privetix.utilitytools.Activitys.model;

/**
 * One reminder. The date is "dd/MM/yyyy", the time "HH:mm" (24-hour), and repeat and active are
 * "true" or "false". The title is also its label.
 */
public class Reminder {
    private int id;
    private String title;
    private String date;
    private String time;
    private String repeat;
    /**
     * A count in the unit named by repeatType: "2" with "Hour" repeats every 7,200,000 ms. It is
     * parsed with Integer.parseInt, so it must hold digits.
     */
    private String repeatNo;
    private String repeatType;
    private String active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getRepeatNo() {
        return repeatNo;
    }

    public void setRepeatNo(String repeatNo) {
        this.repeatNo = repeatNo;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
