/*
 * Carries a push notification through a Parcel and tells whether it has text to show.
 * writeToParcel and the CREATOR's createFromParcel must handle the nine fields in the same order
 * and with the same types, or every later read shifts and fields take each other's values.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import br.com.lanlelin.jaya.network.handlers.UrlHandler
import notification.NotificationPayload

/**
 * A push notification as the app posts it. It travels to SessionActivity as the Intent extra
 * "notificationIntentData" and is kept by NotificationStore as Gson JSON.
 */
class NotificationData(
    title: String,
    message: String,
    val type: String,
    val id: Int,
    val notificationImage: String = "",
    val link: String = "",
    val isUncategorized: Boolean = false,
    val isExternalLink: Boolean = false,
    val source: Int = UrlHandler.DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE,
) : NotificationPayload(title, message), Parcelable {

    /**
     * A notification needs a text to show.
     */
    fun isValid(): Boolean = title.isNotBlank() && message.isNotBlank()

    /**
     * Writes title, message, type, id, image, link, the two flags as one byte each (1 for true, 0
     * for false), then source; createFromParcel reads back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(type)
        parcel.writeInt(id)
        parcel.writeString(notificationImage)
        parcel.writeString(link)
        parcel.writeByte(if (isUncategorized) 1 else 0)
        parcel.writeByte(if (isExternalLink) 1 else 0)
        parcel.writeInt(source)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationData> {
            // A null string read back becomes empty, and any nonzero flag byte counts as true.
            override fun createFromParcel(parcel: Parcel): NotificationData = NotificationData(
                title = parcel.readString() ?: "",
                message = parcel.readString() ?: "",
                type = parcel.readString() ?: "",
                id = parcel.readInt(),
                notificationImage = parcel.readString() ?: "",
                link = parcel.readString() ?: "",
                isUncategorized = parcel.readByte() != 0.toByte(),
                isExternalLink = parcel.readByte() != 0.toByte(),
                source = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<NotificationData?> = arrayOfNulls(size)
        }
    }
}
