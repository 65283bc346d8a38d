package jp.co.calralix.sybetix.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Salon of a post's creator, nested inside PostDetail's parcel. The
 * post page shows its name and area, the tagged-menu panel its address, and the map uses its
 * coordinates.
 */
public class SalonWrapper implements Parcelable {

	@SerializedName("name")
	public String name;

	@SerializedName("salonArea")
	public String salonArea;

	@SerializedName("address")
	public String address;

	@SerializedName("latitude")
	public double latitude;

	@SerializedName("longitude")
	public double longitude;

	public SalonWrapper() {

	}

	public String getName() {
		return name;
	}

	public String getSalonArea() {
		return salonArea;
	}

	public String getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public static final Parcelable.Creator<SalonWrapper> CREATOR = new Parcelable.Creator<SalonWrapper>() {
		@Override
		public SalonWrapper createFromParcel(Parcel in) {
			return new SalonWrapper(in);
		}

		@Override
		public SalonWrapper[] newArray(int size) {
			return new SalonWrapper[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(salonArea);
		dest.writeString(address);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}

	/**
	 * Reads fields in the order writeToParcel wrote them.
	 */
	protected SalonWrapper(Parcel in) {
		name = in.readString();
		salonArea = in.readString();
		address = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
	}
}
