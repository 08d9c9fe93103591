package com.belrero.jiangxirescuejava;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.backend.BackendServer;
import standin.start.Host;

/**
 * Base of the app's tests: one backend stand-in for the run, reset to its seed before each test,
 * and the app started from its launcher by the host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/backend/seed.json"));
            System.setProperty("jx.base.url", server.url());
        }
        server.store().reset();
    }

    @After
    public void closeApp() {
        Host.closeAll();
    }

    /** Launches the app and signs in on its sign-in screen; returns the screen in front then. */
    protected Activity signIn(String account, String password) {
        Host.launch();
        return signInOn(Host.settle(), account, password);
    }

    protected Activity signInOn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_user)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        Toast before = ShadowToast.getLatestToast();
        login.findViewById(R.id.btn_login).performClick();
        Host.waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != before, 10000);
        return Host.settle();
    }

    /** The row at the position, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Host.idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The showing dialog that holds the view. */
    static Dialog waitDialog(int viewId) {
        Dialog[] found = new Dialog[1];
        Host.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }
}
