/*
 * Holds one shape's stroke paint, set from a ShapeBuilder, with its start and end points; draw
 * chooses the form by type.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** One shape drawn from touch-down to touch-up, with its paint. */
public class DrawnShape {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int type;
    public final float startX, startY;
    public float endX, endY;

    public DrawnShape(ShapeBuilder builder, float x, float y) {
        paint.setColor(builder.shapeColor);
        paint.setStrokeWidth(builder.shapeSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        type = builder.shapeType;
        startX = endX = x;
        startY = endY = y;
    }

    public void draw(Canvas canvas) {
        // Normalised so a drag in any direction gives a valid rectangle; from 50,80 to 10,20 gives
        // 10,20 to 50,80.
        RectF bounds = new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
        if (type == 2) {
            canvas.drawRect(bounds, paint);
        } else if (type == 3) {
            canvas.drawOval(bounds, paint);
        } else {
            // Type 1 and any other value draw a straight line from start to end.
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
