/*
 * Covers the notice and learning lists, training records, case sharing and policy advice, feedback
 * and the address book. Each area is reached after signing in and checked against both the screen
 * and the backend store. The @Before step points document URLs at the backend's files path and
 * grants storage and camera permissions, so downloads and photo cells never stop at a permission
 * prompt. Lists are read through list, which waits for an exact item count; scrollToEnd triggers
 * load-more. takePhoto and clickText drive forms through their views, while record and served read
 * what the backend stored and serves, so a test can compare a saved record field by field or a
 * downloaded file byte for byte.
 */
package com.belrero.jiangxirescuejava;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.TbsReaderView;
import com.belrero.jiangxirescuejava.mvp.ui.activity.AddressBookActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.CaseSharingActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.CaseSharingDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.FeedBackActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.FeedBackListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LearnDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.NoticeDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.NoticeListActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PhotoActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PolicyAdviceActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PolicyAdviceDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.TbsReaderActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.TrainActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.TrainDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.TrainListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import standin.start.Downloads;
import standin.start.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices and learning, training records, case sharing and policy advice, feedback, address book. */
public class LearnTest extends AppTest {

    @Before
    public void pointDocumentsAtTheStandIn() {
        // The trailing slash matters: file names are appended straight onto this base, as the
        // expected URLs in the tests below show.
        System.setProperty("jx.study.url", server.url() + "files/");
        // the user's answer to the storage and camera permission requests
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Waits for exactly count items, not at least count, so a list that overshoots fails by
     * timeout. Idle then lets the rows be laid out before row() reads them.
     */
    private static RecyclerView list(Activity activity, int count) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count, 10000);
        Host.idle();
        return rv;
    }

    /**
     * NoticeListActivity serves two lists: type 1 shows notices and type 0 shows learning
     * material, as the titles checked in the tests confirm.
     */
    private static Activity openList(String type) {
        Intent intent = new Intent(Host.app(), NoticeListActivity.class).putExtra("type", type);
        return Host.start(intent);
    }

    /** Scrolls the list to its end, as a user's swipe up does (load-more). */
    private static void scrollToEnd(RecyclerView rv) {
        // Scrolls far past any real list height so the last row comes into view, then runs the
        // clock 500 ms for the load-more request.
        rv.scrollBy(0, 100000);
        Host.run(500);
    }

    /**
     * Looks up a record in the named store list by one field's value. Tests use it to see what a
     * screen saved or what a read changed.
     */
    private static JsonObject record(String list, String key, String value) {
        return server.store().find(list, key, value);
    }

    private Activity moreTile(int tile) {
        Activity home = signIn("liqiang", "Driver@2024");
        home.findViewById(tile).performClick();
        return Host.settle();
    }

    private static byte[] served(String name) throws Exception {
        // Reads the bytes the backend serves straight from its directory, relative to the
        // directory the tests run in.
        return Files.readAllBytes(new File("stubs/backend/files/" + name).toPath());
    }

    private static Dialog shownDialog(int viewId) {
        // Returns a dialog that is still showing and contains the view, or null when none does.
        // The isShowing check skips dialogs that were already closed but remain in the shown list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /** Taps a photo cell; when the form asks for the camera, the phone's camera answers it. */
    private static boolean takePhoto(Activity form, int cell) {
        // Counts the intents that left the app before the tap. A camera request adds one, so a
        // larger count afterwards means the camera was asked for; a tap that asks nothing returns
        // false.
        int asked = Host.outside.size();
        RecyclerView photos = form.findViewById(R.id.rv_photos);
        row(photos, cell).findViewById(R.id.iv_photo).performClick();
        Host.settle();
        return Host.outside.size() > asked;
    }

    /** Taps the view showing the text, or its nearest ancestor that takes taps (a title-bar button). */
    private static void clickText(Activity activity, String text) {
        // A missing text makes find return null and the loop throw. Climbing past the root without
        // meeting a listener fails with an exception too.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Walks depth-first with children in order, so the first match in layout order wins.
     * contentEquals compares the text whatever CharSequence type the view holds.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // --- 1. notices and learning ---

    @Test
    public void noticesListNewestFirstAndRowOpensTheNotice() {
        signIn("liqiang", "Driver@2024");
        Activity notices = openList("1");
        // Three notices, newest first.
        RecyclerView rv = list(notices, 3);
        assertTrue(Host.visibleTexts(notices).contains("通知公告"));
        assertEquals("清明节假期救援保障安排", text(row(rv, 0), R.id.tv_title));
        row(rv, 2).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof NoticeDetailActivity);
        Host.waitFor(() -> text(detail, R.id.tv_title).equals("关于春运期间加强救援值守的通知"), 10000);
        assertTrue(text(detail, R.id.tv_content).startsWith("春运期间各救援队伍实行24小时值守"));
        // Row 2, the oldest notice, is stored with id 1; opening it raised its stored read count.
        assertEquals("13", record("news", "id", "1").get("readcount").getAsString());
    }

    /** Learning rows open LearnDetail; an image attachment opens the photo viewer, a document the reader. */
    @Test
    public void learningItemRoutesItsAttachmentsAndTheReaderShowsTheDownloadedFile() throws Exception {
        signIn("liqiang", "Driver@2024");
        Activity learning = openList("0");
        RecyclerView rv = list(learning, 2);
        assertTrue(Host.visibleTexts(learning).contains("学习资料"));
        assertEquals("发布者: 安全科", text(row(rv, 1), R.id.tv_announcer));
        row(rv, 1).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof LearnDetailActivity);
        // The detail lists two attachments: a PDF first and an image second.
        RecyclerView files = list(detail, 2);
        assertEquals("救援作业安全规范.pdf", text(row(files, 0), R.id.tv_name));

        // The image attachment goes to the photo viewer, with its URL built from the files base
        // set in @Before.
        row(files, 1).findViewById(R.id.tv_click).performClick();
        Activity photo = Host.settle();
        assertTrue(photo instanceof PhotoActivity);
        assertEquals(Arrays.asList(server.url() + "files/cone-layout.png"),
                photo.getIntent().getStringArrayListExtra("EXTRA_PHOTOS"));
        photo.finish();
        Host.settle();

        // The document is first downloaded into public Downloads under its served file name, then
        // shown in the reader. The file_name extra carries the display name, not the stored one.
        row(files, 0).findViewById(R.id.tv_click).performClick();
        Activity reader = Host.settle();
        assertTrue(reader instanceof TbsReaderActivity);
        assertEquals("救援作业安全规范.pdf", reader.getIntent().getStringExtra("file_name"));
        File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "rescue-safety-rules.pdf");
        assertArrayEquals(served("rescue-safety-rules.pdf"), Files.readAllBytes(local.toPath()));
        // The reader view is added to the root layout as its second child.
        assertTrue(((RelativeLayout) reader.findViewById(R.id.rl_root)).getChildAt(1) instanceof TbsReaderView);
        // without the reader engine (a phone's X5 core) the view turns the PDF down, and the screen says so
        assertEquals("无法打开该文件：rescue-safety-rules.pdf", text(reader, R.id.tv_name));
    }

    /** A page of fewer than 10 ends the list: a later scroll asks for nothing more. */
    @Test
    public void noticeListLoadsTheNextPageAndStopsAfterAShortOne() {
        // Adds nine older notices dated December 10 to 18, bringing the list to 12. That makes a
        // full page of 10 plus a page of 2, with the December 10 notice the oldest at index 11.
        for (int i = 10; i <= 18; i++) {
            JsonObject news = new JsonObject();
            news.addProperty("type", "1");
            news.addProperty("title", "通知" + i);
            news.addProperty("intime", "2023-12-" + i + " 08:00:00");
            news.addProperty("readcount", "0");
            server.store().add("news", news);
        }
        signIn("liqiang", "Driver@2024");
        Activity notices = openList("1");
        RecyclerView rv = list(notices, 10);
        scrollToEnd(rv);
        list(notices, 12);
        assertEquals("通知10", text(row(rv, 11), R.id.tv_title));
        // This notice is added after the short page arrived. Since the list has already stopped
        // loading, the next scroll never fetches it and the count stays at 12.
        JsonObject late = new JsonObject();
        late.addProperty("type", "1");
        late.addProperty("title", "更早的通知");
        late.addProperty("intime", "2023-01-01 08:00:00");
        late.addProperty("readcount", "0");
        server.store().add("news", late);
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    // --- 2. training records ---

    @Test
    public void trainingTileListsRecordsAndTheFormUploadsAPhotoThenTheRecord() throws IOException {
        Activity records = moreTile(R.id.mv_training_records);
        assertTrue(records instanceof TrainListActivity);
        RecyclerView rv = list(records, 1);
        row(rv, 0).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof TrainDetailActivity);
        // Duration and attachments load after a request, so the test waits on the duration before
        // counting attachments.
        Host.waitFor(() -> text(detail, R.id.tv_duration).equals("4"), 10000);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        detail.finish();
        Host.settle();

        // The upload entry is a title-bar button, reached through its label.
        clickText(records, "资料上传");
        Activity form = Host.settle();
        assertTrue(form instanceof TrainActivity);
        // Confirming an empty form is refused with a toast asking for the training time. Idle lets
        // that toast pass before the form is filled.
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入培训时间", Host.lastToast());
        Host.idle();
        // Picking a time opens a dialog whose OK accepts its preset value. The form then shows
        // that value, and it must match the uploadtime the server stores.
        form.findViewById(R.id.tv_transfer_time).performClick();
        shownDialog(R.id.btnOK).findViewById(R.id.btnOK).performClick();
        ((EditText) form.findViewById(R.id.tv_title)).setText("夜间救援演练");
        ((EditText) form.findViewById(R.id.et_reason)).setText("模拟夜间事故现场布设锥桶与拖吊。");
        ((EditText) form.findViewById(R.id.tv_howlong)).setText("3");
        // One photo is taken. On confirm the form uploads it (type 4) before the record, and the
        // record's fileurls is that upload's URL.
        assertTrue(takePhoto(form, 0));
        form.findViewById(R.id.btn_confirm).performClick();
        Host.waitFor(form::isFinishing, 10000);
        assertEquals("上传成功", Host.lastToast());
        JsonObject saved = record("cultivates", "title", "夜间救援演练");
        // The record is saved under the signed-in user's employee id.
        assertEquals("200102", saved.get("uploadempID").getAsString());
        assertEquals(text(form, R.id.tv_transfer_time), saved.get("uploadtime").getAsString());
        JsonObject upload = record("uploads", "type", "4");
        assertEquals(server.url() + "files/" + upload.get("name").getAsString(), saved.get("fileurls").getAsString());
    }

    // --- 3. case sharing and policy advice ---

    @Test
    public void caseSharingAndPolicyAdviceRowsDownloadTheDocumentIntoTheReader() throws Exception {
        Activity cases = moreTile(R.id.mv_case_sharing);
        assertTrue(cases instanceof CaseSharingActivity);
        row(list(cases, 5), 0).performClick();
        Activity detail = Host.settle();
        assertTrue(detail instanceof CaseSharingDetailActivity);
        // The case document lands in Downloads under its stored file name and must match the
        // served bytes exactly.
        File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "2022111617122070.pdf");
        assertArrayEquals(served("2022111617122070.pdf"), Files.readAllBytes(local.toPath()));
        assertTrue(((RelativeLayout) detail.findViewById(R.id.rl_root)).getChildAt(1) instanceof TbsReaderView);
        detail.finish();
        // Closing both screens returns to the screen holding the More tiles, from which the policy
        // list opens through Host.current().
        cases.finish();
        Host.settle();

        Host.current().findViewById(R.id.mv_learning_materials).performClick();
        Activity policies = Host.settle();
        assertTrue(policies instanceof PolicyAdviceActivity);
        // Row 4 points at the document already saved to Downloads by the case step above. No
        // download completes, and the name label, which carries the open-error text, stays hidden.
        row(list(policies, 5), 4).performClick();
        Activity policy = Host.settle();
        assertTrue(policy instanceof PolicyAdviceDetailActivity);
        // the copy already in Downloads is opened without a second download
        assertEquals(0, Downloads.complete());
        assertEquals(View.GONE, policy.findViewById(R.id.tv_name).getVisibility());
    }

    // --- 4. feedback ---

    @Test
    public void feedbackListShowsTheUsersOwnAndTheFormSendsTextWithAtMostThreePhotos() throws IOException {
        Activity home = signIn("liqiang", "Driver@2024");
        // Feedback is reached through the Mine tab, not the More tiles.
        home.findViewById(R.id.ll_mine).performClick();
        Host.settle().findViewById(R.id.tv_feedback).performClick();
        Activity feedbacks = Host.settle();
        assertTrue(feedbacks instanceof FeedBackListActivity);
        // Only this user's two feedbacks appear, the unsolved one first.
        RecyclerView rv = list(feedbacks, 2);
        assertEquals("未解决", text(row(rv, 0), R.id.status));
        assertEquals("已解决", text(row(rv, 1), R.id.status));

        feedbacks.findViewById(R.id.creatinfo).performClick();
        Activity form = Host.settle();
        assertTrue(form instanceof FeedBackActivity);
        // Each of the three cells asks for the camera. Tapping again once all three hold photos
        // asks nothing, so the grid stops at three.
        for (int cell = 0; cell < 3; cell++) {
            assertTrue(takePhoto(form, cell));
        }
        assertFalse("a full grid opens no camera", takePhoto(form, 2));
        ((EditText) form.findViewById(R.id.et_content)).setText("拍照上传后预览太慢。");
        form.findViewById(R.id.btn_ok).performClick();
        Host.waitFor(() -> "提交成功".equals(Host.lastToast()), 10000);
        JsonObject saved = record("feedbacks", "content", "拍照上传后预览太慢。");
        assertEquals("200102", saved.get("userid").getAsString());
        // The three uploaded photo URLs are stored comma-joined in imageurls, each under the
        // upload- prefix.
        String[] urls = saved.get("imageurls").getAsString().split(",");
        assertEquals(3, urls.length);
        for (String url : urls) {
            assertTrue(url.startsWith(server.url() + "files/upload-"));
        }
    }

    /** The whole list comes at once: scrolling to its end adds nothing. */
    @Test
    public void feedbackListOfTenDoesNotRepeatOnScroll() {
        // Eight more feedbacks for the same user bring the list to 10, exactly one page size. The
        // list fetches everything at once, so a scroll to the end must not append a repeat.
        for (int i = 0; i < 8; i++) {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userid", "200102");
            feedback.addProperty("created", "2023-0" + (i + 1) + "-01 10:00:00");
            feedback.addProperty("content", "意见" + i);
            feedback.addProperty("issolve", 0);
            feedback.addProperty("imageurls", "");
            server.store().add("feedbacks", feedback);
        }
        signIn("liqiang", "Driver@2024");
        Activity feedbacks = Host.start(new Intent(Host.app(), FeedBackListActivity.class));
        RecyclerView rv = list(feedbacks, 10);
        scrollToEnd(rv);
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    /** A refused list is shown as an error and the refresh stops. */
    @Test
    public void feedbackListFailureToastsAndEndsTheRefresh() {
        signIn("liqiang", "Driver@2024");
        // Removing the user's token from the store makes the next list request fail as an expired
        // login.
        record("users", "userid", "200102").remove("token");
        Activity feedbacks = Host.start(new Intent(Host.app(), FeedBackListActivity.class));
        // After the expired-login toast, idle lets the swipe-refresh indicator stop before it is
        // checked.
        Host.waitFor(() -> "登录已失效，请重新登录".equals(Host.lastToast()), 10000);
        Host.idle();
        assertFalse(((SwipeRefreshLayout) feedbacks.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    // --- 5. address book ---

    @Test
    public void mailListTileShowsTeamsOwnFirstAndATapOpensTheMembers() {
        Activity book = moreTile(R.id.mv_mail_list);
        assertTrue(book instanceof AddressBookActivity);
        RecyclerView rv = list(book, 2);
        View own = row(rv, 0);
        assertEquals("昌北救援一队", text(own, R.id.tv_title));
        RecyclerView members = own.findViewById(R.id.recyclerView);
        // A team's member list stays hidden until its row is tapped.
        assertEquals(View.GONE, members.getVisibility());
        own.performClick();
        Host.idle();
        assertEquals(View.VISIBLE, members.getVisibility());
        List<String> texts = Host.visibleTexts(book);
        // The own team's members become visible. A number from the other team stays hidden,
        // because that team is still collapsed.
        assertTrue(texts.containsAll(Arrays.asList("liqiang", "13907910002", "刘洋")));
        assertFalse(texts.contains("13907950002"));
    }
}
