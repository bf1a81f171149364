/*
 * Forwards voice control requests from the app to a remote service over Binder, and separately
 * builds a Media3 DRM session manager. Most methods cast proxy to VoiceControlProxy, write the
 * interface token and their arguments in a fixed order into a data Parcel, and transact on its
 * remote binder with a per-method code. They then read any remote exception and recycle both
 * parcels; a RemoteException is logged and swallowed. init registers a listener binder in
 * listenerStub and release2 drops it. The five Object fields change meaning by method:
 * createDrmSession reads callback and binderCallback as a data source factory and a user agent.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.media3.datasource.DataSource;

import com.hihonor.aipluginengine.voiceservice.common.Session;
import com.hihonor.hm.remoteconfigcore.db.ConfigItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements VoiceEngineControlInterface by marshalling each call by hand. The fields are public
 * and untyped, so a wrong value stored in one only fails at the cast inside the method that reads
 * it, as a ClassCastException that no RemoteException handler here catches.
 */
public final class VoiceControlImpl2 implements VoiceEngineControlInterface {
   /**
    * The target of every transaction. uploadClientInfo and handleBusinessFinished cast it to
    * RemoteVoiceControlInterface instead of VoiceControlProxy. While it is null, each method that
    * uses it throws NullPointerException, which reaches the caller.
    */
   public Object proxy;
   /**
    * The VoiceListener given to init; release2 sets it back to null, but only after a successful
    * remote release.
    */
   public Object listener;
   /**
    * The VoiceCallbackDispatcher created by init and sent to the service; isCallbackActive reads
    * its initialized flag and release2 clears it.
    */
   public Object listenerStub;
   /**
    * Holds the last VoiceEngineCallback from uploadDataToObs or postOperationMessage, each call
    * replacing the previous one; createDrmSession reads the same field as a DataSource.Factory.
    */
   public Object callback;
   /**
    * Holds the VoicekitCallbackBinder that wraps callback, keeping it referenced after the call
    * returns; createDrmSession reads the same field as a user agent string.
    */
   public Object binderCallback;

   /**
    * Leaves all five fields null, so proxy must be assigned before any method that transacts is
    * called.
    */
   public VoiceControlImpl2() {
   }

