// Stand-in for the voice/AI SDK's logger factory interface LoggerFactory (com.hihonor.intelligent.logger), which no registry serves.
package com.hihonor.intelligent.logger;

public interface LoggerFactory {
    Logger getLogger(String prefix);
}
