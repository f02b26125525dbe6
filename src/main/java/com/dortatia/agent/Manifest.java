/*
 * Holds the app's two custom permission name strings as constants, grouped in a nested permission
 * class.
 */
package com.dortatia.agent;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dortatia.agent.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG = "com.dortatia.agent.permission.RECEIVE_MSG";
    }
}
