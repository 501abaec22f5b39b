package app.barcode.decode;

/**
 * The type of PeakFinder.sourceReader.
 */
public interface SourceReader {
}
