// Stand-in for the Tencent Cloud CLS log producer ProducerException, which no registry serves: the producer error.
package com.tencentcloudapi.cls.android.producer.errors;

public class ProducerException extends Exception {
    public ProducerException(String message) {
        super(message);
    }
}
