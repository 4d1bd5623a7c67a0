/*
 * Converts an integer flag field into a boolean.
 */
package com.tf.writefilter.doc;

public class FlagUtil {

  /**
   * False for 0, true for any other value.
   */
  public static boolean toBoolean(int flag) {
    return flag != 0;
  }
}
