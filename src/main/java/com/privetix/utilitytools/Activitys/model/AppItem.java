package com.privetix.utilitytools.Activitys.model;

/**
 * One app of the app list. The label is read back as the name and the Base64 PNG icon as the
 * encoded icon.
 */
public class AppItem {
    private String uid;
    private String label;
    private String packageName;
    private String icon;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getEncodedIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
