/*
 * Opaque 310-byte block, the largest ByteBlock, stored as raw bytes.
 */
package com.tf.writefilter.doc.structure;

public class StyleBlock extends ByteBlock {

  public StyleBlock() {
    super(310);
  }
}
