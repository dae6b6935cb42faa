/*
 * Base activity for the app's screens: onCreate reads the selected and unselected tab colours into
 * fields for subclasses, and static helpers switch panels in the editor's fragment container,
 * count screen events in AppController.screenCount, read drawable arrays and save a bitmap to
 * internal storage.
 */
package com.torreren.housemapdesign;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.as.housemap.designcreator.floorplan.R;
import com.torreren.housemapdesign.Ads.AppController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The base of every screen: tab colours and the helpers the screens share.
 */
public class MainActivity extends AppCompatActivity {

    public int selectedTabColor;
    public int unselectedTabColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedTabColor = ContextCompat.getColor(this, R.color.tab_selected);
        unselectedTabColor = ContextCompat.getColor(this, R.color.tab_unselected);
    }

    /** Shows the panel in the editor's container, adding it the first time, and hides the others. */
    public static void showFragment(Activity activity, FragmentManager manager, Fragment fragment, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Every other fragment the manager holds is hidden, not removed, so each panel keeps its
        // views and state for the next switch.
        for (Fragment shown : manager.getFragments()) {
            if (shown != fragment) {
                transaction.hide(shown);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragmentContainer, fragment, tag);
        }
        // commitNow applies the change at once, so isAdded is already true if the same fragment is
        // shown again right after.
        transaction.commitNow();
    }

    public static void hideFragment(Activity activity, FragmentManager manager, Fragment fragment) {
        manager.beginTransaction().hide(fragment).commitNow();
    }

    public static void logScreenEvent(Activity activity, String name) {
        Log.d("ScreenEvent", name);
        // A static counter that nothing here resets; it grows with each screen event for the life
        // of the process.
        AppController.screenCount++;
    }

    /** Reads an array of drawables into a list of their resource ids. */
    public static ArrayList<Integer> loadAssetList(Activity activity, int arrayRes) {
        TypedArray array = activity.getResources().obtainTypedArray(arrayRes);
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // An entry that is not a resource gets 0, the default passed here, so the list keeps
            // one entry per array item.
            list.add(array.getResourceId(i, 0));
        }
        // The TypedArray must be recycled once read; the ids were copied into the list first.
        array.recycle();
        return list;
    }

    /** Writes the picture as a new file in the app's own storage and tells where. */
    public static void saveBitmap(Activity activity, Bitmap.CompressFormat format, Bitmap bitmap) {
        // The time in milliseconds makes the name, so saves in different milliseconds go to
        // different files.
        File file = new File(activity.getFilesDir(), "map_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; if opening or closing the stream throws, no toast appears and the error
            // is only logged.
            bitmap.compress(format, 100, out);
            Toast.makeText(activity, activity.getString(R.string.saved_to, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e("saveBitmap", "Could not save the map", e);
        }
    }
}
