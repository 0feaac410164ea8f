/*
 * Base type for callbacks that fill a ViewHolder from a ConvertPayload, made Parcelable. Nothing
 * is written to or read from the Parcel, so a restored instance is always a ParcelConvertListener
 * with an empty convert, and any subclass state is dropped.
 */
package com.belvitec.qjp.pelnovel.common.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.pelnovel.listener.dialog.ConvertPayload;
import app.pelnovel.listener.dialog.ViewHolder;

public abstract class ViewConvertListener implements Parcelable {

    public abstract void convert(ViewHolder holder, ConvertPayload dialog);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


    }

    public ViewConvertListener() {

    }

    public ViewConvertListener(Parcel in) {

    }

    public static final Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel in) {
            return new ParcelConvertListener(this,in);
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
