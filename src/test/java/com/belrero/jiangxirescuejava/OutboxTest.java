/*
 * Exercises the upload outbox and the vehicle-location posting against the in-process backend
 * `server`, whose JSON store the tests read and edit directly, while the app's local tables are
 * seeded or read through `JXApp.mDaoSession`. The refused-upload cases remove the user's token
 * from the server store, so uploads fail with a lapsed session. They then restore the same
 * element, and the next outbox tries succeed. `Host` advances the Robolectric looper: `run` lets
 * time pass, `waitFor` polls a condition up to a limit, and `settle` returns the screen in front.
 * Location fixes are injected through `LocationFix`.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlenix.dao.AcceptTaskInfo;
import com.zenlenix.dao.BuildWorkInfo;
import com.zenlenix.dao.LinkageInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.belrero.jiangxirescuejava.mvp.ui.activity.JCameraActivity;
import com.belrero.jiangxirescuejava.widget.RescueStatusView;

import org.junit.Test;

import java.io.File;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The upload outbox (offline nodes, evidence files, the other tables) and the vehicle location,
 * run from home as liqiang (team 2001).
 */
public class OutboxTest extends RescueSteps {

    /**
     * Offline the node is kept with its photo for the outbox, and the next node is asked for; back
     * online the outbox uploads the photo, then the node, and marks the row sent. An upload the
     * server refuses (the session lapsed) keeps the photo for the next try.
     */
    @Test
    public void offlineNodeIsQueuedAndTheOutboxSendsItWithItsPhoto() {
        Activity progress = openProgress("31001");
        RescueStatusView status = progress.findViewById(R.id.rsv_view);
        takePhoto(progress);
        // The network goes off only after the photo is taken, so the report below cannot reach the
        // server and is stored locally with the photo.
        network(false);
        report(progress);
        // The status view still advances to the next code while offline, so the crew can go on
        // without waiting for the upload.
        assertEquals("102030", status.getCurrentCode());
        RescueTrackInfo queued = localTrack("31001", "102020");
        assertEquals("0", queued.getIsupload());
        // The photo URL is still a local path, not an `http` URL, which shows the photo has not
        // been uploaded yet.
        assertFalse(queued.getPhotourls().startsWith("http"));
        assertEquals(1, tracks("31001"));
        // The removed token is kept in `token` so the same element can be put back later, after
        // the refused try.
        JsonElement token = server.store().find("users", "userid", "200102").remove("token");
        network(true);
        // Six seconds of looper time let the outbox try while the server refuses the session.
        Host.run(6000);
        // After the refused upload the row keeps the same local path, and the file below is still
        // on disk for the next try.
        assertEquals(queued.getPhotourls(), localTrack("31001", "102020").getPhotourls());
        assertTrue(new File(queued.getPhotourls()).isFile());
        server.store().find("users", "userid", "200102").add("token", token);
        // The track count for 31001 goes from 1 to 2 and the local row is flagged "1" only after
        // the node goes through.
        Host.waitFor(() -> tracks("31001") == 2 && "1".equals(localTrack("31001", "102020").getIsupload()), 20000);
        // The stored node points at a server upload URL, so the photo went up before the node that
        // refers to it.
        assertTrue(lastTrack("31001").get("photourls").getAsString().startsWith(server.url() + "files/upload-"));
    }

    @Test
    public void evidencePhotoReachesTheServerThroughTheOutbox() {
        Activity progress = openProgress("31001");
        menu(progress, R.id.tv_camera);
        Activity camera = Host.settle();
        assertTrue(camera instanceof JCameraActivity);
        camera.findViewById(R.id.btn_photo).performClick();
        // The token is removed before the snap, so the first upload of the evidence file is
        // refused.
        JsonElement token = server.store().find("users", "userid", "200102").remove("token");
        snap(camera);
        assertEquals("已保存，将自动上传", Host.lastToast());
        Host.run(6000);
        // The first `DispatchFileInfo` row still holds the file after the refused upload, and its
        // file stays on disk.
        String path = JXApp.mDaoSession.getDispatchFileInfoDao().loadAll().get(0).getFilePath();
        assertTrue(new File(path).isFile());
        server.store().find("users", "userid", "200102").add("token", token);
        Host.waitFor(() -> server.store().list("dispatchfiles").size() == 1, 20000);
        JsonObject file = server.store().list("dispatchfiles").get(0).getAsJsonObject();
        assertEquals("31001", file.get("dispatchid").getAsString());
        assertEquals("0", file.get("filetype").getAsString());
        assertTrue(file.get("fileurl").getAsString().startsWith(server.url() + "files/upload-"));
        // Unlike tracks, which are flagged, an uploaded evidence row is deleted from the local
        // table.
        Host.waitFor(() -> JXApp.mDaoSession.getDispatchFileInfoDao().count() == 0, 10000);
    }

