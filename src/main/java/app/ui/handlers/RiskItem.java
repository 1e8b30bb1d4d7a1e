/*
 * Carries one risky result from ScanCallback.riskItems to OAResultActivity, inside the parcelable
 * list put in the "KeyScanResults" extra.
 */
package app.ui.handlers;

import android.os.Parcel;
import android.os.Parcelable;

/** One risky app or file on the result screen; written in the order RiskItemCreator reads. */
public final class RiskItem implements Parcelable {
    /**
     * The creator is typed as a raw Parcelable.Creator, so readers get an unchecked item type when
     * they unparcel the list.
     */
    public static final Parcelable.Creator CREATOR = new RiskItemCreator();

    public String icon;
    public String title;
    public String des;
    public String levelStr;
    public int levelColor;
    public int level;
    public boolean clean;
    public String processPkg;
    public String pkg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(icon);
        parcel.writeString(title);
        parcel.writeString(des);
        parcel.writeString(levelStr);
        parcel.writeInt(levelColor);
        parcel.writeInt(level);
        // clean goes out as one byte, 1 for true and 0 for false, so the reader must read a byte
        // at this place, not an int.
        parcel.writeByte((byte) (clean ? 1 : 0));
        parcel.writeString(processPkg);
        parcel.writeString(pkg);
    }
}
