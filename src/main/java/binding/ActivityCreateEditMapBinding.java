/*
 * Inflates activity_create_edit_map and looks up each view the editor uses, keeping them as plain
 * View fields so callers cast to the type they need, as MapBitmapTarget does for the crop view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import com.as.housemap.designcreator.floorplan.R;

/**
 * View binding of activity_create_edit_map: the views the editor reads.
 */
public final class ActivityCreateEditMapBinding {

    public final View root, toolbar, adContainer, button1, button2, button3, button4, button5, button6;
    public final View btnUndo, btnRedo, ivMain, relParent, saveBtn, cropImageView, stickerView;

    /**
     * Each lookup runs once here; findViewById gives null for an id the layout lacks, and that
     * null stays in the final field.
     */
    private ActivityCreateEditMapBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        adContainer = root.findViewById(R.id.adContainer);
        button1 = root.findViewById(R.id.button1);
        button2 = root.findViewById(R.id.button2);
        button3 = root.findViewById(R.id.button3);
        button4 = root.findViewById(R.id.button4);
        button5 = root.findViewById(R.id.button5);
        button6 = root.findViewById(R.id.button6);
        btnUndo = root.findViewById(R.id.btnUndo);
        btnRedo = root.findViewById(R.id.btnRedo);
        ivMain = root.findViewById(R.id.ivMain);
        relParent = root.findViewById(R.id.relParent);
        saveBtn = root.findViewById(R.id.saveBtn);
        cropImageView = root.findViewById(R.id.cropImageView);
        stickerView = root.findViewById(R.id.stickerView);
    }

    public static ActivityCreateEditMapBinding inflate(LayoutInflater inflater) {
        // A null parent with false leaves the root unattached, so the caller must still put it on
        // screen.
        return new ActivityCreateEditMapBinding(inflater.inflate(R.layout.activity_create_edit_map, null, false));
    }
}
