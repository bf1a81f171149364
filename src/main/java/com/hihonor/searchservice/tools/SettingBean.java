package com.hihonor.searchservice.tools;

import android.database.Cursor;

/**
 * One row of the settings search provider: its key, title, target and the screen it sits on,
 * read from the index columns the settings search data carries (data_key_reference, data_title,
 * intent_action, screen_title). A missing column reads as null.
 */
public final class SettingBean {
    public final String id;
    public final String title;
    public final String url;
    public final String settingPath;

    public SettingBean(Cursor cursor) {
        this.id = read(cursor, "data_key_reference");
        this.title = read(cursor, "data_title");
        this.url = read(cursor, "intent_action");
        this.settingPath = read(cursor, "screen_title");
    }

    private static String read(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
