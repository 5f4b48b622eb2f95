// Stand-in for the edmodo image cropper library (com.theartofdev.edmodo.cropper), which no Maven repository
// serves. A plain activity with no crop screen: it copies the picked image, uncropped, to the options'
// outputUri and returns it at once as a CropImage.ActivityResult (RESULT_OK; RESULT_CANCELED when the copy fails).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle == null ? null : bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle == null ? null : bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Uri output = options == null || options.outputUri == null || Uri.EMPTY.equals(options.outputUri) ? source : options.outputUri;
        Exception error = null;
        if (source == null) {
            error = new IllegalArgumentException("No image to crop");
        } else if (!source.equals(output)) {
            try (InputStream in = getContentResolver().openInputStream(source);
                 OutputStream out = getContentResolver().openOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                error = e;
            }
        }
        Intent result = new Intent();
        result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(output, error));
        setResult(error == null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
