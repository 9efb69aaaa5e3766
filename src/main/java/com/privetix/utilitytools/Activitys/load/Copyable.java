package com.privetix.utilitytools.Activitys.load;

/**
 * Something that hands out a new copy of itself.
 */
public interface Copyable {

    Object createCopy();
}
