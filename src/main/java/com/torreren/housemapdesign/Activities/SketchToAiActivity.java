package com.torreren.housemapdesign.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torreren.housemapdesign.MainActivity;
import com.as.housemap.designcreator.floorplan.R;

/**
 * Shows the sketch screen by inflating its layout with no parent and using the root, cast to
 * ConstraintLayout, as the content view.
 */
public class SketchToAiActivity extends MainActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_sketch_to_ai, null, false);
        // A null inflate result fails at once with an exception naming rootView.
        if (rootView != null) {
            setContentView((ConstraintLayout) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

}
