/*
 * Plain mutable holder for one wallet row, filled through setters and read through getters; a day
 * header sets only its date, so its id stays 0, its amount 0.0 and its other strings null.
 */
package com.privetix.utilitytools.Activitys.model;

/**
 * One row of the wallet: an income or expense entry, or a day header with only the date set.
 */
public class LedgerEntry {
    private int id;
    private String title;
    /**
     * Held as a double, where 0.1 + 0.2 comes out as 0.30000000000000004, so totals need rounding
     * when shown.
     */
    private double amount;
    private String type;
    private String date;
    private String paymentType;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
