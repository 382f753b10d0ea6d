/*
 * Base TCP connection for the push service, which subclasses finish by supplying sendPingPacket
 * and optionally initialize. start() resets the state to 0 and goes through connectWithConfig to
 * connectToHost. That method gets a HostEntry from HostManager, tries its addresses in order until
 * one connects, and records per-address results and batch stats. onClosed calls disconnect, which
 * closes the socket and clears the read and write times. It then counts connections that die
 * within five minutes, and a host is reported once two such closes occur. Ping checks and
 * shutdowns go back to the push service as queued jobs.
 */
package app.connection;

import logging.Logger;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

public abstract class AbstractConnection extends Connection
{
	/**
	 * Holds the address string that actually connected. This is an entry address, or the host name
	 * itself when the entry gives none. getHost returns it, so handleShortConnFailure reports this
	 * address.
	 */
	public String currentHost;

	public Exception lastError = null;

	public XMPushService pushService;
	public Socket socket;
	public String statusText = null;

	/**
	 * Holds elapsedRealtime at the last successful connect. connectToHost resets it to 0 before
	 * trying, so onClosed counts only connections that came up.
	 */
	public volatile long connectedTime = 0;

	/**
	 * Counts closes within five minutes of connecting. It is reset to 0 after a longer-lived
	 * connection or once the host has been reported.
	 */
	public int shortConnFailCount;

	public volatile long lastReadTime = 0L;
	public volatile long lastWriteTime = 0L;

	public AbstractConnection(XMPushService service,
							  ConnectionConfig config) {
		super(service, config);
		this.pushService = service;
	}

	@Override
	public String getHost(){
		return this.currentHost;
	}


	@Override
	public void sendBlobs(Blob[] blobs) throws XmppException {
		throw new XmppException("Don't support send Blob");
	}

	public abstract void sendPingPacket(boolean force)
			throws XmppException;

	/**
	 * now is taken before sending, so the check ten seconds later asks whether a ping was seen
	 * after this moment. Forced pings get no check.
	 */
	@Override
	public void sendPing(boolean force) throws XmppException {
		long now = System.currentTimeMillis();
		sendPingPacket(force);
		if(!force) {
			pushService.scheduleJob(
					new PingCheckTask(
							this, 13, now), 10*1000L);
		}
	}

	@Override
	public void onClosed(int reason, Exception e) {
		disconnect(reason, e);
		// Short-lived accounting runs only for an error close or reason 18, and only if the
		// connection ever came up.
		if ((e != null || reason == 18) && connectedTime != 0) {
			handleShortConnFailure(e);
		}
	}

	public Socket createSocket(){
		return new Socket();
	}

	/**
	 * An invalid entry is still returned for immediate use. The forced refresh runs on
	 * ConnectionExecutor, so the caller does not wait.
	 */
	public HostEntry getHostInfo(String host) {
		HostEntry hostEntry = HostManager.getInstance().getHostEntry(host,
				false);
		if(!hostEntry.isValid()) {
			ConnectionExecutor.submit(new InvalidateHostTask(this, host));
		}
		return hostEntry;
	}

	/**
	 * Empty hook, called after the TCP connect and before success is recorded. If it throws,
	 * connectToHost counts that address as failed and tries the next one.
	 */
	public synchronized void initialize() throws IOException, XmppException {
	}

	public void updateWriteTime(){
		this.lastWriteTime = SystemClock.elapsedRealtime();
	}

	/**
	 * The failure is recorded on the default host's entry, keyed by the given address, and then
	 * persisted.
	 */
	public void reportHostFailure(String host, long costTot, Exception e){
		HostEntry hostEntry =  HostManager.getInstance().getHostEntry(ConnectionConfig.getDefaultHost(), false);
		if(hostEntry != null) {
			hostEntry.recordResult(host,costTot, 0L,e);
			HostManager.getInstance().persist();
		}
	}

	public synchronized void disconnect(int reason, Exception e) {
		// Once state 2 is set here, repeated calls return early, so the socket is closed only once
		// per connection.
		if (getState() == 2) {
			return;
		}

		updateState(2, reason, e);
		this.failureMessage = "";
		try {
			// Any Throwable is swallowed, including the one thrown when no socket was ever
			// created.
			this.socket.close();
		} catch (Throwable localThrowable) {
		}
		this.lastReadTime = 0L;
		this.lastWriteTime = 0L;
	}



	public void handleShortConnFailure(Exception e) {
		long now = SystemClock.elapsedRealtime();
		// Example: a close three minutes after connecting raises the count to 1 and returns. A
		// second such close reaches 2, reports the host and resets the count. When shouldRetry is
		// false it returns without counting or resetting.
		if (now - connectedTime < 1000 * 60 * 5) {
			// only counts while the network is usable; the host is sunk after the second short connection
			if (!NetworkHelper.shouldRetry(pushService) || ++shortConnFailCount < 2) {
				return;
			}

			String host = getHost();
			Logger.debug("max short conn time reached, sink down current host:" + host);
			reportHostFailure(host, 0, e);
		}
		shortConnFailCount = 0;
	}

