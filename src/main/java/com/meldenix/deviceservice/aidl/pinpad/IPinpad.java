/*
 * Defines a binder interface for a pinpad service (key loading and deletion, MAC and DES
 * operations, PIN entry, random bytes, display and identity queries) and the code that carries its
 * calls between processes. A client gets an IPinpad through Stub.asInterface. In the same process
 * it receives the implementation itself; otherwise it receives a Proxy that writes each call's
 * arguments into a Parcel, sends them with a numeric transaction code and reads the result back.
 * On the service side, Stub.onTransact decodes the code, reads the arguments in the same order,
 * calls the matching abstract method and writes a no-exception header followed by the result. Both
 * sides must agree on the descriptor string, the code for each method and the exact order and
 * encoding of every value.
 */
package com.meldenix.deviceservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Through a Proxy, every method is a blocking binder transaction and can throw RemoteException; a
 * service implements these methods by extending Stub. Booleans travel as the int 1 or 0, and
 * Parcelable arguments as a 1 or 0 presence marker followed by the object when present.
 */
public interface IPinpad extends IInterface {
   boolean isKeyExist(int keyType, int keyIndex) throws RemoteException;

   /**
    * The char is widened to an int for transport and narrowed back by onTransact, so any char
    * value arrives unchanged.
    */
   void setKeyAlgorithm(char algorithm) throws RemoteException;

   boolean format() throws RemoteException;

   boolean switchToWorkMode() throws RemoteException;

   boolean loadPlainTextKey(int keyType, int keyIndex, byte[] key, byte[] checkValue) throws RemoteException;

   boolean loadEncKey(int keyType, int decKeyIndex, int keyIndex, byte[] key, byte[] checkValue) throws RemoteException;

   boolean deleteKey(int keyType, int keyIndex) throws RemoteException;

   byte[] calcMAC(int keyIndex, int type, byte[] iv, byte[] data) throws RemoteException;

   byte[] encryptTrackData(int mode, int keyIndex, byte[] trackData) throws RemoteException;

   byte[] calculateDes(DESMode desMode, int keyIndex, byte[] iv, byte[] data) throws RemoteException;

   /**
    * The listener is sent as a binder reference rather than copied, so the service holds a handle
    * to the caller's object; param may be null and is then sent as a 0 marker.
    */
   void startPinEntry(int keyIndex, Bundle param, OnPinEntryListener listener) throws RemoteException;

   void cancelPinEntry() throws RemoteException;

   byte[] getRandom(int length) throws RemoteException;

   boolean setPinpadConfig(Bundle config) throws RemoteException;

   boolean display(String firstLine, String secondLine) throws RemoteException;

   boolean reset() throws RemoteException;

   /**
    * reqInfo is an out parameter: nothing of it is sent, and after the call the Proxy overwrites
    * it from the reply, so it must not be null.
    */
   boolean initRemoteKeyLoadProc(int type, KMSReqInfo reqInfo) throws RemoteException;

   /**
    * authInfo is sent with a presence marker and may be null, while authOut is only filled in from
    * the reply and must be non-null.
    */
   boolean authKMSCrt(int type, KMSAuthInfo authInfo, KMSAuthOut authOut) throws RemoteException;

   /**
    * sigOut is filled from the reply like the out parameters above; cid and data are sent as byte
    * arrays.
    */
   boolean checkCIDandSignData(int type, byte[] cid, byte[] data, KMSSigOut sigOut) throws RemoteException;

   boolean loadRKISv2RemoteKey(int type, int keyIndex, byte[] keyData) throws RemoteException;

   /**
    * May return null; a null result is sent as a 0 marker and rebuilt as null by the Proxy.
    */
   TusnData getTUSN(int mode, byte[] factors) throws RemoteException;

   String getLastError() throws RemoteException;

   String getHardWareSn() throws RemoteException;

   String getRKISCertSn() throws RemoteException;

