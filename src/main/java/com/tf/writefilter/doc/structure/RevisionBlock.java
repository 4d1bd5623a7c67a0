/*
 * Opaque 12-byte block, stored raw and shown with dump.
 */
package com.tf.writefilter.doc.structure;

public class RevisionBlock extends ByteBlock {

  public RevisionBlock() {
    super(12);
  }
}
