/*
 * Shows a post whose title and HTML body arrive as the "title" and "content" intent extras, and
 * puts a banner ad under it. Html.fromHtml calls getDrawable once for each image in the HTML; each
 * call returns a placeholder LevelListDrawable at once and starts a LoadImage task that downloads
 * the picture, swaps it in and makes the TextView lay the text out again. The banner is first
 * requested through the admob Banner, and only its failure callback asks the start_io Banner to
 * fill the same container.
 */
package com.solneria.pasticuan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solneria.pasticuan.R;
import com.solneria.pasticuan.ads.OnListener;
import com.solneria.pasticuan.ads.start_io.Banner;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class DetailActivity extends AppCompatActivity implements Html.ImageGetter {

    private static final String TAG = "POST_DETAILS_TAG";

    private TextView contentDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        TextView titleView =  findViewById(R.id.titleTv);
        contentDescription =  findViewById(R.id.contentDesc);
        // Without this movement method, links rendered from the HTML would show but not respond to
        // taps.
        contentDescription.setMovementMethod(LinkMovementMethod.getInstance());

        titleView.setText(getIntent().getStringExtra("title"));

        // Passing this activity as the image getter routes every img tag through getDrawable
        // below; the null tag handler leaves tags Html does not know to its default handling.
        Spanned span = Html.fromHtml(getIntent().getStringExtra("content"),this,null);
        contentDescription.setText(span);
        RelativeLayout banner_ly=findViewById(R.id.banner);
        /// ADS
        com.solneria.pasticuan.ads.admob.Banner.GET(DetailActivity.this, banner_ly, new OnListener() {
            @Override
            public void succeed() {

            }
            @Override
            public void failed() {
                // Runs only after the admob request reports failure, so at most one of the two
                // banner sources fills banner_ly in the shown paths.
                Banner.GET(getBaseContext(), banner_ly);
            }

        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public Drawable getDrawable(String source) {
        // A new drawable and a new download task are made per call, so an image used twice in the
        // HTML is fetched twice.
        LevelListDrawable mDrawable = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.drawable.ic_baseline_image_24);
        mDrawable.addLevel(0, 0, empty);
        // The bounds must be set before returning, because the TextView reserves space for the
        // image from them; until the download ends that is the placeholder's own size.
        mDrawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        new LoadImage().execute(source, mDrawable);
        return mDrawable;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // The task relies on execute being called with the URL string first and the drawable
            // second, as getDrawable does; another order fails the casts.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            Log.d(TAG, "doInBackground " + source);
            // Any download or URL failure falls through to return null, which leaves the
            // placeholder showing.
            try (InputStream is = new URL(source).openStream()) {
                // decodeStream also yields null when the bytes are not an image, and onPostExecute
                // treats that like a failed download.
                return BitmapFactory.decodeStream(is);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Log.d(TAG, "onPostExecute drawable " + mDrawable);
            Log.d(TAG, "onPostExecute bitmap " + bitmap);
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);

                // Level 1 holds the real picture beside the placeholder at level 0, and the bounds
                // take the bitmap's pixel size.
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                // Setting the same text again is what makes the TextView measure the span anew,
                // since only the drawable behind it changed size.
                contentDescription.setText(contentDescription.getText());
            }
        }
    }

}