   /**
    * Service-side base class: an instance is the binder object that clients talk to, and incoming
    * transactions arrive at onTransact on a binder thread, where the service's overrides of the
    * interface methods run.
    */
   public abstract static class Stub extends Binder implements IPinpad {
      /**
       * Used as the interface token: Proxy writes it at the start of every request and onTransact
       * checks it with enforceInterface, so every literal copy of this text in the file must be
       * changed together with it.
       */
      private static final String DESCRIPTOR = "com.meldenix.deviceservice.aidl.pinpad.IPinpad";
      /**
       * One transaction code per method; onTransact's cases and the Proxy's transact calls use the
       * same numbers as literals, so renumbering one side without the other sends calls to the
       * wrong method.
       */
      static final int TRANSACTION_isKeyExist = 1;
      static final int TRANSACTION_setKeyAlgorithm = 2;
      static final int TRANSACTION_format = 3;
      static final int TRANSACTION_switchToWorkMode = 4;
      static final int TRANSACTION_loadPlainTextKey = 5;
      static final int TRANSACTION_loadEncKey = 6;
      static final int TRANSACTION_deleteKey = 7;
      static final int TRANSACTION_calcMAC = 8;
      static final int TRANSACTION_encryptTrackData = 9;
      static final int TRANSACTION_calculateDes = 10;
      static final int TRANSACTION_startPinEntry = 11;
      static final int TRANSACTION_cancelPinEntry = 12;
      static final int TRANSACTION_getRandom = 13;
      static final int TRANSACTION_setPinpadConfig = 14;
      static final int TRANSACTION_display = 15;
      static final int TRANSACTION_reset = 16;
      static final int TRANSACTION_initRemoteKeyLoadProc = 17;
      static final int TRANSACTION_authKMSCrt = 18;
      static final int TRANSACTION_checkCIDandSignData = 19;
      static final int TRANSACTION_loadRKISv2RemoteKey = 20;
      static final int TRANSACTION_getTUSN = 21;
      static final int TRANSACTION_getLastError = 22;
      static final int TRANSACTION_getHardWareSn = 23;
      static final int TRANSACTION_getRKISCertSn = 24;

      /**
       * attachInterface records this object under the descriptor, which lets queryLocalInterface
       * in asInterface find it when client and service share a process.
       */
      public Stub() {
         this.attachInterface(this, "com.meldenix.deviceservice.aidl.pinpad.IPinpad");
      }

