// Plain stand-in for AVLoadingIndicatorView (no registry serves it): a view that shows and hides a
// solid amber circle, fading it in and out. No indicator animation is drawn.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final long FADE_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFB300);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        canvas.drawCircle(getPaddingLeft() + width / 2, getPaddingTop() + height / 2,
                Math.min(width, height) / 2, paint);
    }

    public void smoothToShow() {
        animate().cancel();
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS);
    }

    public void smoothToHide() {
        if (!isAttachedToWindow()) {
            hide();
            return;
        }
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> setVisibility(GONE));
    }

    public void hide() {
        animate().cancel();
        setVisibility(GONE);
    }
}
