/*
 * Downloads finish only when complete() is called, and then one after another on the calling
 * thread over plain HttpURLConnection, where any response other than 200 fails the request; the
 * system download manager runs them in the background by itself.
 */
package standin.start;

import android.app.DownloadManager;
import android.net.Uri;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the phone's download service while the app runs under Robolectric, where
 * DownloadManager.enqueue only records the request: complete() fetches each waiting request's URL
 * into its destination, marks it successful (or failed) with its sizes, and tells the observers of
 * content://downloads/my_downloads, as the system's download provider does.
 */
public final class Downloads {

    private Downloads() {
    }

    /** Runs the waiting downloads; returns how many succeeded. */
    public static int complete() {
        Map<Long, DownloadManager.Request> requests = new HashMap<>(
                ReflectionHelpers.<Map<Long, DownloadManager.Request>>getStaticField(ShadowDownloadManager.class, "requestMap"));
        int done = 0;
        for (Map.Entry<Long, DownloadManager.Request> entry : requests.entrySet()) {
            ShadowDownloadManager.ShadowRequest request = Shadow.extract(entry.getValue());
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL
                    || request.getStatus() == DownloadManager.STATUS_FAILED) {
                continue;
            }
            try {
                long size = fetch(request.getUri(), new File(request.getDestination().getPath()));
                request.setTotalSize(size);
                request.setBytesSoFar(size);
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                done++;
            } catch (IOException e) {
                request.setStatus(DownloadManager.STATUS_FAILED);
            }
            Host.app().getContentResolver().notifyChange(
                    Uri.parse("content://downloads/my_downloads/" + entry.getKey()), null);
        }
        Host.idle();
        return done;
    }

    private static long fetch(Uri from, File to) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(from.toString()).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            to.getParentFile().mkdirs();
            long size = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    size += n;
                }
            }
            return size;
        } finally {
            connection.disconnect();
        }
    }
}
