// Stand-in for ypx imagepicker (com.ypx.imagepicker.data.OnImagePickCompleteListener): gets the picked images.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
