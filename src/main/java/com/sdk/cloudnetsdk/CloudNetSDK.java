/*
 * Java side of a native request library. request serializes a bean to JSON and asks the native
 * layer for a task id. It stores the caller's callback under that id, then starts the task. The
 * private On* methods have no Java callers. OnCloudNetTaskData and OnCloudNetTaskErr take results
 * by task id, deliver them to the stored callback and remove its entry. OnSaveInfo and OnLoadInfo
 * keep strings through SPUtils under the Application set by init.
 */
package com.sdk.cloudnetsdk;

import android.app.Application;
import android.text.TextUtils;

import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy;
import com.sdk.common.utils.GsonUtils;
import com.sdk.common.utils.SPUtils;
import com.sdk.logsdk.TLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudNetSDK {
    private String mSPName = "CloudNetSDK_SP";
    private static CloudNetSDK mSingleInstance; //单实例对象
    private static final String TAG = "CloudNetSDK";
    private CloudNetInfoChangeObserver mCloudNetInfoChangeObserver = null;
    private Application mApplication;
    //请求信息列表
    private Map<Integer, CloudNetReqCallBack> mTaskInfoMap = new ConcurrentHashMap<>();

    static {
        // Loads the CloudNetSDK native library when the class initializes. Every Jni* method
        // depends on it, and a missing library makes class initialization fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("CloudNetSDK");
    }

    /**
     * Created lazily under the class lock. The public constructor still allows other instances,
     * each with its own task map.
     */
    public static synchronized CloudNetSDK getInstance() {
        if (null == mSingleInstance) {
            mSingleInstance = new CloudNetSDK();
        }
        return mSingleInstance;
    }

    /**
     * Stores the Application and observer before JniInit runs. Returns JniInit's result.
     */
    public boolean init(Application application, String strDCUrl, CloudNetInfoChangeObserver ob) {
        mApplication = application;
        mCloudNetInfoChangeObserver = ob;
        return JniInit(strDCUrl);
    }

    public void quit() {
        JniQuit();
    }

    public boolean start() {
        return JniStart();
    }

    public void stop() {
        JniStop();
    }

    public boolean isLogin() {
        return JniIsLogin();
    }

    public void clearLoginInfo() {
        JniClearLoginInfo();
    }

    public String getDCUrl() {
        return JniGetDcUrl();
    }

    public String getConnectNatId() {
        return JniGetConnectNatId();
    }

    public <T> int request(String url, CloudNetReqCallBack ob) {
        return request(url, null, ob);
    }

    /**
     * A String bean is sent unchanged, any other bean goes through GsonUtils, and null sends an
     * empty body.
     */
    public <T> int request(String url, T reqBean, CloudNetReqCallBack ob) {
        String reqJson = "";
        if (reqBean != null) {
            if (reqBean instanceof String) {
                reqJson = (String) reqBean;
            } else {
                reqJson = GsonUtils.toJson(reqBean);
            }
        }

        int nTaskId = JniRequest(url, reqJson);
        // Task id 0 means no task was created. The callback is never stored or called, so the
        // caller learns of the failure only from the return value.
        if (nTaskId == 0) {
            return 0; //需要考虑错误码的情况
        }
        // The callback is registered before JniExeHttpTask, so a result that arrives immediately
        // can find it.
        mTaskInfoMap.put(nTaskId, ob);
        JniExeHttpTask(nTaskId);
        return nTaskId;
    }

    public int requestWithDataJson(String url, String reqJson, CloudNetReqCallBack ob) {
        // Passes the JSON text unchanged and maps null to an empty body.
        int nTaskId = JniRequest(url, reqJson == null ? "" : reqJson);
        if (nTaskId == 0) {
            return 0; //需要考虑错误码的情况
        }
        mTaskInfoMap.put(nTaskId, ob);
        JniExeHttpTask(nTaskId);
        return nTaskId;

    }

    public <T> int requestUploadFile(String url, T reqBean, String strFilePath, CloudNetReqCallBack ob) {
        String reqJson = "";
        if (reqBean != null) {
            // Unlike request, this also serializes a String bean with Gson.
            reqJson = GsonUtils.toJson(reqBean);
        }

        int nTaskId = JniRequestUploadFile(url, reqJson, strFilePath);
        if (nTaskId == 0) {
            return 0; //需要考虑错误码的情况
        }
        mTaskInfoMap.put(nTaskId, ob);
        JniExeHttpTask(nTaskId);
        return nTaskId;
    }

    /**
     * Decodes the whole array with the platform default charset. nDataLen only decides whether the
     * body is empty.
     */
    private void OnCloudNetTaskData(int nTaskID, byte[] data, int nDataLen) {
        CloudNetReqCallBack taskInfo = mTaskInfoMap.get(nTaskID);
        String dataStr = "";
        if (nDataLen > 0 && data != null) {
            dataStr = new String(data);
        }

        //处理回调，按回调接口的泛型参数解析响应
        Type type = ((ParameterizedType) taskInfo.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        // The response type is the type argument of the first interface the callback's class
        // implements. The callback must therefore be a class, such as an anonymous one, that
        // directly implements CloudNetReqCallBack<X>, where X is ResponseResultRpy or a subtype.
        try {
            ResponseResultRpy responseResultRpy = GsonUtils.fromJson(dataStr, type);
            taskInfo.onSuccess(responseResultRpy);
        } catch (Exception e) {
            // A parse failure and an exception thrown by onSuccess both land here. Either one is
            // reported as 701 with an empty message.
            taskInfo.onFailed(CloudNetErrorCode.TD701.code(), "");
            e.printStackTrace();
        }
        // The entry is removed on both paths, so each task id is answered at most once.
        mTaskInfoMap.remove(nTaskID);
    }

    private void OnCloudNetTaskErr(int nTaskID, int dwErrCode) {
        TLog.e(TAG, "OnCloudNetTaskErr, dwErrCode:%d", dwErrCode);
        //处理回调
        CloudNetReqCallBack taskInfo = mTaskInfoMap.get(nTaskID);
        String strErr = "";
        // The native code is passed through unchanged, with an empty message.
        taskInfo.onFailed(dwErrCode, strErr);
        mTaskInfoMap.remove(nTaskID);
    }

    /**
     * Always returns true. An empty or null buffer stores an empty string under the key.
     */
    private boolean OnSaveInfo(String strKey, byte[] data, int nDataLen) {
        String value = "";
        if (nDataLen > 0 && data != null) {
            value = new String(data);
        }
        TLog.d(TAG, "key :" + strKey);
        SPUtils.getInstance(mSPName, mApplication).putString(strKey, value);
        return true;
    }

    /**
     * Copies the stored string's default-charset bytes into data and returns their count, or 0
     * when SPUtils returns null. data must be at least that long, or arraycopy throws
     * ArrayIndexOutOfBoundsException.
     */
    private int OnLoadInfo(String strKey, byte[] data, int nDataLen) {
        TLog.d(TAG, "key :" + strKey);
        String value = SPUtils.getInstance(mSPName, mApplication).getString(strKey);
        if (value == null) {
            return 0;
        } else {
            byte[] strBytes = value.getBytes();
            System.arraycopy(strBytes, 0, data, 0, strBytes.length);
            return strBytes.length;
        }
    }

    public CloudNetSDK() {
    }

    /**
     * Static, unlike the other callbacks. Null or empty lines are skipped.
     */
    private static void LogPrintCallback(String strLog) {
        if (!TextUtils.isEmpty(strLog)) {
            TLog.i(TAG, strLog);
        }
    }

    /**
     * Forwards to onUserTokenChanged. Does nothing if no observer was given.
     */
    private void OnConnectNatIdChange() {
        if (mCloudNetInfoChangeObserver != null) {
            mCloudNetInfoChangeObserver.onUserTokenChanged();
        }
    }


    public interface CloudNetInfoChangeObserver {

        /**
         * 登录信息变化
         */
        void onUserTokenChanged();
    }

    /**
     * OnCloudNetTaskData reads T by reflection from the implementing class, so T must be a
     * concrete type.
     */
    public interface CloudNetReqCallBack<T> {
        void onFailed(int errCode, String errMsg);

        void onSuccess(T result);
    }


    //初始化
    private native boolean JniInit(String strDCServerUrl);

    //反初始化
    private native void JniQuit();

    //启动业务
    private native boolean JniStart();

    //停止业务
    private native void JniStop();

    //是否已经登录状态
    private native boolean JniIsLogin();

    //清除登录相关信息
    private native boolean JniClearLoginInfo();

    //获取DC
    private native String JniGetDcUrl();

    //获取登录Connect NatId
    private native String JniGetConnectNatId();

    //请求
    private native int JniRequest(String reqApi, String reqJson);

    //上传文件请求
    private native int JniRequestUploadFile(String reqApi, String reqJson, String strFilePath);

    //执行http请求
    private native boolean JniExeHttpTask(int nTaskID);

}
