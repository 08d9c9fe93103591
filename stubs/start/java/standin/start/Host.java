package standin.start;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zenlenix.App;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's part while the app runs under Robolectric: it starts the launcher
 * activity from the manifest, creates the activities and services that the app asks for, runs the
 * main thread, and reads back what the screen shows. The start command and the tests use it; it
 * does what Android would do outside the app and no more.
 */
public final class Host {

    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private static final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;
    /** What the app asked other apps to show (install, camera, settings...), oldest first. */
    public static final List<Intent> outside = new ArrayList<>();
    private static final List<OutsideApp> apps = new ArrayList<>();
    /** The exit statuses with which the app ended "a process" (System.exit) during the run. */
    public static final List<Integer> exits = new ArrayList<>();

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as launcher, as the home screen would. */
    public static Activity launch() {
        activities.clear();
        stopped.clear();
        // androidx FileProvider keeps the roots of the first run's storage folders in a static
        // cache; each run has its own folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The phone's shared storage, under a folder named as on a phone (the app tells its own
        // local files from uploaded ones by "storage" in the path).
        try {
            File storage = new File(Files.createTempDirectory("phone").toFile(), "storage/emulated/0");
            storage.mkdirs();
            ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        services.clear();
        outside.clear();
        exits.clear();
        apps.clear();
        install(new Camera());
        System.setSecurityManager(new ProcessGuard());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        launcher.setClassName(app(), found.get(0).activityInfo.name);
        return start(launcher);
    }

    /**
     * Creates, starts and resumes the activity that an intent names; the one in front is paused
     * before and stopped after, as Android does.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> front = frontController();
            if (front != null) {
                front.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller);
            if (front != null && !front.get().isFinishing()) {
                front.stop();
                stopped.add(front);
            }
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the app the activities and services it has asked for since the last call; returns
     * the activity in front afterwards. Finished activities are destroyed, as the system does: the
     * one below comes back to the front and gets the result of the one that finished, if it asked
     * for one.
     */
    public static Activity settle() {
        for (int round = 0; round < 20; round++) {
            idle();
            boolean changed = runStartedServices();
            changed |= Downloads.complete() > 0;
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                start(next);
                changed = true;
            } else if (next != null) {
                outside.add(next);
                answer(next);
                changed = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    boolean wasFront = true;
                    for (int i = activities.indexOf(c) + 1; i < activities.size(); i++) {
                        wasFront &= activities.get(i).get().isFinishing();
                    }
                    if (!stopped.remove(c)) {
                        c.pause().stop();
                    }
                    c.destroy();
                    activities.remove(c);
                    if (wasFront) {
                        backTo(c.get());
                    }
                    changed = true;
                }
            }
            if (!changed) {
                break;
            }
        }
        return current();
    }

    private static void backTo(Activity finished) {
        ActivityController<? extends Activity> below = frontController();
        if (below == null) {
            return;
        }
        if (stopped.remove(below)) {
            below.restart().start();
        }
        try {
            shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // it was started without asking for a result
        }
        below.resume();
    }

    private static ActivityController<? extends Activity> frontController() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Ends the run: destroys the activities still alive and closes the app's database. */
    public static void closeAll() {
        // answers still on their way land while the screens are alive
        run(300);
        System.setSecurityManager(null);
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isDestroyed()) {
                if (!stopped.contains(activities.get(i))) {
                    activities.get(i).pause().stop();
                }
                activities.get(i).destroy();
            }
        }
        activities.clear();
        stopped.clear();
        for (String name : new ArrayList<>(services.keySet())) {
            destroy(name);
        }
        idle();
        if (app() instanceof App && ((App) app()).getDaoMaster() != null) {
            ((App) app()).getDaoMaster().getDatabase().close();
        }
    }

    /** The activity in front, or null when none is left. */
    public static Activity current() {
        ActivityController<? extends Activity> front = frontController();
        return front == null ? null : front.get();
    }

    /**
     * Starts the services the app asked for with startService/startForegroundService, on the
     * running instance if there is one, and destroys those that stopped. Bound services are
     * created and bound by Robolectric itself (robolectric.bindRealServices); a bind also shows
     * up as a started intent, so an intent for a bound service starts nothing here.
     */
    private static boolean runStartedServices() {
        boolean ran = false;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
                if (info == null || info.serviceInfo == null) {
                    continue;
                }
                component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
            if (!component.getPackageName().equals(app().getPackageName()) || isBound(component)) {
                continue;
            }
            ServiceController<? extends Service> controller = services.get(component.getClassName());
            if (controller == null) {
                try {
                    controller = Robolectric.buildService(Class.forName(component.getClassName())
                            .asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(component.getClassName(), controller);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
            ran = true;
        }
        while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
            if (intent.getComponent() != null) {
                ran |= destroy(intent.getComponent().getClassName());
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                ran |= destroy(name);
            }
        }
        return ran;
    }

    private static boolean destroy(String serviceClass) {
        ServiceController<? extends Service> controller = services.remove(serviceClass);
        if (controller == null) {
            return false;
        }
        controller.destroy();
        return true;
    }

    private static boolean isBound(ComponentName component) {
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Object bound = ReflectionHelpers.getField(instrumentation, "realBoundServices");
        Map<?, ?> records = ReflectionHelpers.getField(bound, "records");
        return records.containsKey(component);
    }

    /**
     * Another app on the phone that answers what the app starts for a result (the camera, the
     * payment terminal's app...). It is resolvable by the package manager for the intents it
     * handles, as an installed app would be.
     */
    public interface OutsideApp {
        /** The intent filter under which the app is found (action and optional package, or component). */
        Intent filter();

        /** The result handed back to the activity that asked, computed from its request. */
        Instrumentation.ActivityResult answer(Intent request);
    }

    /** Installs an outside app for this run (the camera is installed by launch()). */
    public static void install(OutsideApp app) {
        apps.add(app);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app.filter().getPackage() != null ? app.filter().getPackage() : "standin.outside";
        info.activityInfo.name = app.getClass().getName();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(app.filter(), info);
    }

    /**
     * Installs another app's bound service (the POS terminal's device service...): its package
     * shows as installed, and the app's bind to the intent (action and package) is handed the
     * binder of a running instance, which is returned.
     */
    public static <T extends Service> T installService(Intent intent, Class<T> type) {
        T service = Robolectric.buildService(type, intent).create().get();
        PackageInfo info = new PackageInfo();
        info.packageName = intent.getPackage();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = intent.getPackage();
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(intent.getPackage(), type.getName()), service.onBind(intent));
        return service;
    }

    private static void answer(Intent request) {
        for (OutsideApp app : apps) {
            Intent filter = app.filter();
            if (filter.getAction() != null && filter.getAction().equals(request.getAction())
                    && (filter.getPackage() == null || filter.getPackage().equals(request.getPackage())
                    || (request.getComponent() != null
                    && filter.getPackage().equals(request.getComponent().getPackageName())))
                    || filter.getComponent() != null && filter.getComponent().equals(request.getComponent())) {
                Instrumentation.ActivityResult result = app.answer(request);
                Activity asker = current();
                if (asker != null) {
                    try {
                        shadowOf(asker).receiveResult(request, result.getResultCode(), result.getResultData());
                    } catch (RuntimeException notForResult) {
                        // it was started without asking for a result
                    }
                }
                return;
            }
        }
    }

    /** The camera: writes a small photo where the app asks (EXTRA_OUTPUT) and reports success. */
    public static final class Camera implements OutsideApp {
        @Override
        public Intent filter() {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        @Override
        public Instrumentation.ActivityResult answer(Intent request) {
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(70, 130, 180));
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
                }
            }
            return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtra("data", photo));
        }
    }

    /** A running service of the app (started or bound), or null. */
    public static <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> started = services.get(type.getName());
        if (started != null) {
            return type.cast(started.get());
        }
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Map<?, ?> records = ReflectionHelpers.getField(ReflectionHelpers.getField(instrumentation, "realBoundServices"), "records");
        for (Object record : records.values()) {
            Object service = ReflectionHelpers.getField(record, "service");
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread until the condition holds (background work posts back to it). The
     * app's clock moves on with the real one meanwhile, so what it schedules for later comes due.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            run(20);
        }
    }

    /**
     * Lets the app run for a while: its clock moves on by millis, in steps of 20 ms, each beside
     * as much real time, so that a slow step does not leave the app's clock behind.
     */
    public static void run(long millis) {
        long ran = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ran += 20;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (ran < millis);
    }

    /** The texts that the front activity and any showing dialog display. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The text of the last toast, or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A process of the app that ends itself with System.exit (e.g. the upload service's own
     * process) ends only itself on a phone; here every process shares this JVM, so the exit is
     * recorded and refused instead of ending the run.
     */
    private static final class ProcessGuard extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().startsWith("org.apache.maven.surefire")) {
                    return; // the test runner itself ends
                }
            }
            exits.add(status);
            throw new SecurityException("the app ended its process with status " + status);
        }
    }
}
