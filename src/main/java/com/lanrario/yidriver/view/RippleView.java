/*
 * Draws the ripple from one shared progress value. A ValueAnimator sweeps it linearly from 0 to 1
 * every 3 seconds, without end. Each update stores the value and invalidates the view, and onDraw
 * turns it into three offset circles. The animator field doubles as the running flag: non-null
 * means running, and onDraw draws nothing when it is null. Detaching from the window stops the
 * animation.
 */
package com.lanrario.yidriver.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Listening animation: three circles grow from the centre and fade out, one after another.
 */
public class RippleView extends View {
    private static final int COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF17BD62);
    }

    public void startRippleAnimation() {
        // A start while already running is ignored, so repeated calls never stack animators.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that onDraw stops drawing and a later start can build a new animator.
            animator = null;
        }
        // Redraws at once so the circles disappear instead of freezing on screen.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        // The largest radius is half the smaller side, so every circle stays inside the view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            // Each circle is a third of a cycle behind the previous one.
            float f = (progress + (float) i / COUNT) % 1f;
            // Opacity falls from 160 to 0 as the radius grows. At progress 0.5 the three circles
            // have f 0.5, 0.833 and 0.167, so their radii are 50%, 83% and 17% of max and their
            // alphas 80, 26 and 133.
            paint.setAlpha((int) (160 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
        }
    }
}
