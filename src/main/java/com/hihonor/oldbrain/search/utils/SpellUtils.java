/*
 * Turns search text into pinyin forms for matching, all through the shared SearchTextPinyinUtil
 * instance. The list-returning getPinyinArr expands a Chinese word into substrings of its joined
 * pinyin. Each substring begins at a syllable boundary and ends at any later point, and each is
 * tagged with a MatchLevel that says whether it starts at the first syllable and how much it
 * covers. Non-Chinese input short-circuits in getPinyinArr(String) and getPinyinInitial and comes
 * back as given.
 */
package com.hihonor.oldbrain.search.utils;

import com.hihonor.oldbrain.search.pinyin.SearchTextPinyinUtil;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.MappingFunction;
import unnamed.ResponseSuccessPredicate;

/**
 * spell utils
 */
public class SpellUtils {
    private static final String TAG = "SpellUtils";

    /**
     * get first char
     *
     * @param word word
     * @return first char
     */
    public static String firstChar(String word) {
        // Needs a non-empty word: charAt(0) throws StringIndexOutOfBoundsException on an empty
        // one.
        return word.charAt(0) + "";
    }

    /**
     * empty check
     *
     * @param s string
     * @return boolean
     */
    public static boolean isNonEmpty(String s) {
        return s.length() > 0;
    }

    /**
     * get pinyin array
     *
     * @param sourceInputLowerCases source input lower cases
     * @param separator             separator
     * @return pinyin array
     */
    public static String[] getPinyinArr(String[] sourceInputLowerCases, String separator) {
        // Converts all elements in one call on the joined text and then splits the result again.
        // split treats separator as a regular expression and drops trailing empty pieces.
        String input = String.join(separator, sourceInputLowerCases);
        SearchTextPinyinUtil pinyinUtil = SearchTextPinyinUtil.getInstance();
        String ret = pinyinUtil.getPinyin(input);
        return ret.split(separator);
    }

    /**
     * The constants carry levels 3 to 7 in declaration order, read through getLevel.
     * getPinyinArr(String) assigns the first four and uses NON_MATCHED for non-Chinese words.
     */
    public enum MatchLevel {
        FULL_MATCHED(3),
        HEAD_FULL_MATCHED(4),
        HEAD_MATCHED(5),
        NON_HEAD_MATCHED(6),
        NON_MATCHED(7);

        int level;

        MatchLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class Pinyin {
        private MatchLevel matchLevel;
        private String pinyinStr;

        public Pinyin(String pinyinStr, MatchLevel matchLevel) {
            this.pinyinStr = pinyinStr;
            this.matchLevel = matchLevel;
        }

        public MatchLevel getMatchLevel() {
            return matchLevel;
        }

        public String getPinyinStr() {
            return pinyinStr;
        }

        public void setMatchLevel(MatchLevel matchLevel) {
            this.matchLevel = matchLevel;
        }

        public void setPinyinStr(String pinyinStr) {
            this.pinyinStr = pinyinStr;
        }

    }

    /**
     * transform word to pinyin array;
     * if word is not a chinese word, it will return itself;
     *
     * @param word word
     * @return List pinyin array
     */
    public static List<Pinyin> getPinyinArr(String word) {
        SearchTextPinyinUtil pinyinUtil = SearchTextPinyinUtil.getInstance();
        if (!pinyinUtil.isChinese(word)) {
            Logger.debug(TAG, "word is not a Chinese word, return itself");
            return new ArrayList<Pinyin>() {{
                add(new Pinyin(word, MatchLevel.NON_MATCHED));
            }};
        }
        List<String> sourceInputPinyins = pinyinUtil.getPinyinArr(word);
        String wholePin = String.join("", sourceInputPinyins);

        List<Pinyin> PinyinReturn = new ArrayList<>();

        int wordIndex;
        // p is the offset in wholePin where the current character's syllable starts. It advances
        // only past non-empty syllables, so null or empty entries add no results and shift
        // nothing.
        int p = 0;
        for (wordIndex = 0; wordIndex < word.length(); wordIndex++) {
            try {
                String sourceInputPinyin = sourceInputPinyins.get(wordIndex);
                if (sourceInputPinyin != null && sourceInputPinyin.length() > 0) {
                    // Emits every substring of wholePin from p to each later end, so one
                    // syllable's entries also include the text of all following syllables.
                    // Example: syllables "ab" and "c" give wholePin "abc". At p 0 the entries are
                    // "a" HEAD_MATCHED, "ab" HEAD_FULL_MATCHED and "abc" FULL_MATCHED; then at p 2
                    // the entry is "c" NON_HEAD_MATCHED.
                    int end = p;
                    while (end < wholePin.length()) {
                        end++;
                        String prefix = wholePin.substring(p, end);
                        if (p == 0) {
                            // The whole-text check comes first, so a one-character word, whose
                            // single syllable is all of wholePin, gets FULL_MATCHED rather than
                            // HEAD_FULL_MATCHED.
                            if (prefix.length() == wholePin.length()) {
                                PinyinReturn.add(new Pinyin(prefix, MatchLevel.FULL_MATCHED));
                            } else if (prefix.length() == sourceInputPinyin.length()) {
                                PinyinReturn.add(new Pinyin(prefix, MatchLevel.HEAD_FULL_MATCHED));
                            } else {
                                PinyinReturn.add(new Pinyin(prefix, MatchLevel.HEAD_MATCHED));
                            }
                        } else {
                            PinyinReturn.add(new Pinyin(prefix, MatchLevel.NON_HEAD_MATCHED));
                        }
                    }
                    p = p + sourceInputPinyin.length();
                }

            } catch (StringIndexOutOfBoundsException e) {
                Logger.debug(TAG, "%s transform to pinyin array has some problems", word);
            }
        }
        return PinyinReturn;
    }

    /**
     * get pinyin first char
     *
     * @param word word
     * @return String pinyin first char
     */
    public static String getPinyinInitial(String word) {
        SearchTextPinyinUtil pinyinUtil = SearchTextPinyinUtil.getInstance();
        if (!pinyinUtil.isChinese(word)) {
            Logger.debug(TAG, "word is not a Chinese word, return itself as PinyinInitial");
            return word;
        }
        List<String> sourceInputPinyins = pinyinUtil.getPinyinArr(word);
        // Keeps only the elements that pass ResponseSuccessPredicate, maps each with
        // MappingFunction and concatenates them. Only this branch is lower-cased; non-Chinese
        // input comes back in its original case.
        return ((String) sourceInputPinyins.stream()
                .filter(new ResponseSuccessPredicate(2))
                .map(new MappingFunction(5))
                .collect(Collectors.joining()))
                .toLowerCase();
    }
}
