/*
 * Describes a music record as a keyed field map held by CommonSchema: typed getters and chainable
 * setters read and write values under the key constants and the literal keys "path" and "size".
 * getMusicSchema lists the index forms for those same keys, then appends the common ones. The
 * static initializer registers IndexData.D_SERIALIZER with GsonEx for this class only once the
 * class is initialized.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StoreFieldForm;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

public final class MusicItem extends CommonSchema<MusicItem> {
    public static final String ALBUM = "album";

    /**
     * 歌手
     */
    public static final String ARTIST = "artist";

    /**
     * 时长
     */
    public static final String DURATION = "duration";

    /**
     * 歌词内容
     */
    public static final String LYRICS = "lyrics";

    private static final long serialVersionUID = 0L;

    static {
        GsonEx.registerTypeAdapter(MusicItem.class, IndexData.D_SERIALIZER);
    }

    public MusicItem() {}

    /**
     * Returns this instance under the concrete type passed to CommonSchema as its type parameter.
     */
    @Override
    public MusicItem self() {
        return this;
    }

    /**
     * Construct record.
     *
     * @param data index data
     */
    public MusicItem(IndexData data) {
        super(data);
    }

    /**
     * Music item schema.
     *
     * @return list of index form
     */
    public static List<IndexForm> getMusicSchema() {
        // Built fresh on each call, so callers may add to it. Album and artist go in as short text
        // forms and lyrics as long text. Path, duration and size follow as StoreFieldForm entries,
        // and the CommonItem forms come last.
        List<IndexForm> indexForms = new ArrayList<>();
        indexForms.add(CommonItem.setShortTextIndexForm(ALBUM, "normalAnalyzer", true, 5.0F));
        indexForms.add(CommonItem.setShortTextIndexForm(ARTIST, "normalAnalyzer", false,
                IndexForm.Sort.NO, 5.0F, false));
        indexForms.add(CommonItem.setLongTextIndexForm(LYRICS, "normalAnalyzer", 5.0F));
        indexForms.add(new StoreFieldForm("path"));
        indexForms.add(new StoreFieldForm(DURATION));
        indexForms.add(new StoreFieldForm("size"));
        indexForms.addAll(CommonItem.getCommonSchema());
        return indexForms;
    }

    public String getAlbum() {
        return super.getAsString(ALBUM);
    }

    public String getArtist() {
        return super.getAsString(ARTIST);
    }

    public Integer getDuration() {
        return super.getAsInteger(DURATION);
    }

    public String getLyrics() {
        return super.getAsString(LYRICS);
    }

    /**
     * "path" and "size" are literal keys repeated in getMusicSchema and in the setters, so
     * renaming one place alone makes accessor and schema disagree.
     */
    public String getPath() {
        return super.getAsString("path");
    }

    public Long getSize() {
        return super.getAsLong("size");
    }

    public MusicItem setAlbum(String album) {
        super.put(ALBUM, album);
        return this;
    }

    public MusicItem setArtist(String artist) {
        super.put(ARTIST, artist);
        return this;
    }

    public MusicItem setDuration(Integer duration) {
        super.put(DURATION, duration);
        return this;
    }

    public MusicItem setLyrics(String lyrics) {
        super.put(LYRICS, lyrics);
        return this;
    }

    public MusicItem setPath(String path) {
        super.put("path", path);
        return this;
    }

    /**
     * The parameter is a primitive, so setSize never stores null, although getSize returns a boxed
     * Long.
     */
    public MusicItem setSize(long size) {
        super.put("size", Long.valueOf(size));
        return this;
    }
}
