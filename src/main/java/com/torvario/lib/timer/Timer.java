/*
 * Declares an empty public class in the timer package, with no members.
 */
package com.torvario.lib.timer;

public class Timer {

}
