/*
 * Keeps six alarm event lists, one per entry-type code, each as a private MutableLiveData exposed
 * read-only. The same code routes every call to its list, filter config and alarm-type codes.
 * Callers store a list with setAlarmEventList, then read it by value, by LiveData or by one
 * event's position. An unknown code is ignored on write but reads the AI list. Filter configs live
 * on appViewModel; the getter falls back to default configs when a slot is null.
 */
package com.zalvolio.common.viewmodel.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sdk.cloudnetsdk.reqBean.EventListReq
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.zalvolio.base.base.viewmodel.share.VMScope
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.ext.appViewModel

@VMScope("alarm_notify")
class AlarmNotifyShareVM : CommonShareViewModel() {
    /**
     * Codes taken by the type argument of every method below; each one selects one of the six
     * event lists.
     */
    object EnterType {
        const val AI_ALARM = 1//AI检测报警
        const val NORMAL_ALARM = 2//设备报警
        const val NOTIFICATION_ALARM = 4//智慧通知报警
        const val SEARCH_ALARM_ALL = 3 //AI检索（所有报警）
        const val SEARCH_ALARM_PERSON = 5// AI检索（人脸）
        const val SEARCH_ALARM_CAR = 6// AI检索（车牌）
    }


    /**
     * Each list starts as an empty ArrayList, so value is non-null before the first write; only
     * this class changes it, and observers get the read-only LiveData below.
     */
    private val _allAIAlarmEventList = MutableLiveData<List<EventDetail>>().apply {
        value = arrayListOf()
    }
    val allAIAlarmEventList: LiveData<List<EventDetail>> = _allAIAlarmEventList

    private val _allDeviceAlarmEventList = MutableLiveData<List<EventDetail>>().apply {
        value = arrayListOf()
    }
    val allDeviceAlarmEventList: LiveData<List<EventDetail>> = _allDeviceAlarmEventList

    private val _notificationAlarmEventList = MutableLiveData<List<EventDetail>>().apply {
        value = arrayListOf()
    }
    val notificationAlarmEventList: LiveData<List<EventDetail>> = _notificationAlarmEventList

    private val _allSearchAlarmEventList = MutableLiveData<List<EventDetail>>().apply {
        value = arrayListOf()
    }
    val allSearchAlarmEventList: LiveData<List<EventDetail>> = _allSearchAlarmEventList

    private val _personSearchAlarmEventList = MutableLiveData<List<EventDetail>>().apply {
        value = arrayListOf()
    }
    val personSearchAlarmEventList: LiveData<List<EventDetail>> = _personSearchAlarmEventList

    private val _carSearchAlarmEventList = MutableLiveData<List<EventDetail>>().apply {
        value = arrayListOf()
    }
    val carSearchAlarmEventList: LiveData<List<EventDetail>> = _carSearchAlarmEventList

    /**
     * A null list sends the current value again through executeOnMainThread, or an empty list if
     * that value is null, rather than clearing it; an unknown type does nothing. Example:
     * setAlarmEventList(null, 5) re-sends the person-search list unchanged.
     */
    fun setAlarmEventList(list: List<EventDetail>?, type: Int) {
        when (type) {
            EnterType.AI_ALARM -> {
                if (list == null)
                    _allAIAlarmEventList.executeOnMainThread(allAIAlarmEventList.value ?: arrayListOf())
                else _allAIAlarmEventList.executeOnMainThread(list)
            }

            EnterType.NORMAL_ALARM -> {
                if (list == null)
                    _allDeviceAlarmEventList.executeOnMainThread(allDeviceAlarmEventList.value ?: arrayListOf())
                else _allDeviceAlarmEventList.executeOnMainThread(list)
            }

            EnterType.SEARCH_ALARM_ALL -> {
                if (list == null) _allSearchAlarmEventList.executeOnMainThread(allSearchAlarmEventList.value ?: arrayListOf())
                else _allSearchAlarmEventList.executeOnMainThread(list)
            }

            EnterType.NOTIFICATION_ALARM -> {
                if (list == null) _notificationAlarmEventList.executeOnMainThread(notificationAlarmEventList.value ?: arrayListOf())
                else _notificationAlarmEventList.executeOnMainThread(list)
            }
            EnterType.SEARCH_ALARM_PERSON -> {
                if (list == null) _personSearchAlarmEventList.executeOnMainThread(personSearchAlarmEventList.value ?: arrayListOf())
                else _personSearchAlarmEventList.executeOnMainThread(list)
            }
            EnterType.SEARCH_ALARM_CAR -> {
                if (list == null) _carSearchAlarmEventList.executeOnMainThread(carSearchAlarmEventList.value ?: arrayListOf())
                else _carSearchAlarmEventList.executeOnMainThread(list)
            }
        }
    }

