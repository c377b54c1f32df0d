/*
 * Replacement for Vitamio's widget.MediaController (Vitamio is not on Maven Central): Android's
 * own MediaController.
 */
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController extends android.widget.MediaController {

    public MediaController(Context context) {
        super(context);
    }
}
