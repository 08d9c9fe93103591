package com.belrero.jiangxirescuejava;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.receiver.NetStateReceiver;
import com.zenlenix.view.widget.TitlebarView;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RescueListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RescueProgressActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps the rescue-order tests take through the app (as liqiang, team 2001) and read back.
 */
abstract class RescueSteps extends AppTest {

    /**
     * Each test is a fresh start of the phone: shared storage where a phone has it
     * (/storage/emulated/0, which the outbox tells local photos by), no update dialog, the camera
     * and storage allowed, and nothing left from the last run in the process-wide lists (the
     * connectivity observers, which the upload service never leaves, and FileProvider's roots,
     * which name the last run's storage folder).
     */
    @Before
    public void freshPhone() {
        File storage = new File(RuntimeEnvironment.getTempDirectory().create("phone").toFile(), "storage/emulated/0");
        assertTrue(storage.mkdirs());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ((List<?>) ReflectionHelpers.getStaticField(NetStateReceiver.class, "observers")).clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        server.store().object("version").addProperty("verno", "1.0");
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The account that openList signs in with. */
    String account = "liqiang", password = "Driver@2024";

    Activity openList(int tile, int count) {
        Activity home = signIn(account, password);
        home.findViewById(tile).performClick();
        Activity list = Host.settle();
        assertTrue(list instanceof RescueListActivity);
        Host.waitFor(() -> rows(list).size() == count, 10000);
        return list;
    }

    Activity openDetail(String dispatchid) {
        Activity list = openList(R.id.mv_work, 4);
        tapOrder(list, dispatchid);
        Activity detail = Host.settle();
        Host.waitFor(() -> text(detail, R.id.tv_order_number).length() > 0, 10000);
        return detail;
    }

    Activity openProgress(String dispatchid) {
        Activity list = openList(R.id.mv_report_progress, 3);
        tapOrder(list, dispatchid);
        Host.waitFor(() -> Host.settle() instanceof RescueProgressActivity, 10000);
        // The screen's clock ticks once a second from the phone's uptime; let it start.
        Host.run(1200);
        return Host.current();
    }

    static List<String> rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<String> ids = new ArrayList<>();
        for (Object row : ((BaseArrayRecyclerAdapter<?>) rv.getAdapter()).mDatas) {
            ids.add(((RescueListInfo) row).getDispatchid());
        }
        return ids;
    }

    static void tapOrder(Activity list, String dispatchid) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        row(rv, rows(list).indexOf(dispatchid)).findViewById(R.id.ll_root).performClick();
    }

    /** Selects an item of the picker shown in the dialog or activity and confirms it. */
    static void pick(Dialog picker, int position) {
        ((ListView) picker.findViewById(R.id.options1)).performItemClick(null, position, position);
        picker.findViewById(R.id.tv_sure).performClick();
        Host.idle();
    }

    static void pick(Activity screen, int position) {
        ((ListView) screen.findViewById(R.id.options1)).performItemClick(null, position, position);
        screen.findViewById(R.id.tv_sure).performClick();
        Host.idle();
    }

    static JsonObject lane(int code) {
        for (JsonElement e : server.store().list("lanes")) {
            if (e.getAsJsonObject().get("cdcode").getAsString().equals(String.valueOf(code))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The finished screen's result goes back to the one that started it (the host hands it). */
    static void returnResult(Activity caller, Activity callee) {
        Host.settle();
    }

    static View titleRight(Activity activity) {
        TitlebarView bar = ReflectionHelpers.getField(activity, "titlebarView");
        return bar.getRightView();
    }

    /** Opens the progress screen's title menu and taps an item. */
    static void menu(Activity progress, int item) {
        titleRight(progress).performClick();
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        Host.idle();
    }

    static Dialog shownDialog(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && type.isInstance(d)) {
                return d;
            }
        }
        return null;
    }

    /** Taps the first photo slot; the camera answers with a photo. */
    static void takePhoto(Activity progress) {
        RecyclerView slots = progress.findViewById(R.id.rv_pjotos);
        row(slots, 0).findViewById(R.id.iv_photo).performClick();
        snap(progress);
    }

    /** The phone's camera answers the screen's request with a photo. */
    static void snap(Activity activity) {
        int asked = Host.outside.size();
        Host.settle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Host.outside.get(asked).getAction());
    }

    /** Taps report and confirms. */
    static void report(Activity progress) {
        progress.findViewById(R.id.btnReport).performClick();
        waitDialog(R.id.btnOK).findViewById(R.id.btnOK).performClick();
        Host.idle();
    }

    static void network(boolean up) {
        ConnectivityManager cm = Host.app().getSystemService(ConnectivityManager.class);
        NetworkInfo active = cm.getActiveNetworkInfo();
        if (up) {
            shadowOf(cm).setActiveNetworkInfo(saved);
        } else {
            saved = active;
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
    }

    private static NetworkInfo saved;

    static int tracks(String dispatchid) {
        int n = 0;
        for (JsonElement e : server.store().list("tracks")) {
            n += e.getAsJsonObject().get("dispatchid").getAsString().equals(dispatchid) ? 1 : 0;
        }
        return n;
    }

    static JsonObject lastTrack(String dispatchid) {
        JsonObject last = null;
        for (JsonElement e : server.store().list("tracks")) {
            if (e.getAsJsonObject().get("dispatchid").getAsString().equals(dispatchid)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    static List<RescueTrackInfo> localTracks(String dispatchid) {
        return JXApp.mDaoSession.getRescueTrackInfoDao().queryBuilder()
                .where(RescueTrackInfoDao.Properties.Dispatchid.eq(dispatchid))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime).list();
    }

    static RescueTrackInfo localTrack(String dispatchid, String nodecode) {
        for (RescueTrackInfo t : localTracks(dispatchid)) {
            if (nodecode.equals(t.getNodecode())) {
                return t;
            }
        }
        return null;
    }

    static RescueTrackInfo pendingTrack(String dispatchid, String time) {
        RescueTrackInfo t = new RescueTrackInfo();
        t.setDispatchid(dispatchid);
        t.setNodecode("102020");
        t.setTimenode("starttime");
        t.setTrackname("出发");
        t.setUploadtime(time);
        t.setOperatid("200102");
        t.setOperatname("liqiang");
        t.setDispatchmemberids("200101,200102");
        t.setDispatchmembernames("zhangwei,liqiang");
        t.setLat("28.68");
        t.setLng("115.85");
        t.setPhotourls("");
        t.setIsupload("0");
        return t;
    }

    /** A photo kept by the server as if the app had uploaded it; its link. */
    static String upload(String name) {
        JsonObject upload = new JsonObject();
        upload.addProperty("name", name);
        upload.addProperty("data", java.util.Base64.getEncoder().encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8}));
        server.store().add("uploads", upload);
        return server.url() + "files/" + name;
    }
}
