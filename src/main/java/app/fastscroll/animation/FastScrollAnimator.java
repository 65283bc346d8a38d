/*
 * Contract for showing and hiding a fast-scroll view, with restart variants.
 */
package app.fastscroll.animation;

public interface FastScrollAnimator {
    void show();
    void hide();
    void restartShow();
    void restartHide();
}
