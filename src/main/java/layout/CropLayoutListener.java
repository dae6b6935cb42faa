package layout;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.torreren.housemapdesign.Activities.CreateEditMapActivity;

/**
 * Once the map is laid out, ties the sticker and shape views to its edges, so they lie over it
 * whatever size it takes, then stops listening.
 */
public class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CreateEditMapActivity activity;

    /** kind: 4, the one use, is the editor's map. */
    public CropLayoutListener(CreateEditMapActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View map = activity.binding.cropImageView;
        map.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (View over : new View[]{activity.binding.stickerView, activity.shapeView}) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) over.getLayoutParams();
            for (int edge : new int[]{RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_RIGHT, RelativeLayout.ALIGN_BOTTOM}) {
                params.addRule(edge, map.getId());
            }
            over.setLayoutParams(params);
        }
    }
}
