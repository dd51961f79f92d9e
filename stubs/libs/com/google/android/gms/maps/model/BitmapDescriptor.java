// Stand-in for Google Maps (play-services-maps): a marker icon, here the bitmap itself.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stand-in only: the icon's bitmap. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
