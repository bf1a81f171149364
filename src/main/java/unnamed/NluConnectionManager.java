/*
 * Singleton that binds to a fixed remote NLU plugin service and relays its connection status to
 * registered clients. addClient records each distinct client. setConnectionStatus stores the
 * status under the write lock, and notifyClients walks the clients under the same lock and
 * forwards the status to each client's callback target. appContext must be set before tryBind or
 * bindNluService, which bind with callbacks delivered to connectionCallback on the single-thread
 * executor.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hihonor.intelligent.voicesdk.adapter.nluanalyzer.NluAnalyzerServiceClient;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.jar.JarException;
import java.util.stream.Collectors;

import org.json.JSONException;

public final class NluConnectionManager {
        public static final NluConnectionManager INSTANCE = new NluConnectionManager();

        public static final String TAG = NluConnectionManager.class.getSimpleName();

        public volatile IRemoteCallback service;

        /**
         * Holds NluAnalyzerClient objects; notifyClients casts the list to that type.
         */
        public final ArrayList clients = new ArrayList<>();

        /**
         * Starts at 2; notifyClients forwards the status minus one, so 2 reaches clients as 1.
         */
        public volatile int connectionStatus = 2;

        public Context appContext = null;

        /**
         * Only the write half of a fresh ReentrantReadWriteLock is kept, so it works as a
         * reentrant exclusive lock.
         */
        public final ReentrantReadWriteLock.WriteLock writeLock =new ReentrantReadWriteLock().writeLock();

        public final BoundServiceConnection connectionCallback = new BoundServiceConnection(this);

        /**
         * One worker thread with a queue of eight; a task beyond that is refused by the default
         * abort policy with RejectedExecutionException.
         */
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(8));

        public final void addClient(NluAnalyzerClient nluClient) {
            // Duplicates are judged by equals, so an equal client is only logged and is not added
            // twice.
            if (!clients.contains(nluClient)) {
                clients.add(nluClient);
            } else {
                NluLogger.warn(TAG,
                        String.format(Locale.ENGLISH,
                                "current nluClient is already in connectedClientList, no need add again, nluClient is %s.",
                                nluClient.hashCode()));
            }
            NluLogger.info(TAG,String.format(Locale.ENGLISH,"connectedClientList are %s.",
                    describeClients()));
        }

        public final String describeClients(){
            // No clients yields an empty string; otherwise the result is the list of their hash
            // codes, such as [12, 34].
            if(clients.isEmpty()){
                return "";
            }
            return ((List) clients.stream().map(client->client.hashCode()).collect(Collectors.toList())).toString();
        }

        public final void notifyClients(){
        this.writeLock.lock();
        // Clients are walked while holding the write lock; the lock is released even when an
        // exception is thrown inside.
        try {
        for(NluAnalyzerClient client : (ArrayList<NluAnalyzerClient>) this.clients){
        DispatchingListener nluClient=client.callback;
        // The status is reread for each client, but a setter on another thread blocks on this
        // lock, so one pass delivers the same value to every client.
        int status=this.connectionStatus;
        if(nluClient==null){
        continue;
        }
        if(status==0){
throw null;
        }
        ((NluAnalyzerServiceClient) nluClient.target).forwardServiceConnect(status-1,ConnectStatusUtil.describe(status));
            }
        } finally {
        this.unlockWrite();
        }
        }

        public final boolean bindNluService() {
            // Without an application context nothing is bound and false is returned.
            if (this.appContext == null) {
                NluLogger.error(TAG,"local service not init.");
                return false;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.hihonor.voiceengine",
                "com.hihonor.voiceengine.plugin.CCNluPluginService"));
            // Flags 65 are BIND_AUTO_CREATE and BIND_IMPORTANT; callbacks run on the executor. A
            // refused bind releases the connection; the shared executor is kept for the next bind.
            if(!this.appContext.bindService(intent,65,this.executor,this.connectionCallback)){
            NluLogger.info(TAG,"NLPAPILocalService is not bound.");
            try {
                this.appContext.unbindService(this.connectionCallback);
            } catch (IllegalArgumentException ignored) {
                NluLogger.warn(TAG, "unbind after failed bind error");
            }
            return false;
            }else{
            return true;
            }
        }

        public final boolean tryBind() {
            try {
                NluLogger.info(TAG,"start bind NLPLocalService.");
                boolean initialized = bindNluService();
                NluLogger.info(TAG,"trigger bind service result is " + initialized);
                return initialized;
            } catch (SecurityException e) {
                if (NluLogger.errorEnabled) {
                    String message=TAG + ": bindService err SecurityException";

                    if(JSONException.class.isAssignableFrom(e.getClass())){
                       Log.e("CC_NLU_SDK", NluLogger.sanitizeMessage(message) + " from JSONException!");
                    } else if (!FileNotFoundException.class.isAssignableFrom(e.getClass())
                            && !JarException.class.isAssignableFrom(e.getClass())
                            && !MissingResourceException.class.isAssignableFrom(e.getClass())
                            && !"java.security.acl.NotOwnerException".equals(e.getClass().getName())
                            && !ConcurrentModificationException.class.isAssignableFrom(e.getClass())
                            && !BindException.class.isAssignableFrom(e.getClass())
                            && !OutOfMemoryError.class.isAssignableFrom(e.getClass())
                            && !StackOverflowError.class.isAssignableFrom(e.getClass())) {
                        Log.e("CC_NLU_SDK", NluLogger.sanitizeMessage(message), e);
                    } else {
                        Log.e("CC_NLU_SDK", NluLogger.sanitizeMessage(message) + String.valueOf(e.getClass()));
                    }
                }
                return false;
            }
        }


        public final void unlockWrite() {
            // Unlocking only when this thread holds the lock makes the call a no-op instead of
            // throwing IllegalMonitorStateException.
            if (this.writeLock.isHeldByCurrentThread()) {
                this.writeLock.unlock();
            }
        }

        public final void setConnectionStatus(int status) {
        NluLogger.info(TAG, String.format(Locale.ENGLISH,"begin to update connectionStatus to %s.",
                        ConnectStatusUtil.describe(status)));
        // Taking the write lock makes the update wait for any notifyClients pass already in
        // progress.
        this.writeLock.lock();
        this.connectionStatus = status;
        this.unlockWrite();
        NluLogger.info(TAG,String.format(Locale.ENGLISH,"success to update connectionStatus to %s.",
                        ConnectStatusUtil.describe(status)));
        }
}
