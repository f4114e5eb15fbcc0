/*
 * Stand-in for the TakePhoto library's TImage (com.jph.takephoto.model): one picked photo, as
 * real file paths.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    /** The picked (and cropped) photo. */
    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed photo; null when compression was not enabled. */
    public String getCompressPath() {
        return compressPath;
    }
}
