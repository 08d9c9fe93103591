/*
 * Drives the rescue-order screens end to end from the home screen, using the sign-in, list,
 * picker, menu, camera and network steps of RescueSteps. Each test starts from the fresh phone
 * that RescueSteps sets up. It then taps through real activities and dialogs and checks two
 * places: the fake server's store, reached through server.store(), and the app's local greenDAO
 * session, JXApp.mDaoSession. Several tests change the server store or the local tables partway
 * through. This shows which source a screen reads, or how it copes when the data under it changes.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlenix.dao.LinkageInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.gen.LinkageInfoDao;
import com.zenlenix.dao.gen.RescueListInfoDao;
import com.belrero.jiangxirescuejava.daloig.NeedStandardDialog;
import com.belrero.jiangxirescuejava.daloig.NoWorkDialog;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ChargingStandardActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LinkageActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ObtainEvidenceActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ProcessListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RescueDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RescueListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SelectPeopleActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ServiceStandardActivity;
import com.belrero.jiangxirescuejava.widget.RescueStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rescue orders: list, detail, progress report, node history, linkage, evidence menu and photo
 * viewer, run from home as liqiang (team 2001).
 */
public class RescueTest extends RescueSteps {

    // ---- 1. rescue list ----

    @Test
    public void workListShowsTheTeamsOpenOrdersNewestFirstAndOpensTheDetail() {
        // openList signs in, taps the work tile and waits until exactly four rows are loaded, so
        // rows() below reads a complete list.
        Activity list = openList(R.id.mv_work, 4);
        // The expected order is the adapter's data order, taken by dispatch id. It is not a sort
        // done by the test.
        assertEquals(Arrays.asList("31004", "31002", "31001", "31003"), rows(list));
        // tapOrder finds the row by the index of its dispatch id in the adapter data, so the tap
        // hits order 31003 wherever that order sits.
        tapOrder(list, "31003");
        Activity detail = Host.settle();
        assertTrue(detail instanceof RescueDetailActivity);
        // The detail fills its fields after an asynchronous load, so the order number is awaited
        // rather than read right after settle().
        Host.waitFor(() -> text(detail, R.id.tv_order_number).equals("JX20240501003"), 10000);
        assertEquals("G60沪昆高速往长沙方向,桩号:K598+050", text(detail, R.id.tv_rescue_address));
    }

    /** The progress list leaves out an order still waiting to be taken and wants crew and vehicle. */
    @Test
    public void progressListLeavesOutWaitingOrdersAndAsksForCrewAndVehicle() {
        // The progress tile lists three orders. 31002, the order still waiting to be taken, is
        // absent; it is the one the detail test takes.
        Activity list = openList(R.id.mv_report_progress, 3);
        assertEquals(Arrays.asList("31004", "31001", "31003"), rows(list));
        tapOrder(list, "31004");
        // A toast is the only sign that the tap was refused. The check after it confirms the list
        // is still in front and no progress screen opened.
        Host.waitFor(() -> "请先添加人员和车辆".equals(Host.lastToast()), 10000);
        assertTrue(Host.settle() instanceof RescueListActivity);
    }

    /** Offline, a refresh shows the stored orders whose node is still "0", not the server's. */
    @Test
    public void offlineRefreshReadsTheStoredOrders() {
        Activity list = openList(R.id.mv_work, 4);
        // Closing 31004 on the server means a list rebuilt from the server would drop it. Its
        // presence in the final rows therefore shows the rows came from local storage.
        server.store().find("dispatches", "dispatchid", "31004").addProperty("closed", "1");
        RescueListInfo stored = JXApp.mDaoSession.getRescueListInfoDao().queryBuilder()
                .where(RescueListInfoDao.Properties.Dispatchid.eq("31002")).unique();
        // Moving the stored 31002 to node "1" is what takes it out of the offline result. From
        // four rows, only 31002 is dropped: 31004, 31001, 31003.
        stored.setCurrent_node("1");
        JXApp.mDaoSession.getRescueListInfoDao().update(stored);
        // network(false) saves the active network info, clears it and broadcasts the connectivity
        // change, so the app sees itself offline before the refresh.
        network(false);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // autoRefresh starts the list's own reload, and idle() runs it to the end before rows are
        // read.
        refresh.autoRefresh();
        Host.idle();
        assertEquals(Arrays.asList("31004", "31001", "31003"), rows(list));
    }

