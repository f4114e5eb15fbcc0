/*
 * Downsamples an image file and saves the result as a PNG under the app's files directory.
 * compressImage first decodes only the image bounds, then asks calculateInSampleSize for a factor
 * based on screen density and a maximum edge. It decodes the smaller bitmap, writes it through
 * saveBitmapToCache and recycles it. Every save runs under the class monitor, and compressImage
 * also holds a private lock around the whole sequence. The cache directory and display metrics are
 * read from AppContextHolder.appContext when the class loads, so that context must be set before
 * first use.
 */
package cn.jpush.im.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import cn.jpush.im.android.AppContextHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    /**
     * Unmasked once at class load; indexes 0 and 7 pick the save subdirectories, and the others
     * feed the log calls.
     */
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode("")
    };

    /**
     * Root for every saved file, built at class load; a null appContext here makes class
     * initialization fail.
     */
    private static final String cacheDir = AppContextHolder.appContext.getFilesDir() + decode("");
    /**
     * Public and mutable; calculateInSampleSize reads its density on every call.
     */
    public static DisplayMetrics displayMetrics = AppContextHolder.appContext.getApplicationContext().getResources().getDisplayMetrics();
    private static final Object lock = new Object();

    // Strings are stored XOR-masked with a repeating five-character key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ mask(i));
        }
        return new String(chars).intern();
    }

    /**
     * Gives the key value for a character position, cycling every five; for example, index 7 uses
     * the branch for 7 % 5 = 2.
     */
    private static int mask(int index) {
        switch (index % 5) {
            case 0:
                return 41;
            case 1:
                return 69;
            case 2:
                return 11;
            case 3:
                return 54;
            default:
                return 23;
        }
    }

    /**
     * Expects options.outWidth and outHeight to be filled already. Example at density 2 and bound
     * 100: scaled bound 200, area 40000; a 4000x3000 image gives lower 18 and upper min(20, 15) =
     * 15, so 18 is kept and rounded to 24.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int maxWidthOrHeight) {
        final float density = displayMetrics.density;
        Logger.verbose(STRINGS[6], STRINGS[2] + density + STRINGS[4] + maxWidthOrHeight);
        // Converts the density-independent bound to physical pixels.
        maxWidthOrHeight = (int) (maxWidthOrHeight * density);
        // Target pixel area, the square of the scaled bound.
        final int minDim = (int) Math.pow(maxWidthOrHeight, 2);

        // Raw height and width of image
        final double height = options.outHeight;
        final double width = options.outWidth;

        // Smallest factor whose downsampled area, width*height / factor², fits inside minDim.
        final int lowerBound = (minDim == -1) ? 1 : (int) Math.ceil(Math.sqrt(width * height / (double) minDim));
        // Largest factor that still keeps both edges at or above the scaled bound.
        final int upperBound = (maxWidthOrHeight == -1) ? 128 : (int) Math.min(Math.floor(width / (double) maxWidthOrHeight), Math.floor(height / (double) maxWidthOrHeight));

        // keep the lower bound when there is no overlapping zone
        int sampleSize = lowerBound;
        // When the range is non-empty the larger, edge-based factor wins; for example, a 2000x2000
        // image at bound 200 gives lower and upper of 10.
        if (upperBound >= lowerBound) {
            if ((minDim == -1) && (maxWidthOrHeight == -1)) {
                sampleSize = 1;
            } else if (maxWidthOrHeight != -1) {
                sampleSize = upperBound;
            }
        }

        // round up to a power of two, or to a multiple of 8 above 8
        int roundedSize;
        // Examples: 5 doubles up to 8; 10 becomes (10+7)/8*8 = 16; 18 becomes 24.
        if (sampleSize <= 8) {
            roundedSize = 1;
            while (roundedSize < sampleSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (sampleSize + 7) / 8 * 8;
        }

        Logger.verbose(STRINGS[6], STRINGS[3] + options.outWidth + STRINGS[1]
                + options.outHeight);
        Logger.verbose(STRINGS[6], STRINGS[5] + roundedSize);
        return roundedSize;
    }

    /**
     * Shares the class monitor with the other savers, so writes never overlap.
     */
    public static synchronized String saveBitmap(Bitmap bitmap, String path) {
        return saveBitmapToFile(bitmap, STRINGS[0], path);
    }

    private static synchronized String saveBitmapToCache(Bitmap bitmap, String path) {
        return saveBitmapToFile(bitmap, STRINGS[7], path);
    }

    /**
     * Returns the absolute path, or null when bitmap is null or an IOException occurs.
     * FileOutputStream truncates an existing file, so an earlier save is overwritten. PNG is
     * lossless, so compress ignores the quality of 80.
     */
    private static synchronized String saveBitmapToFile(Bitmap bitmap, String type, String path) {
        if (bitmap == null)
            return null;

        String filepath = null;
        FileOutputStream out = null;

        try {
            File file = new File(cacheDir + "" + type);
            if (!file.exists())
                file.mkdirs();

            file = new File(file.getAbsoluteFile() + "" + path);
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();

            filepath = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes in finally so the stream is released even when compress or flush throws.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filepath;
    }

    /**
     * The caller's options object is reused for the bounds-only pass, so its fields are
     * overwritten. Returns the saved path, or null when the source cannot be decoded.
     */
    public static String compressImage(String sourceFilePath, BitmapFactory.Options options,
                                       int maxWidthOrHeight, String resultFileName) {
        // Takes lock first and then the class monitor inside saveBitmapToCache, so compressions
        // run one at a time.
        synchronized (lock) {
            /* 首先查询图片能够压缩的比率*/
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourceFilePath, options);
            // A fresh Options carries only the sample size and bounds into the full pixel decode.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = calculateInSampleSize(options, maxWidthOrHeight);
            options2.outWidth = options.outWidth;
            options2.outHeight = options.outHeight;
            options2.inJustDecodeBounds = false;
            Bitmap map = BitmapFactory.decodeFile(sourceFilePath, options2);
            if (map != null) {
                final String saved = saveBitmapToCache(map, resultFileName);
                // Frees the pixel memory once the file is written; only the path leaves this
                // method.
                map.recycle();
                return saved;
            } else {
                return null;
            }
        }
    }
}
