/*
 * Passes straight through: once the base class has set up, it opens the home screen and finishes,
 * so back skips it.
 */
package com.torreren.housemapdesign.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.torreren.housemapdesign.MainActivity;

public class SplashActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeActivityNew.class));
        finish();
    }
}