    // ---- 2. rescue detail ----

    @Test
    public void detailTakesTheOrderThenPicksItsVehicleAndCrew() {
        Activity list = openList(R.id.mv_work, 4);
        tapOrder(list, "31002");
        Activity detail = Host.settle();
        View take = detail.findViewById(R.id.btn_jiedan);
        // The take button only shows once the detail has loaded an order that can be taken, so its
        // visibility is awaited.
        Host.waitFor(() -> take.getVisibility() == View.VISIBLE, 10000);
        assertTrue(((TextView) take).getText().toString().startsWith("接单("));
        take.performClick();
        Host.waitFor(() -> take.getVisibility() == View.GONE, 10000);
        JsonObject order = server.store().find("dispatches", "dispatchid", "31002");
        // After taking the order, the server's lock_surplus for it reads "0".
        assertEquals("0", order.get("lock_surplus").getAsString());

        detail.findViewById(R.id.btn_selectcar).performClick();
        // The vehicle picker is laid out inside the detail activity itself, not in a dialog. That
        // is why the Activity overload of pick() is used.
        Host.waitFor(() -> detail.findViewById(R.id.tv_sure) != null, 10000);
        pick(detail, 1);
        // Picking position 1 gives the second vehicle. Its plate shows on screen and its id 5002
        // is written to the order on the server.
        Host.waitFor(() -> text(detail, R.id.tv_dispatch_car).equals("赣A·J1202"), 10000);
        assertEquals("5002", order.get("dispatchvehicleid").getAsString());

        detail.findViewById(R.id.btn_dispatch_teammate).performClick();
        Activity people = Host.settle();
        assertTrue(people instanceof SelectPeopleActivity);
        RecyclerView members = people.findViewById(R.id.lv_rightList);
        // The crew screen loads its four members asynchronously, so rows are only tapped once all
        // four are bound.
        Host.waitFor(() -> members.getAdapter().getItemCount() == 4, 10000);
        row(members, 1).findViewById(R.id.rl_etc_sift_parent).performClick();
        titleRight(people).performClick();
        // Confirming with one crew member ticked is refused with a toast. A second tick, on row 2,
        // is needed before the screen finishes.
        assertEquals("最少选择两名救援人员", Host.lastToast());
        row(members, 2).findViewById(R.id.rl_etc_sift_parent).performClick();
        titleRight(people).performClick();
        Host.waitFor(people::isFinishing, 10000);
        // The two ticked rows end up as the comma-joined member ids of the order.
        assertEquals("200102,200104", order.get("dispatchmemberids").getAsString());
        // returnResult only settles the host, which hands the finished screen's result to the
        // detail. The crew names are then awaited on the detail.
        returnResult(detail, people);
        Host.waitFor(() -> text(detail, R.id.tv_dispatch_man).equals("liqiang,chenming"), 10000);
    }

