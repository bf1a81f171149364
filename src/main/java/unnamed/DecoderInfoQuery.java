package unnamed;

import java.util.List;

public interface DecoderInfoQuery {
    public static final LogPrinter DEFAULT = new LogPrinter();

    /**
     * Lists decoder infos for the given string and two flags, and may throw CryptoConfig.
     */
    List getDecoderInfos(String str, boolean z, boolean z2) throws CryptoConfig;
}
