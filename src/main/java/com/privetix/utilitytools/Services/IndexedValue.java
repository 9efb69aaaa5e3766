package com.privetix.utilitytools.Services;

/**
 * A value with the index it had in its list before sorting, so that lists kept in parallel can
 * be read back in the sorted order.
 */
public class IndexedValue {
    private final int index;
    private final String value;

    public IndexedValue(int index, String value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }
}
