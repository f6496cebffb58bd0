/*
 * Runs as a command-line program: the native library must load before any Mat is built, then
 * DebugInfo supplies the input path, save flag and output folder that drive reading, writing and
 * logging.
 */
package com.privaro.opencv;

import com.privaro.opencv.model.DebugInfo;
import com.privaro.opencv.utils.KmeansUtils;

import java.io.File;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Example: whitens the background of the image args[0] and saves it into the folder args[1].
 */
public class Example {
  private static final Logger log = LoggerFactory.getLogger(Example.class);

  public static void main(String[] args) {
    nu.pattern.OpenCV.loadLocally();
    DebugInfo info = new DebugInfo(args[0], true, args[1]);
    Mat result = KmeansUtils.backgrand2White(Imgcodecs.imread(info.getImagePath()));
    if (info.getIsSave()) {
      new File(info.getTempPath()).mkdirs();
      // For args "in/a.jpg" and "out", this builds out/a_white.jpg.
      String path = info.getTempPath() + File.separator + info.getBaseName() + "_white."
          + info.getExtensionName();
      Imgcodecs.imwrite(path, result);
      if (info.getIsLog()) {
        log.info("written: {}", path);
      }
    }
  }
}
