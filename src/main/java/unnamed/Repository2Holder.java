/*
 * Holds one repository, received as an UploadUrlRepository and kept under its Repository2 type.
 */
package unnamed;

public final class Repository2Holder
{
    public final Repository2 source;

    public Repository2Holder(final UploadUrlRepository urlRepo)
    {
        source = urlRepo;
    }
}
