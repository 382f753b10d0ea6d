package com.a3733.gamebox.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import api.GameApi;
import app.api.HttpCallback;
import server.StandInServer;

/**
 * A game's APK from the server through its download button: the file's MD5 is checked against the server's, then the
 * system installer opens; a paused download resumes where it stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {
    /**
     * The file the server serves for the game, read again to compare MD5 values with what was
     * downloaded.
     */
    static final String APK = StandInServer.FILES_DIR + "/games/sanguozhanji.apk";

    StandInServer server;
    Activity host;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
        // Mounted storage and a connected Wi-Fi network are the state each download starts from.
        // The Wi-Fi-only test replaces the network with mobile data.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // FileProvider keeps the file roots it first read, those of an earlier test's files dir (each test has its own).
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        // The helper keeps its tasks across tests, so without this the next test's getDownloadInfo
        // and state() would see this test's task.
        GameDownloadHelper.getInstance().clearTasks(false);
        // Undoes the Wi-Fi-only setting that wifiOnlyDownloadIsRefusedOnMobileData turns on.
        app.account.PreferenceStore.getInstance().setOnlyWifiDownload(false);
        Await.stop(server);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Await.until(condition);
    }

    /** The game as its page gets it from the server, in a download button on the screen. */
    DownloadButton buttonOf(String gameId) throws InterruptedException {
        // The one-element array lets the callback hand the game back to this method. The callback
        // answers asynchronously, so the method polls until it is set.
        BeanGame[] game = new BeanGame[1];
        GameApi.getInstance().getGameDetail(gameId, null, host, new HttpCallback<JBeanGameDetail>() {
            @Override
            public void onOk(JBeanGameDetail bean) {
                game[0] = bean.getData().getDetail();
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
        waitFor(() -> game[0] != null);
        DownloadButton button = new DownloadButton(host);
        host.setContentView(button);
        button.init(host, game[0]);
        // A game with no task yet shows the first label; later asserts compare against the labels
        // the button moves to.
        assertEquals("下载", button.textView.getText().toString());
        return button;
    }

    int state(String gameId) {
        DownloadInfo info = GameDownloadHelper.getInstance().getDownloadInfo(gameId);
        // A game with no task reads as NONE, so a test can check that no task was ever created.
        return info == null ? DownloadInfo.NONE : info.getState();
    }

    Intent installer() {
        // getNextStartedActivity removes the intent from the queue. A started activity that is not
        // ACTION_VIEW is dropped and reported as null.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
    }

    @Test
    public void downloadIsCheckedThenInstalledAndListed() throws Exception {
        DownloadButton button = buttonOf("2");
        Await.tap(button);
        Intent[] install = new Intent[1];
        // The assignment keeps the first installer intent found. installer() consumes the intent,
        // so a later poll would return null and lose it.
        waitFor(() -> (install[0] = install[0] != null ? install[0] : installer()) != null);

        // This is the APK MIME type the system installer opens.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        DownloadInfo info = GameDownloadHelper.getInstance().getDownloadInfo("2");
        assertEquals(DownloadInfo.FINISH, info.getState());
        // The file on disk must match the served APK byte for byte; matching MD5 values stand for
        // that here.
        assertEquals(FileUtils.getFileMD5ToString(APK), FileUtils.getFileMD5ToString(info.getTargetPath()));
        assertEquals("安装", button.textView.getText().toString());
        // The server counts the download's reports per game. "done" arrives after the install
        // starts, so it is awaited, while "added" must be exactly one.
        JsonObject counts = server.data.getAsJsonObject("download_counts").getAsJsonObject("2");
        waitFor(() -> counts.has("done"));
        assertEquals(1, counts.get("added").getAsInt());
    }

    @Test
    public void fileUnlikeServerMd5FailsTheTask() throws Exception {
        // The second game entry, the one fetched as "2", is given an app_md5 that its file does
        // not have.
        server.data.getAsJsonArray("games").get(1).getAsJsonObject().addProperty("app_md5", "0123456789abcdef0123456789abcdef");
        DownloadButton button = buttonOf("2");
        Await.tap(button);
        // The task ends failed and the button shows its "重试" label. Idling the looper runs any
        // remaining posts, so a late install start would be caught.
        waitFor(() -> "重试".equals(button.textView.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(installer());
    }

    @Test
    public void addressTheClientCannotUseFailsTheTask() throws Exception {
        // down_a becomes a bare relative path with no scheme or host.
        server.data.getAsJsonArray("games").get(1).getAsJsonObject().addProperty("down_a", "games/sanguozhanji.apk");
        buttonOf("2").performClick();
        // The task is in ERROR before its error is posted to the main thread: the toast shows that error has been handled.
        waitFor(() -> state("2") == DownloadInfo.ERROR && org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the error has been handled, no notification is posted for the failed task.
        assertEquals(0, shadowOf(host.getSystemService(android.app.NotificationManager.class)).size());
    }

    @Test
    public void pausedDownloadResumesFromWhereItStopped() throws Exception {
        byte[] apk = Files.readAllBytes(Paths.get(APK));
        CountDownLatch paused = new CountDownLatch(1);
        // Sized for the two requests this test expects: the first without a Range header, the
        // resumed one with it.
        String[] ranges = new String[2];
        int[] requests = {0};
        // The server sends the first 100 bytes, then the rest only once the download is paused; a Range asks for the rest.
        server.http.createContext("/files/games/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges[requests[0]++] = range;
            // The header has the form "bytes=N-". For "bytes=100-", substring(6, 9) gives "100",
            // so the answer starts at byte 100. With no header the answer starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
            // A resumed request gets 206 Partial Content. In both cases the declared length is the
            // number of bytes left from the start point.
            exchange.sendResponseHeaders(from == 0 ? 200 : 206, apk.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, from, Math.min(100, apk.length - from));
                out.flush();
                // Only the first request waits, up to 20 seconds, for the pause. The resumed
                // request sends its whole remainder at once.
                if (from == 0) {
                    paused.await(20, java.util.concurrent.TimeUnit.SECONDS);
                }
                // Sends whatever follows the first part. For from = 100 that is apk.length - 200
                // bytes starting at byte 200. When the first request resumes after the pause and
                // its write fails, the catch below swallows the error.
                out.write(apk, from + Math.min(100, apk.length - from), apk.length - from - Math.min(100, apk.length - from));
            } catch (Exception ignored) {
            }
        });
        DownloadButton button = buttonOf("2");
        Await.tap(button);
        // The first 100 bytes are on disk (the button shows its percentage from the answer's start, before any byte).
        waitFor(() -> button.textView.getText().toString().endsWith("%")
                && GameDownloadHelper.getInstance().getDownloadInfo("2").getDownloadLength() == 100);

        Await.tap(button);
        // The state turns to PAUSE as soon as the button is tapped, before the held first request
        // is released.
        assertEquals(DownloadInfo.PAUSE, state("2"));
        // Releasing the latch lets the first request finish. The button then settles on its "继续"
        // label.
        paused.countDown();
        waitFor(() -> "继续".equals(button.textView.getText().toString()));

        Await.tap(button);
        waitFor(() -> state("2") == DownloadInfo.FINISH);
        // The first request asked for the whole file; the resumed one asked only for what came
        // after the 100 bytes already stored.
        assertNull(ranges[0]);
        assertEquals("bytes=100-", ranges[1]);
        assertEquals(FileUtils.getFileMD5ToString(APK),
                FileUtils.getFileMD5ToString(GameDownloadHelper.getInstance().getDownloadInfo("2").getTargetPath()));
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = install[0] != null ? install[0] : installer()) != null);
    }

    @Test
    public void detailPageBadgeCountsTheDownloadUntilItIsDone() throws Exception {
        byte[] apk = Files.readAllBytes(Paths.get(APK));
        CountDownLatch seen = new CountDownLatch(1);
        // The server holds back the rest of the file until the badge has been seen.
        server.http.createContext("/files/games/", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, 0, 100);
                out.flush();
                seen.await(20, java.util.concurrent.TimeUnit.SECONDS);
                out.write(apk, 100, apk.length - 100);
            } catch (Exception ignored) {
            }
        });
        // GameDetailActivity.start only queues an intent on the host. The page is built from that
        // intent, and the cast-free build as BtGameDetailActivity shows that start routes there
        // for this game.
        com.a3733.gamebox.ui.game.GameDetailActivity.start(host, "2", "1");
        BtGameDetailActivity page = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        DownloadBadgeView badge = page.findViewById(com.a3733.gamebox.R.id.downloadBadgeView);
        // The page first shows the game of its intent (an id alone); a tap before the server's detail has no address.
        android.view.View screen = page.getWindow().getDecorView();
        waitFor(() -> Await.texts(screen).contains("三国战记")
                && "下载".equals(page.downloadButton.textView.getText().toString()));
        // The badge is hidden while no download is running.
        assertEquals(android.view.View.GONE, badge.badgeText.getVisibility());

        Await.tap(page.downloadButton);
        waitFor(() -> badge.badgeText.getVisibility() == android.view.View.VISIBLE);
        // With the file held after 100 bytes, the badge counts one running download. Releasing the
        // latch lets the download finish, and the badge hides again.
        assertEquals("1", badge.badgeText.getText().toString());
        seen.countDown();
        waitFor(() -> state("2") == DownloadInfo.FINISH && badge.badgeText.getVisibility() == android.view.View.GONE);
    }

    @Test
    public void wifiOnlyDownloadIsRefusedOnMobileData() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network, together with the Wi-Fi-only setting below, is what the
        // button refuses.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.account.PreferenceStore.getInstance().setOnlyWifiDownload(true);
        DownloadButton button = buttonOf("2");
        Await.tap(button);

        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.currently_wifi_only_download),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button leads to the settings screen. The download is never
        // created, so its state stays NONE.
        Await.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DownloadInfo.NONE, state("2"));
    }

    @Test
    public void dataZipIsUnzippedAndItsApkInstalled() throws Exception {
        // The archive holds the APK at its root and a data file in a subfolder. The server's
        // app_md5 is set to the MD5 of the whole archive, so the check is made against the zip,
        // not the APK inside it.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("sanguozhanji.apk"));
            out.write(Files.readAllBytes(Paths.get(APK)));
            out.putNextEntry(new ZipEntry("data/level1.dat"));
            out.write("level one".getBytes());
        }
        byte[] pack = zip.toByteArray();
        server.http.createContext("/files/packs/", exchange -> {
            exchange.sendResponseHeaders(200, pack.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pack);
            }
        });
        JsonObject game = server.data.getAsJsonArray("games").get(1).getAsJsonObject();
        game.addProperty("down_a", "files/packs/sanguozhanji.zip");
        game.addProperty("app_md5", com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(pack));
        shadowOf(host.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);

        Await.tap(buttonOf("2"));
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = install[0] != null ? install[0] : installer()) != null);
        // The archive is unpacked into a folder named after it without ".zip":
        // ".../sanguozhanji.zip" gives ".../sanguozhanji". replace removes every ".zip" in the
        // path, not only the last one.
        java.io.File folder = new java.io.File(GameDownloadHelper.getInstance().getDownloadInfo("2").getTargetPath()
                .replace(".zip", ""));
        // The installer is handed the unpacked APK, not the downloaded zip.
        assertTrue(install[0].getData().toString().endsWith("/sanguozhanji.apk"));
        assertEquals(FileUtils.getFileMD5ToString(APK), FileUtils.getFileMD5ToString(new java.io.File(folder, "sanguozhanji.apk")));
        assertEquals("level one", new String(Files.readAllBytes(new java.io.File(folder, "data/level1.dat").toPath())));
    }

    @Test
    public void packageUnlikeTheServersAsksBeforeInstalling() throws Exception {
        // The server now names a package different from the APK's, so after the download a
        // mismatch dialog shows instead of the installer.
        server.data.getAsJsonArray("games").get(1).getAsJsonObject().addProperty("package_name", "com.example.other");
        Await.tap(buttonOf("2"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.verification_failed_the_downloaded_file_is_inconsistent_with_the_server_information),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(installer());
        // The negative button lets the install go ahead despite the mismatch, and the installer
        // then opens.
        Await.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = install[0] != null ? install[0] : installer()) != null);
    }

    @Test
    public void installedGameSignedUnlikeTheServersValueAsksToUninstallIt() throws Exception {
        // The server's signing value is one the device's copy of the game will not match.
        server.data.getAsJsonArray("games").get(1).getAsJsonObject().addProperty("license_md5", "0123456789abcdef0123456789abcdef");
        byte[] apk = Files.readAllBytes(Paths.get(APK));
        CountDownLatch installed = new CountDownLatch(1);
        // The server holds back the rest of the file until the game is on the phone, signed with another key.
        server.http.createContext("/files/games/", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, 0, 100);
                out.flush();
                installed.await(20, java.util.concurrent.TimeUnit.SECONDS);
                out.write(apk, 100, apk.length - 100);
            } catch (Exception ignored) {
            }
        });
        DownloadButton button = buttonOf("2");
        Await.tap(button);
        waitFor(() -> button.textView.getText().toString().endsWith("%"));
        // While the download is held, a package with the game's name is put on the device with a
        // signature of its own.
        android.content.pm.PackageInfo device = new android.content.pm.PackageInfo();
        device.packageName = "com.example.sanguozhanji";
        device.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0102")};
        shadowOf(host.getPackageManager()).installPackage(device);
        installed.countDown();

        // The signature conflict shows in a CommonDialog, and no installer is started while it is
        // open.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.a3733.gamebox.widget.dialog.CommonDialog);
        com.a3733.gamebox.widget.dialog.CommonDialog conflict = (com.a3733.gamebox.widget.dialog.CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.signature_conflict_msg), conflict.tvMsg.getText().toString());
        assertNull(installer());
        // Confirming starts ACTION_DELETE for the installed package, which asks the system to
        // uninstall it.
        Await.tap(conflict.findViewById(R.id.btnOk));
        Intent uninstall = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.sanguozhanji", uninstall.getDataString());
    }

    @Test
    public void checkedSandboxGameGoesIntoTheSandboxThenAsksForALogin() throws Exception {
        JsonObject game = server.data.getAsJsonArray("games").get(1).getAsJsonObject();
        // add_sandbox and is_sandbox_open mark the game to be put in the sandbox once it is
        // downloaded. SandboxMagic is initialised, and the user is logged out so that opening the
        // game needs a login.
        game.addProperty("add_sandbox", 1);
        game.addProperty("is_sandbox_open", true);
        com.a3733.cwbgamebox.utils.SandboxMagic.INSTANCE.init(host.getApplication());
        app.account.UserSession.getInstance().logout(host, null);
        Await.tap(buttonOf("2"));

        // Opening a sandbox game needs a login: the login screen comes over the screen in front.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The game is already in the sandbox by the time the login screen is started.
        assertTrue(com.a3733.cwbgamebox.utils.SandboxMagic.INSTANCE.isInstalled("com.example.sanguozhanji"));
        assertEquals(com.a3733.gamebox.ui.account.LoginVerifyCodeActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
