/*
 * Stand-in for the TakePhoto library's CompressConfig (com.jph.takephoto.compress): how a picked
 * photo is compressed before it is handed back.
 */
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    /** Largest size of the compressed file in bytes (0: no limit). */
    public int getMaxSize() {
        return maxSize;
    }

    /** Largest width or height of the compressed image in pixels (0: no limit). */
    public int getMaxPixel() {
        return maxPixel;
    }

    /** True: the compressed image is a new file and the picked one stays; false: it replaces the picked one. */
    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder() {
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            CompressConfig copy = new CompressConfig();
            copy.maxSize = config.maxSize;
            copy.maxPixel = config.maxPixel;
            copy.enableReserveRaw = config.enableReserveRaw;
            return copy;
        }
    }
}
