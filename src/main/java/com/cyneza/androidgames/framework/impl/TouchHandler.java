/*
 * Declares a touch listener for views that also reports, per pointer index, whether it is down and
 * its x and y, plus a list of touch events.
 */
package com.cyneza.androidgames.framework.impl;

import android.view.View;

import com.cyneza.androidgames.framework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
    public boolean isTouchDown(int pointer);

    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

    public List<Input.TouchEvent> getTouchEvents();
}
