package com.example.yyq.mine;

import android.graphics.Bitmap;

import com.example.yyq.AppTest;
import com.example.yyq.ui.APP;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

/** Main screen and Mine tab: a fresh user signed in by SMS for each test; QR codes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class MineBase extends AppTest {
    /** A new phone number logged in by SMS as the login screen does it; the IM id the main screen would set. */
    static Store.User signIn() throws Exception {
        Store.User u = signIn(Store.userByToken(newUser(String.format("135%08d", Long.parseLong(Store.nextId())))));
        APP.RongyunId = u.id;
        return u;
    }

    /** The text of the QR code in the picture. */
    static String qr(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return qr(b.getWidth(), b.getHeight(), px);
    }

    /** zxing's finder misses some valid codes the right way up (about one in 400, by their text): those are read turned round. */
    static String qr(int w, int h, int[] px) throws Exception {
        int[] turned = new int[px.length];
        for (int i = 0; i < px.length; i++) turned[i] = px[px.length - 1 - i];
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        } catch (ReaderException e) {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, turned)))).getText();
        }
    }
}
