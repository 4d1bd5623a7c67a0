/*
 * Opaque 4-byte block, kept as raw bytes for dumping.
 */
package com.tf.writefilter.doc.structure;

public class DocumentTypeBlock extends ByteBlock {

  public DocumentTypeBlock() {
    super(4);
  }
}
