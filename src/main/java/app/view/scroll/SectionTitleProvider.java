/*
 * Supplies a section name for a given list position.
 */
package app.view.scroll;

public interface SectionTitleProvider {
   String getSectionName(int position);
}
