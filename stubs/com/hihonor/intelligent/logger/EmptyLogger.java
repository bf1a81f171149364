// Stand-in for the voice/AI SDK's logger EmptyLogger (com.hihonor.intelligent.logger), which no registry serves.
package com.hihonor.intelligent.logger;

/** The logger handed out before a factory is set: it writes nothing. */
public class EmptyLogger implements Logger {
    @Override
    public void debug(String msg) {
    }

    @Override
    public void info(String msg) {
    }

    @Override
    public void warn(String msg) {
    }

    @Override
    public void error(String msg) {
    }
}
