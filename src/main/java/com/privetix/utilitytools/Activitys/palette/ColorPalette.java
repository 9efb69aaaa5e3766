package com.privetix.utilitytools.Activitys.palette;

/**
 * A fixed set of colours handed out in turn, for the letter icons of list rows.
 */
public class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette(
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC);

    private final int[] colors;
    private int next;

    public ColorPalette(int... colors) {
        this.colors = colors;
    }

    public int nextColor() {
        int color = colors[next];
        next = (next + 1) % colors.length;
        return color;
    }
}
