/*
 * Keeps one process-wide LoggerFactory set by setLoggerFactory. While none is set, both getLogger
 * overloads return a new EmptyLogger, and the Class overload uses the simple class name as the
 * prefix.
 */
package com.hihonor.intelligent.logger;

public class LoggerFactoryImpl {
    private static LoggerFactory loggerFactory = null;

    private LoggerFactoryImpl() {}

    public static void setLoggerFactory(LoggerFactory injectionFactory) {
        loggerFactory = injectionFactory;
    }

    public static Logger getLogger(Class clazz) {
        return (loggerFactory == null) ? new EmptyLogger() : loggerFactory.getLogger(clazz.getSimpleName());
    }

    public static Logger getLogger(String prefix) {
        return (loggerFactory == null) ? new EmptyLogger() : loggerFactory.getLogger(prefix);
    }
}
