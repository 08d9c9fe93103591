/*
 * Drives the work pool list, the pool order detail and the self-built work order through the app's
 * screens, then checks the result in the backend store's `dispatches` and `buildworks` lists. A
 * list is opened by signing in and tapping the pool tile, then waiting for an exact row count.
 * Rows are read back as `WorkPoolBean`s from the adapter's data. Actions with no visible button
 * are fired through the adapter's `onClick` callback, read by reflection. Some tests edit a stored
 * order before or after the app reads it, such as a lock or a changed team, to make the server
 * refuse. The offline form test stops the server and restarts it on the same port.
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

import com.google.gson.JsonObject;
import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.adapter.WorkPoolListAdapter;
import com.belrero.jiangxirescuejava.bean.WorkPoolBean;
import com.belrero.jiangxirescuejava.daloig.NoWorkDialog;
import com.belrero.jiangxirescuejava.mvp.ui.activity.BuildWorkRecordActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RescueDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkPoolListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkpoolDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;
import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Work pool (list and order detail) and the self-built work order, run from home; the pool of team
 * 2001 holds 33001-33003, that of team 2002 33101.
 */
public class PoolTest extends PoolSteps {

    /**
     * This blocks until the list holds exactly `count` rows, so a pool that has a different size
     * here never passes this step.
     */
    private Activity pool(String account, String password, int count) {
        Activity list = open(account, password, R.id.mv_work_pool, WorkPoolListActivity.class);
        rows(list, count);
        return list;
    }

    /**
     * Each adapter row is cast to `WorkPoolBean`. A row of any other type would throw
     * `ClassCastException`.
     */
    private static List<WorkPoolBean> beans(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<WorkPoolBean> beans = new ArrayList<>();
        for (Object row : ((BaseArrayRecyclerAdapter<?>) rv.getAdapter()).mDatas) {
            beans.add((WorkPoolBean) row);
        }
        return beans;
    }

    /**
     * The ids come back in adapter order, so `indexOf` on this list gives a row's position on
     * screen.
     */
    private static List<String> ids(Activity list) {
        List<String> ids = new ArrayList<>();
        for (WorkPoolBean bean : beans(list)) {
            ids.add(bean.getDispatchid());
        }
        return ids;
    }

    /**
     * The row actions the list handles but its rows show no button for (dispatch, withdraw),
     * as the adapter hands them on.
     */
    private static WorkPoolListAdapter.OnClick rowActions(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The callback is read by field name. If the field is renamed, `ReflectionHelpers` fails
        // here rather than in the test's assertions.
        return ReflectionHelpers.getField(rv.getAdapter(), "onClick");
    }

    private static WorkPoolBean bean(Activity list, String dispatchid) {
        // An id that is not in the list gives `indexOf` −1, and `get(-1)` then throws
        // `IndexOutOfBoundsException`.
        return beans(list).get(ids(list).indexOf(dispatchid));
    }

    private static JsonObject order(String dispatchid) {
        // Tests that add properties to the returned object expect the server to answer with them,
        // for example a lock or a changed team.
        return server.store().find("dispatches", "dispatchid", dispatchid);
    }

