/*
 * Turns a drag into one shape: touch-down starts a DrawnShape from the builder, moves stretch its
 * end point, and touch-up pushes it onto shapeStack and clears redoStack through changeListener.
 * onDraw paints finished shapes oldest first, then the one in progress. Touches are taken only
 * once drawing is on and a builder is set.
 */
package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import shapes.DrawnShape;
import shapes.ShapeBuilder;

import java.util.Stack;

/**
 * Draws the builder's shapes over the map; touches pass through while drawing is off.
 */
public class ShapeDrawingView extends View {

    public interface ChangeListener {
        void onShapeFinished(DrawnShape shape);
    }

    public final Stack<DrawnShape> shapeStack = new Stack<>();
    public final Stack<DrawnShape> redoStack = new Stack<>();
    /** A finished shape starts a new history, so nothing is left to redo. */
    public final ChangeListener changeListener = shape -> redoStack.clear();
    private ShapeBuilder shapeBuilder;
    private boolean drawingEnabled;
    private DrawnShape current;

    public ShapeDrawingView(Context context) {
        super(context);
    }

    public void setShapeBuilder(ShapeBuilder shapeBuilder) {
        this.shapeBuilder = shapeBuilder;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled || shapeBuilder == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Colour, size and type are copied from the builder now, so later builder changes
                // affect only later shapes.
                current = new DrawnShape(shapeBuilder, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or up with no shape in progress, as after a cancel, is refused.
                if (current == null) {
                    return false;
                }
                current.endX = event.getX();
                current.endY = event.getY();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    shapeStack.push(current);
                    changeListener.onShapeFinished(current);
                    current = null;
                }
                break;
            default:
                // Cancel and other actions drop the unfinished shape without pushing it.
                current = null;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawnShape shape : shapeStack) {
            shape.draw(canvas);
        }
        if (current != null) {
            current.draw(canvas);
        }
    }
}
