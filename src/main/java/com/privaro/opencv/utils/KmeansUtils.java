/*
 * Whitens an image's background: pixel colours are clustered into four k-means groups, the group
 * of one sample pixel counts as background, and a softened mask blends each pixel between its own
 * colour and white.
 */
package com.privaro.opencv.utils;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.core.TermCriteria;
import org.opencv.imgproc.Imgproc;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KmeansUtils {
  private static final Logger log = LoggerFactory.getLogger(KmeansUtils.class);

  public static Mat backgrand2White(Mat src) {
    Mat data = new Mat();
    int src_rows = src.rows();
    int src_cols = src.cols();
    // One float row of three values per pixel in row-major order, so sample index row*cols+col
    // maps back to a pixel; src is assumed to have three channels.
    for (int row = 0; row < src_rows; row++) {
      for (int col = 0; col < src_cols; col++) {
        double[] ds = src.get(row, col);
        Mat tmp = new Mat(1, 3, CvType.CV_32FC1);
        tmp.put(0, 0, ds);
        data.push_back(tmp);
      }
    }
    int K = 4;
    Mat bestLabels = new Mat();
    TermCriteria criteria = new TermCriteria(TermCriteria.EPS + TermCriteria.COUNT, 10, 0.1);
    int flags = Core.KMEANS_PP_CENTERS;
    // Four attempts with k-means++ seeding, each stopping after 10 iterations or a centre shift
    // below 0.1; bestLabels holds one cluster id per sample row.
    Core.kmeans(data, K, bestLabels, criteria, 4, flags);
    int rows = bestLabels.rows();
    int cols = bestLabels.cols();
    log.info("rows:{},cols:{}", rows, cols);
    Mat mask = Mat.zeros(src.size(), CvType.CV_8UC1);
    // label of the sample pixel at half height, one eighth of the width is taken as background
    int index = (src_rows / 2) * src_cols + src_cols / 8;
    // For 100 rows and 80 columns the sample index is 50*80 + 10 = 4010, i.e. row 50, column 10.
    double[] cindex = bestLabels.get(index, 0);
    for (int row = 0; row < src_rows; row++) {
      for (int col = 0; col < src_cols; col++) {
        index = row * src_cols + col;
        double[] label = bestLabels.get(index, 0);
        if (label[0] == cindex[0]) {
          mask.put(row, col, new double[] { 0 });
        } else {
          mask.put(row, col, new double[] { 255 });
        }
      }
    }
    Mat se = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3), new Point(-1, -1));
    // Erosion shrinks the foreground (255) by one pixel, then the blur produces intermediate mask
    // values along the edge for blending.
    Imgproc.erode(mask, mask, se);
    Imgproc.GaussianBlur(mask, mask, new Size(3, 3), 0, 0);
    double[] color = new double[] { 255.0, 255.0, 255.0 };
    Mat result = new Mat(src.size(), src.type());
    double w = 0.0;
    double b = 0.0;
    double g = 0.0;
    double r = 0.0;
    double b1 = 0.0;
    double g1 = 0.0;
    double r1 = 0.0;
    double b2 = 0.0;
    double g2 = 0.0;
    double r2 = 0.0;
    for (int row = 0; row < src_rows; row++) {
      for (int col = 0; col < src_cols; col++) {
        double[] m = mask.get(row, col);
        if (m[0] == 255) {
          result.put(row, col, src.get(row, col));
        } else if (m[0] == 0) {
          result.put(row, col, color);
        } else {
          // The mask value weights the original colour: m=153 gives w=0.6, so a channel of 100
          // becomes 100*0.6 + 255*0.4 = 162.
          w = m[0] / 255.0;
          b1 = src.get(row, col)[0];
          g1 = src.get(row, col)[1];
          r1 = src.get(row, col)[2];
          b2 = color[0];
          g2 = color[1];
          r2 = color[2];
          b = b1 * w + b2 * (1.0 - w);
          g = g1 * w + g2 * (1.0 - w);
          r = r1 * w + r2 * (1.0 - w);
          result.put(row, col, new double[] { b, g, r });
        }
      }
    }
    return result;
  }
}
