/*
 * Base for record classes that maps stored codes to DocumentProperties constants through lenient
 * converters. Each converter accepts a fixed set of codes; anything else yields a fallback and is
 * reported only while Debug.enabled is set, so bad data never stops parsing.
 */
package com.tf.writefilter.doc.structure;

/**
 * Turns the raw codes of a record into the constants its getters return. An unknown code is
 * reported when Debug is enabled and a default is returned.
 */
public abstract class StructureBase {

  /**
   * 0, 1 and 2 restart the numbering never, at each section and at each page.
   */
  protected int toRestartMode(int code) {
    switch(code) {
    case 0 : return DocumentProperties.FTN_RESTART_CONTINUOUS;
    case 1 : return DocumentProperties.FTN_RESTART_SECTION;
    case 2 : return DocumentProperties.FTN_RESTART_PAGE;
    }
    reportInvalid(code);
    // Unknown codes such as 3 fall back to continuous numbering.
    return DocumentProperties.FTN_RESTART_CONTINUOUS; // return default value
  }

  /**
   * Number format codes: 0 Arabic, 1 upper Roman, 2 lower Roman, 3 upper letter, 4 lower letter.
   * Both letter codes give NOTE_NUMBER_LETTER.
   */
  protected int toNumberFormat(int code) {
    switch(code) {
    case 0 : return DocumentProperties.NOTE_NUMBER_ARABIC;
    case 1 : return DocumentProperties.NOTE_NUMBER_UPPER_ROMAN;
    case 2 : return DocumentProperties.NOTE_NUMBER_LOWER_ROMAN;
    case 3 :
    case 4 : return DocumentProperties.NOTE_NUMBER_LETTER;
    }
    reportInvalid(code);
    return DocumentProperties.NOTE_NUMBER_ARABIC; // return default value
  }

  /**
   * The position is a two-bit code, passed through as it is.
   */
  protected int toNotePosition(int code) {
    // Only values outside 0 to 3, such as 4 or -1, fall back to 0.
    if(code >= 0 && code <= 3) {
      return code;
    }
    reportInvalid(code);
    return 0; // return default value
  }

  private void reportInvalid(int code) {
    if(com.tf.writefilter.Debug.enabled) {
      // Code 5 prints as Invalid Value5; the caller shown is this method, since it is what calls
      // check.
      com.tf.writefilter.Debug.check(false, "Invalid Value" + code, true);  //$NON-NLS-1$
    }
  }
}
