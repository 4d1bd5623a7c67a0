/*
 * Decodes a fixed-layout binary record of document-wide settings from a BinaryStream into fields,
 * then exposes them through getters that turn raw codes into return values. read walks the record
 * in order from a start offset, unpacking bit groups with masks and shifts, handing fixed-size
 * sub-blocks to helper objects, and stopping at one of several record lengths (500, 544, 594, 600
 * or 616 bytes past the start) when the running absolute offset equals byteLength. parsedVersion
 * records which stop was reached. Getters only read the fields, so read must run first, and fields
 * beyond the stop keep their defaults. dumpProperties and logDopLayout print decoded values and
 * raw bytes when debugging is enabled.
 */
package com.tf.writefilter.doc.structure;

import com.tf.writefilter.doc.FlagUtil;
import com.tf.writefilter.doc.HexDump;
import com.tf.writefilter.xmlmodel.BinaryStream;
import com.tf.writefilter.xmlmodel.w.ProtectionKey;

import java.util.Date;

/**
 * Each int or byte field below holds one bit group already shifted down to bit 0, so a one-bit
 * flag is 0 or 1. Most reserved field names give the record offset of their byte or word and,
 * after an underscore, the lowest bit taken; the bits actually taken are the masks in read.
 */
public class DocumentProperties extends StructureBase {

  /**
   * Groups from the word at record offset 0; for example flags 0x0165 give facingPages 1,
   * windowControl 0, pmhMainDoc 1, suppressionFlags 0, pageLayoutMode 3, reserved0_7 0 and
   * fgrplhdt 1.
   */
  private int            facingPages;
  private int            windowControl;
  private int            pmhMainDoc;
  private int            suppressionFlags;
  private int            pageLayoutMode;
  private int            reserved0_7;
  private int            fgrplhdt;

  /**
   * Word at offset 2: the low two bits are the restart code and the remaining fourteen bits
   * footnoteCount.
   */
  private int            footnoteRestartMode;
  private int            footnoteCount;

  /**
   * One-bit flags from the byte at offset 4, except reserved4_3, which holds three bits (mask
   * 0x38, values 0 to 7).
   */
  private byte           outlineDirtySave;
  private byte           printFractionalCharWidth;
  private byte           printPostScriptOverText;
  private byte           reserved4_3;
  private byte           spellAllDone;
  private byte           spellAllClean;

  /**
   * hideSpellingErrors through revMarking are the byte at offset 5, one bit each from bit 0
   * upward.
   */
  private byte           hideSpellingErrors;
  private byte           hideGrammaticalErrors;
  private int            labelDoc;
  private int            hyphenCapitals;
  private int            autoHyphen;
  private int            formNoField;
  private int            linkStyles;
  private int            revMarking;

  /**
   * One bit each from the byte at offset 6, bit 0 first.
   */
  private int            backup;
  private int            exactWords;
  private int            pagHidden;
  private int            pagResults;
  private int            lockAtn;
  private int            mirrorMargins;
  private int            reserved6_6;
  private int            dfltTrueType;

  /**
   * One bit each from the byte at offset 7; protEnable and lockRev here, with lockAtn above, drive
   * isProtectedForEdit, getLockedEditMode and isEditFormattingOn.
   */
  private int            pagSuppressTopSpacing;
  private int            protEnable;
  private int            dispFormFldSel;
  private int            rmView;
  private int            rmPrint;
  private int            reserved7_5;
  private int            lockRev;
  private int            embedFonts;

  /**
   * printLayout is created anew by each read from the two bytes at offset 8, so it is null before
   * read; the five shorts after it sit at offsets 10, 12, 14, 16 and 18.
   */
  private LayoutOptions  printLayout;
  private int            defaultTabStop;
  private int            wSpare;
  private int            hyphenationZone;
  private int            consecHypLimit;
  private int            wSpare2;

  /**
   * The three timestamps are allocated once with the object and filled in place by read from
   * offsets 20, 24 and 28; revisionNumber is at 32 and editTime at 34.
   */
  private DateTimeStamp  createdDate    = new DateTimeStamp();
  private DateTimeStamp  revisedDate    = new DateTimeStamp();
  private DateTimeStamp  lastPrintDate  = new DateTimeStamp();
  private int            revisionNumber;
  private int            editTime;

  /**
   * Counts from offsets 38 and 42 (dwords), 46 (pageCount, two bytes only) and 48 (dword).
   */
  private int            wordCount;
  private int            charCount;
  private int            pageCount;
  private int            paragraphCount;

  /**
   * endnoteRestartMode and endnoteCount split the word at offset 52 like the footnote pair; the
   * next nine fields are bit groups of the word at 54, and lineCount is the dword at 56.
   */
  private int            endnoteRestartMode;
  private int            endnoteCount;
  private int            endnotePosition;
  private int            footnoteRefNumberFormat;
  private int            endnoteRefNumberFormat;
  private int            printFormData;
  private int            saveFormData;
  private int            shadeFormData;
  private int            reserved54_13;
  private int            wcFtnEdn;
  private int            lineCount;

  /**
   * Counts from offsets 60 to 77, with pageCountFtnEdn the only two-byte one (offset 68);
   * unprotectPasswordKey is the four bytes at 78 cast to int and is handed out only through
   * getUnprotectKey.
   */
  private int            wordCountFtnEdn;
  private int            charCountFtnEdn;
  private int            pageCountFtnEdn;
  private int            paraCountFtnEdn;
  private int            linesCountFtnEdn;
  private int            unprotectPasswordKey;

  /**
   * Bit groups of the word at offset 82: three bits of view code (0 to 7), nine of zoom percent (0
   * to 511), two of zoom type (0 to 3) and one each for the last two.
   */
  private int            viewMode;
  private int            zoomPercent;
  private int            zoomType;
  private int            fRotateFontW6;
  private int            gutterAtTop;

  /**
   * documentTypeBlock is null until read creates it from offset 84; documentType is the word at
   * 88; styleBlock and fontBlock are allocated once and refilled by each read from offsets 90 (310
   * bytes) and 400 (10 bytes).
   */
  private DocumentTypeBlock documentTypeBlock;
  private int            documentType;
  private StyleBlock     styleBlock    = new StyleBlock();
  private FontBlock      fontBlock      = new FontBlock();

  /**
   * Bit groups of the word at offset 410; outlineLevel takes four bits (mask 0x001e) and every
   * other field one bit.
   */
  private int            reserved410;
  private int            outlineLevel;
  private int            gramAllDone;
  private int            gramAllClean;
  private int            subsetFonts;
  private int            hideLastVersion;

  private int            htmlDoc;
  private int            reserved410_11;
  private int            snapBorder;
  private int            includeHeader;
  private int            includeFooter;
  private int            forcePageSizePag;
  private int            minFontSizePag;

  /**
   * Word at offset 412: two one-bit flags and a fourteen-bit remainder in reserved412_2.
   */
  private int            haveVersions;
  private int            autoVersion;
  private int            reserved412_2;

  /**
   * revisionBlock is allocated once and filled from the twelve bytes at 414; the three dwords
   * after it sit at 426, 430 and 434 and the virus group comes from the dword at 438.
   */
  private RevisionBlock  revisionBlock 	 = new RevisionBlock();
  private int            chWS;
  private int            chWSFtnEdn;
  private int            docEvents;
  private int            virusPrompted;
  private int            virusLoadSafe;
  private int            keyVirusSession30;
  /**
   * Thirty raw bytes from offset 442, filled in place by read; the array itself is never replaced.
   */
  private byte[]         spare         = new byte[30];

  /**
   * Dwords at 472 to 488, then four unsigned words at 492 to 498 that end the 500-byte base
   * layout.
   */
  private int            reserved472;
  private int            reserved476;
  private int            dbcCount;
  private int            dbcCountFtnEdn;
  private int            reserved488;
  private int            footnoteNumberFormat;
  private int            endnoteNumberFormat;
  private int            hpsZoomFontPag;
  private int            dywDispPag;

  // dop 500
  private int            reserved500;
  /**
   * Bit groups from bytes 504, 505 and 506, then the whole byte at 507; all stay 0 unless the
   * record runs past 500 bytes.
   */
  private byte           reserved504_0;
  private byte           showEnvelope;
  private byte           reserved504_2;
  private byte           reserved505_0;
  private byte           relyOnCss;
  private byte           relyOnVml;
  private byte           allowPng;
  private byte           reserved505_4;
  private byte           organizeInFolder;
  private byte           useLongFileNames;
  private byte           reserved506_2;
  private short          reserved507;