    private Activity detail(String account, String password, String dispatchid) {
        // This assumes the account's pool holds three orders, as it does for liqiang and zhangwei,
        // so it does not suit wangfang, whose pool has one.
        Activity list = pool(account, password, 3);
        row(list, ids(list).indexOf(dispatchid)).findViewById(R.id.ll_root).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof WorkpoolDetailActivity);
        // A filled order number shows the detail has finished loading before the test touches its
        // buttons.
        Host.waitFor(() -> text(detail, R.id.tv_order_number).length() > 0, 10000);
        return detail;
    }

    // ---- 1. work pool ----

    @Test
    public void takenPoolOrderOpensAsTheTeamsRescueOrder() {
        Activity list = pool("liqiang", "Driver@2024", 3);
        // The list shows the highest id first, so row 1 is 33002.
        assertEquals(Arrays.asList("33003", "33002", "33001"), ids(list));
        View row = row(list, 1);
        assertEquals("车主车牌：赣A·2M771", text(row, R.id.tv_number));
        assertEquals("待接单", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_jiedan).performClick();
        waitDialog(R.id.tv_content).findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(list::isFinishing, 10000);
        Activity rescue = Host.settle();
        assertTrue(rescue instanceof RescueDetailActivity);
        Host.waitFor(() -> text(rescue, R.id.tv_order_number).equals("JX20240502002"), 10000);
        // Taking the order clears the pool flag to "0" and records the taker's user id as the
        // dispatched member.
        assertEquals("0", order("33002").get("pool").getAsString());
        assertEquals("200102", order("33002").get("dispatchmemberids").getAsString());
    }

    @Test
    public void dispatchToADutyGroupOpensTheOrder() {
        Activity list = pool("zhangwei", "Rescue@2024", 3);
        // Dispatch has no row button, so the test calls the adapter's callback the way a row
        // would.
        rowActions(list).onDispatch(bean(list, "33001"));
        Dialog groups = waitDialog(R.id.recyclerView);
        groups.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no group ticked is refused with a toast before anything is sent.
        assertEquals("请选择班组", Host.lastToast());
        RecyclerView rv = groups.findViewById(R.id.recyclerView);
        assertEquals("liqiang、chenming", text(row(rv, 0), R.id.tv_two));
        row(rv, 0).findViewById(R.id.ll_one).performClick();
        groups.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(list::isFinishing, 10000);
        assertEquals("派工成功", Host.lastToast());
        assertTrue(Host.settle() instanceof RescueDetailActivity);
        // The chosen group's members are stored comma-joined, in the same order as the names on
        // the row.
        assertEquals("200102,200104", order("33001").get("dispatchmemberids").getAsString());
        assertEquals("liqiang,chenming", order("33001").get("dispatchmembernames").getAsString());
    }

    /** A team asks another to cooperate; its own team is refused before anything is sent. */
    @Test
    public void cooperationHandsTheOrderToAnotherTeamNotToTheOwn() {
        Activity list = pool("wangfang", "Crew$2024a", 1);
        View row = row(list, 0);
        // In wangfang's pool the take button is hidden, and only cooperation is offered.
        assertEquals(View.GONE, row.findViewById(R.id.tv_jiedan).getVisibility());
        row.findViewById(R.id.tv_xiezuo).performClick();
        Dialog teams = waitDialog(R.id.tv_team);
        teams.findViewById(R.id.tv_team).performClick();
        // Picker position 1 is wangfang's own team, so the confirm below is refused and
        // `cooperations` stays empty.
        pick(waitDialog(R.id.tv_sure), 1);
        teams.findViewById(R.id.btn_confirm).performClick();
        assertEquals("不能选择自己所在中队", Host.lastToast());
        assertEquals(0, server.store().list("cooperations").size());

        row.findViewById(R.id.tv_xiezuo).performClick();
        Dialog again = waitDialog(R.id.tv_team);
        again.findViewById(R.id.tv_team).performClick();
        // Position 0 is another team. After confirming, the order's `teamid` becomes 2001.
        pick(waitDialog(R.id.tv_sure), 0);
        again.findViewById(R.id.btn_confirm).performClick();
        toast("已请昌北救援一队协作");
        assertEquals("2001", order("33101").get("teamid").getAsString());
    }

    @Test
    public void withdrawnOrderLeavesThePool() {
        Activity list = pool("zhangwei", "Rescue@2024", 3);
        rowActions(list).onCancelClick(bean(list, "33001"));
        Dialog withdraw = waitDialog(R.id.tv_remark);
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // An empty reason is refused before the withdraw is sent.
        assertEquals("退单原因不能为空", Host.lastToast());
        ((EditText) withdraw.findViewById(R.id.tv_remark)).setText("报警人已自行驶离");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        toast("撤单成功");
        // After the withdraw the list reloads with two rows, and 33001 is gone.
        rows(list, 2);
        assertEquals(Arrays.asList("33003", "33002"), ids(list));
        assertEquals("报警人已自行驶离", order("33001").get("closecause").getAsString());
    }

    /** An order another member has locked cannot be taken, nor dispatched by one without the right. */
    @Test
    public void takeAndDispatchAreRefusedWithTheReason() {
        JsonObject locked = order("33003");
        locked.addProperty("lock_userid", "200101");
        // The lock is held by user 200101 and ends five minutes from now, so it is still active
        // while the test runs.
        locked.addProperty("lock_until", String.valueOf(System.currentTimeMillis() + 300000));
        Activity list = pool("liqiang", "Driver@2024", 3);
        View row = row(list, 0);
        assertEquals("锁定中", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_jiedan).performClick();
        waitDialog(R.id.tv_content).findViewById(R.id.btn_confirm).performClick();
        toast("该工单已被zhangwei锁定");

        rowActions(list).onDispatch(bean(list, "33002"));
        Dialog groups = waitDialog(R.id.recyclerView);
        // Group row 1 is picked. The refusal comes from the account's missing right, not from an
        // empty choice.
        row((RecyclerView) groups.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_one).performClick();
        groups.findViewById(R.id.btn_confirm).performClick();
        toast("当前账号没有派工权限");
        // After both refusals the list stays open, and both orders are still in the pool ("1").
        assertFalse(list.isFinishing());
        assertEquals("1", order("33002").get("pool").getAsString());
        assertEquals("1", order("33003").get("pool").getAsString());
    }

    // ---- 2. pool order detail ----

    @Test
    public void detailLocksWithACountdownUnlocksAndTakesTheOrder() {
        Activity detail = detail("liqiang", "Driver@2024", "33001");
        TextView lock = detail.findViewById(R.id.tv_team_menber_lock);
        TextView take = detail.findViewById(R.id.tv_team_menber_order);
        assertEquals("锁定", lock.getText().toString());
        lock.performClick();
        Host.waitFor(() -> lock.getText().toString().equals("解除锁定"), 10000);
        assertEquals("200102", order("33001").get("lock_userid").getAsString());
        String first = take.getText().toString();
        // Once locked, the take button's text gains a countdown in brackets on a second line.
        assertTrue(first, first.startsWith("接单\n(0"));
        Host.run(2200);
        // After 2.2 s of looper time the text has changed, which shows the countdown is running.
        assertFalse(first.equals(take.getText().toString()));
        lock.performClick();
        Host.waitFor(() -> lock.getText().toString().equals("锁定"), 10000);
        assertEquals("接单", take.getText().toString());
        // Unlocking deletes `lock_userid` from the order rather than blanking it.
        assertFalse(order("33001").has("lock_userid"));

        take.performClick();
        waitDialog(R.id.tv_content).findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(detail::isFinishing, 10000);
        Activity rescue = Host.settle();
        assertTrue(rescue instanceof RescueDetailActivity);
        assertEquals("33001", rescue.getIntent().getStringExtra("dispatchid"));
        assertEquals("200102", order("33001").get("dispatchmemberids").getAsString());
    }

    @Test
    public void detailSavesPlaceRemarkRescueTypeAndProjectsAndTextsTheOwner() {
        Activity detail = detail("liqiang", "Driver@2024", "33001");
        detail.findViewById(R.id.tv_place_edit).performClick();
        Dialog place = waitDialog(R.id.tv_road_name);
        place.findViewById(R.id.tv_road_name).performClick();
        pick(waitDialog(R.id.tv_sure), 2);
        // The road choice is given time to settle before the direction picker opens.
        Host.run(300);
        place.findViewById(R.id.tv_road_direction).performClick();
        pick(waitDialog(R.id.tv_sure), 1);
        ((EditText) place.findViewById(R.id.tv_point_number)).setText("1795");
        ((EditText) place.findViewById(R.id.tv_point_number2)).setText("20");
        place.findViewById(R.id.btn_confirm).performClick();
        // Worked example: km 1795 and metres 20 show as `K1795+020`, and are saved below as miles
        // `1795.020`. The metre part is padded to three digits.
        assertEquals("G45大广高速往广州方向,桩号:K1795+020", text(detail, R.id.tv_rescue_address));
        ((EditText) detail.findViewById(R.id.tv_dispatch_hint)).setText("车辆已移至应急车道");
        detail.findViewById(R.id.tv_rescur_project).performClick();
        pick(detail, 3);
        // The save tip is shown while the detail has unsaved edits, and it hides once the save
        // succeeds.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_save).getVisibility());
        detail.findViewById(R.id.btn_save_work).performClick();
        Host.waitFor(() -> detail.findViewById(R.id.tv_tip_save).getVisibility() == View.GONE, 10000);
        assertEquals("G45", order("33001").get("roadno").getAsString());
        assertEquals("1795.020", order("33001").get("miles").getAsString());
        assertEquals("车辆已移至应急车道", order("33001").get("remark").getAsString());
        assertEquals("事故清障", order("33001").get("rescuetype").getAsString());

        GridView projects = detail.findViewById(R.id.grid_project);
        Host.waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 5, 10000);
        // A view built by `getView` with no convert view is clicked directly, which relies on the
        // adapter attaching the click listener in `getView`.
        projects.getAdapter().getView(1, null, projects).findViewById(R.id.tv_project).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_save2).getVisibility());
        detail.findViewById(R.id.btn_savecar).performClick();
        Host.waitFor(() -> detail.findViewById(R.id.tv_tip_save2).getVisibility() == View.GONE, 10000);
        // After one tap, two project ids are saved, in id order.
        assertEquals("11101,11102", order("33001").get("projectids").getAsString());
        assertEquals("拖车,吊车", order("33001").get("projectnames").getAsString());

        detail.findViewById(R.id.btn_location).performClick();
        Host.waitFor(() -> server.store().list("messages").size() == 1, 10000);
        JsonObject sms = server.store().list("messages").get(0).getAsJsonObject();
        assertEquals("13807910011", sms.get("phone").getAsString());
        // The owner's SMS carries the order number, and it is sent to the caller's phone stored on
        // the order.
        assertTrue(sms.get("text").getAsString().contains("JX20240502001"));
    }

    /** Saving an order that has gone to another team changes nothing and says so. */
    @Test
    public void savingAnOrderOfAnotherTeamShowsTheNoWorkDialog() {
        Activity detail = detail("liqiang", "Driver@2024", "33002");
        // The team is changed on the server after the detail has loaded, so only the save meets
        // the refusal.
        order("33002").addProperty("teamid", "2002");
        ((EditText) detail.findViewById(R.id.tv_dispatch_hint)).setText("车主电话无人接听");
        detail.findViewById(R.id.btn_save_work).performClick();
        Dialog notice = waitDialog(R.id.tv_content);
        assertTrue(notice instanceof NoWorkDialog);
        assertEquals("该工单已不属于本队，无法操作", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        notice.findViewById(R.id.btn_confirm).performClick();
        assertFalse(notice.isShowing());
        // The remark on the server stays empty, and the save tip stays visible because the edit
        // was never saved.
        assertEquals("", order("33002").get("remark").getAsString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_save).getVisibility());
    }

    /** The leader's withdraw asks for the reason. */
    @Test
    public void leaderWithdrawAsksForTheReasonAndClosesTheOrder() {
        Activity detail = detail("zhangwei", "Rescue@2024", "33003");
        detail.findViewById(R.id.tv_leader_cancel).performClick();
        Dialog withdraw = waitDialog(R.id.tv_remark);
        ((EditText) withdraw.findViewById(R.id.tv_remark)).setText("重复报警");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(detail::isFinishing, 10000);
        assertEquals("撤单成功", Host.lastToast());
        // A leader's withdraw marks the order `withdrawn` and stores the reason as `closecause`.
        assertEquals("1", order("33003").get("withdrawn").getAsString());
        assertEquals("重复报警", order("33003").get("closecause").getAsString());
    }

    // ---- 3. self-built work order ----

    private static Activity form() {
        // The form is started directly, so callers must sign in first.
        Activity form = Host.start(new Intent(Host.app(), BuildWorkRecordActivity.class));
        GridView projects = form.findViewById(R.id.grid_project);
        // This waits for the five projects and for four pick lists, read by reflection, to be
        // non-empty, so the picks in `fill` find their positions.
        Host.waitFor(() -> projects.getCount() == 5 && Arrays.asList("roadList", "resuceTypeList", "resuceCarTypeList",
                "resuceCarList").stream().noneMatch(list -> ReflectionHelpers.<List<?>>getField(form, list).isEmpty()), 10000);
        return form;
    }

    /** Fills the form on G60 往长沙方向 K600+100 with 5002, all but the projects. */
    private static void fill(Activity form) {
        form.findViewById(R.id.tv_road_name).performClick();
        // Position 0 of the road list gives G60, and position 1 of the directions gives the
        // direction checked later.
        pick(form, 0);
        form.findViewById(R.id.tv_road_direction).performClick();
        pick(form, 1);
        ((EditText) form.findViewById(R.id.tv_point_number)).setText("600");
        ((EditText) form.findViewById(R.id.tv_point_number2)).setText("100");
        form.findViewById(R.id.tv_accident_type).performClick();
        pick(form, 3);
        form.findViewById(R.id.tv_person_car_type).performClick();
        pick(form, 2);
        form.findViewById(R.id.tv_accident_subclass_type).performClick();
        pick(form, 1);
        ((EditText) form.findViewById(R.id.tv_need_help_phone)).setText("13907910099");
        ((EditText) form.findViewById(R.id.tv_drive_name)).setText("曹勇");
        ((EditText) form.findViewById(R.id.tv_car_number)).setText("赣A·8R456");
    }

    /**
     * Ticks a project the same way as the detail's grid: a freshly built view is clicked.
     */
    private static void tick(Activity form, int position) {
        GridView projects = form.findViewById(R.id.grid_project);
        projects.getAdapter().getView(position, null, projects).findViewById(R.id.tv_project).performClick();
    }

    /** Without a project the form is refused; with the ticked ones it is sent. */
    @Test
    public void selfBuiltOrderIsSentWithTheTickedProjects() {
        signIn("liqiang", "Driver@2024");
        Activity form = form();
        fill(form);
        form.findViewById(R.id.btn_work).performClick();
        // Every field but the projects is filled, and the form is still refused.
        assertEquals("请填写完整页面内容!", Host.lastToast());
        tick(form, 0);
        tick(form, 1);
        // The two ticks are given time to register before the form is sent.
        Host.run(600);
        form.findViewById(R.id.btn_work).performClick();
        Host.waitFor(form::isFinishing, 10000);
        assertEquals("工单已创建", Host.lastToast());
        JsonObject work = server.store().list("buildworks").get(0).getAsJsonObject();
        assertEquals("G60", work.get("roadno").getAsString());
        assertEquals("往长沙方向", work.get("directionname").getAsString());
        assertEquals("600.100", work.get("miles").getAsString());
        assertEquals("10304", work.get("rescuetypeid").getAsString());
        assertEquals("11003", work.get("berescuedcategory").getAsString());
        assertEquals("5002", work.get("dispatchvehicleid").getAsString());
        assertEquals("11101,11102", work.get("projectids").getAsString());
        assertEquals("拖车,吊车", work.get("projectnames").getAsString());
    }

    /**
     * With the server out of reach the form fills from the lists kept at the last opening, and
     * the order it cannot send is kept for the outbox, which sends it once the server is back.
     */
    @Test
    public void offlineFormUsesTheKeptListsAndTheOutboxSendsTheOrder() throws Exception {
        signIn("liqiang", "Driver@2024");
        // Opening the form once while online keeps its lists for the offline opening below.
        form().finish();
        Host.settle();
        // The regex keeps the digits between the last colon and the trailing slash, so a URL
        // ending in `:8123/` gives 8123.
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/$", "$1"));
        // The restarted server is loaded from the seed file, so the current session token is saved
        // now and written back after the restart.
        String token = server.store().find("users", "userid", "200102").get("token").getAsString();
        server.stop();
        try {
            Activity form = form();
            fill(form);
            tick(form, 2);
            form.findViewById(R.id.btn_work).performClick();
            Host.waitFor(form::isFinishing, 10000);
            // Offline, the form finishes with a different toast and keeps the order in the local
            // table instead of sending it.
            assertEquals("操作成功", Host.lastToast());
            Host.settle();
            assertEquals(1, JXApp.mDaoSession.getBuildWorkInfoDao().count());
            assertEquals("G60", JXApp.mDaoSession.getBuildWorkInfoDao().loadAll().get(0).getRoadno());
        } finally {
            // The restart sits in `finally`, so later steps and tests have a server even if an
            // assertion above fails.
            server = BackendServer.start(port, new File("stubs/backend/seed.json"));
            server.store().find("users", "userid", "200102").addProperty("token", token);
        }
        Host.waitFor(() -> JXApp.mDaoSession.getBuildWorkInfoDao().count() == 0, 30000);
        // The order sent by the outbox carries miles as `600+100`, while the online form sends
        // `600.100`.
        assertEquals("600+100", server.store().list("buildworks").get(0).getAsJsonObject().get("miles").getAsString());
    }
}
