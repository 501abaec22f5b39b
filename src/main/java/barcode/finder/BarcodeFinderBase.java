/*
 * Base for one-dimensional row readers. It holds count and error buffers allocated once per
 * instance, plus static helpers. incrementMax and decrementMin adjust the count whose paired error
 * is largest or smallest. isValidRatio screens a four-count set, and findClosestPattern returns
 * the first candidate pattern close enough to measured counts.
 */
package barcode.finder;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

/**
 * 行扫描查找器的公共计数数组，以及调整计数、检查比例和匹配模式的工具方法
 */
public abstract class BarcodeFinderBase extends OneDReader {

  public final int[] startCounts = new int[4];
  public final int[] counts = new int[8];

  public final float[] errors = new float[4];
  public final float[] distances = new float[4];
  /**
   * Each half is four long, half the length of counts.
   */
  public final int [] leftCounts = new int[counts.length/2];
  public final int [] rightCounts = new int[counts.length/2];

  /**
   * Ties keep the earliest index, because only a strictly larger error replaces the maximum. For
   * example, errors {0.1, 0.3, 0.3, 0.2} increment ary[1]. Only the first ary.length errors are
   * examined.
   */
  public static void incrementMax(int[] ary, float[] flags) {
    int maxIdx = 0;
    float maxValue = flags[0];
    for (int idx = 1; idx < ary.length; idx++) {
      if (flags[idx] > maxValue) {
        maxIdx = idx;
        maxValue = flags[idx];
      }
    }
    ary[maxIdx]++;
  }
  public static void decrementMin(int[] ary, float[] flags) {
    int minIdx = 0;
    float minValue = flags[0];
    for (int idx = 1; idx < ary.length; idx++) {
      if (flags[idx] < minValue) {
        minIdx = idx;
        minValue = flags[idx];
      }
    }
    ary[minIdx] --;
  }

  /** 判断前两个计数占总数的比例是否在范围内，且最大值小于最小值的10倍 */
  public static boolean isValidRatio(int[] arr) {
    int firstPair = arr[0] + arr[1];
    // For counts {5,5,1,1}, 10/12 ≈ 0.833 lies in range. If all four are 0, the division yields
    // NaN, both comparisons fail, and the method returns false.
    float ratio = (float) firstPair / (arr[2] + firstPair + arr[3]);
    float minRatio = 0.7916667f;
    float maxRatio = 0.89285713f;
    if (!(ratio >= minRatio && ratio <= maxRatio)) {
      return false;
    }
    int maxValue = Integer.MIN_VALUE;
    int minValue = Integer.MAX_VALUE;
    for(int value:arr) {
      if (value > maxValue) {
        maxValue = value;
      }
      if (value < minValue) {
        minValue = value;
      }
    }
    // With {5,5,1,1}, the max of 5 is less than 1*10, so the set passes. A zero count makes
    // minValue*10 zero, so non-negative counts fail.
    return maxValue < minValue*10;
  }

  /**
   * 在patterns里面按顺序寻找第一个与pixels差异小于0.2的模式
   * @param pixels 一个表达行模式的黑白条数字列表
   * @param patterns 候选模式列表
   * @return 找到的模式的下标，找不到时抛出NotFoundException
   */
  public static int findClosestPattern(int[] pixels, int[][] patterns) throws NotFoundException {
    for(int idx=0;idx<patterns.length;idx++) {
      // Candidates are tried in order, so an earlier pattern under 0.2 wins even if a later one
      // matches more closely. 0.45 caps the variance allowed for any single element.
      if (OneDReader.patternMatchVariance(pixels, patterns[idx], 0.45f) < 0.2f)
        return idx;
    }
    throw NotFoundException.getNotFoundInstance();
  }

}
