/*
 * Drives CreateEditMapActivity under Robolectric through its binding and views. Each test opens
 * the editor with desPath and isEdit extras, waits for the background image and the ad banner,
 * then clicks, touches or saves and checks the resulting state. The tests cover the starting
 * image, tab panels and furniture stickers, sticker drag and delete, shape drawing with undo and
 * redo, the crop frame, saving, the exit dialog and the interstitial count. The helpers read the
 * editor field set by the latest open, and the ad test shares AppController's static counters.
 */
package com.torreren.housemapdesign;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.as.housemap.designcreator.floorplan.R;
import com.torreren.housemapdesign.Activities.CreateEditMapActivity;
import com.torreren.housemapdesign.Ads.AppController;
import com.torreren.housemapdesign.CropPlugin.CropImageView;
import com.torreren.housemapdesign.CustomViews.StickersView.StickerView;

import drawing.ShapeDrawingView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapEditorTest {

    /**
     * Replaced on every open, so crop() and banner() read the editor opened last.
     */
    private CreateEditMapActivity editor;

    @Before
    public void boot() {
        Host.boot();
    }

    private CropImageView open(String desPath, boolean isEdit) {
        editor = Host.open(CreateEditMapActivity.class, new Intent().putExtra("desPath", desPath).putExtra("isEdit", isEdit)).get();
        // Waits up to 300 steps of 10 ms, stopping once the crop view has an image and the banner
        // holds an ad view; the stub banner delivers after 100 ms.
        Host.settle(() -> crop().getDrawable() != null && banner().getChildCount() > 0, 300);
        return crop();
    }

    private CropImageView crop() {
        return (CropImageView) editor.binding.cropImageView;
    }

    private ViewGroup banner() {
        return (ViewGroup) ((ViewGroup) editor.binding.adContainer).getChildAt(0);
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0; the result tells whether the view consumed
        // the event, which the tests use to tell hits from touches that pass through.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void opensGraphPaperOrTheSavedMap() throws Exception {
        // No path gives the 300 px graph paper whether or not isEdit is set; a saved 40 by 30 PNG
        // gives a 40 px drawable.
        assertEquals(300, ((BitmapDrawable) open(null, false).getDrawable()).getIntrinsicWidth());
        assertEquals(300, ((BitmapDrawable) open(null, true).getDrawable()).getIntrinsicWidth());
        File saved = File.createTempFile("map", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", saved);
        assertEquals(40, ((BitmapDrawable) open(saved.getPath(), true).getDrawable()).getIntrinsicWidth());
    }

    @Test
    public void tabsShowPanelsAndATapPutsFurnitureOnTheMap() {
        open(null, false);
        editor.binding.button1.performClick();
        editor.binding.button2.performClick();
        // After button2 is clicked it is the selected tab at full scale, while button1 dims to
        // half alpha.
        assertEquals(1f, editor.binding.button2.getScaleX(), 0);
        Fragment bedroom = editor.getSupportFragmentManager().findFragmentByTag("AssetListFragment_Bed");
        assertTrue(bedroom.isVisible());
        assertEquals(.5f, editor.binding.button1.getAlpha(), 0);
        ((ViewGroup) ((ViewGroup) bedroom.getView()).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, ((StickerView) editor.binding.stickerView).stickers.size());
        editor.binding.button3.performClick();
        assertFalse(bedroom.isVisible());
        assertTrue(editor.currentFragment.isVisible());
        // Crop is disabled first, so the check below shows that a tap on ivMain re-enables it
        // while hiding the panel.
        crop().setEnabled(false);
        editor.binding.ivMain.performClick();
        assertFalse(editor.currentFragment.isVisible());
        assertTrue(crop().isEnabled());
    }

    @Test
    public void piecesDragAndDeleteAndMissesPassThrough() {
        open(null, false);
        StickerView stickers = (StickerView) editor.binding.stickerView;
        stickers.addSticker(editor.getDrawable(R.drawable.bed));
        StickerView.Sticker bed = stickers.stickers.get(0);
        float left = bed.bounds.left;
        assertTrue(touch(stickers, ACTION_DOWN, bed.bounds.centerX(), bed.bounds.centerY()));
        touch(stickers, ACTION_MOVE, bed.bounds.centerX() + 20, bed.bounds.centerY());
        assertEquals(left + 20, bed.bounds.left, 0.01);
        assertFalse(touch(stickers, ACTION_DOWN, 1, 1));
        // A down on the sticker's top-left corner removes it rather than starting a drag.
        touch(stickers, ACTION_DOWN, bed.bounds.left, bed.bounds.top);
        assertTrue(stickers.stickers.isEmpty());
    }

    @Test
    public void aDragDrawsTheChosenShapeAndUndoRedoMoveIt() {
        open(null, false);
        ShapeDrawingView shapes = editor.shapeView;
        assertFalse(touch(shapes, ACTION_DOWN, 10, 10));
        editor.binding.button1.performClick();
        ((ViewGroup) editor.structOptFrag.getView()).getChildAt(1).performClick();
        // The click above picks a shape from the panel's second child and disables the crop view.
        assertFalse(crop().isEnabled());
        touch(shapes, ACTION_DOWN, 10, 10);
        touch(shapes, ACTION_MOVE, 50, 40);
        touch(shapes, ACTION_UP, 100, 80);
        // The drag from (10,10) to (100,80) leaves one shape of type 2 that ends at the up point,
        // not the move point.
        assertEquals(2, shapes.shapeStack.peek().type);
        assertEquals(100, shapes.shapeStack.peek().endX, 0);
        editor.binding.btnUndo.performClick();
        assertEquals(0, shapes.shapeStack.size());
        editor.binding.btnRedo.performClick();
        assertEquals(1, shapes.shapeStack.size());
        editor.binding.btnUndo.performClick();
        touch(shapes, ACTION_DOWN, 10, 10);
        touch(shapes, ACTION_UP, 20, 20);
        // Drawing a new shape after an undo clears the redo stack.
        assertTrue(shapes.redoStack.isEmpty());
    }

    @Test
    public void cropHandlesMoveTheFrameOnlyWhileShownAndEnabled() {
        CropImageView crop = open(null, false);
        // A down at (0,0), the frame's top-left corner, grabs a handle; moving to (30,40) puts the
        // frame's left and top there.
        assertTrue(touch(crop, ACTION_DOWN, 0, 0));
        touch(crop, ACTION_MOVE, 30, 40);
        assertEquals(30, crop.frame.left, 0.01);
        assertEquals(40, crop.frame.top, 0.01);
        // The centre is not a handle, and once the view is disabled even the moved corner at
        // (30,40) is ignored.
        assertFalse(touch(crop, ACTION_DOWN, crop.getWidth() / 2f, crop.getHeight() / 2f));
        crop.setEnabled(false);
        assertFalse(touch(crop, ACTION_DOWN, 30, 40));
    }

    /**
     * Native graphics mode makes the saved bitmap a real PNG that ImageIO can read; exactly one
     * PNG must land in the files dir, named in the toast and sized like the crop view.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesAPngToTheAppsStorage() throws Exception {
        open(null, false);
        editor.binding.saveBtn.performClick();
        File[] files = editor.getFilesDir().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, files.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[0].getPath()));
        BufferedImage png = ImageIO.read(files[0]);
        assertEquals(crop().getWidth(), png.getWidth());
        assertEquals(crop().getHeight(), png.getHeight());
    }

    @Test
    public void backAsksFirstAndOnlyYesLeaves() {
        open(null, false);
        // Back only shows the exit dialog; No closes it and the editor stays.
        editor.onBackPressed();
        assertTrue(editor.exitDialog.isShowing());
        editor.exitDialog.findViewById(R.id.noButton).performClick();
        assertFalse(editor.exitDialog.isShowing());
        ViewGroup toolbar = (ViewGroup) editor.binding.toolbar;
        // Clicks every ImageButton in the toolbar and expects one of them to raise the same
        // dialog; only Yes finishes the editor.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(editor.exitDialog.isShowing());
        editor.exitDialog.findViewById(R.id.yesButton).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void showsABannerAndAnInterstitialEveryAdFrequencyScreens() {
        // Waits up to 50 steps for AppController's interstitial, then sets the screen count one
        // short of adFrequency so that opening the editor reaches it and shows the ad as a dialog.
        Host.settle(() -> AppController.interstitialAd != null, 50);
        AppController.screenCount = AppController.adFrequency - 1;
        open(null, false);
        assertEquals(1, banner().getChildCount());
        assertEquals(AppController.adFrequency, AppController.screenCount);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
