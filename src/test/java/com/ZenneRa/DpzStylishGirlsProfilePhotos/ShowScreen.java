package com.ZenneRa.DpzStylishGirlsProfilePhotos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start, not a test: opens the screen named by -Dscreen (Photo3 … Photo8) in Robolectric with
 * the sample database from stubs/, serves stubs/pictures/ on the port that the database's URLs
 * name, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        Matcher port = Pattern.compile("127\\.0\\.0\\.1:(\\d+)")
                .matcher(new String(Files.readAllBytes(Paths.get("stubs/database.json"))));
        // The result of find() is not checked; if the file names no such address, group(1) throws
        // and the run ends before any server starts.
        port.find();
        // A backlog of 0 lets the system choose its default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(port.group(1))), 0);
        server.createContext("/", exchange -> {
            // Only the last path segment is used, so "/x/red.png" serves stubs/pictures/red.png; a
            // query string is not part of getPath().
            Path picture = Paths.get("stubs/pictures", new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = Files.isRegularFile(picture) ? Files.readAllBytes(picture) : new byte[0];
            // A missing or empty file gets 404 with length -1, meaning no body; any other file
            // gets 200 and its full length.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            // Closing the response body ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String name = System.getProperty("screen", "Photo3");
            // The class is looked up in this package's Activitys subpackage; asSubclass throws
            // ClassCastException for a class that is not an Activity.
            Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + ".Activitys." + name)
                    .asSubclass(Activity.class);
            Activity activity = ScreensTest.open(screen);

            System.out.println(name + ": spinner " + (activity.findViewById(R.id.p_id).getVisibility() == View.GONE ? "gone" : "shown"));
            List<String> urls = ScreensTest.pictureList(activity);
            ViewGroup grid = activity.findViewById(R.id.recyler_view_picture);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                // urls.get(i) matches cell i because the grid adds one view per list item, in list
                // order.
                System.out.println("cell " + i + " at (" + cell.getLeft() + ", " + cell.getTop() + "): " + urls.get(i)
                        + (((ImageView) cell).getDrawable() != null ? ", picture loaded" : ", no picture"));
            }
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // The banner is read as the first child of banner_container, the same as in
            // ScreensTest.
            AdView ad = (AdView) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
            System.out.println("banner: placement " + ad.getPlacementId() + ", showing \"" + ad.getText() + "\"");
        } finally {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}
