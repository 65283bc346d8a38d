package jp.co.calralix.sybetix.model.gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a Parse GeoPoint value as it arrives in cloud function results
 * ({"__type":"GeoPoint","latitude":..,"longitude":..}).
 */
public class GeoPoint implements Serializable {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
