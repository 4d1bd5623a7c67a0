/*
 * Builds records by hand in a zeroed 616-byte array, parses them with DocumentProperties.read and
 * checks the getters. put writes little-endian fields at fixed offsets, read parses from offset 0
 * and asserts the returned end, and output captures standard output so Debug reports and dumps can
 * be matched as text. Debug's switches and System.out are static, so restoreDebug must reset them
 * after every test.
 */
package com.tf.writefilter.doc.structure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tf.writefilter.Debug;
import com.tf.writefilter.xmlmodel.BinaryStream;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;

public class DocumentPropertiesTest {

  /**
   * JUnit makes a fresh instance per test, so each test starts from zeros, but puts within one
   * test persist across its reads.
   */
  private final byte[] data = new byte[616];
  private final PrintStream standardOut = System.out;

  /**
   * Runs after failing tests too, so enabled switches or redirected output cannot leak into the
   * next test.
   */
  @After
  public void restoreDebug() {
    Debug.enabled = false;
    Debug.verbose = false;
    System.setOut(standardOut);
  }

  /** Stores value little-endian in size bytes at offset. */
  private void put(int offset, long value, int size) {
    for(int i = 0; i < size; ++i) {
      data[offset + i] = (byte)(value>>(8 * i));
    }
  }

  private DocumentProperties read(int length) {
    DocumentProperties properties = new DocumentProperties();
    // The length doubles as the end position, and the assertion pins that parsing stops exactly
    // there.
    assertEquals(length, properties.read(new BinaryStream(data), 0, length));
    return properties;
  }

  /** Runs the job with standard output captured and returns what it printed. */
  private String output(Runnable job) {
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush sends each println to the buffer at once; the finally restores output even when an
    // assertion inside job fails.
    System.setOut(new PrintStream(printed, true));
    try {
      job.run();
    } finally {
      System.setOut(standardOut);
    }
    return printed.toString();
  }

  private static int stamp(int year, int month, int day, int hours, int minutes) {
    // Same layout as DateTimeStamp with a 1-based month, so expected dates pass month - 1 to
    // GregorianCalendar; year 2024 is stored as 124 in bits 20-28.
    return minutes | hours<<6 | day<<11 | month<<16 | (year - 1900)<<20;
  }

  @Test
  public void readStopsAtEachRecordEndAndTellsTheLevel() {
    int[][] levels = {{500, 1}, {544, 2}, {594, 3}, {616, 4}};
    for(int[] level : levels) {
      DocumentProperties properties = read(level[0]);
      assertEquals(level[1], properties.getParsedVersion());
      assertTrue(properties.isVersionAtLeast(level[1]));
      assertFalse(properties.isVersionAtLeast(level[1] + 1));
    }
    // 600 falls between two record ends: it is read in full but reports the lower level, 3.
    assertEquals(3, read(600).getParsedVersion());

    // Another length: all 616 bytes are read and no level is set.
    DocumentProperties properties = new DocumentProperties();
    assertEquals(616, properties.read(new BinaryStream(new byte[700]), 0, 700));
    assertEquals(0, properties.getParsedVersion());

    // byteLength is the end position: a record at offset 16 ends at 516.
    properties = new DocumentProperties();
    assertEquals(516, properties.read(new BinaryStream(new byte[616]), 16, 516));
    assertEquals(1, properties.getParsedVersion());
  }

  @Test
  public void fieldsBeyondTheRecordEndStayZero() {
    // With every byte 0xff, a field read past offset 500 would show as set; unread fields stay
    // zero, so the negated Not getter reads true.
    Arrays.fill(data, (byte)0xff);
    DocumentProperties properties = read(500);
    assertFalse(properties.isAllowPng());
    assertTrue(properties.isNotRelyOnCss());
    assertEquals(0, properties.getClickAndTypeStyle());
    // Null at 500 bytes; the 544-byte read in documentTypeAndBlocks returns one.
    assertNull(properties.getExtendedBlock());

    // At 544 the PNG flag at 505 is inside the record; offsets 548 and 556 are still past its end.
    properties = read(544);
    assertTrue(properties.isAllowPng());
    assertFalse(properties.isDoNotEmbedSystemFonts());
    assertEquals(0, properties.getBookFoldPrintingSheets());
  }

