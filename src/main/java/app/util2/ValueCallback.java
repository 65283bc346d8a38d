/*
 * Single-method callback that receives one value of type T.
 */
package app.util2;

public interface ValueCallback<T> {
  void accept(T t);
}
