/*
 * Checks the launch, sign-in and home screens by driving the app through the Host helpers and
 * reading views and the app's user state. Each test works from the activity that Host.settle or
 * signIn hands back, so it sees whichever screen ended up in front. Values that load in the
 * background are polled with Host.waitFor for up to ten seconds.
 */
package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlenix.utils.PreferenceUtil;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LoginActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import standin.start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The start, sign-in and home jobs, run from the launcher. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensSignInWithRememberedAccount() {
        // Stores a remembered user name before launch, so the sign-in screen opens with the name
        // field already filled.
        PreferenceUtil.putString("user_information", "user_name", "liqiang");
        Host.launch();
        // settle runs the launch to rest and returns the activity in front, which is the one the
        // assertions inspect.
        Activity screen = Host.settle();
        assertTrue(screen instanceof LoginActivity);
        assertEquals("liqiang", ((EditText) screen.findViewById(R.id.et_user)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // A rejected password leaves the sign-in screen in front, and the server's reply text is
        // shown as the last toast.
        Activity screen = signIn("zhangwei", "wrong");
        assertTrue(screen instanceof LoginActivity);
        assertEquals("用户名或密码错误", Host.lastToast());
    }

    @Test
    public void signInOpensHomeWithNameAndTeam() {
        Activity screen = signIn("zhangwei", "Rescue@2024");
        assertTrue(screen instanceof MainActivity);
        TextView name = screen.findViewById(R.id.tv_name);
        // The name line is filled in after a background load, so the test polls for it rather than
        // reading it at once; it shows the team name, a dash, then the user.
        Host.waitFor(() -> name.getText().toString().equals("昌北救援一队 - zhangwei"), 10000);
    }

    @Test
    public void homeAndMoreTabsShowTheirTiles() {
        // The tiles of both the home tab and the more tab are checked without switching tabs, so
        // all of them must be in the visible view texts at once.
        Activity screen = signIn("liqiang", "Driver@2024");
        List<String> texts = Host.visibleTexts(screen);
        assertTrue(texts.containsAll(java.util.Arrays.asList("工单", "任务池", "上报进度", "收费")));
        assertTrue(texts.containsAll(java.util.Arrays.asList("案例分享", "历史工单", "未结费补录")));
        assertTrue(texts.containsAll(java.util.Arrays.asList("首页", "更多功能")));
    }

    /** The user the screens hand out follows the last sign-in, not the first. */
    @Test
    public void secondSignInReplacesTheTeamOfTheFirst() {
        signIn("zhangwei", "Rescue@2024");
        Host.waitFor(() -> "2001".equals(JXApp.getInstance().getUserBean().getTeamid()), 10000);
        // Opens the sign-in screen directly with an intent and signs in there, without going
        // through the launcher again.
        signInOn(Host.start(new Intent(Host.app(), LoginActivity.class)), "wangfang", "Crew$2024a");
        Host.waitFor(() -> "2002".equals(JXApp.getInstance().getUserBean().getTeamid()), 10000);
        assertNotEquals("zhangwei", JXApp.getInstance().getUserInfo().getUsername());
    }
}
