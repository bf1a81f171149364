package com.hihonor.intelligent.translate.result;

import com.hihonor.intelligent.bean.ExecuteResult;

import java.util.List;

/** The answer to a language detection request: the detected language tag (e.g. "zh-CN"). */
public class DetectResult extends ExecuteResult {
    private String language;

    /** The candidate languages with their scores, best first (the offline detector's answer). */
    private List<Possible> possible;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<Possible> getPossible() {
        return possible;
    }

    public void setPossible(List<Possible> possible) {
        this.possible = possible;
    }

    /** One candidate language and its score. */
    public static class Possible {
        private String language;
        private float score;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
