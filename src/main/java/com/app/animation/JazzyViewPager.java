/*
 * Paging view that applies a chosen transition to the two pages sharing the screen during a
 * scroll. The adapter registers each page's object with setObjectForPosition. onPageScrolled maps
 * the scroll position and the position after it to child views, resets every other child, then
 * lets animate choose pivot, rotation, scale, translation and alpha for the effect. All property
 * writes go through transform and ViewProxy, so each frame fully overwrites the one before.
 */
package com.app.animation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager that draws a transition effect on the two pages in view while paging. The pages are
 * found through the objects the adapter registers with setObjectForPosition, and transformed
 * through ViewProxy.
 */
public class JazzyViewPager extends ViewPager
{
	public enum TransitionEffect
	{
		Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, RotateUp, RotateDown, Accordion
	}

	private TransitionEffect effect = TransitionEffect.Standard;
	/**
	 * Keyed by page position; registering a new object at the same position replaces the old one.
	 */
	private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(final Context context)
	{
		super(context);
	}

	public JazzyViewPager(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setTransitionEffect(final TransitionEffect effect)
	{
		this.effect = effect;
	}

	public void setObjectForPosition(final Object object, final int position)
	{
		objects.put(position, object);
	}

	/**
	 * The child the adapter made for the object registered at this position, or null when the
	 * page is not (or no longer) a child.
	 */
	private View findViewForPosition(final int position)
	{
		// Matching uses the adapter's isViewFromObject, so it works whatever object type the
		// adapter registered.
		final Object object = objects.get(position);
		if (object != null && getAdapter() != null)
		{
			for (int i = 0; i < getChildCount(); i++)
			{
				final View child = getChildAt(i);
				if (getAdapter().isViewFromObject(child, object))
				{
					return child;
				}
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(final int position, final float offset, final int offsetPixels)
	{
		if (effect != TransitionEffect.Standard)
		{
			final View left = findViewForPosition(position);
			final View right = findViewForPosition(position + 1);
			// Pages that left the view lose any transformation they still carry.
			for (int i = 0; i < getChildCount(); i++)
			{
				final View child = getChildAt(i);
				if (child != left && child != right)
				{
					transform(child, 0, 0, 0, 0, 0, 1, 1, 0, 1);
				}
			}
			// The left page moves out as offset goes from 0 to 1 and the right page moves in.
			animate(left, offset, true);
			// At offset 0.25 the left page gets out 0.25 and the right page out 0.75.
			animate(right, 1 - offset, false);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	/**
	 * Applies the effect to one page. out is how far it has left the screen (0 centred, 1 gone);
	 * left tells whether it leaves towards the left.
	 */
	private void animate(final View page, final float out, final boolean left)
	{
		if (page == null)
		{
			return;
		}
		final float w = page.getWidth();
		final float h = page.getHeight();
		// side is +1 for the leaving left page and -1 for the arriving right one, mirroring angles
		// and translation.
		final float side = left ? 1 : -1;
		// The distance that keeps a page in place over the scroll.
		final float hold = side * out * (w + getPageMargin());
		switch (effect)
		{
		case Tablet:
			transform(page, w / 2, h / 2, 0, 0, side * 30 * out, 1, 1, 0, 1);
			break;
		case CubeIn:
			// The cube pivots on the edge where the two pages meet: the right edge of the left
			// page, the left edge of the right page. CubeIn and CubeOut differ only in the sign of
			// the rotation.
			transform(page, left ? w : 0, h / 2, 0, 0, -side * 90 * out, 1, 1, 0, 1);
			break;
		case CubeOut:
			transform(page, left ? w : 0, h / 2, 0, 0, side * 90 * out, 1, 1, 0, 1);
			break;
		case FlipHorizontal:
			// The page is held in place and spins about its centre. Past half-way (90 degrees) it
			// is hidden so only the other face shows; at out 0.6 the rotation is 108 and alpha is
			// 0.
			transform(page, w / 2, h / 2, 0, 0, side * 180 * out, 1, 1, hold, out < 0.5f ? 1 : 0);
			break;
		case FlipVertical:
			transform(page, w / 2, h / 2, 0, side * 180 * out, 0, 1, 1, hold, out < 0.5f ? 1 : 0);
			break;
		case Stack:
			// The left page slides away; the right one waits in place, growing and showing.
			if (left)
			{
				transform(page, w / 2, h / 2, 0, 0, 0, 1, 1, 0, 1);
			}
			else
			{
				// For the right page hold is negative. At out 1 it sits a full page to the left,
				// at half size and transparent; at out 0 it is full size and opaque.
				transform(page, w / 2, h / 2, 0, 0, 0, 1 - out / 2, 1 - out / 2, hold, 1 - out);
			}
			break;
		case ZoomIn:
			transform(page, w / 2, h / 2, 0, 0, 0, 1 - out / 2, 1 - out / 2, 0, 1);
			break;
		case RotateUp:
			// RotateUp pivots at the top centre and RotateDown at the bottom centre, reaching 15
			// degrees in opposite senses.
			transform(page, w / 2, 0, side * 15 * out, 0, 0, 1, 1, 0, 1);
			break;
		case RotateDown:
			transform(page, w / 2, h, -side * 15 * out, 0, 0, 1, 1, 0, 1);
			break;
		case Accordion:
			// Squeezes the page's width toward the edge facing the other page, down to scale 0 at
			// out 1.
			transform(page, left ? w : 0, h / 2, 0, 0, 0, 1 - out, 1, 0, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * All nine properties are written on every call, so nothing from an earlier effect survives.
	 * The identity values are rotation 0, scale 1, translation 0 and alpha 1.
	 */
	private static void transform(final View page, final float pivotX, final float pivotY, final float rotation,
			final float rotationX, final float rotationY, final float scaleX, final float scaleY, final float translationX,
			final float alpha)
	{
		final ViewProxy proxy = ViewProxy.of(page);
		proxy.setPivotX(pivotX);
		proxy.setPivotY(pivotY);
		proxy.setRotation(rotation);
		proxy.setRotationX(rotationX);
		proxy.setRotationY(rotationY);
		proxy.setScaleX(scaleX);
		proxy.setScaleY(scaleY);
		proxy.setTranslationX(translationX);
		proxy.setAlpha(alpha);
	}
}
