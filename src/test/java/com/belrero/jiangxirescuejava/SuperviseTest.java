/*
 * Drives the supervision list, task detail, teammate picker, outbox and rating screens through
 * views and Host, then checks their results in the local database and the fake server store. The
 * steps section holds shared helpers: openSites, openTask and openRating each build on the one
 * before to reach deeper screens. rows, waitRows and tapRow read the list adapter's data by
 * supervise id. steps and sentSteps compare the steps kept on the phone with those the server
 * received. network swaps the active connection through the static saved field, so turning it off
 * must come before turning it back on.
 */
package com.belrero.jiangxirescuejava;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.dao.AcceptTaskInfo;
import com.zenlenix.dao.ScoreListInfo;
import com.zenlenix.dao.gen.AcceptTaskInfoDao;
import com.zenlenix.receiver.NetStateReceiver;
import com.zenlenix.view.widget.TitlebarView;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RatingActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RatingDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ScoreActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ScoreProcessActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SelectThingsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SiteSupervisionActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SiteSupervisionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Site supervision and rating, from the More tile 历史驻点, as liqiang (team 2001, the supervisor
 * of tasks 7001, 7002 and 7005 still to rate and of 7003 already rated).
 */
public class SuperviseTest extends AppTest {

    /** The camera and storage are allowed; no update dialog; no observers left by the last run. */
    @Before
    public void phone() {
        ((List<?>) ReflectionHelpers.getStaticField(NetStateReceiver.class, "observers")).clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // With this version value in the store, the update dialog does not open (see the comment
        // above).
        server.store().object("version").addProperty("verno", "1.0");
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---- steps ----

    private Activity openSites() {
        Activity home = signIn("liqiang", "Driver@2024");
        home.findViewById(R.id.mv_historical_site).performClick();
        Activity list = Host.settle();
        assertTrue(list instanceof SiteSupervisionActivity);
        return list;
    }

    /**
     * Reads the adapter's backing data rather than the laid-out rows, so off-screen rows count
     * too. The ids come back in display order.
     */
    private static List<String> rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<String> ids = new ArrayList<>();
        for (Object row : ((BaseArrayRecyclerAdapter<?>) rv.getAdapter()).mDatas) {
            ids.add(((ScoreListInfo) row).getSuperviseid());
        }
        return ids;
    }

    private static void waitRows(Activity list, String... ids) {
        // Needs an exact, ordered match, so a missing, extra or reordered row keeps the wait going
        // until it times out.
        Host.waitFor(() -> rows(list).equals(Arrays.asList(ids)), 10000);
    }

