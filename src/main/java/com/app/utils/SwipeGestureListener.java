/*
 * Turns touch events passed to handleTouch into swipe callbacks and controls whether other views
 * still see them. A GestureDetector reports flings to onFling, which sends the listener a
 * direction code. handleTouch then rewrites the event's action according to touchMode. In mode 2,
 * a confirmed single tap is dispatched again through the activity with action -13, which
 * handleTouch turns into ACTION_UP if that event reaches it.
 */
package com.app.utils;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	public static interface SwipeListener {
		public void onSwipe(int direction);
	}

	private Activity activity;
	private GestureDetector detector;
	private SwipeListener listener;

	private int minSwipeDistance = 150;
	private int maxSwipeDistance = 900;
	private int minSwipeVelocity = 100;

	// touchMode: 0 - pass touch events to any other views
	// 1 - cancel touch event
	// 2 - cancel touch, but send click event
	private int touchMode = 2;

	private boolean enabled = true;

	private boolean tapped = false;

	public SwipeGestureListener(Activity context, SwipeListener swipeListener) {
		activity = context;
		detector = new GestureDetector(activity, this);
		listener = swipeListener;
	}

	public final void handleTouch(MotionEvent event) {
		if (enabled) {
			boolean consumed = detector.onTouchEvent(event);
			if (touchMode == 1) {
				event.setAction(MotionEvent.ACTION_CANCEL);
			} else if (touchMode == 2) {
				// -13 marks the event re-dispatched by onSingleTapConfirmed
				if (event.getAction() == -13) {
					event.setAction(MotionEvent.ACTION_UP);
				} else if (consumed) {
					// A gesture the detector consumed is cancelled so views below do not also
					// handle it. After a tap, the next unconsumed event becomes ACTION_DOWN.
					event.setAction(MotionEvent.ACTION_CANCEL);
				} else if (tapped) {
					event.setAction(MotionEvent.ACTION_DOWN);
					tapped = false;
				}
			}
		}
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float x1, x2, y1, y2, vx, vy, deltaX, deltaY;
		x1 = e1.getX();
		x2 = e2.getX();
		y1 = e1.getY();
		y2 = e2.getY();
		vx = Math.abs(velocityX);
		vy = Math.abs(velocityY);
		deltaX = Math.abs(x1 - x2);
		deltaY = Math.abs(y1 - y2);
		// A fling longer than 900 on either axis is ignored. Example: from (600, 400) to (300,
		// 450), deltaX is 300 and deltaY is 50, so with horizontal speed over 100 the fling is
		// horizontal and, moving left, reports 3. Horizontal is tested first, so a diagonal fling
		// that passes both tests reports 3 or 4.
		if (deltaX > maxSwipeDistance || deltaY > maxSwipeDistance) {
			return false;
		} else {
			if (vx > minSwipeVelocity && deltaX > minSwipeDistance) { // Horizontal
				if (e1.getX() > e2.getX()) { // Right to left
					listener.onSwipe(3);
				} else {
					listener.onSwipe(4);
				}
			} else if (vy > minSwipeVelocity && deltaY > minSwipeDistance) { // Vertical
				if (e1.getY() > e2.getY()) { // Bottom to top
					listener.onSwipe(1);
				} else {
					listener.onSwipe(2);
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		tapped = true;
		return false;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		return true;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (touchMode == 2) {
			e.setAction(-13);
			activity.dispatchTouchEvent(e);
		}
		return false;
	}
}
