/*
 * Receives decoded barcode results. Possible-point updates are optional, since that method does
 * nothing by default.
 */
package com.sdk.qrcode;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    default void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
