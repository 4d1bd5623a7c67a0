/*
 * Opaque 2-byte block, held as raw bytes via ByteBlock.
 */
package com.tf.writefilter.doc.structure;

public class LayoutOptions extends ByteBlock {

  public LayoutOptions() {
    super(2);
  }
}