    private static Activity tapRow(Activity list, String superviseid) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits for the id to arrive before taking its index; otherwise indexOf could return -1
        // while the list is still loading.
        Host.waitFor(() -> rows(list).contains(superviseid), 10000);
        row(rv, rows(list).indexOf(superviseid)).findViewById(R.id.ll_root).performClick();
        // Returns whatever activity comes to the front after the click, which can be a detail or a
        // rating screen, so callers check its type.
        return Host.settle();
    }

    private static void tab(Activity list, int position) {
        TabLayout tabs = list.findViewById(R.id.toolbar_tab);
        tabs.getTabAt(position).select();
        // Idling the main looper lets the newly selected tab load and bind its list.
        Host.idle();
    }

    /** A supervision task's detail, read. */
    private Activity openTask(Activity list, String superviseid) {
        Activity detail = tapRow(list, superviseid);
        assertTrue(detail instanceof SiteSupervisionDetailsActivity);
        // A non-empty order number is taken as the sign that the detail's data has been bound.
        Host.waitFor(() -> text(detail, R.id.tv_order_number).length() > 0, 10000);
        return detail;
    }

    /** The rating screen of an arrived task (its detail's button leads there). */
    private Activity openRating(String superviseid) {
        Activity detail = openTask(openSites(), superviseid);
        // Only an arrived task shows this label; the tap then opens the rating screen instead of
        // recording another step.
        assertEquals("进入工作台", text(detail, R.id.btn_work));
        tap(detail, R.id.btn_work);
        Activity rating = Host.settle();
        assertTrue(rating instanceof RatingActivity);
        // The rating screen is ready only once at least one person is in the personal grid, since
        // scorePerson picks people from it by position.
        Host.waitFor(() -> ((GridView) rating.findViewById(R.id.grid_personal)).getCount() > 0, 10000);
        return rating;
    }

    /** The cell of a grid at a position, laid out. */
    private static View cell(GridView grid, int position) {
        // The width is exact and the height is capped at 20000, so every cell of a short grid is
        // laid out. That lets getChildAt(position) match the adapter position; it returns null for
        // a cell that was not laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.getChildAt(position);
    }

    /** Taps the row of the list showing the name. */
    private static void tapName(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            // Uses startsWith because a row's text can carry more after the name, such as a
            // bracketed suffix.
            if (text(row, R.id.tv_name).startsWith(name)) {
                row.findViewById(R.id.rl_etc_sift_parent).performClick();
                Host.idle();
                return;
            }
        }
        // Failing here names the missing row, instead of a null view failing later.
        throw new AssertionError("no row shows " + name);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(row(rv, i), R.id.tv_name));
        }
        return names;
    }

    /** Checks the score button of each item row, in order. */
    private static void score(RecyclerView items, int... scores) {
        // Scores go to rows 0, 1, 2 and so on in order. For example, score(items, 10, 5, 10)
        // checks the buttons labelled 10分, 5分 and 10分 in the first three rows. If a row has no
        // button with that label, nothing in that row is checked.
        for (int i = 0; i < scores.length; i++) {
            RadioGroup group = row(items, i).findViewById(R.id.radio_group);
            for (int b = 0; b < group.getChildCount(); b++) {
                RadioButton button = (RadioButton) group.getChildAt(b);
                if (button.getText().toString().equals(scores[i] + "分")) {
                    button.setChecked(true);
                }
            }
        }
        Host.idle();
    }

    /** Selects a person of the rating screen and scores their items. */
    private static void scorePerson(Activity rating, int person, int... scores) {
        // Tapping a person's name in the grid makes the personal items list show that person's
        // items, so scores go to that person.
        cell(rating.findViewById(R.id.grid_personal), person).findViewById(R.id.tv_name).performClick();
        Host.idle();
        score(rating.findViewById(R.id.rv_personal_rating), scores);
    }

    /** Taps a view; a tap bound by ButterKnife is taken only once the last one's frame has passed. */
    private static void tap(Activity activity, int id) {
        Host.idle();
        activity.findViewById(id).performClick();
        Host.idle();
    }

    private static View titleRight(Activity activity) {
        // Reads the activity's private title bar by reflection; this fails if the activity has no
        // field with that name.
        TitlebarView bar = ReflectionHelpers.getField(activity, "titlebarView");
        return bar.getRightView();
    }

    private static List<AcceptTaskInfo> steps(String superviseid) {
        // Sorting by id ascending gives insertion order, so get(0) is the first step recorded for
        // the task and get(1) the second.
        return JXApp.mDaoSession.getAcceptTaskInfoDao().queryBuilder()
                .where(AcceptTaskInfoDao.Properties.Superviseid.eq(superviseid))
                .orderAsc(AcceptTaskInfoDao.Properties.Id).list();
    }

    /** The codes of the steps the server was sent for the task, in order. */
    private static List<String> sentSteps(String superviseid) {
        // Keeps the order in which the server stored the steps, so an equality check also proves
        // the sending order.
        List<String> codes = new ArrayList<>();
        for (JsonElement e : server.store().list("accepttasks")) {
            if (e.getAsJsonObject().get("superviseid").getAsString().equals(superviseid)) {
                codes.add(e.getAsJsonObject().get("code").getAsString());
            }
        }
        return codes;
    }

    private static AcceptTaskInfo step(String superviseid, String code, String time) {
        // Builds a step as the supervisor user that is not yet sent (isupload "0"), ready for the
        // outbox to pick up once it is inserted.
        AcceptTaskInfo info = new AcceptTaskInfo();
        info.setUserid("200102");
        info.setUsername("liqiang");
        info.setSuperviseid(superviseid);
        info.setTime(time);
        info.setCode(code);
        info.setIsupload("0");
        return info;
    }

    private static void network(boolean up) {
        ConnectivityManager cm = Host.app().getSystemService(ConnectivityManager.class);
        if (up) {
            // Restores whatever connection was saved when the network was last turned off; if
            // network(false) has not run, this sets a null connection.
            shadowOf(cm).setActiveNetworkInfo(saved);
        } else {
            saved = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // The connectivity broadcast tells the app's receivers about the change, and idling lets
        // them act on it before the test continues.
        Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
    }

    private static NetworkInfo saved;

    // ---- 1. the task list ----

    /** The tile lists the tasks to supervise, newest first, and the rated ones; each opens its screen. */
    @Test
    public void historicalSiteTileListsTasksToSuperviseAndRatedOnes() {
        Activity list = openSites();
        // The first tab shows the tasks still to supervise, in this order; the rated task only
        // appears on the second tab.
        waitRows(list, "7002", "7001", "7005");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Row 1 is the second id above and row 0 the first, so each task's status is checked
        // against its own row.
        assertEquals("新任务", text(row(rv, 1), R.id.tv_status));
        assertEquals("已到达", text(row(rv, 0), R.id.tv_status));
        assertEquals("出勤人员: chenming,liuyang", text(row(rv, 1), R.id.tv_man));
        assertTrue(openTask(list, "7001") instanceof SiteSupervisionDetailsActivity);
        // Closes the detail and settles, so the list is in front again before switching tabs.
        Host.current().finish();
        Host.settle();

        tab(list, 1);
        waitRows(list, "7003");
        assertTrue(tapRow(list, "7003") instanceof RatingDetailActivity);
    }

    /** The tasks to supervise are kept on the phone: without a network the last list shows. */
    @Test
    public void withoutNetworkTheTasksToSuperviseComeFromTheLastList() {
        Activity list = openSites();
        waitRows(list, "7002", "7001", "7005");
        // All three listed tasks were saved to the phone's database when the list loaded.
        assertEquals(3, JXApp.mDaoSession.getScoreListInfoDao().count());
        list.finish();
        Host.settle();
        // Removing a task from the server means a list that still shows all three can only have
        // come from the phone.
        server.store().list("supervisions").remove(0);

        network(false);
        // After the list is closed, the home screen is in front, so the tile is found on the
        // current activity.
        Host.current().findViewById(R.id.mv_historical_site).performClick();
        Activity offline = Host.settle();
        waitRows(offline, "7002", "7001", "7005");
    }

    // ---- 2, 3, 7. the supervision detail, teammates and the outbox ----

    /** The detail reads the task, dials its owner and opens a rescue vehicle's track. */
    @Test
    public void detailShowsTheTaskDialsTheOwnerAndOpensAVehiclesTrack() {
        Activity detail = openTask(openSites(), "7001");
        assertEquals("JX20240502001", text(detail, R.id.tv_order_number));
        assertEquals("G60沪昆高速 往上海方向 K612+300", text(detail, R.id.tv_rescue_address));
        assertEquals("chenming,liuyang", text(detail, R.id.tv_dispatch_man));
        assertEquals("接受", text(detail, R.id.btn_work));

        tap(detail, R.id.ll_callphone);
        Host.settle();
        // Activities outside the app are recorded in Host.outside rather than started, and the
        // dial intent is the last one recorded.
        Intent dial = Host.outside.get(Host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13907912001", dial.getDataString());

        // The first vehicle cell must be laid out before its plate can be clicked, so it goes
        // through cell.
        cell(detail.findViewById(R.id.grid_vehicle), 0).findViewById(R.id.ll_plate).performClick();
        Activity process = Host.settle();
        assertTrue(process instanceof ScoreProcessActivity);
        RecyclerView track = process.findViewById(R.id.recyclerView);
        assertEquals(3, track.getAdapter().getItemCount());
        View arrived = row(track, 0);
        assertEquals("到达现场", text(arrived, R.id.tv_status));
        // The arrived row holds its own nested list, here with a single entry.
        assertEquals(1, ((RecyclerView) arrived.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Accepting needs a car and teammates (picked on the team's duty roster); accept and arrive go
     * to the outbox, which sends both.
     */
    @Test
    public void acceptWithCarAndTeammatesThenArriveAndTheOutboxSendsBoth() {
        Activity list = openSites();
        waitRows(list, "7002", "7001", "7005");
        Activity detail = openTask(list, "7001");
        tap(detail, R.id.btn_work);
        // Accepting with no car picked is refused with a toast, and no step is stored.
        assertEquals("请选择出勤车辆", Host.lastToast());

        // Taps the car button again until the picker wheel is shown with both vehicles, because
        // the vehicle list may still be loading when the first tap lands.
        Host.waitFor(() -> {
            tap(detail, R.id.btn_selectcar);
            Host.idle();
            ListView wheel = detail.findViewById(R.id.options1);
            return wheel != null && wheel.isShown() && wheel.getAdapter().getCount() == 2;
        }, 10000);
        ((ListView) detail.findViewById(R.id.options1)).performItemClick(null, 1, 1);
        detail.findViewById(R.id.tv_sure).performClick();
        assertEquals("赣A·J1202", text(detail, R.id.tv_dispatch_car));
        tap(detail, R.id.btn_work);
        assertEquals("请选择出勤人员", Host.lastToast());

        tap(detail, R.id.btn_dispatch_teammate);
        Activity select = Host.settle();
        assertTrue(select instanceof SelectThingsActivity);
        RecyclerView teams = select.findViewById(R.id.lv_leftList);
        RecyclerView people = select.findViewById(R.id.lv_rightList);
        // Both team rows and the four people of the first team must be bound before names are read
        // or tapped.
        Host.waitFor(() -> teams.getAdapter().getItemCount() == 2 && people.getAdapter().getItemCount() == 4, 10000);
        assertEquals(Arrays.asList("昌北救援一队", "樟树救援二队"), names(teams));
        tapName(teams, "樟树救援二队");
        // Tapping the other team reloads the people list with that team's members; tapping back
        // restores the first team's list.
        assertTrue(names(people).get(0).startsWith("wangfang("));
        tapName(teams, "昌北救援一队");
        titleRight(select).performClick();
        // Confirming with nobody selected is refused with a toast, and the picker stays open.
        assertEquals("最少选择一名救援人员", Host.lastToast());
        tapName(people, "liqiang");
        tapName(people, "chenming");
        titleRight(select).performClick();
        // The picker closes and returns to the same detail instance, which shows the chosen names
        // in the order they were tapped.
        assertTrue(Host.settle() == detail);
        assertEquals("liqiang,chenming", text(detail, R.id.tv_dispatch_teammate));

        tap(detail, R.id.btn_work);
        // The accept tap stores the first step locally, with the chosen vehicle id and the member
        // ids and names joined by commas in tap order.
        AcceptTaskInfo accepted = steps("7001").get(0);
        assertEquals("116010", accepted.getCode());
        assertEquals("5002", accepted.getDispatchvehicleid());
        assertEquals("200102,200104", accepted.getDispatchmemberid());
        assertEquals("liqiang,chenming", accepted.getDispatchmembername());
        // Advances the clock by 1.6 seconds; the button only changes to its next label after this
        // delay.
        Host.run(1600);
        assertEquals("到达", text(detail, R.id.btn_work));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_selectcar).getVisibility());
        tap(detail, R.id.btn_work);
        // The second tap stores the next step and opens the rating screen straight away.
        assertEquals("116020", steps("7001").get(1).getCode());
        Activity rating = Host.settle();
        assertTrue(rating instanceof RatingActivity);

        // The outbox sends both stored steps in the background in the order they were recorded;
        // the wait allows twenty seconds for this.
        Host.waitFor(() -> sentSteps("7001").equals(Arrays.asList("116010", "116020")), 20000);
        JsonObject sent = server.store().list("accepttasks").get(0).getAsJsonObject();
        assertEquals("200102,200104", sent.get("dispatchmemberid").getAsString());
    }

    /** The last step kept on the phone decides: an arrived task's row loaded before leads to the rating. */
    @Test
    public void arrivedTaskOpensTheRatingFromARowLoadedBefore() {
        Activity list = openSites();
        waitRows(list, "7002", "7001", "7005");
        // accepted and arrived on this phone, and sent, after the list was loaded
        for (AcceptTaskInfo info : Arrays.asList(step("7001", "116010", "2024-05-02 09:20:00"),
                step("7001", "116020", "2024-05-02 09:40:00"))) {
            // Marked as sent and mirrored into the server store, so the outbox does not send them
            // again and the server agrees with the phone.
            info.setIsupload("1");
            JXApp.mDaoSession.getAcceptTaskInfoDao().insert(info);
            JsonObject sent = new JsonObject();
            sent.addProperty("superviseid", "7001");
            sent.addProperty("code", info.getCode());
            sent.addProperty("time", info.getTime());
            server.store().add("accepttasks", sent);
        }
        Activity detail = openTask(list, "7001");
        // The detail picks its button label from the last step kept on the phone, even though the
        // list row was loaded before these steps existed.
        Host.waitFor(() -> text(detail, R.id.btn_work).equals("进入工作台"), 10000);
        tap(detail, R.id.btn_work);
        assertTrue(Host.settle() instanceof RatingActivity);
    }

    /** Each step of a task queued before the first reply is sent, and only the one answered is marked. */
    @Test
    public void outboxSendsEveryQueuedStepOfATask() {
        signIn("liqiang", "Driver@2024");
        AcceptTaskInfo accept = step("7001", "116010", "2024-05-02 09:20:00");
        accept.setDispatchvehicleid("5001");
        accept.setDispatchvehicleplate("赣A·J1201");
        accept.setDispatchmemberid("200102");
        accept.setDispatchmembername("liqiang");
        JXApp.mDaoSession.getAcceptTaskInfoDao().insert(accept);
        // Both steps are inserted before any reply comes back, so this checks that the second is
        // not held back by the first.
        JXApp.mDaoSession.getAcceptTaskInfoDao().insert(step("7001", "116020", "2024-05-02 09:40:00"));

        Host.waitFor(() -> sentSteps("7001").equals(Arrays.asList("116010", "116020")), 20000);
        // The second step is checked first: it is the last one sent, and once it is marked the
        // first has already been answered.
        Host.waitFor(() -> "1".equals(steps("7001").get(1).getIsupload()), 10000);
        assertEquals("1", steps("7001").get(0).getIsupload());
    }

    // ---- 4. rating ----

    /**
     * The task items add up to the task total and each person's items to their ranking; a photo is
     * needed while a score is low, and the full rating is saved.
     */
    @Test
    public void ratingScoresTaskItemsAndEachPersonThenSaves() {
        Activity rating = openRating("7002");
        RecyclerView items = rating.findViewById(R.id.rv_task_rating);
        assertEquals(3, items.getAdapter().getItemCount());
        // Task item scores add up to the total: 10 + 5 + 10 gives the 25 shown.
        score(items, 10, 5, 10);
        assertEquals("25 分", text(rating, R.id.tv_total_score));
        scorePerson(rating, 1, 10, 5);
        scorePerson(rating, 0, 10, 10);
        RecyclerView ranking = rating.findViewById(R.id.rv_personal_ranking);
        // The ranking is ordered by total, highest first: person 0 has 10 + 10 = 20 and comes
        // before person 1 with 10 + 5 = 15.
        assertEquals("20分", text(row(ranking, 0), R.id.tv_fraction));
        assertEquals("15分", text(row(ranking, 1), R.id.tv_fraction));
        tap(rating, R.id.btn_confirm);
        // A low item score (here 5) means a photo is needed, so saving is refused while no photo
        // is attached.
        assertEquals("至少上传一张照片", Host.lastToast());

        // Raising person 1 to full marks removes the photo requirement, leaving the missing
        // comprehensive appraisal as the next refusal.
        scorePerson(rating, 1, 10, 10);
        tap(rating, R.id.btn_confirm);
        assertEquals("请完成综合评分", Host.lastToast());
        ((EditText) rating.findViewById(R.id.et_complex)).setText("到场及时，作业规范");
        tap(rating, R.id.btn_confirm);
        Host.waitFor(rating::isFinishing, 10000);
        assertEquals("评分已提交", Host.lastToast());
        JsonObject saved = server.store().find("teamscores", "superviseid", "7002");
        // Task item ids and their scores are saved as parallel comma lists, in the same order as
        // the rows.
        assertEquals("801,802,803", saved.get("rescue_ids").getAsString());
        assertEquals("10,5,10", saved.get("rescue_scores").getAsString());
        JsonArray team = JsonParser.parseString(saved.get("team").getAsString()).getAsJsonArray();
        assertEquals("200105", team.get(1).getAsJsonObject().get("teamid").getAsString());
        // The team field is a JSON array stored as a string, so it is parsed first; entry 1 holds
        // the second person's rescored values.
        assertEquals("10,10", team.get(1).getAsJsonObject().get("scores").getAsString());
    }

    /** A task that scores only its people is saved; its photo is uploaded first and then removed. */
    @Test
    public void ratingWithoutTaskItemsIsSavedWithItsPhoto() {
        Activity rating = openRating("7005");
        // This task has no task items, so only people are scored and the photo rule comes from
        // their low score.
        assertEquals(0, ((RecyclerView) rating.findViewById(R.id.rv_task_rating)).getAdapter().getItemCount());
        scorePerson(rating, 0, 10, 5);
        ((EditText) rating.findViewById(R.id.et_complex)).setText("服务态度需改进");
        tap(rating, R.id.btn_confirm);
        assertEquals("至少上传一张照片", Host.lastToast());

        RecyclerView photos = rating.findViewById(R.id.rv_photos);
        // Tapping the first photo cell takes a picture with the camera permission granted in
        // phone(), and the picture's path is stored in the activity's photosList.
        row(photos, 0).findViewById(R.id.iv_photo).performClick();
        Host.settle();
        String photo = ReflectionHelpers.<List<String>>getField(rating, "photosList").get(0);
        assertTrue(new File(photo).exists());
        tap(rating, R.id.btn_confirm);
        Host.waitFor(rating::isFinishing, 10000);
        JsonObject saved = server.store().find("teamscores", "superviseid", "7005");
        JsonObject upload = server.store().find("uploads", "type", "5");
        // The saved image URL is built from the server address, the files path and the stored
        // upload's name, which shows the photo was uploaded before the rating was saved.
        assertEquals(server.url() + "files/" + upload.get("name").getAsString(), saved.get("imageurls").getAsString());
        // The local picture file is deleted once it has been uploaded.
        assertFalse(new File(photo).exists());
    }

    /** The training form's photo is likewise uploaded from its path and then removed. */
    @Test
    public void trainingPhotoIsRemovedOnceUploaded() {
        signIn("liqiang", "Driver@2024").findViewById(R.id.mv_training_records).performClick();
        // The right-hand title bar button of the training list opens the new training form.
        titleRight(Host.settle()).performClick();
        Activity form = Host.settle();
        tap(form, R.id.tv_transfer_time);
        // Confirms the time picker by clicking btnOK on whichever shown dialog has that button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnOK) != null) {
                d.findViewById(R.id.btnOK).performClick();
            }
        }
        ((EditText) form.findViewById(R.id.tv_title)).setText("锥桶布设演练");
        ((EditText) form.findViewById(R.id.et_reason)).setText("高速作业区锥桶摆放。");
        ((EditText) form.findViewById(R.id.tv_howlong)).setText("2");
        row(form.findViewById(R.id.rv_photos), 0).findViewById(R.id.iv_photo).performClick();
        Host.settle();
        String photo = ReflectionHelpers.<List<String>>getField(form, "photosList").get(0);
        tap(form, R.id.btn_confirm);
        Host.waitFor(form::isFinishing, 10000);
        // The upload stored with this type shows the training photo was sent before the file was
        // removed.
        assertNotNull(server.store().find("uploads", "type", "4"));
        assertFalse(new File(photo).exists());
    }

    // ---- 5, 6. rating detail, score process, ScoreActivity ----

    /** A rated task shows its task total, each item, each person's scores and the appraisal. */
    @Test
    public void ratedTaskShowsItsScores() {
        Activity list = openSites();
        tab(list, 1);
        waitRows(list, "7003");
        Activity detail = tapRow(list, "7003");
        // The total loads in the background, so the test polls for it before reading the other
        // fields.
        Host.waitFor(() -> text(detail, R.id.tv_socre).equals("25分"), 10000);
        assertEquals("到场及时，防护略有欠缺", text(detail, R.id.et_complex));
        GridView items = detail.findViewById(R.id.gv_task_rating);
        assertEquals(3, items.getCount());
        // Cell 1 is laid out through cell before its score is read.
        assertEquals("5分", text(cell(items, 1), R.id.tv_fraction));
        RecyclerView people = detail.findViewById(R.id.rv_personal_rating);
        assertEquals(2, people.getAdapter().getItemCount());
        // Each person row shows the name with that person's total in brackets.
        assertEquals("chenming(15分)", text(row(people, 1), R.id.tv_name));
    }

    @Test
    public void scoreActivityIsDeclared() {
        Intent intent = new Intent().setComponent(new ComponentName(Host.app(), ScoreActivity.class));
        // resolveActivity returns non-null only if the manifest declares the activity.
        assertNotNull(Host.app().getPackageManager().resolveActivity(intent, 0));
    }
}