  @Test
  public void pageAndLayout() {
    put(0, 0x21, 2);      // facing pages, layout mode 1
    put(6, 0x20, 1);      // mirror margins
    put(10, 720, 2);      // default tab stop
    // Bit 15 of the word at 82, which also holds view mode and zoom.
    put(82, 0x8000, 2);   // gutter at top
    // Bits 11 to 13 of the word at 410; bits 6 and 7 of the same word carry the grammar and
    // subset-font flags.
    put(410, 0x3800, 2);  // snap border, include header and footer
    put(542, 0x03, 1);    // page boundaries hidden
    DocumentProperties properties = read(544);
    assertTrue(properties.isFacingPages());
    assertTrue(properties.isMirrorMargins());
    assertTrue(properties.isGutterAtTop());
    assertEquals(DocumentProperties.LAYOUT_SINGLE_COLUMN, properties.getPageLayoutMode());
    assertTrue(properties.isPageLayoutSingle());
    assertEquals(720, properties.getDefaultTabStop());
    assertTrue(properties.isIncludeHeader());
    assertTrue(properties.isIncludeFooter());
    assertTrue(properties.isSnapBorder());
    assertTrue(properties.isPageBoundariesHidden());

    // Page boundaries are hidden only when both low bits of byte 542 are set.
    put(542, 0x01, 1);    // only both bits hide them
    assertFalse(read(544).isPageBoundariesHidden());
  }

  @Test
  public void footnotesAndEndnotes() {
    // Low two bits are the restart mode and the rest the count: 1<<2 | 2 is count 1, mode 2.
    put(2, 1<<2 | 2, 2);  // footnotes: count 1, restart each page
    put(52, 5<<2 | 1, 2); // endnotes: count 5, restart each section
    // The low bits of the word at 54 are the endnote position; bits 10 and 12 of it are form
    // flags.
    put(54, 3, 2);        // endnote position
    put(492, 1, 2);       // footnotes upper Roman
    put(494, 4, 2);       // endnotes lower letter
    DocumentProperties properties = read(500);
    assertEquals(DocumentProperties.FTN_RESTART_PAGE, properties.getFootnoteRestartMode());
    assertFalse(properties.isFootnoteRestartContinuous());
    assertEquals(1, properties.getFootnoteCount());
    assertTrue(properties.isFootnoteCountOne());
    assertEquals(DocumentProperties.FTN_RESTART_SECTION, properties.getEndnoteRestartMode());
    assertEquals(5, properties.getEndnoteCount());
    assertFalse(properties.isEndnoteCountOne());
    assertEquals(3, properties.getEndnotePosition());
    assertEquals(DocumentProperties.NOTE_NUMBER_UPPER_ROMAN, properties.getFootnoteNumberFormat());
    assertEquals(DocumentProperties.NOTE_NUMBER_LETTER, properties.getEndnoteNumberFormat());
  }

  @Test
  public void view() {
    // View mode sits below bit 3, zoom from bit 3, zoom type from bit 12; each later put rewrites
    // the whole word, so earlier bits do not linger.
    put(82, DocumentProperties.VIEW_WEB | 150<<3 | DocumentProperties.ZOOM_TYPE_WHOLE_PAGE<<12, 2);
    DocumentProperties properties = read(500);
    assertEquals(DocumentProperties.VIEW_WEB, properties.getViewMode());
    assertEquals(150, properties.getZoomPercent());
    assertEquals(DocumentProperties.ZOOM_TYPE_WHOLE_PAGE, properties.getZoomType());

    put(82, DocumentProperties.VIEW_PAGE, 2);
    assertEquals(DocumentProperties.VIEW_PAGE, read(500).getViewMode());
    put(82, DocumentProperties.VIEW_MASTER, 2);
    assertEquals(DocumentProperties.VIEW_MASTER, read(500).getViewMode());
  }

