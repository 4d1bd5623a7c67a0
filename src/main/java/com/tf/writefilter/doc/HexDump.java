/*
 * Prints a byte range through Debug at depth 1, whether or not Debug is enabled.
 */
package com.tf.writefilter.doc;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.BinaryStream;

public class HexDump {

  /**
   * Prints length bytes from offset through Debug, 16 to a line, each line led by the offset of
   * its first byte in hex.
   */
  public static void dump(BinaryStream stream, int offset, int length) {
    for(int line = 0; line < length; line += 16) {
      // Labels show absolute offsets, so a 310-byte range from 0 ends with a line at 00000130
      // holding six bytes.
      StringBuilder text = new StringBuilder(String.format("%08x:", offset + line));
      for(int i = line; i < length && i < line + 16; ++i) {
        text.append(String.format(" %02x", stream.readUByte(offset + i)));
      }
      Debug.println(1, text.toString());
    }
  }
}
