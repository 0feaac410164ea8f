/*
 * A Parcelable that carries no state: writeToParcel writes nothing and the constructor ignores the
 * parcel it receives.
 */
package com.belvitec.qjp.pelnovel.common

import android.os.Parcel
import android.os.Parcelable

class BaseParcelable(parcel: Parcel) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    /**
     * Android looks up this named CREATOR to rebuild instances; newArray returns an array of nulls
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BaseParcelable> {
        override fun createFromParcel(parcel: Parcel): BaseParcelable {
            return BaseParcelable(parcel)
        }

        override fun newArray(size: Int): Array<BaseParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
