// Stand-in for Play services' app set ID parcel (com.google.android.gms.appset.zzc): zzb() the ID, zza() the scope.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzc implements Parcelable {
    private final String id;
    private final int scope;

    public zzc(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public final String zzb() {
        return id;
    }

    public final int zza() {
        return scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain sequential fields, unlike Play services' safe-parcel format with its header and
        // numbered fields.
        dest.writeString(id);
        dest.writeInt(scope);
    }

    public static final Parcelable.Creator<zzc> CREATOR = new Parcelable.Creator<zzc>() {
        @Override
        public zzc createFromParcel(Parcel source) {
            return new zzc(source.readString(), source.readInt());
        }

        @Override
        public zzc[] newArray(int size) {
            return new zzc[size];
        }
    };
}
