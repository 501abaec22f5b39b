/*
 * Pairs an index with its values and a horizontal span, stored as two ResultPoints on the same
 * scan line.
 */
package barcode.finder;

import com.google.zxing.ResultPoint;

public final class ScanGroup {
  public final int index;
  public final ResultPoint[] ranges;
  public final int[] values;

  public ScanGroup(int index, int[] values, int start, int end, int scanAllLocation) {
    this.index = index;
    this.values = values;
    // start and end become x coordinates. For example, start 10 and end 40 at location 5 give
    // (10,5) and (40,5).
    this.ranges = new  ResultPoint[]{
        new ResultPoint(start, scanAllLocation),
        new ResultPoint(end, scanAllLocation)
    };
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof ScanGroup))
      return false;
    ScanGroup group = (ScanGroup) o;
    // Equality and hashing use only index, so groups with different values or spans but the same
    // index are equal.
    return this.index == group.index;
  }
  @Override public int hashCode() {
    return this.index;
  }
}
