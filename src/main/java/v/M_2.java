package v;

import android.view.View;

/**
 * View binding of the home layout: b is its root ConstraintLayout.
 */
public final class M_2 {

    public final View b;

    private M_2(View root) {
        b = root;
    }

    public static M_2 m(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new M_2(root);
    }
}
