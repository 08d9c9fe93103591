package standin.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belrero.jiangxirescuejava.R;

import com.meldenix.deviceservice.StandInDeviceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.backend.BackendServer;

/**
 * The start command's driver (README): starts the backend stand-in on this machine, points the
 * app at it, and runs the app under Robolectric from the manifest's launcher as a phone would.
 * After each screen it prints the texts on show and writes a screenshot to target/start/.
 * With -Dstart.login=account:password it types them into the sign-in screen and presses the
 * button, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0, new File("stubs/backend/seed.json"));
        System.setProperty("jx.base.url", server.url());
        System.setProperty("jx.study.url", server.url() + "files/");
        System.out.println("backend stand-in: " + server.url());
        try {
            Host.launch();
            Host.install(new PosPayApp());
            Host.installService(new Intent("com.meldenix.device_service").setPackage("com.meldenix.deviceservice"),
                    StandInDeviceService.class);
            show(Host.settle());
            String login = System.getProperty("start.login", "");
            Activity screen = Host.current();
            if (!login.isEmpty() && screen != null) {
                String[] parts = login.split(":", 2);
                ((EditText) screen.findViewById(R.id.et_user)).setText(parts[0]);
                ((EditText) screen.findViewById(R.id.et_pwd)).setText(parts.length > 1 ? parts[1] : "");
                screen.findViewById(R.id.btn_login).performClick();
                Host.waitFor(() -> Host.lastToast() != null, 10000);
                System.out.println("toast: " + Host.lastToast());
                Host.settle();
                Host.run(2000);
                show(Host.settle());
            }
        } finally {
            Host.closeAll();
            server.stop();
        }
    }

    private void show(Activity activity) throws Exception {
        if (activity == null) {
            System.out.println("(no activity in front)");
            return;
        }
        File png = new File("target/start/screen-" + (++shot) + ".png");
        Host.screenshot(activity, png);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        for (String text : Host.visibleTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