    /**
     * Reads the type's current list; any unmatched code, such as 0, returns the AI alarm list.
     */
    fun getAlarmEventList(type: Int): List<EventDetail>? {
        return when (type) {
            EnterType.AI_ALARM -> allAIAlarmEventList.value
            EnterType.NORMAL_ALARM -> allDeviceAlarmEventList.value
            EnterType.SEARCH_ALARM_ALL -> allSearchAlarmEventList.value
            EnterType.NOTIFICATION_ALARM -> notificationAlarmEventList.value
            EnterType.SEARCH_ALARM_PERSON -> personSearchAlarmEventList.value
            EnterType.SEARCH_ALARM_CAR -> carSearchAlarmEventList.value
            else -> allAIAlarmEventList.value
        }
    }


    /**
     * Same routing as getAlarmEventList, including the AI fallback, but returns the LiveData so
     * callers can observe later writes.
     */
    fun getAlarmEventListLiveData(type: Int): LiveData<List<EventDetail>> {
        return when (type) {
            EnterType.AI_ALARM -> allAIAlarmEventList
            EnterType.NORMAL_ALARM -> allDeviceAlarmEventList
            EnterType.SEARCH_ALARM_ALL -> allSearchAlarmEventList
            EnterType.NOTIFICATION_ALARM -> notificationAlarmEventList
            EnterType.SEARCH_ALARM_PERSON -> personSearchAlarmEventList
            EnterType.SEARCH_ALARM_CAR -> carSearchAlarmEventList
            else -> allAIAlarmEventList
        }
    }


    /**
     * indexOf matches by EventDetail equality and gives -1 when the event is absent; a null list
     * is turned into a number by noNull.
     */
    fun getEventPos(eventDetail: EventDetail, type: Int): Int {
        return (getAlarmEventList(type)?.indexOf(eventDetail)).noNull()
    }

    /**
     * Resolves the filter request in up to three steps: the saved user config, then for person and
     * car search a type-specific default, then the general default. Example: SEARCH_ALARM_PERSON
     * with no saved config and no person default returns userDefaultConfigEventAttr.
     * NOTIFICATION_ALARM and unknown codes get the general default at once.
     */
    fun getUserConfigEventAttr(type: Int): EventListReq {
        val userConfigEventListReq: EventListReq? = when (type) {
            EnterType.AI_ALARM -> appViewModel.userConfigAIEventAttr
            EnterType.NORMAL_ALARM -> appViewModel.userConfigDeviceEventAttr
            EnterType.SEARCH_ALARM_ALL -> appViewModel.userConfigSearchAllEventAttr
            //人脸检索的默认配置
            EnterType.SEARCH_ALARM_PERSON -> appViewModel.userConfigSearchPersonEventAttr ?: appViewModel.userDefaultPersonConfigEventAttr
            //车牌检索的默认配置
            EnterType.SEARCH_ALARM_CAR -> appViewModel.userConfigSearchCarEventAttr ?: appViewModel.userDefaultCarConfigEventAttr
            else -> appViewModel.userDefaultConfigEventAttr
        }

        // The final elvis makes the result non-null even when a slot and its specific default are
        // both null.
        return (userConfigEventListReq ?: appViewModel.userDefaultConfigEventAttr)
    }

    /**
     * Writes the type's slot on appViewModel; passing null clears it, so the getter falls back to
     * defaults. NOTIFICATION_ALARM and unknown codes have no slot and are ignored.
     */
    fun setUserConfigEventAttr(type: Int, eventListReq: EventListReq?) {
        when (type) {
            EnterType.AI_ALARM -> appViewModel.userConfigAIEventAttr = eventListReq
            EnterType.NORMAL_ALARM -> appViewModel.userConfigDeviceEventAttr = eventListReq
            EnterType.SEARCH_ALARM_ALL -> appViewModel.userConfigSearchAllEventAttr = eventListReq
            //人脸检索的配置
            EnterType.SEARCH_ALARM_PERSON -> appViewModel.userConfigSearchPersonEventAttr = eventListReq
            //车牌检索的配置
            EnterType.SEARCH_ALARM_CAR -> appViewModel.userConfigSearchCarEventAttr = eventListReq
        }
    }

    /**
     * Builds a new list on each call: [1] for AI, [2, 3] for device alarms, empty for
     * notifications, and [1, 3] for all search types and any unknown code.
     */
    fun getAlarmTypes(type: Int): List<Int> {
        return when (type) {
            EnterType.AI_ALARM -> arrayListOf(
                1
            )

            EnterType.NORMAL_ALARM -> arrayListOf(
                2,
                3
            )

            EnterType.NOTIFICATION_ALARM -> {
               arrayListOf()
            }
            else -> arrayListOf(
                1,
                3
            )
        }
    }
}
