package jp.co.calralix.sybetix;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class IxtetiaTutorialProto extends
        GeneratedMessageLite<IxtetiaTutorialProto, IxtetiaTutorialProto.Builder> implements
        MessageLiteOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 8;
    public static final int AREAID_FIELD_NUMBER = 18;
    public static final int AREA_FIELD_NUMBER = 19;
    public static final int AVATARID_FIELD_NUMBER = 27;
    public static final int AVATARPATH_FIELD_NUMBER = 28;
    public static final int BUILDINGS_FIELD_NUMBER = 10;
    public static final int FULLNAME_FIELD_NUMBER = 2;
    public static final int ISADDRESSPRIVATE_FIELD_NUMBER = 9;
    public static final int ISINITIALIZED_FIELD_NUMBER = 29;
    public static final int LINECODE_FIELD_NUMBER = 20;
    public static final int LINENAME_FIELD_NUMBER = 21;
    public static volatile Parser<IxtetiaTutorialProto> PARSER = null;
    public static final int PHONETIC_FIELD_NUMBER = 3;
    public static final int POSTALCODE_FIELD_NUMBER = 7;
    public static final int PREFECTURECODE_FIELD_NUMBER = 17;
    public static final int PREFECTUREID_FIELD_NUMBER = 15;
    public static final int PREFECTURE_FIELD_NUMBER = 16;
    public static final int PROFILEID_FIELD_NUMBER = 25;
    public static final int PROFILEPATH_FIELD_NUMBER = 26;
    public static final int REGIONID_FIELD_NUMBER = 13;
    public static final int REGION_FIELD_NUMBER = 14;
    public static final int SALONADDRESS_FIELD_NUMBER = 31;
    public static final int SALONLATITUDE_FIELD_NUMBER = 11;
    public static final int SALONLOCATION_FIELD_NUMBER = 32;
    public static final int SALONLONGITUDE_FIELD_NUMBER = 12;
    public static final int SALONNAME_FIELD_NUMBER = 5;
    public static final int SALONPHONENUMBER_FIELD_NUMBER = 6;
    public static final int SALONTOWN_FIELD_NUMBER = 30;
    public static final int SELECTEDSALONTYPEIDS_FIELD_NUMBER = 24;
    public static final int STATIONID_FIELD_NUMBER = 22;
    public static final int STATIONNAME_FIELD_NUMBER = 23;
    public static final int STEP_FIELD_NUMBER = 1;
    public static final int USERNAME_FIELD_NUMBER = 4;
    public static final IxtetiaTutorialProto DEFAULT_INSTANCE = new IxtetiaTutorialProto();
    public String fullName_ = "";
    public boolean isAddressPrivate_;
    public boolean isInitialized_;
    public double salonLatitude_;
    public double salonLongitude_;
    public int step_;
    public String phonetic_ = "";
    public String userName_ = "";
    public String salonName_ = "";
    public String salonPhoneNumber_ = "";
    public String postalCode_ = "";
    public String address_ = "";
    public String buildings_ = "";
    public String regionId_ = "";
    public String region_ = "";
    public String prefectureId_ = "";
    public String prefecture_ = "";
    public String prefectureCode_ = "";
    public String areaId_ = "";
    public String area_ = "";
    public String lineCode_ = "";
    public String lineName_ = "";
    public String stationId_ = "";
    public String stationName_ = "";
    public Internal.ProtobufList<String> selectedSalonTypeIds_ = emptyProtobufList();
    public String profileId_ = "";
    public String profilePath_ = "";
    public String avatarId_ = "";
    public String avatarPath_ = "";
    public String salonTown_ = "";
    public String salonAddress_ = "";
    public String salonLocation_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(IxtetiaTutorialProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser<IxtetiaTutorialProto> parser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"step_", "fullName_", "phonetic_", "userName_", "salonName_",
                        "salonPhoneNumber_", "postalCode_", "address_", "isAddressPrivate_", "buildings_",
                        "salonLatitude_", "salonLongitude_", "regionId_", "region_", "prefectureId_",
                        "prefecture_", "prefectureCode_", "areaId_", "area_", "lineCode_", "lineName_",
                        "stationId_", "stationName_", "selectedSalonTypeIds_", "profileId_", "profilePath_",
                        "avatarId_", "avatarPath_", "isInitialized_", "salonTown_", "salonAddress_",
                        "salonLocation_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0 \0\0\u0001  \0\u0001\0\u0001\u000f\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0007\n\u0208\u000b\0\f\0\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u021a\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0007\u001e\u0208\u001f\u0208 \u0208", objects);
            case 3:
                return new IxtetiaTutorialProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily create the shared parser with double-checked locking
                parser = PARSER;
                if (parser == null) {
                    synchronized (IxtetiaTutorialProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getStep() {
        return this.step_;
    }

    public final void setStep(int value) {
        this.step_ = value;
    }

    private void clearStep() {
        this.step_ = 0;
    }

    public String getFullName() {
        return this.fullName_;
    }

    public final void setFullName(String value) {
        Objects.requireNonNull(value);
        this.fullName_ = value;
    }

    private void clearFullName() {
        this.fullName_ = getDefaultInstance().getFullName();
    }

    public ByteString getFullNameBytes() {
        return ByteString.copyFromUtf8(this.fullName_);
    }

    private void setFullNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.fullName_ = byteString.toStringUtf8();
    }

    public String getPhonetic() {
        return this.phonetic_;
    }

    public final void setPhonetic(String value) {
        Objects.requireNonNull(value);
        this.phonetic_ = value;
    }

    private void clearPhonetic() {
        this.phonetic_ = getDefaultInstance().getPhonetic();
    }

    public ByteString getPhoneticBytes() {
        return ByteString.copyFromUtf8(this.phonetic_);
    }

    private void setPhoneticBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.phonetic_ = byteString.toStringUtf8();
    }

    public String getUserName() {
        return this.userName_;
    }

    public final void setUserName(String value) {
        Objects.requireNonNull(value);
        this.userName_ = value;
    }

    private void clearUserName() {
        this.userName_ = getDefaultInstance().getUserName();
    }

    public ByteString getUserNameBytes() {
        return ByteString.copyFromUtf8(this.userName_);
    }

    private void setUserNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.userName_ = byteString.toStringUtf8();
    }

    public String getSalonName() {
        return this.salonName_;
    }

    public final void setSalonName(String value) {
        Objects.requireNonNull(value);
        this.salonName_ = value;
    }

    private void clearSalonName() {
        this.salonName_ = getDefaultInstance().getSalonName();
    }

    public ByteString getSalonNameBytes() {
        return ByteString.copyFromUtf8(this.salonName_);
    }

    private void setSalonNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.salonName_ = byteString.toStringUtf8();
    }

    public String getSalonPhoneNumber() {
        return this.salonPhoneNumber_;
    }

    public final void setSalonPhoneNumber(String value) {
        Objects.requireNonNull(value);
        this.salonPhoneNumber_ = value;
    }

    private void clearSalonPhoneNumber() {
        this.salonPhoneNumber_ = getDefaultInstance().getSalonPhoneNumber();
    }

    public ByteString getSalonPhoneNumberBytes() {
        return ByteString.copyFromUtf8(this.salonPhoneNumber_);
    }

    private void setSalonPhoneNumberBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.salonPhoneNumber_ = byteString.toStringUtf8();
    }

    public String getPostalCode() {
        return this.postalCode_;
    }

    public final void setPostalCode(String value) {
        Objects.requireNonNull(value);
        this.postalCode_ = value;
    }

    private void clearPostalCode() {
        this.postalCode_ = getDefaultInstance().getPostalCode();
    }

    public ByteString getPostalCodeBytes() {
        return ByteString.copyFromUtf8(this.postalCode_);
    }

    private void setPostalCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.postalCode_ = byteString.toStringUtf8();
    }

    public String getAddress() {
        return this.address_;
    }

    public final void setAddress(String value) {
        Objects.requireNonNull(value);
        this.address_ = value;
    }

    private void clearAddress() {
        this.address_ = getDefaultInstance().getAddress();
    }

    public ByteString getAddressBytes() {
        return ByteString.copyFromUtf8(this.address_);
    }

    private void setAddressBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.address_ = byteString.toStringUtf8();
    }

    public boolean getIsAddressPrivate() {
        return this.isAddressPrivate_;
    }

    public final void setIsAddressPrivate(boolean value) {
        this.isAddressPrivate_ = value;
    }

    private void clearIsAddressPrivate() {
        this.isAddressPrivate_ = false;
    }

    public String getBuildings() {
        return this.buildings_;
    }

    public final void setBuildings(String value) {
        Objects.requireNonNull(value);
        this.buildings_ = value;
    }

    private void clearBuildings() {
        this.buildings_ = getDefaultInstance().getBuildings();
    }

    public ByteString getBuildingsBytes() {
        return ByteString.copyFromUtf8(this.buildings_);
    }

    private void setBuildingsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.buildings_ = byteString.toStringUtf8();
    }

    public double getSalonLatitude() {
        return this.salonLatitude_;
    }

    public final void setSalonLatitude(double value) {
        this.salonLatitude_ = value;
    }

    private void clearSalonLatitude() {
        this.salonLatitude_ = 0.0;
    }

    public double getSalonLongitude() {
        return this.salonLongitude_;
    }

    public final void setSalonLongitude(double value) {
        this.salonLongitude_ = value;
    }

    private void clearSalonLongitude() {
        this.salonLongitude_ = 0.0;
    }

    public String getRegionId() {
        return this.regionId_;
    }

    public final void setRegionId(String value) {
        Objects.requireNonNull(value);
        this.regionId_ = value;
    }

    private void clearRegionId() {
        this.regionId_ = getDefaultInstance().getRegionId();
    }

    public ByteString getRegionIdBytes() {
        return ByteString.copyFromUtf8(this.regionId_);
    }

    private void setRegionIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.regionId_ = byteString.toStringUtf8();
    }

    public String getRegion() {
        return this.region_;
    }

    public final void setRegion(String value) {
        Objects.requireNonNull(value);
        this.region_ = value;
    }

    private void clearRegion() {
        this.region_ = getDefaultInstance().getRegion();
    }

    public ByteString getRegionBytes() {
        return ByteString.copyFromUtf8(this.region_);
    }

    private void setRegionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.region_ = byteString.toStringUtf8();
    }

    public String getPrefectureId() {
        return this.prefectureId_;
    }

    public final void setPrefectureId(String value) {
        Objects.requireNonNull(value);
        this.prefectureId_ = value;
    }

    private void clearPrefectureId() {
        this.prefectureId_ = getDefaultInstance().getPrefectureId();
    }

    public ByteString getPrefectureIdBytes() {
        return ByteString.copyFromUtf8(this.prefectureId_);
    }

    private void setPrefectureIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.prefectureId_ = byteString.toStringUtf8();
    }

    public String getPrefecture() {
        return this.prefecture_;
    }

    public final void setPrefecture(String value) {
        Objects.requireNonNull(value);
        this.prefecture_ = value;
    }

    private void clearPrefecture() {
        this.prefecture_ = getDefaultInstance().getPrefecture();
    }

    public ByteString getPrefectureBytes() {
        return ByteString.copyFromUtf8(this.prefecture_);
    }

    private void setPrefectureBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.prefecture_ = byteString.toStringUtf8();
    }

    public String getPrefectureCode() {
        return this.prefectureCode_;
    }

    public final void setPrefectureCode(String value) {
        Objects.requireNonNull(value);
        this.prefectureCode_ = value;
    }

    private void clearPrefectureCode() {
        this.prefectureCode_ = getDefaultInstance().getPrefectureCode();
    }

    public ByteString getPrefectureCodeBytes() {
        return ByteString.copyFromUtf8(this.prefectureCode_);
    }

    private void setPrefectureCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.prefectureCode_ = byteString.toStringUtf8();
    }

    public String getAreaId() {
        return this.areaId_;
    }

    public final void setAreaId(String value) {
        Objects.requireNonNull(value);
        this.areaId_ = value;
    }

    private void clearAreaId() {
        this.areaId_ = getDefaultInstance().getAreaId();
    }

    public ByteString getAreaIdBytes() {
        return ByteString.copyFromUtf8(this.areaId_);
    }

    private void setAreaIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.areaId_ = byteString.toStringUtf8();
    }

    public String getArea() {
        return this.area_;
    }

    public final void setArea(String value) {
        Objects.requireNonNull(value);
        this.area_ = value;
    }

    private void clearArea() {
        this.area_ = getDefaultInstance().getArea();
    }

    public ByteString getAreaBytes() {
        return ByteString.copyFromUtf8(this.area_);
    }

    private void setAreaBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.area_ = byteString.toStringUtf8();
    }

    public String getLineCode() {
        return this.lineCode_;
    }

    public final void setLineCode(String value) {
        Objects.requireNonNull(value);
        this.lineCode_ = value;
    }

    private void clearLineCode() {
        this.lineCode_ = getDefaultInstance().getLineCode();
    }

    public ByteString getLineCodeBytes() {
        return ByteString.copyFromUtf8(this.lineCode_);
    }

    private void setLineCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.lineCode_ = byteString.toStringUtf8();
    }

    public String getLineName() {
        return this.lineName_;
    }

    public final void setLineName(String value) {
        Objects.requireNonNull(value);
        this.lineName_ = value;
    }

    private void clearLineName() {
        this.lineName_ = getDefaultInstance().getLineName();
    }

    public ByteString getLineNameBytes() {
        return ByteString.copyFromUtf8(this.lineName_);
    }

    private void setLineNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.lineName_ = byteString.toStringUtf8();
    }

    public String getStationId() {
        return this.stationId_;
    }

    public final void setStationId(String value) {
        Objects.requireNonNull(value);
        this.stationId_ = value;
    }

    private void clearStationId() {
        this.stationId_ = getDefaultInstance().getStationId();
    }

    public ByteString getStationIdBytes() {
        return ByteString.copyFromUtf8(this.stationId_);
    }

    private void setStationIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.stationId_ = byteString.toStringUtf8();
    }

    public String getStationName() {
        return this.stationName_;
    }

    public final void setStationName(String value) {
        Objects.requireNonNull(value);
        this.stationName_ = value;
    }

    private void clearStationName() {
        this.stationName_ = getDefaultInstance().getStationName();
    }

    public ByteString getStationNameBytes() {
        return ByteString.copyFromUtf8(this.stationName_);
    }

    private void setStationNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.stationName_ = byteString.toStringUtf8();
    }

    public List<String> getSelectedSalonTypeIdsList() {
        return this.selectedSalonTypeIds_;
    }

    public int getSelectedSalonTypeIdsCount() {
        return this.selectedSalonTypeIds_.size();
    }

    public String getSelectedSalonTypeIds(int index) {
        return this.selectedSalonTypeIds_.get(index);
    }

    public ByteString getSelectedSalonTypeIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.selectedSalonTypeIds_.get(index));
    }

    private void ensureSelectedSalonTypeIdsIsMutable() {
        Internal.ProtobufList<String> protobufList = this.selectedSalonTypeIds_;
        if (!protobufList.isModifiable()) {
            this.selectedSalonTypeIds_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setSelectedSalonTypeIds(int index, String value) {
        Objects.requireNonNull(value);
        ensureSelectedSalonTypeIdsIsMutable();
        this.selectedSalonTypeIds_.set(index, value);
    }

    private void addSelectedSalonTypeIds(String value) {
        Objects.requireNonNull(value);
        ensureSelectedSalonTypeIdsIsMutable();
        this.selectedSalonTypeIds_.add(value);
    }

    public final void addAllSelectedSalonTypeIds(Iterable<String> iterable) {
        ensureSelectedSalonTypeIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.selectedSalonTypeIds_);
    }

    public final void clearSelectedSalonTypeIds() {
        this.selectedSalonTypeIds_ = emptyProtobufList();
    }

    private void addSelectedSalonTypeIdsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureSelectedSalonTypeIdsIsMutable();
        this.selectedSalonTypeIds_.add(byteString.toStringUtf8());
    }

    public String getProfileId() {
        return this.profileId_;
    }

    public final void setProfileId(String value) {
        Objects.requireNonNull(value);
        this.profileId_ = value;
    }

    private void clearProfileId() {
        this.profileId_ = getDefaultInstance().getProfileId();
    }

    public ByteString getProfileIdBytes() {
        return ByteString.copyFromUtf8(this.profileId_);
    }

    private void setProfileIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.profileId_ = byteString.toStringUtf8();
    }

    public String getProfilePath() {
        return this.profilePath_;
    }

    public final void setProfilePath(String value) {
        Objects.requireNonNull(value);
        this.profilePath_ = value;
    }

    private void clearProfilePath() {
        this.profilePath_ = getDefaultInstance().getProfilePath();
    }

    public ByteString getProfilePathBytes() {
        return ByteString.copyFromUtf8(this.profilePath_);
    }

    private void setProfilePathBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.profilePath_ = byteString.toStringUtf8();
    }

    public String getAvatarId() {
        return this.avatarId_;
    }

    public final void setAvatarId(String value) {
        Objects.requireNonNull(value);
        this.avatarId_ = value;
    }

    private void clearAvatarId() {
        this.avatarId_ = getDefaultInstance().getAvatarId();
    }

    public ByteString getAvatarIdBytes() {
        return ByteString.copyFromUtf8(this.avatarId_);
    }

    private void setAvatarIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.avatarId_ = byteString.toStringUtf8();
    }

    public String getAvatarPath() {
        return this.avatarPath_;
    }

    public final void setAvatarPath(String value) {
        Objects.requireNonNull(value);
        this.avatarPath_ = value;
    }

    private void clearAvatarPath() {
        this.avatarPath_ = getDefaultInstance().getAvatarPath();
    }

    public ByteString getAvatarPathBytes() {
        return ByteString.copyFromUtf8(this.avatarPath_);
    }

    private void setAvatarPathBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.avatarPath_ = byteString.toStringUtf8();
    }

    public boolean getIsInitialized() {
        return this.isInitialized_;
    }

    public final void setIsInitialized(boolean value) {
        this.isInitialized_ = value;
    }

    private void clearIsInitialized() {
        this.isInitialized_ = false;
    }

    public String getSalonTown() {
        return this.salonTown_;
    }

    public final void setSalonTown(String value) {
        Objects.requireNonNull(value);
        this.salonTown_ = value;
    }

    private void clearSalonTown() {
        this.salonTown_ = getDefaultInstance().getSalonTown();
    }

    public ByteString getSalonTownBytes() {
        return ByteString.copyFromUtf8(this.salonTown_);
    }

    private void setSalonTownBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.salonTown_ = byteString.toStringUtf8();
    }

    public String getSalonAddress() {
        return this.salonAddress_;
    }

    public final void setSalonAddress(String value) {
        Objects.requireNonNull(value);
        this.salonAddress_ = value;
    }

    private void clearSalonAddress() {
        this.salonAddress_ = getDefaultInstance().getSalonAddress();
    }

    public ByteString getSalonAddressBytes() {
        return ByteString.copyFromUtf8(this.salonAddress_);
    }

    private void setSalonAddressBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.salonAddress_ = byteString.toStringUtf8();
    }

    public String getSalonLocation() {
        return this.salonLocation_;
    }

    public final void setSalonLocation(String value) {
        Objects.requireNonNull(value);
        this.salonLocation_ = value;
    }

    private void clearSalonLocation() {
        this.salonLocation_ = getDefaultInstance().getSalonLocation();
    }

    public ByteString getSalonLocationBytes() {
        return ByteString.copyFromUtf8(this.salonLocation_);
    }

    private void setSalonLocationBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.salonLocation_ = byteString.toStringUtf8();
    }

    public static IxtetiaTutorialProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IxtetiaTutorialProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static IxtetiaTutorialProto parseDelimitedFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IxtetiaTutorialProto parseDelimitedFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IxtetiaTutorialProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IxtetiaTutorialProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IxtetiaTutorialProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IxtetiaTutorialProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IxtetiaTutorialProto parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static IxtetiaTutorialProto parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static IxtetiaTutorialProto parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IxtetiaTutorialProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IxtetiaTutorialProto parseFrom(CodedInputStream codedInputStream)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IxtetiaTutorialProto parseFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IxtetiaTutorialProto, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(IxtetiaTutorialProto.DEFAULT_INSTANCE);
        }

        // Accessors as protoc-lite generates them: each setter copies the message on write.
        public int getStep() { return instance.getStep(); }

        public Builder setStep(int value) { copyOnWrite(); instance.setStep(value); return this; }

        public String getFullName() { return instance.getFullName(); }

        public Builder setFullName(String value) { copyOnWrite(); instance.setFullName(value); return this; }

        public String getPhonetic() { return instance.getPhonetic(); }

        public Builder setPhonetic(String value) { copyOnWrite(); instance.setPhonetic(value); return this; }

        public String getUserName() { return instance.getUserName(); }

        public Builder setUserName(String value) { copyOnWrite(); instance.setUserName(value); return this; }

        public String getSalonName() { return instance.getSalonName(); }

        public Builder setSalonName(String value) { copyOnWrite(); instance.setSalonName(value); return this; }

        public String getSalonPhoneNumber() { return instance.getSalonPhoneNumber(); }

        public Builder setSalonPhoneNumber(String value) { copyOnWrite(); instance.setSalonPhoneNumber(value); return this; }

        public String getPostalCode() { return instance.getPostalCode(); }

        public Builder setPostalCode(String value) { copyOnWrite(); instance.setPostalCode(value); return this; }

        public String getAddress() { return instance.getAddress(); }

        public Builder setAddress(String value) { copyOnWrite(); instance.setAddress(value); return this; }

        public boolean getIsAddressPrivate() { return instance.getIsAddressPrivate(); }

        public Builder setIsAddressPrivate(boolean value) { copyOnWrite(); instance.setIsAddressPrivate(value); return this; }

        public String getBuildings() { return instance.getBuildings(); }

        public Builder setBuildings(String value) { copyOnWrite(); instance.setBuildings(value); return this; }

        public double getSalonLatitude() { return instance.getSalonLatitude(); }

        public Builder setSalonLatitude(double value) { copyOnWrite(); instance.setSalonLatitude(value); return this; }

        public double getSalonLongitude() { return instance.getSalonLongitude(); }

        public Builder setSalonLongitude(double value) { copyOnWrite(); instance.setSalonLongitude(value); return this; }

        public String getRegionId() { return instance.getRegionId(); }

        public Builder setRegionId(String value) { copyOnWrite(); instance.setRegionId(value); return this; }

        public String getRegion() { return instance.getRegion(); }

        public Builder setRegion(String value) { copyOnWrite(); instance.setRegion(value); return this; }

        public String getPrefectureId() { return instance.getPrefectureId(); }

        public Builder setPrefectureId(String value) { copyOnWrite(); instance.setPrefectureId(value); return this; }

        public String getPrefecture() { return instance.getPrefecture(); }

        public Builder setPrefecture(String value) { copyOnWrite(); instance.setPrefecture(value); return this; }

        public String getPrefectureCode() { return instance.getPrefectureCode(); }

        public Builder setPrefectureCode(String value) { copyOnWrite(); instance.setPrefectureCode(value); return this; }

        public String getAreaId() { return instance.getAreaId(); }

        public Builder setAreaId(String value) { copyOnWrite(); instance.setAreaId(value); return this; }

        public String getArea() { return instance.getArea(); }

        public Builder setArea(String value) { copyOnWrite(); instance.setArea(value); return this; }

        public String getLineCode() { return instance.getLineCode(); }

        public Builder setLineCode(String value) { copyOnWrite(); instance.setLineCode(value); return this; }

        public String getLineName() { return instance.getLineName(); }

        public Builder setLineName(String value) { copyOnWrite(); instance.setLineName(value); return this; }

        public String getStationId() { return instance.getStationId(); }

        public Builder setStationId(String value) { copyOnWrite(); instance.setStationId(value); return this; }

        public String getStationName() { return instance.getStationName(); }

        public Builder setStationName(String value) { copyOnWrite(); instance.setStationName(value); return this; }

        public String getProfileId() { return instance.getProfileId(); }

        public Builder setProfileId(String value) { copyOnWrite(); instance.setProfileId(value); return this; }

        public String getProfilePath() { return instance.getProfilePath(); }

        public Builder setProfilePath(String value) { copyOnWrite(); instance.setProfilePath(value); return this; }

        public String getAvatarId() { return instance.getAvatarId(); }

        public Builder setAvatarId(String value) { copyOnWrite(); instance.setAvatarId(value); return this; }

        public String getAvatarPath() { return instance.getAvatarPath(); }

        public Builder setAvatarPath(String value) { copyOnWrite(); instance.setAvatarPath(value); return this; }

        public boolean getIsInitialized() { return instance.getIsInitialized(); }

        public Builder setIsInitialized(boolean value) { copyOnWrite(); instance.setIsInitialized(value); return this; }

        public String getSalonTown() { return instance.getSalonTown(); }

        public Builder setSalonTown(String value) { copyOnWrite(); instance.setSalonTown(value); return this; }

        public String getSalonAddress() { return instance.getSalonAddress(); }

        public Builder setSalonAddress(String value) { copyOnWrite(); instance.setSalonAddress(value); return this; }

        public String getSalonLocation() { return instance.getSalonLocation(); }

        public Builder setSalonLocation(String value) { copyOnWrite(); instance.setSalonLocation(value); return this; }

        public List<String> getSelectedSalonTypeIdsList() { return instance.getSelectedSalonTypeIdsList(); }

        public Builder addAllSelectedSalonTypeIds(Iterable<String> values) { copyOnWrite(); instance.addAllSelectedSalonTypeIds(values); return this; }

        public Builder clearSelectedSalonTypeIds() { copyOnWrite(); instance.clearSelectedSalonTypeIds(); return this; }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IxtetiaTutorialProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
