/*
 * Lets code on any API level move, rotate, scale and fade a view by attaching a zero-length
 * animation that never ends and rebuilding its transform on each draw. Each setter records the
 * view's transformed bounds before the change, stores the new value and invalidates the union of
 * the old and new bounds on the parent, so both areas are redrawn. During drawing,
 * applyTransformation writes the stored alpha and a matrix built from the stored rotation, scale,
 * pivot and translation. of() keeps one proxy per view in a weak map.
 */
package com.app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewProxy extends Animation
{
	/**
	 * Build.VERSION.SDK is the API level as a string.
	 */
	public static final boolean isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;
	
	/**
	 * Keys are held weakly and each proxy holds its view only through a weak reference, so an
	 * entry can go away once its view is collected.
	 */
	private static final WeakHashMap<View, ViewProxy> proxies = new WeakHashMap<View, ViewProxy>();

	private final Camera camera = new Camera();
	private float alpha = 1f;
	private float pivotX;
	private float pivotY;
	private boolean hasPivot;
	private float rotation;
	private float rotationX;
	private float rotationY;
	private float scaleX = 1;
	private float scaleY = 1;
	private float translationX;
	private float translationY;

	/**
	 * Holds the transformed area from before a change, so that the after-change pass can
	 * invalidate the union of the old and new areas.
	 */
	private final RectF boundsBefore = new RectF();
	private final RectF boundsAfter = new RectF();
	/**
	 * Scratch matrix shared by every calculateBounds call; it is reset before each use.
	 */
	private final Matrix matrix = new Matrix();

	private final WeakReference<View> viewRef;

	public static ViewProxy of(final View view)
	{
		ViewProxy proxy = proxies.get(view);
		// A stored proxy is reused only while it is still the view's current animation. If the
		// view's animation was cleared or replaced, a fresh proxy with default values is
		// installed.
		if (proxy == null || proxy != view.getAnimation())
		{
			proxy = new ViewProxy(view);
			proxies.put(view, proxy);
		}
		return proxy;
	}

	private ViewProxy(final View view)
	{
		// Zero duration with fill-after makes the animation end at once but keep its last
		// transformation applied. applyTransformation reads the live fields, so later setter calls
		// still show.
		setDuration(0);
		setFillAfter(true);
		view.setAnimation(this);
		viewRef = new WeakReference<View>(view);
	}

	public float getAlpha()
	{
		return alpha;
	}

	public void setAlpha(final float alpha)
	{
		if (this.alpha != alpha)
		{
			this.alpha = alpha;
			final View view = viewRef.get();
			if (view != null)
			{
				view.invalidate();
			}
		}
	}

	public void setPivotX(final float pivotX)
	{
		// The first call always applies, even when the value equals the default 0, because it
		// switches from the centre default to explicit pivots. After that, both stored pivots are
		// used, so a pivot that was never set counts as 0.
		if ((!hasPivot) || (this.pivotX != pivotX))
		{
			invalidateBeforeBounds();
			hasPivot = true;
			this.pivotX = pivotX;
			invalidateAfterBounds();
		}
	}

	public void setPivotY(final float pivotY)
	{
		if ((!hasPivot) || (this.pivotY != pivotY))
		{
			invalidateBeforeBounds();
			hasPivot = true;
			this.pivotY = pivotY;
			invalidateAfterBounds();
		}
	}

	public float getRotation()
	{
		return rotation;
	}

	public void setRotation(final float rotation)
	{
		if (this.rotation != rotation)
		{
			// Before bounds must be taken before the field changes; the same order holds in every
			// geometric setter.
			invalidateBeforeBounds();
			this.rotation = rotation;
			invalidateAfterBounds();
		}
	}

	public float getRotationX()
	{
		return rotationX;
	}

	public void setRotationX(final float rotationX)
	{
		if (this.rotationX != rotationX)
		{
			invalidateBeforeBounds();
			this.rotationX = rotationX;
			invalidateAfterBounds();
		}
	}

	public float getRotationY()
	{
		return rotationY;
	}

	public void setRotationY(final float rotationY)
	{
		if (this.rotationY != rotationY)
		{
			invalidateBeforeBounds();
			this.rotationY = rotationY;
			invalidateAfterBounds();
		}
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public void setScaleX(final float scaleX)
	{
		if (this.scaleX != scaleX)
		{
			invalidateBeforeBounds();
			this.scaleX = scaleX;
			invalidateAfterBounds();
		}
	}

	public float getScaleY()
	{
		return scaleY;
	}

	public void setScaleY(final float scaleY)
	{
		if (this.scaleY != scaleY)
		{
			invalidateBeforeBounds();
			this.scaleY = scaleY;
			invalidateAfterBounds();
		}
	}

	public float getTranslationX()
	{
		return translationX;
	}

	public void setTranslationX(final float translationX)
	{
		if (this.translationX != translationX)
		{
			invalidateBeforeBounds();
			this.translationX = translationX;
			invalidateAfterBounds();
		}
	}

	public float getTranslationY()
	{
		return translationY;
	}

	public void setTranslationY(final float translationY)
	{
		if (this.translationY != translationY)
		{
			invalidateBeforeBounds();
			this.translationY = translationY;
			invalidateAfterBounds();
		}
	}

	private void invalidateBeforeBounds()
	{
		final View view = viewRef.get();
		if (view != null)
		{
			calculateBounds(boundsBefore, view);
		}
	}

	private void invalidateAfterBounds()
	{
		final View view = viewRef.get();
		if (view != null)
		{
			// Nothing is invalidated while the view is detached; the parent is cast to View.
			if (view.getParent() != null)
			{
				final RectF afterBounds = boundsAfter;
				calculateBounds(afterBounds, view);
				afterBounds.union(boundsBefore);

				((View) view.getParent()).invalidate((int) Math.floor(afterBounds.left), (int) Math.floor(afterBounds.top),
						(int) Math.ceil(afterBounds.right), (int) Math.ceil(afterBounds.bottom));
			}
		}
	}

	private void calculateBounds(final RectF bounds, final View view)
	{
		bounds.set(0, 0, view.getWidth(), view.getHeight());
		final Matrix matrix = this.matrix;
		// applyMatrix may only post onto the matrix when no rotation is set, so it must start from
		// identity here.
		matrix.reset();
		applyMatrix(matrix, view);
		matrix.mapRect(bounds);
		// Matrix output is in view-local coordinates; the offset moves it into the parent's
		// coordinates, which the parent's invalidate expects.
		bounds.offset(view.getLeft(), view.getTop());

		// Keeps left ≤ right and top ≤ bottom, for example under a negative scale, so union and
		// floor/ceil behave.
		if (bounds.right < bounds.left)
		{
			final float f = bounds.right;
			bounds.right = bounds.left;
			bounds.left = f;
		}

		if (bounds.bottom < bounds.top)
		{
			final float f = bounds.top;
			bounds.top = bounds.bottom;
			bounds.bottom = f;
		}
	}

	private void applyMatrix(final Matrix matrix, final View view)
	{
		final float w = view.getWidth();
		final float h = view.getHeight();
		final boolean hasPivot = this.hasPivot;
		// With no explicit pivot, the centre is used: for a 100×40 view, (50, 20).
		final float pX = hasPivot ? pivotX : w / 2f;
		final float pY = hasPivot ? pivotY : h / 2f;
		final float rX = rotationX;
		final float rY = rotationY;
		final float r = rotation;

		if ((rX != 0) || (rY != 0) || (r != 0))
		{
			final Camera camera = this.camera;
			camera.save();
			camera.rotateX(rX);
			camera.rotateY(rY);
			camera.rotateZ(-r);
			camera.getMatrix(matrix);
			camera.restore();
			// Pre and post translations move the pivot to the origin for the camera rotation and
			// then back.
			matrix.preTranslate(-pX, -pY);
			matrix.postTranslate(pX, pY);
		}

		final float sX = scaleX;
		final float sY = scaleY;
		if ((sX != 1.0f) || (sY != 1.0f))
		{
			matrix.postScale(sX, sY);
			// Shifts the scaled view so the pivot stays fixed. For w=100, pX=50, sX=2, postScale
			// maps 0..100 to 0..200, then the shift is -(50/100)·(200-100) = -50, giving -50..150
			// around x=50.
			matrix.postTranslate(-(pX / w) * ((sX * w) - w), -(pY / h) * ((sY * h) - h));
		}

		matrix.postTranslate(translationX, translationY);
	}

	@Override
	protected final void applyTransformation(final float interpolatedTime, final Transformation t)
	{
		final View view = viewRef.get();
		if (view != null)
		{
			t.setAlpha(alpha);
			// Builds straight into the transformation's own matrix. interpolatedTime is ignored
			// because the state is static.
			applyMatrix(t.getMatrix(), view);
		}
	}
}
