/*
 * Random-access little-endian reader over a byte array; no position is kept, so every call passes
 * its own absolute offset.
 */
package com.tf.writefilter.xmlmodel;

/**
 * Reads little-endian values from a byte array, each at an absolute offset.
 */
public class BinaryStream {

  private final byte[] data;

  public BinaryStream(byte[] data) {
    this.data = data;
  }

  public int readUByte(int offset) {
    return data[offset]&0xff;
  }

  public int readUShort(int offset) {
    return readUByte(offset) | (readUByte(offset + 1)<<8);
  }

  public short readShort(int offset) {
    return (short)readUShort(offset);
  }

  /**
   * Unsigned 32 bits.
   */
  public long readUInt(int offset) {
    // Low word first: bytes ef cd ab 89 give 0x89abcdef, kept positive by the long shift.
    return readUShort(offset) | ((long)readUShort(offset + 2)<<16);
  }

  /**
   * The same unsigned 32 bits as readUInt.
   */
  public long readDWord(int offset) {
    return readUInt(offset);
  }
}
