/*
 * A caller turns an IBinder into an ISandboxAidl with Stub.asInterface. This gives the local
 * object within one process, or a Proxy across processes. The Proxy writes the interface token and
 * the arguments into a Parcel, sends the method's transaction code and reads the reply. On the
 * other side, Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * implementation, and writes an exception marker followed by the result. Codes, argument order and
 * result encoding must match on both sides.
 */
package com.a3733.gamebox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.a3733.gamebox.bean.SandboxAppInfo;

/**
 * What a game running in the sandbox asks of the game box (SandboxService): the screen-recording
 * button and settings, the game's sandbox settings, the user's videos. Written in the form the aidl
 * tool generates (interface, Stub, Proxy), as the build has no aidl step.
 */
public interface ISandboxAidl extends IInterface {

    int getScreenRecordCurrentQualityType() throws RemoteException;

    boolean isScreenRecordFloatShowing() throws RemoteException;

    void showScreenRecordFloat() throws RemoteException;

    void closeScreenRecordFloat() throws RemoteException;

    void setRecordConfig(int orientation, int width, int height, int qualityType, int bitRate) throws RemoteException;

    SandboxAppInfo getSandboxAppInfo(String packageName) throws RemoteException;

    void startMyVideoAct() throws RemoteException;

    abstract class Stub extends Binder implements ISandboxAidl {
        private static final String DESCRIPTOR = "com.a3733.gamebox.ISandboxAidl";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, and onTransact's range check relies
         * on that. A new method needs the next code and a moved upper bound in that check.
         */
        static final int TRANSACTION_getScreenRecordCurrentQualityType = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isScreenRecordFloatShowing = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_showScreenRecordFloat = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_closeScreenRecordFloat = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setRecordConfig = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getSandboxAppInfo = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_startMyVideoAct = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface in
            // asInterface finds it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ISandboxAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the object is returned as it is, and calls skip parceling
            // altogether.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISandboxAidl) {
                return (ISandboxAidl) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor before the token check, as
            // that query carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range go to Binder's default handling.
            if (code < TRANSACTION_getScreenRecordCurrentQualityType || code > TRANSACTION_startMyVideoAct) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface throws a SecurityException when the caller's token is not this
            // DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getScreenRecordCurrentQualityType:
                    int quality = getScreenRecordCurrentQualityType();
                    reply.writeNoException();
                    reply.writeInt(quality);
                    return true;
                case TRANSACTION_isScreenRecordFloatShowing:
                    boolean showing = isScreenRecordFloatShowing();
                    reply.writeNoException();
                    // A boolean travels as an int, 1 or 0. The Proxy reads any non-zero value as
                    // true.
                    reply.writeInt(showing ? 1 : 0);
                    return true;
                case TRANSACTION_showScreenRecordFloat:
                    showScreenRecordFloat();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_closeScreenRecordFloat:
                    closeScreenRecordFloat();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setRecordConfig:
                    // Java evaluates arguments left to right, so the five reads take orientation,
                    // width, height, qualityType and bitRate in the order the Proxy wrote them.
                    setRecordConfig(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getSandboxAppInfo:
                    SandboxAppInfo info = getSandboxAppInfo(data.readString());
                    reply.writeNoException();
                    // A leading int marks presence: 1 followed by the parcelled info, or 0 alone
                    // for null. The Proxy tests it before createFromParcel.
                    if (info != null) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Only TRANSACTION_startMyVideoAct reaches here, because the range check already
                // sent every other unknown code away.
                default:
                    startMyVideoAct();
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements ISandboxAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * A synchronous call (flags 0). readException rethrows an exception the service side
             * wrote into the reply. The request parcel is recycled in every case. The reply is
             * recycled here only on failure; otherwise the caller owns it and recycles it after
             * reading.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                // The token must come first in every request, as onTransact checks it before
                // reading any argument.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public int getScreenRecordCurrentQualityType() throws RemoteException {
                Parcel reply = call(TRANSACTION_getScreenRecordCurrentQualityType, request());
                int result = reply.readInt();
                reply.recycle();
                return result;
            }

            @Override
            public boolean isScreenRecordFloatShowing() throws RemoteException {
                Parcel reply = call(TRANSACTION_isScreenRecordFloatShowing, request());
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            }

            @Override
            public void showScreenRecordFloat() throws RemoteException {
                call(TRANSACTION_showScreenRecordFloat, request()).recycle();
            }

            @Override
            public void closeScreenRecordFloat() throws RemoteException {
                call(TRANSACTION_closeScreenRecordFloat, request()).recycle();
            }

            @Override
            public void setRecordConfig(int orientation, int width, int height, int qualityType, int bitRate) throws RemoteException {
                Parcel data = request();
                data.writeInt(orientation);
                data.writeInt(width);
                data.writeInt(height);
                data.writeInt(qualityType);
                data.writeInt(bitRate);
                call(TRANSACTION_setRecordConfig, data).recycle();
            }

            @Override
            public SandboxAppInfo getSandboxAppInfo(String packageName) throws RemoteException {
                Parcel data = request();
                data.writeString(packageName);
                Parcel reply = call(TRANSACTION_getSandboxAppInfo, data);
                // Reads the presence flag first, so a 0 gives null without touching the parcel any
                // further.
                SandboxAppInfo result = reply.readInt() != 0 ? SandboxAppInfo.CREATOR.createFromParcel(reply) : null;
                reply.recycle();
                return result;
            }

            @Override
            public void startMyVideoAct() throws RemoteException {
                call(TRANSACTION_startMyVideoAct, request()).recycle();
            }
        }
    }
}
