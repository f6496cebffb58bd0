/*
 * Checks that backgrand2White, given a uniform image holding one coloured block, keeps size and
 * type, whitens the background and leaves the block untouched.
 */
package com.privaro.opencv.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

class KmeansUtilsTest {
  @Test
  void whitensTheBackgroundAndKeepsTheBlock() {
    nu.pattern.OpenCV.loadLocally();
    Mat src = new Mat(40, 64, CvType.CV_8UC3, new Scalar(30, 120, 60));
    src.submat(new Rect(24, 10, 24, 20)).setTo(new Scalar(200, 20, 90));

    Mat result = KmeansUtils.backgrand2White(src);

    assertEquals(src.size(), result.size());
    assertEquals(src.type(), result.type());
    assertArrayEquals(new double[] { 255, 255, 255 }, result.get(2, 2), 0);
    // get takes row then column: (20, 8) sits left of the block, (20, 36) inside its columns 24 to
    // 47.
    assertArrayEquals(new double[] { 255, 255, 255 }, result.get(20, 8), 0);
    assertArrayEquals(new double[] { 200, 20, 90 }, result.get(20, 36), 0);
  }
}
