// Stand-in for the voice/AI SDK's logger interface Logger (com.hihonor.intelligent.logger), which no registry serves.
package com.hihonor.intelligent.logger;

public interface Logger {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);
}
