/*
 * Opaque 8-byte block, copied verbatim and printable with dump.
 */
package com.tf.writefilter.doc.structure;

public class ExtendedBlock extends ByteBlock {

  public ExtendedBlock() {
    super(8);
  }
}
