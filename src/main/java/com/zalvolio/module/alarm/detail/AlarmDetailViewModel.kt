/*
 * Fetches an alarm event's detail and channel capability through the shared request helpers, and
 * turns an EventDetail into an ordered array of MultiBean rows for a multi-type list. A caller
 * awaits requestEventDetail inside a coroutine, then passes the reply to parseEventDetail together
 * with an EventDetailTypeBean. That bean's detailViewType picks the layout, and its eventIndex
 * picks the info template. Each layout fills templates through setValues, and every timestamp goes
 * through the one shared detailTimeFormat. share and findUri hand a picture or a file to other
 * apps.
 */
package com.zalvolio.module.alarm.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.reqBean.EventChlCapReq
import com.sdk.cloudnetsdk.reqBean.EventDetailReq
import com.sdk.cloudnetsdk.rpyBean.EventChlCapRpy
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.zalvolio.base.ext.*
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.detail.viewtype.EventDetailTypeBean
import com.zalvolio.module.alarm.detail.viewtype.ImageTypeBean
import com.zalvolio.module.alarm.detail.viewtype.SubRVTypeBean
import com.zalvolio.module.alarm.detail.viewtype.TitleTypeBean
import com.zalvolio.module.alarm.detail.viewtype.TwoImagesTypeBean
import com.zalvolio.module.alarm.ext.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Passed as the model argument to each wait*Response helper and to shareAlarmBitmap, so those
 * calls act on this instance.
 */
class AlarmDetailViewModel : CommonViewModel() {

    /**
     * Formats event times as year/month/day with a 24-hour clock and a trailing space. One
     * instance serves every row built in parseEventDetail, and SimpleDateFormat keeps internal
     * state, so it should be used from one thread at a time.
     */
    @SuppressLint("SimpleDateFormat")
    @JvmField
    val detailTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss ")  //详情时间格式

    /**
     * Builds an EventDetailReq from the two ids and awaits the alarm-detail endpoint. Returns null
     * when the helper yields no response, otherwise the reply's data, which may still be null.
     * Callers must rule out both cases before calling parseEventDetail, which takes a non-null
     * EventDetail.
     */
    suspend fun requestEventDetail(
        msgId: String?,
        eventId: String?,
        position: Int
    ): EventDetail? {
        val eventDetailReq = EventDetailReq()
        eventDetailReq.msgId = msgId
        eventDetailReq.eventId = eventId
        // Being a suspend call, this must run from a coroutine. The flags are forwarded as named,
        // with this ViewModel as model, and the capability request below uses the same set.
        return waitEventDetailResponse(
            showLoading = true,
            model = this@AlarmDetailViewModel,
            showContentWhenNormalLoading = true,
            url = "/vms/event/alarm/detail",
            reqBean = eventDetailReq,
            autoShowContent = true
        )?.data
    }

    /**
     * Follows the same pattern as requestEventDetail but for the channel-capability endpoint. The
     * request is passed through as given, null included, and the reply's data or null is returned.
     */
    suspend fun requestEventChlCap(eventChlCapReq: EventChlCapReq?): EventChlCapRpy? {
        return waitEventChlCapResponse(
            showLoading = true,
            model = this@AlarmDetailViewModel,
            showContentWhenNormalLoading = true,
            url = "/vms/device/channel/cap/get",
            reqBean = eventChlCapReq,
            autoShowContent = true
        )?.data
    }

    /**
     * Launches in viewModelScope so the share work is cancelled if this ViewModel is cleared. The
     * bitmap is handed to shareAlarmBitmap with this instance as its model.
     */
    fun share(context: Context, url: String, bitmap: Bitmap) {
        viewModelScope.launch {
            context.shareAlarmBitmap(bitmap, this@AlarmDetailViewModel)
        }
    }

