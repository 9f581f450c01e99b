/*
 * Host stand-in: the framework's default back of an activity (what Activity.onBackPressed does once the app's
 * own back handlers have passed it on). As on a device it finishes the activity through finishAfterTransition,
 * which calls the activity's own finish(); Robolectric's ShadowActivity only marks it finished, so an app's
 * finish override never ran on back.
 */
package com.zalvolio.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowBackActivity extends ShadowActivity {
    @RealObject private Activity real;

    @Implementation
    @Override
    protected void onBackPressed() {
        real.finishAfterTransition();
    }
}
