// Stand-in for the coverflow carousel library (not available): a Gallery that draws its items as
// a cover flow, each turned and shrunk by its distance from the centre.
package coverflow.lib.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class CarouselView extends Gallery {
	private final Camera camera = new Camera();

	public CarouselView(Context context) {
		this(context, null);
	}

	public CarouselView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	// A selection made before the listener came is told to it at once.
	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		super.setOnItemSelectedListener(listener);
		if (listener != null && getSelectedItemPosition() >= 0) {
			listener.onItemSelected(this, getSelectedView(), getSelectedItemPosition(), getSelectedItemId());
		}
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int centre = getWidth() / 2;
		// -1 at the left edge, 0 at the centre, 1 at the right edge
		float distance = centre == 0 ? 0 : Math.max(-1, Math.min(1, (child.getLeft() + child.getWidth() / 2f - centre) / centre));
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.translate(0, 0, Math.abs(distance) * 300);
		camera.rotateY(-distance * 50);
		camera.getMatrix(matrix);
		camera.restore();
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		return true;
	}
}
