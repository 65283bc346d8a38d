/*
 * Callback that receives a CropImageFragment when it reports a result.
 */
package app.ui.booking;

public interface ResultListener {
  void onResult(CropImageFragment fragment);
}