	public final void connectToHost(String host, int port) throws XmppException {
		this.lastError = null;
		ArrayList<String> ipList = new ArrayList<String>();

		int bucket = Logger.getBucket("get bucket for host : " + host);
		HostEntry hostEntry = getHostInfo(host);
		Logger.releaseBucket(bucket);

		if (null != hostEntry) {
			ipList = hostEntry.getAddresses(true);
		}

		// With no known addresses, the host name itself is the only candidate.
		if (ipList.isEmpty()) {
			ipList.add(host);
		}

		this.connectedTime = 0;

		boolean connSuccess = false;
		int tot = 0;
		String conAllStatus = "";

		long begin = SystemClock.elapsedRealtime();
		StringBuilder errStat = new StringBuilder();

		String sNetType = NetworkHelper.getNetworkType(this.pushService);
		for (String ipAddr : ipList) {
			long start = System.currentTimeMillis();
			// attemptCount is never reset here, so it grows across calls, one per address tried.
			this.attemptCount += 1;

			++tot;

			try {
				Logger.debug("begin to connect to " + ipAddr);
				this.socket = createSocket();
				InetSocketAddress inetAddr = HostAddress.toInetSocketAddress(ipAddr, port);
				this.socket.connect(inetAddr, 8000);
				Logger.debug("tcp connected");
				this.socket.setTcpNoDelay(true);
				// currentHost is set before initialize, so getHost already returns this address
				// inside the hook.
				this.currentHost = ipAddr;

				initialize();

				long con = System.currentTimeMillis() - start;
				this.connectDuration = con;
				this.connectedNetType = sNetType;
				if (null != hostEntry) {
					hostEntry.recordSuccess(ipAddr, con, 0L);
				}
				this.connectedTime = SystemClock.elapsedRealtime();
				Logger.debug("connected to " + ipAddr + " in " + connectDuration);

				connSuccess = true;
				break;
			} catch (Exception localException) {
				this.lastError = localException;
			} catch (Throwable localThrowable) {
				// Non-Exception throwables are wrapped, so lastError is always an Exception when
				// errStat reads its class name.
				this.lastError = new Exception("abnormal exception", localThrowable);
				Logger.error(localThrowable);
			}

			try {
				// The failed socket is closed before the loop creates a new one for the next
				// address.
				this.socket.close();
			} catch (Throwable closeThrowable) {
			}

			Logger.warn("SMACK: Could not connect to:" + ipAddr);
			errStat.append("SMACK: Could not connect to ").append(ipAddr).append(" port:").append(port)
					.append(" err:").append(lastError.getClass().getSimpleName()).append("\n");

			// This builds a "|"-joined list of the addresses that failed, such as "a|b". A
			// successful address is never added.
			if (TextUtils.isEmpty(conAllStatus)) {
				conAllStatus = ipAddr;
			} else {
				conAllStatus = conAllStatus + "|" + ipAddr;
			}

			StatsRecorder.recordError(ipAddr, lastError);
			if (null != hostEntry) {
				long now = System.currentTimeMillis();
				hostEntry.recordResult(ipAddr, now - start, 0L, lastError);
			}

			// The type is compared with the one read before the loop.
			if (!TextUtils.equals(sNetType, NetworkHelper.getNetworkType(this.pushService))) {
				break; // 网络发生切换则不再尝试其他IP
			}
		}

		// Host results are persisted once, after all attempts.
		HostManager.getInstance().persist();

		int elapsed = (int) (SystemClock.elapsedRealtime() - begin);
		// Failure stats carry 1 or 0 for Wi-Fi in the last argument. Success stats carry tot, the
		// number of addresses tried including the one that worked, so success on the third address
		// gives 3.
		if (!connSuccess) {
			int wifiStat = NetworkHelper.isWifiConnected(pushService.getApplicationContext()) ? 1 : 0;
			StatsRecorder.recordStat(0, StatsEventType.BATCH_TCP_CONN_FAIL.getId(),
					elapsed, conAllStatus, wifiStat);
			throw new XmppException(errStat.toString());
		} else {
			StatsRecorder.recordStat(0, StatsEventType.BATCH_TCP_CONN_SUCCESS.getId(),
					elapsed, conAllStatus, tot);
		}
	}

	public final void connectWithConfig(ConnectionConfig config) throws XmppException {
		String host = config.getHost();
		int port = config.getPort();
		connectToHost(host, port);
	}

	/**
	 * Nothing is closed here directly; a ShutdownTask of type 2 hands the reason to
	 * pushService.onError.
	 */
	public void shutdown(int reason, Exception e) {
		pushService.executeJob(new ShutdownTask(this,
				2, reason, e));
	}


	public String getFailureMessage() {
		return this.failureMessage;
	}

	public synchronized void start() throws XmppException {
		try {
			// A call while connected or connecting is ignored rather than reconnecting.
			if ((isConnected()) || (isConnecting())) {
				Logger.debug("WARNING: current xmpp has connected");
				return;
			}

			updateState(0, 0, null);

			connectWithConfig(config);
			return;
		} catch (Exception localException) {
			// IOExceptions from connecting are rethrown as XmppException, and XmppException and
			// unchecked exceptions pass through unchanged.
			if (localException instanceof IOException) {
				throw new XmppException(localException);
			}
			throw localException;
		}
	}

	public void updateReadTime() {
		this.lastReadTime = SystemClock.elapsedRealtime();
	}
}
