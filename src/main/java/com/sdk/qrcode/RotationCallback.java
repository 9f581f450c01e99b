package com.sdk.qrcode;

/**
 * Listener that is given the new rotation value each time the rotation changes.
 */
public interface RotationCallback {
    /**
     * Called when rotation changes.
     *
     * @param rotation Rotation
     */
    void onRotationChanged(int rotation);
}
