/*
 * Covers the upload form reached through mine grid function 22. The first test installs a package
 * whose source is a small cache file, grants storage permission, and walks the picker and its
 * permission dialog. It then fills the form, picks the first category, submits, and checks the new
 * entry in up_games. The second test skips the picker by handing onActivityResult a path to a file
 * that is never created. It submits at once and expects a toast and no new entry.
 */
package com.a3733.gamebox.ui.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.up.dialog.UpChooseCateDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.account.PreferenceStore;
import app.util.ActivityRouter;
import app.util.PushAdJumper;
import server.StandInServer;

/** "I want to UP" from the mine grid: an installed app picked, its apk and icon uploaded, the form sent; the server holds the upload to review. */
@RunWith(RobolectricTestRunner.class)
public class GoToUpActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        // The preference outlives the activity, so it is set back to false here. Otherwise a later
        // test could start with a value stored by this one.
        PreferenceStore.getInstance().setAppManagerGetInstalledApp(false);
        Await.stop(server);
    }

    @Test
    public void anInstalledAppIsUploaded() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "xianxia.apk");
        // Any small non-empty file will do. Its path becomes the package's sourceDir, which the
        // picker hands back as the chosen app.
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.xianxia";
        app.versionName = "1.2.0";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.sourceDir = apk.getPath();
        app.applicationInfo.nonLocalizedLabel = "仙侠奇缘";
        // Installing through the shadow package manager puts the package in the installed list the
        // picker reads.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PushAdJumper.initPreferences(host); // what the launcher stores once the privacy terms are agreed (the device's uuid)
        Await.signIn("player01", "secret01");
        ActivityRouter.handleMySelfFunction(host, new BeanMySelfFunction(22));
        GoToUpActivity form = Robolectric.buildActivity(GoToUpActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        Await.tap(form.findViewById(R.id.rlUpload));
        // The form starts the picker for a result. The recorded intent both builds the picker and
        // is later matched when the result is delivered back.
        ShadowActivity.IntentForResult choose = shadowOf(form).getNextStartedActivityForResult();
        UpChooseAppActivity chooser = Robolectric.buildActivity(UpChooseAppActivity.class, choose.intent).setup().get();
        // Reading the installed list is asked for first.
        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog));
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        TradeScreens.waitForText(chooser, "仙侠奇缘");
        View row = TradeScreens.findText(chooser.getWindow().getDecorView(), "仙侠奇缘");
        // The found view is the label nested inside the row, so the loop climbs parents until the
        // next one is the RecyclerView, leaving the row itself to tap.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Await.tap(row);
        assertTrue(chooser.isFinishing());
        Intent picked = shadowOf(chooser).getResultIntent();
        // The picker returns the same path that was set as sourceDir above.
        assertEquals(apk.getPath(), picked.getStringExtra(UpChooseAppActivity.SELECTED_APP_PATH));
        // receiveResult hands the picker's result to the form as the answer to the original
        // request intent.
        shadowOf(form).receiveResult(choose.intent, Activity.RESULT_OK, picked);

        ((EditText) form.findViewById(R.id.etContent)).setText("修改版：开局送元宝，无限体力");
        ((EditText) form.findViewById(R.id.etTag)).setText("仙侠");
        Await.tap(form.findViewById(R.id.tvCate));
        Dialog cates = ShadowDialog.getLatestDialog();
        assertTrue(cates instanceof UpChooseCateDialog);
        TradeScreens.waitForText(cates.getWindow().getDecorView(), "模组");
        // The first category row is picked; its id is expected to be 1 in the stored upload below.
        Await.tap(((RecyclerView) cates.findViewById(R.id.rvContent)).getChildAt(0));
        Await.tap(cates.findViewById(R.id.btnConfirm));
        Await.tap(form.findViewById(R.id.btnSubmitBack));

        JsonArray uploads = server.data.getAsJsonArray("up_games");
        // The count must reach two because up_games already holds one entry before the test, so
        // the new upload is at index 1.
        assertTrue(TradeScreens.waitUntil(() -> uploads.size() == 2));
        JsonObject upload = uploads.get(1).getAsJsonObject();
        assertEquals("10001", upload.get("mem_id").getAsString());
        assertEquals("仙侠奇缘", upload.get("title").getAsString());
        assertEquals("1", upload.get("cate").getAsString());
        assertEquals(0, upload.get("status").getAsInt());
        // The apk's file_url must point at this server, so the file itself went up there.
        assertTrue(upload.get("file_url").getAsString().startsWith(server.baseUrl()));
        // After a successful submit, the form starts another activity.
        assertNotNull(shadowOf(form).getNextStartedActivity());
    }

    /** The app's upload failing while a background submit waits for it tells the user the resource was not submitted. */
    @Test
    public void aFailedAppUploadAwaitedBySubmitIsReported() throws Exception {
        PushAdJumper.initPreferences(Robolectric.buildActivity(Activity.class).setup().get());
        Await.signIn("player01", "secret01");
        GoToUpActivity form = Robolectric.buildActivity(GoToUpActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.etContent)).setText("修改版：开局送元宝，无限体力");
        ((EditText) form.findViewById(R.id.etTag)).setText("仙侠");
        JBeanUpCate.BeanUpCateItem cate = new JBeanUpCate.BeanUpCateItem();
        cate.setId("1");
        form.selectedCates.add(cate);
        String gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.apk").getPath(); // the server refuses it
        // These are the extras the picker sets, passed straight to onActivityResult with the
        // form's own request code, as if the picker had returned.
        form.onActivityResult(form.chooseAppRequestCode, Activity.RESULT_OK, new Intent()
                .putExtra("selected_app_path", gone).putExtra("selected_app_name", "仙侠奇缘"));
        Await.tap(form.findViewById(R.id.btnSubmitBack)); // before the upload is answered

        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), TradeScreens.waitUntil(
                () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("资源未提交")));
        // up_games still holds only its starting entry, so nothing was stored.
        assertEquals(1, server.data.getAsJsonArray("up_games").size());
    }
}
