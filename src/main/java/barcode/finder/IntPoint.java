/*
 * An immutable integer coordinate pair whose equality compares both coordinates.
 */
package barcode.finder;

public class IntPoint {
  public final int pointX;
  public final int pointY;

  public IntPoint(int x, int y) {
    this.pointX = x;
    this.pointY = y;
  }
  @Override

  public final boolean equals(Object o) {
    if (!(o instanceof IntPoint)) {
      return false;
    }
    IntPoint p = (IntPoint)o;
    return this.pointX == p.pointX && this.pointY == p.pointY;
  }

  /** @see Object#toString() */
  @Override
  public final String toString() {
    // Prints as x(y); for example, point (4,7) gives 4(7).
    return pointX +"(" + pointY + ')';
  }

  @Override
  public final int hashCode() {
    // XOR keeps equal points on equal hashes, while mirrored points such as (2,3) and (3,2) share
    // a hash.
    return pointX^pointY;
  }

}
