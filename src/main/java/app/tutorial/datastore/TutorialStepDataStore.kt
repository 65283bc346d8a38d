/*
 * Persists tutorial progress as one proto message in a DataStore file and converts between that
 * proto and the IxtetiaTutorial domain object. getTutorialStep reads the current snapshot on the
 * IO dispatcher and maps the proto fields into the domain type. saveTutorialStep builds a new
 * proto from a domain object and replaces the stored message wholesale. Both go through the one
 * dataStore field, so a save is visible to the next read.
 */
package app.tutorial.datastore

import android.content.Context
import androidx.datastore.DataStore
import androidx.datastore.createDataStore
import app.booking.data.IxtetiaTutorial
import app.datastore.proto.IxtetiaSerializer
import jp.co.calralix.sybetix.IxtetiaTutorialProto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TutorialStepDataStore(context: Context) : TutorialStepState() {
    internal val dataStore: DataStore<IxtetiaTutorialProto> = context.createDataStore(
        fileName = "Ixtetia_Tutorial_Pref",
        serializer = IxtetiaSerializer.INSTANCE
    )

    /**
     * Returns the stored tutorial, or a domain object built from a default proto when reading
     * fails.
     */
    suspend fun getTutorialStep(): IxtetiaTutorial? {

        // first() takes one snapshot of the stored data and ends collection, so later writes are
        // not seen by this call.
        val tutorialStepProto = withContext(Dispatchers.IO) {
            try {
                dataStore.data.first()
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to a fresh instance when the stored data can't be read
                IxtetiaTutorialProto::class.java.newInstance()
            }
        }

        // The proto's buildings field feeds the domain building value; the remaining fields map
        // across by name.
        return tutorialStepProto?.run {
            IxtetiaTutorial(
                /* step = */ step,
                /* fullName = */ fullName,
                /* phonetic = */ phonetic,
                /* userName = */ userName,
                /* salonName = */ salonName,
                /* salonPhoneNumber = */ salonPhoneNumber,
                /* postalCode = */ postalCode,
                /* address = */ address,
                /* isAddressPrivate = */ isAddressPrivate,
                /* building = */ buildings,
                /* salonLatitude = */ salonLatitude,
                /* salonLongitude = */ salonLongitude,
                /* regionId = */ regionId,
                /* region = */ region,
                /* prefectureId = */ prefectureId,
                /* prefecture = */ prefecture,
                /* prefectureCode = */ prefectureCode,
                /* areaId = */ areaId,
                /* area = */ area,
                /* lineCode = */ lineCode,
                /* lineName = */ lineName,
                /* stationId = */ stationId,
                /* stationName = */ stationName,
                /* selectedSalonTypeIds = */ selectedSalonTypeIdsList,
                /* profileId = */ profileId,
                /* profilePath = */ profilePath,
                /* avatarId = */ avatarId,
                /* avatarPath = */ avatarPath,
                /* isInitialized = */ getIsInitialized(),
                /* salonTown = */ salonTown,
                /* salonAddress = */ salonAddress,
                /* salonLocation = */ salonLocation
            )
        }
    }

    /**
     * Returns the message as written, or null without touching storage when tutorialStep is null.
     */
    suspend fun saveTutorialStep(tutorialStep: IxtetiaTutorial?): IxtetiaTutorialProto? {

        tutorialStep?.let {

            val tutorial = IxtetiaTutorialProto.newBuilder().apply {
                step = it.step
                fullName = it.fullName
                userName = it.userName
                phonetic = it.phonetic
                salonName = it.salonName
                salonPhoneNumber = it.salonPhoneNumber
                postalCode = it.postalCode
                address = it.address
                isAddressPrivate = it.isAddressPrivate
                // Nullable domain values are stored with defaults, so after a save and reload a
                // null building reads back as an empty string and null coordinates read back as
                // 0.0.
                buildings = it.building ?: ""
                salonLatitude = it.salonLatitude ?: 0.0
                salonLongitude = it.salonLongitude ?: 0.0
                regionId = it.regionId
                region = it.region
                prefectureId = it.prefectureId
                prefecture = it.prefecture
                prefectureCode = it.prefectureCode
                areaId = it.areaId
                area = it.area
                lineCode = it.lineCode
                lineName = it.lineName
                stationId = it.stationId
                stationName = it.stationName
                // Clearing before addAll leaves the repeated field equal to exactly the given ids.
                clearSelectedSalonTypeIds()
                addAllSelectedSalonTypeIds(it.selectedSalonTypeIds)
                profileId = it.profileId
                profilePath = it.profilePath
                avatarId = it.avatarId
                avatarPath = it.avatarPath
                setIsInitialized(it.isInitialized)
                salonTown = it.salonTown
                // The domain salonAddressNumber is written to the proto's salonAddress field,
                // which reads back into the domain salonAddress.
                salonAddress = it.salonAddressNumber
                salonLocation = it.salonLocation
            }.build()

            // The transform ignores the current value, so every field of the stored message is
            // overwritten by this one.
            return dataStore.updateData { tutorial }
        }

        return null
    }
}
