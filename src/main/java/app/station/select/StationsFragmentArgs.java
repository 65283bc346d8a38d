/*
 * Navigation arguments for the stations screen, holding a required line code and line name.
 * fromBundle reads both from a Bundle and throws IllegalArgumentException when either key is
 * absent or maps to null. The constructor also rejects nulls, so an instance never holds one.
 * Equality, hashing and text derive from the two fields.
 */
package app.station.select;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

public final class StationsFragmentArgs implements NavArgs {
  public final String lineCode;

  public final String lineName;

  public StationsFragmentArgs(String lineCode, String lineName) {
    Intrinsics.checkNotNullParameter(lineCode, "lineCode");
    Intrinsics.checkNotNullParameter(lineName, "lineName");
    this.lineCode = lineCode;
    this.lineName = lineName;
  }

  public static final StationsFragmentArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Setting the class loader lets the bundle unparcel its contents with this app's classes
    // before any key is read.
    bundle.setClassLoader(StationsFragmentArgs.class.getClassLoader());
    // Keys are checked in order, so when both are missing the lineCode error is the one thrown. A
    // key present with a null value gets its own message, separate from an absent key.
    if (bundle.containsKey("lineCode"))  {
      String lineCode = bundle.getString("lineCode");
      if (lineCode != null)  {
        if (bundle.containsKey("lineName")) {
          String lineName = bundle.getString("lineName");
          if (lineName != null)
            return new StationsFragmentArgs(lineCode, lineName);
          throw new IllegalArgumentException("Argument \"lineName\" is marked as non-null but was passed a null value.");
        } else {
          throw new IllegalArgumentException("Required argument \"lineName\" is missing and does not have an android:defaultValue");
        } 
      } else {
        throw new IllegalArgumentException("Argument \"lineCode\" is marked as non-null but was passed a null value.");
      } 
    } else {
      throw new IllegalArgumentException("Required argument \"lineCode\" is missing and does not have an android:defaultValue");
    } 
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof StationsFragmentArgs))
      return false; 
    StationsFragmentArgs stationsFragmentArgs = (StationsFragmentArgs)other;
    if (!Intrinsics.areEqual(this.lineCode, stationsFragmentArgs.lineCode))
      return false; 
    // The double negation leaves the result unchanged, so equality needs both fields to match.
    return !!Intrinsics.areEqual(this.lineName, stationsFragmentArgs.lineName);
  }

  @Override
  public int hashCode() {
    String str = this.lineCode;
    int hashCode2 = str.hashCode();
    str = this.lineName;
    int hashCode1 = str.hashCode();
    // For example, lineCode "A" and lineName "B" hash to 65 and 66, giving 65 * 31 + 66 = 2081.
    return (hashCode2 * 31 + hashCode1);
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder1 = CommonUtils.newStringBuilder("StationsFragmentArgs(lineCode=");
    stringBuilder1.append(this.lineCode).append(", lineName=");
    return CommonUtils.appendAndToString(stringBuilder1, this.lineName, ')');
  }
}
