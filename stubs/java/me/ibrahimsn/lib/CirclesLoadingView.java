// Stand-in for CirclesLoadingView of the library me.ibrahimsn.lib, which is not served here: a row
// of three circles that grow and shrink in turn while the view is attached to a window.
package me.ibrahimsn.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CirclesLoadingView extends View {
    private static final int CIRCLES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, CIRCLES);
    private float phase;

    public CirclesLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) CIRCLES;
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < CIRCLES; i++) {
            // The circle whose turn it is has full size; the others shrink with their distance from it.
            float distance = Math.min(Math.abs(phase - i - 0.5f), 1f);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, maxRadius * (1f - 0.6f * distance), paint);
        }
    }
}
