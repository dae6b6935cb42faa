/*
 * Builds its view in code: one square 64 dp ImageView per drawable id, in a row inside a
 * HorizontalScrollView, where each tap adds a new sticker of that drawable to the StickerView
 * passed in.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torreren.housemapdesign.CustomViews.StickersView.StickerView;

import java.util.ArrayList;

/** A scrolling row of furniture pictures; a tap puts that piece on the map. */
public class AssetListFragment extends Fragment {

    private final ArrayList<Integer> assets;
    private final StickerView stickerView;

    public AssetListFragment(ArrayList<Integer> assets, StickerView stickerView) {
        this.assets = assets;
        this.stickerView = stickerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        // 64 dp in pixels; each picture gets an eighth of it as padding on every side, 8 dp.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int asset : assets) {
            ImageView item = new ImageView(requireContext());
            item.setImageResource(asset);
            item.setPadding(size / 8, size / 8, size / 8, size / 8);
            // The drawable is fetched anew on each tap, so each placed piece gets its own Drawable
            // object, with bounds apart from the thumbnail's.
            item.setOnClickListener(view -> stickerView.addSticker(ContextCompat.getDrawable(requireContext(), asset)));
            row.addView(item, size, size);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
        scroll.addView(row);
        return scroll;
    }
}
