package com.ixnedex.vipulselfcare.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image off the main thread and shows it in the given view; a failed download leaves
 * the view as it was.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private final String url;
    private final ImageView imageView;

    public ImageLoadTask(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try (InputStream input = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            Log.e("ImageLoadTask", "download failed: " + url, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null && imageView != null) {
            imageView.setImageBitmap(result);
        }
    }
}
