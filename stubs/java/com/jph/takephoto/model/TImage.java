/*
 * Stand-in for the TakePhoto library's TImage (com.jph.takephoto.model): one picked photo, as the
 * real file path of its compressed version.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed photo; null when compression was not enabled. */
    public String getCompressPath() {
        return compressPath;
    }
}
