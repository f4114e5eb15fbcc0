/*
 * Stand-in for the TakePhoto library's TakePhoto (com.jph.takephoto.app): takes a photo with the
 * camera or picks one from the gallery through Android intents, optionally crops and compresses
 * it, and reports real file paths to its TakeResultListener.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Camera (ACTION_IMAGE_CAPTURE); the photo, cropped with options (null: not cropped), ends up at outPutUri. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Gallery (ACTION_PICK, else ACTION_GET_CONTENT); the photo, cropped with options (null: not cropped), ends up at outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Compresses picked photos with config (null: no compression), showing a progress dialog meanwhile when asked. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Restores a pick in progress (the host activity's onCreate). */
    void onCreate(Bundle savedInstanceState);

    /** Keeps a pick in progress (the host activity's onSaveInstanceState). */
    void onSaveInstanceState(Bundle outState);

    /** The host activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