      /**
       * Returns null for a null binder. When queryLocalInterface finds an IPinpad, the caller gets
       * the implementation directly and calls skip parceling entirely; otherwise each call goes
       * through a new Proxy wrapping the remote binder.
       */
      public static IPinpad asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            return iin != null && iin instanceof IPinpad ? (IPinpad)iin : new IPinpad.Stub.Proxy(obj);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Dispatches one incoming transaction. Each case first checks the interface token, then
       * reads arguments in exactly the order the matching Proxy method wrote them and invokes the
       * implementation. It writes writeNoException before any result, so the Proxy's readException
       * finds the header where it expects it. Returning true marks the code as handled.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         int result;
         byte[] random;
         byte[] bytes;
         switch(code) {
         case 1:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            // Example: a Proxy call isKeyExist(2, 5) arrives as token, 2, 5. Because Java
            // evaluates arguments left to right, the first readInt gives keyType 2 and the second
            // gives keyIndex 5, and a true result goes back as the int 1.
            boolean keyExist = this.isKeyExist(data.readInt(), data.readInt());
            reply.writeNoException();
            result = keyExist ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 2:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            // The Proxy sent the char as an int, so this cast restores it exactly.
            this.setKeyAlgorithm((char)data.readInt());
            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            boolean formatted = this.format();
            reply.writeNoException();
            result = formatted ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 4:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            boolean switched = this.switchToWorkMode();
            reply.writeNoException();
            result = switched ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 5:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            // The two byte arrays are read key first, then checkValue; a null array written by the
            // Proxy comes back as null.
            boolean plainLoaded = this.loadPlainTextKey(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            result = plainLoaded ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 6:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            // Three ints in the order keyType, decKeyIndex, keyIndex; swapping two writes on the
            // Proxy side would silently hand the indexes to the wrong parameters.
            boolean encLoaded = this.loadEncKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            result = encLoaded ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 7:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            boolean deleted = this.deleteKey(data.readInt(), data.readInt());
            reply.writeNoException();
            result = deleted ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 8:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            // Byte-array results are written as they are, so a null result from the implementation
            // reaches the caller as null.
            bytes = this.calcMAC(data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeByteArray(bytes);
            return true;
         case 9:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            bytes = this.encryptTrackData(data.readInt(), data.readInt(), data.createByteArray());
            reply.writeNoException();
            reply.writeByteArray(bytes);
            return true;
         case 10:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            DESMode desMode;
            // A 0 marker means the caller passed null for desMode. The remaining arguments follow
            // right after either way, so the marker must be consumed before reading keyIndex.
            if (0 != data.readInt()) {
               desMode = DESMode.CREATOR.createFromParcel(data);
            } else {
               desMode = null;
            }

            bytes = this.calculateDes(desMode, data.readInt(), data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeByteArray(bytes);
            return true;
         case 11:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            int keyIndex = data.readInt();
            Bundle param;
            if (0 != data.readInt()) {
               // param is rebuilt from the parcel only when the marker is nonzero, giving the
               // implementation a new Bundle rather than the caller's object.
               param = Bundle.CREATOR.createFromParcel(data);
            } else {
               param = null;
            }

            // The binder is read after the Bundle because the Proxy writes the listener last;
            // since the method is void, the reply carries only the no-exception header.
            this.startPinEntry(keyIndex, param, OnPinEntryListener.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 12:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            this.cancelPinEntry();
            reply.writeNoException();
            return true;
         case 13:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            // The requested length is passed through unchanged; any limit on it is left to the
            // implementation.
            random = this.getRandom(data.readInt());
            reply.writeNoException();
            reply.writeByteArray(random);
            return true;
         case 14:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            Bundle config;
            if (0 != data.readInt()) {
               config = Bundle.CREATOR.createFromParcel(data);
            } else {
               config = null;
            }

            boolean configured = this.setPinpadConfig(config);
            reply.writeNoException();
            // configResult is a byte here, but writeInt widens it, so the wire format is the same
            // 1 or 0 int as in the other boolean cases.
            byte configResult;
            if (configured) {
               configResult = 1;
            } else {
               configResult = 0;
            }

            reply.writeInt(configResult);
            return true;
         case 15:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            // Two strings are read in order, first line then second line; either may be null,
            // since Parcel strings can carry null.
            boolean displayed = this.display(data.readString(), data.readString());
            reply.writeNoException();
            byte displayResult;
            if (displayed) {
               displayResult = 1;
            } else {
               displayResult = 0;
            }

            reply.writeInt(displayResult);
            return true;
         case 16:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            boolean wasReset = this.reset();
            reply.writeNoException();
            result = wasReset ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 17:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            int reqType = data.readInt();
            // KMSReqInfo is an out parameter: nothing is read for it from the request, so the
            // implementation receives a freshly constructed object to fill.
            KMSReqInfo reqInfo = new KMSReqInfo();
            boolean initialized = this.initRemoteKeyLoadProc(reqType, reqInfo);
            reply.writeNoException();
            reply.writeInt(initialized ? 1 : 0);
            // The presence marker is always 1 because the object was created here and is never
            // null. Flag 1 on writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which
            // marks the write as a return value.
            reply.writeInt(1);
            reqInfo.writeToParcel(reply, 1);
            return true;
         case 18:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            int authType = data.readInt();
            KMSAuthInfo authInfo;
            if (0 != data.readInt()) {
               authInfo = KMSAuthInfo.CREATOR.createFromParcel(data);
            } else {
               authInfo = null;
            }

            // authOut is likewise created here for the implementation to fill, and authInfo is the
            // only input object. The boolean is worked out before writeNoException but written
            // after it, keeping the reply order header, result, marker, object.
            KMSAuthOut authOut = new KMSAuthOut();
            if (this.authKMSCrt(authType, authInfo, authOut)) {
               result = 1;
            } else {
               result = 0;
            }

            reply.writeNoException();
            reply.writeInt(result);
            reply.writeInt(1);
            authOut.writeToParcel(reply, 1);
            return true;
         case 19:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            int signType = data.readInt();
            byte[] cid = data.createByteArray();
            byte[] signData = data.createByteArray();
            // Same out-parameter pattern: cid and signData are read as inputs, while sigOut starts
            // freshly constructed and is written back after the boolean.
            KMSSigOut sigOut = new KMSSigOut();
            if (this.checkCIDandSignData(signType, cid, signData, sigOut)) {
               result = 1;
            } else {
               result = 0;
            }

            reply.writeNoException();
            reply.writeInt(result);
            reply.writeInt(1);
            sigOut.writeToParcel(reply, 1);
            return true;
         case 20:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            boolean remoteLoaded = this.loadRKISv2RemoteKey(data.readInt(), data.readInt(), data.createByteArray());
            reply.writeNoException();
            result = remoteLoaded ? 1 : 0;
            reply.writeInt(result);
            return true;
         case 21:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            TusnData tusn = this.getTUSN(data.readInt(), data.createByteArray());
            reply.writeNoException();
            // A null TusnData is sent as a single 0 with nothing after it, which the Proxy turns
            // back into null.
            if (tusn != null) {
               reply.writeInt(1);
               tusn.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 22:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            String lastError = this.getLastError();
            reply.writeNoException();
            reply.writeString(lastError);
            return true;
         case 23:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            String hardWareSn = this.getHardWareSn();
            reply.writeNoException();
            reply.writeString(hardWareSn);
            return true;
         case 24:
            data.enforceInterface("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            String rkisCertSn = this.getRKISCertSn();
            reply.writeNoException();
            reply.writeString(rkisCertSn);
            return true;
         // 1598968902 is IBinder.INTERFACE_TRANSACTION, the platform's query for a binder's
         // descriptor, so no token check is done for it.
         case 1598968902:
            // interface transaction: answer with the descriptor
            reply.writeString("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
            return true;
         default:
            // Binder's default handles the platform's own codes such as dump and ping and reports
            // any other code as not handled.
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client-side implementation that turns each IPinpad call into a synchronous transaction on
       * mRemote. Each method obtains two pooled Parcels, writes the interface token and arguments,
       * and calls transact with flags 0 so the thread blocks until the service replies. It then
       * reads an exception header and the result. The finally block recycles both Parcels on every
       * path, including when transact or readException throws.
       */
      private static class Proxy implements IPinpad {
         /**
          * The service's binder; asBinder hands it back so the proxy can be passed on as a binder.
          */
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * Matches the descriptor written as the interface token.
          */
         public String getInterfaceDescriptor() {
            return "com.meldenix.deviceservice.aidl.pinpad.IPinpad";
         }

         public boolean isKeyExist(int keyType, int keyIndex) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            // The labeled block lets a zero reply jump to the false return after the finally has
            // recycled both Parcels. Any nonzero int counts as true, which matches onTransact's 1
            // or 0 encoding.
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  data.writeInt(keyType);
                  data.writeInt(keyIndex);
                  // Code 1 must match case 1 in onTransact; a RemoteException from transact skips
                  // the reply reads and still runs the finally.
                  this.mRemote.transact(1, data, reply, 0);
                  // readException rethrows an exception the service reported in the reply header,
                  // so the boolean is only read after a clean call.
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public void setKeyAlgorithm(char algorithm) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               // The char widens to an int here, and onTransact narrows it back.
               data.writeInt(algorithm);
               this.mRemote.transact(2, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public boolean format() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  this.mRemote.transact(3, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public boolean switchToWorkMode() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  this.mRemote.transact(4, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public boolean loadPlainTextKey(int keyType, int keyIndex, byte[] key, byte[] checkValue) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  data.writeInt(keyType);
                  data.writeInt(keyIndex);
                  data.writeByteArray(key);
                  // checkValue is written after key, the same order in which onTransact reads
                  // them.
                  data.writeByteArray(checkValue);
                  this.mRemote.transact(5, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public boolean loadEncKey(int keyType, int decKeyIndex, int keyIndex, byte[] key, byte[] checkValue) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  data.writeInt(keyType);
                  // decKeyIndex goes between keyType and keyIndex, which is the order case 6
                  // expects.
                  data.writeInt(decKeyIndex);
                  data.writeInt(keyIndex);
                  data.writeByteArray(key);
                  data.writeByteArray(checkValue);
                  this.mRemote.transact(6, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public boolean deleteKey(int keyType, int keyIndex) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  data.writeInt(keyType);
                  data.writeInt(keyIndex);
                  this.mRemote.transact(7, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public byte[] calcMAC(int keyIndex, int type, byte[] iv, byte[] macData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            byte[] result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(keyIndex);
               data.writeInt(type);
               data.writeByteArray(iv);
               data.writeByteArray(macData);
               this.mRemote.transact(8, data, reply, 0);
               reply.readException();
               // createByteArray copies the bytes out of the reply before finally recycles it, so
               // the returned array stays valid after the Parcel is reused.
               result = reply.createByteArray();
               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         public byte[] encryptTrackData(int mode, int keyIndex, byte[] trackData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            byte[] result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(mode);
               data.writeInt(keyIndex);
               data.writeByteArray(trackData);
               this.mRemote.transact(9, data, reply, 0);
               reply.readException();
               result = reply.createByteArray();
               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         public byte[] calculateDes(DESMode desMode, int keyIndex, byte[] iv, byte[] desData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            byte[] result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               // Writes the 1 or 0 presence marker that case 10 reads before keyIndex; flag 0
               // marks an ordinary argument write rather than a return value.
               if (desMode != null) {
                  data.writeInt(1);
                  desMode.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               data.writeInt(keyIndex);
               data.writeByteArray(iv);
               data.writeByteArray(desData);
               this.mRemote.transact(10, data, reply, 0);
               reply.readException();
               result = reply.createByteArray();
               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         public void startPinEntry(int keyIndex, Bundle param, OnPinEntryListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(keyIndex);
               if (param != null) {
                  data.writeInt(1);
                  param.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               IBinder listenerBinder;
               // A null listener is sent as a null binder instead of calling asBinder on it.
               if (listener != null) {
                  listenerBinder = listener.asBinder();
               } else {
                  listenerBinder = null;
               }

               data.writeStrongBinder(listenerBinder);
               this.mRemote.transact(11, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void cancelPinEntry() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               this.mRemote.transact(12, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public byte[] getRandom(int length) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            byte[] result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(length);
               this.mRemote.transact(13, data, reply, 0);
               reply.readException();
               // The service decides the returned length; this side does not check it against the
               // requested length.
               result = reply.createByteArray();
               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         public boolean setPinpadConfig(Bundle config) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            // Branches the other way from the other boolean methods: a nonzero reply jumps to the
            // true return and a zero falls through to false. Each reply value therefore gives the
            // same result as elsewhere.
            label61: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  if (config != null) {
                     data.writeInt(1);
                     config.writeToParcel(data, 0);
                  } else {
                     data.writeInt(0);
                  }

                  this.mRemote.transact(14, data, reply, 0);
                  reply.readException();
                  if (0 != reply.readInt()) {
                     break label61;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = false;
               return result;
            }

            result = true;
            return result;
         }

         public boolean display(String firstLine, String secondLine) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  data.writeString(firstLine);
                  data.writeString(secondLine);
                  this.mRemote.transact(15, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public boolean reset() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  this.mRemote.transact(16, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public boolean initRemoteKeyLoadProc(int type, KMSReqInfo reqInfo) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(type);
               this.mRemote.transact(17, data, reply, 0);
               reply.readException();
               // Reads happen in the order case 17 wrote them: the boolean, then the always-1
               // marker, then the object's contents. reqInfo must be non-null, because
               // readFromParcel is called on it whenever the marker is nonzero and case 17 always
               // writes 1.
               result = 0 != reply.readInt();
               if (0 != reply.readInt()) {
                  // Overwrites the caller's object in place; this is how the out value reaches the
                  // caller, since the method itself returns only the boolean.
                  reqInfo.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean authKMSCrt(int type, KMSAuthInfo authInfo, KMSAuthOut authOut) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(type);
               // authInfo is an input, sent with a presence marker so null is allowed; authOut is
               // not sent at all.
               if (authInfo != null) {
                  data.writeInt(1);
                  authInfo.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               this.mRemote.transact(18, data, reply, 0);
               reply.readException();
               result = 0 != reply.readInt();
               // As in initRemoteKeyLoadProc, authOut must be non-null because case 18 always
               // writes a 1 marker.
               if (0 != reply.readInt()) {
                  authOut.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean checkCIDandSignData(int type, byte[] cid, byte[] signData, KMSSigOut sigOut) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(type);
               data.writeByteArray(cid);
               data.writeByteArray(signData);
               this.mRemote.transact(19, data, reply, 0);
               reply.readException();
               result = 0 != reply.readInt();
               // sigOut is filled in place under the same rule; case 19 always writes the object,
               // so a null sigOut throws NullPointerException here.
               if (0 != reply.readInt()) {
                  sigOut.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean loadRKISv2RemoteKey(int type, int keyIndex, byte[] keyData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            label57: {
               try {
                  data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
                  data.writeInt(type);
                  data.writeInt(keyIndex);
                  // keyData is the last value written, matching the read order of case 20.
                  data.writeByteArray(keyData);
                  this.mRemote.transact(20, data, reply, 0);
                  reply.readException();
                  if (0 == reply.readInt()) {
                     break label57;
                  }
               } finally {
                  reply.recycle();
                  data.recycle();
               }

               result = true;
               return result;
            }

            result = false;
            return result;
         }

         public TusnData getTUSN(int mode, byte[] factors) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            TusnData result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               data.writeInt(mode);
               data.writeByteArray(factors);
               this.mRemote.transact(21, data, reply, 0);
               reply.readException();
               TusnData tusn;
               // A 0 marker means the service returned null, and nothing follows it in the reply.
               if (0 != reply.readInt()) {
                  tusn = TusnData.CREATOR.createFromParcel(reply);
               } else {
                  tusn = null;
               }

               result = tusn;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public String getLastError() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               this.mRemote.transact(22, data, reply, 0);
               reply.readException();
               // readString returns null when the service returned null.
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public String getHardWareSn() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               this.mRemote.transact(23, data, reply, 0);
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public String getRKISCertSn() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.meldenix.deviceservice.aidl.pinpad.IPinpad");
               this.mRemote.transact(24, data, reply, 0);
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
