/*
 * Shows one button per entry of the shape_types array; a tap sets that type on the builder, hands
 * the builder to the drawing view, turns drawing on and disables the crop view so its handles stop
 * taking touches. The three public fields must be set before any button is tapped.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.as.housemap.designcreator.floorplan.R;
import com.google.android.material.button.MaterialButton;
import com.torreren.housemapdesign.CropPlugin.CropImageView;

import drawing.ShapeDrawingView;

import shapes.ShapeBuilder;

/** The structure options: a choice of shape turns drawing on with that shape. */
public class StructureOptFragment extends Fragment {

    public ShapeDrawingView shapeView;
    public ShapeBuilder shapeBuilder;
    public CropImageView cropImageView;

    /** kind: 0, the one use, offers the shapes. */
    public StructureOptFragment(int kind) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        String[] names = getResources().getStringArray(R.array.shape_types);
        for (int i = 0; i < names.length; i++) {
            // Types count from 1 to match ShapeBuilder, so the third entry gives type 3, the oval.
            int type = i + 1;
            MaterialButton option = new MaterialButton(requireContext());
            option.setText(names[i]);
            option.setOnClickListener(view -> {
                shapeBuilder.shapeType = type;
                shapeView.setShapeBuilder(shapeBuilder);
                shapeView.setDrawingEnabled(true);
                cropImageView.setEnabled(false);
            });
            // Width 0 with weight 1 shares the row equally among the buttons.
            row.addView(option, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
