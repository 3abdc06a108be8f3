package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import android.os.Parcel
import android.os.Parcelable

/**
 * The job an application was sent to, as the result screen shares it. It arrives as Gson JSON in
 * the fragment's arguments and is kept as a Parcelable in its saved state.
 */
class JobApplicationShareDetails(
    val id: String = "",
    val role: String = "",
    val company: String = "",
    val source: Int? = null,
    var needASimpleBackButton: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(role)
        parcel.writeString(company)
        parcel.writeValue(source)
        parcel.writeByte(if (needASimpleBackButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JobApplicationShareDetails> {
            override fun createFromParcel(parcel: Parcel) = JobApplicationShareDetails(
                id = parcel.readString().orEmpty(),
                role = parcel.readString().orEmpty(),
                company = parcel.readString().orEmpty(),
                source = parcel.readValue(Int::class.java.classLoader) as Int?,
                needASimpleBackButton = parcel.readByte() != 0.toByte()
            )

            override fun newArray(size: Int) = arrayOfNulls<JobApplicationShareDetails>(size)
        }
    }
}