  // following are optional
  private ExtendedBlock extendedBlock;

  // others on Word2000
  private long reserved516;
  /**
   * Dwords at 516 to 536 as returned by readUInt, present only past the 500-byte stop.
   */
  private long reserved520;
  private long reserved524;
  private long reserved528;
  private long reserved532;
  private long reserved536;
  /**
   * reserved540 is the word at 540; the next eight fields split the bytes at 542 and 543, with
   * dontDisplayPageBoundaries two bits wide (mask 0x03).
   */
  private int  reserved540;
  private byte dontDisplayPageBoundaries;
  private byte reserved542_2;
  private byte removePersonalInformation;
  private byte reserved543_0;
  private byte validateAgainstSchema;
  private byte saveInvalidXml;
  private byte underlineInvalidXml;
  private byte reserved543_7;
  /**
   * Fields between the 544 and 594 stops: dword at 544, byte 548 split into one, five and two
   * bits, then 549 (byte), 550 (word), 552 (dword), 556 (word) and 558 (dword).
   */
  private long reserved544;
  private byte doNotEmbedSystemFonts;
  private byte reserved548_1;
  private byte bookFoldPrinting;
  private short reserved549;
  private int  reserved550;
  private long reserved552;
  private short bookFoldPrintingSheets;  // signed
  /**
   * Dwords at 562 to 590, the last ones read before the 594-byte stop.
   */
  private long reserved558;
  private long reserved562;
  private long reserved566;
  private long reserved570;
  private long reserved574;
  private long reserved578;
  private long reserved582;
  private long reserved586;
  private long reserved590;

  /**
   * clickAndTypeStyle is the word at offset 502, read right after reserved500 although declared
   * down here.
   */
  private int clickAndTypeStyle;
  /**
   * Fields from bytes 594 to 599; dpEdit is the two-bit code (mask 0x30) that isEditFormattingOn
   * and getDpEditSheet switch on, and it stays 0 for records shorter than 600 bytes.
   */
  private byte reserved594_0;
  private byte dpFormatting;
  private byte autoFormatOverride;
  private byte reserved594_3;
  private byte ignoreMixedContent;
  private byte alwaysShowPlaceholderText;
  private byte reserved595_1;
  private int reserved596; // 596 (2)
  private byte reserved598_0;
  private byte removePersonalInformation2;
  private byte fDp;
  private byte dpEdit;
  private byte displayBackgroundShape;
  private short reserved599;

  /**
   * Dwords at 600 to 612, read only when byteLength does not match the 600-byte stop.
   */
  private long reserved600;
  private long reserved604;
  private long reserved608;
  private long reserved612;
  /**
   * read sets this only when it hits a stop, so a read that matches none keeps the earlier value,
   * 0 on a new object.
   */
  private int  parsedVersion = 0;


  /**
   * Codes for the two-bit zoomType group; ZOOM_TYPE_CUSTOM (4) lies outside that group's range of
   * 0 to 3.
   */
  public static final int ZOOM_TYPE_PAGE_WIDTH    = 1;
  public static final int ZOOM_TYPE_TEXT_WIDTH    = 2;
  public static final int ZOOM_TYPE_WHOLE_PAGE    = 3;
  public static final int ZOOM_TYPE_CUSTOM        = 4;

  // view mode
  public static final int VIEW_PRINT_PREVIEW = 2;
  /**
   * VIEW_PRINT_PREVIEW above shares the value 2 with VIEW_PAGE, so a stored 2 comes back from
   * getViewMode as VIEW_PAGE; code 6 has no constant.
   */
  public static final int VIEW_NORMAL        = 0;
  public static final int VIEW_OUTLINE       = 1;
  public static final int VIEW_PAGE          = 2;
  public static final int VIEW_MASTER        = 3;
  public static final int VIEW_FULL_SCREEN   = 4;
  public static final int VIEW_WEB           = 5;
  public static final int VIEW_REVIEW        = 7;

  // restart mode
  public static final int FTN_RESTART_CONTINUOUS = 0;
  /**
   * Compared with the raw two-bit restart groups; isFootnoteRestartContinuous tests
   * footnoteRestartMode against FTN_RESTART_CONTINUOUS.
   */
  public static final int FTN_RESTART_SECTION    = 1;
  public static final int FTN_RESTART_PAGE       = 2;

  // note number format
  public static final int NOTE_NUMBER_ARABIC      = 0;
  public static final int NOTE_NUMBER_LOWER_ROMAN = 1;
  public static final int NOTE_NUMBER_UPPER_ROMAN = 2;
  public static final int NOTE_NUMBER_LETTER      = 3;

  public static final int PAGE_NUMBER_MODE_DEFAULT = 0;

  // min, max percent values
  public static final int MIN_ZOOM_PERCENT   = 10;  // in percent
  /**
   * getZoomPercent's debug check accepts a value in this range or exactly 0.
   */
  public static final int MAX_ZOOM_PERCENT   = 500; // in percent

  //page layout mode
  public static final int LAYOUT_NORMAL        = 0;
  /**
   * Values of the two-bit pageLayoutMode group; isPageLayoutSingle compares the raw field against
   * LAYOUT_SINGLE_COLUMN.
   */
  public static final int LAYOUT_SINGLE_COLUMN = 1;
  public static final int LAYOUT_TWO_COLUMN    = 2;
  public static final int LAYOUT_THREE_COLUMN  = 3;

  // hyphen mode
  public static final int HYPHEN_MODE_NONE   = 0;
  public static final int HYPHEN_MODE_AUTO   = 1;
  public static final int HYPHEN_MODE_MANUAL = 3;

  // binding config
  public static final int GUTTER_AT_SIDE = 0;
  public static final int GUTTER_AT_TOP  = 1;


