/*
 * A settings variant that copies text1 into setName and textPath into pathName whenever those
 * inherited setters run. The superclass value is always stored first.
 */
package com.hihonor.oldbrain.search.model;

public class SettingsSuggestionData extends SuggestionData {

    private float score;

    private String setName = "";

    private String pathName = "";

    public String getPathName() {
        return pathName;
    }

    public float getScore() {
        return score;
    }

    public String getSetName() {
        return setName;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * A null name leaves setName at its previous value, which starts as "", so the getter never
     * returns null.
     */
    @Override
    public void setText1(String settingName) {
        super.setText1(settingName);
        if (settingName != null) {
            this.setName = settingName;
        }
    }

    /**
     * As with setText1, a null path is stored in the superclass but does not overwrite pathName.
     */
    @Override
    public void setTextPath(String str) {
        super.setTextPath(str);
        if (str != null) {
            this.pathName = str;
        }
    }
}
