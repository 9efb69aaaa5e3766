/*
 * Plain holder of one contact's name, number, photo URI, lookup key and a selected flag; getImage
 * and getPhoto both return the single image field, so a value set with setImage is read back by
 * either.
 */
package com.privetix.utilitytools.Activitys.model;

/**
 * One phone contact; the image is the contact's photo URI, null when it has none.
 */
public class ContactItem {
    private String name;
    private String number;
    private String image;
    private String lookupKey;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    /**
     * Reads the same field as getImage, so it is null for a contact without a photo.
     */
    public String getPhoto() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
