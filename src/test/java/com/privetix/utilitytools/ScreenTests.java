package com.privetix.utilitytools;

import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Static state of libraries that outlives a Robolectric test; screen tests reset it first.
 * ButterKnife ignores clicks after one until a task posted to the main looper runs, and
 * Robolectric drops that task when a test ends. FileProvider keeps each authority's roots, and
 * Robolectric gives each test a new external storage folder.
 */
public final class ScreenTests {

    public static void reset() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
