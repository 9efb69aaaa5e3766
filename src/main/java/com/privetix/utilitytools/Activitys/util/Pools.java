package com.privetix.utilitytools.Activitys.util;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queues that hold reusable objects.
 */
public class Pools {

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<T>(size);
    }
}
