/*
 * Hosts the floor-plan editor screen, where a drawing layer, a sticker layer and a crop image sit
 * inside one parent layout. onCreate builds the exit dialog and fails fast if any of its four
 * child views is missing. It then wires every tab, undo/redo and save button to the single
 * onClick, creates the drawing view and its shared ShapeBuilder, and loads either the saved map or
 * blank graph paper. Tabs 1 to 5 show one fragment at a time, tracked by currentFragment and
 * isShown, and the other handlers hide it. Saving draws the parent layout into a bitmap, trims
 * fully zero border pixels and writes the result as a PNG.
 */
package com.torreren.housemapdesign.Activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import binding.ActivityCreateEditMapBinding;

import com.torreren.housemapdesign.Ads.AppController;
import com.torreren.housemapdesign.CropPlugin.CropImageView;
import com.torreren.housemapdesign.CustomViews.StickersView.StickerView;
import com.torreren.housemapdesign.MainActivity;
import com.as.housemap.designcreator.floorplan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.play_billing.j0_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import crop.ShowMode;

import drawing.ShapeDrawingView;

import fragments.AssetListFragment;
import fragments.StructureOptFragment;

import h.h0_2;

import handlers.ActivityClickListener;
import handlers.MapBitmapTarget;

import java.util.ArrayList;

import layout.CropLayoutListener;

import models.ColorItem;

import shapes.ShapeBuilder;

import viewutil.ViewFinder;

/**
 * Implements View.OnClickListener so that all tab buttons, undo/redo, the main image, the parent
 * layout and the save button share the one onClick below.
 */
public class CreateEditMapActivity extends MainActivity implements View.OnClickListener {