  @Test
  public void statisticsAndDates() {
    put(20, stamp(2024, 3, 15, 10, 30), 4);
    put(24, stamp(2025, 1, 2, 8, 5), 4);
    put(28, stamp(2025, 12, 31, 23, 59), 4);
    put(32, 7, 2);        // revision
    put(34, 95, 4);       // edit time
    put(38, 1234, 4);     // words
    put(42, 6789, 4);     // characters
    put(46, 3, 2);        // pages
    put(48, 40, 4);       // paragraphs
    put(56, 120, 4);      // lines
    DocumentProperties properties = read(500);
    assertEquals(1234, properties.getWordCount());
    assertEquals(6789, properties.getCharCount());
    assertEquals(3, properties.getPageCount());
    assertEquals(120, properties.getLineCount());
    assertEquals(40, properties.getParagraphCount());
    assertEquals(7, properties.getRevisionNumber());
    assertEquals(95, properties.getEditTime());
    assertEquals(new GregorianCalendar(2024, 2, 15, 10, 30).getTime(), properties.getCreatedDate());
    assertEquals(new GregorianCalendar(2025, 0, 2, 8, 5).getTime(), properties.getRevisedDate());
    assertTrue(properties.hasLastPrintDate());
    assertEquals(new GregorianCalendar(2025, 11, 31, 23, 59).getTime(), properties.getLastPrintDate());
  }

  @Test
  public void protection() {
    put(6, 0x10, 1);      // lockAtn
    put(7, 0x42, 1);      // protEnable, lockRev
    put(78, 0x89abcdefL, 4);
    put(598, 2<<4, 1);    // dpEdit 2
    // 616 is needed because byte 598 lies past the 594-byte record.
    DocumentProperties properties = read(616);
    assertTrue(properties.isProtectedForEdit());
    assertEquals(3, properties.getLockedEditMode());
    assertEquals(4, properties.getDpEditSheet());
    assertTrue(properties.isEditFormattingOn());
    // The stored pattern comes back bit for bit as a negative int, equal to the int literal.
    assertEquals(0x89abcdef, properties.getUnprotectKey().getKey());
  }

  @Test
  public void proofingHyphenationFontsAndForms() {
    put(4, 0x86, 1);      // fractional widths, PostScript over text, spelling clean
    put(5, 0xdb, 1);      // hide spelling and grammar, caps, auto hyphen, link styles, revisions
    put(7, 0x80, 1);      // embedded fonts
    put(14, 360, 2);      // hyphenation zone
    put(54, 0x1400, 2);   // print form data, no form shading
    put(410, 0xc0, 2);    // grammar clean, subset fonts
    put(548, 0x01, 1);    // no system fonts
    DocumentProperties properties = read(594);
    assertTrue(properties.isPrintFractionalCharWidth());
    assertTrue(properties.isPrintPostScriptOverText());
    assertTrue(properties.isSpellAllClean());
    assertTrue(properties.isGramAllClean());
    assertTrue(properties.isHideSpellingErrors());
    assertTrue(properties.isHideGrammaticalErrors());
    // The caps bit in byte 5 is set and the getter still returns false, so it reads that bit
    // inverted.
    assertFalse(properties.isHyphenateCapsAllowed());
    assertTrue(properties.isAutoHyphen());
    assertEquals(360, properties.getHyphenationZone());
    assertTrue(properties.isLinkStyles());
    assertTrue(properties.isRevMarking());
    assertTrue(properties.isEmbedFonts());
    assertTrue(properties.isSubsetFonts());
    assertTrue(properties.isDoNotEmbedSystemFonts());
    assertTrue(properties.isPrintFormData());
    assertFalse(properties.isFormDataShadingAllowed());
  }

