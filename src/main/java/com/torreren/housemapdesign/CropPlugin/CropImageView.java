/*
 * Draws the picture clipped to a crop frame and lets a drag on any of four corner handles resize
 * that frame within the picture. A new bitmap or view size empties the frame, and frame() refills
 * it with the picture's on-screen rectangle on the next draw or touch. The show mode decides both
 * whether border and handles are drawn and whether touches are taken, and a disabled view takes
 * none.
 */
package com.torreren.housemapdesign.CropPlugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import crop.ShowMode;

/**
 * Shows the map inside a crop frame; while enabled and shown, a drag on a corner handle moves the
 * frame. Only what lies in the frame is drawn.
 */
public class CropImageView extends AppCompatImageView {

    /** The crop frame in view coordinates; empty until the picture is laid out. */
    public final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch radius of a handle, 16 dp in pixels; handles are drawn at half this size, and the
     * frame never shrinks below twice it in width or height.
     */
    private final float handleRadius;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
    /**
     * Corner being dragged, or -1 when none.
     */
    private int activeCorner = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFF1565C0);
        paint.setStrokeWidth(handleRadius / 8);
    }

    public void setHandleShowMode(ShowMode mode) {
        handleShowMode = mode;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        frame.setEmpty();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frame.setEmpty();
    }

    /** Where the picture lies in the view. */
    private RectF imageRect() {
        // Maps the drawable's intrinsic size through the image matrix, then adds padding, which
        // the matrix leaves out; a 100 by 50 drawable scaled 2x with 8 px left padding spans 8 to
        // 208 across. Callers check first that a drawable is set.
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    /** The frame, the whole picture until a handle moves it. */
    private RectF frame() {
        if (frame.isEmpty() && getDrawable() != null) {
            frame.set(imageRect());
        }
        return frame;
    }

    /** Corners 0 to 3: top left, top right, bottom left, bottom right. */
    private float cornerX(int corner) {
        // Even corners (0, 2) lie on the left and odd ones on the right; corners 0 and 1 lie on
        // the top.
        return corner % 2 == 0 ? frame.left : frame.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? frame.top : frame.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        canvas.save();
        // frame() runs here first so the lazy fill happens before the border below reads the field
        // directly.
        canvas.clipRect(frame());
        super.onDraw(canvas);
        canvas.restore();
        if (handleShowMode == ShowMode.SHOW_ALWAYS) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(frame, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int corner = 0; corner < 4; corner++) {
                canvas.drawCircle(cornerX(corner), cornerY(corner), handleRadius / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || handleShowMode == ShowMode.NOT_SHOW || frame().isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeCorner = -1;
                for (int corner = 0; corner < 4; corner++) {
                    // There is no break, so where two handle areas overlap the higher-numbered
                    // corner wins.
                    if (Math.hypot(x - cornerX(corner), y - cornerY(corner)) <= handleRadius) {
                        activeCorner = corner;
                    }
                }
                // The gesture is claimed only when a handle was hit, so other touches reach the
                // views beneath.
                return activeCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (activeCorner < 0) {
                    return false;
                }
                RectF image = imageRect();
                float min = handleRadius * 2;
                if (activeCorner % 2 == 0) {
                    // Each moved edge stays inside the picture and at least min from the opposite
                    // edge; with handleRadius 32 and frame.right 300, a finger at x 290 gives left
                    // = min(290, 236) = 236, unless image.left is larger.
                    frame.left = Math.max(image.left, Math.min(x, frame.right - min));
                } else {
                    frame.right = Math.min(image.right, Math.max(x, frame.left + min));
                }
                if (activeCorner < 2) {
                    frame.top = Math.max(image.top, Math.min(y, frame.bottom - min));
                } else {
                    frame.bottom = Math.min(image.bottom, Math.max(y, frame.top + min));
                }
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                activeCorner = -1;
                return true;
        }
    }
}
