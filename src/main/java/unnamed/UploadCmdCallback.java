/*
 * Callback, run with a Boolean init result, that sets up the coroutines for sending one upload
 * command to a peer. On false it only logs. On true it launches a timeout job and files it under
 * the command's session id in MagicLinkSessionManager.sessionListeners. It then finds or creates
 * that session's state in sessionTasks, launches a collector on that state and finally launches
 * the send coroutine. Both maps are shared static state, so entries are inserted with putIfAbsent
 * and each job list is changed under its own lock.
 */
package unnamed;

import com.hihonor.obs.crossdevice.data.Cmd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UploadCmdCallback implements Function1 {

    public final String peerUDID;
    public final Cmd uploadCmd;
    /**
     * Holds the SessionUploadCallback passed in; it is handed to the collector coroutine.
     */
    public final Emitter collector;
    public final String peerSessionName;
    public final String deviceType;

    public UploadCmdCallback(Cmd uploadCmd, String peerUDID, String peerSessionName, String deviceType, SessionUploadCallback sessionUploadCallback) {
        this.peerUDID = peerUDID;
        this.uploadCmd = uploadCmd;
        this.collector = sessionUploadCallback;
        this.peerSessionName = peerSessionName;
        this.deviceType = deviceType;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing throws NullPointerException if invoked with null.
        boolean booleanValue = (Boolean) o;
        String peerUDID = this.peerUDID;
        Intrinsics.checkNotNullParameter(peerUDID, "$peerUDID");
        Cmd uploadCmd = this.uploadCmd;
        Intrinsics.checkNotNullParameter(uploadCmd, "$uploadCmd");
        Emitter collector = this.collector;
        Intrinsics.checkNotNullParameter(collector, "$collector");
        String peerSessionName = this.peerSessionName;
        Intrinsics.checkNotNullParameter(peerSessionName, "$peerSessionName");
        String deviceType = this.deviceType;
        Intrinsics.checkNotNullParameter(deviceType, "$deviceType");
        if (!booleanValue) {
            Logger.log("PeerBridge", "sendUploadCmd init fail");
        } else {
            // The peer id is logged only after SensitiveText.mask; the command is logged through
            // its toString.
            Logger.log("PeerBridge", "sendUploadCmd peerUDID:" + SensitiveText.mask(peerUDID) + ",uploadCmd:" + uploadCmd);
            MagicLinkSessionManager.instance.getClass();
            CoroutineScopeContext coroutineScopeContext = MagicLinkSessionManager.scope;
            // The timeout job is launched and registered before the send coroutine is launched.
            CoroutineJob timeoutJob = ViewFinder.launch(coroutineScopeContext, new CmdTimeoutTask(uploadCmd, null));
            timeoutJob.invokeOnCompletion(new JobCompletionHandler(1));
            ConcurrentHashMap timeoutJobs = MagicLinkSessionManager.sessionListeners;
            String sessionId = uploadCmd.getSessionId();
            Object jobs = timeoutJobs.get(sessionId);
            // Get, then putIfAbsent: if another thread inserted a list first, that list is used,
            // so each session's jobs stay in one list.
            if (jobs == null) {
                jobs = new ArrayList<>();
                Object existingJobs = timeoutJobs.putIfAbsent(sessionId, jobs);
                if (existingJobs != null) {
                    jobs = existingJobs;
                }
            }
            // ArrayList is not thread-safe, so the add locks the list itself; other code changing
            // the list needs the same lock.
            synchronized (jobs) {
                ((List) jobs).add(timeoutJob);
            }
            Logger.log("PeerBridge", "add rvCmdTimeoutJob:" + timeoutJobs);
            ConcurrentHashMap cmdStates = MagicLinkSessionManager.sessionTasks;
            String stateSessionId = uploadCmd.getSessionId();
            Object state = cmdStates.get(stateSessionId);
            if (state == null) {
                // createState(0, null, 7) builds a new state that is cast to DoubleDsWithUri; the
                // same putIfAbsent handling keeps one state per session.
                state = RuntimeSupport.createState(0, null, 7);
                Logger.log("PeerBridge", "add cmdStateMap:" + uploadCmd + ".sessionId");
                Object existingState = cmdStates.putIfAbsent(stateSessionId, state);
                if (existingState != null) {
                    state = existingState;
                }
            }
            DoubleDsWithUri doubleDsWithUri = (DoubleDsWithUri) state;
            // The collector reads the shared session state and reports to collector; it is
            // launched ahead of the send coroutine.
            ViewFinder.launch(coroutineScopeContext, new CmdFlowCollector(doubleDsWithUri, uploadCmd, collector, null)).invokeOnCompletion(new JobCompletionHandler(2));
            // Unlike the two launches above, the send coroutine gets no completion handler.
            ViewFinder.launch(coroutineScopeContext, new SendUploadCmdCoroutine(uploadCmd, peerUDID, peerSessionName, deviceType, null));
        }
        // Returns Unit whether or not init succeeded; a failure is only logged.
        return Unit.INSTANCE;
    }
}
