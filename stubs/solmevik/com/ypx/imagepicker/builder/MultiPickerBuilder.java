// Stand-in for ypx imagepicker (com.ypx.imagepicker.builder.MultiPickerBuilder): opens the system's image
// picker for the types asked for (less the filtered ones), copies each picked image into the app's cache
// and hands their paths to the listener. Only the options callers set are kept; the look ones are ignored.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {
    private int maxCount = 9;
    private final Set<MimeType> types = EnumSet.allOf(MimeType.class);

    public MultiPickerBuilder(IPickerPresenter presenter) {
    }

    public MultiPickerBuilder setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        types.retainAll(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... filtered) {
        for (MimeType type : filtered) types.remove(type);
        return this;
    }

    /**
     * No camera entry is offered whatever show is, unlike the library's picker.
     */
    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        if (!(activity instanceof FragmentActivity)) return;
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "image_pick").commitNowAllowingStateLoss();
        String[] mimeTypes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) mimeTypes[i++] = type.type;
        // maxCount only turns multiple choice on or off: the system picker sets no upper bound, so
        // more images than maxCount can come back, whereas the library stops the selection at
        // maxCount.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(intent, PickFragment.REQUEST);
    }

    /** Receives the system picker's answer for the activity that asked. */
    public static class PickFragment extends Fragment {
        static final int REQUEST = 7001;
        OnImagePickCompleteListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || listener == null) return;
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris) {
                // Each item's path names a copy in the app's cache, not the picked file itself as
                // in the library.
                File file = new File(requireContext().getCacheDir(), "pick_" + System.nanoTime());
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) continue;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (Exception e) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.setPath(file.getAbsolutePath());
                items.add(item);
            }
            if (!items.isEmpty()) listener.onImagePickComplete(items);
        }
    }
}