  @Test
  public void webAndXmlOptions() {
    put(502, 7, 2);       // click-and-type style
    put(504, 0x02, 1);    // envelope
    // Bits 1 to 3 of byte 505; with the CSS bit among them, isNotRelyOnCss turns false.
    put(505, 0x0e, 1);    // CSS, VML, PNG
    put(506, 0x03, 1);    // folder, long file names
    put(542, 0x80, 1);    // remove personal information
    put(543, 0x70, 1);    // schema, save and underline invalid XML
    put(594, 0x84, 1);    // auto-format override, mixed content
    put(595, 0x01, 1);    // placeholder text
    // Bit 7 of byte 598; bit 2 of this byte is a second source for remove personal information, as
    // bitFieldsAtByteEdges shows.
    put(598, 0x80, 1);    // background shape
    DocumentProperties properties = read(616);
    assertEquals(7, properties.getClickAndTypeStyle());
    assertTrue(properties.isShowEnvelope());
    assertFalse(properties.isNotRelyOnCss());
    assertTrue(properties.isRelyOnVml());
    assertTrue(properties.isAllowPng());
    assertFalse(properties.isNotOrganizeInFolder());
    assertFalse(properties.isNotUseLongFileNames());
    assertTrue(properties.isValidateAgainstSchema());
    assertTrue(properties.isSaveInvalidXml());
    assertFalse(properties.isNotUnderlineInvalidXml());
    assertTrue(properties.isAutoFormatOverride());
    assertTrue(properties.isIgnoreMixedContent());
    assertTrue(properties.isAlwaysShowPlaceholderText());
    assertTrue(properties.isDisplayBackgroundShape());
    assertTrue(properties.isRemovePersonalInformation());
  }

  @Test
  public void bookFoldPrinting() {
    put(548, 1<<6, 1);
    put(556, 16, 2);
    DocumentProperties properties = read(594);
    assertTrue(properties.isBookFoldPrinting());
    assertFalse(properties.isBookFoldPrintingReversed());
    assertEquals(16, properties.getBookFoldPrintingSheets());

    // Bits 6 and 7 together read as reversed and not as plain book fold.
    put(548, 3<<6, 1);    // reversed book fold
    DocumentProperties reversed = read(594);
    // Enabled only after the read, so an empty capture shows the getters accept this bit pair
    // without a report.
    Debug.enabled = true;
    String report = output(() -> {
      assertFalse(reversed.isBookFoldPrinting());
      assertTrue(reversed.isBookFoldPrintingReversed());
    });
    assertEquals("", report);
  }

  @Test
  public void documentTypeAndBlocks() {
    // Written low byte first, so the dump lists a1 a2 a3 a4.
    put(84, 0xa4a3a2a1L, 4);
    put(88, 2, 2);
    // First and last bytes of the style block, 90 to 399; the font block follows at 400 to 409.
    put(90, 0x5a, 1);
    put(399, 0x5b, 1);
    put(400, 0x11, 1);
    put(409, 0x22, 1);
    put(508, 0xe1, 1);
    DocumentProperties properties = read(544);
    assertEquals(2, properties.getDocumentType());
    // Debug stays off here: dump prints through Debug.println, which never checks the switch.
    String dumps = output(() -> {
      properties.getDocumentTypeBlock().dump();
      properties.getStyleBlock().dump();
      properties.getFontBlock().dump();
      properties.getExtendedBlock().dump();
    });
    assertTrue(dumps.contains("DocumentTypeBlock(4) : \n  00000000: a1 a2 a3 a4\n"));
    assertTrue(dumps.contains("StyleBlock(310) : \n  00000000: 5a 00"));
    // 310 bytes make 20 lines; the last starts at 0x130, byte 304 of the block, and ends with the
    // byte from record offset 399.
    assertTrue(dumps.contains("  00000130: 00 00 00 00 00 5b\n"));
    assertTrue(dumps.contains("FontBlock(10) : \n  00000000: 11 00 00 00 00 00 00 00 00 22\n"));
    assertTrue(dumps.contains("ExtendedBlock(8) : \n  00000000: e1 00"));
  }

  @Test
  public void debugReportsOutOfRangeValuesAndDumpsTheRecord() {
    put(82, 5<<3, 2);     // zoom 5 percent
    DocumentProperties properties = read(616);
    // Enabled after parsing, so the report comes from the getter, which still returns 5.
    Debug.enabled = true;
    String report = output(() -> assertEquals(5, properties.getZoomPercent()));
    assertTrue(report.contains("Invalid Value5"));

    // Enabled alone, read prints a heading with the length but no per-field lines, such as the
    // reserved field at 612.
    String dump = output(() -> read(616));
    assertTrue(dump.contains("word2003, 616"));
    assertFalse(dump.contains("reserved612(4)"));

    Debug.verbose = true;
    dump = output(() -> read(616));
    assertTrue(dump.contains("fFacingPages"));
    assertTrue(dump.contains("reserved612(4)"));
    // Verbose dumps show absolute offsets: 0x1f4 is 500, where the extension starts, and 0x260 is
    // 608, whose line holds the last eight bytes.
    assertTrue(dump.contains("  000001f4: 00"));     // the extension from offset 500
    assertTrue(dump.contains("  00000260: 00 00 00 00 00 00 00 00\n"));  // the record's last line
  }