  /**
   * Decodes the record starting at dataOffset and returns the offset just past the last byte read.
   * Each step reads at the running offset and then advances it by the field size, so the statement
   * order is the record layout and adding or resizing one read shifts every later field.
   * byteLength is compared with the running absolute offset at each stop, so it has to be the
   * absolute end position; if it matches no stop, reading goes on to 616 bytes past the start.
   */
  public int read(BinaryStream dataStream, int dataOffset, int byteLength) {

    // Kept only so the debug dumps can start at the record's first byte.
    int baseOffset = dataOffset;
    // Masks without a shift start at bit 0; each other mask is shifted down by the position of its
    // lowest bit.
    int flags      = dataStream.readUShort(dataOffset);
    dataOffset += 2;

    facingPages      = flags&0x0001;
    windowControl    = (flags&0x0002)>>1;
    pmhMainDoc       = (flags&0x0004)>>2;
    suppressionFlags = (flags&0x0018)>>3;
    pageLayoutMode   = (flags&0x0060)>>5;
    reserved0_7      = (flags&0x0080)>>7;
    fgrplhdt         = (flags&0xff00)>>8;

    // For example 0x0006 gives footnoteRestartMode 2 and footnoteCount 1.
    flags = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    footnoteRestartMode = flags&0x0003;
    footnoteCount       = (flags&0xfffc)>>2;

    // 1 byte
    int byteFlags = dataStream.readUByte(dataOffset++);
    // Single bytes use readUByte with post-increment, so the offset moves by one without a
    // separate add.
    outlineDirtySave = (byte)(byteFlags&0x01);
    printFractionalCharWidth = (byte)((byteFlags&0x0002)>>1);
    printPostScriptOverText = (byte)((byteFlags&0x0004)>>2);
    // 0x38 covers bits 3 to 5, giving a three-bit value.
    reserved4_3             = (byte)((byteFlags&0x38)>>3);
    spellAllDone     = (byte)((byteFlags&0x40)>>6);
    spellAllClean   = (byte)((byteFlags&0x80)>>7);


    // Byte at offset 5; the first two flags are byte typed and the other six are ints, but each
    // holds 0 or 1.
    byteFlags = dataStream.readUByte(dataOffset++);
    hideSpellingErrors     = (byte)(byteFlags&0x0001);
    hideGrammaticalErrors  = (byte)((byteFlags&0x0002)>>1);
    labelDoc               = (byteFlags&0x4)>>2;
    hyphenCapitals         = (byteFlags&0x8)>>3;
    autoHyphen             = (byteFlags&0x10)>>4;
    formNoField            = (byteFlags&0x20)>>5;
    linkStyles             = (byteFlags&0x40)>>6;
    revMarking             = (byteFlags&0x80)>>7;

    byteFlags = dataStream.readUByte(dataOffset++);
    backup           = byteFlags&0x0001;
    exactWords       = (byteFlags&0x0002)>>1;
    pagHidden        = (byteFlags&0x0004)>>2;
    pagResults       = (byteFlags&0x0008)>>3;
    lockAtn          = (byteFlags&0x0010)>>4;
    mirrorMargins    = (byteFlags&0x0020)>>5;
    reserved6_6      = (byteFlags&0x0040)>>6;
    dfltTrueType     = (byteFlags&0x0080)>>7;

    byteFlags = dataStream.readUByte(dataOffset++);
    pagSuppressTopSpacing =  byteFlags&0x0001;
    protEnable            = (byteFlags&0x0002)>>1;
    dispFormFldSel        = (byteFlags&0x0004)>>2;
    rmView                = (byteFlags&0x0008)>>3;
    rmPrint               = (byteFlags&0x0010)>>4;
    reserved7_5           = (byteFlags&0x0020)>>5;
    lockRev               = (byteFlags&0x0040)>>6;
    embedFonts            = (byteFlags&0x0080)>>7;

    //2bytes
    printLayout     = new LayoutOptions();
    // The sub-object reads from the given offset and the caller then moves past its fixed size of
    // 2; every block below follows the same pattern.
    printLayout.read(dataStream, dataOffset);
    dataOffset += 2;

    // getDefaultTabStop debug-checks that this value is not negative.
    defaultTabStop  = dataStream.readShort(dataOffset);
    dataOffset += 2;
    wSpare          = dataStream.readShort(dataOffset);
    dataOffset += 2;

    hyphenationZone = dataStream.readShort(dataOffset);
    dataOffset += 2;
    consecHypLimit  = dataStream.readShort(dataOffset);
    dataOffset += 2;
    
    wSpare2         = dataStream.readShort(dataOffset);
    dataOffset += 2;

    // Each timestamp reads its four bytes into the object allocated with this one, so a second
    // read overwrites the first.
    createdDate.read(dataStream, dataOffset);
    dataOffset += 4;
    revisedDate.read(dataStream, dataOffset);
    dataOffset += 4;
    lastPrintDate.read(dataStream, dataOffset);
    dataOffset += 4;

    revisionNumber = dataStream.readShort(dataOffset);
    dataOffset += 2;
    // editTime and the counts are dwords cast to int, while pageCount at 46 is only two bytes.
    editTime = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    wordCount = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    charCount = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    pageCount = dataStream.readShort(dataOffset);
    dataOffset += 2;
    paragraphCount = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;

    // 2 bytes
    flags = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    endnoteRestartMode = flags & 0x03;
    endnoteCount = (flags & 0xfffc)>>2;

    // 2 bytes
    flags = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    // endnotePosition is the low two bits; the two reference formats are four bits each, 0x003c
    // for bits 2 to 5 and 0x03c0 for bits 6 to 9.
    endnotePosition = flags & 0x03;

    footnoteRefNumberFormat = (flags & 0x003c)>>2;
    endnoteRefNumberFormat = (flags & 0x03c0)>>6;
    printFormData           = (flags & 0x0400)>>10;
    saveFormData            = (flags & 0x0800)>>11;
    shadeFormData           = (flags & 0x1000)>>12;
    reserved54_13           = (flags & 0x6000)>>13;
    wcFtnEdn                = (flags & 0x8000)>>15;

    lineCount = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    wordCountFtnEdn = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    charCountFtnEdn = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    // The only two-byte count in this run, read unsigned.
    pageCountFtnEdn = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    paraCountFtnEdn = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    linesCountFtnEdn = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    // Stored as a 32-bit int; getUnprotectKey wraps it in a new ProtectionKey on each call.
    unprotectPasswordKey = (int)dataStream.readUInt(dataOffset);
    dataOffset += 4;

    //2bytes
    flags = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    // For example 0x1322 gives viewMode 2, zoomPercent 0x320 >> 3 = 100, zoomType 1 and both top
    // bits 0.
    viewMode    = flags & 0x0007;
    zoomPercent = (flags & 0x0ff8)>>3;
    zoomType    = (flags & 0x3000)>>12;
    fRotateFontW6 = (flags & 0x4000)>>14;
    gutterAtTop = (flags & 0x8000)>>15;

    //4bytes
    documentTypeBlock = new DocumentTypeBlock();
    // A new block on each read, so getDocumentTypeBlock returns null only before the first read.
    documentTypeBlock.read(dataStream, dataOffset);
    dataOffset += 4;

    //2bytes
    documentType = dataStream.readUShort(dataOffset);
    dataOffset += 2;

    // 310 bytes
    styleBlock.read(dataStream, dataOffset);
    // The 310-byte style block at 90 and the 10-byte font block at 400 bring the offset to 410.
    dataOffset += 310;

    fontBlock.read(dataStream, dataOffset);
    dataOffset += 10;

    // 2bytes
    flags = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    // For example flags 0x3006 give reserved410 0, outlineLevel 3, includeHeader 1 and
    // includeFooter 1, with every other field 0.
    reserved410 = flags&0x01;
    outlineLevel = (flags & 0x001e)>>1;
    gramAllDone = (flags & 0x0020)>>5;
    gramAllClean = (flags & 0x0040)>>6;
    subsetFonts = (flags & 0x0080)>>7;
    hideLastVersion = (flags & 0x0100)>>8;
    htmlDoc     = (flags  &0x0200)>>9;
    reserved410_11  = (flags & 0x0400)>>10;
    snapBorder = (flags & 0x0800)>>11;
    includeHeader = (flags & 0x1000)>>12;
    includeFooter = (flags & 0x2000)>>13;
    forcePageSizePag = (flags & 0x4000)>>14;
    minFontSizePag = (flags & 0x8000)>>15;

    // 2bytes
    flags = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    haveVersions = flags & 0x01;
    autoVersion  = (flags & 0x02)>>1;
    reserved412_2 = (flags & 0xfffc)>>2;

    // 12bytes
    revisionBlock.read(dataStream, dataOffset);
    // Twelve bytes at 414; the three dwords after them end at 438.
    dataOffset += 12;

    //4bytes * 3
    chWS = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    chWSFtnEdn = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    docEvents = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;

    // 4 bytes;
    flags = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    // keyVirusSession30 keeps the upper thirty bits; after the int cast the signed shift keeps bit
    // 31 as the sign, so a set top bit yields a negative value.
    virusLoadSafe      = flags & 0x1;
    virusPrompted      = (flags & 0x2)>>1;
    keyVirusSession30  = (flags & ~3)>>2;

    // 30 bytes - spare
    for(int i = 0; i < 30; ++i) {
      // Copies the thirty bytes at 442 into spare one readUByte at a time, leaving the offset at
      // 472.
      spare[i] = (byte)dataStream.readUByte(dataOffset);
      dataOffset++;
    }

    //4bytes * 5
    reserved472 = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    reserved476 = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    dbcCount = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    dbcCountFtnEdn = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;
    reserved488 = (int)dataStream.readDWord(dataOffset);
    dataOffset += 4;

    // 2bytes * 4
    footnoteNumberFormat = dataStream.readUShort(dataOffset);
    // Unsigned words at 492 and 494; getFootnoteNumberFormat and getEndnoteNumberFormat read
    // these, not the reference formats from offset 54.
    dataOffset += 2;
    endnoteNumberFormat = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    hpsZoomFontPag = dataStream.readUShort(dataOffset);
    dataOffset += 2;
    dywDispPag = dataStream.readUShort(dataOffset);
    dataOffset += 2;

    // First stop, the 500-byte base layout; returning here leaves every later field at its default
    // and extendedBlock null.
    if(dataOffset == byteLength) {
      parsedVersion = 1;
      if(com.tf.writefilter.Debug.enabled) {
        // Here the extend offset equals the end, so the first hex dump in logDopLayout covers zero
        // bytes and only the whole record is shown.
        logDopLayout(dataStream, baseOffset, dataOffset, byteLength, "word97, 500(8)");
      }
      return dataOffset;
    }

    // added in word 2000
    // 2bytes
    reserved500 = dataStream.readShort(dataOffset);
    // Fields from here on exist only in records longer than 500 bytes.
    dataOffset += 2;

    // 2bytes
    clickAndTypeStyle = dataStream.readUShort(dataOffset);
    dataOffset += 2;

    //1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    reserved504_0 = (byte)(byteFlags&0x01);
    showEnvelope  = (byte)((byteFlags&0x02)>>1);
    reserved504_2 = (byte)((byteFlags&0xfc)>>2);

    // 1byte
    byteFlags = dataStream.readUByte(dataOffset++);
    reserved505_0 = (byte)(byteFlags&0x01);
    relyOnCss     = (byte)((byteFlags&0x02)>>1);
    relyOnVml     = (byte)((byteFlags&0x04)>>2);
    allowPng      = (byte)((byteFlags&0x08)>>3);
    reserved505_4 = (byte)((byteFlags&0xf0)>>4);

    //1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    organizeInFolder = (byte)(byteFlags&0x01);
    useLongFileNames = (byte)((byteFlags&0x02)>>1);
    reserved506_2 = (byte)((byteFlags&0xfc)>>2);

    //1 bytes
    reserved507 = (short)dataStream.readUByte(dataOffset++);

    // 8 bytes
    extendedBlock = new ExtendedBlock();
    // extendedBlock is created only on this path, so getExtendedBlock returns null after a read
    // that stopped at 500 bytes.
    extendedBlock.read(dataStream, dataOffset);
    dataOffset += 8;

    //4bytes * 6
    reserved516 = dataStream.readUInt(dataOffset);
    // Six dwords at 516 to 536.
    dataOffset += 4;
    reserved520 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved524 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved528 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved532 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved536 = dataStream.readUInt(dataOffset);
    dataOffset += 4;

    // 2bytes
    reserved540 = dataStream.readShort(dataOffset);
    dataOffset += 2;

    // 1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    // Two-bit group; isPageBoundariesHidden reports true only for 3.
    dontDisplayPageBoundaries = (byte)(byteFlags&0x03);
    reserved542_2 = (byte)((byteFlags&0x7c)>>2);
    removePersonalInformation = (byte)((byteFlags&0x80)>>7);

    // 1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    reserved543_0 = (byte)(byteFlags&0x0f);
    validateAgainstSchema = (byte)((byteFlags&0x10)>>4);
    saveInvalidXml = (byte)((byteFlags&0x20)>>5);
    underlineInvalidXml = (byte)((byteFlags&0x40)>>6);
    reserved543_7 = (byte)((byteFlags&0x80)>>7);

    // Second stop, at 544 bytes; dataOffset-44 points back to byte 500 of the record for the
    // extended-part dump.
    if(dataOffset == byteLength) {
      parsedVersion = 2;
      if(com.tf.writefilter.Debug.enabled) {
        logDopLayout(dataStream, baseOffset, dataOffset-44, byteLength, "word2000, 544");
      }
      return dataOffset;
    }

    // added in word2002
    // 4bytes
    reserved544 = dataStream.readUInt(dataOffset);
    dataOffset += 4;

    // 1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    // bookFoldPrinting takes the top two bits (0xc0), so its values 0 to 3 feed isBookFoldPrinting
    // and isBookFoldPrintingReversed.
    doNotEmbedSystemFonts = (byte)(byteFlags&0x01);
    reserved548_1 = (byte)((byteFlags&0x3e)>>1);
    bookFoldPrinting = (byte)((byteFlags&0xc0)>>6);

    // 3 bytes
    reserved549 = (short)dataStream.readUByte(dataOffset++);
    reserved550 = dataStream.readShort(dataOffset);
    dataOffset += 2;

    reserved552 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    // Read unsigned and cast to short, which turns 0xFFFC into -4; getBookFoldPrintingSheets
    // debug-checks the lower bound and a multiple of 4.
    bookFoldPrintingSheets = (short)dataStream.readUShort(dataOffset);
    dataOffset += 2;
    reserved558 = dataStream.readUInt(dataOffset);
    dataOffset += 4;

    // 4bytes * 8
    reserved562 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved566 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved570 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved574 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved578 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved582 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved586 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved590 = dataStream.readUInt(dataOffset);
    dataOffset += 4;

    // Third stop, at 594 bytes; 594 - 94 again points at byte 500 for the extended-part dump.
    if(dataOffset == byteLength) {
      parsedVersion = 3;
      if(com.tf.writefilter.Debug.enabled) {
        logDopLayout(dataStream, baseOffset, dataOffset-94, byteLength, "word2002, 594");
      }
      return dataOffset;
    }

    // added in open office ...
    // 1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    reserved594_0 = (byte)(byteFlags&0x01);
    dpFormatting = (byte)((byteFlags&0x02)>>1);
    autoFormatOverride = (byte)((byteFlags&0x04)>>2);
    // Four-bit group covering bits 3 to 6.
    reserved594_3 = (byte)((byteFlags&0x78)>>3);
    ignoreMixedContent = (byte)((byteFlags&0x80)>>7);

    // 1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    alwaysShowPlaceholderText  = (byte)(byteFlags&0x01);
    reserved595_1 = (byte)((byteFlags&0xfe)>>1);

    // 2 bytes
    reserved596 = dataStream.readShort(dataOffset);
    dataOffset += 2;

    // 1 byte
    byteFlags = dataStream.readUByte(dataOffset++);
    // dpEdit is bits 4 and 5 (mask 0x30), range 0 to 3; bit 6 of this byte goes into no field.
    reserved598_0 = (byte)(byteFlags&0x03);
    removePersonalInformation2 = (byte)((byteFlags&0x04)>>2);
    fDp = (byte)((byteFlags&0x08)>>3);
    dpEdit = (byte)((byteFlags&0x30)>>4);
    displayBackgroundShape = (byte)((byteFlags&0x80)>>7);

    // 1 byte
    reserved599 = (short)dataStream.readUByte(dataOffset++);


    // Stop at 600 bytes; it reports level 3, the same as the 594-byte stop.
    if(dataOffset == byteLength) {
      parsedVersion = 3;
      if(com.tf.writefilter.Debug.enabled) {
        logDopLayout(dataStream, baseOffset, dataOffset-100, byteLength, "open office(?), 600");
      }
      return dataOffset;
    }

    // 4bytes * 4
    reserved600 = dataStream.readUInt(dataOffset);
    // Four dwords at 600 to 612, present only in 616-byte records.
    dataOffset += 4;
    reserved604 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved608 = dataStream.readUInt(dataOffset);
    dataOffset += 4;
    reserved612 = dataStream.readUInt(dataOffset);
    dataOffset += 4;

    // Last stop, at 616 bytes, which sets level 4.
    if(dataOffset == byteLength) {
      parsedVersion = 4;
      if(com.tf.writefilter.Debug.enabled) {
        logDopLayout(dataStream, baseOffset, dataOffset-116, byteLength, "word2003, 616");
      }
      return dataOffset;
    }

    // Reached when byteLength matched no stop; parsedVersion keeps its earlier value and the
    // returned offset is 616 bytes past the start.
    return dataOffset;
  }


