/*
 * Carries one face-detection result, two float scores plus a stillness flag; Lombok @Data adds
 * accessors, equals, hashCode and toString.
 */
package com.zenratix.kankanlife.entity;

import lombok.Data;

@Data
public class DetectFaceBean {
  private float positiveFace;
  private float liveFace;
  // 是否静止不动
  private boolean staticState;

  public DetectFaceBean(float positiveFace, float liveFace, boolean staticState) {
    this.positiveFace = positiveFace;
    this.liveFace = liveFace;
    this.staticState = staticState;
  }
}
