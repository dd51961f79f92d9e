/*
 * Gson type adapter that reads a JSON object into a LatLng and accepts either lat/lng or
 * latitude/longitude as the member names. Any other member is skipped. A JSON null gives null, and
 * so does an object that lacks either coordinate.
 */
package com.bridara.sigmon2021.adapter.google;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LatLngAdapter
        extends TypeAdapter<LatLng> {

    public LatLngAdapter() {
    }

    @Override
    public LatLng read(JsonReader in)
            throws IOException {
        // A JSON null has to be consumed with nextNull before returning, so the reader is left
        // positioned after it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        LatLng position = null;
        double lat = 0;
        boolean hasLat = false;
        double lng = 0;
        boolean hasLng = false;
        in.beginObject();
        // Unrecognised names have their value skipped.
        while (in.hasNext()) {
            String name = in.nextName();
            // If both spellings appear in one object, the later value wins, because each match
            // overwrites lat.
            if ("lat".equals(name) || "latitude".equals(name)) {
                lat = in.nextDouble();
                hasLat = true;
            } else if ("lng".equals(name) || "longitude".equals(name)) {
                lng = in.nextDouble();
                hasLng = true;
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        // The flags are tested rather than the values, because 0.0 is a real coordinate. For
        // example, {"lat": 0, "lng": 0} gives LatLng(0, 0), while {"lat": 12.5} alone gives null.
        if (hasLat && hasLng) {
            position = new LatLng(lat, lng);
        }
        return position;
    }

    @Override
    public void write(JsonWriter out, LatLng value)
            throws IOException {
        throw new UnsupportedOperationException("Unimplemented method.");   }
}