  /**
   * Dumps the bytes from extendOffset to end, the part beyond offset 500, and then the whole record
   * from start to end. Both lengths are end minus a start offset, so end must be an absolute
   * position like start. The message names the layout that matched.
   */
  private void logDopLayout(BinaryStream dataStream, int start, int extendOffset,
                            int end, String message) {

    // Checked again so the method does nothing when called with debugging off.
    if(com.tf.writefilter.Debug.enabled) {
      // Prints the decoded fields first, which itself happens only when verbose output is on, then
      // the raw bytes.
      dumpProperties();

      com.tf.writefilter.Debug.println(0, message + " - " + "initOffset: " + Integer.toHexString(start) +
                  "  extend offset: " + Integer.toHexString(extendOffset) + 
                  "  limit offset: " + Integer.toHexString(end));

      com.tf.writefilter.Debug.println(0, "확장 DOP binary");
      HexDump.dump(dataStream, extendOffset, end - extendOffset);

      com.tf.writefilter.Debug.println(0, "DOP binary");
      HexDump.dump(dataStream, start, end - start);
    }
  }

  public boolean isFacingPages() {
    return FlagUtil.toBoolean(facingPages);
  }

  /**
   * Returns the value as read; the debug check flags a negative one but does not change it.
   */
  public int getDefaultTabStop() {
    if(com.tf.writefilter.Debug.enabled) {
      com.tf.writefilter.Debug.check(defaultTabStop >= 0, "Invalid Value", true);  //$NON-NLS-1$
    }
    return defaultTabStop;
  }

