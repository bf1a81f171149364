/*
 * Wraps an index record as a typed file or document entry, with string key constants, getters and
 * chainable setters that read and write named fields through the CommonSchema base.
 * getDocumentSchema lists the index forms those keys must match, and it reuses the photo schema
 * for the nested image segments and the shared common schema at the end. The nested SourceType
 * enum supplies the string values meant for the source_type field. Writers build an instance with
 * setters, and readers wrap existing IndexData through the second constructor.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.FileFieldForm;
import com.hihonor.smartsearch.dev.index.IFile;
import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.LongFieldForm;
import com.hihonor.smartsearch.dev.index.NestedFieldForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

public final class DocumentItem extends CommonSchema<DocumentItem> {
    static {
        // Runs once when the class is initialized, so GsonEx serializes DocumentItem with
        // IndexData.D_SERIALIZER only after the class has been loaded.
        GsonEx.registerTypeAdapter(DocumentItem.class, IndexData.D_SERIALIZER);
    }

    public static final String MIMETYPE = "mimeType";

    public static final String FILE = "file";

    public static final String MD5 = "md5";

    public static final String PATH = "path";

    public static final String CONTENT = "content";

    public static final String FILE_NAME = "file_name";

    public static final String PARENT_PATH = "parent_path";

    public static final String IS_FOLDER = "isFolder";

    public static final String SUFFIX = "suffix";

    public static final String SOURCE_TYPE = "source_type";

    public static final String FILE_MEDIA_TYPE = "fileMediaType";

    public static final String IMAGE_SEGMENTS = "image_segments";

    public static final String SUB_MEDIA_TYPE = "subMediaType";

    public static final String AUTHOR = "author";

    public static final String SIZE = "size";

    private static final long serialVersionUID = 0L;

    /**
     * Returns this typed as DocumentItem, so the base class's generic chaining yields the concrete
     * type.
     */
    @Override
    public DocumentItem self() {
        return this;
    }

    public DocumentItem() {
        super();
    }

    public DocumentItem(IndexData data) {
        super(data);
    }
    /**
     * Stores the body under the same CONTENT key that other classes write as the literal
     * "content", and returns this for chaining.
     */
    @Override
    public DocumentItem setContent(String content) {
        super.put(CONTENT, content);
        return this;
    }

    /**
     * 获取文件格式schema
     */
    public static List<IndexForm> getDocumentSchema() {
        // Each form's name must equal the key that the getters and setters use, or stored values
        // will not match the index definition.
        List<IndexForm> list = new ArrayList<>();
        list.add(new FileFieldForm(FILE));
        // AUTHOR and SIZE are kept for display only: AUTHOR is stored but not searchable, and SIZE
        // uses Search.NO.
        list.add(new StringFieldForm(AUTHOR, IndexForm.Store.YES, IndexForm.Search.NO));
        list.add(new LongFieldForm(SIZE, IndexForm.Search.NO));
        // The forms built with IndexSupport.supportNone() and Sort.YES are the ones results can be
        // ordered by, for example folder flag, suffix or file name; SUFFIX is the only one of
        // these that is also searchable.
        list.add(new StringFieldForm(IS_FOLDER, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        list.add(new StringFieldForm(SUFFIX, IndexForm.Store.YES, IndexForm.Search.YES,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        list.add(new StringFieldForm(MIMETYPE, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        list.add(new StringFieldForm(FILE_MEDIA_TYPE, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        list.add(new StringFieldForm(SUB_MEDIA_TYPE, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        list.add(new StringFieldForm(PATH, IndexForm.Store.YES, IndexForm.Search.NO));
        list.add(new StringFieldForm(PARENT_PATH, IndexForm.Store.YES, IndexForm.Search.NO));
        list.add(new StringFieldForm(MD5, IndexForm.Store.YES, IndexForm.Search.NO));
        list.add(new StringFieldForm(FILE_NAME, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        list.add(new StringFieldForm(SOURCE_TYPE, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        // Adds FILE to a fresh copy of the photo forms, so the list PhotoItem.getPhotoSchema
        // returned is left unchanged while each image segment gets the photo fields plus a file
        // field.
        ArrayList<IndexForm> images = new ArrayList<>(PhotoItem.getPhotoSchema());
        images.add(new FileFieldForm(FILE));
        list.add(new NestedFieldForm(IMAGE_SEGMENTS, images));
        // The shared common forms are appended after the document-specific ones.
        list.addAll(CommonItem.getCommonSchema());
        return list;
    }

    /**
     * 获取文件作者
     */
    public String getAuthor() {
        return super.getAsString(AUTHOR);
    }

    /**
     * 获取文件实体
     */
    public IFile getFile() {
        return super.getAsIFile(FILE);
    }

    public String getFileMediaType() {
        return super.getAsString(FILE_MEDIA_TYPE);
    }

    public String getFileName() {
        return super.getAsString(FILE_NAME);
    }

    public Boolean getIsFolder() {
        // The flag is stored as an integer by setIsFolder; an absent value reads as false, and any
        // nonzero value, such as 1 or 2, reads as true.
        Integer isFolder = super.getAsInteger(IS_FOLDER);
        if (null == isFolder) {
            return false;
        }
        return 0 != isFolder;
    }

    public String getMd5() {
        return super.getAsString(MD5);
    }

    public String getMimeType() {
        return super.getAsString(MIMETYPE);
    }

    public String getParentPath() {
        return super.getAsString(PARENT_PATH);
    }

    public String getPath() {
        return super.getAsString(PATH);
    }

    /**
     * 获取文件大小
     */
    public Long getSize() {
        return super.getAsLong(SIZE);
    }

    public String getSourceType() {
        return super.getAsString(SOURCE_TYPE);
    }

    public String getSubMediaType() {
        return super.getAsString(SUB_MEDIA_TYPE);
    }

    public String getSuffix() {
        return super.getAsString(SUFFIX);
    }

    /**
     * 设置作者
     *
     * @param author：作者字符串
     * @return：DocumentItem对象
     */
    public DocumentItem setAuthor(String author){
        super.put(AUTHOR, author);
        return this;
    }

    /**
     * 设置文件实体
     *
     * @param file：IFile对象
     * @return：DocumentItem对象
     */
    public DocumentItem setFile(IFile file) {
        super.put(FILE, file);
        return this;
    }

    public DocumentItem setFileMediaType(String fileMediaType) {
        super.put(FILE_MEDIA_TYPE, fileMediaType);
        return this;
    }

    public DocumentItem setFileName(String fileName) {
        super.put(FILE_NAME, fileName);
        return this;
    }

    public DocumentItem setIsFolder(Boolean isFolder) {
        // Encodes true as 1 and false as 0 for getIsFolder; the argument must be non-null because
        // it is unboxed.
        super.put(IS_FOLDER, (isFolder) ? 1 : 0);
        return this;
    }

    public DocumentItem setMD5(String md5) {
        super.put(MD5, md5);
        return this;
    }

    /**
     * Writes the MIMETYPE key that getMimeType reads.
     */
    public DocumentItem setMineType(String mineType) {
        super.put(MIMETYPE, mineType);
        return this;
    }

    public DocumentItem setParentPath(String parentPath) {
        super.put(PARENT_PATH, parentPath);
        return this;
    }

    public DocumentItem setPath(String path) {
        super.put(PATH, path);
        return this;
    }

    /**
     * Takes a primitive long, so a size is always stored when this is called, whereas getSize
     * returns a boxed Long.
     */
    public DocumentItem setSize(long size) {
        super.put(SIZE, size);
        return this;
    }

    public DocumentItem setSourceType(String sourceType) {
        super.put(SOURCE_TYPE, sourceType);
        return this;
    }

    public DocumentItem setSubMediaType(String subMediaType) {
        super.put(SUB_MEDIA_TYPE, subMediaType);
        return this;
    }

    public DocumentItem setSuffix(String suffix) {
        super.put(SUFFIX, suffix);
        return this;
    }

    /**
     * Gives the allowed source strings "local" and "remote"; setSourceType takes a plain String,
     * so callers pass getValue().
     */
    public enum SourceType {
        LOCAL("local"),
        REMOTE("remote");

        private final String value;

        private SourceType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
