/*
 * Immutable holder for a 32-bit key as read, which may be negative.
 */
package com.tf.writefilter.xmlmodel.w;

/**
 * The 32-bit key a document stores for removing its protection, kept as read.
 */
public class ProtectionKey {

  private final int key;

  public ProtectionKey(int key) {
    this.key = key;
  }

  public int getKey() {
    return key;
  }
}
