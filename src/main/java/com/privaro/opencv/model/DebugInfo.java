/*
 * Holds per-image debug switches and path strings; assigning an image path also derives its file
 * name, base name and extension through FilenameUtils, keeping them consistent.
 */
package com.privaro.opencv.model;

import com.privaro.opencv.utils.FilenameUtils;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DebugInfo {
  private Boolean isSave = false;
  private Boolean isUpload = false;
  private Boolean isLog = false;
  private String imagePath = "";
  private String filename = "";
  private String baseName = "";
  private String extensionName = "";
  private String tempPath = "";
  private String uploadHost = "";

  public DebugInfo(String imagePath, boolean save) {
    setImagePath(imagePath);
    isSave = save;
  }

  public DebugInfo(String imagePath, boolean debug, String tempPath) {
    setImagePath(imagePath);
    this.tempPath = tempPath;
    this.isSave = debug;
    this.isLog = debug;
  }

  /**
   * Replaces the setter Lombok would generate; the all-args constructor assigns fields directly,
   * so only this setter and the two hand-written constructors refresh the derived names.
   */
  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
    this.filename = FilenameUtils.getName(imagePath);
    this.baseName = FilenameUtils.getBaseName(filename);
    this.extensionName = FilenameUtils.getExtension(filename);
  }
}
