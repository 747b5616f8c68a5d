/*
 * Image view with rounded corners. draw paints a white rounded rectangle into an offscreen layer
 * and opens a second layer whose paint uses SRC_IN. ImageView then draws into that layer, and
 * restoring both layers keeps only the image pixels that fall over the rectangle. rect follows the
 * bounds from onLayout, and radius sets the corner size.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    /**
     * View bounds in local coordinates, set in onLayout; it stays empty until the first layout, so
     * the layers and the shape cover nothing before then.
     */
    private final RectF rect = new RectF();

    /**
     * The value is in dp and init() converts it to pixels: at density 2.0, 6 becomes 12 px.
     * setRectRadius takes pixels and skips this conversion.
     */
    private float radius = 6f;

    private final Paint maskPaint = new Paint();

    private final Paint bgPaint = new Paint();

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maskPaint.setAntiAlias(true);
        // SRC_IN keeps source pixels only where the destination, here the white shape, is opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.WHITE);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        radius *= displayMetrics.density;
    }

    @Override
    public void draw(Canvas canvas) {

        // This first layer holds the white shape that acts as the mask.
        canvas.saveLayer(rect, bgPaint, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        canvas.saveLayer(rect, maskPaint, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // ImageView draws its background and image into the masked layer.
        super.draw(canvas);

        // The first restore composites the image layer onto the rounded rectangle using SRC_IN,
        // the second the rounded result onto the canvas.
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();
        int height = getHeight();
        // A 200 by 100 view gives rect (0, 0, 200, 100).
        rect.set(0, 0, width, height);
    }

    public void setRectRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
