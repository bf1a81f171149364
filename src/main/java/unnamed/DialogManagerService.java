/*
 * Fronts a remote dialog service. init binds a service component through the connector, doDialog
 * and doDialogStream forward requests to the proxy in wrapper, and destroy tears that proxy down.
 * wrapper starts null and is not assigned in this class, so each call made while it is null logs
 * an error and returns null or does nothing. Init failures go to the callback given to init, which
 * is kept in dialogCallback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.concurrent.Executors;

public final class DialogManagerService {
  public DialogInterfaceProxy wrapper = null;
  public final ServiceConnector2 engineConnector;
  public final ServiceCallbackBinder bindCallback;
  public InitCallback3 dialogCallback;

  public DialogManagerService(Context context) {
    engineConnector = new ServiceConnector2(context, 0);
    // Hands this service to the callback binder, which init installs on the connector before
    // binding.
    bindCallback = new ServiceCallbackBinder(this, 7);
  }

  public final void destroy() {
    DmLogger.logInfo("DmServiceImpl", "destroy called");
    DialogInterfaceProxy dialogInterfaceProxy = this.wrapper;
    if (dialogInterfaceProxy != null) {
      dialogInterfaceProxy.destroy();
    } else {
      DmLogger.logError("DmServiceImpl", "destroy error, dmServiceWrapper has not be init");
    }
  }

  public final String doDialog(String requestData) throws RemoteException {
    String replyData;
    DmLogger.logInfo("DmServiceImpl", "doDialog called");
    DialogInterfaceProxy dialogInterfaceProxy = this.wrapper;
    if (dialogInterfaceProxy != null) {
      // A RemoteException from the proxy is not caught here and reaches the caller.
      replyData = dialogInterfaceProxy.query(requestData);
    } else {
      replyData = null;
      DmLogger.logError("DmServiceImpl", "doDialog error");
    }
    return replyData;
  }

  public final String doDialogStream(String requestData, VoiceDialogStreamListener dialogStreamListener) throws RemoteException {
    DmLogger.logInfo("DmServiceImpl", "doDialog stream called");
    DialogInterfaceProxy dialogInterfaceProxy = this.wrapper;
    if (dialogInterfaceProxy != null) {
      // binder that hands stream callbacks on to the caller's listener
      DialogStreamListener dialogStreamListener1 = new DialogStreamListener();
      // attachInterface ties the binder to this descriptor so a local queryInterface returns this
      // object. The caller's listener is stored before the query so callbacks arriving during it
      // can be forwarded.
      dialogStreamListener1.attachInterface(
          dialogStreamListener1, "com.hihonor.voicekit.dm.service.IDialogStreamListener");
      dialogStreamListener1.listener = dialogStreamListener;
      return dialogInterfaceProxy.queryWithCallback(requestData, dialogStreamListener1);
    }
    DmLogger.logError("DmServiceImpl", "doDialog stream error, dmServiceWrapper has not be init");
    return null;
  }

  public final void init(InitCallback3 initListener) {
    DmLogger.logInfo("DmServiceImpl", "dialog init called");
    // Stored before any check because every error branch below reports through it; a null listener
    // would make those branches throw.
    this.dialogCallback = initListener;
    ServiceConnector2 serviceConnector = this.engineConnector;
    if (serviceConnector == null) {
      DmLogger.logError("DmServiceImpl", "init call dead aiengine");
      this.dialogCallback.onError(1007, "init call dead aiengine");
    } else {
      ServiceCallbackBinder multiServiceConnection = this.bindCallback;
      if (multiServiceConnection == null) {
        DmLogger.logWarn("bind callback is null");
      } else {
        // bindState becomes 1 only after a successful bind below, so a repeated init neither binds
        // again nor calls back.
        if (serviceConnector.bindState.get() == 1) {
          DmLogger.logWarn("bind service not repeat call");
        } else {
          // The callback and sub-service name go on the connector before bindService, so they are
          // in place when the connection reports back.
          serviceConnector.callback = multiServiceConnection;
          serviceConnector.subServiceName = "intention_agent_binder";
          Intent intent = new Intent();
          ComponentName componentName =
              new ComponentName(
                  "com.hihonor.voiceengine", "com.hihonor.voiceengine.plugin.CCNluPluginService");
          intent.setComponent(componentName);
          // Created once and kept on the connector, so later binds reuse one cached thread pool;
          // bindService delivers connection callbacks on this executor.
          if (serviceConnector.executor == null) {
            serviceConnector.executor = Executors.newCachedThreadPool();
          }
          try {
            // Flag 1 is Context.BIND_AUTO_CREATE. A false result or a SecurityException reports
            // code 1007 and leaves bindState unchanged, so init can be retried.
            if (serviceConnector.context.bindService(
                intent, 1, serviceConnector.executor, serviceConnector.connection)) {
              DmLogger.logInfo("DmEngineProxy", "bind service succ");
              serviceConnector.bindState.set(1);
            } else {
              DmLogger.logWarn("bind service fail");
              this.dialogCallback.onError(1007, "bind service fail");
            }
          } catch (SecurityException e) {
            DmLogger.logError("DmEngineProxy", "no permission to bind service");
            this.dialogCallback.onError(1007, "no permission to bind service");
          }
        }
      }
    }
  }
}
