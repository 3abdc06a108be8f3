/*
 * Holds one job posting, mapped from JSON through Moshi field names, and lets Android components
 * pass it around as a Parcelable. The constructor assigns every property and also derives
 * getHiringType from hiringType. Display getters build strings from the underscore-prefixed
 * fields, and the hierarchy text gets a suffix with the number of positions. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Each nullable Int or
 * Boolean is preceded by a 0/1 presence marker, and Salary's own parcel data sits in the middle of
 * the stream.
 */
package br.com.lanlelin.jaya.vagas.datasource.model

import android.os.Parcel
import android.os.Parcelable
import app.text.isNotNullOrEmpty
import com.squareup.moshi.Json

class Job : Parcelable {

    @Json(name = "id")
    val id: String

    @Json(name = "cargo")
    val role: String

    @Json(name = "nome_da_empresa")
    val company: String

    @Json(name = "hierarquia")
    val _hierarchy: String

    @Json(name = "local")
    val _local: String

    @Json(name = "modelo_local_trabalho")
    val localDescription: String? // pode ser vazio

    @Json(name = "data_de_publicacao")
    val dtCreated: String

    @Json(name = "exclusiva_para_deficiente")
    val isPcd: Boolean

    @Json(name = "modelo_contratual")
    val hiringType: String? // pode ser vazio

    @Json(name = "ja_se_candidatou")
    var isCandidated: Boolean

    @Json(name = "logo_empresa")
    val _pictureCompanyUrl: String? // pode ser vazio

    @Json(name = "quantidade_de_posicoes")
    val positionsCount: Int? // pode ser vazio

    @Json(name = "salario")
    var salary: JobDetails.Salary

    @Json(name = "fonte")
    var source: Int? // pode ser vazio

    @Json(name = "local_aceita_candidaturas")
    var localInfo: String?

    @Json(name = "smart_vacancy")
    var smartVacancy: Boolean?

    @Json(name = "recommendation")
    var recommendation: Boolean?

    // Tipo de contratação, ou "" quando não informado
    val getHiringType: String

    constructor(
        id: String,
        role: String,
        company: String,
        _hierarchy: String,
        _local: String,
        localDescription: String?,
        dtCreated: String,
        isPcd: Boolean,
        hiringType: String?,
        isCandidated: Boolean,
        _pictureCompanyUrl: String?,
        positionsCount: Int?,
        salary: JobDetails.Salary = JobDetails.Salary(),
        source: Int?,
        localInfo: String? = "",
        smartVacancy: Boolean? = false,
        recommendation: Boolean? = false
    ) {
        this.id = id
        this.role = role
        this.company = company
        this._hierarchy = _hierarchy
        this._local = _local
        this.localDescription = localDescription
        this.dtCreated = dtCreated
        this.isPcd = isPcd
        this.hiringType = hiringType
        this.isCandidated = isCandidated
        this._pictureCompanyUrl = _pictureCompanyUrl
        this.positionsCount = positionsCount
        this.salary = salary
        this.source = source
        this.localInfo = localInfo
        this.smartVacancy = smartVacancy
        this.recommendation = recommendation
        // getHiringType is computed only once, here. Because hiringType is a val, the two values
        // cannot drift apart later.
        if (hiringType.isNotNullOrEmpty()) {
            this.getHiringType = hiringType!!
        } else {
            this.getHiringType = ""
        }
    }

    /**
     * Uses String.toInt, so an id of "42" gives 42, and an id that is not a decimal integer throws
     * NumberFormatException.
     */
    fun idInt() = id.toInt()

    /**
     * A null, 0 or 1 count gives "". A count of 3 gives "- 3 vagas".
     */
    private fun positionsCountFormatted(): String {
        if (positionsCount == null ||
            (positionsCount == 0 || positionsCount == 1)
        ) {
            return ""
        } else {
            return "- $positionsCount vagas"
        }
    }

    /**
     * The space is always inserted, so with an empty suffix the result keeps a trailing space. For
     * example, "Senior" becomes "Senior ", and with 3 positions it becomes "Senior - 3 vagas".
     */
    fun getHierarchy() = "$_hierarchy ${positionsCountFormatted()}"

    fun getLocal() = _local

    /**
     * Gives callers a non-null String, using "" when no logo URL was provided.
     */
    fun getPictureCompanyUrl(): String {
        if (_pictureCompanyUrl != null) {
            return _pictureCompanyUrl
        } else {
            return ""
        }
    }

    fun getSalaryFormatted(): String {
        return salary.getSalaryFormatted()
    }

    /**
     * The order of these writes is the parcel format. Any field added, removed or reordered here
     * must be changed at the same position in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(role)
        parcel.writeString(company)
        parcel.writeString(_hierarchy)
        parcel.writeString(_local)
        parcel.writeString(localDescription)
        parcel.writeString(dtCreated)
        parcel.writeInt(if (isPcd) 1 else 0)
        parcel.writeString(hiringType)
        parcel.writeInt(if (isCandidated) 1 else 0)
        parcel.writeString(_pictureCompanyUrl)

        // A null is written as a single 0, with no value after it. The reader sees the 0 marker
        // and skips the second readInt, so both sides consume the same number of ints.
        if (positionsCount == null) {
            parcel.writeInt(0) // Representando null
        } else {
            parcel.writeInt(1) // Representando não null
            parcel.writeInt(positionsCount)
        }

        // Salary writes its fields inline at this point and Salary.CREATOR reads them back at the
        // same point, so a change to Salary's parcel layout moves every field after it.
        salary.writeToParcel(parcel, flags)

        if (source == null) {
            parcel.writeInt(0) // Representando null
        } else {
            parcel.writeInt(1) // Representando não null
            parcel.writeInt(source!!)
        }

        parcel.writeString(localInfo)

        // A nullable Boolean uses up to two ints. null is written as 0, false as 1 then 0, and
        // true as 1 then 1.
        if (smartVacancy == null) {
            parcel.writeInt(0) // Representando null
        } else {
            parcel.writeInt(1) // Representando não null
            parcel.writeInt(if (smartVacancy!!) 1 else 0)
        }

        if (recommendation == null) {
            parcel.writeInt(0) // Representando null
        } else {
            parcel.writeInt(1) // Representando não null
            parcel.writeInt(if (recommendation!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Job> = Creator()
    }

    class Creator : Parcelable.Creator<Job> {

        /**
         * Kotlin evaluates these arguments left to right, so the reads happen in the same order as
         * writeToParcel. The !! on the required strings throws if the parcel holds null in any of
         * those slots.
         */
        override fun createFromParcel(parcel: Parcel): Job {
            return Job(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                // O valor foi salvo como nulo quando o marcador é 0
                if (parcel.readInt() == 0) null else parcel.readInt(),
                JobDetails.Salary.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array with all slots null, as Parcelable.Creator requires for array creation.
         */
        override fun newArray(size: Int): Array<Job?> {
            return arrayOfNulls(size)
        }
    }
}
