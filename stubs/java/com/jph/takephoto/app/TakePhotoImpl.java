/*
 * Stand-in for the TakePhoto library's TakePhotoImpl (com.jph.takephoto.app): the TakePhoto of a
 * TakePhotoActivity. Camera: ACTION_IMAGE_CAPTURE into a file next to the output file. Gallery:
 * ACTION_PICK (ACTION_GET_CONTENT when nothing answers it); a content Uri is copied to a cache
 * file. Then, off the main thread: EXIF rotation (when asked), centre crop to the aspect ratio
 * into the output file, compression; the result comes back on the main thread.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    static final int REQUEST_CAPTURE = 0x3101;
    static final int REQUEST_PICK = 0x3102;

    private static final String STATE = "com.jph.takephoto.state";
    private static final int MAX_DECODE_SIDE = 4096;

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;
    private String capturePath;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File dir = outputFile() != null ? outputFile().getParentFile() : workDir("capture");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File capture = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        capturePath = capture.getAbsolutePath();
        Uri captureUri = Uri.fromFile(capture);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        // The output Uri travels as clip data too, with write access for the camera app.
        intent.setClipData(ClipData.newRawUri("output", captureUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            capturePath = null;
            listener.takeFail(new TResult(null), "No camera app found");
        }
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, REQUEST_PICK);
            return;
        } catch (ActivityNotFoundException e) {
            // fall back to any app that provides an image
        }
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.setType("image/*");
        content.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(content, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(null), "No gallery app found");
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(STATE);
        if (state == null) {
            return;
        }
        outPutUri = state.getParcelable("outPutUri");
        cropOptions = (CropOptions) state.getSerializable("cropOptions");
        compressConfig = (CompressConfig) state.getSerializable("compressConfig");
        showCompressDialog = state.getBoolean("showCompressDialog");
        takePhotoOptions = (TakePhotoOptions) state.getSerializable("takePhotoOptions");
        capturePath = state.getString("capturePath");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle state = new Bundle();
        state.putParcelable("outPutUri", outPutUri);
        state.putSerializable("cropOptions", cropOptions);
        state.putSerializable("compressConfig", compressConfig);
        state.putBoolean("showCompressDialog", showCompressDialog);
        state.putSerializable("takePhotoOptions", takePhotoOptions);
        state.putString("capturePath", capturePath);
        outState.putBundle(STATE, state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        final String capture = capturePath;
        capturePath = null;
        if (resultCode != Activity.RESULT_OK) {
            if (capture != null) {
                new File(capture).delete();
            }
            listener.takeCancel();
            return;
        }
        final boolean fromCamera = requestCode == REQUEST_CAPTURE;
        final Uri output = outPutUri;
        final CropOptions crop = cropOptions;
        final CompressConfig compress = compressConfig;
        final boolean correct = takePhotoOptions != null && takePhotoOptions.isCorrectImage();
        final ProgressDialog dialog;
        if (compress != null && showCompressDialog && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Compressing…");
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog = null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                String original = null;
                String compressed = null;
                try {
                    File source = fromCamera ? cameraSource(capture, data) : gallerySource(data);
                    if (correct) {
                        correctRotation(source);
                    }
                    File placed = place(source, output, crop);
                    Uri picked = data == null ? null : data.getData();
                    boolean temporary = fromCamera
                            || (picked != null && !ContentResolver.SCHEME_FILE.equals(picked.getScheme()));
                    if (temporary && !placed.equals(source)) {
                        source.delete();
                    }
                    original = placed.getAbsolutePath();
                    if (compress != null) {
                        compressed = compress(placed, compress).getAbsolutePath();
                    }
                } catch (IOException e) {
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                } catch (RuntimeException e) {
                    error = e.toString();
                }
                ArrayList<TImage> images = new ArrayList<TImage>();
                if (original != null && (compress == null || compressed != null)) {
                    images.add(new TImage(compressed));
                }
                final TResult finalResult = new TResult(images);
                final String finalError = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (finalError != null) {
                            listener.takeFail(finalResult, finalError);
                        } else {
                            listener.takeSuccess(finalResult);
                        }
                    }
                });
            }
        }, "TakePhoto").start();
    }

    // ---- sources ----

    /** The file the camera wrote, or the thumbnail it returned instead, saved to that file. */
    private File cameraSource(String capture, Intent data) throws IOException {
        if (capture == null) {
            throw new IOException("No photo was requested from the camera");
        }
        File file = new File(capture);
        if (file.isFile() && file.length() > 0) {
            return file;
        }
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (thumbnail instanceof Bitmap) {
            writeJpeg((Bitmap) thumbnail, file, 95);
            return file;
        }
        throw new IOException("The camera returned no photo");
    }

    /** A file Uri's own file, or a content Uri copied to a cache file. */
    private File gallerySource(Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            throw new IOException("No photo was picked");
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new IOException("Picked file not found: " + file);
            }
            return file;
        }
        ContentResolver resolver = activity.getContentResolver();
        String extension = null;
        String type = null;
        try {
            type = resolver.getType(uri);
        } catch (RuntimeException e) {
            // a provider that cannot tell the type: the copy is named .jpg
        }
        if (type != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        File copy = new File(workDir("pick"), "pick_" + System.currentTimeMillis() + "."
                + (extension == null ? "jpg" : extension));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        try {
            copy(in, copy);
        } finally {
            in.close();
        }
        return copy;
    }

    // ---- processing ----

    private File outputFile() {
        if (outPutUri != null && ContentResolver.SCHEME_FILE.equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
            return new File(outPutUri.getPath());
        }
        return null;
    }

    private File workDir(String name) {
        File base = activity.getExternalCacheDir();
        if (base == null) {
            base = activity.getCacheDir();
        }
        File dir = new File(base, "takephoto/" + name);
        dir.mkdirs();
        return dir;
    }

    /**
     * The photo at its final place: centre-cropped to the aspect ratio (when crop options give
     * one) or copied as it is, into the output file (a cache file when the output is no file Uri).
     */
    private File place(File source, Uri output, CropOptions crop) throws IOException {
        File target = output != null && ContentResolver.SCHEME_FILE.equals(output.getScheme()) && output.getPath() != null
                ? new File(output.getPath())
                : new File(workDir("crop"), "crop_" + System.currentTimeMillis() + ".jpg");
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        // Cropping in this stub is an automatic centre cut to aspectX:aspectY, and no other crop
        // option is read here. The library instead opens a crop screen, its own or the system's,
        // where the user picks the area and output size.
        if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            Bitmap bitmap = decode(source, MAX_DECODE_SIDE);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cropW = w;
            int cropH = (int) ((long) w * crop.getAspectY() / crop.getAspectX());
            if (cropH > h) {
                cropH = h;
                cropW = (int) ((long) h * crop.getAspectX() / crop.getAspectY());
            }
            cropW = Math.max(1, Math.min(cropW, w));
            cropH = Math.max(1, Math.min(cropH, h));
            Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            writeJpeg(cropped, target, 95);
            return target;
        }
        if (target.getAbsoluteFile().equals(source.getAbsoluteFile())) {
            return source;
        }
        InputStream in = new FileInputStream(source);
        try {
            copy(in, target);
        } finally {
            in.close();
        }
        return target;
    }

    /** Turns the photo upright when its EXIF orientation says it is rotated. */
    private static void correctRotation(File file) throws IOException {
        int orientation = new ExifInterface(file.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return;
        }
        Bitmap bitmap = decode(file, MAX_DECODE_SIDE);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        writeJpeg(rotated, file, 95);
    }

    /**
     * The photo within the config's pixel and byte limits: the same file when it already is,
     * otherwise a new JPEG (beside the cache when the raw file is reserved, over it otherwise).
     */
    private File compress(File source, CompressConfig config) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source.getName());
        }
        int maxPixel = config.getMaxPixel();
        int maxSize = config.getMaxSize();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        boolean fitsPixels = maxPixel <= 0 || longest <= maxPixel;
        boolean fitsSize = maxSize <= 0 || source.length() <= maxSize;
        if (fitsPixels && fitsSize) {
            return source;
        }
        Bitmap bitmap = decode(source, maxPixel > 0 ? maxPixel : MAX_DECODE_SIDE);
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && side > maxPixel) {
            float scale = (float) maxPixel / side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = config.isEnableReserveRaw()
                ? new File(workDir("compress"), "compress_" + System.currentTimeMillis() + "_" + baseName(source) + ".jpg")
                : source;
        OutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return target;
    }

    // ---- file helpers ----

    /** Decodes with a power-of-two sample size that keeps the longest side near maxSide. */
    private static Bitmap decode(File file, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (maxSide > 0 && longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + file.getName());
        }
        return bitmap;
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            out.close();
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
