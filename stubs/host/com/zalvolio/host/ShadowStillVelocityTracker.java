/*
 * Host stand-in: the phone's velocity tracker at a lift. As on a device, a pointer that lifts over 40 ms after
 * its last event had stopped, so its velocity is 0; Robolectric's ShadowVelocityTracker ignores the lift and
 * gave the speed of the last moves, so a finger held still before it lifted still flung.
 */
package com.zalvolio.host;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVelocityTracker;

@Implements(VelocityTracker.class)
public class ShadowStillVelocityTracker extends ShadowVelocityTracker {
    private long last;

    @Implementation
    @Override
    protected void addMovement(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && event.getEventTime() - last > 40) clear();
        last = event.getEventTime();
        super.addMovement(event);
    }
}
