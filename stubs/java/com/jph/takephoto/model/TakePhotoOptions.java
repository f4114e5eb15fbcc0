/*
 * Stand-in for the TakePhoto library's TakePhotoOptions (com.jph.takephoto.model): whether the
 * rotation of picked photos is corrected. Photos always come from the system picker.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean correctImage;

    private TakePhotoOptions() {
    }

    /** True: a photo whose EXIF orientation says it is turned is rotated upright. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder() {
        }

        /** Asks for the library's own gallery; the stand-in always uses the system picker. */
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            TakePhotoOptions copy = new TakePhotoOptions();
            copy.correctImage = options.correctImage;
            return copy;
        }
    }
}