   /**
    * Hands the service a new listener binder together with the optional intent, using transaction
    * code 1. Both listener and listenerStub are assigned before the transaction, so they keep the
    * new values even when it fails with a RemoteException.
    */
   public final void init(Intent intent, VoiceListener listener) {
      try {
         this.listener = listener;
         VoiceListener currentListener = (VoiceListener)this.listener;
         VoiceCallbackDispatcher stub = new VoiceCallbackDispatcher();
         // Binds the stub to the listener interface descriptor, so a queryLocalInterface lookup
         // with that descriptor in this process returns the stub itself instead of a proxy.
         stub.attachInterface(stub, "com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlListener");
         // The dispatcher starts inactive; isCallbackActive reports false until this flag is set
         // to true.
         stub.initialized = false;
         // Null check on the listener: a null listener throws NullPointerException here, before
         // any parcel is obtained or anything is sent.
         currentListener.getClass();
         stub.listener = currentListener;
         this.listenerStub = stub;
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         // Null check on the proxy: a missing proxy throws NullPointerException here, outside what
         // the RemoteException catch handles, so it reaches the caller. Every method built on
         // VoiceControlProxy starts with this same check.
         remoteInterface.getClass();
         // Both parcels come from the framework pool and must go back through recycle. The finally
         // block below does that even when transact or readException throws, so neither parcel may
         // be used after it.
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            // The token has to be written first, because the receiving side checks it before it
            // reads any argument.
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            // Standard layout for a nullable Parcelable: 1 followed by the intent's contents, or
            // just 0 when the intent is null, so the reader knows whether to unparcel anything.
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            // The stub goes across as a live binder object rather than a copy, so the service can
            // call back into this process through it.
            data.writeStrongBinder(stub);
            // Flag 0 makes this a synchronous call that blocks until the service has filled the
            // reply parcel.
            if (!remoteInterface.remote.transact(1, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            // Rethrows, as an unchecked exception, an error the service wrote into the reply; the
            // RemoteException catch below does not handle it, so it reaches the caller.
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "init remote exception");
      }

   }

   /**
    * Asks the service with code 3 whether recognition is running, sending only the token.
    */
   public final boolean isRecognizing() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         boolean recognizing;
         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(3, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
            // The flag travels as an int: 1 gives true, 0 gives false, and any other non-zero
            // value also counts as true.
            recognizing = reply.readInt() != 0;
         } finally {
            reply.recycle();
            data.recycle();
         }

         return recognizing;
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "isRecognizing remote exception");
         // A failed call reads as not recognizing, so a false result cannot be told apart from a
         // lost connection.
         return false;
      }
   }

   /**
    * Answers locally from listenerStub, with no transaction.
    */
   public final boolean isCallbackActive() {
      VoiceCallbackDispatcher stub = (VoiceCallbackDispatcher)this.listenerStub;
      // True only when init has created a stub and its initialized flag has been set; right after
      // init the flag is false, and after a successful release2 the stub is gone.
      return stub != null && stub.initialized;
   }

   /**
    * Sends the nullable intent in the same layout as init, without a binder, using code 4.
    */
   public final void switchRecognizeEngine(Intent intent) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(4, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "switchRecognizeEngine remote exception");
      }

   }

   /**
    * Same intent layout as switchRecognizeEngine, sent with code 5.
    */
   public final void recognizeVoice(Intent intent) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(5, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "recognizeVoice remote exception");
      }

   }

   /**
    * Same intent layout, sent with code 6; only the code separates it from recognizeVoice on the
    * wire.
    */
   public final void recognizeText(Intent intent) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(6, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "recognizeText remote exception");
      }

   }

   /**
    * Sends only the token, with code 7; the reply carries nothing beyond a possible exception.
    */
   public final void cancelRecognize() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(7, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "cancelRecognize remote exception");
      }

   }

   /**
    * Token only, with code 8; it differs from cancelRecognize only in its code.
    */
   public final void cancelRecognizeAndBusiness() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(8, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "cancelRecognizeAndBusiness remote exception");
      }

   }

   /**
    * Token only, with code 9.
    */
   public final void stopRecognize() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(9, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "stopRecognize remote exception");
      }

   }

   /**
    * Nullable intent, with code 13.
    */
   public final void stopBusiness(Intent intent) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(13, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "stopBusiness remote exception");
      }

   }

   /**
    * Nullable intent, with code 12.
    */
   public final void renewSession(Intent intent) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(12, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "renewSession remote exception");
      }

   }

   /**
    * Nullable intent, with code 16.
    */
   public final void updateSwitch(Intent intent) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(16, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "updateSwitch remote exception");
      }

   }

   /**
    * Sends the map as a count followed by its entries, with code 17. A null map goes out as count
    * -1 so the reader can tell it from an empty map, which goes out as count 0 with no entries.
    */
   public final void updateLexicon(Map lexicon) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (lexicon == null) {
               data.writeInt(-1);
            } else {
               data.writeInt(lexicon.size());
               // Each entry is written by StringPairWriter right after the count, so the remote
               // side reads exactly size() entries.
               lexicon.forEach(new StringPairWriter(data, 15));
            }

            if (!remoteInterface.remote.transact(17, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "updateLexicon remote exception");
      }

   }

   /**
    * writeString takes null and marks it in the parcel, so a null hotwords string is sent as null
    * rather than rejected. Code 18.
    */
   public final void updateNluSceneHotwords(String hotwords) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            data.writeString(hotwords);
            if (!remoteInterface.remote.transact(18, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "updateNluSceneHotwords remote exception");
      }

   }

   /**
    * The bundle uses the same 1-or-0 presence marker as an intent, with code 19.
    */
   public final void uploadContactInfo(Bundle bundle) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (bundle != null) {
               data.writeInt(1);
               bundle.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(19, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "uploadContactInfo remote exception");
      }

   }

   /**
    * A single nullable string, with code 20.
    */
   public final void uploadAppInfo(String appInfo) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            data.writeString(appInfo);
            if (!remoteInterface.remote.transact(20, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "uploadAppInfo remote exception");
      }

   }

   /**
    * Token only, with code 21.
    */
   public final void deleteContactInfo() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(21, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "deleteContactInfo remote exception");
      }

   }

   /**
    * Token only, with code 22.
    */
   public final void deleteAppInfo() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(22, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "deleteAppInfo remote exception");
      }

   }

   /**
    * Unlike the methods around it, this calls sendSessionText on the proxy instead of writing a
    * parcel here. proxy must therefore be a RemoteVoiceControlInterface, or the cast throws a
    * ClassCastException that is not caught.
    */
   public final void uploadClientInfo(Session session, String clientInfo) {
      try {
         ((RemoteVoiceControlInterface)this.proxy).sendSessionText(session, clientInfo);
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "uploadClientInfo remote exception");
      }

   }

   /**
    * Takes the same route as uploadClientInfo, through RemoteVoiceControlInterface rather than a
    * parcel written here.
    */
   public final void handleBusinessFinished(Session session) {
      try {
         ((RemoteVoiceControlInterface)this.proxy).handleBusinessFinished(session);
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "handleBusinessFinished remote exception");
      }

   }

   /**
    * One string, with code 15. updateVoiceContext also sends one string but uses code 14, so the
    * code alone tells the service which call this is.
    */
   public final void updateVoiceEvent(String event) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            data.writeString(event);
            if (!remoteInterface.remote.transact(15, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "updateVoiceEvent remote exception");
      }

   }

   /**
    * One string, with code 14; swapping it with updateVoiceEvent's 15 would deliver context as an
    * event.
    */
   public final void updateVoiceContext(String context) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            data.writeString(context);
            if (!remoteInterface.remote.transact(14, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "updateVoiceContext remote exception");
      }

   }

   /**
    * Token only, with code 32.
    */
   public final void clearContext() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(32, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "clearContext remote exception");
      }

   }

   /**
    * Builds a new callback binder on every call, holding resultCallback in its state field, and
    * sends it after the nullable bundle with code 33. The service can answer through it after this
    * method has returned.
    */
   public final void clearContextWithCallback(Bundle bundle, BundleResultCallback resultCallback) {
      try {
         ViewStateHolder2 uploadCallback = new ViewStateHolder2();
         // Binds the callback to the upload callback descriptor, the same way init binds the
         // listener stub.
         uploadCallback.attachInterface(uploadCallback, "com.hihonor.voicekit.voiceservice.remote.voicecontrol.IUploadCallback");
         uploadCallback.state = resultCallback;
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (bundle != null) {
               data.writeInt(1);
               bundle.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            data.writeStrongBinder(uploadCallback);
            if (!remoteInterface.remote.transact(33, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "clearContext remote exception");
      }

   }

   /**
    * Token only, with code 31.
    */
   public final void cancelStreamResult() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(31, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "cancelStreamResult remote exception");
      }

   }

   /**
    * Reads the dialog id as a long from the reply of code 24.
    */
   public final long getDialogId() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         long dialogId;
         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(24, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
            dialogId = reply.readLong();
         } finally {
            reply.recycle();
            data.recycle();
         }

         return dialogId;
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "getDialogId remote exception");
         // 0 is also what a failed call returns, so a real id of 0 and a lost connection look the
         // same.
         return 0L;
      }
   }

   /**
    * Reads the interaction id as an int from the reply of code 25.
    */
   public final int getInteractionId() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         int interactionId;
         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(25, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
            interactionId = reply.readInt();
         } finally {
            reply.recycle();
            data.recycle();
         }

         return interactionId;
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "getInteractionId remote exception");
         // As in getDialogId, 0 stands for both a real zero and a failed call.
         return 0;
      }
   }

   /**
    * writeByteArray sends the whole array, then offset and length as two separate ints, with code
    * 10. No slice is taken here: a 4096-byte buffer with offset 0 and length 320 still copies all
    * 4096 bytes into the parcel.
    */
   public final void writeAudio(byte[] audio, int offset, int length) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            data.writeByteArray(audio);
            data.writeInt(offset);
            data.writeInt(length);
            if (!remoteInterface.remote.transact(10, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "writeAudio remote exception");
      }

   }

   /**
    * Nullable intent, with code 23.
    */
   public final void refreshData(Intent intent) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(23, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "refreshData remote exception");
      }

   }

   /**
    * Nullable bundle, with code 30.
    */
   public final void uploadHotWords(Bundle bundle) {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (bundle != null) {
               data.writeInt(1);
               bundle.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            if (!remoteInterface.remote.transact(30, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "uploadHotWords remote exception");
      }

   }

   /**
    * Writes name, map, payload and then the callback binder, with code 28, and the reader must
    * take them in that order. The callback and its binder are stored in fields before the
    * transaction and stay set if it fails.
    */
   public final void uploadDataToObs(String name, Map params, String payload, VoiceEngineCallback engineCallback) {
      try {
         this.callback = engineCallback;
         VoicekitCallbackBinder callbackBinder = new VoicekitCallbackBinder((VoiceEngineCallback)this.callback);
         this.binderCallback = callbackBinder;
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            data.writeString(name);
            // Same null-versus-empty count rule as updateLexicon: -1 for null, otherwise the size
            // followed by the entries.
            if (params == null) {
               data.writeInt(-1);
            } else {
               data.writeInt(params.size());
               params.forEach(new StringPairWriter(data, 14));
            }

            data.writeString(payload);
            data.writeStrongBinder(callbackBinder);
            if (!remoteInterface.remote.transact(28, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "uploadDataToObs remote exception");
      }

   }

   /**
    * Sends a nullable intent and a new callback binder with code 29. It overwrites the same two
    * fields as uploadDataToObs, so a callback from an earlier call is no longer referenced from
    * here.
    */
   public final void postOperationMessage(Intent intent, VoiceEngineCallback engineCallback) {
      try {
         this.callback = engineCallback;
         VoicekitCallbackBinder callbackBinder = new VoicekitCallbackBinder((VoiceEngineCallback)this.callback);
         this.binderCallback = callbackBinder;
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (intent != null) {
               data.writeInt(1);
               intent.writeToParcel(data, 0);
            } else {
               data.writeInt(0);
            }

            data.writeStrongBinder(callbackBinder);
            if (!remoteInterface.remote.transact(29, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "postOperationMessage remote exception");
      }

   }

   /**
    * Token only, with code 34.
    */
   public final void cancelUploadPoiInfo() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(34, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (RemoteException e) {
         LogUtil.error("VoiceControlImpl", "cancelUploadPoiInfo remote exception");
      }

   }

   /**
    * Releases the remote side with code 11 and then drops the local listener references.
    */
   public final void release2() {
      try {
         VoiceControlProxy remoteInterface = (VoiceControlProxy)this.proxy;
         remoteInterface.getClass();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();

         try {
            data.writeInterfaceToken("com.hihonor.voicekit.voiceservice.remote.voicecontrol.IVoiceControlInterface");
            if (!remoteInterface.remote.transact(11, data, reply, 0)) {
               int transactionBase = BinderStub3.transactionBase;
            }

            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }

         // Local listener state is only dropped once the remote release went through.
         VoiceCallbackDispatcher stub = (VoiceCallbackDispatcher)this.listenerStub;
         if (stub != null) {
            // Clearing the stub's listener means the stub, which the service may still hold, no
            // longer references the app's listener.
            if (stub.listener != null) {
               stub.listener = null;
            }

            this.listenerStub = null;
         }

         this.listener = null;
      } catch (RemoteException e) {
         // On failure, listener and listenerStub keep their values, so isCallbackActive can still
         // report true.
         LogUtil.error("VoiceControlImpl", "release remote exception");
      }

   }

   /**
    * The same five fields hold different types depending on the variant, and each method works
    * only with the variant whose field types it casts to. Every variant leaves only proxy set
    * (variants 4 and 6, which no file creates, are in VoiceControlImpl2LibraryCopies).
    */
   public VoiceControlImpl2(int variant) {
      // The switch has only a default branch, so any variant value, including 0 or a negative one,
      // ends up here.
      switch (variant) {
         default:
            this.proxy = new Object();
            break;
      }

   }

   /**
    * Builds a DRM session manager for one media item's DRM configuration. callback, when set,
    * supplies the data source factory for license requests; otherwise a default HTTP factory is
    * made with binderCallback as its user agent.
    */
   public final androidx.media3.exoplayer.drm.DefaultDrmSessionManager createDrmSession(androidx.media3.common.MediaItem.DrmConfiguration config) {
      DataSource.Factory factory = (DataSource.Factory)this.callback;
      if (factory == null) {
         androidx.media3.datasource.DefaultHttpDataSource.Factory defaultFactory = new androidx.media3.datasource.DefaultHttpDataSource.Factory();
         factory = defaultFactory;
         defaultFactory.setUserAgent((String)this.binderCallback);
      }

      Uri licenseUri;
      // A null license URI is passed on as a null default URL. forceDefaultLicenseUri tells the
      // callback whether that URL takes priority over one taken from the content.
      androidx.media3.exoplayer.drm.HttpMediaDrmCallback requestCallback = new androidx.media3.exoplayer.drm.HttpMediaDrmCallback((licenseUri = config.licenseUri) == null ? null : licenseUri.toString(), config.forceDefaultLicenseUri, factory);
      // Each configured header is set on the callback, so every key request it makes carries it.
      Iterator iterator = config.licenseRequestHeaders.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         requestCallback.setKeyRequestProperty((String)entry.getKey(), (String)entry.getValue());
      }

      // An empty map, so no extra key request parameters are sent.
      HashMap keyRequestParameters = new HashMap();
      UUID defaultUuid = androidx.media3.common.C.UUID_NIL;
      androidx.media3.exoplayer.drm.ExoMediaDrm.Provider provider = androidx.media3.exoplayer.drm.FrameworkMediaDrm.DEFAULT_PROVIDER;
      androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy policy = new androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy();
      UUID schemeUuid = config.scheme;
      // Null check on the scheme UUID; a configuration without one throws NullPointerException
      // here, before any manager exists.
      schemeUuid.getClass();
      boolean multiSession = config.multiSession;
      boolean playClearContent = config.playClearContentWithoutKey;
      // Turns the forced session track types into an int array for the check below and for the
      // builder.
      int[] trackTypes = com.google.common.primitives.Ints.toArray(config.forcedSessionTrackTypes);

      for (int trackType : trackTypes) {
         boolean supported = true;
         // Only 2 and 1 pass, the Media3 video and audio track types. For forced types [2, 1]
         // every check passes, while [3] throws IllegalArgumentException from checkArgument and no
         // manager is built.
         if (trackType != 2 && trackType != 1) {
            supported = false;
         }

         com.google.common.base.Preconditions.checkArgument(supported);
      }

      // The builder receives its own copy of the checked array.
      int[] trackTypesCopy = trackTypes.clone();
      // 300000 is passed to the manager as a fixed long. The manager's meaning for it is not set
      // here.
      // The manager's constructor is the library's own: its builder takes the same values.
      androidx.media3.exoplayer.drm.DefaultDrmSessionManager manager = new androidx.media3.exoplayer.drm.DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(schemeUuid, provider).setKeyRequestParameters(keyRequestParameters).setMultiSession(multiSession).setUseDrmSessionsForClearContent(trackTypesCopy).setPlayClearSamplesWithoutKeys(playClearContent).setLoadErrorHandlingPolicy(policy).setSessionKeepaliveMs(300000L).build(requestCallback);
      // Copies the key set id so the manager holds an array that the configuration does not share;
      // a null id stays null. setMode below uses mode 0, the manager's playback mode.
      byte[] keySetId = config.getKeySetId();
      byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
      // Mode and key set id may only be set while the manager has no sessions. A newly built
      // manager has none, so this holds here.
      // setMode checks that itself.
      manager.setMode(0, keySetIdCopy);
      return manager;
   }
}
