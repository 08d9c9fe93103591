/*
 * Drives the signed-in app end to end under Robolectric against the backend server that AppTest
 * starts and resets before each test. Each test signs in through AppTest.signIn, edits the
 * server's stored JSON where it needs a different case, clicks views, and then uses Host.waitFor
 * and Host.settle to reach the next screen, dialog or toast. shownDialog finds the state or update
 * dialog by a view inside it, and openMine reaches the Mine screen only after the user info has a
 * status. Because the store is reset per test, edits to users or version made here do not carry
 * into the next test.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.utils.PreferenceUtil;
import com.belrero.jiangxirescuejava.handler.MyUncaughtExceptionHandler;
import com.belrero.jiangxirescuejava.mvp.ui.activity.AboutUsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.BatteryActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.EmptyActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ForgetPwdActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LoginActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.MainActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.MineActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home data, version update, Mine, password, About, battery settings, placeholder, crash restart. */
public class AccountTest extends AppTest {

    /**
     * Returns the first shown dialog that is still showing and holds viewId, or null when none
     * does. It does not wait, unlike AppTest.waitDialog, so callers either wait beforehand or use
     * null to assert that no dialog appeared.
     */
    private static Dialog shownDialog(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    private Activity openMine() {
        Activity home = signIn("liqiang", "Driver@2024");
        // The Mine tile is clicked only once the user info has a status;
        // mineOpensBeforeTheUserInfoHasAnswered covers opening Mine without one.
        Host.waitFor(() -> JXApp.getInstance().getUserInfo().getStatus() != null, 10000);
        home.findViewById(R.id.ll_mine).performClick();
        Activity mine = Host.settle();
        assertTrue(mine instanceof MineActivity);
        return mine;
    }

    @Test
    public void homeKeepsNodesAndPricesAndOfflineDialogLeadsToMine() {
        signIn("zhangwei", "Rescue@2024");
        // Six rows in the price table mark that the home data has loaded; the node count is then
        // compared with the server's list, so the two must match exactly.
        Host.waitFor(() -> JXApp.mDaoSession.getPriceInfoDao().count() == 6, 10000);
        assertEquals(server.store().list("nodes").size(), JXApp.mDaoSession.getRescueConfigureInfoDao().count());
        RescueConfigureInfo first = JXApp.getInstance().getFirstConfig();
        assertEquals("102010", first.getTrackcode());
        // The state dialog is looked up without waiting, on the ground that the wait for the
        // prices above has already given the home screen time to show it.
        Dialog state = shownDialog(R.id.btn_set);
        assertNotNull("an offline user gets the state dialog", state);
        state.findViewById(R.id.btn_set).performClick();
        assertTrue(Host.settle() instanceof MineActivity);
    }

    @Test
    public void updateDialogDownloadsTheFileAndInstallsIt() {
        signIn("zhangwei", "Rescue@2024");
        Host.waitFor(() -> shownDialog(R.id.tv_update_update) != null, 10000);
        Dialog update = shownDialog(R.id.tv_update_update);
        assertEquals("发现新版本 V1.1", ((TextView) update.findViewById(R.id.tv_update_name)).getText().toString());
        update.findViewById(R.id.tv_update_update).performClick();
        // Each poll settles the host so the download and its callbacks can run, and stops once an
        // intent has left the app into Host.outside; the download gets 20000 ms.
        Host.waitFor(() -> {
            Host.settle();
            return !Host.outside.isEmpty();
        }, 20000);
        Intent install = Host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK name carries the server's version, and a length above zero shows the download
        // actually wrote bytes into the app's APK directory.
        File apk = new File(com.belrero.updatalibrary.utils.FileUtils.getAppApkDir(Host.app()), "jxrescue-1.1.apk");
        assertTrue(apk.length() > 0);
    }

    /** Version rules: an equal version or update type 3 shows nothing, a longer newer one does. */
    @Test
    public void versionComparisonDecidesTheDialog() {
        JsonObject version = server.store().object("version");
        // The shared version object is edited before sign-in so the app reads the changed value;
        // waiting for the six prices gives the home screen time for its requests before the
        // missing dialog is asserted.
        version.addProperty("verno", "1.0");
        signIn("liqiang", "Driver@2024");
        Host.waitFor(() -> JXApp.mDaoSession.getPriceInfoDao().count() == 6, 10000);
        assertNull(shownDialog(R.id.tv_update_update));
    }

    @Test
    public void versionOneDotZeroDotOneIsNewerButTypeThreeIsSilent() {
        JsonObject version = server.store().object("version");
        version.addProperty("verno", "1.0.1");
        version.addProperty("updatetype", 3);
        signIn("liqiang", "Driver@2024");
        Host.waitFor(() -> JXApp.mDaoSession.getPriceInfoDao().count() == 6, 10000);
        assertNull(shownDialog(R.id.tv_update_update));
        // Switching the same version to update type 1 and starting MainActivity again makes the
        // dialog appear, and for this type its close button is GONE.
        version.addProperty("updatetype", 1);
        Host.start(new Intent(Host.app(), MainActivity.class));
        Host.waitFor(() -> shownDialog(R.id.tv_update_update) != null, 10000);
        assertEquals(android.view.View.GONE, shownDialog(R.id.tv_update_update).findViewById(R.id.tv_update_close).getVisibility());
    }

    @Test
    public void mineSwitchesStatusClearsCacheAndLogsOut() throws Exception {
        Activity mine = openMine();
        assertEquals("就绪", ((TextView) mine.findViewById(R.id.tv_status_name)).getText().toString());
        mine.findViewById(R.id.iv_switch).performClick();
        // The switch is checked on the server side: the user's stored status must become 106020
        // within 10000 ms.
        Host.waitFor(() -> "106020".equals(server.store().find("users", "username", "liqiang").get("status").getAsString()), 10000);

        File cached = new File(mine.getCacheDir(), "photo.jpg");
        // A 4096-byte file in the cache directory gives the clear action something to delete; it
        // has to be gone after the positive button is clicked and the looper idles.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        mine.findViewById(R.id.rl_clear).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(cached.exists());
        assertEquals("已清除缓存", Host.lastToast());

        mine.findViewById(R.id.btn_logout).performClick();
        Host.waitFor(() -> Host.settle() instanceof LoginActivity, 10000);
        // Logging out must remove the token on the server and record exit code 0 in Host.exits,
        // besides returning to the sign-in screen.
        assertFalse("the server forgot the token", server.store().find("users", "username", "liqiang").has("token"));
        assertTrue("the upload process ends itself", Host.exits.contains(0));
    }

    /** Right after sign-in the status is not known yet: Mine opens all the same. */
    @Test
    public void mineOpensBeforeTheUserInfoHasAnswered() {
        signIn("liqiang", "Driver@2024");
        // Replaces the user info with one that has only an id and a name and no status, then
        // starts MineActivity directly; the activity must not finish itself.
        com.zenlenix.dao.UserInfo signedIn = new com.zenlenix.dao.UserInfo();
        signedIn.setUserid("200102");
        signedIn.setUsername("liqiang");
        JXApp.getInstance().setUserInfo(signedIn);
        Activity mine = Host.start(new Intent(Host.app(), MineActivity.class));
        assertFalse(mine.isFinishing());
    }

    @Test
    public void statusSwitchFailureShowsTheServersMessage() {
        Activity mine = openMine();
        // Setting the stored token to expired makes the switch request fail; the status label must
        // keep the text it had before the click.
        server.store().find("users", "username", "liqiang").addProperty("token", "expired");
        String shown = text(mine, R.id.tv_status_name);
        mine.findViewById(R.id.iv_switch).performClick();
        Host.waitFor(() -> "登录已失效，请重新登录".equals(Host.lastToast()), 10000);
        assertEquals(shown, text(mine, R.id.tv_status_name));
    }

    @Test
    public void passwordChangeFollowsTheRulesAndTheNewOneSignsIn() {
        Host.launch();
        Activity login = Host.settle();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        signInOn(login, "liqiang", "Driver@2024").findViewById(R.id.ll_mine).performClick();
        Activity mine = Host.settle();
        mine.findViewById(R.id.tv_forgetpwd).performClick();
        Activity change = Host.settle();
        assertTrue(change instanceof ForgetPwdActivity);
        // Each row holds the old password, the new one, its repeat and the toast expected for it;
        // the rows run in order on the same screen, each waiting for its own toast.
        String[][] cases = {
                {"Driver@2024", "Short1@", "Short1@", "密码长度小于8位"},
                {"Driver@2024", "nouppercase1@", "nouppercase1@", "至少由8个字符组成，包含大小写字母、数字和特殊字符"},
                {"Driver@2024", "NoSign2024a", "NoSign2024a", "至少由8个字符组成，包含大小写字母、数字和特殊字符"},
                {"Driver@2024", "Newpass@2025", "Newpass@2026", "两个新密码不一致"},
                {"Driver@2024", "Driver@2024", "Driver@2024", "新密码不能与旧密码一致"},
                {"Wrong#2024", "Newpass@2025", "Newpass@2025", "原密码错误"},
        };
        for (String[] c : cases) {
            fill(change, c[0], c[1], c[2]);
            Host.waitFor(() -> c[3].equals(Host.lastToast()), 10000);
        }
        // The valid change finishes the screen, updates the stored password, and the new password
        // then signs in to MainActivity.
        fill(change, "Driver@2024", "Newpass@2025", "Newpass@2025");
        Host.waitFor(change::isFinishing, 10000);
        assertEquals("Newpass@2025", PreferenceUtil.getString("user_information", "user_password"));
        Activity again = Host.start(new Intent(Host.app(), LoginActivity.class));
        assertTrue(signInOn(again, "liqiang", "Newpass@2025") instanceof MainActivity);
    }

    private static void fill(Activity change, String old, String pwd, String again) {
        ((EditText) change.findViewById(R.id.et_oldpwd)).setText(old);
        ((EditText) change.findViewById(R.id.et_newpwd)).setText(pwd);
        ((EditText) change.findViewById(R.id.et_newpwdok)).setText(again);
        // One click of OK per call, so each fill is exactly one submit.
        change.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void aboutTellsTheNewestVersion() {
        Activity mine = openMine();
        mine.findViewById(R.id.tv_aboutus).performClick();
        Activity about = Host.settle();
        assertTrue(about instanceof AboutUsActivity);
        TextView version = about.findViewById(R.id.tv_version);
        // The about text is polled until it ends with the new-version line, since the version is
        // fetched after the screen opens.
        Host.waitFor(() -> version.getText().toString().endsWith("发现新版本 V1.1"), 10000);
    }

    @Test
    public void batterySettingsShowTipsAndWarnWhenNoScreenOpens() {
        Activity mine = openMine();
        mine.findViewById(R.id.tv_battery).performClick();
        Activity battery = Host.settle();
        assertTrue(battery instanceof BatteryActivity);
        assertFalse(((TextView) battery.findViewById(R.id.tvBackgroundTip)).getText().toString().isEmpty());
        battery.findViewById(R.id.btnBackground).performClick();
        // Clicking the background button must leave the quick-settings failure tip as the latest
        // toast.
        assertEquals(battery.getString(R.string.rt_open_quick_settings_failed_tip), Host.lastToast());
    }

    @Test
    public void moreTilesWithoutFeatureOpenThePlaceholder() {
        Activity home = signIn("liqiang", "Driver@2024");
        home.findViewById(R.id.mv_leave_management).performClick();
        assertTrue(Host.settle() instanceof EmptyActivity);
    }

    @Test
    public void crashRestartsAtSplashAndEndsTheProcess() {
        Activity home = signIn("liqiang", "Driver@2024");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The app must have installed MyUncaughtExceptionHandler as the default handler; the test
        // calls it directly with an exception rather than letting a thread crash.
        assertTrue(handler instanceof MyUncaughtExceptionHandler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        AlarmManager alarms = (AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The restart is read back from the next scheduled alarm's pending intent, which must
        // target SplashActivity; the home screen must also be finishing and the current process
        // killed.
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
