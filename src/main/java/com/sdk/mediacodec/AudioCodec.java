/*
 * Java wrapper over a native audio codec library that is loaded when the class initializes. The
 * constructor selects G711, ADPCM or G726 from an AUDIO_FORMAT value and runs that codec's native
 * initializer. The public encode, decode and length methods then dispatch on the stored type and
 * return null or 0 when initialization failed or the type lacks that operation. G726 can decode
 * but has no encode path, the DVR4 variants require G711, and Destroy makes a native destroy call
 * only for ADPCM and G726.
 */
package com.sdk.mediacodec;

public class AudioCodec {

    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class
        // fails to initialize.
        System.loadLibrary("AudioCodec");
    }

    /**普通编码格式，G711_A端序*/
    public final static int G711_A = 1;
    /**普通编码格式，G711_U端序*/
    public final static int G711_U = 2;

    /**定义音频类型和对应的编码格式*/
    public static int AUDIO_FORMAT_G711 = 0;
    /**定义音频类型和对应的编码格式*/
    public static int AUDIO_FORMAT_ADPCM = 1;
    /**
     * These values are matched against the constructor argument; an argument outside 0 to 2, such
     * as 5, leaves isInitSucc false, so every operation returns null or 0.
     */
    public static int AUDIO_FORMAT_G726 = 2;

    /**
     * The type is stored even when it is unrecognized, and every later call dispatches on it.
     */
    private int mAudioType = AUDIO_FORMAT_G711;

	/**
	 * Stays false unless the chosen native initializer returns true; every public operation except
	 * Destroy checks it first.
	 */
	private boolean isInitSucc = false; //初始化是否成功

	public AudioCodec(int AudioEncodeType) {
		mAudioType = AudioEncodeType;
		//初始化录音格式(编码)
		if (AUDIO_FORMAT_G711 == AudioEncodeType) {
			isInitSucc = AudioCodec.G711_Initialize();
		} else if (AUDIO_FORMAT_ADPCM == AudioEncodeType) {
			isInitSucc = AudioCodec.ADPCM_Initialize();
		} else if (AUDIO_FORMAT_G726 == AudioEncodeType) {
			isInitSucc = AudioCodec.G726_Initialize();
		}
	}

    /**
     * The native entry points are static, so instances of the same type all call the same native
     * functions.
     */
    private static native boolean G726_Initialize();

    private static native boolean G711_Initialize(); //false - 初始化失败，true - 初始化成功

	private static native boolean ADPCM_Initialize(); //false - 初始化失败，true - 初始化成功

    private static native byte[] G726_DecodeOneAudio(byte[] pInputBuffer, int iInputLength);

	private static native int G711_GetDecodeLength();

    private static native byte[] G711_DecodeOneAudio(byte[] pInputBuffer, int iInputLength, int iAudioType);

	private static native int ADPCM_GetDecodeLength();

	private static native byte[] ADPCM_DecodeOneAudio(byte[] pInputBuffer, int iInputLength);

    private static native int G726_GetDecodeLength();

	private static native int G711_GetEncodeLength();

    private static native byte[] G711_EncodeOneAudio(byte[] pInputBuffer, int iInputLength);

	private static native int ADPCM_GetEncodeLength();

	private static native byte[] ADPCM_EncodeOneAudio(byte[] pInputBuffer, int iInputLength);

	private static native byte[] G711_DVR4EncodeOneAudio(byte[] pInputBuffer, int iInputLength);

	private static native byte[] G711_DVR4DecodeOneAudio(byte[] pInputBuffer, int iInputLength, int iEncodeType);

    private static native void G726_Destroy();

    private static native void ADPCM_Destroy();

	//对外提供的接口，解码

    /**
     *
     * @param pInputBuffer 输入的音频数据
     * @param iInputLength 音频数据长度
     * @param iAudioType 表示解码后pcm数据的格式
     * @return 解码后的pcm数据，未初始化或类型不支持时返回null
     */
    public byte[] DecodeOneAudioStream(byte[] pInputBuffer, int iInputLength, int iAudioType) {

		if (!isInitSucc)
			return null;

		// Only G711 forwards iAudioType to the native decoder; ADPCM and G726 ignore it.
		if (AUDIO_FORMAT_G711 == mAudioType)
			return AudioCodec.G711_DecodeOneAudio(pInputBuffer, iInputLength, iAudioType);
		else if (AUDIO_FORMAT_ADPCM == mAudioType)
			return AudioCodec.ADPCM_DecodeOneAudio(pInputBuffer, iInputLength);
		else if (AUDIO_FORMAT_G726 == mAudioType)
			return AudioCodec.G726_DecodeOneAudio(pInputBuffer, iInputLength);
		else
			return null;
	}

	//对外提供的接口，编码
	public byte[] EncodeOneAudioStream(byte[] pInputBuffer, int iInputLength) {

		if (!isInitSucc)
			return null;

		// G726 has no encoder here, so a G726 instance always gets null.
		if (AUDIO_FORMAT_G711 == mAudioType)
			return AudioCodec.G711_EncodeOneAudio(pInputBuffer, iInputLength);
		else if (AUDIO_FORMAT_ADPCM == mAudioType)
			return AudioCodec.ADPCM_EncodeOneAudio(pInputBuffer, iInputLength);
		else
			return null;
	}

	//对外提供的接口，获取解码的录音的信息
	public int GetDecodeAudioLength() {

		// Returns 0 rather than a length when initialization failed.
		if (!isInitSucc)
			return 0;

		if (AUDIO_FORMAT_G711 == mAudioType)
			return AudioCodec.G711_GetDecodeLength();
		else if (AUDIO_FORMAT_ADPCM == mAudioType)
			return AudioCodec.ADPCM_GetDecodeLength();
		else if (AUDIO_FORMAT_G726 == mAudioType)
			return AudioCodec.G726_GetDecodeLength();
		else
			return 0;
	}

	//对外提供的接口，获取编码录音的信息
	public int GetEncodeAudioLength() {
		 if (!isInitSucc)
	            return 0;

	    // Like EncodeOneAudioStream, G726 has no encode length and yields 0.
	    if (AUDIO_FORMAT_G711 == mAudioType)
	    	return AudioCodec.G711_GetEncodeLength();
		else if (AUDIO_FORMAT_ADPCM == mAudioType)
			return AudioCodec.ADPCM_GetEncodeLength();
	    else
	    	return 0;
	}

    /**
     * G711 DVR4解码，仅在G711类型下可用
     * pInputBuffer是输入的数据；
     * iInputLength输入的长度；
     * iEncodeType 表示编码类型
     */
    public byte[] DVR4DecodeOneAudioStream(byte[] pInputBuffer, int iInputLength, int iEncodeType){

        if (!isInitSucc)
            return null;

        // A DVR4 call on an ADPCM or G726 instance returns null even after a successful
        // initialization.
        if (mAudioType != AUDIO_FORMAT_G711)
            return null;

        return AudioCodec.G711_DVR4DecodeOneAudio(pInputBuffer, iInputLength, iEncodeType);
    }

    public byte[] DVR4EncodeOneAudioStream(byte[] pInputBuffer, int iInputLength) {

        if (!isInitSucc)
            return null;

        // The same G711-only rule as DVR4 decoding applies to DVR4 encoding.
        if (mAudioType != AUDIO_FORMAT_G711)
            return null;

		return AudioCodec.G711_DVR4EncodeOneAudio(pInputBuffer, iInputLength);
	}

	public void Destroy() {
		// No destroy call is made for G711, and isInitSucc and mAudioType are left as they are.
		if (AUDIO_FORMAT_ADPCM == mAudioType)
			AudioCodec.ADPCM_Destroy();
		if (AUDIO_FORMAT_G726 == mAudioType)
			AudioCodec.G726_Destroy();
	}

}
