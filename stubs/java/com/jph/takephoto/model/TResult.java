/*
 * Stand-in for the TakePhoto library's TResult (com.jph.takephoto.model): the photos one pick
 * produced.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images == null ? new ArrayList<TImage>() : images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