    /**
     * Each tick sends the oldest pending row of each table: a node the server takes is marked
     * sent, one it refuses stays pending; a linkage step and a supervision step are marked, a work
     * order removed.
     */
    @Test
    public void outboxMarksRowsTheServerTookAndKeepsRefusedOnes() {
        signIn("liqiang", "Driver@2024");
        // Two pending tracks are seeded. The row for 39999 is the one the server refuses, and it
        // is checked at the end.
        JXApp.mDaoSession.getRescueTrackInfoDao().insert(pendingTrack("31001", "2024-05-01 08:20:00"));
        JXApp.mDaoSession.getRescueTrackInfoDao().insert(pendingTrack("39999", "2024-05-01 08:30:00"));
        LinkageInfo step = new LinkageInfo();
        step.setUserid("200102");
        step.setDispatchid("31001");
        step.setItem_id("3");
        step.setLinkname("通知高速交管中心");
        step.setComplatetime("2024-05-01 08:25:00");
        step.setStatus("1");
        // An `IsUpload` of "0" is what makes the outbox pick this linkage row up.
        step.setIsUpload("0");
        JXApp.mDaoSession.getLinkageInfoDao().insert(step);
        BuildWorkInfo work = new BuildWorkInfo();
        work.setUserid("200102");
        work.setRoadno("G70");
        work.setUsername("G70福银高速");
        work.setMiles("45.200");
        work.setDirectionno("1");
        work.setDirectionname("往福州方向");
        work.setRescuetypeid("10302");
        work.setTeamid("2001");
        JXApp.mDaoSession.getBuildWorkInfoDao().insert(work);
        AcceptTaskInfo task = new AcceptTaskInfo();
        task.setUserid("200102");
        task.setUsername("liqiang");
        task.setSuperviseid("7001");
        task.setTime("1714531200000");
        task.setCode("1");
        task.setIsupload("0");
        JXApp.mDaoSession.getAcceptTaskInfoDao().insert(task);

        // The wait covers two tables at once: the 31001 track is flagged sent, and the work order
        // is gone from the local table.
        Host.waitFor(() -> "1".equals(localTrack("31001", "102020").getIsupload())
                && JXApp.mDaoSession.getBuildWorkInfoDao().count() == 0, 20000);
        assertEquals(2, tracks("31001"));
        assertEquals(1, server.store().list("buildworks").size());
        // The row is reloaded by id so the flag reflects what the outbox wrote, not the object
        // inserted above.
        Host.waitFor(() -> "1".equals(JXApp.mDaoSession.getLinkageInfoDao().load(step.getId()).getIsUpload()), 10000);
        assertEquals("3", server.store().list("links").get(0).getAsJsonObject().get("item_id").getAsString());
        Host.waitFor(() -> "1".equals(JXApp.mDaoSession.getAcceptTaskInfoDao().load(task.getId()).getIsupload()), 10000);
        assertEquals("7001", server.store().list("accepttasks").get(0).getAsJsonObject().get("superviseid").getAsString());
        // Extra ticks pass so that a second try at 39999 would have had time to run. Its row still
        // reads "0".
        Host.run(6000);
        assertEquals("0", localTrack("39999", "102020").getIsupload());
    }

    /** While a dispatch is worked on, each fix after the first is posted as itself. */
    @Test
    public void vehicleLocationPostsEachNewFix() {
        openProgress("31001");
        LocationFix.deliver(28.6829, 115.8582);
        // The check runs right away because `deliver` idles the looper. The first fix alone posts
        // nothing.
        assertEquals(0, server.store().list("vehicleLocs").size());
        LocationFix.deliver(28.6901, 115.8713);
        Host.waitFor(() -> server.store().list("vehicleLocs").size() == 1, 10000);
        JsonObject point = server.store().list("vehicleLocs").get(0).getAsJsonObject();
        assertEquals("28.6901", point.get("latitude").getAsString());
        assertEquals("115.8713", point.get("longitude").getAsString());
        assertEquals("31001", point.get("dispatchid").getAsString());
        // The vehicle id is not set by the test. It comes from the seeded data for this dispatch
        // or crew.
        assertEquals("5001", point.get("vehicleid").getAsString());
    }
}
