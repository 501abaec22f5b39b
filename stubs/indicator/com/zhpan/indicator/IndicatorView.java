// Stand-in for the ViewPagerIndicator library's IndicatorView (com.zhpan.indicator is not served here), written from
// the app's calls: `a` holds the options the app sets (e, f: normal and selected colour; g, h, i, j: dot sizes;
// b, c: orientation and style, kept; d: page count) and b() applies them. It draws one dot per page.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    public static class Options {
        public int b, c, d, e, f;
        public float g, h, i, j;
    }

    public final Options a = new Options();
    private int currentPage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the options. */
    public void b() {
        currentPage = Math.min(currentPage, Math.max(0, a.d - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        currentPage = a.d > 0 ? page % a.d : 0;
        invalidate();
    }

    private float dotSize() {
        return Math.max(Math.max(a.g, a.h), Math.max(a.i, a.j));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = dotSize();
        setMeasuredDimension(resolveSize((int) (a.d * size * 2), widthMeasureSpec), resolveSize((int) size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = dotSize();
        for (int page = 0; page < a.d; page++) {
            paint.setColor(page == currentPage ? a.f : a.e);
            canvas.drawCircle(size / 2 + page * size * 2, size / 2, size / 2, paint);
        }
    }
}
