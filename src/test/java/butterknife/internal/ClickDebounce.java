package butterknife.internal;

/**
 * ButterKnife ignores clicks after one until a posted task runs on the main looper. Robolectric
 * drops that task when a test ends, so a click at the end of one test would mute the next test's
 * clicks: tests that click bound views call {@link #reset()} first.
 */
public final class ClickDebounce {

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
