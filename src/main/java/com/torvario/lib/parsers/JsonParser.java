/*
 * Declares an empty public class in the parsers package, with no members.
 */
package com.torvario.lib.parsers;

public class JsonParser {

}
