/*
 * Rebuilds a RiskItem from a Parcel by reading its nine fields one by one, and makes typed
 * RiskItem arrays for the Parcelable framework.
 */
package app.ui.handlers;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.KotlinIntrinsics;

public final class RiskItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
        RiskItem riskitem = new RiskItem();
        // Reads must follow the exact order the fields were written; one read out of place shifts
        // every later value.
        riskitem.icon = parcel.readString();
        riskitem.title = parcel.readString();
        riskitem.des = parcel.readString();
        riskitem.levelStr = parcel.readString();
        riskitem.levelColor = parcel.readInt();
        riskitem.level = parcel.readInt();
        // clean travels as one byte, and any nonzero value reads as true.
        riskitem.clean = parcel.readByte() != 0;
        riskitem.processPkg = parcel.readString();
        riskitem.pkg = parcel.readString();
        return riskitem;
    }

    @Override
    public final Object[] newArray(int size) {
        return new RiskItem[size];
    }
}
