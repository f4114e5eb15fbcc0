/*
 * Stand-in for the TakePhoto library's CropOptions (com.jph.takephoto.model): how a picked photo
 * is cropped. The stand-in crops in process, to the centre of the image, at the aspect ratio
 * aspectX:aspectY (no ratio given: the whole image is kept); it has no crop screen of its own.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private int aspectX;
    private int aspectY;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder() {
        }

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        /** Asks for the library's own crop screen; the stand-in crops in process either way. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            CropOptions copy = new CropOptions();
            copy.aspectX = options.aspectX;
            copy.aspectY = options.aspectY;
            return copy;
        }
    }
}
