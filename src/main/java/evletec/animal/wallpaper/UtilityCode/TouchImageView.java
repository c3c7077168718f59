/*
 * A ScaleGestureDetector feeds pinch steps into zoomMatrix. onTouchEvent forwards every event to
 * the detector and pans the same matrix on single-finger moves. scale tracks the product of the
 * applied factors, so both paths agree on whether the picture is zoomed. The first pinch switches
 * the view to MATRIX, and returning to 1x switches it back to FIT_CENTER.
 */
package evletec.animal.wallpaper.UtilityCode;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows its picture fitted, lets the user pinch it between 1x and 4x and drag it
 * while zoomed. While zoomed it keeps a surrounding pager from taking the drag.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    /**
     * Position of the previous event, updated on every event, so a drag's first MOVE pans only by
     * the distance since the finger went down.
     */
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getScaleType() != ScaleType.MATRIX) {
                    // Zooming starts from the fitted picture.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Clamps the target scale, then divides by the current one. For example, at scale
                // 3 with a detector factor of 2, the target 6 is clamped to 4, factor becomes 4/3
                // and scale ends at 4. A pinch below 1x likewise yields the factor that brings
                // scale back to 1.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x the fitted layout is restored and any pan is dropped, so the next
                // pinch copies the fitted matrix afresh.
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(zoomMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Panning waits until no pinch is in progress, so two fingers don't also drag the picture,
        // and it is skipped at 1x, so the fitted picture never moves.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(zoomMatrix);
        }
        lastX = event.getX();
        lastY = event.getY();
        if (getParent() != null) {
            // This is re-sent on every event, so a parent pager can take swipes again as soon as
            // the picture is back at 1x.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Claiming every event keeps MOVE and UP events coming to this view for the whole gesture.
        return true;
    }
}
