/*
 * Keeps a 32-bucket luminance histogram and a reusable row byte buffer on top of ZXing's global
 * histogram binarizer, and adds a static routine that picks a threshold from such a histogram.
 * findPeakIndex finds the tallest bucket, then a second peak weighted by its distance from the
 * first, then the lowest bucket between them, and returns that bucket index times eight.
 */
package app.barcode.decode;

import com.google.zxing.NotFoundException;

public final class PeakFinder extends com.google.zxing.common.GlobalHistogramBinarizer {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Sized 32 to match the fixed loop bound in resetBuffers.
     */
    public final int[] counts = new int[32];
    public SourceReader sourceReader;
    /**
     * Starts as the shared empty array, so the first resetBuffers call with a positive width
     * allocates a real buffer.
     */
    public byte[] buffer = EMPTY_BYTES;

    public PeakFinder(final com.google.zxing.LuminanceSource grayScaleSource) {
        super(grayScaleSource);
    }

    /**
     * Finds the deepest valley between the two main peaks of the histogram and
     * returns it scaled from bucket index back to a luminance value.
     */
    public static int findPeakIndex(final int[] counts) throws NotFoundException {
        int maxIndex = 0;
        int maxValue = 0;
        int maxCount = 0;
        for (int j = 0, N = counts.length; j < N; ++j) {
            if (counts[j] > maxValue) {
                maxValue = counts[j];
                maxIndex = j;
            }
            if (counts[j] > maxCount) {
                maxCount = counts[j];
            }
        }
        int firstPeakSecond = 0; // Silence the compiler!
        int firstPeakSize = 0;
        for (int x = 0, N = counts.length; x < N; ++x) {
            // The score grows with the square of the distance to the tallest bucket: with the
            // tallest at 5, bucket 20 holding 10 scores 10*15*15 = 2250.
            int distanceToBiggest = x - maxIndex;
            // Encourage more remote crests
            final int score = counts[x] * distanceToBiggest * distanceToBiggest;
            if (score > firstPeakSize) {
                firstPeakSecond = x;
                firstPeakSize = score;
            }
        }
        if (maxIndex <= firstPeakSecond) {
            final int temp = maxIndex;
            maxIndex = firstPeakSecond;
            firstPeakSecond = temp;
        }
        // With 32 buckets the limit is 2, so two peaks at most two buckets apart throw
        // NotFoundException.
        if (maxIndex - firstPeakSecond <= counts.length / 16) {
            throw NotFoundException.getNotFoundInstance();
        }

        int secondPeak = maxIndex - 1;
        int secondPeakScore = -1;
        for (int k = maxIndex - 1; k > firstPeakSecond; k--) {
            final int distanceToBiggest = k - firstPeakSecond;
            final int score = distanceToBiggest * distanceToBiggest * (maxIndex - k) * (maxCount - counts[k]);
            if (score > secondPeakScore) {
                secondPeak = k;
                secondPeakScore = score;
            }
        }
        // Shifting left by 3 multiplies by 8, so bucket 12 maps back to luminance 96.
        return secondPeak << 3;
    }

    public final void resetBuffers(final int scanLineWidth) {
        // The buffer only grows and is never shrunk; old bytes stay in it.
        if (buffer.length < scanLineWidth) {
            buffer = new byte[scanLineWidth];
        }
        for (int k = 0; k < 32; ++k) {
            counts[k] = 0;
        }
    }

}
