package com.torreren.housemapdesign.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torreren.housemapdesign.MainActivity;

public class SketchToAiActivity extends MainActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no parent and attachToRoot false, the layout's root view is returned and must be a
        // ConstraintLayout for the cast below.
        View inflate = getLayoutInflater().inflate(2131492921, null, false);
        if (inflate != null) {
            setContentView((ConstraintLayout) inflate);
        } else {
            // A null root stops onCreate here, before any content view is set.
            throw new NullPointerException("rootView");
        }
    }

}
