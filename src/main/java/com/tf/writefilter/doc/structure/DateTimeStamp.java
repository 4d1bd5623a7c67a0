/*
 * Unpacks a 32-bit packed date into a java.util.Date; read must run first, since an unread stamp
 * holds 0.
 */
package com.tf.writefilter.doc.structure;

import com.tf.writefilter.xmlmodel.BinaryStream;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A 4-byte date and time: minutes in bits 0-5, hours 6-10, day of month 11-15, month 16-19 (1 to
 * 12) and years since 1900 in 20-28. Bits 29-31 hold the weekday and take no part in the date.
 */
public class DateTimeStamp {

  private int value;

  public void read(BinaryStream dataStream, int dataOffset) {
    value = (int)dataStream.readUInt(dataOffset);
  }

  public int getValue() {
    return value;
  }

  /**
   * A date in the local time zone. Out-of-range fields, such as the zeros of an empty stamp, roll
   * over into the next larger field instead of failing.
   */
  public Date toDate() {
    int minutes = value&0x3f;
    int hours   = (value&0x7c0)>>6;
    int day     = (value&0xf800)>>11;
    int month   = (value&0xf0000)>>16;
    int years   = (value&0x1ff00000)>>20;
    // Calendar months are 0-based, hence month - 1; a zero value gives year 1900, month -1 and day
    // 0, which the lenient calendar rolls back to 30 November 1899 at midnight.
    return new GregorianCalendar(1900 + years, month - 1, day, hours, minutes).getTime();
  }
}
