package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 文件数据数据转换类
 */
public interface ResourceFileHandler<T>
{
    /**
     * @param file 资源文件
     * @return T 类型对象
     * @throws FileNotFoundException
     */
    T read(File file) throws FileNotFoundException;

    /**
     * @param data T 类型对象
     * @throws IOException
     */
    void release(T data) throws IOException;

    /**
     * The class of the objects this handler reads and releases.
     */
    Class<T> getType();
}
