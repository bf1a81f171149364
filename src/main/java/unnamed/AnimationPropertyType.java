/*
 * Names the kinds of animation property that can be set, one constant each.
 */
package unnamed;

public enum AnimationPropertyType {
  SET_ANIMATION,
  SET_PROGRESS,
  SET_REPEAT_MODE,
  SET_REPEAT_COUNT,
  SET_IMAGE_ASSETS,
  PLAY_OPTION,
}
