/*
 * Marks objects that can become bytes through SerializeUtils or JSON through the shared GsonEx
 * instance, so every adapter registered there applies.
 */
package com.hihonor.smartsearch.dev.util.json;

import com.hihonor.smartsearch.dev.util.SerializeUtils;

import java.io.IOException;
import java.io.Serializable;

/*
 * 支持json序列化的标志接口
 */
public interface JsonSerializable extends Serializable {

    default byte[] toBytes() throws IOException {
        return SerializeUtils.serialize(this);
    }


    default String toJson() {
        return GsonEx.getGson().toJson(this);
    }
}
