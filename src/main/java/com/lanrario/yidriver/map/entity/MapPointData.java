/*
 * Carries a display text, a coordinate and an int type across Android parcels. writeToParcel
 * writes text, latLng and type in that order, and the Parcel constructor reads them back in the
 * same order. CREATOR is what Android uses to rebuild instances, so both orders must change
 * together.
 */
package com.lanrario.yidriver.map.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

/**
 * A named map point passed between screens.
 */
public class MapPointData implements Parcelable {

    private String text;
    private LatLng latLng;
    private int type;

    public MapPointData(String text, LatLng latLng, int type) {
        this.text = text;
        this.latLng = latLng;
        this.type = type;
    }

    protected MapPointData(Parcel in) {
        text = in.readString();
        // The LatLng class loader lets the nested Parcelable be rebuilt on the receiving side.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        type = in.readInt();
    }

    public String getText() {
        return text;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeParcelable(latLng, flags);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MapPointData> CREATOR = new Creator<MapPointData>() {
        @Override
        public MapPointData createFromParcel(Parcel in) {
            return new MapPointData(in);
        }

        @Override
        public MapPointData[] newArray(int size) {
            return new MapPointData[size];
        }
    };
}
