/*
 * Keeps the most recent logged events in a ring buffer of maxSize entries, created in start and
 * dropped in stop. While stopped, append ignores events, getLength reports 0 and get returns null.
 */
package app.log;

import ch.qos.logback.core.AppenderBase;

import ch.qos.logback.core.helpers.CyclicBuffer;

public class CyclicBufferAppender<E> extends AppenderBase<E> {
    public CyclicBuffer<E> buffer;

    public int maxSize = 512;

    @Override
    public void append(E eventObject) {
        if (!isStarted()) {
            return;
        }

        buffer.add(eventObject);
    }

    public int getLength() {
        if (isStarted()) {
            return buffer.length();
        }
        return 0;
    }

    public E get(int i) {
        if (isStarted())
            return buffer.get(i);
        else
            return null;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void clear() {
        buffer.clear();
    }

    /**
     * Takes effect only at the next start, because the buffer is sized there.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void start() {
        buffer = new CyclicBuffer<>(maxSize);
        super.start();
    }

    @Override
    public void stop() {
        buffer = null;
        super.stop();
    }
}
