// Stand-in for the SlidingMenu library (not available): a menu view behind the content; the
// content slides aside to show it (toggle), or by a swipe allowed by the touch mode.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library, the content never follows the finger: a swipe past the touch slop only
 * starts the toggle animation, and there is no LEFT_RIGHT mode or second menu.
 */
public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadow;
	private float fadeDegree;
	private boolean fadeEnabled;
	private boolean showing;
	// 0 = content in place, 1 = menu fully shown
	private float shown;
	private float downX;
	private boolean tracking;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
		setWillNotDraw(false);
	}

	public void setMenu(View v) {
		behind.removeAllViews();
		behind.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void addContent(View v) {
		above.addView(v);
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
		invalidate();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		placeBehind();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setMode(int mode) {
		this.mode = mode;
		placeBehind();
	}

	public boolean isMenuShowing() {
		return showing;
	}

	/** Shows the menu if hidden, hides it if shown, sliding the content over 250 ms. */
	public void toggle() {
		showing = !showing;
		ValueAnimator slide = ValueAnimator.ofFloat(shown, showing ? 1 : 0);
		slide.setDuration(250);
		slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				slideTo((Float) animation.getAnimatedValue());
			}
		});
		slide.start();
	}

	// The menu leaves behindOffset of the content in view on the side away from the menu.
	private void placeBehind() {
		LayoutParams lp = (LayoutParams) behind.getLayoutParams();
		lp.gravity = mode == LEFT ? Gravity.LEFT : Gravity.RIGHT;
		lp.leftMargin = mode == LEFT ? 0 : behindOffset;
		lp.rightMargin = mode == LEFT ? behindOffset : 0;
		behind.setLayoutParams(lp);
		slideTo(shown);
	}

	private void slideTo(float fraction) {
		shown = fraction;
		above.setTranslationX((mode == LEFT ? 1 : -1) * (getWidth() - behindOffset) * fraction);
		behind.setVisibility(fraction > 0 ? View.VISIBLE : View.INVISIBLE);
		// A hidden menu is darkened by the fade degree and brightens as it comes out.
		behind.setAlpha(fadeEnabled ? 1 - fadeDegree * (1 - fraction) : 1);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		slideTo(shown);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null && shown > 0) {
			int edge = (int) above.getTranslationX() + (mode == LEFT ? 0 : getWidth());
			if (mode == LEFT) shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
			else shadow.setBounds(edge, 0, edge + shadowWidth, getHeight());
			shadow.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return track(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		track(ev);
		return true;
	}

	// A touch on the content while the menu shows closes it. Otherwise a swipe towards the menu
	// side opens it, starting anywhere (TOUCHMODE_FULLSCREEN) or at the edge (TOUCHMODE_MARGIN).
	private boolean track(MotionEvent ev) {
		float x = ev.getX();
		int sign = mode == LEFT ? 1 : -1;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = x;
			if (showing && (mode == LEFT ? x >= above.getTranslationX() : x <= getWidth() + above.getTranslationX())) {
				toggle();
				tracking = false;
				return true;
			}
			int margin = (int) (48 * getResources().getDisplayMetrics().density);
			tracking = !showing && (touchModeAbove == TOUCHMODE_FULLSCREEN
					|| (touchModeAbove == TOUCHMODE_MARGIN && (mode == LEFT ? x < margin : x > getWidth() - margin)));
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && tracking
				&& (x - downX) * sign > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			tracking = false;
			toggle();
			return true;
		}
		return false;
	}
}
