/*
 * Creates LoggerIntern loggers whose tag is "VoiceCloud|" followed by the given prefix.
 */
package com.hihonor.intelligent.logger;

import unnamed.StringUtils3;

public class LoggerFactoryIntern implements LoggerFactory {
    @Override
    public Logger getLogger(String prefix) {
        return new LoggerIntern(StringUtils3.concat("VoiceCloud|", prefix));
    }
}
