/*
 * A queued service job that checks whether the client matching the referenced session's app id and
 * package name has a push session, and asks the session owner's service to restart that client
 * when it has none.
 */
package com.xiaomi.push.service;

public class CheckPeerJob extends XMPushService.Job {

    public final PushManager.ClientSession.ClientSessionRef sessionRef;

    public CheckPeerJob(final PushManager.ClientSession.ClientSessionRef ref, final int priority) {
        // The priority goes only to the base job.
        super(priority);
        this.sessionRef = ref;
    }

    @Override
    public String getJobName() {
        return "check peer job";
    }

    @Override
    public void execute() {
        // Restart the client when it has no push session yet
        if (PushManager.getInstance().getClient(sessionRef.clientSession.appId,
                sessionRef.clientSession.packageName).pushSession == null) {
            PushManager.ClientSession.getService(sessionRef.owner)
                    .restartClient(sessionRef.clientSession.appId, sessionRef.clientSession.packageName,
                            2, null, null);
        }
    }
}
