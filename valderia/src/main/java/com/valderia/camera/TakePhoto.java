/*
 * Works in two halves. First, start shows a bottom popup whose choices launch the camera or an
 * image picker. Later, the host activity forwards its result to onActivityResult on the same
 * instance, which holds the size, output file and callback. The anchor must be set before start,
 * and the size before the result arrives. A cancelled pick, an unreadable image or a failed write
 * ends without calling the callback.
 */
package com.valderia.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valderia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture for the user's avatar: a photo from the camera or one from the album, cut to the
 * middle at the asked size and written as a JPEG into the given file, which goes to the result.
 * The activity hands its onActivityResult on to this.
 */
public class TakePhoto {

    public interface PhotoResult {
        void onPhotoResult(File picFile);
    }

    /**
     * Any other request code leaves picture null below, so results meant for other screens are
     * ignored.
     */
    private static final int REQUEST_CAMERA = 0x7a01;
    private static final int REQUEST_ALBUM = 0x7a02;

    private final Activity activity;
    private final PhotoResult result;
    private final File out;
    /**
     * Zero or less keeps the picture's own width in save; outHeight works the same way.
     */
    private int outWidth;
    private int outHeight;
    private View parent;

    public TakePhoto(Activity activity, PhotoResult result, File out) {
        this.activity = activity;
        this.result = result;
        this.out = out;
    }

    public void setOutWidth(int outWidth) {
        this.outWidth = outWidth;
    }

    public void setOutHeight(int outHeight) {
        this.outHeight = outHeight;
    }

    /** The view that the choice (camera or album) is shown over. */
    public void setParent(View parent) {
        this.parent = parent;
    }

    @SuppressLint("InflateParams")
    public void start() {
        // Inflated without a parent, hence the lint suppression; the popup gives the content its
        // own size.
        View content = LayoutInflater.from(activity).inflate(R.layout.pop_va_take_photo, null);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        content.findViewById(R.id.tv_va_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // With no output URI in the intent, the camera app returns only a small bitmap in
                // the extras under "data".
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        content.findViewById(R.id.tv_va_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
            }
        });
        content.findViewById(R.id.tv_va_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Falls back to the decor view, so start works without setParent.
        pop.showAtLocation(parent != null ? parent : activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap picture = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            picture = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            // Closes the stream even if decoding throws; decodeStream returns null for data it
            // cannot decode, which the check below catches.
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
        }
        // The callback gets the constructor's file only after compress reports success.
        if (picture != null && save(picture)) {
            result.onPhotoResult(out);
        }
    }

    /** Cuts the middle of the picture to the asked shape, scales it to the asked size, saves it. */
    private boolean save(Bitmap picture) {
        int w = outWidth > 0 ? outWidth : picture.getWidth();
        int h = outHeight > 0 ? outHeight : picture.getHeight();
        // The larger ratio makes the scaled crop fill the target both ways. Example: a 400x300
        // picture and a 200x200 target give max(0.5, 0.667), so a 300x300 crop is taken from x=50,
        // y=0 and scaled to 200x200.
        float scale = Math.max((float) w / picture.getWidth(), (float) h / picture.getHeight());
        int cropW = Math.min(picture.getWidth(), Math.round(w / scale));
        int cropH = Math.min(picture.getHeight(), Math.round(h / scale));
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - cropW) / 2, (picture.getHeight() - cropH) / 2, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, w, h, true);
        try (FileOutputStream os = new FileOutputStream(out)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return false;
        }
    }
}