  @Test
  public void convertersMapKnownCodesAndReportUnknownOnes() {
    int[] formats = {DocumentProperties.NOTE_NUMBER_ARABIC, DocumentProperties.NOTE_NUMBER_UPPER_ROMAN,
                     DocumentProperties.NOTE_NUMBER_LOWER_ROMAN, DocumentProperties.NOTE_NUMBER_LETTER,
                     DocumentProperties.NOTE_NUMBER_LETTER};
    for(int code = 0; code < formats.length; ++code) {
      put(492, code, 2);
      assertEquals(formats[code], read(500).getFootnoteNumberFormat());
    }

    put(492, 5, 2);       // unknown number format
    // Restart mode 3 and document type 3 are both unknown, so Invalid Value3 is reported twice.
    put(52, 3, 2);        // unknown restart mode
    put(88, 3, 2);        // unknown document type
    DocumentProperties properties = read(500);
    Debug.enabled = true;
    String report = output(() -> {
      assertEquals(DocumentProperties.NOTE_NUMBER_ARABIC, properties.getFootnoteNumberFormat());
      assertEquals(DocumentProperties.FTN_RESTART_CONTINUOUS, properties.getEndnoteRestartMode());
      assertEquals(0, properties.getDocumentType());
    });
    assertTrue(report.contains("Invalid Value5"));
    assertTrue(report.contains("Invalid Value3"));
    // split drops only trailing empty strings and text follows each marker, so pieces minus one
    // counts the reports exactly.
    assertEquals(3, report.split("CHECK FAILED").length - 1);
  }

  @Test
  public void bitFieldsAtByteEdges() {
    // Mode 3 is outside the known restart codes; only the count is checked here: 0xffff >> 2 =
    // 16383.
    put(2, 0xffff, 2);    // restart mode 3 and the largest count
    put(10, 0xffff, 2);   // signed tab stop
    put(78, 0xffffffffL, 4);
    // 0x0ff8 >> 3 = 511 fills the nine zoom bits and leaves view mode and zoom type zero.
    put(82, 0x0ff8, 2);   // the nine zoom bits across both bytes
    put(548, 0xc0, 1);    // both book fold bits
    // Read signed like the tab stop: 0xfffc is -4, as 0xffff gave -1.
    put(556, 0xfffc, 2);  // signed sheet count
    DocumentProperties properties = read(594);
    assertEquals(16383, properties.getFootnoteCount());
    assertEquals(-1, properties.getDefaultTabStop());
    assertEquals(-1, properties.getUnprotectKey().getKey());
    assertEquals(511, properties.getZoomPercent());
    assertEquals(DocumentProperties.VIEW_NORMAL, properties.getViewMode());
    assertEquals(0, properties.getZoomType());
    assertTrue(properties.isBookFoldPrintingReversed());
    assertEquals(-4, properties.getBookFoldPrintingSheets());

    // Only bit 8 is set, so facing pages and layout mode read zero.
    put(0, 0x0100, 2);    // the high byte alone leaves the low flags clear
    put(598, 0x04, 1);    // the later personal-information bit
    properties = read(616);
    assertFalse(properties.isFacingPages());
    assertEquals(0, properties.getPageLayoutMode());
    assertTrue(properties.isRemovePersonalInformation());
  }

  @Test
  public void stampDateIgnoresTheWeekdayAndZeroIsNoPrintDate() {
    // Year 2300 stores 400, within the nine year bits; 0xe0000000 adds only the weekday bits 29 to
    // 31.
    put(20, stamp(2300, 12, 31, 23, 59) | 0xe0000000, 4);
    DocumentProperties properties = read(500);
    assertEquals(new GregorianCalendar(2300, 11, 31, 23, 59).getTime(), properties.getCreatedDate());
    assertFalse(properties.hasLastPrintDate());
    // Asserts nothing: the test requires only that the getter does not throw when no date was
    // stored.
    properties.getLastPrintDate();
  }
}