  /**
   * Maps the three-bit view code: 0 to 5 return themselves, 7 folds into VIEW_OUTLINE, and 6, the
   * only other value the mask allows, hits the default, raises the debug check and also returns
   * VIEW_OUTLINE.
   */
  public int getViewMode() {

    switch(viewMode) {
    case VIEW_NORMAL:
      return VIEW_NORMAL;

    case VIEW_OUTLINE:
    case VIEW_REVIEW:
      return VIEW_OUTLINE;

    case VIEW_PAGE:
      return VIEW_PAGE;

    case VIEW_MASTER:
      return VIEW_MASTER;

    case VIEW_FULL_SCREEN:
      return VIEW_FULL_SCREEN;

    case VIEW_WEB:
      return VIEW_WEB;

    default :
      if(com.tf.writefilter.Debug.enabled) {
        com.tf.writefilter.Debug.check(false, "Invalid Value" + viewMode, true);  //$NON-NLS-1$
      }
      break;
    }
    return VIEW_OUTLINE; // return default value
  }

  /**
   * Returns 0 to 3 unchanged; since the field is two bits wide, a value from read never reaches
   * the default branch, which would return 0.
   */
  public int getZoomType() {
    switch(zoomType) {
    case 0 : return 0;
    case ZOOM_TYPE_PAGE_WIDTH : return ZOOM_TYPE_PAGE_WIDTH;
    case ZOOM_TYPE_TEXT_WIDTH : return ZOOM_TYPE_TEXT_WIDTH;
    case ZOOM_TYPE_WHOLE_PAGE : return ZOOM_TYPE_WHOLE_PAGE;
    default :
      if(com.tf.writefilter.Debug.enabled) {
        com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
      }
    }

    return 0;
  }

  /**
   * Returns the nine-bit value as read; the debug check flags 1 to 9 and 501 to 511 but still
   * returns them.
   */
  public int getZoomPercent() {
    if(com.tf.writefilter.Debug.enabled) {
      com.tf.writefilter.Debug.check((zoomPercent >= MIN_ZOOM_PERCENT && zoomPercent <= MAX_ZOOM_PERCENT)
                     || zoomPercent == 0, "Invalid Value" + zoomPercent, true); //$NON-NLS-1$
    }

    return zoomPercent;
  }

  public boolean isIncludeFooter() {
    return FlagUtil.toBoolean(includeFooter);
  }

  public boolean isIncludeHeader() {
    return FlagUtil.toBoolean(includeHeader);
  }

  /**
   * Runs the two-bit layout mode through the same toNotePosition conversion used for the two-bit
   * endnotePosition.
   */
  public int getPageLayoutMode() {
    return toNotePosition(pageLayoutMode);
  }

  public int getEndnotePosition() {
    return toNotePosition(endnotePosition);
  }

  public int getFootnoteNumberFormat() {
    return toNumberFormat(footnoteNumberFormat);
  }

  public int getEndnoteNumberFormat() {
    return toNumberFormat(endnoteNumberFormat);
  }

  /**
   * The restart codes are the low two bits of the words at offsets 2 and 52, converted by
   * toRestartMode.
   */
  public int getFootnoteRestartMode() {
    return toRestartMode(footnoteRestartMode);
  }

  public int getEndnoteRestartMode() {
    return toRestartMode(endnoteRestartMode);
  }

  /**
   * Compares the raw two-bit code, not the converted value returned by getPageLayoutMode.
   */
  public boolean isPageLayoutSingle() {
    if(pageLayoutMode == LAYOUT_SINGLE_COLUMN) {
      return true;
    }
    return false;
  }

  /**
   * Compares the raw fourteen-bit count from offset 2 with 1.
   */
  public boolean isFootnoteCountOne() {
    if(footnoteCount == 1) {
      return true;
    }
    return false;
  }

  public boolean isFootnoteRestartContinuous() {
    if(footnoteRestartMode == FTN_RESTART_CONTINUOUS) {
      return true;
    }
    return false;
  }

  public boolean isEndnoteCountOne() {
    if(endnoteCount == 1) {
      return true;
    }
    return false;
  }

  public boolean isMirrorMargins() {
    return FlagUtil.toBoolean(mirrorMargins);
  }

  public boolean isGutterAtTop() {
    return FlagUtil.toBoolean(gutterAtTop);
  }

  public boolean isSnapBorder() {
    return FlagUtil.toBoolean(snapBorder);
  }

  public boolean isPrintFormData() {
    return FlagUtil.toBoolean(printFormData);
  }

  public boolean isEmbedFonts() {
    return FlagUtil.toBoolean(embedFonts);
  }

  /**
   * Passes 0, 1 and 2 through; any other value of the word at 88 raises the debug check and
   * returns 0.
   */
  public int getDocumentType() {
    switch(documentType) {
    case 0 : return 0;
    case 1 : return 1;
    case 2 : return 2;
    }
    if(com.tf.writefilter.Debug.enabled) {
      com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
    }
    return 0; // return default value
  }

  public boolean isLinkStyles() {
    return FlagUtil.toBoolean(linkStyles);
  }

  public boolean isAutoFormatOverride() {
    return FlagUtil.toBoolean(autoFormatOverride);
  }

  /**
   * dpEdit picks which lock flag to report: 0 uses lockRev, 1 and 3 use lockAtn, 2 uses
   * protEnable. On records shorter than 600 bytes dpEdit keeps its default 0, so lockRev is
   * reported.
   */
  public boolean isEditFormattingOn() {
    switch(dpEdit) {
    case 0 :
      return FlagUtil.toBoolean(lockRev);
    case 1 :
      return FlagUtil.toBoolean(lockAtn);
    case 2 :
      return FlagUtil.toBoolean(protEnable);
    case 3 :
      return FlagUtil.toBoolean(lockAtn);
    default:
      if(com.tf.writefilter.Debug.enabled) {
        com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
      }
    }
    return false;
  }

  public boolean isDpFormatting() {
    return FlagUtil.toBoolean(dpFormatting);
  }

  public boolean isFDp() {
    return FlagUtil.toBoolean(fDp);
  }

  /**
   * True when any of the three lock flags is 1, regardless of dpEdit.
   */
  public boolean isProtectedForEdit() {
    if(lockRev == 1 ||lockAtn == 1 ||protEnable == 1) {
      return true;
    }

    return false;
  }

  /**
   * Translates dpEdit into the codes getLockedEditMode uses: 0 gives 3 (the lockRev code), 1 gives
   * 2 (lockAtn), 2 gives 4 (protEnable) and 3 gives 1, which is also returned for any other value.
   */
  public short getDpEditSheet() {
    switch(dpEdit) {
    case 0 :
      return 3;
    case 1 :
      return 2;
    case 2 :
      return 4;
    case 3 :
      return 1;
    default:
      if(com.tf.writefilter.Debug.enabled) {
        com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
      }
    }
    return 1;
  }

  /**
   * The first set flag wins in the order lockRev, lockAtn, protEnable, giving 3, 2 or 4, and 0
   * when none is set; for example lockAtn and protEnable both 1 give 2.
   */
  public short getLockedEditMode() {
    if(lockRev == 1) {
      return 3;
    }else if(lockAtn == 1) {
      return 2;
    }else if(protEnable == 1) {
      return 4;
    }
    return 0;
  }

  /**
   * Builds a new ProtectionKey from the stored 32-bit key on every call.
   */
  public ProtectionKey getUnprotectKey() {
    return new ProtectionKey(unprotectPasswordKey);
  }

  public boolean isShowEnvelope() {
    return FlagUtil.toBoolean(showEnvelope);
  }

  public boolean isSubsetFonts() {
    return FlagUtil.toBoolean(subsetFonts);
  }

  public boolean isDoNotEmbedSystemFonts() {
    return FlagUtil.toBoolean(doNotEmbedSystemFonts);
  }

  public boolean isDisplayBackgroundShape() {
    return FlagUtil.toBoolean(displayBackgroundShape);
  }

  public boolean isAllowPng() {
    return FlagUtil.toBoolean(allowPng);
  }

  /**
   * The isNot getters return the inverse of the stored bit, so a 0 bit gives true.
   */
  public boolean isNotRelyOnCss() {
    return !FlagUtil.toBoolean(relyOnCss);
  }

  public boolean isRelyOnVml() {
    return FlagUtil.toBoolean(relyOnVml);
  }

  public boolean isNotOrganizeInFolder() {
    return !FlagUtil.toBoolean(organizeInFolder);
  }

  public boolean isNotUseLongFileNames() {
    return !FlagUtil.toBoolean(useLongFileNames);
  }

  public boolean isSaveInvalidXml() {
    return FlagUtil.toBoolean(saveInvalidXml);
  }

