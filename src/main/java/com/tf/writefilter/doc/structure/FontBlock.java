/*
 * Opaque 10-byte block, read and dumped by ByteBlock unchanged.
 */
package com.tf.writefilter.doc.structure;

public class FontBlock extends ByteBlock {

  public FontBlock() {
    super(10);
  }
}
