package com.parse;

/**
 * Test access to the Parse SDK's own reset (Parse.destroy less its offline queue, which this app
 * doesn't use), so that the next test's Application can initialize Parse again in the same JVM.
 */
public final class ParseTestAccess {
    private ParseTestAccess() {
    }

    public static void reset() {
        Parse.eventuallyQueue = null;
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
