/*
 * Stand-in for the TakePhoto library's TakePhotoOptions (com.jph.takephoto.model): where photos
 * are picked from and whether their rotation is corrected.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean withOwnGallery;
    private boolean correctImage;

    private TakePhotoOptions() {
    }

    /** Whether the library's own gallery was asked for; the stand-in always uses the system picker. */
    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    /** True: a photo whose EXIF orientation says it is turned is rotated upright. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder() {
        }

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            TakePhotoOptions copy = new TakePhotoOptions();
            copy.withOwnGallery = options.withOwnGallery;
            copy.correctImage = options.correctImage;
            return copy;
        }
    }
}
