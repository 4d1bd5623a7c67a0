/*
 * Opaque fixed-size record parts: read copies exactly the subclass's size from the stream, and
 * dump prints them with offsets relative to the block.
 */
package com.tf.writefilter.doc.structure;

import com.tf.writefilter.Debug;
import com.tf.writefilter.doc.HexDump;
import com.tf.writefilter.xmlmodel.BinaryStream;

/**
 * A part of a record that is kept as its bytes, without named fields. Each subclass fixes the
 * size, which is what read consumes.
 */
public abstract class ByteBlock {

  private final byte[] bytes;

  protected ByteBlock(int size) {
    bytes = new byte[size];
  }

  public void read(BinaryStream dataStream, int dataOffset) {
    for(int i = 0; i < bytes.length; ++i) {
      bytes[i] = (byte)dataStream.readUByte(dataOffset + i);
    }
  }

  /**
   * Prints the block's name and size, then its bytes in hex from offset 0 of the block.
   */
  public void dump() {
    Debug.println(1, getClass().getSimpleName() + "(" + bytes.length + ") : ");
    // Wrapping the copy in a new stream restarts the dump offsets at 0 rather than at the block's
    // position in the record.
    HexDump.dump(new BinaryStream(bytes), 0, bytes.length);
  }
}
