/*
 * Static helpers for the rest of the app: they build strings and StringBuilders, do small
 * arithmetic, make JSON, Bundle, map and list values, look up Android views and Fragment-scoped
 * objects, and register entries in a Bouncy Castle ConfigurableProvider. The class keeps no
 * fields, so calls share only the objects callers pass in. Most append helpers change the given
 * builder and return its whole accumulated text, not just the part they added. The provider
 * helpers register one or two entries and then return a new StringBuilder, often seeded with the
 * start of the next key, so callers can chain registrations. Several methods run Kotlin null
 * checks, where the string argument only labels the exception thrown.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.api.proxy.ApiFactory;

import app.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.co.calralix.sybetix.activity.CustomActivity;

import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
  /**
   * Class.getName gives the binary name, so a nested class prints as Outer$Inner. The return value
   * is the builder's full text, including anything appended before this call.
   */
  public static String appendClassName(Object obj, StringBuilder out) {
    out.append(obj.getClass().getName());
    return out.toString();
  }

  public static JSONObject createJsonPair(String k, String v) {
    JSONObject res = new JSONObject();
    // JSONObject.put declares JSONException, which it throws for example on a null key. Passing it
    // through sneakyThrow keeps this method free of a throws clause, while callers still receive
    // the original exception.
    try {
      res.put(k, v);
    }
    catch (JSONException e) {
      // The throw keyword is only there to satisfy the compiler, because sneakyThrow always throws
      // and never returns.
      throw sneakyThrow(e);
    }
    return res;
  }

  public static String concatWithInt(String prefix, int value) {
    return prefix + value;
  }

  /**
   * The color is a packed ARGB int, so an alpha byte of zero gives a transparent window
   * background.
   */
  public static void setWindowBackgroundColor(int color, Window window) {
    window.setBackgroundDrawable(new ColorDrawable(color));
  }

  public static String substringAfterChar(String src, int ch, int skip) {
    // Given "key=value", '=' and skip 1, indexOf gives 3 and the result is substring(4), which is
    // "value". When ch is absent, indexOf returns -1: skip 1 then returns the whole string, and
    // skip 0 throws StringIndexOutOfBoundsException.
    return src.substring(src.indexOf(ch) + skip);
  }

  public static String concatStringIntString(String prefix, int value, String suffix) {
    return prefix + value + suffix;
  }

  public static void startActivityWithBundle(Context context, CustomActivity.ScreenType screenType) {
    // A new empty Bundle is passed to CustomActivity.startScreen, for callers that have no
    // arguments to send.
    Bundle bundle = new Bundle();
    CustomActivity.startScreen(context, screenType, bundle);
  }

  public static String concatStringIntStringInt(String prefix, int value, String suffix, int extraValue) {
    // Concatenation runs left to right, so the ints become decimal text and are not summed: "a",
    // 1, "b", 2 gives "a1b2".
    return prefix + value + suffix + extraValue;
  }

  public static void writeIntPair(Parcel out, int first, Integer second) {
    out.writeInt(first);
    // The Integer is unboxed here, so a null second argument throws NullPointerException after the
    // first int has already been written.
    out.writeInt(second);
  }

  public static String concatWithLong(String prefix, long value) {
    return prefix + value;
  }

  public static void putPairInSparseArray(String first, String second, SparseArray out, int key) {
    // SparseArray.put replaces any Pair already stored under this key.
    out.put(key, new Pair<>(first, second));
  }

  public static String concatWithUri(String prefix, Uri uri) {
    return prefix + uri;
  }

  /**
   * Returns nothing, so callers read the builder afterwards to get the combined text.
   */
  public static void appendThreeParts(StringBuilder statement, String prefix, char symbol, String suffix) {
    statement.append(prefix);
    statement.append(symbol);
    statement.append(suffix);
  }

  public static void addAlgorithmFromBuilder(StringBuilder builder, String prefix, String suffix, ConfigurableProvider provider, String value) {
    builder.append(prefix);
    builder.append(suffix);
    // The built text is the value and the separate string is the key. For example, prefix "pkg."
    // and suffix "Impl" register key to "pkg.Impl", plus any text the builder already held.
    provider.addAlgorithm(value, builder.toString());
  }

  public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
    return prefix + fragment + suffix;
  }

  public static void addAlgorithmWithObject(StringBuilder builder, ASN1ObjectIdentifier key, ConfigurableProvider provider, String value) {
    // ASN1ObjectIdentifier prints in dotted form, so the key is the builder's earlier text
    // followed by the identifier's digits.
    builder.append(key);
    provider.addAlgorithm(builder.toString(), value);
  }

  public static String concatWithFile(String prefix, File file, String suffix) {
    return prefix + file + suffix;
  }

  public static void addAllToSet(HashSet set, String a, String b, String c, String d) {
    // HashSet drops duplicates, so the set grows by anywhere from zero to four entries.
    set.add(a);
    set.add(b);
    set.add(c);
    set.add(d);
  }

  public static String concatWithObject(String prefix, Object value) {
    return prefix + value;
  }

  public static String concatStrings(String first, String second) {
    return first + second;
  }

  public static void putRequiredMapValue(Map map, String key, Bundle bundle, String key2) {
    // Objects.requireNonNull throws NullPointerException when key is missing or maps to null.
    // Otherwise the value's toString is stored under key2.
    bundle.putString(key2, Objects.requireNonNull(map.get(key)).toString());
  }

  public static String concatThreeStrings(String first, String second, String third) {
    return first + second + third;
  }

  public static boolean isTextEmpty(EditText editText) {
    // Only zero-length text counts as empty, so "  " returns false; getTrimmedText is the variant
    // that strips surrounding spaces.
    return TextUtils.isEmpty(editText.getText().toString());
  }

  public static String concatWithO(String prefix, ASN1ObjectIdentifier key, String suffix) {
    return prefix + key + suffix;
  }

  public static boolean isStringEqualToResource(Fragment host, int resId, String value) {
    // Intrinsics.areEqual handles null, so a null value returns false instead of throwing.
    // getString throws Resources.NotFoundException for an unknown resId.
    return Intrinsics.areEqual(value, host.getResources().getString(resId));
  }

  public static String appendIntAndChar(StringBuilder statement, int value, char symbol) {
    statement.append(value);
    statement.append(symbol);
    return statement.toString();
  }

  public static String appendIntAndString(StringBuilder builder, int num, String text) {
    builder.append(num);
    builder.append(text);
    return builder.toString();
  }

  public static String appendStringAndChar(StringBuilder builder, String text, char c) {
    builder.append(text);
    builder.append(c);
    return builder.toString();
  }

  public static String appendTwoStrings(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  public static String appendThreeStrings(StringBuilder builder, String a, String b, String c) {
    builder.append(a);
    builder.append(b);
    builder.append(c);
    return builder.toString();
  }

  public static String appendBooleanAndString(StringBuilder builder, boolean flag, String text) {
    builder.append(flag);
    builder.append(text);
    return builder.toString();
  }

  public static String appendClassSimpleName(Object node, StringBuilder builder) {
    // Appends the toString of the Kotlin class object for node's runtime class, so the text comes
    // from Kotlin reflection rather than Class.getSimpleName.
    builder.append(Reflection.getOrCreateKotlinClass(node.getClass()));
    return builder.toString();
  }

  public static String appendSize(java.util.Collection<?> collection, StringBuilder builder) {
    builder.append(collection.size());
    return builder.toString();
  }

  public static String appendObjectClassName(Object element, StringBuilder builder) {
    builder.append(element.getClass().getName());
    return builder.toString();
  }

  public static StringBuilder newBuilderWithChar(char prefix) {
    // append(char) is needed here, because new StringBuilder(char) would widen the char to an int
    // and use it as the initial capacity, leaving the builder empty.
    return new StringBuilder().append(prefix);
  }

  public static float scaleAndOffset(float value, float min, float multiplier, float offset) {
    // This is a linear remap: value 5, min 2, multiplier 10, offset 1 gives (5 - 2) * 10 + 1 = 31.
    return (value - min) * multiplier + offset;
  }

  public static StringBuilder newBuilderWithString(String prefix) {
    return new StringBuilder().append(prefix);
  }

  public static float multiplyAndOffset(float value, float multiplier, float secondMultiplier, float offset) {
    // For example, value 2, multipliers 3 and 4, offset 1 gives 2 * 3 * 4 + 1 = 25.
    return value * multiplier * secondMultiplier + offset;
  }

  public static StringBuilder newBuilderWithStringIntString(String prefix, int value, String suffix) {
    return new StringBuilder()
      .append(prefix)
      .append(value)
      .append(suffix);
  }

  public static int modLong(final long modulus, BigInteger i) {
    // BigInteger.mod always returns a value in [0, modulus): i = -7 and modulus 3 gives 2, not -1.
    // A modulus of zero or less throws ArithmeticException, and intValue keeps only the low 32
    // bits when modulus exceeds the int range.
    return i.mod(BigInteger.valueOf(modulus)).intValue();
  }

  public static StringBuilder newBuilderWithTwoStrings(String a, String b) {
    return new StringBuilder().append(a).append(b);
  }

  public static int hashScaled(String s, int d, int s1) {
    // "a" has hashCode 97, so d = 3 and s1 = 31 give (97 + 3) * 31 = 3100. Int overflow wraps
    // silently.
    return (s.hashCode() + d) * s1;
  }

  public static StringBuilder newBuilderWithThreeStrings(String a, String b, String c) {
    return new StringBuilder()
      .append(a)
      .append(b)
      .append(c);
  }

  public static long multiplyAddLongs(final long factor, final long L, long d, long s) {
    // Computes d + factor * L + s in long arithmetic, and overflow wraps without an error.
    return d + factor * L + s;
  }

  public static Bundle createStringBundle(String key, String value) {
    Bundle bundle = new Bundle();
    bundle.putString(key, value);
    return bundle;
  }

  public static StringBuilder newBuilderWithFiveStrings(String text1, String text2, String text3, String text4, String text5) {
    return new StringBuilder()
      .append(text1)
      .append(text2)
      .append(text3)
      .append(text4)
      .append(text5);
  }

  public static LayoutInflater inflaterFromGroup(ViewGroup viewGroup, String msg) {
    // The null check runs before getContext, so a null group fails with an exception labelled by
    // msg rather than a bare dereference.
    Intrinsics.checkNotNullParameter(viewGroup, msg);
    return LayoutInflater.from(viewGroup.getContext());
  }

  public static StringBuilder newBuilderWithI(String message, Object token, String suffix) {
    return new StringBuilder()
      .append(message)
      .append(token)
      .append(suffix);
  }

  public static View inflateChecked(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String errorMsg) {
    // When attachToRoot is true, inflate returns root rather than the new child view. The check
    // then rejects a null result, naming errorMsg.
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    Intrinsics.checkNotNullExpressionValue(view, errorMsg);
    return view;
  }

  public static StringBuilder newBuilderWithL(String message, Object node, String suffix) {
    return new StringBuilder()
      .append(message)
      .append(node)
      .append(suffix);
  }

  public static MutableLiveData createCheckedLiveData(String key, String msg) {
    // Key is only null-checked and never stored. The returned LiveData starts with no value set.
    Intrinsics.checkNotNullParameter(key, msg);
    return new MutableLiveData<String>();
  }

  public static StringBuilder addAlgorithmThenNewBuilder(StringBuilder prefix, String suffix, String extra, ConfigurableProvider provider, String tag) {
    prefix.append(suffix);
    prefix.append(extra);
    // The tag is the key and the extended builder text is the value. A new empty builder is
    // returned for the next registration in a chain.
    provider.addAlgorithm(tag, prefix.toString());
    return new StringBuilder();
  }

  public static ViewModelProvider.Factory getDefaultViewModelFactory(Fragment fragment, String debugMessage) {
    // requireActivity throws IllegalStateException when the fragment is not attached. The factory
    // is activity-scoped, so with the matching store below, fragments of one activity get the same
    // ViewModel instances.
    ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, debugMessage);
    return factory;
  }

  public static StringBuilder addAlgorithmWithSuffix(StringBuilder base, String suffix, ConfigurableProvider provider, String algorithm, String nextBase) {
    base.append(suffix);
    provider.addAlgorithm(base.toString(), algorithm);
    return new StringBuilder().append(nextBase);
  }

  public static ViewModelStore getActivityViewModelStore(Fragment f, String description) {
    // Pair this store with the factory from getDefaultViewModelFactory to build an activity-scoped
    // ViewModelProvider.
    ViewModelStore store = f.requireActivity().getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, description);
    return store;
  }

  public static StringBuilder addAlgorithmNewBuilder(StringBuilder base, ASN1ObjectIdentifier key, ConfigurableProvider provider, String value) {
    base.append(key);
    // The builder text plus the dotted identifier forms the key. The old builder is left as is,
    // and the caller continues with the new one.
    provider.addAlgorithm(base.toString(), value);
    return new StringBuilder();
  }

  public static Integer addToInteger(Integer base, int addend) {
    // A null base is unboxed and throws NullPointerException. The sum is boxed again, so the
    // result is a new Integer rather than base.
    return base + addend;
  }

  public static StringBuilder addAlgorithmWithSuffixObject(StringBuilder base, ASN1ObjectIdentifier key, ConfigurableProvider provider, String algorithm, String suffix) {
    base.append(key);
    provider.addAlgorithm(base.toString(), algorithm);
    // Registers the extended text as the key, then seeds the next builder with suffix for the
    // following key.
    return new StringBuilder().append(suffix);
  }

  public static int sumFourInts(int a, int b, int c, int d) {
    return a + b + c + d;
  }

  public static StringBuilder addAlgorithmNewBuilderOnly(ConfigurableProvider provider, String type, String value) {
    // Registers type to value as given; the new empty builder only serves the caller's chain.
    provider.addAlgorithm(type, value);
    return new StringBuilder();
  }

  public static StringBuilder addAlgorithmAndNewBuilder(ConfigurableProvider provider, String algorithm, String firstPart, String secondPart) {
    provider.addAlgorithm(algorithm, firstPart);
    // The returned builder starts with secondPart, which callers extend into the next key.
    return new StringBuilder().append(secondPart);
  }

  public static Object convertObject(Object obj, Gson converter, Class<?> targetType) {
    // Round-trips through JSON: obj is serialized and the text is parsed as targetType, so fields
    // match by JSON name and a new object is returned. A null obj serializes to "null" and comes
    // back as null.
    return converter.fromJson(converter.toJson(obj), targetType);
  }

  public static StringBuilder addTwoAlgorithms(ConfigurableProvider provider, String first, String second, String third, String fourth) {
    provider.addAlgorithm(first, second);
    provider.addAlgorithm(third, fourth);
    return new StringBuilder();
  }

  public static Object createFromProvider(String message, Class<?> type) {
    ApiFactory factory = ApiFactory.getInstance();
    // Only the singleton is null-checked, with message as the label; type is passed through
    // unchecked.
    Intrinsics.checkNotNullParameter(factory, message);
    return factory.createService(type);
  }

  // The first int is the builder's initial capacity, not part of the text.
  public static String formatIntStringInt(int base, String middle, int suffix) {
    // For example, 16, "x", 5 gives "x5", because 16 only sizes the buffer.
    return new StringBuilder(base).append(middle).append(suffix).toString();
  }

  public static StringBuilder addAlgorithmWithKey(ConfigurableProvider provider, String a, ASN1ObjectIdentifier b, String c) {
    // Uses the overload that links an object identifier to a class name under the given type.
    provider.addAlgorithm(a, b, c);
    return new StringBuilder();
  }

  public static String appendHexInt(int value, StringBuilder builder) {
    // Integer.toHexString treats the int as unsigned, uses lowercase and adds no leading zeros:
    // 255 gives "ff" and -1 gives "ffffffff".
    builder.append(Integer.toHexString(value));
    return builder.toString();
  }

  public static ArrayList putListAndCreateList(int i, final HashMap map, ArrayList list, int k, String s) {
    // i is boxed as the key, so any list already stored under it is replaced. The new list has
    // initial capacity k and throws IllegalArgumentException if k is negative.
    map.put(i, list);
    ArrayList<String> result = new ArrayList<>(k);
    result.add(s);
    return result;
  }

  public static String getTrimmedText(EditText editText) {
    return editText.getText().toString().trim();
  }

  public static ArrayList addAndPutList(ArrayList list, String s, int i, final HashMap map, ArrayList other, int k) {
    // s finishes the current list before the other list is stored. The returned list, with
    // capacity k, becomes the next one to fill.
    list.add(s);
    map.put(i, other);
    return new ArrayList<>(k);
  }

  public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
    // Values are joined with string concatenation, so an unset adapter or layout manager shows as
    // "null" instead of failing.
    builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
    return builder.toString();
  }

  public static ArrayList createCheckedList(List<?> sourceList, String msg) {
    // Only sourceList is checked; its contents are not copied into the returned empty list.
    Intrinsics.checkNotNullExpressionValue(sourceList, msg);
    return new ArrayList<>();
  }

  public static String appendKValue(JsonReader holder, StringBuilder builder) {
    // Cuts the reader's own simple class name off the front of its toString text and keeps the
    // rest.
    builder.append(holder.toString().substring(holder.getClass().getSimpleName().length()));
    return builder.toString();
  }

  public static HashMap createSingleMap(String key, String value) {
    HashMap map = new HashMap();
    // A null key or value is accepted, since HashMap allows both.
    map.put(key, value);
    return map;
  }

  public static String appendObjectAndStrings(Object tag, StringBuilder builder, String text1, String text2) {
    builder.append(tag.toString());
    builder.append(text1);
    builder.append(text2);
    return builder.toString();
  }

  public static HashMap createTwoEntryMap(String key1, String value1, String key2, String value2) {
    HashMap map = new HashMap();
    map.put(key1, value1);
    // If key2 equals key1, the map ends up with one entry holding value2.
    map.put(key2, value2);
    return map;
  }

  public static String appendIoMessage(IOException e, StringBuilder builder) {
    builder.append(e.getMessage());
    return builder.toString();
  }

  public static Map copyAsUnmodifiableMap(final HashMap map) {
    // The copy is shallow, so later changes to map do not show through, but the values are still
    // shared. Any change through the returned view throws UnsupportedOperationException.
    Map copy = new HashMap<>(map);
    return Collections.unmodifiableMap(copy);
  }

  public static int computeRatio(int width, int height, int thresholdWidth, int thresholdHeight) {
    // Integer math truncates: 1920, 1080, 1000, 5 gives 2073600 / 1000 + 5 = 2078. A
    // thresholdWidth of zero throws ArithmeticException, and a large width * height can overflow
    // before the division.
    return width * height / thresholdWidth + thresholdHeight;
  }

  public static String appendSimpleNameTwice(Class<?> clazz, StringBuilder builder, String separator1, String separator2) {
    // getSimpleName is empty for anonymous classes, so only the separators appear for them.
    builder.append(clazz.getSimpleName());
    builder.append(separator1);
    builder.append(clazz.getSimpleName());
    builder.append(separator2);
    return builder.toString();
  }

  public static ASN1ObjectIdentifier createOAndBuild(String name) {
    // The constructor throws IllegalArgumentException for text that is not a valid dotted
    // identifier.
    ASN1ObjectIdentifier key = new ASN1ObjectIdentifier(name);
    // intern returns a shared cached instance, so equal identifiers built here end up as the same
    // object.
    return key.intern();
  }

  public static String appendExceptionMessage(Exception e, StringBuilder builder) {
    // getMessage may be null, in which case the builder receives the text "null".
    builder.append(e.getMessage());
    return builder.toString();
  }

  public static String appendExceptionText(Exception e, StringBuilder builder) {
    // Throwable.toString adds the class name in front of the message, unlike
    // appendExceptionMessage.
    builder.append(e.toString());
    return builder.toString();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of type erasure the cast to T is never checked at runtime, so any Throwable leaves
    // unchanged.
    throw (T) thrown;
  }


  // Call forms used by callers elsewhere in the tree, next to the outlines they stand for.
  public static StringBuilder newStringBuilder(String prefix) {
    // Same result as newBuilderWithString; a fresh builder on each call.
    return newBuilderWithString(prefix);
  }

  public static StringBuilder newBuilder(String prefix) {
    return newBuilderWithString(prefix);
  }

  public static String appendAndToString(StringBuilder builder, String text, char c) {
    // Returns the whole builder text, not only text plus c.
    return appendStringAndChar(builder, text, c);
  }

  public static String concat(StringBuilder builder, String first, String second) {
    return appendTwoStrings(builder, first, second);
  }

  /** The initial HashMap capacity that holds expectedSize entries without a resize (Kotlin's mapCapacity). */
  public static int mapCapacity(int expectedSize) {
    return kotlin.collections.MapsKt.mapCapacity(expectedSize);
  }

  public static void putMapValueInBundle(Map map, String key, Bundle bundle, String key2) {
    // Same null rule as putRequiredMapValue: a missing or null value throws NullPointerException.
    putRequiredMapValue(map, key, bundle, key2);
  }

  public static ViewModelProvider.Factory requireActivityViewModelFactory(Fragment fragment, String debugMessage) {
    // Also throws IllegalStateException when the fragment has no activity.
    return getDefaultViewModelFactory(fragment, debugMessage);
  }

  public static ViewModelStore requireActivityViewModelStore(Fragment f, String description) {
    return getActivityViewModelStore(f, description);
  }

  public static void openCustomActivity(Context context, CustomActivity.ScreenType screenType) {
    // Always sends the empty Bundle built in startActivityWithBundle.
    startActivityWithBundle(context, screenType);
  }

}
