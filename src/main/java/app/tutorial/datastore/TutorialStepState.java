/*
 * An empty abstract base type with no members; subclasses supply any state.
 */
package app.tutorial.datastore;

public abstract class TutorialStepState {
}
