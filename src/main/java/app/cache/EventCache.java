package app.cache;

import app.event.BaseEvent;

/**
 * Keeps events in memory until flush writes them to files.
 */
public interface EventCache {
    void addEvent(BaseEvent event);

    void flush();
}
