/*
 * The crop rectangle is kept in bitmap pixels and mapped to the screen through scale and the
 * centred shown rectangle, which fit() recomputes before every draw and touch. setImage resets the
 * rectangle to the full bitmap, and each drag moves exactly one edge of it.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the cropper library's view: shows an image with a crop rectangle that is the whole
 * image until the user drags its edges.
 */
public class CropImageView extends View {

    /** Guidelines: ON draws the rule-of-thirds lines inside the rectangle. */
    public enum Guidelines { ON }

    /** Crop shape. */
    public enum CropShape { RECTANGLE }

    private static final float MIN_SIZE = 16;
    private final Paint framePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final float touchSlop;
    private Bitmap bitmap;
    private Guidelines guidelines;
    /** The crop rectangle, in the bitmap's pixels. */
    private final RectF crop = new RectF();
    private final RectF shown = new RectF();
    private float scale = 1;
    private int dragged = -1;

    public CropImageView(Context context) {
        super(context);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        shadePaint.setColor(0x99000000);
        touchSlop = 24 * context.getResources().getDisplayMetrics().density;
    }

    void setImage(Bitmap bitmap, Guidelines guidelines) {
        this.bitmap = bitmap;
        this.guidelines = guidelines;
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, Math.round(crop.left), Math.round(crop.top),
                Math.round(crop.width()), Math.round(crop.height()));
    }

    private void fit() {
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        shown.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        fit();
        canvas.drawBitmap(bitmap, null, shown, null);
        float l = shown.left + crop.left * scale, t = shown.top + crop.top * scale;
        float r = shown.left + crop.right * scale, bottom = shown.top + crop.bottom * scale;
        canvas.drawRect(shown.left, shown.top, shown.right, t, shadePaint);
        canvas.drawRect(shown.left, bottom, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, t, l, bottom, shadePaint);
        canvas.drawRect(r, t, shown.right, bottom, shadePaint);
        canvas.drawRect(l, t, r, bottom, framePaint);
        // This stub's Guidelines has only ON, so a missing extra draws no lines; the library's
        // enum also has OFF and ON_TOUCH.
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, bottom, framePaint);
                canvas.drawLine(l, t + (bottom - t) * i / 3, r, t + (bottom - t) * i / 3, framePaint);
            }
        }
    }

    /**
     * A press near an edge of the rectangle picks that edge; moving drags it, kept inside the
     * image and at least MIN_SIZE pixels from the opposite edge.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        fit();
        float x = (event.getX() - shown.left) / scale;
        float y = (event.getY() - shown.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] distances = {Math.abs(x - crop.left), Math.abs(y - crop.top),
                        Math.abs(x - crop.right), Math.abs(y - crop.bottom)};
                dragged = -1;
                for (int i = 0; i < 4; i++) {
                    if (distances[i] * scale <= touchSlop && (dragged < 0 || distances[i] < distances[dragged])) {
                        dragged = i;
                    }
                }
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged == 0) {
                    crop.left = Math.max(0, Math.min(x, crop.right - MIN_SIZE));
                } else if (dragged == 1) {
                    crop.top = Math.max(0, Math.min(y, crop.bottom - MIN_SIZE));
                } else if (dragged == 2) {
                    crop.right = Math.min(bitmap.getWidth(), Math.max(x, crop.left + MIN_SIZE));
                } else if (dragged == 3) {
                    crop.bottom = Math.min(bitmap.getHeight(), Math.max(y, crop.top + MIN_SIZE));
                }
                invalidate();
                return true;
            default:
                dragged = -1;
                return true;
        }
    }
}
