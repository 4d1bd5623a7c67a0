/*
 * Process-wide debug printing: two static switches that callers test before producing output, and
 * helpers that write to standard output with two spaces of indent per depth level. check prints a
 * CHECK FAILED line instead of throwing.
 */
package com.tf.writefilter;

/**
 * Debug output on standard output. Both switches are off unless a caller sets them: enabled lets
 * the structures report values out of range and dump what they read, and verbose adds a line for
 * every field.
 */
public class Debug {

  public static boolean enabled = false;
  public static boolean verbose = false;

  /**
   * Prints text and ends the line, indented by depth levels: 0 for headings, 1 for fields.
   */
  public static void println(int depth, String text) {
    System.out.println(indent(depth) + text);
  }

  /**
   * Prints text indented by depth levels and leaves the line open.
   */
  public static void print(int depth, String text) {
    System.out.print(indent(depth) + text);
  }

  /**
   * Reports the message when condition is false and never throws. With showCaller the report
   * names the method that made the check.
   */
  public static void check(boolean condition, String message, boolean showCaller) {
    if(condition) {
      return;
    }
    String caller = "";
    if(showCaller) {
      // Element 0 of a new Throwable's trace is check itself, so element 1 is the method that
      // called check directly.
      caller = " at " + new Throwable().getStackTrace()[1];
    }
    println(0, "CHECK FAILED: " + message + caller);
  }

  private static String indent(int depth) {
    StringBuilder text = new StringBuilder();
    for(int i = 0; i < depth; ++i) {
      text.append("  ");
    }
    return text.toString();
  }
}
