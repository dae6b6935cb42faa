package binding;

import android.view.View;

/**
 * View binding of the home layout: root is its ConstraintLayout.
 */
public final class ActivityHomeBinding {

    public final View root;

    private ActivityHomeBinding(View root) {
        this.root = root;
    }

    public static ActivityHomeBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityHomeBinding(root);
    }
}
