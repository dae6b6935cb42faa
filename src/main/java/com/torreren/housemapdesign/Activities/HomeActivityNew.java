/*
 * Builds the home screen: after the base setup it inflates the home layout through its binding and
 * shows the binding's root. It then fills a bar configuration object and passes it, with this
 * activity, to static helper calls.
 */
package com.torreren.housemapdesign.Activities;

import M8.a_2;
import M8.b_2;

import N8.d_2;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torreren.housemapdesign.MainActivity;
import com.as.housemap.designcreator.floorplan.R;
import com.google.android.gms.internal.measurement.v1_2;

import binding.ActivityHomeBinding;

public class HomeActivityNew extends MainActivity{

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout is inflated with no parent, and its root is cast to ConstraintLayout, so a
        // different root type throws ClassCastException.
        setContentView((ConstraintLayout) ActivityHomeBinding.bind(getLayoutInflater().inflate(R.layout.activity_home, null, false)).root);

        // System bar styling: status bar and navigation bar configurations
        b_2 barConfig = new b_2();
        a_2 statusBar = a_2.b();
        barConfig.b = statusBar;
        a_2 navigationBar = a_2.b();
        barConfig.d = navigationBar;
        statusBar.a();
        navigationBar.a();
        barConfig.c = false;
        barConfig.a = true;
        barConfig.a();
        // Read back from barConfig.b after a() runs, so the writes below reach whatever object the
        // configuration holds when passed to d_2.o.
        a_2 statusBarStyle = barConfig.b;
        statusBarStyle.a = -16777217;
        statusBarStyle.c = -1;
        statusBarStyle.b = android.R.color.transparent;
        barConfig.c = false;
        d_2.h(this);
        v1_2.n(this, false);
        d_2.o(this, barConfig);
        d_2.c(this, true);

    }
}
