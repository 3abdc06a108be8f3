/*
 * Describes one bottom-bar tab and carries it through a Parcel as three ints, index, label and
 * icon, written and read in that order.
 */
package navigationTab

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tab of the bottom bar: its position (also its pager page), its title and its icon.
 */
class MenuItemModel(
    val index: Int = 0,
    @StringRes val label: Int = 0,
    @DrawableRes val icon: Int = 0
) : Parcelable {

    /**
     * Reads the three ints in the same order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    /**
     * Uses none of this tab's fields; it asks a new BottomBarModel for the dashboard tab of a
     * logged user or of a guest.
     */
    fun getDashboardItemTab(isLogged: Boolean): MenuItemModel = BottomBarModel().getDashboardItemTab(isLogged)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(label)
        parcel.writeInt(icon)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuItemModel> {
            override fun createFromParcel(parcel: Parcel): MenuItemModel = MenuItemModel(parcel)

            override fun newArray(size: Int): Array<MenuItemModel?> = arrayOfNulls(size)
        }
    }
}