  public boolean isNotUnderlineInvalidXml() {
    return !FlagUtil.toBoolean(underlineInvalidXml);
  }

  public boolean isValidateAgainstSchema() {
    return FlagUtil.toBoolean(validateAgainstSchema);
  }

  public boolean isIgnoreMixedContent() {
    return FlagUtil.toBoolean(ignoreMixedContent);
  }

  public boolean isAlwaysShowPlaceholderText() {
    return FlagUtil.toBoolean(alwaysShowPlaceholderText);
  }

  /**
   * Two-bit code: 1 is true, 0 and 3 are false, and 2 raises the debug check before returning
   * false.
   */
  public boolean isBookFoldPrinting() {
    if(bookFoldPrinting == 1) return true;

    if(bookFoldPrinting == 3 || bookFoldPrinting == 0) {
      return false;
    }

    if(com.tf.writefilter.Debug.enabled) {
      com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
    }
    return false;
  }

  /**
   * Only 3 is true; 0 and 1 are false, and 2 raises the debug check before returning false.
   */
  public boolean isBookFoldPrintingReversed() {
    if(bookFoldPrinting == 3) {
      return true;
    }

    if(bookFoldPrinting == 1
       || bookFoldPrinting == 0) {
      return false;
    }

    if(com.tf.writefilter.Debug.enabled) {
      com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
    }

    return false;
  }

  /**
   * The checks run only in debug mode and never change the value: 8 and -4 pass, 6 fails the
   * multiple-of-4 test and -8 fails the lower bound.
   */
  public short getBookFoldPrintingSheets() {
    if(com.tf.writefilter.Debug.enabled) {
      if(bookFoldPrintingSheets % 4 != 0) {
        com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
      }
      if(bookFoldPrintingSheets < -4) {
        com.tf.writefilter.Debug.check(false, "Invalid Value", true);  //$NON-NLS-1$
      }
    }
    return bookFoldPrintingSheets;
  }


  public boolean isPrintFractionalCharWidth() {
    return FlagUtil.toBoolean(printFractionalCharWidth);
  }

  public boolean isPrintPostScriptOverText() {
    return FlagUtil.toBoolean(printPostScriptOverText);
  }


  public boolean isSpellAllClean() {
    return FlagUtil.toBoolean(spellAllClean);
  }

  public boolean isGramAllClean() {
    return FlagUtil.toBoolean(gramAllClean);
  }

  public boolean isHideSpellingErrors() {
    return FlagUtil.toBoolean(hideSpellingErrors);
  }

  public boolean isHideGrammaticalErrors() {
    return FlagUtil.toBoolean(hideGrammaticalErrors);
  }

  public boolean isRevMarking() {
    return FlagUtil.toBoolean(revMarking);
  }

  /**
   * True only when both bits of the two-bit group at offset 542 are set.
   */
  public boolean isPageBoundariesHidden() {
    if(dontDisplayPageBoundaries == 3) return true;
    else return false;
  }

  /**
   * A set bit at either offset 543 or offset 598 makes this true.
   */
  public boolean isRemovePersonalInformation() {
    if(removePersonalInformation == 1 || removePersonalInformation2 == 1) {
      return true;
    }
    return false;
  }

  /**
   * Returns the inverse of the hyphenCapitals bit, which the dump labels doNotHyphenateCaps.
   */
  public boolean isHyphenateCapsAllowed() {
    return !FlagUtil.toBoolean(hyphenCapitals);
  }

  /**
   * Returns the inverse of shadeFormData, which the dump labels doNotShadeFormData.
   */
  public boolean isFormDataShadingAllowed() {
    return !FlagUtil.toBoolean(shadeFormData);
  }

  public boolean isAutoHyphen() {
    return FlagUtil.toBoolean(autoHyphen);
  }

  public int getHyphenationZone() {
    return hyphenationZone;
  }

  public int getClickAndTypeStyle() {
    return clickAndTypeStyle;
  }

  public int getRevisionNumber() {
    return revisionNumber;
  }

  public int getEditTime() {
    return editTime;
  }

  /**
   * A raw timestamp value of 0 counts as having no print date.
   */
  public boolean hasLastPrintDate() {
    if(lastPrintDate.getValue() != 0) {
      return true;
    }
    return false;
  }

  public Date getLastPrintDate() {
    return lastPrintDate.toDate();
  }

  public Date getCreatedDate() {
    return createdDate.toDate();
  }

  public Date getRevisedDate() {
    return revisedDate.toDate();
  }

  public int getPageCount() {
    return pageCount;
  }

  public int getWordCount() {
    return wordCount;
  }

  public int getCharCount() {
    return charCount;
  }

  public int getLineCount() {
    return lineCount;
  }

  public int getParagraphCount() {
    return paragraphCount;
  }

  public int getFootnoteCount() {
    return footnoteCount;
  }

  public int getEndnoteCount() {
    return endnoteCount;
  }

  /**
   * Null before the first read.
   */
  public DocumentTypeBlock getDocumentTypeBlock() {
    return documentTypeBlock;
  }

  /**
   * Null unless a read went past the 500-byte stop.
   */
  public ExtendedBlock getExtendedBlock() {
    return extendedBlock;
  }

  public FontBlock getFontBlock() {
    return fontBlock;
  }

  public StyleBlock getStyleBlock() {
    return styleBlock;
  }

  public int getParsedVersion() {
    return parsedVersion;
  }

  /**
   * Levels by record end: 1 at 500 bytes, 2 at 544, 3 at 594 or 600 and 4 at 616. Fields from a
   * level above parsedVersion still hold their defaults, so the dump checks this before printing
   * them.
   */
  public boolean isVersionAtLeast(int version) {
    if(parsedVersion >= version) {
      return true;
    }
    return false;
  }

