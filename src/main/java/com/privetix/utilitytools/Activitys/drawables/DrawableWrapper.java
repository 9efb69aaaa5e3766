package com.privetix.utilitytools.Activitys.drawables;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps an existing {@link Drawable} and hands out new instances of it
 * created from its constant state.
 */
public abstract class DrawableWrapper<T extends Drawable> implements Resource<T> {
    protected final T drawable;

    /**
     * Rejects null here, so copyDrawable and get can rely on a wrapped drawable being
     * present.
     */
    public DrawableWrapper(T drawable) {
        if (drawable == null) {
            throw new NullPointerException("Drawable must not be null!");
        }
        this.drawable = drawable;
    }

    /**
     * Each call builds a new drawable from the wrapped drawable's constant state. The cast back to
     * T is unchecked.
     */
    public final T copyDrawable() {

        return (T) drawable.getConstantState().newDrawable();
    }

    @Override
    public T get() {
         return copyDrawable();
    }
}
