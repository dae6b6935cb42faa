/*
 * Lifecycle observer whose release hook runs on ON_DESTROY of whatever owner it is added to; the
 * hook has an empty body.
 */
package com.torreren.housemapdesign.EditorPlugin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class FileSaveHelper implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
    }
}
