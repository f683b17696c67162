// Stand-in for yzq zxinglibrary's CaptureActivity, the camera scanner: a device stand-in. It decodes (zxing
// core) the picture file named by the system property "yyq.camera.picture" as if the camera saw it, and
// finishes with RESULT_OK and the text in extra "codedContent", or RESULT_CANCELED when there is no
// readable code.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = decode(System.getProperty("yyq.camera.picture"));
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        }
        finish();
    }

    private static String decode(String path) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (picture == null) return null;
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        // zxing's finder misses some valid codes the right way up (about one in 400): those are read turned round.
        int[] turned = new int[w * h];
        for (int i = 0; i < turned.length; i++) turned[i] = pixels[turned.length - 1 - i];
        for (int[] view : new int[][]{pixels, turned}) {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, view)));
            try {
                return new MultiFormatReader().decode(image,
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            } catch (NotFoundException e) {
                // the next view
            }
        }
        return null;
    }
}
