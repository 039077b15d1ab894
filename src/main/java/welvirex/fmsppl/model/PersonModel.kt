package welvirex.fmsppl.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One record of a category file. The screens pass lists of these in intents as Serializable
 * ArrayLists and read them back with getParcelableArrayListExtra, so it is both.
 */
data class PersonModel(
    val id: Int,
    val shortName: String,
    val fullName: String,
    val picture: String,
    val gender: Int,
    val info: String
) : Parcelable, Serializable {

    /**
     * The fields are written in constructor order and createFromParcel reads them in the same
     * order, so a field added or moved must change in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(shortName)
        parcel.writeString(fullName)
        parcel.writeString(picture)
        parcel.writeInt(gender)
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonModel> {
        override fun createFromParcel(parcel: Parcel): PersonModel {
            // The !! throws on a null string; every string field is non-null, so a parcel from
            // writeToParcel never holds one.
            return PersonModel(parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PersonModel?> {
            return arrayOfNulls(size)
        }
    }
}
