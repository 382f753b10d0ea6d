/*
 * Buffers log events in memory, grouped by event id, and persists them to append-only binary
 * files; it later reads those files back and hands the recovered JSON lines to CacheFileUtil for
 * upload. addEvent fills the map supplied through setCache. flush turns each group into a batch
 * for writeEventBatch, which calls writeChunk repeatedly and moves to another numbered file
 * whenever the current one stops being available. Each record is a fixed marker, a four-byte
 * length and the payload from encodeString, and readEvents parses that same layout back through
 * decodeBytes. uploadPending moves the "event" folder to "eventUploading" first and then works
 * only on the moved files.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import logging.Logger;

import app.event.LogEvent;
import app.event.BaseEvent;

import app.agent.AgentManager;

import util.StringUtils;
import app.connection.CacheFileUtil;
import app.connection.CipherUtil;
import app.util.FileUtils;
import app.connection.ByteUtil;

public class EventCacheStore implements CacheCodec {

    /**
     * Used to reach the agent configuration, the cipher key, the external files directory and
     * CacheFileUtil availability checks; set by the constructor.
     */
    public Context context;

    /**
     * Shared map from an event-id key to its queued events. It is never created here, so addEvent
     * and flush do nothing until setCache supplies it.
     */
    public HashMap<String, ArrayList<BaseEvent>> eventCache;

    public EventCacheStore(Context context) {
        setContext(context);
    }

    /**
     * Skips the release when the lock is null or no longer valid, then closes the backing file
     * even if the release failed, because a release error is only logged.
     */
    public final void releaseAndClose(RandomAccessFile file, FileLock lock) {
        if (lock != null && lock.isValid()) {
            try {
                lock.release();
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        FileUtils.close(file);
    }

    /**
     * Groups events and names their files by the decimal event id alone; for example, id 7 gives
     * the key "7".
     */
    public static String buildKey(BaseEvent event) {
        return String.valueOf(event.id);
    }

    @Override
    public String decodeBytes(byte[] arrays) {
        // Null or empty input yields null. With encryption off, the bytes are read as a plain
        // string; otherwise they are decrypted with the stored key and then Base64-decoded, which
        // is the reverse of encodeString.
        if (arrays != null && arrays.length >= 1) {
            if (!AgentManager.getInstance(this.context).getConfig().isEncryptEnabled()) {
                return StringUtils.fromBytes(arrays);
            }
            String keyText = CacheFileUtil.getKey(this.context);
            // Without a stored key, encrypted records cannot be read, so they come back null and
            // readEvents drops them.
            if (TextUtils.isEmpty(keyText)) {
                return null;
            }
            byte[] key = CacheFileUtil.parseKey(keyText);
            if (key != null && key.length > 0) {
                try {
                    // Cipher and padding errors are logged and fall through to null, so one bad
                    // record does not abort the file read.
                    return StringUtils.fromBytes(Base64.decode(CipherUtil.decrypt(key, arrays), Base64.NO_WRAP));
                } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
                    Logger.error(e);
                }
            }
        }
        return null;
    }

    @Override
    public void setCache(HashMap<String, ArrayList<BaseEvent>> map) {
        this.eventCache = map;
    }

    @Override
    public void addEvent(BaseEvent event) {
        // Only LogEvent instances are cached; any other event, or any event that arrives before
        // setCache, is dropped without a message.
        if (!(event instanceof LogEvent)) {
            return;
        }
        if (this.eventCache == null) {
            return;
        }
        LogEvent logEvent = (LogEvent) event;
        String key = buildKey(logEvent);
        ArrayList<BaseEvent> events = this.eventCache.get(key);
        // A first-seen id gets a new list, which the put below stores; for an existing list, the
        // put just stores the same list again.
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(logEvent);
        this.eventCache.put(key, events);
    }

    @Override
    public byte[] encodeString(String text) {
        // Empty text gives null, which writeChunk treats as an invalid item and skips.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (!AgentManager.getInstance(this.context).getConfig().isEncryptEnabled()) {
            return StringUtils.toBytes(text);
        }
        String keyText = CacheFileUtil.getKey(this.context);
        byte[] data = StringUtils.toBytes(text);
        // Under encryption, both the text bytes and the key must be longer than one byte;
        // otherwise, or if the cipher throws, the result is null. The data is Base64-encoded
        // without line breaks before encryption, so decodeBytes can undo the two steps in reverse
        // order.
        if (!TextUtils.isEmpty(keyText) && data != null && data.length > 1) {
            byte[] key = CacheFileUtil.parseKey(keyText);
            if (key != null) {
                try {
                    if (key.length > 1) {
                        return CipherUtil.encrypt(key, Base64.encode(data, Base64.NO_WRAP));
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
        return null;
    }

    public final List<String> readEvents(String file) {
        // Collects decoded JSON strings in file order. A format error stops the scan but keeps
        // what was already collected, and an open or I/O exception is logged and returns the same
        // partial list.
        List<String> lines = new ArrayList<>();
        byte[] header = new byte[4];
        byte[] data = new byte[4];
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(new File(file));

            // 读取文件内容: 每条记录为 魔数(4字节) + 长度(4字节) + 数据, 遇到错误即停止
            while (true) {
                int readCount = fis.read(header);
                if (readCount == -1) {
                    break;
                }
                // A short header read, or a marker different from the one writeChunk writes, ends
                // the scan, because the later bytes can no longer be aligned to record boundaries.
                if (readCount != 4 || ByteUtil.bytesToInt(header) != -573785174) {
                    Logger.warn("eventData read from cache file failed because magicNumber error");
                    break;
                } else {
                    if ((readCount = fis.read(data)) == -1) {
                        break;
                    }
                    if (readCount != 4) {
                        Logger.warn("eventData read from cache file failed cause lengthBuffer error");
                        break;
                    } else {
                        readCount = ByteUtil.bytesToInt(data);
                        // The 1 to 4096 range matches what writeChunk accepts, so any other length
                        // marks a damaged record; for example, a length field of 0 or 5000 stops
                        // the scan.
                        if (readCount >= 1 && readCount <= 4096) {
                            byte[] bytes = new byte[readCount];
                            // A single read must return the whole payload. A shorter count, as at
                            // a truncated end of file, stops the scan.
                            if (fis.read(bytes) == readCount) {
                                String event = decodeBytes(bytes);
                                // Records that decode to null or empty, such as ones that fail
                                // decryption, are dropped, and the scan continues with the next
                                // record.
                                if (!TextUtils.isEmpty(event)) {
                                    lines.add(event);
                                }
                            } else {
                                Logger.warn("eventData read from cache file failed cause buffer size not equal length");
                                break;
                            }
                        } else {
                            Logger.warn("eventData read from cache file failed cause lengthBuffer < 1 || lengthBuffer > 4K");
                            break;
                        }
                    }
                }
            }
        } catch (Exception exc) {
            Logger.error(exc);
        } finally {
            FileUtils.close(fis);
        }
        return lines;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Instead of uploading an oversized file, sends one event 5001 that carries the file name and
     * a human-readable size, passed straight to writeEvents rather than cached.
     */
    public final void reportOversizedFile(String name, String formattedSize) {
        LogEvent simpleEvent = AgentManager.getInstance(this.context).buildEvent(5001, ("24:" + name + "," + formattedSize));
        List<String> events = new ArrayList<>();
        events.add(simpleEvent.getJson());
        writeEvents(events);
    }

    public void writeEvents(List<String> events) {
        CacheFileUtil.uploadLines(this.context, events);
    }

    public void writeEventBatch(BaseEvent[] events) {
        // An empty array, or one whose first element is null, is rejected because writeChunk
        // derives the file path from events[0].
        if (events == null || events.length == 0) {
            Logger.error("event data write to cache file failed because data null");
            return;
        }
        if (events[0] == null) {
            Logger.error("event data write to cache file failed because data null");
            return;
        }
        // writeChunk returns null when it has written everything, when it fails, or when no path
        // is found; otherwise it returns the unwritten tail after its file stopped being
        // available. The loop retries that tail in the next available file.
        do {
            events = writeChunk(events);
        } while (events != null && events.length > 0 && events[0] != null);
    }

    public final String getEventFilePath(BaseEvent event) {
        final File folder = this.context.getExternalFilesDir("event");
        final String key = buildKey(event);
        // Returns null when the external files directory is unavailable.
        if (folder == null) {
            return null;
        }
        // 根据 base path 查找文件
        String basePath = folder.getAbsolutePath() + File.separator + key;
        String resultPath = null;

        // Tries the id key with suffixes 0 to 99 appended directly, for example ".../event/70",
        // then ".../event/71" for id 7. It returns the first path that CacheFileUtil.isAvailable
        // accepts, or null if all 100 are refused.
        for (int searchIndex = 0; searchIndex < 100; searchIndex++) {
            String file = basePath + searchIndex;
            if (CacheFileUtil.isAvailable(this.context, file)) {
                resultPath = file;
                break;
            }
        }
        return resultPath;
    }

    public final BaseEvent[] writeChunk(BaseEvent[] events) {
        // The whole array goes to the file chosen for events[0], so callers pass events that share
        // one id, as flush does for each key.
        String filePath = getEventFilePath(events[0]);
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        RandomAccessFile raf = null;
        FileLock lock = null;
        BufferedOutputStream bos = null;
        try {
            // An exclusive lock on a ".lock" sidecar file serializes processes writing the same
            // path; the lock call blocks until the lock is free.
            File lockFile = new File(filePath + ".lock");
            FileUtils.createFile(lockFile);
            raf = new RandomAccessFile(lockFile, "rw");
            lock = raf.getChannel().lock();

            // 写入数据
            File targetFile = new File(filePath);
            // Opened in append mode, so each chunk adds its records after those already in the
            // file.
            bos = new BufferedOutputStream(new FileOutputStream(targetFile, true));
            int count = 0;

            for (BaseEvent event : events) {
                if (event == null)
                    continue;
                byte[] encoded = encodeString(event.getJson());
                // Items that fail to encode or exceed 4096 bytes are skipped and not counted,
                // since readEvents would reject that length.
                if (encoded == null || encoded.length < 1 || encoded.length > 4096) {
                    Logger.warn("event data throw a invalid item ");
                    continue;
                }
                // Availability is checked again before every record. When the file is no longer
                // accepted, the events from index count onward are returned so the caller can
                // place them in the next file.
                if (!CacheFileUtil.isAvailable(this.context, filePath)) {
                    BaseEvent[] remaining = new BaseEvent[events.length - count];
                    System.arraycopy(events, count, remaining, 0, remaining.length);
                    return remaining;
                }
                // 写入魔法数字
                bos.write(ByteUtil.intToBytes(-573785174));
                // 写入长度
                bos.write(ByteUtil.intToBytes(encoded.length));
                // 写入数据
                bos.write(encoded);
                // Flushing after each record leaves complete records on disk even if a later write
                // throws.
                bos.flush();
                count++;
            }
            return null;
        } catch (Exception e) {
            // An exception ends the chunk with null, so writeEventBatch stops without retrying the
            // rest.
            Logger.error("event data write to cache file failed cause exception", e);
        } finally {
            // The stream is closed before the lock is released, so buffered bytes reach the file
            // while the lock is still held.
            FileUtils.close(bos);
            releaseAndClose(raf, lock);
        }
        return null;
    }

    @Override
    public void uploadPending() {
        // Only files in "eventUploading" are read after the move, so uploading works on a
        // different folder from the one writeChunk appends to.
        CacheFileUtil.moveFolder(this.context, "event", "eventUploading");
        File[] files = CacheFileUtil.listFiles(this.context, "eventUploading");
        if (files != null && files.length > 0) {
            for (File eventFile : files) {
                RandomAccessFile lockRaf = null;
                FileLock lock = null;
                File lockTag = null;
                try {
                    if (eventFile == null) {
                        continue;
                    }
                    // Files larger than 5,242,880 bytes are not parsed. A report event is written
                    // in their place, and the file is deleted.
                    if (eventFile.length() > 5242880) {
                        Logger.warn("eventData read from cache file failed because " + eventFile.getName() + " is too big, length " + eventFile.length());
                        reportOversizedFile(eventFile.getName(), Formatter.formatFileSize(this.context, eventFile.length()));
                        eventFile.delete();
                        continue;
                    }
                    String filePath = eventFile.getAbsolutePath();
                    // Holds an exclusive lock on the file's own ".lock" sidecar while reading and
                    // uploading; the finally block deletes the sidecar.
                    lockTag = new File(filePath + ".lock");
                    FileUtils.createFile(lockTag);
                    lockRaf = new RandomAccessFile(lockTag, "rw");
                    lock = lockRaf.getChannel().lock();
                    List<String> pendingEvents = readEvents(filePath);
                    writeEvents(pendingEvents);
                    // The file is deleted once its lines are handed over, so records after a read
                    // error in readEvents are not kept. If an exception is thrown first, the file
                    // remains for a later call.
                    eventFile.delete();
                } catch (Exception e) {
                    Logger.error(e);
                } finally {
                    if (lock != null && lock.isValid()) {
                        try {
                            lock.release();
                        } catch (IOException e) {
                            Logger.error(e);
                        }
                    }
                    FileUtils.close(lockRaf);
                    if (lockTag != null) {
                        lockTag.delete();
                    }
                }
            }
        }
    }

    @Override
    public void flush() {
        if (this.eventCache == null) {
            return;
        }
        // Each id group is written as one batch in map iteration order. The map is then cleared
        // even if writes failed, which leaves it empty for the next round of addEvent calls.
        if (this.eventCache.size() > 0) {
            Iterator<String> keyIterator = this.eventCache.keySet().iterator();

            while (keyIterator.hasNext()) {
                ArrayList<BaseEvent> events = this.eventCache.get(keyIterator.next());
                if (events != null && events.size() > 0) {
                    BaseEvent[] eventArray = new BaseEvent[events.size()];
                    events.toArray(eventArray);
                    writeEventBatch(eventArray);
                }
            }
        }
        this.eventCache.clear();
    }
}
