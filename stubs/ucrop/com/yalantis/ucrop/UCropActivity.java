/*
 * Stand-in for uCrop's crop screen, com.yalantis.ucrop.UCropActivity (see UCrop.java for why it
 * is one). There is no interactive cropping: it cuts the centre of the source image to the aspect
 * ratio asked for, scales it down to the maximum size asked for, writes it as JPEG at the Options'
 * compression quality to the output Uri and finishes with RESULT_OK and that Uri
 * (RESULT_CANCELED when the source can't be read or the output can't be written).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(request.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
             OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap bitmap = crop(BitmapFactory.decodeStream(in), request);
            bitmap.compress(Bitmap.CompressFormat.JPEG, request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            Log.e("UCropActivity", "image not cropped", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static Bitmap crop(Bitmap source, Intent request) {
        int width = source.getWidth(), height = source.getHeight();
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (ratioX > 0 && ratioY > 0) {
            width = Math.min(width, Math.round(height * ratioX / ratioY));
            height = Math.min(height, Math.round(width * ratioY / ratioX));
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        float scale = Math.min(1f, Math.min(
                (float) request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / width,
                (float) request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / height));
        return scale < 1f ? Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true) : cropped;
    }
}
