/*
 * Bridges Java callers to a native device-networking library that is loaded when the class
 * initializes. Public wrappers forward connection, live stream, talkback, playback, record search,
 * subscription, cloud-encryption and NAT requests to private native methods. Native code reports
 * results by calling the private On* methods, which find the Java observer by connection handle or
 * task id. A single shared instance holds three concurrent maps that link these ids to observers
 * and caller data. GlobalInit stores the NAT observer and passes the JSON-serialized config to
 * native Init; each request wrapper sends 0 as the native user parameter and keeps the caller's
 * own userParam on the Java side.
 */
package com.beldevo.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.sdk.common.utils.GsonUtils;
import com.sdk.logsdk.TLog;
import com.beldevo.network.bean.ObserverBean;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NetClientProtocal {
	static {
		// System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found, so
		// class initialization fails and the class cannot be used.
		System.loadLibrary("NetClientProtocal");
	}
	private static final String TAG = "NetClientProtocal";
	/**
	 * Created lazily by the synchronized getInstance, so every caller shares the same maps and NAT
	 * observer.
	 */
	private static  NetClientProtocal mSingleInstance = null;
	/**
	 * Maps connection handle to observer, filled only by ConnectDevByToken for positive handles
	 * and emptied by DisconnectEx; ConcurrentHashMap rejects null values, so a null observer with
	 * a positive handle throws NullPointerException.
	 */
	private Map<Integer,CNetClientConnectStateObserver> mConnectStateMap = new ConcurrentHashMap<Integer, CNetClientConnectStateObserver>();
	/**
	 * Maps task id to observer plus caller userParam; each request wrapper adds an entry, the
	 * Close methods and RemoveTask drop it, and auto-destroy entries are dropped after their first
	 * data or error callback.
	 */
	private Map<Integer,ObserverBean> mClientTaskResulDataMap = new ConcurrentHashMap<Integer,ObserverBean>();
	/**
	 * Keyed by connection handle rather than task id, and managed only by
	 * RegisterClientNotifyObserver and UnRegisterClientNotifyObserver.
	 */
	private Map<Integer,CNetClientTaskResultObserver> mClientNotifyDataMap = new ConcurrentHashMap<Integer,CNetClientTaskResultObserver>();
	/**
	 * Starts at 0, so the first incrementAndGet returns 1, the next 2, and so on, with no repeats
	 * inside one process.
	 */
	private AtomicLong mAtomicLongUserParam = new AtomicLong(0);
	/**
	 * Stays null until GlobalInit runs; the NAT callbacks skip forwarding while it is null.
	 */
	private CNetClientNatServerObserver mNetClientNatServerObserver = null;

	public static class NatClientConfig{
		// nat穿透服务器地址
		@SerializedName("natServerAddress")
		public String natServerAddress;
		// nat穿透服务器端口 externalNatServerPort
		@SerializedName("natServerPort")
		public int natServerPort;
		// TTC登录服务器分配的token
		@SerializedName("clientToken")
		public String clientToken;
		// 填写1，市场类型为自研方案，其他渠道市场类型自行确定， outlets
		@SerializedName("ispCode")
		public String ispCode;
		// 终端类型，安卓和iOS传5，其他类型填4
		@SerializedName("cliType")
		public int cliType = 4;
		// 客户id
		@SerializedName("customerId")
		public String customerId;
		// 公版代码id
		@SerializedName("svnCodeId")
		public String svnCodeId;
		// 客户端当前版本号(字符串)
		@SerializedName("szClientVer")
		public String szClientVer;
	}

	private NetClientProtocal() {
	}
	/**
	 * synchronized so that two threads making the first call at the same time still create only
	 * one instance.
	 */
	public static synchronized NetClientProtocal getInstance() {
		if (null == mSingleInstance) {
			mSingleInstance = new NetClientProtocal();
		}
		return mSingleInstance;
	}

	/**
	 * Keeps the observer before calling Init and leaves it in place even when Init returns false;
	 * the result is the native Init result.
	 */
	public boolean GlobalInit(NatClientConfig stNatClientConfig, final CNetClientNatServerObserver netClientNatServerObserver) {
		mNetClientNatServerObserver = netClientNatServerObserver;
		return Init(GsonUtils.toJson(stNatClientConfig));
	}

	private native boolean Init(String jsonStr);
	public native boolean Start();

	/**
	 * C++ 调用 aip log 接口
	 *
	 * @param msg
	 */
	@SuppressWarnings("unused")
	//此方法用于保存jni层的log
	private static void LogPrintCallback(String msg) {
		// Null or empty native log lines are dropped, and the rest go to TLog at info level under
		// TAG.
		if (!TextUtils.isEmpty(msg)) {
			TLog.i(TAG, msg);
		}
	}

	public int ConnectDevByToken(String devToken,final CNetClientConnectStateObserver connectStateObserver){
		// Fills in a timeout of 30, a value the native connect interprets.
		return ConnectDevByToken(devToken,30,connectStateObserver);
	}
	/**
	 * A null or empty token returns 0 without a native call, so 0 means no connection was made
	 * here.
	 */
	public int ConnectDevByToken(String devToken,int timeout,final CNetClientConnectStateObserver connectStateObserver){
		if(TextUtils.isEmpty(devToken)){
			return 0;
		}
		int connectHandle = ConnectDevByToken(devToken,timeout);
		// Only a positive handle gets an observer, so for 0 or a negative handle no connect, data
		// or disconnect callback is routed; for example, handle 5 stores {5: observer}.
		if(connectHandle>0){
			mConnectStateMap.put(connectHandle, connectStateObserver);
		}
		return connectHandle;
	}
	public long incrementAndGet() {
		return mAtomicLongUserParam.incrementAndGet();
	}
	/**
	 * The native call gets user parameter 0, and the Java userParam is stored under the returned
	 * task id whatever its value, since no check is made on it.
	 */
	public int RequestLiveStreamTask(int dwConnectHandle, int dwChIndex, int dwStreamType, int byEnable,CNetClientTaskResultObserver notifyDataObserver,Object userParam){
		int taskId = RequestLiveStreamTask(dwConnectHandle, dwChIndex, dwStreamType,byEnable,0);
		mClientTaskResulDataMap.put(taskId,new ObserverBean(notifyDataObserver,userParam));
		return taskId;
	}
	
	public int RequestLiveTalkBack(int dwConnectHandle, int dwChIndex, int byMICIndex,int bySPKIndex,CNetClientTaskResultObserver notifyDataObserver,Object userParam){
		int taskId = RequestLiveTalkBack(dwConnectHandle, dwChIndex, byMICIndex, bySPKIndex, 0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(notifyDataObserver, userParam));
		return taskId;
	}
	
	public int RequestPlaybackStream(int dwConnectHandle, int dwChIndex, int dwStreamType, long llRecordType,int dwStartTime,int dwEndTime,CNetClientTaskResultObserver notifyDataObserver,Object userParam){
		int taskId = RequestPlaybackStream(dwConnectHandle, dwChIndex, dwStreamType,llRecordType, dwStartTime, dwEndTime,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(notifyDataObserver, userParam));
		return taskId;
	}
	/**
	 * Same pattern: the task id returned by the native search keys the observer entry used by
	 * OnNetClientTaskData and OnNetClientTaskErr.
	 */
	public int SearchKeyFrameByTimeTask(int dwConnectHandle, int dwStartTime, int dwSpaceTime, int usChIndex,int byStreamType,int byFrameNum,CNetClientTaskResultObserver notifyDataObserver,Object userParam){
		int taskId = SearchKeyFrameByTimeTask(dwConnectHandle, dwStartTime, dwSpaceTime, usChIndex, byStreamType, byFrameNum,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(notifyDataObserver, userParam));
		return taskId;
	}
	
	public int RequestApiTransport(int dwConnectHandle, byte[] pDataArray,int dwDataLen,final CNetClientTaskResultObserver transportObserver,Object UserParam){
		int taskId = RequestApiTransport(dwConnectHandle, pDataArray, dwDataLen,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(transportObserver,UserParam));
		return taskId;
	}
	public int SetSuperUserPassword(int dwConnectHandle, long dwReqTime, String szCredential, String szPassword,final CNetClientTaskResultObserver transportObserver,Object UserParam){
		int taskId = SetSuperUserPassword(dwConnectHandle, dwReqTime, szCredential, szPassword, 0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(transportObserver,UserParam));
		return taskId;
	}
	public int SnapLivePictureTask(int dwConnectHandle, int usChIndex,CNetClientTaskResultObserver notifyDataObserver,Object userParam){
		// Marked auto-destroy, so the first data or error callback for this task also removes its
		// entry, making the snapshot a one-shot task.
		int taskId = SnapLivePictureTask(dwConnectHandle, usChIndex,0);
		ObserverBean observerBean = new ObserverBean(notifyDataObserver,userParam);
		observerBean.setAutoDestroy(true);
		mClientTaskResulDataMap.put(taskId, observerBean);
		return taskId;
	}
	/**
	 * Called only from native code; an unknown handle, such as one that failed or was removed by
	 * DisconnectEx, is ignored.
	 */
	private void OnNetClientConnect(int dwConnectHandle, int dwErrorCode,int dwDevType,byte[] pCapbilityData,int dwCapbilityDataLen){
		CNetClientConnectStateObserver connectStateObserver = mConnectStateMap.get(dwConnectHandle);
		if(connectStateObserver != null){
			connectStateObserver.OnNetClientConnect(dwErrorCode, dwDevType, pCapbilityData, dwCapbilityDataLen);
		}
	}
	private void OnNetClientSubscribeData(int dwConnectHandle,int dwMajorType,int dwMinorType,int dwDataTotalLen,byte[] pBaData,int dwBaDataLen){
		CNetClientConnectStateObserver connectStateObserver = mConnectStateMap.get(dwConnectHandle);
		if(connectStateObserver != null){
			connectStateObserver.OnNetClientSubscribeData(dwMajorType, dwMinorType, dwDataTotalLen, pBaData, dwBaDataLen);
		}
	}
	private void OnNetClientDisconnect(int dwConnectHandle){
		CNetClientConnectStateObserver connectStateObserver = mConnectStateMap.get(dwConnectHandle);
		if(connectStateObserver != null){
			connectStateObserver.OnNetClientDisconnect();
		}
	}
	/**
	 * For example, data for task 7 goes to the stored observer with the stored userParam, and the
	 * native pUserParam is ignored. If the observer throws IOException, the exception propagates
	 * and an auto-destroy entry is not removed.
	 */
	private void OnNetClientTaskData(int dwTaskId,byte[] pData, int dwDataLen,long pUserParam) throws IOException {
		ObserverBean notifyDataObserver = mClientTaskResulDataMap.get(dwTaskId);
		if(notifyDataObserver != null){
			CNetClientTaskResultObserver cNetClientTaskResultObserver = notifyDataObserver.getcNetClientTaskResultObserver();
			if(cNetClientTaskResultObserver != null){
				cNetClientTaskResultObserver.OnNetClientTaskData(dwTaskId,pData, dwDataLen, notifyDataObserver.getpUserParam());
			}
			if(notifyDataObserver.getAutoDestroy())
				mClientTaskResulDataMap.remove(dwTaskId);
		}
	}
	/**
	 * Same lookup as OnNetClientTaskData, but the observer cannot throw a checked exception, so an
	 * auto-destroy entry is always removed after the observer returns.
	 */
	private void OnNetClientTaskErr(int dwTaskId, int dwErrCode,long pUserParam){
		ObserverBean notifyDataObserver = mClientTaskResulDataMap.get(dwTaskId);
		if(notifyDataObserver != null){
			CNetClientTaskResultObserver cNetClientTaskResultObserver = notifyDataObserver.getcNetClientTaskResultObserver();
			if(cNetClientTaskResultObserver != null){
				cNetClientTaskResultObserver.OnNetClientTaskErr(dwTaskId, dwErrCode, notifyDataObserver.getpUserParam());
			}
			if(notifyDataObserver.getAutoDestroy())
				mClientTaskResulDataMap.remove(dwTaskId);
		}
	}
	
	/**
	 * Looks up the observer by connection handle in the notify map, because notify data belongs to
	 * a connection and not to a task.
	 */
	private void OnNetClientNotifyData(int dwConnectHandle,byte[] pData,int dwDataLen){
		CNetClientTaskResultObserver notifyDataObserver = mClientNotifyDataMap.get(dwConnectHandle);
		if(notifyDataObserver != null){
			notifyDataObserver.OnNetClientNotifyData(pData, dwDataLen);
		}
	}
	/**
	 * 不要使用该接口断开录像回放等连接，连接只能使用JniClose关闭
	 * @param dwConnectHandle
	 */
	public void DisconnectEx(int dwConnectHandle){
		// The native disconnect runs before the observer is removed, so callbacks made during the
		// disconnect can still find it. Task entries created on this connection stay in the task
		// map.
		Disconnect(dwConnectHandle);
		mConnectStateMap.remove(dwConnectHandle);
	}
	
	public boolean CloseLiveStream(int dwTaskId){
		// The entry is removed before the native close, so any later data or error callback for
		// this task id finds nothing and is dropped; the return value comes only from the native
		// close.
		mClientTaskResulDataMap.remove(dwTaskId);
		return JniCloseLiveStream(dwTaskId);
	}
	
	public boolean CloseLiveTalkBack(int dwTaskId){
		mClientTaskResulDataMap.remove(dwTaskId);
		return JniCloseLiveTalkBack(dwTaskId);
	}
	public boolean ClosePlayback(int dwTaskId){
		mClientTaskResulDataMap.remove(dwTaskId);
		return JniClosePlayback(dwTaskId);
	}

	/**
	 * Clears only the Java routing without telling native code, and returns true even when the id
	 * was unknown.
	 */
	public boolean RemoveTask(int dwTaskId){
		mClientTaskResulDataMap.remove(dwTaskId);
		return true;
	}
	/**
	 *
	 * @param dwConnectHandle
	 * @param dwStartTime
	 * @param dwEndTime
	 * @param llTypeMask
	 * @param usChIndex
	 * @param usTimeZone
	 * @param playBackDataObserver
	 * @param userParam
	 * @return
	 */
	public int PlaybackSearchLogRec(int dwConnectHandle, int dwStartTime, int dwEndTime, long llTypeMask,short usChIndex,short usTimeZone,CNetClientTaskResultObserver playBackDataObserver,Object userParam){
		// Here the observer comes before userParam, while the next two search wrappers take
		// userParam first.
		int taskId = PlaybackSearchLogRec(dwConnectHandle,dwStartTime, dwEndTime,llTypeMask,usChIndex,usTimeZone,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(playBackDataObserver,userParam));
		return taskId;
	}
	public int PlaybackSearchRecDate(int dwConnectHandle, long llTypeMask, short usTimeZone, short usChNumber, int[] dwChIndexArray, Object userParam,CNetClientTaskResultObserver playBackDataObserver){
		int taskId = PlaybackSearchRecDate(dwConnectHandle,llTypeMask,usTimeZone,usChNumber,dwChIndexArray,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(playBackDataObserver, userParam));
		return taskId;
	}
	public int PlaybackSearchRecChannel(int dwConnectHandle, long llTypeMask, int dwStartTime, int dwEndTime, Object userParam,CNetClientTaskResultObserver playBackDataObserver){
		int taskId = PlaybackSearchRecChannel(dwConnectHandle,llTypeMask,dwStartTime,dwEndTime,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(playBackDataObserver, userParam));
		return taskId;
	}

	public int Subscribe(int dwConnectHandle, String szAttchData, boolean bSubscribe, Object userParam,CNetClientTaskResultObserver playBackDataObserver){
		// szAttchData and bSubscribe go to native unchanged, and the observer is kept under the
		// returned task id for both subscribe and unsubscribe.
		int taskId = Subscribe(dwConnectHandle, szAttchData, bSubscribe,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(playBackDataObserver, userParam));
		return taskId;
	}
	public int QueryCloudStorageEncryptStatus(int dwConnectHandle, Object userParam,CNetClientTaskResultObserver playBackDataObserver){
		// The native request carries no arguments besides the handle, and the result comes back
		// through the task observer.
		int taskId = QueryCloudStorageEncryptStatus(dwConnectHandle, 0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(playBackDataObserver, userParam));
		return taskId;
	}
	public int ModifyCloudStorageEncryptByPwd(int dwConnectHandle, String szNewPassword, String szOldPassword,final CNetClientTaskResultObserver transportObserver,Object userParam){
		// Both passwords go straight to native, and nothing is kept on the Java side except the
		// observer entry.
		int taskId = ModifyCloudStorageEncryptByPwd(dwConnectHandle, szNewPassword, szOldPassword, 0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(transportObserver,userParam));
		return taskId;
	}
	public int ModifyCloudStorageEncryptByAccount(int dwConnectHandle, long dwReqTime, String szCredential, String szPassword,final CNetClientTaskResultObserver transportObserver,Object userParam){
		int taskId = ModifyCloudStorageEncryptByAccount(dwConnectHandle, dwReqTime, szCredential, szPassword,0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(transportObserver,userParam));
		return taskId;
	}
	public int FindCloudStorageEncryptPwd(int dwConnectHandle, long dwReqTime, String szCredential,final CNetClientTaskResultObserver transportObserver,Object userParam){
		int taskId = FindCloudStorageEncryptPwd(dwConnectHandle, dwReqTime, szCredential, 0);
		mClientTaskResulDataMap.put(taskId, new ObserverBean(transportObserver,userParam));
		return taskId;
	}
	
	public Boolean RegisterClientNotifyObserver(int dwConnectHandle, CNetClientTaskResultObserver transportObserver){
		// The map is filled before the native registration so that notify data arriving right
		// after it already finds an observer. The native result is ignored and the method always
		// returns true.
		mClientNotifyDataMap.put(dwConnectHandle, transportObserver);
		RegisterNotifyObserver(dwConnectHandle);
		return true;
	}
	
	public Boolean UnRegisterClientNotifyObserver(int dwConnectHandle){
		// Unregisters in native code first, then removes the map entry, the reverse of the
		// registration order.
		UnRegisterNotifyObserver(dwConnectHandle);
		mClientNotifyDataMap.remove(dwConnectHandle);
		return true;
	}
	@SuppressWarnings("unused")
	private void OnRecvNatServerTransData(byte[] pDataArray,int dwDataLen){
		// A null array or a non-positive length is dropped before any logging or forwarding.
		if (pDataArray == null || dwDataLen <= 0) {
			return;
		}
		if (mNetClientNatServerObserver != null){
			// Decodes the whole array with the platform default charset, ignoring dwDataLen, and
			// only for logging; the observer receives the raw bytes.
			Log.i("PROTOSDK_JNI", "OnRecvNatServerTransData:"+new String(pDataArray));
			mNetClientNatServerObserver.OnRecvNatServerTransData(pDataArray, dwDataLen);
		}
	}
	@SuppressWarnings("unused")
	private void OnConnectNatServer(boolean bSucc) {
		// Logs even when no observer is set.
		Log.i("PROTOSDK_JNI", "OnConnectNatServer:" + bSucc);
		if (null != mNetClientNatServerObserver)
			mNetClientNatServerObserver.OnConnectNatServer(bSucc);
	}
	@SuppressWarnings("unused")
	private void OnDisConnectNatServer() {
		Log.i("PROTOSDK_JNI", "OnDisConnectNatServer!");
		if (null != mNetClientNatServerObserver)
			mNetClientNatServerObserver.OnDisConnectNatServer();
	}
	/**
	 * Implementations are found by connection handle in mConnectStateMap, and each callback gets
	 * the handle's data without the handle itself.
	 */
	public interface  CNetClientConnectStateObserver{
		// 数据包定义 
		//	#pragma pack(push, 1) 
		//	struct st_NetClientCapabilityData{
		//		unsigned char ucDevProtVer[4];				// 设备协议版本号     
		//		unsigned char ucCpuArch;					// 设备CPU架构      0-未知  1-mips  2-arm7 3-x86
		//		unsigned char ucRes[27];					// 备用	
		//	};
		//	#pragma pack(pop, 1)
		public void OnNetClientConnect(int dwErrorCode,int dwDevType,byte[] pData, int dwDataLen);
		public void OnNetClientDisconnect();
		public void OnNetClientSubscribeData(int dwMajorType,int dwMinorType,int dwDataTotalLen,byte[] pBaData,int dwBaDataLen);
	}

	/**
	 * OnNetClientTaskData and OnNetClientTaskErr are routed by task id with the caller's
	 * userParam, while OnNetClientNotifyData is routed by connection handle after
	 * RegisterClientNotifyObserver.
	 */
	public interface CNetClientTaskResultObserver{
		public void OnNetClientTaskData(int dwTaskId,byte[] pData, int dwDataLen,Object userParam) throws IOException;
		public void OnNetClientNotifyData(byte[] pData, int dwDataLen);
		public void OnNetClientTaskErr(int dwTaskId, int dwErrCode,Object userParam);
	}

	/**
	 * nat穿透接口：它里面定义了局域网接口方法，用于接收局域网设备Nat透传的数据和触发Nat服务器连接成功或失败
	 */
	public interface CNetClientNatServerObserver {
		/**
		 * Gets only non-empty data, because OnRecvNatServerTransData filters out null arrays and
		 * non-positive lengths first.
		 */
		public void OnRecvNatServerTransData(byte[] pDataArray,int dwDataLen);
		public void OnConnectNatServer(boolean bSucc);
		public void OnDisConnectNatServer();
	}
	/**
	 * 连接NAT服务器
	 * @param szNatServerIP  NAT服务器地址
	 * @return 是否调用成功 true成功
	 */
	public native boolean ConnectNatServer(String szNatServerIP);
	/**
	 * 断开连接NAT服务器
	 */
	public native void DisConnectNatServer();

	public native void setLogDebug(boolean isLogDebug);
	/**
	 *通过token连接设备，返回连接句柄
	 */
	private native int ConnectDevByToken(String devToken,int timeout);
	/**
	 * 断开连接
	 */
	private native void Disconnect(int dwConnectHandle);
	/**
	 * 是否处在连接状态
	 */
	public native boolean IsConnected(int dwConnectHandle);
	/**
	 * 获取网络请求统计接口
	 */
	public native String GetReqLiveStatInfo(int dwCacheTaskId);
	/**
	 * openssl 加密配套方法   获取传输数据的对称秘钥字节数组
	 * @param Imac
	 * @return
	 */
	public native byte[] GetTransportEncryptKey(int Imac);

	/**
	 * 打开实时码流请求
	 */
	private native int RequestLiveStreamTask(int dwConnectHandle, int dwChIndex, int dwStreamType, int byEnable,long lUserParam);
	/**
	 * 实时码流切换
	 */
	public native boolean ChangeLiveStream(int dwCacheTaskId, int dwVideoWidth, int dwVideoHeight, String pEncodeType, String pEncodeMode, int dwQuality, int byRate, int byLevel, int usGOP);

	/**
	 * Reached only through CloseLiveStream, after the Java observer entry has been removed.
	 */
	private native boolean JniCloseLiveStream(int dwCacheTaskId);

	/**
	 * 实时对讲请求
	 */
	private native int RequestLiveTalkBack(int dwConnectHandle,int dwChIndex,int byMICIndex,int bySPKIndex,long lUserParam);
	public native boolean SendLiveTalkBackData(int dwConnectHandle,byte[] pDataArray, int dwDataLen,String sAddr);
	/**
	 * Reached only through CloseLiveTalkBack, after the observer entry has been removed.
	 */
	private native boolean JniCloseLiveTalkBack(int dwCacheTaskId);
	/**
	 * 打开实时音频请求
	 */
	public native boolean OpenLiveAudio(int dwCacheTaskId);
	/**
	 * 关闭实时音频请求
	 * @param dwCacheTaskId
	 * @return
	 */
	public native boolean CloseLiveAudio(int dwCacheTaskId);
	/***
	 * 发送云台控制命令
	 * @param dwConnectHandle	连接句柄
	 * @param dwCacheTaskId  实时流对应的cacheTaskId
	 * @param iSpeed 速度
	 * @param byCmd 云台的转向命令
	 * @param dwParam 命令参数
	 * @return
	 */
	public native boolean SendPTZCtlCmd(int dwConnectHandle, int dwCacheTaskId, int iSpeed, int byCmd, int dwParam );


	/**
	 * 协议请求回放数据
	 */
	private native int RequestPlaybackStream(int dwConnectHandle,int dwChIndex,int dwStreamType, long llRecordType,int dwStartTime,int dwEndTime,long lUserParam);
	/**
	 *回放关键帧查找
	 */
	private native int SearchKeyFrameByTimeTask(int dwConnectHandle,int dwStartTime,int dwSpaceTime,int usChIndex,int byStreamType,int byFrameNum,long lUserParam);
	/**
	 *重播播放时使用该接口
	 *@return
	 */
	public native boolean SendPlaybackIndex(int dwTaskID, int dwPlaybackIndex);
	/**
	 * 切换倒放
	 */
	public native boolean ChangeToKeyFramePlayRewind( int dwTaskId, long lPlayTime, int usFrameNum, boolean bMainKeyFrameIndex);
	/**
	 * 切换正放
	 */
	public native boolean ChangeToKeyFramePlay( int dwTaskId, long lPlayTime,int usFrameNum, boolean bMainKeyFrameIndex);
	/**
	 * Reached only through ClosePlayback, after the observer entry has been removed.
	 */
	private native boolean JniClosePlayback( int dwCacheTaskId);
	
	/**
	 * Receives lUserParam 0 from RequestApiTransport, because callbacks use the userParam stored
	 * in the task map.
	 */
	private native int RequestApiTransport( int dwConnectHandle, byte[] pDataArray , int dwDataLen,long lUserParam);
	/**
	 * Paired with mClientNotifyDataMap updates in RegisterClientNotifyObserver and
	 * UnRegisterClientNotifyObserver, which ignore the native result.
	 */
	private native boolean RegisterNotifyObserver( int dwConnectHandle );
	private native boolean UnRegisterNotifyObserver( int dwConnectHandle );

	private native int SetSuperUserPassword( int dwConnectHandle, long lReqTime, String szCredential, String szPassword ,long lUserParam );

	private native int SnapLivePictureTask( int dwConnectHandle, int DwChIndex ,long lUserParam);
	/**
	 * Stop and Quit leave all three Java maps and the NAT observer unchanged.
	 */
	public  native void Stop();
	public  native void Quit();
	/**
	 * 云台3D定位控制请求
	 */
	public  native boolean  RequestPTZ3DControl(int nCacheTaskId,int nUpS_X,int nUpS_Y,int nDownS_X,int nDownS_Y );
	private native int PlaybackSearchLogRec( int dwConnectHandle,int dwStartTime, int dwEndTime, long llTypeMask, short usChIndex, short usTimeZone ,long lUserParam);
	/**
	 * PlaybackSearchRecDate
	 * @param dwConnectHandle
	 * @param llTypeMask
	 * @param usTimeZone
	 * @param usChNumber
	 * @param dwChIndexArray
	 * @return
	 */
	private native int PlaybackSearchRecDate(int dwConnectHandle,long llTypeMask,short usTimeZone,short usChNumber,int[] dwChIndexArray,long lUserParam);
	/**
	 * PlaybackSearchRecChannel
	 * @param dwConnectHandle
	 * @param llTypeMask
	 * @param dwStartDate
	 * @param dwEndDate
	 * @return
	 */
	private native int PlaybackSearchRecChannel( int dwConnectHandle, long llTypeMask, int dwStartDate, int dwEndDate ,long lUserParam);
	/**
	 * Like the other private request natives, returns the task id that the public wrapper uses as
	 * its map key.
	 */
	private native int Subscribe ( int dwConnectHandle, String szAttchData, boolean bSubscribe,long lUserParam );
	private native int QueryCloudStorageEncryptStatus( int dwConnectHandle ,long lUserParam);
	private native int ModifyCloudStorageEncryptByPwd(int dwConnectHandle, String szNewPassword, String szOldPassword,long lUserParam);
	private native int ModifyCloudStorageEncryptByAccount(int dwConnectHandle, long lReqTime, String szCredential, String szPassword,long lUserParam);
	private native int FindCloudStorageEncryptPwd( int dwConnectHandle, long lReqTime, String szCredential,long lUserParam );
}
