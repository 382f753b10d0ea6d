/*
 * Persists the push region and country code as files in the app's files directory, each cached in
 * a volatile field. A read or write for a value takes that value's object monitor, then an
 * exclusive lock on a separate .lock file. This serializes threads in this process and any other
 * process that locks the same file. Getters read the file only while the cache is empty; setters
 * write only when the value changes.
 */
package push.client;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import logging.Logger;

import app.util.FileUtils;

public class RegionStore {
	public final String regionFileName = "mipush_region";
	public final String countryFileName = "mipush_country_code";
	public final String regionLockFileName = regionFileName + ".lock";
	public final String countryLockFileName = countryFileName + ".lock";
	public static volatile RegionStore sInstance;
	public final Object regionLock = new Object();
	public volatile String cachedRegion;
	public final Object countryLock = new Object();
	public volatile String cachedCountryCode;
	public Context context;

	public RegionStore(Context context) {
		this.context = context;
	}

	public static RegionStore getInstance(Context context) {
		if (sInstance == null) {
			synchronized (RegionStore.class) {
				if (sInstance == null) {
					sInstance = new RegionStore(context);
				}
			}
		}
		return sInstance;
	}

	public final String readFromFile(Context mContext, String fileName, String lock, Object locker) {
		File regionFile = new File(mContext.getFilesDir(), fileName);
		// The data file's existence is checked before any lock is taken. A missing file yields
		// null, as does any read failure.
		if (!regionFile.exists()) {
			Logger.debug("No ready file to get data from " + fileName);
			return null;
		}

		RandomAccessFile raf = null;
		FileLock fileLock = null;
		synchronized (locker) {
			try {
				File lockFile = new File(mContext.getFilesDir(), lock);
				FileUtils.createFile(lockFile);
				raf = new RandomAccessFile(lockFile, "rw");
				// Blocks until the exclusive lock on the lock file is granted.
				fileLock = raf.getChannel().lock();

				return FileUtils.readString(regionFile);
			} catch (Exception e) {

				Logger.error(e);

				return null;
			} finally {
				// Runs on both return paths. It releases the file lock if it is still held, then
				// closes the file, which lets other lockers proceed.
				try {
					if (fileLock != null && fileLock.isValid()) {
						fileLock.release();
					}
				} catch (IOException e) {
					Logger.error(e);
				}
				FileUtils.close(raf);
			}
		}
	}

	public final void writeToFile(Context mContext, String data, String fileName, String lock, Object locker) {
		RandomAccessFile raf = null;
		FileLock fileLock = null;
		synchronized (locker) {
			try {

				File lockFile = new File(mContext.getFilesDir(), lock);
				FileUtils.createFile(lockFile);
				raf = new RandomAccessFile(lockFile, "rw");
				fileLock = raf.getChannel().lock();
				File regionFile = new File(mContext.getFilesDir(), fileName);
				FileUtils.writeString(regionFile, data);

			} catch (Exception e) {

				Logger.error(e);

			} finally {
				try {
					if (fileLock != null && fileLock.isValid()) {
						fileLock.release();
					}
				} catch (IOException e) {
					Logger.error(e);
				}
				FileUtils.close(raf);
			}
		}
	}

	public String getRegion() {
		// A null or empty cache triggers a read, so a missing file is retried on every call until
		// a value exists.
		if (TextUtils.isEmpty(cachedRegion)) {
			cachedRegion = readFromFile(context, regionFileName, regionLockFileName, regionLock);
		}
		return cachedRegion;
	}

	public void setRegion(String region) {
		// Skips the file write when the value equals the cached one, including when both are null.
		if (!TextUtils.equals(region, cachedRegion)) {
			cachedRegion = region;
			writeToFile(context, cachedRegion, regionFileName, regionLockFileName, regionLock);
		}
	}

	public String getCountryCode() {
		if (TextUtils.isEmpty(cachedCountryCode)) {
			cachedCountryCode = readFromFile(context, countryFileName, countryLockFileName, countryLock);
		}
		return cachedCountryCode;
	}

	public void setCountryCode(String countryCode) {
		if (!TextUtils.equals(countryCode, cachedCountryCode)) {
			cachedCountryCode = countryCode;
			writeToFile(context, cachedCountryCode, countryFileName, countryLockFileName, countryLock);
		}
	}
}
