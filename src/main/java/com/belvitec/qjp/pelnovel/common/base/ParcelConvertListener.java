/*
 * CREATOR in ViewConvertListener builds this class when restoring from a Parcel. Its first
 * argument is ignored, and its convert does nothing.
 */
package com.belvitec.qjp.pelnovel.common.base;

import android.os.Parcel;

import app.pelnovel.listener.dialog.ConvertPayload;
import app.pelnovel.listener.dialog.ViewHolder;

/**
 * 从 Parcel 恢复时使用的空实现
 */
public class ParcelConvertListener extends ViewConvertListener{

    public ParcelConvertListener(Object o, Parcel parcel) {
        super(parcel);
    }

    @Override
    public void convert(ViewHolder holder, ConvertPayload dialog) {

    }
}
