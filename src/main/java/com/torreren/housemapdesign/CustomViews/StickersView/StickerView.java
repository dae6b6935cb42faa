/*
 * Keeps the placed pieces in a list, each a drawable with float bounds in view coordinates, and
 * draws them in list order so later pieces lie on top. At most one piece is selected: adding or
 * touching a piece selects it, a touch-down on its red icon removes it, and moves drag it by the
 * change since the previous event. Each selection turns the border and icon back on.
 */
package com.torreren.housemapdesign.CustomViews.StickersView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The furniture pieces on the map. A touched piece is selected and dragged; the selected piece
 * shows a border and a delete icon at its top left corner. Touches that hit no piece pass through.
 */
public class StickerView extends View {

    public static class Sticker {
        public final Drawable drawable;
        /**
         * Mutable: dragging offsets this rectangle in place, and onDraw rounds it to whole pixels
         * on each frame.
         */
        public final RectF bounds;

        Sticker(Drawable drawable, RectF bounds) {
            this.drawable = drawable;
            this.bounds = bounds;
        }
    }

    public final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private Sticker selected;
    private boolean showBorder = true;
    private boolean showIcons = true;
    /**
     * Last touch position; each move shifts the piece by the difference from it.
     */
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(iconRadius / 6);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    /** Puts a new piece in the middle of the map and selects it. */
    public void addSticker(Drawable drawable) {
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        RectF bounds = new RectF(0, 0, width, height);
        // Centres on the view's current size; a 100 by 60 piece in a 500 by 400 view gets bounds
        // 200,170 to 300,230. Before layout the size is 0, so the piece sits up and left of the
        // origin.
        bounds.offset((getWidth() - width) / 2, (getHeight() - height) / 2);
        selected = new Sticker(drawable, bounds);
        stickers.add(selected);
        showBorder = true;
        showIcons = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            Rect bounds = new Rect();
            sticker.bounds.round(bounds);
            sticker.drawable.setBounds(bounds);
            sticker.drawable.draw(canvas);
        }
        if (selected == null) {
            return;
        }
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(selected.bounds, paint);
        }
        if (showIcons) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(selected.bounds.left, selected.bounds.top, iconRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The icon is tested before the pieces, so a tap on it deletes the selected piece even
            // where another piece lies under the icon.
            if (selected != null && showIcons && Math.hypot(x - selected.bounds.left, y - selected.bounds.top) <= iconRadius) {
                stickers.remove(selected);
                selected = null;
                invalidate();
                return true;
            }
            Sticker hit = null;
            // There is no break, so of overlapping pieces the last in the list, the one drawn on
            // top, is taken.
            for (Sticker sticker : stickers) {
                if (sticker.bounds.contains(x, y)) {
                    hit = sticker;
                }
            }
            if (hit == null) {
                // Returning false on a miss lets views below handle the gesture; the current
                // selection stays.
                return false;
            }
            selected = hit;
            showBorder = true;
            showIcons = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected != null) {
            selected.bounds.offset(x - lastX, y - lastY);
        }
        // Saved on every event taken, the touch-down included, so the first move measures from
        // where the finger landed.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
