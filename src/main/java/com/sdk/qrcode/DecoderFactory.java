/*
 * Contract for building a Decoder set up from a map of ZXing decode hints.
 */
package com.sdk.qrcode;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public interface DecoderFactory {
    // 基于给定的解码提示创建解码器
    Decoder createDecoder(Map<DecodeHintType, ?> baseHints);
}
