/*
 * Base for drawables that can run as animations and also be set to a chosen frame.
 */
package com.privetix.utilitytools.Activitys.drawables;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {

    public abstract boolean isAnimated();

    public abstract void setFrame(int frameNorm);
}
