/*
 * Holds one mutable record of thirty-two public fields: twenty-six strings, two nullable Double
 * coordinates, a list of id strings, an int step and two booleans. Callers read and write these
 * fields directly. Values enter through the full constructor, or through the masked constructor,
 * which replaces chosen arguments with defaults before delegating to the full one. The no-argument
 * constructor calls the masked one with every bit set, giving a fully defaulted record. toString,
 * hashCode and equals all walk the same fields in constructor order, so equals and hashCode stay
 * consistent and any field change alters both.
 */
package app.booking.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class IxtetiaTutorial {
    public String address;
    public String area;
    public String areaId;
    public String avatarId;
    public String avatarPath;
    public String building;
    public String fullName;
    public boolean isAddressPrivate;
    public boolean isInitialized;
    public String lineCode;
    public String lineName;
    public String phonetic;
    public String postalCode;
    public String prefecture;
    public String prefectureCode;
    public String prefectureId;
    public String profileId;
    public String profilePath;
    public String region;
    public String regionId;
    public String salonAddressNumber;
    /**
     * This field is boxed, so it can be null when set through the full constructor. The masked
     * default is 0.0, and equals treats null and 0.0 as different values.
     */
    public Double salonLatitude;
    public String salonLocation;
    public Double salonLongitude;
    public String salonName;
    public String salonPhoneNumber;
    public String salonTown;
    /**
     * Holds the caller's list reference. The masked default is EmptyList.INSTANCE, a read-only
     * empty list, so calling add or remove on a defaulted record throws
     * UnsupportedOperationException.
     */
    public List<String> selectedSalonTypeIds;
    /**
     * No-argument construction leaves this at -1, not 0, because bit 1 of the mask discards the 0
     * passed there.
     */
    public int step;
    public String stationId;
    public String stationName;
    public String userName;

    /**
     * Assigns each argument straight to its field with no checks, so nulls, blanks and
     * out-of-range values are kept as passed. The list field keeps the argument's reference, so
     * later edits to that list show through this record and change its hash.
     */
    public IxtetiaTutorial(int step, String fullName, String phonetic, String userName, String salonName, String salonPhoneNumber, String postalCode, String address, boolean isAddressPrivate, String building, Double salonLatitude, Double salonLongitude, String regionId, String region, String prefectureId, String prefecture, String prefectureCode, String areaId, String area, String lineCode, String lineName, String stationId, String stationName, List<String> selectedSalonTypeIds, String profileId, String profilePath, String avatarId, String avatarPath, boolean isInitialized, String salonTown, String salonAddressNumber, String salonLocation) {
        this.step = step;
        this.fullName = fullName;
        this.phonetic = phonetic;
        this.userName = userName;
        this.salonName = salonName;
        this.salonPhoneNumber = salonPhoneNumber;
        this.postalCode = postalCode;
        this.address = address;
        this.isAddressPrivate = isAddressPrivate;
        this.building = building;
        this.salonLatitude = salonLatitude;
        this.salonLongitude = salonLongitude;
        this.regionId = regionId;
        this.region = region;
        this.prefectureId = prefectureId;
        this.prefecture = prefecture;
        this.prefectureCode = prefectureCode;
        this.areaId = areaId;
        this.area = area;
        this.lineCode = lineCode;
        this.lineName = lineName;
        this.stationId = stationId;
        this.stationName = stationName;
        this.selectedSalonTypeIds = selectedSalonTypeIds;
        this.profileId = profileId;
        this.profilePath = profilePath;
        this.avatarId = avatarId;
        this.avatarPath = avatarPath;
        this.isInitialized = isInitialized;
        this.salonTown = salonTown;
        this.salonAddressNumber = salonAddressNumber;
        this.salonLocation = salonLocation;
    }

    // Each set bit of mask selects the default value for the matching parameter
    public IxtetiaTutorial(int step, String fullName, String phonetic, String userName, String salonName, String salonPhoneNumber, String postalCode, String address, boolean isAddressPrivate, String building, Double salonLatitude, Double salonLongitude, String regionId, String region, String prefectureId, String prefecture, String prefectureCode, String areaId, String area, String lineCode, String lineName, String stationId, String stationName, List selectedSalonTypeIds, String profileId, String profilePath, String avatarId, String avatarPath, boolean isInitialized, String salonTown, String salonAddressNumber, String salonLocation, int mask) {
        // Bit n of mask (value 1 << n) belongs to parameter n, counting from step as 0. The 32
        // parameters therefore use every bit, and salonLocation's bit is Integer.MIN_VALUE, the
        // sign bit. A set bit gives the default: -1 for step, "" for strings, false for booleans,
        // 0.0 for coordinates and EmptyList.INSTANCE for the list. A clear bit keeps the argument.
        // Example: mask 6 = 2 | 4 blanks fullName and phonetic and keeps the other thirty
        // arguments.
        this((mask & 1) != 0 ? -1 : step, (mask & 2) != 0 ? "" : fullName, (mask & 4) != 0 ? "" : phonetic, (mask & 8) != 0 ? "" : userName, (mask & 16) != 0 ? "" : salonName, (mask & 32) != 0 ? "" : salonPhoneNumber, (mask & 64) != 0 ? "" : postalCode, (mask & 128) != 0 ? "" : address, (mask & 256) != 0 ? false : isAddressPrivate, (mask & 512) != 0 ? "" : building, (mask & 1024) != 0 ? Double.valueOf(0.0d) : salonLatitude, (mask & 2048) != 0 ? Double.valueOf(0.0d) : salonLongitude, (mask & 4096) != 0 ? "" : regionId, (mask & 8192) != 0 ? "" : region, (mask & 16384) != 0 ? "" : prefectureId, (mask & 32768) != 0 ? "" : prefecture, (mask & 65536) != 0 ? "" : prefectureCode, (mask & 131072) != 0 ? "" : areaId, (mask & 262144) != 0 ? "" : area, (mask & 524288) != 0 ? "" : lineCode, (mask & 1048576) != 0 ? "" : lineName, (mask & 2097152) != 0 ? "" : stationId, (mask & 4194304) != 0 ? "" : stationName, (mask & 8388608) != 0 ? EmptyList.INSTANCE : selectedSalonTypeIds, (mask & 16777216) != 0 ? "" : profileId, (mask & 33554432) != 0 ? "" : profilePath, (mask & 67108864) != 0 ? "" : avatarId, (mask & 134217728) != 0 ? "" : avatarPath, (mask & 268435456) != 0 ? false : isInitialized, (mask & 536870912) != 0 ? "" : salonTown, (mask & 1073741824) != 0 ? "" : salonAddressNumber, (mask & Integer.MIN_VALUE) != 0 ? "" : salonLocation);
    }

    public IxtetiaTutorial() {
        // Mask -1 has all 32 bits set, so every null, 0 and false passed here is replaced. The
        // result has step -1, empty strings, 0.0 coordinates, false flags and an empty list, with
        // no null field.
        this(0, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, -1);
    }

    /**
     * Concatenates all 32 fields in constructor order. Null fields print as null, and the list
     * prints through its own toString.
     */
    public String toString() {
        return "IxtetiaTutorial(step=" + this.step + ", fullName=" + this.fullName + ", phonetic=" + this.phonetic + ", userName=" + this.userName + ", salonName=" + this.salonName + ", salonPhoneNumber=" + this.salonPhoneNumber + ", postalCode=" + this.postalCode + ", address=" + this.address + ", isAddressPrivate=" + this.isAddressPrivate + ", building=" + this.building + ", salonLatitude=" + this.salonLatitude + ", salonLongitude=" + this.salonLongitude + ", regionId=" + this.regionId + ", region=" + this.region + ", prefectureId=" + this.prefectureId + ", prefecture=" + this.prefecture + ", prefectureCode=" + this.prefectureCode + ", areaId=" + this.areaId + ", area=" + this.area + ", lineCode=" + this.lineCode + ", lineName=" + this.lineName + ", stationId=" + this.stationId + ", stationName=" + this.stationName + ", selectedSalonTypeIds=" + this.selectedSalonTypeIds + ", profileId=" + this.profileId + ", profilePath=" + this.profilePath + ", avatarId=" + this.avatarId + ", avatarPath=" + this.avatarPath + ", isInitialized=" + this.isInitialized + ", salonTown=" + this.salonTown + ", salonAddressNumber=" + this.salonAddressNumber + ", salonLocation=" + this.salonLocation + ")";
    }

    /**
     * Folds the fields in the same order equals checks them. It starts from step * 31, then for
     * each field adds that field's hash and multiplies by 31; a null counts as 0 and a boolean as
     * 1 or 0. Example: step 2 followed by a null fullName gives (62 + 0) * 31 = 1922. Int overflow
     * wraps without any check. Because the fields are mutable, changing one while the object is a
     * HashMap or HashSet key changes its hash.
     */
    public int hashCode() {
        int hashCode = this.step * 31;
        String value = this.fullName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.phonetic;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.salonName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.salonPhoneNumber;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.postalCode;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.address;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isAddressPrivate ? 1 : 0)) * 31;
        value = this.building;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        // Double.hashCode is computed from the value's bits, so 0.0 and -0.0 hash differently.
        // Double.equals, reached through Intrinsics.areEqual, also tells them apart, which keeps
        // the two methods in line.
        Double coordinate = this.salonLatitude;
        hashCode = (hashCode + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
        coordinate = this.salonLongitude;
        hashCode = (hashCode + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
        value = this.regionId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.region;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.prefectureId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.prefecture;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.prefectureCode;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.areaId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.area;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lineCode;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lineName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.stationId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.stationName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        // List.hashCode depends on every element and its order, so [a, b] and [b, a] give
        // different results. An empty list of any List class hashes to 1.
        List<String> list = this.selectedSalonTypeIds;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        value = this.profileId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.profilePath;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.avatarId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.avatarPath;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isInitialized ? 1 : 0)) * 31;
        value = this.salonTown;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.salonAddressNumber;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        String location = this.salonLocation;
        // The last field is added without a final multiply by 31, so the result is the running
        // value plus salonLocation's hash, or plus 0 when it is null.
        int locationHash = 0;
        if (location != null) {
            locationHash = location.hashCode();
        }
        return hashCode + locationHash;
    }

    /**
     * Compares field by field in constructor order and returns false at the first difference. A
     * null argument, or one that is not an IxtetiaTutorial, fails the instanceof check and gives
     * false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxtetiaTutorial)) {
            return false;
        }
        IxtetiaTutorial ixtetiaTutorial = (IxtetiaTutorial) obj;
        // Compares step as a plain int, so the -1 default and 0 do not match.
        if (this.step != ixtetiaTutorial.step) {
            return false;
        }
        // Intrinsics.areEqual is true when both values are null and otherwise calls equals on the
        // first. So null and "" are different values here, and a null from the full constructor
        // never matches a masked default.
        if (!Intrinsics.areEqual(this.fullName, ixtetiaTutorial.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phonetic, ixtetiaTutorial.phonetic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, ixtetiaTutorial.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salonName, ixtetiaTutorial.salonName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salonPhoneNumber, ixtetiaTutorial.salonPhoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, ixtetiaTutorial.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, ixtetiaTutorial.address)) {
            return false;
        }
        if (this.isAddressPrivate != ixtetiaTutorial.isAddressPrivate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.building, ixtetiaTutorial.building)) {
            return false;
        }
        // Uses boxed comparison through Double.equals: two nulls match, null never matches 0.0,
        // and NaN matches NaN.
        if (!Intrinsics.areEqual(this.salonLatitude, ixtetiaTutorial.salonLatitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salonLongitude, ixtetiaTutorial.salonLongitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionId, ixtetiaTutorial.regionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, ixtetiaTutorial.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefectureId, ixtetiaTutorial.prefectureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefecture, ixtetiaTutorial.prefecture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefectureCode, ixtetiaTutorial.prefectureCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaId, ixtetiaTutorial.areaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, ixtetiaTutorial.area)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineCode, ixtetiaTutorial.lineCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lineName, ixtetiaTutorial.lineName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationId, ixtetiaTutorial.stationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationName, ixtetiaTutorial.stationName)) {
            return false;
        }
        // Relies on List.equals, which needs the same elements in the same order. An EmptyList
        // default and an empty ArrayList therefore compare equal.
        if (!Intrinsics.areEqual(this.selectedSalonTypeIds, ixtetiaTutorial.selectedSalonTypeIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileId, ixtetiaTutorial.profileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePath, ixtetiaTutorial.profilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarId, ixtetiaTutorial.avatarId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarPath, ixtetiaTutorial.avatarPath)) {
            return false;
        }
        if (this.isInitialized != ixtetiaTutorial.isInitialized) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salonTown, ixtetiaTutorial.salonTown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salonAddressNumber, ixtetiaTutorial.salonAddressNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salonLocation, ixtetiaTutorial.salonLocation)) {
            return false;
        }
        return true;
    }
}
