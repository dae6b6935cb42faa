/*
 * Glide target that hands the loaded bitmap to the editor's crop view, whose setImageBitmap
 * empties the crop frame so it is rebuilt over the new picture.
 */
package handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torreren.housemapdesign.Activities.CreateEditMapActivity;
import com.torreren.housemapdesign.CropPlugin.CropImageView;

/** Puts the loaded map into the crop view: kind 0 the saved map, 1 the graph paper. */
public class MapBitmapTarget extends CustomTarget<Bitmap> {

    private final CreateEditMapActivity activity;

    public MapBitmapTarget(CreateEditMapActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        ((CropImageView) activity.binding.cropImageView).setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        ((CropImageView) activity.binding.cropImageView).setImageDrawable(placeholder);
    }
}
