/*
 * Drives the list and post screens against the local server. The list test serves two posts, waits
 * for both rows, taps the second and inspects the recorded intent. The post tests build
 * DetailActivity straight from the same extras MainActivity sends and check its rendered HTML,
 * image downloads, Up handling and banner fallback.
 */
package com.solneria.pasticuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solneria.pasticuan.activity.DetailActivity;
import com.solneria.pasticuan.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PostsTest extends AppTestBase {

    private DetailActivity openPost(String title, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("title", title).putExtra("content", content);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsThePostsAndATapOpensOne() throws InterruptedException {
        serve("/posts", ("{\"posts\":[{\"title\":\"First\",\"content\":\"<p>one</p>\"},"
                + "{\"title\":\"Second\",\"content\":\"<p>two</p>\"}]}").getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerview_list);
        // The response arrives on a background thread and is posted to the main looper, so rows
        // exist only after waitFor has run that looper.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("First", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        assertEquals("Second", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText());

        list.getChildAt(1).performClick();
        // Robolectric records the intent instead of starting the activity; this reads it back.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Second", detail.getStringExtra("title"));
        assertEquals("<p>two</p>", detail.getStringExtra("content"));
    }

    @Test
    public void postShowsItsTextLinksAndDownloadedImage() throws Exception {
        // Read from a path relative to the working directory, so the test must run from the
        // directory that holds stubs/.
        serve("/image.png", Files.readAllBytes(Paths.get("stubs/server/image.png")));
        // The first image points at a path with no route, so its download gets a 404; the other
        // two fetch the same served file.
        DetailActivity post = openPost("Hello", "<p>Read <a href=\"http://example.com\">this</a></p>"
                + "<img src=\"" + url("/gone.png") + "\"><img src=\"" + url("/image.png") + "\">"
                + "<img src=\"" + url("/image.png") + "\">");
        assertEquals("Hello", ((TextView) post.findViewById(R.id.titleTv)).getText().toString());
        TextView content = post.findViewById(R.id.contentDesc);
        assertTrue(content.getText().toString().startsWith("Read this"));
        Spanned text = (Spanned) content.getText();
        assertEquals("http://example.com", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);

        // The images load one after another: once the last has its picture, the others are done.
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        // Spans come in document order: the 404 image first, then the two copies of the served
        // one.
        LevelListDrawable missing = (LevelListDrawable) images[0].getDrawable();
        LevelListDrawable image = (LevelListDrawable) images[1].getDrawable();
        LevelListDrawable again = (LevelListDrawable) images[2].getDrawable();
        // Level 1 marks a drawable whose picture has arrived; the image whose download got a 404
        // must still be at level 0.
        waitFor(() -> again.getLevel() == 1);
        assertEquals(160, image.getBounds().width());
        assertEquals(0, missing.getLevel());
        // Each download closes its stream, so the next one reuses the connection.
        assertEquals(1, clientPorts.get("/image.png").size());
    }

    @Test
    public void upFinishesThePostScreen() {
        DetailActivity post = openPost("Hello", "<p>text</p>");
        // android.R.id.home is the item id of the Up button.
        shadowOf(post).clickMenuItem(android.R.id.home);
        assertTrue(post.isFinishing());
    }

    @Test
    public void startIoBannerFillsTheContainerWhenAdMobFails() throws InterruptedException {
        DetailActivity post = openPost("Hello", "<p>text</p>");
        RelativeLayout banner = post.findViewById(R.id.banner);
        // Two children: the AdMob view, kept after its load fails, and the startapp banner added
        // after it.
        waitFor(() -> banner.getChildCount() == 2);
        assertTrue(banner.getChildAt(1) instanceof com.startapp.sdk.ads.banner.Banner);
    }
}
