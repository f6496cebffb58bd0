/*
 * Splits a path into file name, base name and extension using the last separator or the last dot,
 * with static methods and no state.
 */
package com.privaro.opencv.utils;

public class FilenameUtils {
  /**
   * Returns the part of the path after the last '/' or '\'.
   */
  public static String getName(String path) {
    // With no separator, max(-1, -1) + 1 is 0, so the whole path comes back.
    return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
  }

  /**
   * Returns the file name less its last '.' and what follows.
   */
  public static String getBaseName(String filename) {
    int dot = filename.lastIndexOf('.');
    return dot < 0 ? filename : filename.substring(0, dot);
  }

  /**
   * Returns what follows the last '.' of the file name, or "" when there is none.
   */
  public static String getExtension(String filename) {
    int dot = filename.lastIndexOf('.');
    return dot < 0 ? "" : filename.substring(dot + 1);
  }
}
