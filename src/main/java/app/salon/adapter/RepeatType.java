/*
 * Value pair of an optional drawable id and an optional color. Equality, hashing and text all come
 * from both fields, so two instances holding the same pair compare equal and hash alike.
 */
package app.salon.adapter;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatType {
  public final Integer color;
  
  public final Integer drawable;
  
  public RepeatType(Integer drawable, Integer color) {
    this.drawable = drawable;
    this.color = color;
  }
  
  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof RepeatType))
      return false; 
    RepeatType other = (RepeatType)object;
    // areEqual treats two nulls as equal, so two instances with no drawable still match on that
    // field.
    if (!Intrinsics.areEqual(this.drawable, other.drawable))
      return false; 
    if (!Intrinsics.areEqual(this.color, other.color))
      return false; 
    return true;
  }
  
  @Override
  public int hashCode() {
    Integer integer1 = this.drawable;
    int i = 0;
    // A null field adds 0. For example, drawable 2 with a null color gives 2 * 31 + 0 = 62,
    // because an Integer's hash is its int value.
    int j = (integer1 == null) ? 0 : integer1.hashCode();
    Integer integer2 = this.color;
    if (integer2 != null)
      i = integer2.hashCode(); 
    return j * 31 + i;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder1 = CommonUtils.newStringBuilder("RepeatType(drawable=");
    stringBuilder1.append(this.drawable);
    stringBuilder1.append(", color=");
    return stringBuilder1.append(this.color).append(')').toString();
  }
}