    @Test
    public void placeAndRescueTypeOfAWaitingOrderAreEditedAndSaved() {
        Activity detail = openDetail("31002");
        detail.findViewById(R.id.tv_place_edit).performClick();
        Dialog place = waitDialog(R.id.tv_road_name);
        place.findViewById(R.id.tv_road_name).performClick();
        // Picking position 2 of the road picker sets the road. Its name is then awaited in the
        // place dialog before the direction picker is opened.
        pick(waitDialog(R.id.tv_sure), 2);
        Host.waitFor(() -> ((TextView) place.findViewById(R.id.tv_road_name)).getText().toString().equals("G45大广高速"), 10000);
        // Lets 300 ms of the looper clock pass between closing the road picker and opening the
        // direction picker.
        Host.run(300);
        place.findViewById(R.id.tv_road_direction).performClick();
        pick(waitDialog(R.id.tv_sure), 1);
        ((EditText) place.findViewById(R.id.tv_point_number)).setText("1795");
        ((EditText) place.findViewById(R.id.tv_point_number2)).setText("200");
        place.findViewById(R.id.btn_confirm).performClick();
        // The address text is road + direction + ",桩号:K" + kilometres + "+" + metres. Here 1795
        // and 200 give K1795+200.
        assertEquals("G45大广高速往广州方向,桩号:K1795+200", text(detail, R.id.tv_rescue_address));
        detail.findViewById(R.id.tv_rescur_project).performClick();
        Host.waitFor(() -> detail.findViewById(R.id.tv_sure) != null, 10000);
        pick(detail, 0);
        // tv_tip_save marks unsaved edits to the order; it goes away only after a save succeeds.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_save).getVisibility());
        detail.findViewById(R.id.btn_save_work).performClick();
        Host.waitFor(() -> detail.findViewById(R.id.tv_tip_save).getVisibility() == View.GONE, 10000);
        JsonObject order = server.store().find("dispatches", "dispatchid", "31002");
        assertEquals("G45", order.get("roadno").getAsString());
        // Direction position 1 in the picker is stored on the server as direction code "2".
        assertEquals("2", order.get("directionno").getAsString());
        // Miles are the kilometre and metre fields joined with a dot: 1795 and 200 become
        // "1795.200".
        assertEquals("1795.200", order.get("miles").getAsString());
        assertEquals("拖车救援", order.get("rescuetype").getAsString());
    }

