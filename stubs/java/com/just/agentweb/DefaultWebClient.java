/*
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), which the Maven registry does not
 * serve: only its OpenOtherPageWays, how a link to another app is handled.
 */
package com.just.agentweb;

public final class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Opens the other app at once. */
        DERECT,
        /** Asks the user first. */
        ASK,
        /** Never opens other apps. */
        DISALLOW
    }

    private DefaultWebClient() {
    }
}
