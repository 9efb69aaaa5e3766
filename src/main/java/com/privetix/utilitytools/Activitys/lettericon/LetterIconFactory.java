/*
 * Draws a coloured oval through ShapeDrawable and centres one string over it; the fill colour goes
 * on the shape's own paint, while a separate anti-aliased paint draws the text, sized afresh from
 * the bounds on every draw.
 */
package com.privetix.utilitytools.Activitys.lettericon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round icon: one letter in white on a coloured disc. Made with builder().build(letter, color).
 */
public class LetterIconFactory extends ShapeDrawable {
    private final String letter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LetterIconFactory(String letter, int color) {
        super(new OvalShape());
        this.letter = letter;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Text height follows the bounds: an icon 96 px tall gets 48 px text, so the icon scales
        // with whatever view sets its bounds.
        textPaint.setTextSize(bounds.height() / 2f);
        // Ascent is negative, so with ascent -40 and descent 10 the baseline lands 15 px below the
        // centre, which centres the glyphs vertically.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(letter, bounds.exactCenterX(), baseline, textPaint);
    }

    public static class Builder {
        public LetterIconFactory build(String letter, int color) {
            return new LetterIconFactory(letter, color);
        }
    }
}
