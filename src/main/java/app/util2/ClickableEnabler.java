/*
 * Runnable that makes the held view clickable again when it runs.
 */
package app.util2;

import android.view.View;

public class ClickableEnabler implements Runnable {

  public final View view;

  public ClickableEnabler(View view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.setClickable(true);
  }
}
