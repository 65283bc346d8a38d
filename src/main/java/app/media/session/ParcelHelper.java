/*
 * Collects static helpers used from many parts of a larger app. The largest group reads and writes
 * a field-tagged Parcel format: each field starts with an int header whose low 16 bits hold the
 * field id and whose high 16 bits hold the payload size, or 0xFFFF when a second int carries the
 * size. Writers open a section with beginVariableSection, write the payload, then patch in the
 * size with endVariableSection; readers call readSize and then jump past the payload. Other
 * helpers style calendar day views and compare months, blend colours in linear sRGB, probe image
 * headers through Glide parsers, keep JSON files in a cache folder for the Facebook SDK, and check
 * arguments, state and threads. Shared state is limited to static fields filled on first use:
 * cached system-feature flags and one LoginLogger.
 */
package app.media.session;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.facebook.internal.Utility;
import com.facebook.login.LoginLogger;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and no method reads instance state, so callers use the class only through
 * its static methods.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ParcelHelper {

    @Nullable
    public static Boolean secondaryFeature;

    @Nullable
    public static Boolean tertiaryFeature;

    /**
     * Caches the "cn.google" system feature for isChinaDevice. Null means not queried yet; it is
     * filled only by a call that passes the watch check on API 24 or later.
     */
    @Nullable
    public static Boolean cnGoogleFeature;

    /**
     * Caches the watch system feature. The first isWatch call fills it, and later calls reuse it
     * whatever Context they pass.
     */
    @Nullable
    public static Boolean watchFeature;

    /**
     * Set once by getSharedInstance while holding the class lock, then returned to every later
     * caller.
     */
    public static LoginLogger sharedInstance;

    /** Glide ImageHeaderParserUtils' reader callbacks (private there): one parser read, stream rewound. */
    public interface OrientationReader { int a(ImageHeaderParser parser) throws IOException; }

    /**
     * Companion to OrientationReader for image types. parseImageType gives it each parser in turn
     * and stops at the first result other than UNKNOWN.
     */
    public interface TypeReader { ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException; }

    /**
     * Reads a nested Parcelable field whose header int is position. readSize may consume an extra
     * size int for long headers, so the data position is taken after that call. Once the creator
     * has read, the cursor jumps to start plus size, which skips any bytes the creator left unread
     * and puts the next field at the right place. Size 0 is the null marker that the writers'
     * writeNull branch emits.
     */
    @NonNull
    public static <T extends Parcelable> T readParcelable(@NonNull Parcel parcel, int position, @NonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(size + dataPosition);
        return parcelable;
    }

    /**
     * A boxed boolean field. Size 0 gives null, and any size other than 4 raises ParseException
     * through checkSizeExpected. Any non-zero int reads as true.
     */
    @NonNull
    public static Boolean readBooleanObject(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        if (size == 0) {
            return null;
        }
        checkSizeExpected(parcel, position, size, 4);
        return Boolean.valueOf(parcel.readInt() != 0);
    }

    /**
     * Same pattern as readParcelable: null on size 0, then read the string, then jump to start
     * plus declared size whatever readString consumed.
     */
    @NonNull
    public static String readString(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return string;
    }

    /**
     * A byte travels as a full 4-byte int and only its low 8 bits survive the cast, so 0x1FF reads
     * as -1.
     */
    public static byte readByte(@NonNull Parcel parcel, int position) {
        checkFixedSize(parcel, position, 4);
        return (byte) parcel.readInt();
    }

    /**
     * Null on size 0; otherwise createStringArray reads its own count-prefixed data, and the
     * cursor then moves to the declared end.
     */
    @NonNull
    public static String[] readStringArray(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return strings;
    }

    /**
     * Primitive readers have no null form. The header must declare exactly 8 bytes or
     * checkFixedSize throws ParseException.
     */
    public static double readDouble(@NonNull Parcel parcel, int position) {
        checkFixedSize(parcel, position, 8);
        return parcel.readDouble();
    }

    /**
     * List counterpart of readStringArray, with the same null-on-size-0 rule and the same jump to
     * the declared end.
     */
    @NonNull
    public static ArrayList<String> readStringList(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> strings = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return strings;
    }

    /**
     * Parses the file named key in the instrument cache folder as one JSON object. If the folder
     * cannot be made, key is null, the file is missing or its text does not parse, the result is
     * null. When isDelete is true, a failed read also removes the file through deleteCacheFile so
     * it is not tried again.
     */
    @Nullable
    public static JSONObject readJsonFromCache(@Nullable String key, boolean isDelete) {
        File instrumentCacheDir = getInstrumentCacheDir();
        if (instrumentCacheDir == null || key == null) {
            return null;
        }
        File file = new File(instrumentCacheDir, key);
        try {
            return new JSONObject(Utility.readStreamToString(new FileInputStream(file)));
        } catch (Exception e2) {
            if (!isDelete) {
                return null;
            }
            deleteCacheFile(key);
            return null;
        }
    }

    /**
     * Reads an array with the given creator inside a sized field. The unchecked cast relies on
     * createTypedArray building an array of the creator's element type.
     */
    @NonNull
    public static <T> T[] readTypedArray(@NonNull Parcel parcel, int position, @NonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] values = (T[]) parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Requires a 4-byte header; there is no null form.
     */
    public static float readFloat(@NonNull Parcel parcel, int position) {
        checkFixedSize(parcel, position, 4);
        return parcel.readFloat();
    }

    /**
     * List counterpart of readTypedArray, with the same null-on-size-0 rule and the same jump to
     * the declared end.
     */
    @NonNull
    public static <T> ArrayList<T> readTypedList(@NonNull Parcel parcel, int position, @NonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> values = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Boxed float: size 0 is null, any size but 4 throws ParseException.
     */
    @NonNull
    public static Float readFloatObject(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        if (size == 0) {
            return null;
        }
        checkSizeExpected(parcel, position, size, 4);
        return Float.valueOf(parcel.readFloat());
    }

    public static void logDebug(String tag, String msg, Object arg) {
        if (Log.isLoggable(buildLogTag(tag), 3)) {
            String.format(msg, arg);
        }
    }

    /**
     * Null on size 0; otherwise reads the binder and moves to the declared end.
     */
    @NonNull
    public static IBinder readStrongBinder(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    public static void logDebugFormatted(String tag, String msg, Object... args) {
        if (Log.isLoggable(buildLogTag(tag), 3)) {
            String.format(msg, args);
        }
    }

    /**
     * Requires the header to declare exactly 4 bytes, then returns the int that follows.
     */
    public static int readInt(@NonNull Parcel parcel, int position) {
        checkFixedSize(parcel, position, 4);
        return parcel.readInt();
    }

    /**
     * Returns false when the cache folder cannot be made, key is null, or File.delete fails, which
     * includes the file not existing.
     */
    public static boolean deleteCacheFile(@Nullable String key) {
        File instrumentCacheDir = getInstrumentCacheDir();
        if (instrumentCacheDir == null || key == null) {
            return false;
        }
        File file = new File(instrumentCacheDir, key);
        return file.delete();
    }

    /**
     * Requires an 8-byte header.
     */
    public static long readLong(@NonNull Parcel parcel, int position) {
        checkFixedSize(parcel, position, 8);
        return parcel.readLong();
    }

    /**
     * Builds an object from a byte array. It takes a Parcel from the pool, loads the bytes and
     * rewinds to 0 so the creator reads from the start, then recycles the Parcel once the object
     * exists.
     */
    @NonNull
    public static <T extends com.google.android.gms.common.internal.safeparcel.SafeParcelable> T unmarshall(@NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
        checkNotNullReference(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    /**
     * Boxed long: size 0 is null, any size but 8 throws ParseException.
     */
    @NonNull
    public static Long readLongObject(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        if (size == 0) {
            return null;
        }
        checkSizeExpected(parcel, position, size, 8);
        return Long.valueOf(parcel.readLong());
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.isLoggable(buildLogTag(tag), 6);
    }

    /**
     * Short form: when the high 16 bits are not all ones they are the size, so header 0x00040003
     * gives size 4 and reads nothing more. Long form: header 0xFFFF0003 means the next int in the
     * parcel is the size, and reading it advances the cursor by 4. Callers therefore take
     * dataPosition only after this call.
     */
    public static int readSize(@NonNull Parcel parcel, int position) {
        return (position & ~0xffff) != -65536 ? (position >> 16) & 65535 : parcel.readInt();
    }

    /**
     * Call this after reading all fields of an object, passing the end that readObjectHeader
     * returned. A cursor short of end or past it raises ParseException.
     */
    public static void checkOverread(@NonNull Parcel parcel, int end) {
        int dataPosition = parcel.dataPosition();
        if (dataPosition == end) {
            return;
        }
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void sendInstrumentData(String key, JSONArray data, GraphRequest.Callback callback) {
        // An empty array sends nothing. The array is sent as a JSON string under key, not as a
        // nested array, to the "/instruments" path appended to FacebookSdk.getApplicationId().
        if (data.length() != 0) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(key, data.toString());
                // executeAsync returns at once and the response goes to callback. If put throws
                // JSONException, the catch below drops the send with no report.
                GraphRequest.newPostRequest(null, String.format("%s/instruments", FacebookSdk.getApplicationId()), payload, callback).executeAsync();
            } catch (JSONException e2) {
            }
        }
    }

    /**
     * Null-safe equality. Two nulls or the same reference give true, and a null first argument
     * with a non-null second gives false.
     */
    public static boolean areEqual(@Nullable Object first, @Nullable Object second) {
        if (first == second) {
            return true;
        }
        return first != null && first.equals(second);
    }

    /**
     * Styles one day cell. The selected day gets the selection label colour, falling back to
     * white, on the circle drawable, tinted with the selection colour or the library default
     * through MULTIPLY, and the method returns early. Other days get the disabled colour when
     * listed in getDisabledDays, otherwise the normal day colour. A colour value of 0 in
     * properties counts as unset and picks the fallback resource, so fully transparent black
     * cannot be chosen.
     */
    public static void bindDayView(Calendar day, Calendar selectedDay, TextView dayView, com.applandeo.materialcalendarview.utils.CalendarProperties properties) {
        if (selectedDay.equals(day)) {
            styleTextView(dayView, properties.getSelectionLabelColor() == 0 ? ContextCompat.getColor(dayView.getContext(), android.R.color.white) : properties.getSelectionLabelColor(), 0, com.applandeo.materialcalendarview.R.drawable.background_color_circle_selector);
            dayView.getBackground().setColorFilter(properties.getSelectionColor() == 0 ? ContextCompat.getColor(dayView.getContext(), com.applandeo.materialcalendarview.R.color.defaultColor) : properties.getSelectionColor(), PorterDuff.Mode.MULTIPLY);
            return;
        }
        applyDecorators(day, properties);
        if (properties.getDisabledDays().contains(day)) {
            styleTextView(dayView, properties.getDisabledDaysLabelsColor() == 0 ? ContextCompat.getColor(dayView.getContext(), com.applandeo.materialcalendarview.R.color.nextMonthDayColor) : properties.getDisabledDaysLabelsColor(), 0, com.applandeo.materialcalendarview.R.drawable.background_transparent);
        } else {
            styleTextView(dayView, properties.getDaysLabelsColor() == 0 ? ContextCompat.getColor(dayView.getContext(), com.applandeo.materialcalendarview.R.color.currentMonthDayColor) : properties.getDaysLabelsColor(), 0, com.applandeo.materialcalendarview.R.drawable.background_transparent);
        }
    }

    // Blends the colour channels in linear space, alpha directly.
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colours skip all conversion, so the input comes back exactly, without rounding
        // through float.
        if (startColor == endColor) {
            return startColor;
        }
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        // Alpha is interpolated directly, not through the sRGB curve; fraction 0 gives the start
        // colour's channels and fraction 1 the end colour's.
        float alpha = (((endColor >> 24) & 255) / 255.0f - startAlpha) * fraction + startAlpha;
        float red = (endRed - startRed) * fraction + startRed;
        float green = (endGreen - startGreen) * fraction + startGreen;
        float blue = (endBlue - startBlue) * fraction + startBlue;
        // Example: halfway from 0xFF000000 to 0xFFFFFFFF each channel is 0.5 in linear space.
        // linearToSrgb maps that to about 0.7354, times 255 is about 187.5, which rounds to 188,
        // so the result is 0xFFBCBCBC rather than the 0xFF808080 a plain sRGB average gives.
        float redComponent = linearToSrgb(red) * 255.0f;
        float greenComponent = linearToSrgb(green) * 255.0f;
        float blueComponent = linearToSrgb(blue) * 255.0f;
        // The rounded channels are shifted back into ARGB order: alpha in bits 24–31, red in
        // 16–23, green in 8–15, blue in 0–7.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int colorBits = Math.round(redComponent) << 16 | alphaBits | Math.round(greenComponent) << 8;
        return Math.round(blueComponent) | colorBits;
    }

    /**
     * A null view is a no-op. Passing a null typeface with fontStyle applies that style to the
     * default font, and 0 is the normal style used by the calendar callers.
     */
    public static void styleTextView(TextView tv, int textColor, int fontStyle, int backgroundResource) {
        if (tv == null) {
            return;
        }
        tv.setTypeface(null, fontStyle);
        tv.setTextColor(textColor);
        tv.setBackgroundResource(backgroundResource);
    }

    /**
     * Fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this resets the time to
     * 00:00:00.000 while leaving the date and time zone alone. A null calendar is ignored.
     */
    public static void clearTimeFields(Calendar calendar) {
        if (calendar != null) {
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
        }
    }

    @NonNull
    public static com.google.android.gms.common.api.ApiException createApiException(@NonNull Status status) {
        if (status.hasResolution()) {
            return new com.google.android.gms.common.api.ResolvableApiException(status);
        }
        return new com.google.android.gms.common.api.ApiException(status);
    }

    /**
     * Completes the task exactly once. On success it sets result; otherwise result is ignored and
     * the task fails with an ApiException. This path never builds the resolvable subclass that
     * createApiException can return.
     */
    public static <TResult> void completeTask(@NonNull Status status, @Nullable TResult result, @NonNull TaskCompletionSource<TResult> taskSource) {
        if (status.isSuccess()) {
            taskSource.setResult(result);
        } else {
            taskSource.setException(new com.google.android.gms.common.api.ApiException(status));
        }
    }

    /**
     * Resolves attribute against the context's current theme, following references because the
     * last argument is true, and returns the resulting resource id. Returns -1 when the theme does
     * not define the attribute. A null context fails in the Kotlin parameter check.
     */
    public static final int resolveThemeAttribute(Context context, int attribute) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getAttrId");
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attribute, typedValue, true)) {
            return typedValue.resourceId;
        }
        return -1;
    }

    /**
     * Same styling as the selected branch of bindDayView, for a view already known to be the
     * selection.
     */
    public static void bindSelectedDay(TextView selectedDayView, com.applandeo.materialcalendarview.utils.CalendarProperties properties) {
        styleTextView(selectedDayView, properties.getSelectionLabelColor() == 0 ? ContextCompat.getColor(selectedDayView.getContext(), android.R.color.white) : properties.getSelectionLabelColor(), 0, com.applandeo.materialcalendarview.R.drawable.background_color_circle_selector);
        selectedDayView.getBackground().setColorFilter(properties.getSelectionColor() == 0 ? ContextCompat.getColor(selectedDayView.getContext(), com.applandeo.materialcalendarview.R.color.defaultColor) : properties.getSelectionColor(), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * The current date in the default time zone and locale, with the time cut to midnight by
     * clearTimeFields.
     */
    public static Calendar getTodayAtMidnight() {
        Calendar calendar = Calendar.getInstance();
        clearTimeFields(calendar);
        return calendar;
    }

    /**
     * Moves the cursor past a field's payload without reading it; position is the header int the
     * caller has already read.
     */
    public static void skipField(@NonNull Parcel parcel, int position) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, position));
    }

    /**
     * Returns the days strictly between the two dates, with both ends excluded. Elapsed
     * milliseconds are cut down to whole days, so start day 1 and end day 5 at the same hour give
     * 4 days and offsets 1 to 3, which yields days 2, 3 and 4. Fewer than two whole days, or an
     * end before the start, gives an empty list.
     */
    public static ArrayList<Calendar> daysBetweenDates(Date startDate, Date endDate) {
        ArrayList<Calendar> arrayList = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        long days = TimeUnit.MILLISECONDS.toDays(end.getTimeInMillis() - start.getTimeInMillis());
        int offset = 1;
        while (true) {
            long offsetDays = offset;
            if (offsetDays < days) {
                Calendar day = (Calendar) start.clone();
                arrayList.add(day);
                // The clone is already in the list, so shifting it here changes the stored entry.
                // Field 5 is DAY_OF_MONTH, and add carries over month and year ends.
                day.add(5, offset);
                offset++;
            } else {
                return arrayList;
            }
        }
    }

    /**
     * Reads the header of a whole object and returns the offset where its fields end. The low 16
     * bits must equal 20293, the id that beginObjectHeader writes. The end check also catches int
     * overflow: a huge size wraps end below dataPosition. Example: size 40 read at position 8
     * gives end 48, which throws if dataSize is only 30.
     */
    public static int readObjectHeader(@NonNull Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if ((65535 & header) == 20293) {
            int end = size + dataPosition;
            if (end < dataPosition || end > parcel.dataSize()) {
                throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(new StringBuilder(54).append("Size read is invalid start=").append(dataPosition).append(" end=").append(end).toString(), parcel);
            }
            return end;
        }
        // The header is printed in hex, so a bad header such as 0x00040003 appears as "...Got
        // 0x40003".
        String string = String.valueOf(Integer.toHexString(header));
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(string.length() != 0 ? "Expected object header. Got 0x".concat(string) : new String("Expected object header. Got 0x"), parcel);
    }

    /**
     * Returns one Base64 SHA-1 per signing certificate, joined with ':'. Flag 64 is
     * GET_SIGNATURES. digest() resets the MessageDigest, so each certificate is hashed on its own
     * rather than chained. A missing package or missing algorithm gives the empty string.
     */
    public static String getSigningCertificateHashes(Context context) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            for (Signature signature : signatures) {
                messageDigest.update(signature.toByteArray());
                sb.append(Base64.encodeToString(messageDigest.digest(), 0));
                sb.append(":");
            }
            // Drops the ':' after the last hash; with no signatures the builder is empty and
            // nothing is removed.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e2) {
            return "";
        }
    }

    /**
     * A non-null value is written in short form: 262144 is 4 << 16, so the header declares a
     * 4-byte payload that readBoolean and readBooleanObject accept. For a null value, writeNull
     * true writes a size-0 header that readers return as null, and false writes nothing, so the
     * field is absent.
     */
    public static void writeBooleanObject(@NonNull Parcel parcel, int position, @NonNull Boolean bool, boolean writeNull) {
        if (bool == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        parcel.writeInt(position | 262144);
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }

    /**
     * Orders the arguments so the earlier calendar goes first, which makes the result independent
     * of argument order.
     */
    public static ArrayList<Calendar> daysBetweenCalendars(Calendar startDate, Calendar endDate) {
        if (endDate.before(startDate)) {
            return daysBetweenDates(endDate.getTime(), startDate.getTime());
        }
        return daysBetweenDates(startDate.getTime(), endDate.getTime());
    }

    /**
     * Variable-size writers share this shape: a null value follows the writeNull rule of
     * writeBooleanObject, and a non-null value is wrapped between beginVariableSection and
     * endVariableSection so its size is patched in after writing.
     */
    public static void writeBundle(@NonNull Parcel parcel, int position, @NonNull Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcel.writeBundle(bundle);
        endVariableSection(parcel, sectionStart);
    }

    public static String getResourceName(@Nullable Resources resources, int resourceId) {
        if (resources == null) {
            return new StringBuilder("#").append(resourceId).toString();
        }
        String packageName = "";
        String separator = (resourceId >>> 24) == 127 ? "" : ":";
        if ((resourceId >>> 24) != 127) {
            packageName = resources.getResourcePackageName(resourceId);
        }
        String resourceTypeName = resources.getResourceTypeName(resourceId);
        String resourceEntryName = resources.getResourceEntryName(resourceId);
        int length = packageName.length() + 1;
        int length2 = separator.length() + length;
        int length3 = resourceTypeName.length() + length2 + 1;
        int length4 = resourceEntryName.length() + length3;
        StringBuilder sb = new StringBuilder(length4);
        sb.append("@");
        sb.append(packageName);
        sb.append(separator);
        sb.append(resourceTypeName);
        return sb.append("/").append(resourceEntryName).toString();
    }

    /**
     * Same section pattern as writeBundle; readByteArray reads it back.
     */
    public static void writeByteArray(@NonNull Parcel parcel, int position, @NonNull byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcel.writeByteArray(bytes);
        endVariableSection(parcel, sectionStart);
    }

    /**
     * Returns the "instrument" folder under the Facebook SDK application context's cache
     * directory, creating it if missing. Returns null only when it is missing and mkdirs fails.
     * Every cache helper here calls it first.
     */
    @Nullable
    public static File getInstrumentCacheDir() {
        File cacheDir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }
        return cacheDir;
    }

    /**
     * Overwrites the file named key with content encoded in the platform default charset. Null
     * arguments or a missing folder do nothing, and write errors are swallowed, so callers get no
     * sign of failure. The finally block closes the stream even when write throws.
     */
    public static void writeCacheFile(@Nullable String key, @Nullable String content) {
        File instrumentCacheDir = getInstrumentCacheDir();
        if (instrumentCacheDir == null || key == null || content == null) {
            return;
        }
        File file = new File(instrumentCacheDir, key);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(content.getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Field 2 is the 0-based MONTH, used as an index into the library's month-name array, and
     * field 1 is YEAR. The array therefore needs an entry for each of the 12 months.
     */
    public static String formatMonthYear(Context context, Calendar cal) {
        return String.format("%s %s", context.getResources().getStringArray(com.applandeo.materialcalendarview.R.array.material_calendar_months_array)[cal.get(2)], Integer.valueOf(cal.get(1)));
    }

    /**
     * 262144 is 4 << 16, so the header declares the 4 bytes of a float. nullable follows the
     * writeNull rule of writeBooleanObject.
     */
    public static void writeFloatObject(@NonNull Parcel parcel, int position, @NonNull Float value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        parcel.writeInt(position | 262144);
        parcel.writeFloat(value.floatValue());
    }

    /**
     * Returns the EXIF-style orientation that the first successful parser reports, or -1 when
     * stream is null. A stream without mark support is wrapped in a RecyclableBufferedInputStream
     * that takes its buffer from arrayPool. Marking 5242880 bytes (5 MiB) lets the parsers read
     * ahead and reset the stream to its start for the next parser or the decoder.
     */
    public static int getImageOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream stream, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) throws IOException {
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        stream.mark(5242880);
        return ImageHeaderParserUtils.getOrientation(list, stream, arrayPool);
    }

    /**
     * Same section pattern as writeBundle; readStrongBinder reads it back.
     */
    public static void writeStrongBinder(@NonNull Parcel parcel, int position, @NonNull IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcel.writeStrongBinder(binder);
        endVariableSection(parcel, sectionStart);
    }

    /**
     * Gives each parser a turn in list order and returns the first value other than -1. An empty
     * list or all -1 results give -1.
     */
    public static int parseOrientation(@NonNull List<ImageHeaderParser> parsers, OrientationReader orientationTypeReader) throws IOException {
        int size = parsers.size();
        for (int i2 = 0; i2 < size; i2++) {
            int orientation = orientationTypeReader.a(parsers.get(i2));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same section pattern as writeBundle; readIntArray reads it back.
     */
    public static void writeIntArray(@NonNull Parcel parcel, int position, @NonNull int[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcel.writeIntArray(values);
        endVariableSection(parcel, sectionStart);
    }

    /**
     * sRGB decoding curve: linear below 0.04045, power 2.4 above. For example 0.5 maps to about
     * 0.214, so a mid-grey in sRGB holds about a fifth of full light.
     */
    public static float srgbToLinear(float component) {
        return component <= 0.04045f ? component / 12.92f : (float) Math.pow((component + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Maps status codes to names. Codes with no case, such as 1, 9, 11, 12 or anything above 22,
     * fall to the default and give text like "unknown status code: 9". The 32 passed to
     * StringBuilder is only an initial capacity.
     */
    @NonNull
    public static String statusCodeToString(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
            case 21:
                return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22:
                return "RECONNECTION_TIMED_OUT";
            default:
                return new StringBuilder(32).append("unknown status code: ").append(statusCode).toString();
        }
    }

    /**
     * Writes a count and then one int per element inside a sized section, the layout readIntList
     * expects. Elements must be non-null because each is unboxed.
     */
    public static void writeIntList(@NonNull Parcel parcel, int position, @NonNull List<Integer> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            parcel.writeInt(list.get(i2).intValue());
        }
        endVariableSection(parcel, sectionStart);
    }

    /**
     * Inverse of srgbToLinear: linear below 0.0031308, otherwise power 1/2.4 (0.41666…), scaled by
     * 1.055 and offset by -0.055. For example about 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float component) {
        return component <= 0.0031308f ? component * 12.92f : (float) ((Math.pow(component, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    // Before API 24 log tags are limited to 23 characters.
    public static String buildLogTag(String tag) {
        if (Build.VERSION.SDK_INT < 24) {
            String prefixedTag = "TRuntime." + tag;
            // Example: tag "SchedulerConfig" gives "TRuntime.SchedulerConfig", which is 24
            // characters, so below API 24 it is cut to the 23-character "TRuntime.SchedulerConfi".
            return prefixedTag.length() > 23 ? prefixedTag.substring(0, 23) : prefixedTag;
        }
        return "TRuntime." + tag;
    }

    /**
     * 524288 is 8 << 16, so the header declares the 8 bytes of a long. nullable follows the
     * writeNull rule of writeBooleanObject.
     */
    public static void writeLongObject(@NonNull Parcel parcel, int position, @NonNull Long value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        parcel.writeInt(position | 524288);
        parcel.writeLong(value.longValue());
    }

    /**
     * The class lock makes creation happen once even under concurrent callers. Later calls return
     * that first LoginLogger whatever context they pass, and it keeps the application id read at
     * creation.
     */
    public static LoginLogger getSharedInstance(Context context) {
        synchronized (ParcelHelper.class) {
            // A null context falls back to the value of FacebookSdk.getApplicationContext(). If that is also null, no instance
            // is created and null is returned.
            if (context == null) {
                context = FacebookSdk.getApplicationContext();
            }
            if (context == null) {
                return null;
            }
            if (sharedInstance == null) {
                sharedInstance = new LoginLogger(context, FacebookSdk.getApplicationId());
            }
            return sharedInstance;
        }
    }

    /**
     * Type counterpart of getImageOrientation. A null stream gives UNKNOWN, and the same wrapping
     * and 5 MiB mark let each parser rewind.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream stream, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        stream.mark(5242880);
        return ImageHeaderParserUtils.getType(list, stream, arrayPool);
    }

    /**
     * flags goes unchanged to writeToParcel. Null handling follows writeBooleanObject, and the
     * payload sits in a sized section, which lets readParcelable skip any bytes it does not
     * consume.
     */
    public static void writeParcelable(@NonNull Parcel parcel, int position, @NonNull Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcelable.writeToParcel(parcel, flags);
        endVariableSection(parcel, sectionStart);
    }

    /**
     * Opens the outer section of a whole object with field id 20293, the id readObjectHeader
     * checks. Pass the returned start to endVariableSection after writing every field so the
     * object's total size is filled in.
     */
    public static int beginObjectHeader(@NonNull Parcel parcel) {
        return beginVariableSection(parcel, 20293);
    }

    /**
     * A ByteBuffer needs no mark or wrapping, so it goes straight to the parsers; a null buffer
     * gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(@NonNull List<ImageHeaderParser> list, @Nullable ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return ImageHeaderParserUtils.getType(list, buffer);
    }

    /**
     * Here the flag is named required, but it works like writeNull: true writes the size-0 null
     * marker and false leaves the field out.
     */
    public static void writeString(@NonNull Parcel parcel, int position, @NonNull String value, boolean required) {
        if (value == null) {
            if (required) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcel.writeString(value);
        endVariableSection(parcel, sectionStart);
    }

    @NonNull
    public static ImageHeaderParser.ImageType parseImageType(@NonNull List<ImageHeaderParser> parsers, TypeReader typeReader) throws IOException {
        int size = parsers.size();
        for (int i2 = 0; i2 < size; i2++) {
            ImageHeaderParser.ImageType type = typeReader.a(parsers.get(i2));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same section pattern as writeBundle; readStringArray reads it back.
     */
    public static void writeStringArray(@NonNull Parcel parcel, int position, @NonNull String[] strings, boolean writeNull) {
        if (strings == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcel.writeStringArray(strings);
        endVariableSection(parcel, sectionStart);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static final boolean isAtLeastApi(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * Same section pattern as writeBundle, with required acting as writeNull; readStringList reads
     * it back.
     */
    public static void writeStringList(@NonNull Parcel parcel, int position, @NonNull List<String> value, boolean required) {
        if (value == null) {
            if (required) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        parcel.writeStringList(value);
        endVariableSection(parcel, sectionStart);
    }

    public static void checkArgumentWithObject(boolean condition, @NonNull Object errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void logInfo(String tag, String msg, Object arg) {
        if (Log.isLoggable(buildLogTag(tag), 4)) {
            String.format(msg, arg);
        }
    }

    /**
     * Writes a count, then each element with its own size prefix through writeParcelableSized. A
     * null element is a single 0 int. flags goes to each element.
     */
    public static <T extends Parcelable> void writeTypedArray(@NonNull Parcel parcel, int position, @NonNull T[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        int length = values.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            T item = values[i3];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableSized(parcel, item, flags);
            }
        }
        endVariableSection(parcel, sectionStart);
    }

    public static void checkArgumentWithMessage(boolean condition, @NonNull String errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static boolean applyDecorators(Calendar calendar, com.applandeo.materialcalendarview.utils.CalendarProperties dayViewFacade) {
        if (dayViewFacade.getEventDays() == null || !dayViewFacade.getEventsEnabled()) {
            return false;
        }
        com.annimon.stream.Stream it = com.annimon.stream.Stream.of(dayViewFacade.getEventDays());
        boolean result = false;
        boolean anyApplied = false;
        while (true) {
            if (!it.iterator().hasNext()) {
                result = anyApplied;
                break;
            }
            boolean applied = applyDecorator(calendar, (com.applandeo.materialcalendarview.EventDay) it.iterator().next());
            anyApplied |= applied;
            if (applied) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Same layout as writeTypedArray, except every element is written with flags 0 whatever the
     * caller wants.
     */
    public static <T extends Parcelable> void writeTypedList(@NonNull Parcel parcel, int position, @NonNull List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(position | 0);
                return;
            }
            return;
        }
        int sectionStart = beginVariableSection(parcel, position);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            T item = list.get(i2);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableSized(parcel, item, 0);
            }
        }
        endVariableSection(parcel, sectionStart);
    }

    /**
     * The message is formatted only when the check fails, so passing checks cost no String.format.
     */
    public static void checkArgumentFormatted(boolean condition, @NonNull String errorMessageTemplate, @NonNull Object... errorMessageArgs) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * True only when every link from context to configuration is non-null and orientation is 1,
     * ORIENTATION_PORTRAIT. Landscape, undefined or any null link gives false.
     */
    public static final boolean isPortrait(Context context) {
        Resources resources;
        Configuration configuration;
        return (context == null || (resources = context.getResources()) == null || (configuration = resources.getConfiguration()) == null || configuration.orientation != 1) ? false : true;
    }

    // Writes a header with a size placeholder and returns where the section's data starts.
    public static int beginVariableSection(Parcel parcel, int position) {
        // Example: position 3 writes the header 0xFFFF0003 and then a 0 that endVariableSection
        // later overwrites. If the header starts at offset 100, this returns 108, the first
        // payload byte.
        parcel.writeInt(position | (-65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Compares loopers, not threads. A caller on a thread with no looper fails too, and the
     * message names it "null current looper".
     */
    public static void checkHandlerThread(@NonNull Handler handler) {
        Looper currentLooper = Looper.myLooper();
        if (currentLooper != handler.getLooper()) {
            String name = currentLooper != null ? currentLooper.getThread().getName() : "null current looper";
            String name2 = handler.getLooper().getThread().getName();
            int length = name2.length();
            int length2 = String.valueOf(name).length();
            StringBuilder sb = new StringBuilder(length + 36 + length2);
            sb.append("Must be called on ").append(name2).append(" thread, but got ").append(name).append(".");
            String string = sb.toString();
            throw new IllegalStateException(string);
        }
    }

    /**
     * Matches only the content scheme with the exact authority "media"; a null uri gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Takes a size already read by the caller, unlike checkFixedSize, which reads it. A mismatch
     * reports both numbers, e.g. "Expected size 4 got 8 (0x8)".
     */
    public static void checkSizeExpected(Parcel parcel, int position, int size, int expected) {
        if (size == expected) {
            return;
        }
        String string = Integer.toHexString(size);
        StringBuilder sb = new StringBuilder(string.length() + 46);
        sb.append("Expected size ").append(expected).append(" got ").append(size);
        String message = sb.append(" (0x").append(string).append(")").toString();
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(message, parcel);
    }

    /**
     * A thread with no looper also fails, since its myLooper is null and not the main looper.
     */
    public static void checkOnMainThread(@NonNull String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Moves copies of both calendars to midnight on day 1 of their month, then compares, so only
     * year and month count. For example, any day of the next month is after any day of this month,
     * and the same month gives false. A null reference gives false, and the arguments are left
     * unchanged.
     */
    public static boolean isAfterMonth(Calendar reference, Calendar day) {
        if (reference == null) {
            return false;
        }
        Calendar referenceMonth = (Calendar) reference.clone();
        clearTimeFields(referenceMonth);
        referenceMonth.set(5, 1);
        Calendar dayMonth = (Calendar) day.clone();
        clearTimeFields(dayMonth);
        dayMonth.set(5, 1);
        return dayMonth.after(referenceMonth);
    }

    // Fills in the size placeholder written by beginVariableSection.
    public static void endVariableSection(Parcel parcel, int startPos) {
        int end = parcel.dataPosition();
        // The size slot sits 4 bytes before startPos. The payload length goes there and the cursor
        // returns to end for the next write. Example: start 108 and end 120 store 12 at offset
        // 104.
        parcel.setDataPosition(startPos - 4);
        parcel.writeInt(end - startPos);
        parcel.setDataPosition(end);
    }

    /**
     * Null and "" both fail. String.valueOf lets errorMessage be any object, including null.
     */
    @EnsuresNonNull({"#1"})
    @NonNull
    public static String checkNotEmptyWithObject(@Nullable String string, @NonNull Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    /**
     * Mirror of isAfterMonth: true only when day falls in an earlier month than reference, and a
     * null reference gives false.
     */
    public static boolean isBeforeMonth(Calendar reference, Calendar day) {
        if (reference == null) {
            return false;
        }
        Calendar referenceMonth = (Calendar) reference.clone();
        clearTimeFields(referenceMonth);
        referenceMonth.set(5, 1);
        Calendar dayMonth = (Calendar) day.clone();
        clearTimeFields(dayMonth);
        dayMonth.set(5, 1);
        return dayMonth.before(referenceMonth);
    }

    /**
     * Reads the size from position and requires it to equal expected. Primitive readers use it to
     * reject nulls and mismatched widths before reading.
     */
    public static void checkFixedSize(Parcel parcel, int position, int expected) {
        int size = readSize(parcel, position);
        if (size == expected) {
            return;
        }
        String string = Integer.toHexString(size);
        StringBuilder sb = new StringBuilder(string.length() + 46);
        sb.append("Expected size ").append(expected).append(" got ").append(size);
        String message = sb.append(" (0x").append(string).append(")").toString();
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(message, parcel);
    }

    /**
     * Returns the argument unchanged so the check can be used inline; null or "" throw.
     */
    @EnsuresNonNull({"#1"})
    @NonNull
    public static String checkNotEmpty(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static final boolean isTablet(Context context) {
        Resources resources;
        if (context == null || (resources = context.getResources()) == null) {
            return false;
        }
        // The library's bool super_bottom_sheet_isTablet is true from values-sw600dp on.
        return resources.getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Writes one element with its own length prefix. A placeholder 1 is written first, so a
     * null-versus-present check on the leading int sees a non-zero value while writing, then it is
     * replaced by the byte count. Example: a header at 200 and a 16-byte payload from 204 to 220
     * store 16 at 200.
     */
    public static <T extends Parcelable> void writeParcelableSized(Parcel parcel, T parcelable, int flags) {
        int headerPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerPosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * A thread with no looper counts as off the main thread and passes.
     */
    public static void checkNotOnMainThread(@NonNull String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * String.valueOf lets errorMessage be any object; the argument itself is returned for inline
     * use.
     */
    @EnsuresNonNull({"#1"})
    @NonNull
    public static <T> T checkNotNullWithObject(@NonNull T object, @NonNull Object errorMessage) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return object;
    }

    /**
     * Queries the watch feature once and caches it in watchFeature. Later calls ignore context and
     * return the cached answer.
     */
    @TargetApi(20)
    public static boolean isWatch(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (watchFeature == null) {
            watchFeature = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        return watchFeature.booleanValue();
    }

    @NonNull
    public static <T> T checkNotNullWithMessage(@Nullable T object, @NonNull String errorMessage) {
        if (object == null) {
            throw new NullPointerException(errorMessage);
        }
        return object;
    }

    /**
     * Always false on devices that are not watches. For a watch: true below API 24; otherwise true
     * only when the cached "cn.google" feature is present and the platform is below O.
     */
    @TargetApi(26)
    public static boolean isChinaDevice(@NonNull Context context) {
        if (isWatch(context)) {
            if (Build.VERSION.SDK_INT < 24) {
                return true;
            }
            if (cnGoogleFeature == null) {
                cnGoogleFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            if (cnGoogleFeature.booleanValue() && !com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
                return true;
            }
        }
        return false;
    }

    public static <T> T checkNotNullWithText(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static boolean applyDecorator(Calendar day, com.applandeo.materialcalendarview.EventDay decorator) {
        decorator.getCalendar().equals(day);
        return false;
    }

    /**
     * Returns the argument for inline use; unmarshall relies on it to reject a null creator before
     * obtaining a Parcel.
     */
    @EnsuresNonNull({"#1"})
    @NonNull
    public static <T> T checkNotNullReference(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Alternates characters, starting with s1, which must be equal in length to s2 or exactly one
     * longer; anything else throws. For example "abc" and "de" give "adbec".
     */
    public static String interleaveStrings(String s1, String s2) {
        int length = s1.length() - s2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length2 = s1.length();
        int length3 = s2.length() + length2;
        StringBuilder sb = new StringBuilder(length3);
        for (int i2 = 0; i2 < s1.length(); i2++) {
            sb.append(s1.charAt(i2));
            if (s2.length() > i2) {
                sb.append(s2.charAt(i2));
            }
        }
        return sb.toString();
    }

    public static void checkStateWithObject(boolean condition, @NonNull Object errorMessage) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Parses a keyframe list with no scaling (1.0f) and false for the last flag;
     * parseFloatKeyframes and parseIntegerKeyframes build on it.
     */
    public static <T> List<com.airbnb.lottie.value.Keyframe<T>> parseKeyframes(com.airbnb.lottie.parser.moshi.JsonReader reader, LottieComposition composition, k0<T> valueFactory) throws k.b.a.x0.l0.b {
        return t_2.a(reader, composition, 1.0f, valueFactory, false);
    }

    /**
     * Reads the file in 1024-byte chunks into an MD5 digest. The hex comes from a positive
     * BigInteger, so leading zero digits are dropped and the string can be shorter than 32
     * characters.
     */
    public static final String computeFileMd5(String path) throws IOException, NoSuchAlgorithmException {
        InputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(new File(path)), 1024);
        String md5;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read > 0) {
                    messageDigest.update(buffer, 0, read);
                }
                if (read == -1) {
                    md5 = new BigInteger(1, messageDigest.digest()).toString(16);
                    break;
                }
            }
        } catch (Throwable error) {
            // On any failure the stream is closed and the original error is rethrown. A failure
            // from close is attached as a suppressed exception so it does not hide the first one.
            try {
                throw error;
            } catch (Throwable rethrown) {
                try {
                    bufferedInputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw rethrown;
            }
        }
        // Success path: the stream is closed only after the digest is built.
        bufferedInputStream.close();
        return md5;
    }

    /**
     * Despite its name, this builds a colour animatable, parsing each keyframe value with
     * ColorParser at scale 1.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableColorValue parseFloatKeyframes(com.airbnb.lottie.parser.moshi.JsonReader parser, LottieComposition composition) throws k.b.a.x0.l0.b {
        return new com.airbnb.lottie.model.animatable.AnimatableColorValue(parseKeyframes(parser, composition, com.airbnb.lottie.parser.ColorParser.INSTANCE));
    }

    /**
     * Linear scan that stops at the first match; an empty array gives false.
     */
    public static boolean containsValue(@NonNull int[] values, int value) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates with isDp true, so values go through parseFloat's dp handling.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableFloatValue parseShapeKeyframes(com.airbnb.lottie.parser.moshi.JsonReader parser, LottieComposition composition) throws IOException {
        return parseScaledKeyframes(parser, composition, true);
    }

    /**
     * Null on size 0; otherwise reads the bundle and moves to the declared end of the field.
     */
    @NonNull
    public static Bundle readBundle(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    /**
     * Thin wrapper around AnimatableValueParser.parseFloat; isDp is passed through unchanged.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableFloatValue parseScaledKeyframes(com.airbnb.lottie.parser.moshi.JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, isDp);
    }

    /**
     * Null on size 0; otherwise reads the byte array and moves to the declared end.
     */
    @NonNull
    public static byte[] readByteArray(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    /**
     * Keyframes parsed with IntegerParser at scale 1, wrapped as an integer animatable.
     */
    public static com.airbnb.lottie.model.animatable.AnimatableIntegerValue parseIntegerKeyframes(com.airbnb.lottie.parser.moshi.JsonReader parser, LottieComposition composition) throws k.b.a.x0.l0.b {
        return new com.airbnb.lottie.model.animatable.AnimatableIntegerValue(parseKeyframes(parser, composition, IntegerParser.INSTANCE));
    }

    /**
     * Null on size 0; otherwise reads the int array and moves to the declared end.
     */
    @NonNull
    public static int[] readIntArray(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] values = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Point keyframes are scaled by Utils.dpScale() and passed true for the last flag, unlike
     * parseKeyframes, which uses 1.0f and false.
     */
    public static com.airbnb.lottie.model.animatable.AnimatablePointValue parsePathKeyframes(com.airbnb.lottie.parser.moshi.JsonReader parser, LottieComposition composition) throws k.b.a.x0.l0.b {
        return new com.airbnb.lottie.model.animatable.AnimatablePointValue(t_2.a(parser, composition, com.airbnb.lottie.utils.Utils.dpScale(), PointFParser.INSTANCE, true));
    }

    /**
     * Mirror of writeIntList: reads a count, then that many ints, then jumps to the declared end.
     * Size 0 gives null, not an empty list.
     */
    @NonNull
    public static ArrayList<Integer> readIntList(@NonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        int count = parcel.readInt();
        for (int i3 = 0; i3 < count; i3++) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
        }
        parcel.setDataPosition(dataPosition + size);
        return arrayList;
    }

    /**
     * Requires a 4-byte header; any non-zero int is true.
     */
    public static boolean readBoolean(@NonNull Parcel parcel, int position) {
        checkFixedSize(parcel, position, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Floors rather than rounds. The shift by 16384 keeps the sum positive, so truncating toward
     * zero acts as floor: 2.7 gives 2 and -2.5 gives 16381.5, then 16381, then -3. This holds for
     * values from -16384 up.
     */
    public static int roundToInt(float value) {
        return (int) (value + 16384.0) - 16384;
    }

    /**
     * Acts as a ceiling. The offset just under 1 pushes any fraction up to the next int, while
     * whole numbers stay put: 2.2 gives 3 and 2.0 gives 2. The same lower bound of -16384 applies.
     */
    public static int roundToIntHalfUp(float value) {
        return (int) (value + 16384.999999999996) - 16384;
    }

    /**
     * Both sides must differ from Integer.MIN_VALUE and stay within 512 wide by 384 high. Zero and
     * negative sizes other than MIN_VALUE pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * Returns first on ties. With NaN the comparison is false, so a NaN first argument is returned
     * and a NaN second argument is ignored.
     */
    public static float minFloat(float first, float second) {
        return first > second ? second : first;
    }
}
