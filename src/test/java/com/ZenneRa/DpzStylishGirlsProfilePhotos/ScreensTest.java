/*
 * Robolectric tests of the six Photo screens, each run against a JSON database file whose path the
 * "firebase.database" system property names. writeDatabase wraps the nodes under "Wallpaper" in a
 * temporary file and sets that property, and it must run before open builds a screen. open then
 * drives the main looper until loaded reports the spinner hidden and every cell filled, and
 * pictureList reads the screen's private list by reflection. ShowScreen reuses open and
 * pictureList.
 */
package com.ZenneRa.DpzStylishGirlsProfilePhotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ZenneRa.DpzStylishGirlsProfilePhotos.Activitys.Photo3;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.Activitys.Photo4;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.Activitys.Photo5;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.Activitys.Photo6;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.Activitys.Photo7;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.Activitys.Photo8;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.Adapters.Common;
import com.facebook.ads.AdView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** The test pictures, solid colours of these heights. */
    static final Map<String, Integer> HEIGHTS = Map.of("red", 80, "green", 120, "blue", 100, "orange", 60);
    /**
     * The order matches DEFAULT_IMAGE3 … DEFAULT_IMAGE8, so index n pairs screen n with node n.
     */
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            Photo3.class, Photo4.class, Photo5.class, Photo6.class, Photo7.class, Photo8.class);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Clearing the property sends later tests back to the default file stubs/database.json.
     */
    @After
    public void useSampleDatabase() {
        System.clearProperty("firebase.database");
    }

    /** Opens a screen and lets it load: the spinner gone and each cell's picture in place, or 5 s. */
    static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // At most 100 rounds: 25 s of looper time, but only 100 × 50 ms = 5 s of real time.
        for (int round = 0; round < 100 && !loaded(activity); round++) {
            // Idling runs the posted database answer and Picasso's deliveries to the main thread;
            // the real sleep gives Picasso's background threads time to decode.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        return activity;
    }

    static boolean loaded(Activity activity) {
        ViewGroup grid = activity.findViewById(R.id.recyler_view_picture);
        // Before the database answers, the grid has no children and this loop passes, so the
        // spinner check is what keeps open waiting.
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each child is cast to ImageView, so the item layout's root must be the ImageView
            // itself.
            if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                return false;
            }
        }
        return activity.findViewById(R.id.p_id).getVisibility() == View.GONE;
    }

    /** The screen's own list, which its adapter shows. */
    @SuppressWarnings("unchecked")
    static List<String> pictureList(Activity activity) throws ReflectiveOperationException {
        // getDeclaredField looks only at the screen's own class, so a list field inherited from a
        // superclass would throw NoSuchFieldException.
        Field pictureList = activity.getClass().getDeclaredField("pictureList");
        pictureList.setAccessible(true);
        return (List<String>) pictureList.get(activity);
    }

    void writeDatabase(JSONObject wallpaper) throws Exception {
        // TemporaryFolder.newFile throws if the file already exists, so call this at most once per
        // test.
        File database = folder.newFile("database.json");
        Files.write(database.toPath(), new JSONObject().put("Wallpaper", wallpaper).toString()
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", database.getPath());
    }

    @Test
    public void eachScreenShowsThePicturesOfItsOwnNode() throws Exception {
        List<String> nodes = Arrays.asList(Common.DEFAULT_IMAGE3, Common.DEFAULT_IMAGE4,
                Common.DEFAULT_IMAGE5, Common.DEFAULT_IMAGE6, Common.DEFAULT_IMAGE7, Common.DEFAULT_IMAGE8);
        List<String> colours = new ArrayList<>(HEIGHTS.keySet());
        // toURI ends an existing directory's URI with a slash, so a colour file name can be
        // appended directly.
        String pictures = new File("stubs/pictures").getAbsoluteFile().toURI().toString();
        JSONObject wallpaper = new JSONObject();
        List<List<String>> urls = new ArrayList<>();
        for (int n = 0; n < nodes.size(); n++) {
            JSONObject node = new JSONObject();
            urls.add(new ArrayList<>());
            for (int i = 0; i < 3; i++) {
                // Node n takes colours n, n+1 and n+2 modulo 4; for example n = 5, i = 2 gives
                // index 3. The "?" plus the node name makes every node's URLs distinct even where
                // colours repeat, so a screen showing another node's pictures fails.
                urls.get(n).add(pictures + colours.get((n + i) % colours.size()) + ".png?" + nodes.get(n));
                node.put("p" + i, urls.get(n).get(i));
            }
            wallpaper.put(nodes.get(n), node);
        }
        writeDatabase(wallpaper);

        for (int n = 0; n < SCREENS.size(); n++) {
            Activity activity = open(SCREENS.get(n));
            assertEquals(View.GONE, activity.findViewById(R.id.p_id).getVisibility());
            List<String> shown = pictureList(activity);
            // Both lists are sorted before comparing, so the order of the node's children does not
            // matter.
            List<String> sorted = new ArrayList<>(shown);
            Collections.sort(sorted);
            Collections.sort(urls.get(n));
            assertEquals(urls.get(n), sorted);

            ViewGroup grid = activity.findViewById(R.id.recyler_view_picture);
            // One cell is expected for each URL in the screen's list.
            assertEquals(shown.size(), grid.getChildCount());
            for (int i = 0; i < shown.size(); i++) {
                // Keeps the file name before ".png"; ".../green.png?Image4" gives "green".
                String colour = shown.get(i).replaceAll(".*/(\\w+)\\.png.*", "$1");
                BitmapDrawable picture = (BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable();
                // Each colour has a distinct height, so the height proves that cell i got the
                // picture of URL i; the URL serves as the failure message.
                assertEquals(shown.get(i), (int) HEIGHTS.get(colour), picture.getBitmap().getHeight());
            }
        }
    }

    @Test
    public void anUnreadableDatabaseShowsTheErrorAndAnEmptyGrid() throws Exception {
        // The file is never created, so reading it fails and the screen receives an error whose
        // message includes this path.
        File missing = new File(folder.getRoot(), "missing.json");
        System.setProperty("firebase.database", missing.getPath());
        Activity activity = open(Photo5.class);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(missing.getPath()));
        assertEquals(View.GONE, activity.findViewById(R.id.p_id).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.recyler_view_picture)).getChildCount());
    }

    @Test
    public void aMissingNodeLeavesAnEmptyGridWithoutAToast() throws Exception {
        // Only Image3 exists, so Photo6's node Image6 resolves to nothing and has no children.
        writeDatabase(new JSONObject().put(Common.DEFAULT_IMAGE3, new JSONObject().put("p1", "file:///none.png")));
        Activity activity = open(Photo6.class);

        // An absent node counts as an empty result, not an error, so no toast is expected.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.p_id).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.recyler_view_picture)).getChildCount());
    }

    @Test
    public void eachBannerHoldsTheAdOfItsPlacementUntilItsScreenCloses() {
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // The banner container's first child is expected to be the AdView.
            AdView ad = (AdView) ((ViewGroup) controller.get().findViewById(R.id.banner_container)).getChildAt(0);
            assertEquals(controller.get().getString(R.string.fb_banner), ad.getPlacementId());
            // Right after setup the banner shows the placeholder text that loadAd sets from the
            // placement id.
            assertTrue(ad.getText().toString().contains(ad.getPlacementId()));

            controller.destroy();
            // destroy() sets the text to null, which a TextView reads back as ""; the screen name
            // identifies which screen failed.
            assertEquals(screen.getSimpleName(), "", ad.getText().toString());
        }
    }
}