    /**
     * Created in onCreate and given both to shapeView and to structOptFrag, so style changes made
     * through either one act on the same object.
     */
    public ShapeBuilder shapeBuilder;
    /**
     * Restyles the six tab buttons. Values 1 to 6 highlight that tab, 7 highlights none, and any
     * other value leaves alpha and tint unchanged and shrinks all six tabs. Each tab must be a
     * LinearLayout whose child 0 is an ImageView and child 1 a TextView, or the casts throw
     * ClassCastException.
     */
    public final void selectTab(int tabSelectedPosition) {
        switch (tabSelectedPosition) {
            // Selected tab: full alpha and selectedTabColor on its icon (SRC_IN tint) and label.
            // Every other tab gets alpha 0.5 and unselectedTabColor.
            case 1: {
                ((LinearLayout) binding.button1).setAlpha(1.0f);
                ((LinearLayout) binding.button2).setAlpha(.5f);
                ((LinearLayout) binding.button3).setAlpha(.5f);
                ((LinearLayout) binding.button4).setAlpha(.5f);
                ((LinearLayout) binding.button5).setAlpha(.5f);
                ((LinearLayout) binding.button6).setAlpha(.5f);

                ((LinearLayout) binding.button1).setScaleX(1.0f);
                ((LinearLayout) binding.button1).setScaleY(1.0f);
                ((LinearLayout) binding.button2).setScaleX(0.9f);
                ((LinearLayout) binding.button2).setScaleY(0.9f);
                ((LinearLayout) binding.button3).setScaleX(0.9f);
                ((LinearLayout) binding.button3).setScaleY(0.9f);
                ((LinearLayout) binding.button4).setScaleX(0.9f);
                ((LinearLayout) binding.button4).setScaleY(0.9f);
                ((LinearLayout) binding.button5).setScaleX(0.9f);
                ((LinearLayout) binding.button5).setScaleY(0.9f);
                ((LinearLayout) binding.button6).setScaleX(0.9f);
                ((LinearLayout) binding.button6).setScaleY(0.9f);

                ((ImageView) ((LinearLayout) binding.button1).getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button1).getChildAt(1)).setTextColor(selectedTabColor);

                ((ImageView) ((LinearLayout) binding.button2).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button2).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button3).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button3).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button4).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button4).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button5).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button5).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button6).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button6).getChildAt(1)).setTextColor(unselectedTabColor);
                break;
            }
            case 2: {
                ((LinearLayout) binding.button1).setAlpha(0.5f);
                ((LinearLayout) binding.button2).setAlpha(1.0f);
                ((LinearLayout) binding.button3).setAlpha(0.5f);
                ((LinearLayout) binding.button4).setAlpha(0.5f);
                ((LinearLayout) binding.button5).setAlpha(0.5f);
                ((LinearLayout) binding.button6).setAlpha(0.5f);

                ((ImageView) ((LinearLayout) binding.button1).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button1).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button2).getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button2).getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) ((LinearLayout) binding.button3).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button3).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button4).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button4).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button5).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button5).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button6).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button6).getChildAt(1)).setTextColor(unselectedTabColor);
                break;
            }
            case 3: {
                ((LinearLayout) binding.button1).setAlpha(0.5f);
                ((LinearLayout) binding.button2).setAlpha(0.5f);
                ((LinearLayout) binding.button3).setAlpha(1.0f);
                ((LinearLayout) binding.button4).setAlpha(0.5f);
                ((LinearLayout) binding.button5).setAlpha(0.5f);
                ((LinearLayout) binding.button6).setAlpha(0.5f);

                ((ImageView) ((LinearLayout) binding.button1).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button1).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button2).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button2).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button3).getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button3).getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) ((LinearLayout) binding.button4).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button4).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button5).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button5).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button6).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button6).getChildAt(1)).setTextColor(unselectedTabColor);


                break;
            }
            case 4: {
                ((LinearLayout) binding.button1).setAlpha(0.5f);
                ((LinearLayout) binding.button2).setAlpha(0.5f);
                ((LinearLayout) binding.button3).setAlpha(0.5f);
                ((LinearLayout) binding.button4).setAlpha(1.0f);
                ((LinearLayout) binding.button5).setAlpha(0.5f);
                ((LinearLayout) binding.button6).setAlpha(0.5f);

                ((ImageView) ((LinearLayout) binding.button1).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button1).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button2).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button2).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button3).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button3).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button4).getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button4).getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) ((LinearLayout) binding.button5).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button5).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button6).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button6).getChildAt(1)).setTextColor(unselectedTabColor);


                break;
            }
            case 5: {
                ((LinearLayout) binding.button1).setAlpha(0.5f);
                ((LinearLayout) binding.button2).setAlpha(0.5f);
                ((LinearLayout) binding.button3).setAlpha(0.5f);
                ((LinearLayout) binding.button4).setAlpha(0.5f);
                ((LinearLayout) binding.button5).setAlpha(1.0f);
                ((LinearLayout) binding.button6).setAlpha(0.5f);

                ((ImageView) ((LinearLayout) binding.button1).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button1).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button2).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button2).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button3).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button3).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button4).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button4).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button5).getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button5).getChildAt(1)).setTextColor(selectedTabColor);
                ((ImageView) ((LinearLayout) binding.button6).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button6).getChildAt(1)).setTextColor(unselectedTabColor);

                break;
            }
            case 6: {
                ((LinearLayout) binding.button1).setAlpha(0.5f);
                ((LinearLayout) binding.button2).setAlpha(0.5f);
                ((LinearLayout) binding.button3).setAlpha(0.5f);
                ((LinearLayout) binding.button4).setAlpha(0.5f);
                ((LinearLayout) binding.button5).setAlpha(0.5f);
                ((LinearLayout) binding.button6).setAlpha(1.0f);

                ((ImageView) ((LinearLayout) binding.button1).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button1).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button2).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button2).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button3).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button3).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button4).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button4).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button5).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button5).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button6).getChildAt(0)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button6).getChildAt(1)).setTextColor(selectedTabColor);


                break;
            }
            // Used after a canvas tap or before saving: all tabs go back to full alpha but keep
            // the unselected colour, so none looks active.
            case 7: {
                ((LinearLayout) binding.button1).setAlpha(1.0f);
                ((LinearLayout) binding.button2).setAlpha(1.0f);
                ((LinearLayout) binding.button3).setAlpha(1.0f);
                ((LinearLayout) binding.button4).setAlpha(1.0f);
                ((LinearLayout) binding.button5).setAlpha(1.0f);
                ((LinearLayout) binding.button6).setAlpha(1.0f);

                ((ImageView) ((LinearLayout) binding.button1).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button1).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button2).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button2).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button3).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button3).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button4).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button4).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button5).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button5).getChildAt(1)).setTextColor(unselectedTabColor);
                ((ImageView) ((LinearLayout) binding.button6).getChildAt(0)).setColorFilter(unselectedTabColor, PorterDuff.Mode.SRC_IN);
                ((TextView) ((LinearLayout) binding.button6).getChildAt(1)).setTextColor(unselectedTabColor);

                break;
            }
            // Other values skip every alpha and colour change; only the scale loop below still
            // runs.
            default:
                break;
        }
        // Every case keeps the selected tab full size and the rest shrunk; with none selected (7) all are full size
        View[] tabs = {binding.button1, binding.button2, binding.button3, binding.button4, binding.button5, binding.button6};
        for (int i = 0; i < tabs.length; i++) {
            // Example: for position 3, i = 2 gives 1.0f and every other index gives 0.9f. For
            // position 0, every tab gets 0.9f.
            float scale = (tabSelectedPosition == i + 1 || tabSelectedPosition == 7) ? 1.0f : 0.9f;
            tabs[i].setScaleX(scale);
            tabs[i].setScaleY(scale);
        }
    }

    public static final int DEFAULT_MODE = 0;
    /**
     * Drawing surface created in onCreate and added centred inside relParent. Its shapeStack and
     * redoStack are moved between directly by the undo and redo handlers.
     */
    public ShapeDrawingView shapeView;
    public ActivityCreateEditMapBinding binding;
    public AssetListFragment livingAssetAdapter;
    /**
     * Raw list returned by MainActivity.loadAssetList for the living array. Each list is handed to
     * its own AssetListFragment in onCreate.
     */
    public ArrayList livingList;
    public AssetListFragment bedAssetAdapter;
    public ArrayList bedroomList;
    public AssetListFragment bathAssetAdapter;
    public ArrayList bathroomList;
    public AssetListFragment kitchenAssetAdapter;
    public ArrayList kitchenList;
    /**
     * Only assigned once all four dialog child views are found. When any is missing, onCreate
     * throws before this field is set.
     */
    public Dialog exitDialog;
    /**
     * Last fragment shown by tabs 1 to 5. It keeps that reference after being hidden; isShown
     * records whether it is visible now.
     */
    public Fragment currentFragment;
    public final CreateEditMapActivity activity = this;
    /**
     * Set to true only in the same branches that assign currentFragment, so whenever it is true,
     * currentFragment is non-null and may be passed to hideFragment.
     */
    public boolean isShown = false;

    public StructureOptFragment structOptFrag;

    public FragmentManager fragmentManager;

    @Override
    public final void onBackPressed() {
        if (exitDialog != null) {
            exitDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h0_2 barConfig = j0_2.D(this);
        barConfig.j(true);
        barConfig.t();
        barConfig.f();
        barConfig.o();
        barConfig.a();
        // Must be set before any tab is pressed, because every showFragment and hideFragment call
        // in onClick passes this manager.
        fragmentManager = getSupportFragmentManager();
        // Both extras are read before any image load below. A missing "isEdit" extra defaults to
        // false, and a missing "desPath" gives null; either one leads to the graph-paper branch.
        desPath = getIntent().getStringExtra("desPath");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        binding = ActivityCreateEditMapBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.root);

        // Banner is placed into adContainer with the size returned by AppController.getAdSize.
        AppController.loadBanner(activity, (FrameLayout) binding.adContainer, AppController.getAdSize());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout_confirm_exit, null, false);
        // Holds the id being checked at each step. If a lookup returns null, control skips all
        // nested blocks and reaches the throw at the end of onCreate with this id in the message.
        int missingId = R.id.noButton;
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.noButton, dialogView);
        if (textView != null) {
            missingId = R.id.none_view_1;
            if (ViewFinder.findChildViewById(R.id.none_view_1, dialogView) != null) {
                missingId = R.id.none_view_2;
                if (ViewFinder.findChildViewById(R.id.none_view_2, dialogView) != null) {
                    missingId = R.id.yesButton;
                    View view = ViewFinder.findChildViewById(R.id.yesButton, dialogView);
                    if (view != null) {
                        CardView cardView = (CardView) dialogView;
                        exitDialog = new Dialog(activity);
                        exitDialog.setContentView(cardView);
                        exitDialog.setCanceledOnTouchOutside(true);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full window width and
                        // height fitted to the card. The transparent background lets the card's
                        // own shape show.
                        exitDialog.getWindow().setLayout(-1, -2);
                        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The no button, yes button and toolbar navigation each get an
                        // ActivityClickListener on this activity, told apart only by the int 0, 1
                        // or 2.
                        textView.setOnClickListener(new ActivityClickListener(this, 0));
                        view.setOnClickListener(new ActivityClickListener(this, 1));

                        if (!AppController.isPremium) {
                            MainActivity.logScreenEvent(activity, "CreateEditMapActivity_tag");
                            // Interstitial is shown for non-premium users only when screenCount is
                            // positive and a multiple of adFrequency. For example, with
                            // adFrequency 3 it fires at counts 3, 6, 9 and so on.
                            if (AppController.screenCount > 0 && AppController.screenCount % AppController.adFrequency == 0) {
                                AppController.showInterstitial(activity, null);
                            }
                        }
                        setSupportActionBar((MaterialToolbar) binding.toolbar);
                        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new ActivityClickListener(this, 2));

                        ((LinearLayout) binding.button1).setOnClickListener(this);
                        ((LinearLayout) binding.button2).setOnClickListener(this);
                        ((LinearLayout) binding.button3).setOnClickListener(this);
                        ((LinearLayout) binding.button4).setOnClickListener(this);
                        ((LinearLayout) binding.button5).setOnClickListener(this);
                        ((LinearLayout) binding.button6).setOnClickListener(this);

                        ((ImageView) binding.btnUndo).setOnClickListener(this);
                        ((ImageView) binding.btnRedo).setOnClickListener(this);
                        ((ImageView) binding.ivMain).setOnClickListener(this);


                        ((RelativeLayout) binding.relParent).setOnClickListener(this);
                        ((MaterialButton) binding.saveBtn).setOnClickListener(this);

                        // Added to relParent with WRAP_CONTENT and CENTER_IN_PARENT, so it is part
                        // of what relParent.draw captures when the map is saved.
                        shapeView = new ShapeDrawingView(this);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        ((RelativeLayout) binding.relParent).addView(shapeView, layoutParams);



                        ((CropImageView) binding.cropImageView).getViewTreeObserver().addOnGlobalLayoutListener(new CropLayoutListener(this, 4));

                        // Default style for new shapes: the black colour resource, size 6.0f and
                        // shapeType 1. It is passed to shapeView before any drawing can begin.
                        shapeBuilder = new ShapeBuilder();

                        int color = CreateEditMapActivity.this.getResources().getColor(R.color.black);

                        shapeBuilder.shapeColor = color;
                        shapeBuilder.shapeSize = 6.0f;
                        shapeBuilder.shapeType = 1;
                        shapeView.setShapeBuilder(shapeBuilder);

                        // Load the saved map when editing, otherwise start from blank graph paper
                        if (isEdit && desPath != null) {
                            // Editing with a known path loads that saved bitmap into
                            // MapBitmapTarget tag 0. Otherwise the graph_paper drawable goes to
                            // tag 1, which also happens when isEdit is true but desPath is null.
                            RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(desPath);
                            request.into(new MapBitmapTarget(this, 0));
                        } else {
                            RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(R.drawable.graph_paper);
                            request.into(new MapBitmapTarget(this, 1));
                        }

                        // Builds one ColorItem per entry of the all_colors array, each with state
                        // "false" and the int 2.
                        int[] allColors = activity.getResources().getIntArray(R.array.all_colors);
                        ArrayList<ColorItem> colorsList = new ArrayList<>();

                        for (int index = 0; index < allColors.length; index++) {
                            ColorItem colorItem = new ColorItem(allColors[index], "false", 2);
                            // The first entry has its colour replaced by 0 and is marked with
                            // state "zero", so it does not keep the value from the array.
                            if (index == 0) {
                                colorItem.colorValue = 0;
                                colorItem.state = "zero";
                            }
                            colorsList.add(colorItem);
                        }

                        // Each asset array is parsed by MainActivity.loadAssetList. The stairs and
                        // doors results are not stored in any field.
                        bathroomList = MainActivity.loadAssetList(activity, R.array.bathroom_list);
                        bedroomList = MainActivity.loadAssetList(activity, R.array.bedroom_list);
                        kitchenList = MainActivity.loadAssetList(activity, R.array.kitchen_list);
                        MainActivity.loadAssetList(activity, R.array.stairs_list);
                        livingList = MainActivity.loadAssetList(activity, R.array.living_list);
                        MainActivity.loadAssetList(activity, R.array.doors_list);

                        // All four asset fragments receive the same StickerView from the binding,
                        // so whichever tab is used, its picks go onto one shared sticker layer.
                        bedAssetAdapter = new AssetListFragment(bedroomList, (StickerView) binding.stickerView);
                        livingAssetAdapter = new AssetListFragment(livingList, (StickerView) binding.stickerView);
                        kitchenAssetAdapter = new AssetListFragment(kitchenList, (StickerView) binding.stickerView);
                        bathAssetAdapter = new AssetListFragment(bathroomList, (StickerView) binding.stickerView);

                        // Fields are set after construction, so the fragment holds the very same
                        // shapeView, shapeBuilder and cropImageView instances that this activity
                        // uses.
                        StructureOptFragment structureFragment = new StructureOptFragment(0);
                        structureFragment.shapeView = shapeView;
                        structureFragment.shapeBuilder = shapeBuilder;
                        structureFragment.cropImageView = (CropImageView) binding.cropImageView;
                        structOptFrag = structureFragment;
                        // Normal exit, reached only when all four dialog views were found. It
                        // skips the throw below.
                        return;
                    }
                }
            }
        }
        // Reached when any of noButton, none_view_1, none_view_2 or yesButton is absent; the
        // message names the first missing id, recorded in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
    }

    /**
     * Set from the intent's "desPath" extra in onCreate; when it is non-null and isEdit is true,
     * it is the image source loaded into the editor.
     */
    public String desPath;
    public boolean isEdit = false;

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Every branch that opens a fragment also sets isShown. The canvas
        // and save branches hide that fragment before changing the other layers.
        int id = view.getId();
        if (id == R.id.button1) {
            // Unlike tabs 2 to 5, this branch leaves shapeView's drawing state as it is;
            // StructureOptFragment holds the same shapeView.
            selectTab(1);

            currentFragment = this.structOptFrag;
            MainActivity.showFragment(activity, fragmentManager, structOptFrag, "StructureOptFragment");
            isShown = true;
        } else if (id == R.id.button2) {
            // Sticker tabs switch drawing off before showing their asset list, which stays under
            // its own tag in the fragment manager.
            shapeView.setDrawingEnabled(false);
            currentFragment = this.bedAssetAdapter;
            MainActivity.showFragment(activity, fragmentManager, bedAssetAdapter, "AssetListFragment_Bed");
            isShown = true;

            selectTab(2);

        } else if (id == R.id.button3) {
            shapeView.setDrawingEnabled(false);
            currentFragment = this.livingAssetAdapter;
            MainActivity.showFragment(activity, fragmentManager, livingAssetAdapter, "AssetListFragment_Living");
            isShown = true;

            selectTab(3);
        } else if (id == R.id.button4) {
            shapeView.setDrawingEnabled(false);
            currentFragment = this.kitchenAssetAdapter;
            MainActivity.showFragment(activity, fragmentManager, kitchenAssetAdapter, "AssetListFragment_Kitchen");
            isShown = true;

            selectTab(4);
        } else if (id == R.id.button5) {
            shapeView.setDrawingEnabled(false);
            currentFragment = this.bathAssetAdapter;
            MainActivity.showFragment(activity, fragmentManager, bathAssetAdapter, "AssetListFragment_Bath");
            isShown = true;

            selectTab(5);
        } else if (id == R.id.button6) {
            shapeView.setDrawingEnabled(false);
            // Tab 6 opens no fragment. It only hides the one currently shown, if any, and turns
            // drawing off.
            if (currentFragment != null && isShown) {
                MainActivity.hideFragment(activity, CreateEditMapActivity.this.fragmentManager, currentFragment);
                isShown = false;
            }
            selectTab(6);
        } else if (id == R.id.btnUndo) {
            if (shapeView != null) {
                // Undo moves the newest shape from shapeStack onto redoStack and redraws. With an
                // empty stack it does nothing, so extra taps are harmless.
                if (!shapeView.shapeStack.empty()) {
                    shapeView.redoStack.push(shapeView.shapeStack.pop());
                    shapeView.invalidate();
                }
            }
        } else if (id == R.id.btnRedo) {
            if (shapeView != null) {
                // Redo is the reverse move, redoStack to shapeStack. Each undo can be redone once,
                // in last-in, first-out order.
                if (!shapeView.redoStack.empty()) {
                    shapeView.shapeStack.push(shapeView.redoStack.pop());
                    shapeView.invalidate();
                }
            }
        } else if (id == R.id.ivMain) {
            // A tap on the main image or on the parent layout closes any open panel, hides sticker
            // borders and icons, re-enables the crop view, stops drawing and clears the tab
            // highlight.
            if (isShown) {
                MainActivity.hideFragment(activity, CreateEditMapActivity.this.fragmentManager, CreateEditMapActivity.this.currentFragment);
                isShown = false;
            }
            ((StickerView) binding.stickerView).setShowBorder(false);
            ((StickerView) binding.stickerView).setShowIcons(false);
            ((CropImageView) binding.cropImageView).setEnabled(true);
            shapeView.setDrawingEnabled(false);

            selectTab(7);
        } else if (id == R.id.relParent) {
            if (isShown) {
                MainActivity.hideFragment(activity, CreateEditMapActivity.this.fragmentManager, CreateEditMapActivity.this.currentFragment);
                isShown = false;
            }
            ((StickerView) binding.stickerView).setShowBorder(false);
            ((StickerView) binding.stickerView).setShowIcons(false);
            ((CropImageView) binding.cropImageView).setEnabled(true);
            shapeView.setDrawingEnabled(false);

            selectTab(7);
        } else if (id == R.id.cropImageView) {
            ((StickerView) binding.stickerView).setShowBorder(false);
            ((StickerView) binding.stickerView).setShowIcons(false);
        } else if (id == R.id.saveBtn) {
            // Before capture, the open panel is hidden, crop handles and sticker borders/icons are
            // switched off, drawing is stopped and tabs are reset, so the capture happens only
            // after these changes.
            if (isShown) {
                MainActivity.hideFragment(activity, CreateEditMapActivity.this.fragmentManager, CreateEditMapActivity.this.currentFragment);
                isShown = false;
            }
            ((CropImageView) binding.cropImageView).setEnabled(false);
            ((CropImageView) binding.cropImageView).setHandleShowMode(ShowMode.NOT_SHOW);
            ((StickerView) binding.stickerView).setShowBorder(false);
            ((StickerView) binding.stickerView).setShowIcons(false);
            shapeView.setDrawingEnabled(false);

            selectTab(7);

            RelativeLayout relLay = (RelativeLayout) binding.relParent;

            // The bitmap matches relParent's current size, so this needs a laid-out, non-zero
            // size; Bitmap.createBitmap throws IllegalArgumentException for a width or height of
            // 0.
            Bitmap bitmap = Bitmap.createBitmap(relLay.getWidth(), relLay.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            relLay.draw(canvas);

            // Find the bounds of the non-transparent content so the saved image is trimmed
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Copies every ARGB pixel into one row-major array: index = width * y + x. Any pixel
            // whose int is nonzero counts as content.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            int left = 0;
            int top = 0;
            // Left edge: first column containing a visible pixel
            while (true) {
                boolean hasPixel = false;
                // If no column has content, left is reset to 0. The top search then also resets to
                // 0, and the right and bottom searches keep the full size, so an empty capture is
                // saved untrimmed.
                if (left >= bitmap.getWidth()) {
                    left = 0;
                    break;
                }
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    if (pixels[(bitmap.getWidth() * y) + left] != 0) {
                        hasPixel = true;
                        break;
                    }
                }
                if (hasPixel) {
                    break;
                } else {
                    left++;
                }
            }
            // Top edge: first row containing a visible pixel
            while (true) {
                if (top >= bitmap.getHeight()) {
                    top = 0;
                    break;
                }
                boolean hasPixel2 = false;
                // Starts at left because every column before it was already found empty.
                for (int x = left; x < bitmap.getWidth(); x++) {
                    if (pixels[(bitmap.getWidth() * top) + x] != 0) {
                        hasPixel2 = true;
                        break;
                    }
                }
                if (hasPixel2) {
                    break;
                } else {
                    top++;
                }
            }
            // Right edge: last column containing a visible pixel
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                boolean hasPixel3 = false;
                // Scans only rows from top downward, since every row above top holds no content.
                for (int y = top; y < bitmap.getHeight(); y++) {
                    if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                        hasPixel3 = true;
                        break;
                    }
                }
                if (hasPixel3) {
                    // width and height become exclusive ends, one past the last content column and
                    // row, so width - left and height - top give the crop size.
                    width = x + 1;
                    break;
                }
            }
            // Bottom edge: last row containing a visible pixel
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                boolean hasPixel4 = false;
                // Walks each row from the right towards left; it stops at the first nonzero pixel
                // found in that row.
                for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                    if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                        hasPixel4 = true;
                        break;
                    }
                }
                if (hasPixel4) {
                    height = y + 1;
                    break;
                }
            }

            // Example: a 100x80 capture with content in columns 10..59 and rows 5..44 gives left
            // 10, top 5, width 60 and height 45, so a 50x40 region is copied starting at (10, 5).
            Bitmap trimmedBitmap = Bitmap.createBitmap(bitmap, left, top, width - left, height - top);
            // The trimmed bitmap is passed to saveBitmap in PNG format, which keeps its alpha
            // channel.
            if (trimmedBitmap != null) {
                saveBitmap(activity, Bitmap.CompressFormat.PNG, trimmedBitmap);
            }
        }
    }
}
