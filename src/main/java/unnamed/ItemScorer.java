/*
 * Single-method contract that maps any object to an integer score.
 */
package unnamed;

/**
 * 对给定对象打分
 */
public interface ItemScorer {
    int score(Object value);
}
