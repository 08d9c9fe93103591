/*
 * Exercises the live-task list and the camera push screen. It covers which tasks a team sees,
 * starting, pausing and stopping a push against the server's task state, the camera controls and
 * popups, rotation, and refusals by the server or the user. openList signs in, opens the list,
 * answers its permission request (code 10) and waits for two rows; openTask taps a row's start
 * button. start taps the push button and waits until the server agreed and the pusher runs. The
 * pusher's private fields are read by reflection through sdk and the stored livestatus through
 * state, so each test checks both the device side and the stored side.
 */
package com.belrero.jiangxirescuejava;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.zenlenix.view.dialog.LoadingDialog;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LiveActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LiveListActivity;
import com.belrero.jiangxirescuejava.widget.live.LivePusherView;
import com.belrero.jiangxirescuejava.widget.live.LiveStatusDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live tasks and the camera live push: list, start, status dialog, controls, refusals. */
public class LiveTest extends AppTest {

    /**
     * Task ids in the store: one still waiting to start and one already ended.
     */
    private static final String WAITING = "LV2024030101";
    private static final String ENDED = "LV2024022803";

    /** The user answers the screen's last permission request: all granted or all refused. */
    private static void answerPermissions(Activity screen, int code, boolean grant) {
        // Reads the screen's most recent request and requires a matching code, so an answer never
        // goes to the wrong request.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("the screen asked for permissions", asked);
        assertEquals(code, asked.requestCode);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so a grant needs no fill.
        // A refusal fills every slot with PERMISSION_DENIED.
        int[] results = new int[asked.requestedPermissions.length];
        if (grant) {
            // The app-level grant or deny also decides what later permission checks report, not
            // only this callback's arguments.
            shadowOf(Host.app()).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(Host.app()).denyPermissions(asked.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Delivers the answer straight to the screen, as the system does once the user has
        // answered.
        screen.onRequestPermissionsResult(code, asked.requestedPermissions, results);
        Host.idle();
    }

    /** Signs in, opens the live list by its intent, answers its permission request and waits for the rows. */
    private Activity openList(boolean grant) {
        signIn("liqiang", "Driver@2024");
        Activity list = Host.start(new Intent(Host.app(), LiveListActivity.class));
        answerPermissions(list, 10, grant);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits on laid-out children rather than adapter items, so both rows are on screen before
        // openTask scans them.
        Host.waitFor(() -> rows.getChildCount() == 2, 10000);
        return list;
    }

    /** Taps the start button of the list row with that title; returns the screen in front. */
    private static Activity openTask(Activity list, String title) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Only laid-out children are scanned, so the title must be on screen; when no row matches,
        // the test fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                row.findViewById(R.id.iv_start).performClick();
                return Host.settle();
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static LivePusherView pusherView(Activity live) {
        return live.findViewById(R.id.live_pusher);
    }

    /** A field of the SDK stand-in behind the view, i.e. what the camera/push is doing. */
    private static <T> T sdk(Activity live, String field) {
        // The return type is inferred at the call site. Reading a field as the wrong type fails
        // there with a ClassCastException.
        AlivcLivePusher pusher = pusherView(live).getAlivcLivePusher();
        return ReflectionHelpers.getField(pusher, field);
    }

    private String state(String id) {
        // Stored livestatus values, as the tests below check: 0 untouched, 1 live, 2 paused, 3
        // ended.
        return server.store().find("lives", "ID", id).get("livestatus").getAsString();
    }

    private static boolean loading() {
        // Closed dialogs remain in the shown list, so only isShowing decides whether a loading
        // dialog is still up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static Dialog statusDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LiveStatusDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** Starts the push and waits until the server said yes and the pusher sends. */
    private void start(Activity live, String id) {
        live.findViewById(R.id.iv_start).performClick();
        // Waiting also for the loading dialog to close makes sure the server's answer has arrived
        // before the stored state is read.
        Host.waitFor(() -> live.findViewById(R.id.iv_start).isSelected() && !loading(), 10000);
        assertTrue(pusherView(live).isPushing2());
        assertEquals("1", state(id));
    }

    @Test
    public void liveListShowsTheTeamsTasksAndOpensOneToPush() {
        Activity list = openList(true);
        List<String> texts = Host.visibleTexts(list);
        assertTrue(texts.containsAll(Arrays.asList("直播任务", "沪昆高速K512追尾事故现场", "连接中", "大广高速K1630货车侧翻", "已结束")));
        assertFalse("another team's task", texts.contains("昌九高速K48车辆自燃"));
        Activity live = openTask(list, "沪昆高速K512追尾事故现场");
        assertTrue(live instanceof LiveActivity);
        assertEquals(WAITING, live.getIntent().getStringExtra("id"));
        assertNull("permissions were granted on the list", shadowOf(live).getLastRequestedPermission());
        assertNotNull(pusherView(live).getAlivcLivePusher());
    }

    @Test
    public void pushStartsAfterTheServerAndTheDialogStopsIt() {
        Activity live = openTask(openList(true), "沪昆高速K512追尾事故现场");
        start(live, WAITING);
        // The push URL is the rtmp base with the task id appended.
        assertEquals("rtmp://127.0.0.1/live/" + WAITING, sdk(live, "mPushUrl"));
        assertEquals("liqiang", server.store().find("lives", "ID", WAITING).get("operator").getAsString());

        // Tapping the button while pushing opens the status dialog instead of stopping at once.
        live.findViewById(R.id.iv_start).performClick();
        Dialog dialog = statusDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_stop).performClick();
        Host.waitFor(live::isFinishing, 10000);
        Host.idle();
        // Stop stores 3, and the screen releases its pusher, leaving the view's reference null.
        assertEquals("3", state(WAITING));
        assertNull("the pusher is released", pusherView(live).getAlivcLivePusher());
        assertFalse(loading());
    }

    /** Flash (refused on the front camera), camera switch, rotation, quality/resolution popups, overlay mode. */
    @Test
    public void controlsReachThePusher() {
        Activity live = openTask(openList(true), "沪昆高速K512追尾事故现场");
        View flash = live.findViewById(R.id.iv_flash);
        // Flash is taken on the default back camera.
        flash.performClick();
        Host.waitFor(() -> flash.isSelected(), 10000);
        assertTrue(sdk(live, "mFlash"));
        // After switching to the front camera, a second flash tap leaves the pusher's flash off
        // while the button stays selected.
        live.findViewById(R.id.iv_conversion).performClick();
        Host.waitFor(() -> sdk(live, "mCameraType") == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT, 10000);
        flash.performClick();
        Host.run(300);
        assertFalse("no flash on the front camera", sdk(live, "mFlash"));
        assertTrue(flash.isSelected());

        View rotate = live.findViewById(R.id.iv_rotate);
        // Rotate asks for reverse landscape. Turning the display to 270 degrees afterwards must
        // give the home-left preview and show the divider line.
        rotate.performClick();
        Host.waitFor(rotate::isSelected, 10000);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, live.getRequestedOrientation());
        turnPhone(live, Surface.ROTATION_270, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT, sdk(live, "mOrientation"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.view_line).getVisibility());

        // Quality's second option is fluency-first and resolution's third is 480P; choose checks
        // each label before tapping it.
        choose(live, R.id.tv_quality, R.id.tv_live_item2, "流畅");
        assertEquals(AlivcQualityModeEnum.QM_FLUENCY_FIRST, sdk(live, "mQualityMode"));
        choose(live, R.id.tv_resolution, R.id.tv_live_item3, "480P");
        assertEquals(AlivcResolutionEnum.RESOLUTION_480P, sdk(live, "mResolution"));

        Host.idle();
        // Watermark mode from More hides the settings bar and shows the back button. Back then
        // restores the bar and leaves the top-left overlay hidden.
        live.findViewById(R.id.iv_more).performClick();
        shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_watermark).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ll_setting).getVisibility());
        Host.idle();
        live.findViewById(R.id.iv_back).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_setting).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.iv_add_top_left).getVisibility());
    }

    /** More → item → the popup's option with that text. */
    private static void choose(Activity live, int item, int option, String text) {
        Host.idle();
        live.findViewById(R.id.iv_more).performClick();
        // The latest popup is read twice: first the More menu, then the sub-popup the item opened.
        // Tapping the option must close that sub-popup.
        shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView chosen = popup.getContentView().findViewById(option);
        assertEquals(text, chosen.getText().toString());
        chosen.performClick();
        assertFalse(popup.isShowing());
    }

    /** The phone turns; LiveActivity takes the change itself (configChanges), as Android then calls it. */
    private static void turnPhone(Activity live, int rotation, int orientation) {
        try {
            // Checks the manifest first. Without orientation and screen-size in configChanges,
            // Android recreates the screen on rotation instead of calling onConfigurationChanged,
            // so the direct call below would not match a real device.
            int handled = live.getPackageManager().getActivityInfo(live.getComponentName(), 0).configChanges;
            int needed = ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE;
            assertEquals("the manifest lets the screen keep its pusher on rotation", needed, handled & needed);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // Sets the display rotation the screen reads, then passes a copy of the current
        // configuration with only the orientation changed.
        shadowOf(live.getWindowManager().getDefaultDisplay()).setRotation(rotation);
        Configuration config = new Configuration(live.getResources().getConfiguration());
        config.orientation = orientation;
        live.onConfigurationChanged(config);
    }

    /** Pause stops the push and closes; the task can go live again later, an ended one cannot. */
    @Test
    public void pausedTaskStartsAgainButAnEndedOneIsRefused() {
        Activity list = openList(true);
        Activity live = openTask(list, "沪昆高速K512追尾事故现场");
        start(live, WAITING);
        live.findViewById(R.id.iv_start).performClick();
        // Pause through the status dialog stores 2, closes the screen and brings the list back to
        // the front. The same task then starts again.
        statusDialog().findViewById(R.id.tv_pause).performClick();
        Host.waitFor(live::isFinishing, 10000);
        assertEquals("2", state(WAITING));
        assertTrue(Host.settle() == list);
        start(openTask(list, "沪昆高速K512追尾事故现场"), WAITING);
    }

    /** The server refuses to start an ended task: error shown, loading closed, nothing pushed. */
    @Test
    public void refusedStartShowsTheReasonAndClosesTheLoading() {
        // The ended task is opened from the list and its start is tried.
        Activity live = openTask(openList(true), "大广高速K1630货车侧翻");
        live.findViewById(R.id.iv_start).performClick();
        Host.waitFor(() -> "直播已结束，无法操作".equals(Host.lastToast()), 10000);
        Host.idle();
        assertFalse("the loading dialog is closed", loading());
        assertFalse(live.findViewById(R.id.iv_start).isSelected());
        assertFalse(pusherView(live).isPushing2());
        // The refusal leaves the ended task's stored state untouched.
        assertEquals("3", state(ENDED));
    }

    /** Close tapped again (or back) while the first close is releasing the pusher. */
    @Test
    public void closingTwiceWhileThePusherIsReleasedDoesNotCrash() {
        Activity live = openTask(openList(true), "沪昆高速K512追尾事故现场");
        // The first close releases the pusher. The second close and back both arrive after the
        // reference is null and must still just finish the screen.
        live.findViewById(R.id.iv_close).performClick();
        Host.waitFor(() -> pusherView(live).getAlivcLivePusher() == null, 10000);
        live.findViewById(R.id.iv_close).performClick();
        live.onBackPressed();
        Host.waitFor(live::isFinishing, 10000);
        // Closing without pushing leaves the task untouched at 0.
        assertEquals("0", state(WAITING));
    }

    /** Refused permissions: the list still loads, the push screen asks again and closes on a refusal. */
    @Test
    public void refusedPermissionsCloseThePushScreen() {
        // Permissions refused on the list are asked again by the push screen under code 102. A
        // second refusal finishes the screen and leaves it without a pusher.
        Activity live = openTask(openList(false), "沪昆高速K512追尾事故现场");
        ShadowActivity.PermissionsRequest asked = shadowOf(live).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        answerPermissions(live, 102, false);
        assertTrue(live.isFinishing());
        assertNull(pusherView(live).getAlivcLivePusher());
    }
}
