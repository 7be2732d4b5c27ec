/*
 * onTouch turns each MotionEvent into TouchEvents and keeps each pointer's state in three arrays
 * indexed by pointer id. Every method is synchronized on the handler, so reading state or swapping
 * the buffer never interleaves with a touch being recorded.
 */
package com.cyneza.androidgames.framework.impl;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;

import com.cyneza.androidgames.framework.Input.TouchEvent;

/**
 * Collects the view's touches, every pointer, in view pixels. The UI thread adds to a buffer that
 * getTouchEvents hands over whole, once a frame.
 */
public class MultiTouchHandler implements TouchHandler {
	static final int MAX_TOUCHPOINTS = 10;

	boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
	int[] touchX = new int[MAX_TOUCHPOINTS];
	int[] touchY = new int[MAX_TOUCHPOINTS];
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();

	public MultiTouchHandler(View view) {
		view.setOnTouchListener(this);
	}

	public synchronized boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		for (int i = 0; i < event.getPointerCount(); i++) {
			// only a move or a cancel concerns every pointer; the others concern the one at the action index
			if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_CANCEL
					&& i != event.getActionIndex())
				continue;
			int pointer = event.getPointerId(i);
			// Pointer ids of 10 or more are dropped: they produce no event and leave the arrays
			// untouched.
			if (pointer >= MAX_TOUCHPOINTS)
				continue;
			TouchEvent touchEvent = new TouchEvent();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchEvent.type = TouchEvent.TOUCH_DOWN;
				isTouched[pointer] = true;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			// The loop visits every pointer on a cancel, so a cancel marks all tracked pointers as
			// released.
			case MotionEvent.ACTION_CANCEL:
				touchEvent.type = TouchEvent.TOUCH_UP;
				isTouched[pointer] = false;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = TouchEvent.TOUCH_DRAGGED;
				break;
			default:
				// Any other action, such as a hover, adds nothing and skips the rest of the loop
				// body for this pointer.
				continue;
			}
			// Coordinates are truncated to int. An up event also stores the position where the
			// finger lifted.
			touchEvent.x = touchX[pointer] = (int) event.getX(i);
			touchEvent.y = touchY[pointer] = (int) event.getY(i);
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	/**
	 * pointer must be 0 to 9, or the array access throws.
	 */
	public synchronized boolean isTouchDown(int pointer) {
		return isTouched[pointer];
	}

	public synchronized int getTouchX(int pointer) {
		return touchX[pointer];
	}

	public synchronized int getTouchY(int pointer) {
		return touchY[pointer];
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = touchEventsBuffer;
		// A fresh list is swapped in rather than the old one cleared, so the caller owns the
		// returned list and later touches never change it.
		touchEventsBuffer = new ArrayList<TouchEvent>();
		return touchEvents;
	}
}