    /** A project the order already had can be unticked: the saved projects are the ones shown ticked. */
    @Test
    public void rescuedCarIsSavedWithTheProjectsTickedNow() {
        Activity detail = openDetail("31003");
        GridView projects = detail.findViewById(R.id.grid_project);
        // The grid adapter is set once the order is loaded, and it must hold five projects before
        // positions 1 and 4 are clicked.
        Host.waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 5, 10000);
        projects.getAdapter().getView(1, null, projects).findViewById(R.id.tv_project).performClick();
        projects.getAdapter().getView(4, null, projects).findViewById(R.id.tv_project).performClick();
        ((EditText) detail.findViewById(R.id.tv_need_help_plate)).setText("赣A·77Q11");
        // tv_tip_save2 tracks unsaved changes to the rescued car, separately from the order's tip.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_save2).getVisibility());
        detail.findViewById(R.id.btn_savecar).performClick();
        Host.waitFor(() -> detail.findViewById(R.id.tv_tip_save2).getVisibility() == View.GONE, 10000);
        JsonObject order = server.store().find("dispatches", "dispatchid", "31003");
        // The result is 11101 and 11105. Position 0, never clicked, stays ticked and the click at
        // 4 adds its code. The click at 1 adds no code of its own, so it took away a tick the
        // order already had.
        assertEquals("11101,11105", order.get("projectids").getAsString());
        assertEquals("拖车,送油", order.get("projectnames").getAsString());
        assertEquals("赣A·77Q11", order.get("berescuedvehicleplate").getAsString());
    }

    /** After a crew change reloads the order, the rescued car is saved with its project once. */
    @Test
    public void rescuedCarSavedAfterACrewChangeKeepsItsProjectOnce() {
        Activity detail = openDetail("31001");
        detail.findViewById(R.id.btn_dispatch_teammate).performClick();
        Activity people = Host.settle();
        RecyclerView members = people.findViewById(R.id.lv_rightList);
        Host.waitFor(() -> members.getAdapter().getItemCount() == 4, 10000);
        // Ticking row 2 adds a member to the crew already on 31001. The check below only needs
        // that name to appear.
        row(members, 2).findViewById(R.id.rl_etc_sift_parent).performClick();
        titleRight(people).performClick();
        Host.waitFor(people::isFinishing, 10000);
        returnResult(detail, people);
        // Waiting for the new crew names ensures the order has been reloaded after the crew change
        // before the car is saved.
        Host.waitFor(() -> text(detail, R.id.tv_dispatch_man).contains("chenming"), 10000);
        ((EditText) detail.findViewById(R.id.tv_need_help_plate)).setText("赣A·77Q11");
        detail.findViewById(R.id.btn_savecar).performClick();
        JsonObject order = server.store().find("dispatches", "dispatchid", "31001");
        // The save is asynchronous, so the plate on the server is awaited before the projects are
        // checked.
        Host.waitFor(() -> "赣A·77Q11".equals(order.get("berescuedvehicleplate").getAsString()), 10000);
        // After the reload, the one project of the order is sent once, as "11101" with no repeated
        // code.
        assertEquals("11101", order.get("projectids").getAsString());
    }

    /** The car added to an order goes with the names of its projects, not only their codes. */
    @Test
    public void addedCarCarriesItsProjectNames() {
        Activity detail = openDetail("31001");
        detail.findViewById(R.id.btn_addcar).performClick();
        Dialog add = waitDialog(R.id.myGridView);
        add.findViewById(R.id.tv_car_type).performClick();
        Dialog picker = waitDialog(R.id.tv_sure);
        // The car type picker is confirmed without moving it, so its default entry is taken.
        picker.findViewById(R.id.tv_sure).performClick();
        GridView projects = add.findViewById(R.id.myGridView);
        // Ticking position 1 of the add dialog's grid gives project 11102. The server record must
        // carry its name as well as its code.
        projects.getAdapter().getView(1, null, projects).findViewById(R.id.tv_project).performClick();
        add.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(() -> server.store().list("berescueds").size() == 1, 10000);
        JsonObject car = server.store().list("berescueds").get(0).getAsJsonObject();
        assertEquals("11102", car.get("projectids").getAsString());
        assertEquals("吊车", car.get("projectnames").getAsString());
        assertEquals("3001", car.get("pointid").getAsString());
    }

    /** Saving the place of an order that has gone to another team changes nothing and says so. */
    @Test
    public void savingAnOrderOfAnotherTeamShowsTheNoWorkDialog() {
        Activity detail = openDetail("31001");
        JsonObject order = server.store().find("dispatches", "dispatchid", "31001");
        // The team moves on the server after the detail has loaded, so the screen still shows the
        // order as its own when saving.
        order.addProperty("teamid", "2002");
        ((EditText) detail.findViewById(R.id.tv_dispatch_hint)).setText("车辆已移至应急车道");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_save).getVisibility());
        detail.findViewById(R.id.btn_save_work).performClick();
        Host.waitFor(() -> shownDialog(NoWorkDialog.class) != null, 10000);
        // The server's remark keeps its earlier value, so the edited hint was not written.
        assertEquals("右侧应急车道停车", order.get("remark").getAsString());
        // The unsaved tip stays shown because the save did not go through.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_save).getVisibility());
    }

    @Test
    public void detailTextsTheOwnerAndGivesTheOrderBackWithAReason() {
        Activity detail = openDetail("31001");
        // The location button makes the server record one text message, to the owner's phone,
        // naming the order number.
        detail.findViewById(R.id.btn_location).performClick();
        Host.waitFor(() -> server.store().list("messages").size() == 1, 10000);
        JsonObject text = server.store().list("messages").get(0).getAsJsonObject();
        assertEquals("13907910001", text.get("phone").getAsString());
        assertTrue(text.get("text").getAsString().contains("JX20240501001"));

        detail.findViewById(R.id.btn_cancel).performClick();
        Dialog giveBack = waitDialog(R.id.tv_remark);
        giveBack.findViewById(R.id.btn_confirm).performClick();
        // Confirming with an empty reason only shows a toast, and the dialog stays open for the
        // reason to be typed.
        assertEquals("退单原因不能为空", Host.lastToast());
        ((EditText) giveBack.findViewById(R.id.tv_remark)).setText("车主已自行离开");
        giveBack.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(detail::isFinishing, 10000);
        JsonObject order = server.store().find("dispatches", "dispatchid", "31001");
        // Giving the order back closes it on the server (closed "1") and stores the typed reason
        // as closecause, then finishes the detail.
        assertEquals("1", order.get("closed").getAsString());
        assertEquals("车主已自行离开", order.get("closecause").getAsString());
    }

    // ---- 3. progress report ----

    @Test
    public void progressReportSendsTheNodeWithItsPhoto() {
        Activity progress = openProgress("31001");
        RescueStatusView status = progress.findViewById(R.id.rsv_view);
        // getCurrentCode is the node to be reported next; for 31001 that is 102020.
        assertEquals("102020", status.getCurrentCode());
        // takePhoto taps the first photo slot, and snap() checks that the screen asked for the
        // image capture action.
        takePhoto(progress);
        ((EditText) progress.findViewById(R.id.tv_processreport_odometer_reading)).setText("20");
        ((EditText) progress.findViewById(R.id.tv_processreport_mileage)).setText("35512");
        report(progress);
        // Once the report is done, the status view moves on to the next node, 102030.
        Host.waitFor(() -> "102030".equals(status.getCurrentCode()), 15000);
        JsonObject node = lastTrack("31001");
        assertEquals("102020", node.get("nodecode").getAsString());
        assertEquals("20", node.get("needmin").getAsString());
        assertEquals("35512", node.get("startmile").getAsString());
        // The photo link points at the server's files/upload- path, so the photo was uploaded
        // before the track was sent.
        assertTrue(node.get("photourls").getAsString().startsWith(server.url() + "files/upload-"));
        assertEquals("102020", server.store().find("dispatches", "dispatchid", "31001").get("statuscode").getAsString());
        // The local copy of the node is marked uploaded ("1"), which keeps the outbox from sending
        // it again.
        assertEquals("1", localTrack("31001", "102020").getIsupload());
    }

    /** A list refresh that comes back empty drops the stored orders; the open screen still reports. */
    @Test
    public void progressReportGoesOnAfterTheStoredOrderIsDropped() {
        Activity progress = openProgress("31001");
        RescueStatusView status = progress.findViewById(R.id.rsv_view);
        // Deleting every stored detail row stands for a list refresh that came back empty while
        // the progress screen was open.
        JXApp.mDaoSession.getRescueDetailInfoDao().deleteAll();
        takePhoto(progress);
        report(progress);
        Host.waitFor(() -> "102030".equals(status.getCurrentCode()), 15000);
        assertEquals("102020", lastTrack("31001").get("nodecode").getAsString());
    }

    /**
     * Suspend and resume are kept as nodes; after a resume the node after the last ordinary one is
     * next, and node 102050 wants the owner's notice first.
     */
    @Test
    public void resumeGoesOnAfterTheLastOrdinaryNodeAndNode102050WantsTheNotice() {
        Activity progress = openProgress("31003");
        RescueStatusView status = progress.findViewById(R.id.rsv_view);
        assertEquals("102050", status.getCurrentCode());
        menu(progress, R.id.tv_suspend);
        Dialog suspend = waitDialog(R.id.et_reason);
        ((EditText) suspend.findViewById(R.id.et_reason)).setText("等待交警到场");
        suspend.findViewById(R.id.btn_report).performClick();
        // Local tracks are ordered by upload time. The four earlier nodes take indexes 0 to 3, so
        // the suspend node 102100 is the fifth.
        assertEquals("102100", localTracks("31003").get(4).getNodecode());
        // While suspended, the report button is hidden.
        assertEquals(View.GONE, progress.findViewById(R.id.btnReport).getVisibility());
        menu(progress, R.id.tv_resume);
        assertEquals("102110", localTracks("31003").get(5).getNodecode());
        // After resume (102110, the sixth local track), the next node is again 102050, not a node
        // after the suspend or resume.
        assertEquals("102050", status.getCurrentCode());
        progress.findViewById(R.id.btnReport).performClick();
        // Reporting 102050 first shows the notice dialog.
        assertNotNull(shownDialog(NeedStandardDialog.class));
        // Six server tracks are the four earlier nodes plus suspend and resume. The order's status
        // stays 102040, the last ordinary node reported.
        Host.waitFor(() -> tracks("31003") == 6, 20000);
        assertEquals("102040", server.store().find("dispatches", "dispatchid", "31003").get("statuscode").getAsString());
    }

    /** 取消任务 is for accounts of type 108010 (zhangwei) and sends node 102090; 108000 (liqiang) is refused. */
    @Test
    public void cancelSendsNode102090ForA108010Account() {
        // The account fields are set before openProgress, because openList signs in with them.
        account = "zhangwei";
        password = "Rescue@2024";
        menu(openProgress("31001"), R.id.tv_cancel);
        Dialog cancel = waitDialog(R.id.et_reason);
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("车主已自行离开");
        cancel.findViewById(R.id.btn_report).performClick();
        Host.waitFor(() -> "102090".equals(lastTrack("31001").get("nodecode").getAsString()), 15000);
    }

    @Test
    public void cancelIsRefusedToA108000Account() {
        // The default account reaches the same menu item, but only gets a toast and no cancel
        // dialog.
        menu(openProgress("31001"), R.id.tv_cancel);
        assertEquals("当前账号没有权限", Host.lastToast());
    }

    /** Reopened, the lane status shows the server's lanes, not those of its first opening. */
    @Test
    public void laneStatusShowsTheServersLanesEachTimeItOpens() {
        Activity progress = openProgress("31001");
        menu(progress, R.id.tv_road);
        Dialog lanes = waitDialog(R.id.btn_report);
        // Row 1 of the lane grid is the lane with code 2. Submitting it sets that lane's isfree to
        // "0" on the server.
        row(lanes.findViewById(R.id.recyclerView), 1).performClick();
        lanes.findViewById(R.id.btn_report).performClick();
        Host.waitFor(() -> "0".equals(lane(2).get("isfree").getAsString()), 10000);
        // The server now frees lane 2 and takes lane 3. A reopened dialog that read its first
        // answer again would still show lane 2 as taken.
        lane(2).addProperty("isfree", "1");
        lane(3).addProperty("isfree", "0");
        menu(progress, R.id.tv_road);
        Dialog again = waitDialog(R.id.btn_report);
        RecyclerView cells = again.findViewById(R.id.recyclerView);
        // tv_d marks a taken lane. Row 1, lane 2, is now invisible and row 2, lane 3, is visible,
        // which follows the server's new values.
        assertEquals(View.INVISIBLE, row(cells, 1).findViewById(R.id.tv_d).getVisibility());
        assertEquals(View.VISIBLE, row(cells, 2).findViewById(R.id.tv_d).getVisibility());
    }

    // ---- 4. node history, 8. photo viewer ----

    @Test
    public void nodeHistoryListsTheReportedNodes() {
        Activity progress = openProgress("31003");
        progress.findViewById(R.id.ll_recues_details).performClick();
        Activity history = Host.settle();
        assertTrue(history instanceof ProcessListActivity);
        RecyclerView nodes = history.findViewById(R.id.recyclerView);
        // The history loads the four nodes of 31003 asynchronously. Their status texts are then
        // read in row order.
        Host.waitFor(() -> nodes.getAdapter().getItemCount() == 4, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(text(row(nodes, i), R.id.tv_status));
        }
        assertEquals(Arrays.asList("接受", "出发", "到达现场", "开始施救"), names);
    }

    @Test
    public void photoOfANodeOpensFullScreen() {
        String first = upload("first.jpg");
        String second = upload("second.jpg");
        // Every server track with node 102030 gets both uploaded photo links, comma-joined, before
        // the screens are opened.
        for (JsonElement e : server.store().list("tracks")) {
            if (e.getAsJsonObject().get("nodecode").getAsString().equals("102030")) {
                e.getAsJsonObject().addProperty("photourls", first + "," + second);
            }
        }
        Activity progress = openProgress("31003");
        progress.findViewById(R.id.ll_recues_details).performClick();
        Activity history = Host.settle();
        RecyclerView nodes = history.findViewById(R.id.recyclerView);
        Host.waitFor(() -> nodes.getAdapter().getItemCount() == 4, 10000);
        RecyclerView photos = row(nodes, 2).findViewById(R.id.recyclerView);
        // Row 2 is the node whose photos were set. Tapping its second photo opens the viewer with
        // the whole list of links, not just the tapped one.
        row(photos, 1).findViewById(R.id.iv_cctv).performClick();
        Activity viewer = Host.settle();
        assertTrue(viewer instanceof PhotoActivity);
        assertEquals(Arrays.asList(first, second), viewer.getIntent().getStringArrayListExtra("EXTRA_PHOTOS"));
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The viewer's counter text is checked before and after paging to the second photo.
        assertTrue(Host.visibleTexts(viewer).contains("1 /2"));
        pager.setCurrentItem(1);
        Host.idle();
        assertTrue(Host.visibleTexts(viewer).contains("2 / 2"));
    }

    // ---- 5. linkage ----

    /** A step saved online is done on the server and not left for the outbox to send again. */
    @Test
    public void linkageStepSavedOnlineIsNotQueuedAgain() {
        Activity progress = openProgress("31001");
        menu(progress, R.id.tv_linkage);
        Activity linkage = Host.settle();
        assertTrue(linkage instanceof LinkageActivity);
        RecyclerView steps = linkage.findViewById(R.id.recyclerView);
        Host.waitFor(() -> steps.getAdapter().getItemCount() == 4, 10000);
        // Row 1 of the four linkage steps is item 2; tapping it asks for a confirmation before
        // anything is sent.
        row(steps, 1).performClick();
        waitDialog(R.id.bt_cancel).findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(() -> "联动事件已完成".equals(Host.lastToast()), 10000);
        // The server records the step as item 2, the first link it holds.
        assertEquals("2", server.store().list("links").get(0).getAsJsonObject().get("item_id").getAsString());
        LinkageInfo step = JXApp.mDaoSession.getLinkageInfoDao().queryBuilder()
                .where(LinkageInfoDao.Properties.Dispatchid.eq("31001"), LinkageInfoDao.Properties.Item_id.eq("2")).unique();
        // Locally the step is done (status "1") and marked uploaded (isUpload "1"), so the outbox
        // has nothing left to send for it.
        assertEquals("1", step.getStatus());
        assertEquals("1", step.getIsUpload());
        assertEquals(View.VISIBLE, row(steps, 1).findViewById(R.id.iv_finish).getVisibility());
    }

    // ---- 7. evidence menu ----

    @Test
    public void evidenceMenuOpensTheStandardScreensForTheOrder() {
        // The make-up tile opens a list of four orders; tapping one leads to the evidence menu.
        Activity list = openList(R.id.mv_makeup, 4);
        tapOrder(list, "31003");
        Activity menu = Host.settle();
        assertTrue(menu instanceof ObtainEvidenceActivity);
        menu.findViewById(R.id.mv_1).performClick();
        // getNextStartedActivity takes the started intent off the shadow's queue. The second call
        // below therefore returns the service screen's intent, not this one again.
        Intent charging = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChargingStandardActivity.class.getName(), charging.getComponent().getClassName());
        assertEquals("31003", charging.getStringExtra("dispatchid"));
        // idle() lets the first start finish before the second tile is tapped.
        Host.idle();
        menu.findViewById(R.id.mv_2).performClick();
        Intent service = shadowOf(menu).getNextStartedActivity();
        assertEquals(ServiceStandardActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("31003", service.getStringExtra("dispatchid"));
    }
}
