/*
 * Checks that DebugInfo derives file name, base name and extension from its image path, sets flags
 * from its constructor, and recomputes the name parts when the path changes.
 */
package com.privaro.opencv.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DebugInfoTest {
  @Test
  void derivesNamePartsAndFlags() {
    // A two-dot name shows the base name stops at the last dot.
    DebugInfo info = new DebugInfo("images/in/photo.v2.jpg", true, "debug");
    assertEquals("photo.v2.jpg", info.getFilename());
    assertEquals("photo.v2", info.getBaseName());
    assertEquals("jpg", info.getExtensionName());
    assertTrue(info.getIsSave());
    assertTrue(info.getIsLog());
    assertFalse(info.getIsUpload());
    assertEquals("debug", info.getTempPath());

    DebugInfo plain = new DebugInfo("scans/README", false);
    assertEquals("README", plain.getBaseName());
    assertEquals("", plain.getExtensionName());
    assertFalse(plain.getIsSave());

    // A Windows path checks that backslashes count as separators too.
    plain.setImagePath("C:\\scans\\page.png");
    assertEquals("page.png", plain.getFilename());
    assertEquals("page", plain.getBaseName());
    assertEquals("png", plain.getExtensionName());
  }
}
