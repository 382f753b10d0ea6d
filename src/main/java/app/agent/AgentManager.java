/*
 * Holds one process-wide AgentManager, created lazily with double-checked locking, which keeps the
 * application context and a mutable Config whose encryption flag starts true. buildEvent turns an
 * id and content into a LogEvent tagged with the app's package name.
 */
package app.agent;

import android.content.Context;

import app.event.LogEvent;

/**
 * Settings of the client report agent and the events it makes.
 */
public class AgentManager {
    /**
     * The field is volatile so that double-checked locking hands other threads a fully built
     * instance.
     */
    public static volatile AgentManager instance;
    public final Context context;
    public final Config config = new Config();

    public static class Config {
        public boolean encryptEnabled = true;

        public boolean isEncryptEnabled() {
            return encryptEnabled;
        }
    }

    public AgentManager(Context context) {
        this.context = context;
    }

    public static AgentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AgentManager.class) {
                if (instance == null) {
                    // The application context is stored so the singleton does not pin an Activity,
                    // and context arguments on later calls are ignored.
                    instance = new AgentManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public LogEvent buildEvent(int id, String content) {
        LogEvent event = new LogEvent();
        event.id = id;
        event.tag = context.getPackageName();
        event.content = content;
        return event;
    }
}
