package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for the speedometer view of com.github.anastr:speedviewlib (not served by a registry
 * reached here). It draws a dial from 0 to 100 km/h, a pointer at the last speed given to
 * speedTo, and that speed as text.
 */
public class PointerSpeedometer extends View {

    private static final float MAX_SPEED = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private float speed;

    public PointerSpeedometer(Context context) {
        super(context);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the given speed in km/h.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        dial.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // The dial runs over 270 degrees, from bottom left (135) clockwise to bottom right.
        float sweep = 270f * Math.min(Math.max(speed, 0f), MAX_SPEED) / MAX_SPEED;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(dial, 135f, 270f, false, paint);
        paint.setColor(Color.rgb(21, 101, 192));
        canvas.drawArc(dial, 135f, sweep, false, paint);

        double angle = Math.toRadians(135f + sweep);
        paint.setColor(Color.rgb(255, 111, 0));
        paint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * radius * 0.8),
                cy + (float) (Math.sin(angle) * radius * 0.8), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(33, 33, 33));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 8f);
        canvas.drawText(String.format(Locale.US, "%.0f km/h", speed), cx, cy + radius * 0.6f, paint);
    }
}