    fun findUri(context: Context, path: String?): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider, so a FileProvider with that
            // exact authority must be declared. The path must also lie inside one of its
            // configured roots, or getUriForFile throws IllegalArgumentException. A null path
            // fails earlier, in the File constructor.
            FileProvider.getUriForFile(context, "${app.packageName}.fileprovider", File(path))
        } else {
            Uri.fromFile(File(path))
        }
    }

    /**
     * Maps one EventDetail to the beans for one detail screen, with array length and slot order
     * set by detailViewType. 0 gives a title and an info table, and 1 adds an optional picture on
     * top. 2 adds a picture and an extra section below, and 3 gives a two-picture comparison with
     * person data. Any other value returns an empty array. In each of these branches every slot is
     * filled, in display order.
     */
    fun parseEventDetail(model: EventDetailTypeBean, eventDetail: EventDetail): Array<MultiBean?> {
        return when (model.detailViewType) {
            0 -> {
                val infoTypeImages = arrayOfNulls<MultiBean>(2)
                val basicInfo = TitleTypeBean()
                // Event index 4 takes its title from a string key built from the event type, so
                // type 7 looks up common_event_type_7. All other indices use the second part of
                // eventTitle().
                basicInfo.title =
                    if (model.eventIndex != 4) {
                        eventDetail.eventTitle().second
                    } else {
                        app.getCustomIdStringValue(
                            "common_event_type_${eventDetail.eventType.noNull()}"
                        )
                    }
                infoTypeImages[0] = basicInfo

                // Builds a single table without subtitle. Its template and the number of values it
                // gets depend on the three event kinds and on recovery below.
                val subTypeBar = SubRVTypeBean()
                subTypeBar.showSubTitle = false
                val linkedHashMap: LinkedHashMap<String, Pair<String, String>>
                // Sensor events are checked before channel-source events, so an event flagged as
                // both uses the sensor templates.
                if (eventDetail.isSensorType) {
                    if (!eventDetail.isRecovery) {
                        // A non-recovered sensor event shows site, device, source name and start
                        // time, in that order.
                        linkedHashMap = getSensorInfo()
                        // Each time value is seconds multiplied by 1000L. The Long keeps the
                        // product from overflowing: 1700000000 seconds becomes 1700000000000
                        // milliseconds, which is beyond Int range.
                        setValues(
                            linkedHashMap,
                            eventDetail.siteName.noNull(),
                            eventDetail.devName.noNull(),
                            eventDetail.eventSourceName.noNull(),
                            TimeUtils.date2String(
                                Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                detailTimeFormat
                            )
                        )
                    } else {
                        // A recovered sensor event leads with a recover label and adds the end
                        // time after the start time, giving six values against four in the other
                        // case.
                        linkedHashMap = getSensorRecoveryInfo()
                        setValues(
                            linkedHashMap,
                            app.getString(R.string.common_detail_recover),
                            eventDetail.siteName.noNull(),
                            eventDetail.devName.noNull(),
                            eventDetail.eventSourceName.noNull(),
                            TimeUtils.date2String(
                                Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                detailTimeFormat
                            ),
                            TimeUtils.date2String(
                                Date(1000L * eventDetail.endTime?.toInt().noNull()),
                                detailTimeFormat
                            )
                        )
                    }
                } else {
                    if (eventDetail.isChlSourceType) {
                        // The template and the value list come from two separate isRecovery
                        // checks, and they must stay in step. The recovery template receives the
                        // recover label first and an end time last.
                        linkedHashMap = if (!eventDetail.isRecovery) {
                            getBasicNoTarInfo()
                        } else {
                            getBasicNoTarRecoveryInfo()
                        }
                        when (eventDetail.isRecovery) {
                            true -> setValues(
                                linkedHashMap,
                                app.getString(R.string.common_detail_recover),
                                eventDetail.siteName.noNull(),
                                eventDetail.devName.noNull(),
                                eventDetail.eventSourceName.noNull(),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                    detailTimeFormat
                                ),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.endTime?.toInt().noNull()),
                                    detailTimeFormat
                                )
                            )
                            false -> setValues(
                                linkedHashMap,
                                eventDetail.siteName.noNull(),
                                eventDetail.devName.noNull(),
                                eventDetail.eventSourceName.noNull(),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                    detailTimeFormat
                                )
                            )
                        }
                    } else {
                        // Device-level alarms carry no source name, so these templates get one
                        // value fewer than the sensor and channel ones.
                        linkedHashMap = if (eventDetail.isRecovery) {
                            getDeviceAlarmRecoverInfo()
                        } else {
                            getDeviceAlarmInfo()
                        }
                        if (eventDetail.isRecovery) {
                            setValues(
                                linkedHashMap,
                                app.getString(R.string.common_detail_recover),
                                eventDetail.siteName.noNull(),
                                eventDetail.devName.noNull(),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                    detailTimeFormat
                                ),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.endTime?.toInt().noNull()),
                                    detailTimeFormat
                                ),
                            )
                        } else {
                            setValues(
                                linkedHashMap,
                                eventDetail.siteName.noNull(),
                                eventDetail.devName.noNull(),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                    detailTimeFormat
                                ),
                            )
                        }
                    }
                }
                // linkedHashMap is assigned in every branch above, which is what lets the val be
                // declared without an initializer.
                subTypeBar.subData = linkedHashMap
                infoTypeImages[1] = subTypeBar
                infoTypeImages
            }

            // Face-style layout: an optional picture, then the title, then one info table without
            // subtitle.
            1 -> {
                //优先取 "21" 类型图片，没有再取 "20" 类型
                var faceImage = eventDetail.images?.firstOrNull { it.dataType == "21" }?.imgUrl?.noNull()
                // The safe calls can leave null as well as an empty string, and isNullOrEmpty
                // treats both as no picture before falling back.
                if (faceImage.isNullOrEmpty()) {
                    faceImage = eventDetail.images?.firstOrNull { it.dataType == "20" }?.imgUrl?.noNull()
                }
                // The size follows whether a picture was found. With one, the slots are picture,
                // title and info; without, only title and info, so the title lands at index 1 or
                // 0.
                val facesTypeImages = arrayOfNulls<MultiBean>(if (faceImage.isNullOrEmpty()) 2 else 3)
                var index = 0
                if (!faceImage.isNullOrEmpty()) {
                    val imageTypeBean = ImageTypeBean()
                    imageTypeBean.image = faceImage.noNull()
                    facesTypeImages[index++] = imageTypeBean
                }

                // Uses the same title rule as type 0: index 4 uses the event-type key, and other
                // indices use eventTitle().
                val faceTypeBasicInfo = TitleTypeBean()
                faceTypeBasicInfo.title =
                    if (model.eventIndex != 4) {
                        eventDetail.eventTitle().second
                    } else {
                        app.getCustomIdStringValue(
                            "common_event_type_${eventDetail.eventType.noNull()}"
                        )
                    }
                facesTypeImages[index++] = faceTypeBasicInfo

                val typeBean = SubRVTypeBean()
                typeBean.showSubTitle = false
                // A non-negative eventIndex uses the template that also carries the target type.
                // Only the negative case tells a recovered event apart, adding the recover label
                // and end time.
                val faceTypeBasicInfoBean =
                    if (model.eventIndex >= 0) {
                        val basicInfo = getBasicInfo()
                        setValues(
                            basicInfo,
                            eventDetail.siteName.noNull(),
                            eventDetail.devName.noNull(),
                            eventDetail.eventSourceName.noNull(),
                            model.targetType,
                            TimeUtils.date2String(
                                Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                detailTimeFormat
                            )
                        )
                        basicInfo
                    } else {
                        if (!eventDetail.isRecovery) {
                            val basicTimeSingle = getBasicNoTarInfo()

                            setValues(
                                basicTimeSingle,
                                eventDetail.siteName.noNull(),
                                eventDetail.devName.noNull(),
                                eventDetail.eventSourceName.noNull(),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                    detailTimeFormat
                                )
                            )
                            basicTimeSingle
                        } else {
                            val basicTimeDouble = getBasicNoTarRecoveryInfo()
                            setValues(
                                basicTimeDouble,
                                app.getString(R.string.common_detail_recover),
                                eventDetail.siteName.noNull(),
                                eventDetail.devName.noNull(),
                                eventDetail.eventSourceName.noNull(),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                    detailTimeFormat
                                ),
                                TimeUtils.date2String(
                                    Date(1000L * eventDetail.endTime?.toInt().noNull()),
                                    detailTimeFormat
                                )
                            )
                            basicTimeDouble
                        }
                    }
                typeBean.subData = faceTypeBasicInfoBean
                // index is 2 here when a picture was placed and 1 otherwise, the last slot for
                // either array size.
                facesTypeImages[index] = typeBean
                facesTypeImages
            }

            // Shows a picture, a title, basic info and an extra section chosen by eventIndex.
            // Unlike types 0 and 1, the title always comes from eventTitle(), with no special case
            // for index 4.
            2 -> {
                //优先取 "21" 类型图片，没有再取 "20" 类型
                var plateCompareWithoutCapTypeImage =
                    eventDetail.images?.firstOrNull { it.dataType == "21" }?.imgUrl?.noNull()
                if (plateCompareWithoutCapTypeImage.isNullOrEmpty()) {
                    plateCompareWithoutCapTypeImage =
                        eventDetail.images?.firstOrNull { it.dataType == "20" }?.imgUrl?.noNull()
                }
                // Three rows are always present and the picture is optional, so the array holds 3
                // or 4 slots, and index reaches 2 or 3 for the extra section.
                val plateCompareWithoutCapTypeImages =
                    arrayOfNulls<MultiBean>(if (plateCompareWithoutCapTypeImage.isNullOrEmpty()) 3 else 4)
                var index = 0
                if (!plateCompareWithoutCapTypeImage.isNullOrEmpty()) {
                    val imageTypeBean = ImageTypeBean()
                    imageTypeBean.image = plateCompareWithoutCapTypeImage.noNull()
                    plateCompareWithoutCapTypeImages[index++] = imageTypeBean
                }
                val plateCompareWithoutCapTypeTitle = TitleTypeBean()
                val eventTitle = eventDetail.eventTitle()
                plateCompareWithoutCapTypeTitle.title = eventTitle.second
                plateCompareWithoutCapTypeImages[index++] = plateCompareWithoutCapTypeTitle

                val eventBasicInfo = SubRVTypeBean()
                eventBasicInfo.showSubTitle = true
                eventBasicInfo.subTitle = app.getString(R.string.common_detail_basic_info)
                // Offers the same two templates as type 1 but without a recovery variant: negative
                // indices always take the no-target template with only the start time.
                val basicInfo =
                    if (model.eventIndex >= 0) {
                        val basicInfo = getBasicInfo()
                        setValues(
                            basicInfo,
                            eventDetail.siteName.noNull(),
                            eventDetail.devName.noNull(),
                            eventDetail.eventSourceName.noNull(),
                            model.targetType,
                            TimeUtils.date2String(
                                Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                detailTimeFormat
                            )
                        )
                        basicInfo
                    } else {
                        val basicInfo = getBasicNoTarInfo()
                        setValues(
                            basicInfo,
                            eventDetail.siteName.noNull(),
                            eventDetail.devName.noNull(),
                            eventDetail.eventSourceName.noNull(),
                            TimeUtils.date2String(
                                Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                                detailTimeFormat
                            )
                        )
                        basicInfo
                    }
                eventBasicInfo.subData = basicInfo
                plateCompareWithoutCapTypeImages[index++] = eventBasicInfo

                // Each extra section replaces missing fields with --, and which fields appear
                // depends on eventIndex.
                val eventBasicUnrelated = SubRVTypeBean()
                eventBasicUnrelated.showSubTitle = true
                when (model.eventIndex) {
                    // Index 0 shows only the plate number, the same single field as the
                    // plate-detection fallback in the else branch.
                    0 -> {
                        eventBasicUnrelated.subTitle =
                            app.getString(R.string.common_detail_plate_info)
                        val plateInfo = getStrangePlateField()
                        setValues(plateInfo, eventDetail.extData?.licenceNum.noNull().ifEmpty { "--" })
                        eventBasicUnrelated.subData = plateInfo
                    }
                    // This is the only branch here that sets highRed to false. It fills five plate
                    // fields: number, group name, vehicle type, owner and mobile.
                    1 //车牌
                    -> {
                        eventBasicUnrelated.highRed = false
                        eventBasicUnrelated.subTitle =
                            app.getString(R.string.common_detail_plate_info)
                        val plateInfo = getPlateField()
                        setValues(
                            plateInfo,
                            eventDetail.extData?.licenceNum.noNull().ifEmpty { "--" },
                            eventDetail.extData?.licenceNumGroupName.noNull().ifEmpty { "--" },
                            eventDetail.extData?.vehicleType.noNull().ifEmpty { "--" },
                            eventDetail.extData?.owner.noNull().ifEmpty { "--" },
                            eventDetail.extData?.mobile.noNull().ifEmpty { "--" }
                        )
                        eventBasicUnrelated.subData = plateInfo
                    }
                    // Vehicle type, colour and brand, in that order.
                    2 //车辆
                    -> {
                        eventBasicUnrelated.subTitle =
                            app.getString(R.string.common_detail_field)
                        val carInfo = carField
                        setValues(
                            carInfo,
                            eventDetail.extData?.vehicleType.noNull().ifEmpty { "--" },
                            eventDetail.extData?.vehicleColor.noNull().ifEmpty { "--" },
                            eventDetail.extData?.vehicleBrand.noNull().ifEmpty { "--" }
                        )
                        eventBasicUnrelated.subData = carInfo
                    }
                    // Twelve appearance fields in a fixed order, from gender and age through to
                    // direction.
                    3 //人像
                    -> {
                        eventBasicUnrelated.subTitle =
                            app.getString(R.string.common_detail_field)
                        val personInfo = personField
                        setValues(
                            personInfo,
                            eventDetail.extData?.gender.noNull().toString().ifEmpty { "--" },
                            eventDetail.extData?.age.noNull().toString().ifEmpty { "--" },
                            eventDetail.extData?.gauzeMask.noNull().ifEmpty { "--" },
                            eventDetail.extData?.hat.noNull().ifEmpty { "--" },
                            eventDetail.extData?.glasses.noNull().ifEmpty { "--" },
                            eventDetail.extData?.knapsack.noNull().ifEmpty { "--" },
                            eventDetail.extData?.clothesType.noNull().ifEmpty { "--" },
                            eventDetail.extData?.clothesColor.noNull().ifEmpty { "--" },
                            eventDetail.extData?.trousersType.noNull().ifEmpty { "--" },
                            eventDetail.extData?.trousersColor.noNull().ifEmpty { "--" },
                            eventDetail.extData?.skirt.noNull().ifEmpty { "--" },
                            eventDetail.extData?.direction.noNull().ifEmpty { "--" }
                        )
                        eventBasicUnrelated.subData = personInfo
                    }
                    // Non-vehicle targets show only the vehicle type under their own subtitle.
                    8 //非车
                    -> {
                        eventBasicUnrelated.subTitle =
                            app.getString(R.string.common_detail_non_car_info)
                        val nonCar = nonCarField
                        setValues(nonCar, eventDetail.extData?.vehicleType.noNull().ifEmpty { "--" })
                        eventBasicUnrelated.subData = nonCar
                    }
                    else -> {
                        // For any other index, plate-detection events still get the plate number.
                        // Other events get an empty table with its subtitle hidden, so the slot is
                        // filled but shows no rows.
                        if (eventDetail.isPlateDetectType) { //车牌告警
                            eventBasicUnrelated.subTitle =
                                app.getString(R.string.common_detail_plate_info)
                            val plateInfo = getStrangePlateField()
                            setValues(plateInfo, eventDetail.extData?.licenceNum.noNull().ifEmpty { "--" })
                            eventBasicUnrelated.subData = plateInfo
                        } else { //单纯侦测
                            eventBasicUnrelated.showSubTitle = false
                            eventBasicUnrelated.subData = LinkedHashMap<String, Pair<String, String>>()
                        }
                    }
                }
                // index is 3 with a picture and 2 without, which is always the last slot.
                plateCompareWithoutCapTypeImages[index] = eventBasicUnrelated
                plateCompareWithoutCapTypeImages
            }

            // Uses four fixed slots: the comparison pair, the title, basic info with target type,
            // and the matched person's record.
            3 -> {
                val twoImageCompareTypeImages = arrayOfNulls<MultiBean>(4)
                val twoImageCompareTypeBean = TwoImagesTypeBean()
                // Appends a percent sign to the similarity text, so 87 becomes 87%.
                twoImageCompareTypeBean.samPercent = eventDetail.extData?.similarity.noNull() + "%"
                // When the image list is null, neither picture field is set here and both keep the
                // bean's initial values.
                eventDetail.images?.let { images ->
                    //目标图优先取 "21" 类型，没有再取 "20" 类型；底库图取 "22" 类型
                    val twoImageCompareTypeImageTarget = images.firstOrNull { it.dataType == "21" }?.imgUrl?.noNull()
                    twoImageCompareTypeBean.imageTarget = twoImageCompareTypeImageTarget.noNull()
                    // The line above already wrote the type 21 value, possibly empty. It is
                    // overwritten only when that value was null or empty.
                    if (twoImageCompareTypeImageTarget.isNullOrEmpty()) {
                        val twoImageCompareTypeImageTargetVisible = images.firstOrNull { it.dataType == "20" }?.imgUrl?.noNull()
                        twoImageCompareTypeBean.imageTarget = twoImageCompareTypeImageTargetVisible.noNull()
                    }
                    val twoImageCompareTypeImageDB = images.firstOrNull { it.dataType == "22" }?.imgUrl?.noNull()
                    twoImageCompareTypeBean.imageDB = twoImageCompareTypeImageDB.noNull()
                }
                // Slot 0 holds the comparison pair whether or not any pictures were found, so the
                // layout keeps four rows even with no images.
                twoImageCompareTypeImages[0] = twoImageCompareTypeBean

                val basicInfo = TitleTypeBean()
                val eventTitle = eventDetail.eventTitle()
                basicInfo.title = eventTitle.second
                twoImageCompareTypeImages[1] = basicInfo

                val typeBean = SubRVTypeBean()
                typeBean.showSubTitle = true
                typeBean.subTitle = app.getString(R.string.common_detail_basic_info)
                val basicSimilarityData = getBasicInfo()
                setValues(
                    basicSimilarityData,
                    eventDetail.siteName.noNull(),
                    eventDetail.devName.noNull(),
                    eventDetail.eventSourceName.noNull(),
                    model.targetType,
                    TimeUtils.date2String(
                        Date(1000L * eventDetail.eventTime?.toInt().noNull()),
                        detailTimeFormat
                    )
                )
                typeBean.subData = basicSimilarityData
                twoImageCompareTypeImages[2] = typeBean

                // Built with highRed false, like the plate section of type 2 at index 1.
                val faceInfoBean = SubRVTypeBean(highRed = false)
                faceInfoBean.showSubTitle = true
                faceInfoBean.subTitle = app.getString(R.string.common_detail_person_info)
                // Gender 0 reads as man, and any other value as woman.
                var gender =
                    if (eventDetail.extData?.gender.noNull() == 0) {   //性别
                        app.getString(R.string.common_detail_man)
                    } else {
                        app.getString(R.string.common_detail_woman)
                    }
                val personInfoData = getPersonInfo()
                // Ten person fields in a fixed order. Text fields fall back to --, while gender
                // and id type are turned into labels, with id type 0 shown as an identity card and
                // any other value as other.
                setValues(
                    personInfoData,
                    eventDetail.extData?.name.noNull().ifEmpty { "--" },
                    gender,
                    eventDetail.extData?.birthday.noNull().ifEmpty { "--" },
                    eventDetail.extData?.nativePlace.noNull().ifEmpty { "--" },
                    when (eventDetail.extData?.idType?.toInt().noNull()) {   //证件类型
                        0 -> app.getString(R.string.common_detail_idcard)
                        else -> app.getString(R.string.common_other)
                    },
                    eventDetail.extData?.idNum.noNull().ifEmpty { "--" },   //证件

                    eventDetail.extData?.phoneNum.noNull().ifEmpty { "--" },  //电话

                    eventDetail.extData?.num.noNull().ifEmpty { "--" },       //编号

                    eventDetail.extData?.remarks.noNull().ifEmpty { "--" },  //备注

                    eventDetail.extData?.group.noNull().ifEmpty { "--" }   //所属组

                )
                faceInfoBean.subData = personInfoData
                twoImageCompareTypeImages[3] = faceInfoBean
                twoImageCompareTypeImages
            }

            else -> arrayOfNulls(0)
        }
    }
}
