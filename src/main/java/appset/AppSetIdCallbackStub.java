/*
 * Receives the app set ID result over Binder. The constructor registers the stub under the
 * callback descriptor, and onTransact forwards every call to dispatchTransaction. That method
 * reads a status and an optional ID payload from the parcel, then completes the task source held
 * by the AppSetIdCallbackHolder subclass.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.ApiException;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        zzc parcelInfo;
        // Codes above 16777215 are first offered to Binder's own onTransact. Lower codes must
        // carry the matching interface token, or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code != 1) {
            return false;
        }

        // The status and the ID info are read in that order, and each is preceded by an int flag;
        // a flag of 0 leaves that value null.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        if (data.readInt() == 0) {
            parcelInfo = null;
        } else {
            parcelInfo = (zzc) zzc.CREATOR.createFromParcel(data);
        }
        AppSetIdInfo appSetIdInfo = null;
        if (parcelInfo != null) {
            appSetIdInfo = new AppSetIdInfo(parcelInfo.zzb(), parcelInfo.zza());
        }
        // The cast assumes this stub is an AppSetIdCallbackHolder, whose task source receives the
        // outcome.
        AppSetIdCallbackHolder appSetIdCallbackHolder = (AppSetIdCallbackHolder) this;
        TaskCompletionSource taskCompletionSource = appSetIdCallbackHolder.taskSource;
        // When the status code is zero or below the task succeeds with appSetIdInfo, possibly null;
        // otherwise it fails with ApiException.
        if (status.getStatusCode() <= 0) {
            taskCompletionSource.setResult(appSetIdInfo);
            return true;
        }
        taskCompletionSource.setException(new ApiException(status));
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
