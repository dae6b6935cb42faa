/*
 * One listener class serves three buttons, told apart by kind; both dialog buttons dismiss
 * exitDialog first, and only yes then finishes the editor.
 */
package handlers;

import android.view.View;

import com.torreren.housemapdesign.Activities.CreateEditMapActivity;

/** The exit dialog's buttons and the toolbar's arrow: 0 no, 1 yes, 2 the arrow. */
public class ActivityClickListener implements View.OnClickListener {

    private final CreateEditMapActivity activity;
    private final int kind;

    public ActivityClickListener(CreateEditMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            // The arrow goes through the same back handling as the system back button.
            activity.onBackPressed();
            return;
        }
        activity.exitDialog.dismiss();
        if (kind == 1) {
            activity.finish();
        }
    }
}
