/*
 * Checks that a Moshi adapter for AreaInfoList reads the saved JSON and writes it back. The first
 * test parses, writes and parses again, then reads fields at each nesting level. The second feeds
 * keys the class lacks, plus a null and an empty object.
 */
package com.hihonor.search.feature.privacyprotocol.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/** The per-area signing record that the start-up area check saves and reads back as JSON. */
public class AreaInfoListJsonTest {

    private final JsonAdapter<AreaInfoList> adapter = new Moshi.Builder().build().adapter(AreaInfoList.class);

    @Test
    public void signingRecordSurvivesSaveAndRestore() throws Exception {
        // dr2 is absent from the input, so it must still be null after the round trip.
        String json = "{\"lastCountry\":\"CN\",\"dr1\":{\"sinInfo\":{\"isWelcomePage\":true,\"signStatus\":1,"
                + "\"termsVersion\":20240101,\"privacyVersion\":20240102},\"welcomePageInterestCheck\":false}}";
        // Parsing, writing and parsing again checks that toJson's output is something fromJson
        // reads back to the same values.
        AreaInfoList restored = adapter.fromJson(adapter.toJson(adapter.fromJson(json)));
        assertEquals("CN", restored.getLastCountry());
        SignInfo sign = restored.getDr1().getSinInfo();
        assertEquals(Integer.valueOf(1), sign.getSignStatus());
        assertEquals(Long.valueOf(20240102L), sign.getPrivacyVersion());
        assertEquals(Boolean.FALSE, restored.getDr1().getWelcomePageInterestCheck());
        assertNull(restored.getDr2());
    }

    @Test
    public void unknownKeysAndNullsLeaveTheDefaults() throws Exception {
        // The unknown "future" key is skipped, and the empty dr3 object yields an object whose
        // sinInfo is null rather than a null dr3.
        AreaInfoList read = adapter.fromJson("{\"future\":{\"x\":[1,2]},\"lastCountry\":null,\"dr3\":{}}");
        assertNull(read.getLastCountry());
        assertNull(read.getDr3().getSinInfo());
    }
}
