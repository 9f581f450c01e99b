/*
 * Wraps a ZXing Reader to turn luminance data into a Result, first binarizing it through toBitmap,
 * which subclasses override to change preprocessing. It also gathers candidate points reported
 * through ResultPointCallback and clears them at the start of each decode, so they reflect only
 * the latest attempt.
 */
package com.sdk.qrcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class Decoder implements ResultPointCallback {

    // 二维码解码的工具类
    private Reader reader;

    // 发现的可能点（可能是定位点）
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public Decoder(Reader reader) {
        this.reader = reader;

    }

    public Reader getReader() {
        return reader;
    }

    public Result decode(LuminanceSource source) {
        return decode(toBitmap(source));
    }

    /**
     * 将 LuminanceSource 转换为二进制位图的方法
     */
    public BinaryBitmap toBitmap(LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(source));
    }

    public Result decode(BinaryBitmap bitmap) {
        Result result = null;
        // Cleared first so that points from earlier frames do not mix with this one.
        possibleResultPoints.clear();
        try {
            if (reader instanceof MultiFormatReader) {
                // decodeWithState keeps the hints already set on the MultiFormatReader, whereas
                // its plain decode clears them on each call.
                result = ((MultiFormatReader) reader).decodeWithState(bitmap);
            } else {
                result = reader.decode(bitmap);
            }
        } catch (Exception ex) {
        } finally {
            // Any exception, including not finding a code, leaves the result null. reset runs
            // either way, so no reader state carries into the next call.
            reader.reset();
        }
        return result;
    }

    public List<ResultPoint> getPossibleResultPoints() {
        // Returns a copy, so callers cannot change the list that decode clears and the callback
        // appends to.
        return new ArrayList<>(possibleResultPoints);
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }
}