  /**
   * Prints every decoded field when verbose output is on. printLayout and documentTypeBlock are
   * dereferenced directly, so read must have run first; the later layout sections print only when
   * isVersionAtLeast shows they were read.
   */
  public void dumpProperties() {
    if(com.tf.writefilter.Debug.verbose) {
      com.tf.writefilter.Debug.println(0,"\n@@Document Properties  정보@@@@@@@@@@@@@@@@@@@@@@@@");
      com.tf.writefilter.Debug.println(1,"fFacingPages(evenAndOddHeaders: 머리글/바닥글- 짝수, 홀수 페이지 다르게 지정) : " + isFacingPages());
      com.tf.writefilter.Debug.println(1,"fWindowControl() : " + windowControl);
      com.tf.writefilter.Debug.println(1,"fPMHMainDoc() : " + pmhMainDoc);
      com.tf.writefilter.Debug.println(1,"grfSuppression() : " + suppressionFlags);
      com.tf.writefilter.Debug.println(1,"fpc() : " + pageLayoutMode);
      com.tf.writefilter.Debug.println(1,"reserved0_7() : " + reserved0_7);
      com.tf.writefilter.Debug.println(1,"fgrplhdt() : " + fgrplhdt);
      com.tf.writefilter.Debug.println(1,"rncFtn() : " + footnoteRestartMode );
      com.tf.writefilter.Debug.println(1,"nFtn() : " + footnoteCount);
      com.tf.writefilter.Debug.println(1,"fOutlineDirtySave() : "+ outlineDirtySave);
      com.tf.writefilter.Debug.println(1,"fPrintFractionalCharacterWidhth(printFractionalCharacterWidth) : " + printFractionalCharWidth);
      com.tf.writefilter.Debug.println(1,"fPrintPostScriptOverText(printPostScriptOverText) : " + isPrintPostScriptOverText());
      com.tf.writefilter.Debug.println(1,"reserved4_3() : " + reserved4_3);
      com.tf.writefilter.Debug.println(1,"fSpellAllDone(?) : " + spellAllDone);
      com.tf.writefilter.Debug.println(1,"fSpellAllClean(?) : " + spellAllClean);
      com.tf.writefilter.Debug.println(1,"fHideSpellingErrors(hideSpellingErrors) : " + hideSpellingErrors);
      com.tf.writefilter.Debug.println(1,"fHideGrammaticalErrors(hideGrammaticalErrors) : " + hideGrammaticalErrors);
      com.tf.writefilter.Debug.println(1,"fLabelDoc() : " + labelDoc);
      com.tf.writefilter.Debug.println(1,"fHyphCapitals(doNotHyphenateCaps) : " + hyphenCapitals);
      com.tf.writefilter.Debug.println(1,"fAutoHyphen(autoHyphenation) : " + autoHyphen);
      com.tf.writefilter.Debug.println(1,"fFormNoField() : "+ formNoField);
      com.tf.writefilter.Debug.println(1,"fLinkStyles(linkStyles) : " + linkStyles);
      com.tf.writefilter.Debug.println(1,"fRevMarking(trackRevisions) : " + revMarking);
      com.tf.writefilter.Debug.println(1,"fBackup() : " + backup);
      com.tf.writefilter.Debug.println(1,"fExactWords() : " + exactWords);
      com.tf.writefilter.Debug.println(1,"fPagHidden(dontDisplayPageBoundaries) : " + pagHidden);
      com.tf.writefilter.Debug.println(1,"fPagResults() : " + pagResults);
      com.tf.writefilter.Debug.println(1,"fLockAtn() : " + lockAtn);
      com.tf.writefilter.Debug.println(1,"fMirrorMargins(mirrorMargins) : " + mirrorMargins);
      com.tf.writefilter.Debug.println(1,"reserved6_6() : " + reserved6_6);
      com.tf.writefilter.Debug.println(1,"fDfltTrueType() : " + dfltTrueType);
      com.tf.writefilter.Debug.println(1,"fPagSuppressTopSpacing() : " + pagSuppressTopSpacing);
      com.tf.writefilter.Debug.println(1,"fProtEnable() : " + protEnable);
      com.tf.writefilter.Debug.println(1,"fDispFormFldSel() : " + dispFormFldSel);
      com.tf.writefilter.Debug.println(1,"fRMView() : " + rmView);
      com.tf.writefilter.Debug.println(1,"fRMPrint() : " + rmPrint);
      com.tf.writefilter.Debug.println(1,"reserved7_5() : " + reserved7_5);
      com.tf.writefilter.Debug.println(1,"fLockRev() : " + lockRev);
      com.tf.writefilter.Debug.println(1,"fEmbedFonts(embedTrueTypeFonts) : " + embedFonts);

      printLayout.dump();
      com.tf.writefilter.Debug.println(1,"dxaTab(defaultTabStop: 기본탭 간격) : " + defaultTabStop);
      com.tf.writefilter.Debug.println(1,"wSpare() : " + wSpare);
      com.tf.writefilter.Debug.println(1,"dxaHorz(hyphenationZone) : " + hyphenationZone);
      com.tf.writefilter.Debug.println(1,"cConsecHypLim() : " + consecHypLimit);
      com.tf.writefilter.Debug.println(1,"wSpare2() : " + wSpare2);
      com.tf.writefilter.Debug.println(1,"dttmCreated() : ");
      com.tf.writefilter.Debug.println(1,createdDate.toDate().toLocaleString());
      com.tf.writefilter.Debug.println(1,"dttmRevised() : ");
      com.tf.writefilter.Debug.println(1,revisedDate.toDate().toLocaleString());
      com.tf.writefilter.Debug.println(1,"dttmLastPrint() : ");
      com.tf.writefilter.Debug.println(1,lastPrintDate.toDate().toLocaleString());
      com.tf.writefilter.Debug.println(1,"nRivision() : " + revisionNumber);
      com.tf.writefilter.Debug.println(1,"tmEdited() : " + editTime);
      com.tf.writefilter.Debug.println(1,"cWords() : " + wordCount);
      com.tf.writefilter.Debug.println(1,"cCh() : " + charCount );
      com.tf.writefilter.Debug.println(1,"cPg() : " + pageCount);
      com.tf.writefilter.Debug.println(1,"cParas() : " + paragraphCount);
      com.tf.writefilter.Debug.println(1,"rncEdn() : " + endnoteRestartMode);
      com.tf.writefilter.Debug.println(1,"nEdn() : " + endnoteCount);
      com.tf.writefilter.Debug.println(1,"epc() : " + endnotePosition);
      com.tf.writefilter.Debug.println(1,"nfcFtnRef() : " + footnoteRefNumberFormat);
      com.tf.writefilter.Debug.println(1,"nfcEdnRef() : " + endnoteRefNumberFormat);
      com.tf.writefilter.Debug.println(1,"fPrintFormData(printFormsData) : " + printFormData);
      com.tf.writefilter.Debug.println(1,"fSaveFormData() : " + saveFormData);
      com.tf.writefilter.Debug.println(1,"fShadeFormData(doNotShadeFormData) : " + shadeFormData);
      com.tf.writefilter.Debug.println(1,"reserved54_13() : " + reserved54_13);
      com.tf.writefilter.Debug.println(1,"fWCFtnEdn() : "+ wcFtnEdn);
      com.tf.writefilter.Debug.println(1,"cLines() : " + lineCount);
      com.tf.writefilter.Debug.println(1,"cWordsFtnEnd() : " + wordCountFtnEdn);
      com.tf.writefilter.Debug.println(1,"cChFtnEdn() : " + charCountFtnEdn);
      com.tf.writefilter.Debug.println(1,"cPgFtnEdn() : " + pageCountFtnEdn);
      com.tf.writefilter.Debug.println(1,"cParaFtnEdn() : " + paraCountFtnEdn);
      com.tf.writefilter.Debug.println(1,"cLinesFtnEdn() : " + linesCountFtnEdn);
      // Prints only whether the key is non-zero, never its value.
      com.tf.writefilter.Debug.println(1,"lKeyProtDoc(unprotectPassword) : " + (unprotectPasswordKey != 0 ? "set" : "not set"));
      com.tf.writefilter.Debug.println(1,"wvkSaved(view) : " + viewMode);
      com.tf.writefilter.Debug.println(1,"wScaleSaved(zoom-percent) : " + zoomPercent);
      com.tf.writefilter.Debug.println(1,"zkSaved(zoom-val) : " + zoomType);
      com.tf.writefilter.Debug.println(1,"fRotateFontW6() : " + fRotateFontW6);
      com.tf.writefilter.Debug.println(1,"iGutterPos(gutterAtTop) : " + gutterAtTop);

      documentTypeBlock.dump();
      com.tf.writefilter.Debug.println(1,"adt(documentType) : " + documentType);

      styleBlock.dump();
      fontBlock.dump();

      com.tf.writefilter.Debug.println(1,"reserved410() : "+ reserved410);
      com.tf.writefilter.Debug.println(1,"lvl() : " + outlineLevel);
      com.tf.writefilter.Debug.println(1,"fGramAllDone() : " + gramAllDone);
      com.tf.writefilter.Debug.println(1,"fGramAllClean() : " + gramAllClean);
      com.tf.writefilter.Debug.println(1,"fSubsetFonts(saveSubsetFonts) : " + subsetFonts);
      com.tf.writefilter.Debug.println(1,"fHideLastVersion() : " + hideLastVersion);
      com.tf.writefilter.Debug.println(1,"fHtmlDoc() : " + htmlDoc);
      com.tf.writefilter.Debug.println(1,"reserved410_11() : " + reserved410_11);
      com.tf.writefilter.Debug.println(1,"fSnapBorder(alignBordersAndEdges) : " + snapBorder);
      com.tf.writefilter.Debug.println(1,"fIncludeHeader(bordersDontSurroundHeader) : " + includeHeader);
      com.tf.writefilter.Debug.println(1,"fIncludeFooter(bordersDontSurroundFooter) : " + includeFooter);
      com.tf.writefilter.Debug.println(1,"fForcePageSizePag() : " + forcePageSizePag);
      com.tf.writefilter.Debug.println(1,"fMinFontSizePag() : " + minFontSizePag);
      com.tf.writefilter.Debug.println(1,"fHaveVersions() : " + haveVersions);
      com.tf.writefilter.Debug.println(1,"fAutoVersion() : " + autoVersion);
      com.tf.writefilter.Debug.println(1,"reserved412_2() : " + reserved412_2);

      revisionBlock.dump();

      com.tf.writefilter.Debug.println(1,"cChWS() : " + chWS);
      com.tf.writefilter.Debug.println(1,"cChWSFtnEdn() : " + chWSFtnEdn);
      com.tf.writefilter.Debug.println(1,"grfDocEvents() : " + docEvents);
      com.tf.writefilter.Debug.println(1,"fVirusPrompted() : " + virusPrompted);
      com.tf.writefilter.Debug.println(1,"fVirusLoadSafe() : " + virusLoadSafe);
      com.tf.writefilter.Debug.println(1,"KeyVirusSession30() : " + keyVirusSession30);
      com.tf.writefilter.Debug.println(1,"Spare() : " );
      // Integer.toHexString on a negative byte prints the sign-extended int, so (byte)0x80 appears
      // as ffffff80.
      for(int i = 0;i < 30; ++i) {
        com.tf.writefilter.Debug.print(0,""+ Integer.toHexString(spare[i]) + " " );
      }
      com.tf.writefilter.Debug.println(1,"");
      com.tf.writefilter.Debug.println(1,"reserved472() : " + reserved472);
      com.tf.writefilter.Debug.println(1,"reserved476() : " + reserved476);
      com.tf.writefilter.Debug.println(1,"cDBC() : " + dbcCount);
      com.tf.writefilter.Debug.println(1,"cDBCFtnEdn() : " + dbcCountFtnEdn);
      com.tf.writefilter.Debug.println(1,"reserved488() : " + reserved488);
      com.tf.writefilter.Debug.println(1,"nfcFtnRef() : " + footnoteNumberFormat);
      com.tf.writefilter.Debug.println(1,"nfcEdnRef() : " + endnoteNumberFormat);
      com.tf.writefilter.Debug.println(1,"hpsZoonFontPag() : " + hpsZoomFontPag);
      com.tf.writefilter.Debug.println(1,"dywDispPag() : " + dywDispPag);

      // extendedBlock exists at level 2 and above, which this check ensures before its dump below.
      if(isVersionAtLeast(2)) {
        com.tf.writefilter.Debug.println(1,"reserved500(2) : 0x" + Integer.toHexString(reserved500));
        com.tf.writefilter.Debug.println(1,"clickAndTypeStyle() : " + clickAndTypeStyle);
        com.tf.writefilter.Debug.println(1,"reserved504_0(1) : " + reserved504_0);
        com.tf.writefilter.Debug.println(1,"fShowEnvelop() : " + showEnvelope);
        com.tf.writefilter.Debug.println(1,"reserved504_2(1) : " + reserved504_2);
        com.tf.writefilter.Debug.println(1,"reserved505_0(1) : " + reserved505_0);
        com.tf.writefilter.Debug.println(1,"fRelyOnCss() : " + relyOnCss);
        com.tf.writefilter.Debug.println(1,"fRelyOnVML() : " + relyOnVml);
        com.tf.writefilter.Debug.println(1,"fAllowPNG() : " + allowPng);
        com.tf.writefilter.Debug.println(1,"reserved505_4(1) : " + reserved505_4);
        com.tf.writefilter.Debug.println(1,"fOrganizeInFolder() : " + organizeInFolder);
        com.tf.writefilter.Debug.println(1,"fUseLongFileNames() : " + useLongFileNames);
        com.tf.writefilter.Debug.println(1,"reserved506_2(1) : " + reserved506_2);
        com.tf.writefilter.Debug.println(1,"reserved507(1) : " + reserved507);

        extendedBlock.dump();

        com.tf.writefilter.Debug.println(1,"reserved516(4) : 0x" + Long.toHexString(reserved516));
        com.tf.writefilter.Debug.println(1,"reserved520(4) : 0x" + Long.toHexString(reserved520));
        com.tf.writefilter.Debug.println(1,"reserved524(4) : 0x" + Long.toHexString(reserved524));
        com.tf.writefilter.Debug.println(1,"reserved528(4) : 0x" + Long.toHexString(reserved528));
        com.tf.writefilter.Debug.println(1,"reserved532(4) : 0x" + Long.toHexString(reserved532));
        com.tf.writefilter.Debug.println(1,"reserved536(4) : 0x" + Long.toHexString(reserved536));
        com.tf.writefilter.Debug.println(1,"reserved540(2) : 0x" + Long.toHexString(reserved540));
        com.tf.writefilter.Debug.println(1,"dontDisplayPageBoundaries() : " + dontDisplayPageBoundaries);
        com.tf.writefilter.Debug.println(1,"reserved542_2(1) : " + reserved542_2);
        com.tf.writefilter.Debug.println(1,"fRemovePersonalInformation(?) : " + removePersonalInformation);
        com.tf.writefilter.Debug.println(1,"reserved543_0(1) : " + reserved543_0);
        com.tf.writefilter.Debug.println(1,"fValidateAgainstSchema() : " + validateAgainstSchema);
        com.tf.writefilter.Debug.println(1,"fSaveInvalidXML() : " + saveInvalidXml);
        com.tf.writefilter.Debug.println(1,"fUnderlineInvalidXML() : " + underlineInvalidXml);
        com.tf.writefilter.Debug.println(1,"reserved543_7(1) : " + reserved543_7);
      }

      if(isVersionAtLeast(3)) {
        com.tf.writefilter.Debug.println(1,"reserved544(4) 0x: " + reserved544);
        com.tf.writefilter.Debug.println(1,"doNotEmbedSystemFonts() : " + doNotEmbedSystemFonts);
        com.tf.writefilter.Debug.println(1,"reserved548_1(1) : " + reserved548_1);
        com.tf.writefilter.Debug.println(1,"bookFoldPrinting() : " + bookFoldPrinting);
        com.tf.writefilter.Debug.println(1,"reserved549(1) : 0x" + Integer.toHexString(reserved549));
        com.tf.writefilter.Debug.println(1,"reserved550(2) : 0x" + Integer.toHexString(reserved550));
        com.tf.writefilter.Debug.println(1,"reserved552(4) : 0x" + Long.toHexString(reserved552));
        com.tf.writefilter.Debug.println(1,"bookFoldPrintingSheets() : " + bookFoldPrintingSheets);
        com.tf.writefilter.Debug.println(1,"reserved558(4) : 0x" + Long.toHexString(reserved558));
        com.tf.writefilter.Debug.println(1,"reserved562(4) : 0x" + Long.toHexString(reserved562));
        com.tf.writefilter.Debug.println(1,"reserved566(4) : 0x" + Long.toHexString(reserved566));
        com.tf.writefilter.Debug.println(1,"reserved570(4) : 0x" + Long.toHexString(reserved570));
        com.tf.writefilter.Debug.println(1,"reserved574(4) : 0x" + Long.toHexString(reserved574));
        com.tf.writefilter.Debug.println(1,"reserved578(4) : 0x" + Long.toHexString(reserved578));
        com.tf.writefilter.Debug.println(1,"reserved582(4) : 0x" + Long.toHexString(reserved582));
        com.tf.writefilter.Debug.println(1,"reserved586(4) : 0x" + Long.toHexString(reserved586));
        com.tf.writefilter.Debug.println(1,"reserved590(4) : 0x" + Long.toHexString(reserved590));
      }

      if(isVersionAtLeast(4)) {
        com.tf.writefilter.Debug.println(1,"reserved594_0() : " + reserved594_0);
        com.tf.writefilter.Debug.println(1,"dpFormatting() : " + dpFormatting);
        com.tf.writefilter.Debug.println(1,"autoFormatOverride() : " + autoFormatOverride);
        com.tf.writefilter.Debug.println(1,"reserved594_3(1) : " + reserved594_3);
        com.tf.writefilter.Debug.println(1,"fIgnoreMixedContent() : " + ignoreMixedContent);
        com.tf.writefilter.Debug.println(1,"fAlwaysShowPlacholderText() : " + alwaysShowPlaceholderText);
        com.tf.writefilter.Debug.println(1,"reserved595_1() : " + reserved595_1);
        com.tf.writefilter.Debug.println(1,"reserved596(2) : 0x" + Integer.toHexString(reserved596));
        com.tf.writefilter.Debug.println(1,"reserved598_0(1) : " + reserved598_0);
        com.tf.writefilter.Debug.println(1,"fRemovePersonalInformation2(?) : " + removePersonalInformation2);
        com.tf.writefilter.Debug.println(1,"fDp() : " + fDp);
        com.tf.writefilter.Debug.println(1,"dpEdit() : " + dpEdit);
        com.tf.writefilter.Debug.println(1,"fDisplayBackgroundShape() : " + displayBackgroundShape);
        com.tf.writefilter.Debug.println(1,"reserved599(1) : 0x" + Long.toHexString(reserved599));
        com.tf.writefilter.Debug.println(1,"reserved600(4) : 0x" + Long.toHexString(reserved600));
        com.tf.writefilter.Debug.println(1,"reserved604(4) : 0x" + Long.toHexString(reserved604));
        com.tf.writefilter.Debug.println(1,"reserved608(4) : 0x" + Long.toHexString(reserved608));
        com.tf.writefilter.Debug.println(1,"reserved612(4) : 0x" + Long.toHexString(reserved612));
      }
    }
  }
}
