/*
 * A service job with fixed priority 4 that sends one stored blob through the service. A send
 * failure is logged and passed to the service's error handler with code 10.
 */
package com.xiaomi.push.service;

import app.connection.Blob;
import app.connection.XmppException;

import logging.Logger;

public class SendMessageJob extends XMPushService.Job {

    public Blob message;
    public XMPushService service;

    public SendMessageJob(final XMPushService service, final Blob message) {
        super(4);
        this.service = service;
        this.message = message;
    }

    @Override
    public String getJobName() {
        return "send a message.";
    }

    @Override
    public void execute() {
        try {
            // A null message makes the job do nothing.
            if (message != null) {
                service.sendBlob(message);
            }
        } catch (XmppException e) {
            Logger.error(e);
            service.onError(10, e);
        }
    }
}
