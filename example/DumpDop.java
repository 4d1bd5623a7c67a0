/*
 * Command-line tool that loads a file into memory as one record, parses it from offset 0 with
 * DocumentProperties.read, and prints how many bytes were consumed and a selection of getter
 * values. The -v switch must come first: it sets both Debug switches before read, because read
 * prints the field lines and hex dumps while it parses.
 */
import com.tf.writefilter.Debug;
import com.tf.writefilter.doc.structure.DocumentProperties;
import com.tf.writefilter.xmlmodel.BinaryStream;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads one document-properties record from a file and prints some of its settings.
 * Usage: java -cp target/classes example/DumpDop.java [-v] RECORD_FILE
 * With -v, Debug is enabled and verbose, so read also prints every field and the hex dumps.
 */
public class DumpDop {

  public static void main(String[] args) throws Exception {
    int first = 0;
    if(args.length > 0 && args[0].equals("-v")) {
      Debug.enabled = true;
      Debug.verbose = true;
      first = 1;
    }
    byte[] record = Files.readAllBytes(Paths.get(args[first]));

    DocumentProperties properties = new DocumentProperties();
    // The third argument is the end position, so from 0 it equals the length; the result can fall
    // short of record.length for longer input.
    int end = properties.read(new BinaryStream(record), 0, record.length);

    System.out.println("bytes read      : " + end + " of " + record.length);
    System.out.println("parsed level    : " + properties.getParsedVersion());
    System.out.println("view mode       : " + properties.getViewMode());
    System.out.println("zoom            : " + properties.getZoomPercent() + "% (type "
                       + properties.getZoomType() + ")");
    System.out.println("pages/words     : " + properties.getPageCount() + " / "
                       + properties.getWordCount());
    System.out.println("characters      : " + properties.getCharCount());
    System.out.println("lines/paragraphs: " + properties.getLineCount() + " / "
                       + properties.getParagraphCount());
    System.out.println("created         : " + properties.getCreatedDate());
    System.out.println("revised         : " + properties.getRevisedDate());
    // A zero print stamp counts as none, so the date is shown only when hasLastPrintDate is true.
    System.out.println("last printed    : "
                       + (properties.hasLastPrintDate() ? properties.getLastPrintDate() : "never"));
  }
}
